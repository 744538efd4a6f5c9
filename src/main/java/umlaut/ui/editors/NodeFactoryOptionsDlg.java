/*
 * Collects five code-generation options (module, package, base class, factory class and factory
 * method) in a small form and writes them back into the array the caller passed in. The
 * constructor turns null slots into empty strings, showOptions builds the form from those values,
 * and Accept copies the fields into the array before checking them. Because the array is shared by
 * reference, the caller reads the results from its own array once Accept succeeds. The form is
 * non-modal, so showOptions returns before the user has filled anything in.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class NodeFactoryOptionsDlg extends JFrame {
    /**
     * Caller-owned array of at least five slots: 0 module, 1 package, 2 base class, 3 factory
     * class, 4 factory method.
     */
    String[] selectedOptions;
    JTextField moduleField, packageField, baseClassField,
        targetClassField, targetMethodField;
    JButton libBtn, okBtn;
    private String moduleName, packageName,
        baseClassName, factoryName, factoryMethodName;

    /**
     * Replaces nulls in the first five slots with "" so the text fields start empty rather than
     * receiving null; an array shorter than five fails here.
     */
    public NodeFactoryOptionsDlg(String[] options) {
        selectedOptions = options;
        for (int i=0; i<5 ; i++)
            if (selectedOptions[i]==null ) selectedOptions[i]=""; 
    }
    
    /**
     * Lays the form out as a 6 by 3 grid, one row per option with the label first, then the field,
     * then the Browse button or a blank filler, and a last row holding Accept in the middle
     * column.
     */
    public void showOptions() {
        // Non-modal owned dialog, so this method returns at once and control stays with the
        // caller.
        JDialog nodeDlg = new JDialog(this, "Node Factory Generation Options", false);
        Container cp = nodeDlg.getContentPane();
        ((JComponent)cp).setBorder(EditorPanel.titledBorder("Options"));
        cp.setLayout(new GridLayout(6,3,2,2));
        cp.add(new JLabel("Module"));
        cp.add(moduleField = new JTextField(selectedOptions[0]));
        cp.add(libBtn=new JButton("Browse..."));
        cp.add(new JLabel("Package"));
        cp.add(packageField= new JTextField(selectedOptions[1]));
        cp.add(new JLabel(" "));
        cp.add(new JLabel("Base class"));
        cp.add(baseClassField= new JTextField(selectedOptions[2]));
        cp.add(new JLabel(" "));
        cp.add(new JLabel("Factory class"));
        cp.add(targetClassField= new JTextField(selectedOptions[3]));
        cp.add(new JLabel(" "));
        cp.add(new JLabel("Factory method"));
        cp.add(targetMethodField= new JTextField(selectedOptions[4]));
        cp.add(new JLabel(" "));
        cp.add(new JLabel(" "));
        cp.add(okBtn = new JButton("Accept"));
        cp.add(new JLabel(" "));
        // Browse opens a library browser; its choice is not copied into the module field here.
        libBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    LibraryImporter li = new LibraryImporter();
                    li.browseLibrary();
                }
            });
        // Accept saves before validating, so even a rejected attempt has already overwritten the
        // caller's array with the current field contents.
        okBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    saveOptions();
                    if(!isAllOptionsFilled()) {
                        JOptionPane.showMessageDialog(null,
                                                      "Please fill in all fields before clicking on Accept",
                                                      "Incomplete Options",
                                                      JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    
                    dispose();
                }
            });
        nodeDlg.pack();
        nodeDlg.setVisible(true);
    }

    private void saveOptions() {
        selectedOptions[0] =moduleField.getText();
        selectedOptions[1] =packageField.getText();
        selectedOptions[2] =baseClassField.getText();
        selectedOptions[3] =targetClassField.getText();
        selectedOptions[4] =targetMethodField.getText();
        if (selectedOptions[1] == null )
            selectedOptions[1] = "";
    }

    /**
     * The package (slot 1) is not checked and may stay empty; every other slot must be non-empty,
     * so "" in the module slot, for example, makes this return false.
     */
    public boolean isAllOptionsFilled() {
        return (selectedOptions[0] != null && selectedOptions[0].length() > 0 &&
                selectedOptions[2] != null && selectedOptions[2].length() > 0 &&
                selectedOptions[3] != null && selectedOptions[3].length() > 0 &&
                selectedOptions[4] != null && selectedOptions[4].length() > 0);
    }
    
}
