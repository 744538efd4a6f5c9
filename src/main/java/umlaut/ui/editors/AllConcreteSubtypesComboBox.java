package umlaut.ui.editors;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.repository.MetaModelUtilities;

/**
 * A Combo box extension that shows all the concrete subtypes of
 * a given classifier.
 */
public class AllConcreteSubtypesComboBox extends JComboBox {
    /**
     * Default constructor.
     */
    public AllConcreteSubtypesComboBox() {
    }

    /**
     * Constructs a combo box with the list of concrete subtypes.
     *
     * @param type the type whose concrete subclasses will be entered
     *    in the box.
     */
    public AllConcreteSubtypesComboBox(ClassController type) {
        this();
        setType(type);
    }

    /**
     * Forces a type to have its concrete subclasses in the box.
     *
     * @param type the type whose concrete subclasses will be entered
     *    in the box.
     */
    public void setType(ClassController type) {
        // Subtypes are listed first and the given type itself last, so the type itself is
        // always the final entry.
        ClassController[] subtypes =
            MetaModelUtilities.getAllConcreteSubtypes(type);
        for (int i = 0; i < subtypes.length; i++) {
            // Items are appended, so calling setType again adds types after the existing ones
            // rather than replacing them.
            addItem(subtypes[i]);
        }
        addItem(type);
        setRenderer(new SubtypesComboBoxCellRenderer(this));
    }

    /**
     * A auxiliary class to show options in the combo box.
     */
    private static class SubtypesComboBoxCellRenderer
        extends DefaultListCellRenderer {
        private final AllConcreteSubtypesComboBox comboBox;

        /**
         * Sets the basic properties for the renderer
         *
         * @param comboBox the combo box associated with this renderer.
         */
        public SubtypesComboBoxCellRenderer(AllConcreteSubtypesComboBox comboBox) {
            this.comboBox = comboBox;
            setOpaque(true);
        }

        /**
         * Shows the options in the combo box.
         */
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            // An index below 0 renders the closed box's display area, which is shown as an "Add"
            // button instead of the selected value.
            if (index < 0) {
                JComponent c = new JButton("Add");
                c.setOpaque(true);
                c.setBackground(Color.lightGray);
                return c;
            }
            // The value must be a ClassController; any other item type throws ClassCastException
            // here.
            return super.getListCellRendererComponent(list,
                                                      ((ClassController) value).getName(),
                                                      index,
                                                      isSelected,
                                                      cellHasFocus);
        }
    }
}
