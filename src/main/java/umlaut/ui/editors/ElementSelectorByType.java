package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassController;

/**
   Utility class for selecting a model element by type.
*/
public final class ElementSelectorByType {
    /**
     * Returns the combo's selection if OK closes the dialog. The result is null if nothing was
     * chosen or the dialog was cancelled.
     */
    public static Object select(
        Component parent,
        ClassController type) {
        // Use a panel to contain several elements
        JPanel pnlGrid = new JPanel();
        BoxLayout layout = new BoxLayout(pnlGrid, BoxLayout.Y_AXIS);
        pnlGrid.setLayout(layout);

        // Add title
        pnlGrid.add(new JLabel("Select an element", SwingConstants.LEFT));

        // Combo box of the elements of the given type
        ElementSelectorByTypeComboBox combo = new ElementSelectorByTypeComboBox(type);

        // Add to panel
        pnlGrid.add(combo);

        // Display dialog, get result; the closed dialog's combo no longer follows the repository
        int answer = JOptionPane.showConfirmDialog(parent, pnlGrid);
        combo.dispose();
        if (answer != JOptionPane.OK_OPTION)
            return null;

        // Done
        return combo.getSelectedItem();
    }
}
