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

/**
 * This class implements an dialog that asks for settings
 * involved in an associations implementation. For language
 * independence these settings are actually very generic
 * fields that need a certain filling due to code generation
 * for each language.
 *
 * To make that ease we just call the fields accordingly:
 *
 * package - handles the targetspace/package of the model code
 * action language module - handles language module setting
 * aggregate type/class - handles issues of aggregation
 *
 */

public class AssocImplOptionsDlg extends JFrame {

    private String[] selectedOptions;

    JTextField moduleField,packageField, aggregateClassField;
    JButton libBtn;
    JButton okBtn;

    // order: 1. module, 2. package, 3. aggregation class
    private String moduleName, packageName, aggregateClassName;

    /**
     * Constructor which stores passed in args.
     */
    public AssocImplOptionsDlg(String[] selectedOptions){
        // The array is stored, not copied, so the caller's array receives the entered values. It
        // must have at least 3 elements: module, package and aggregate class, in that order.
        this.selectedOptions = selectedOptions;
        // check whether there are nulls that have to be replaced by empty strings""
        for (int i=0;i<3;i++){
            // Nulls become empty strings so that the text fields and the length checks never see
            // null.
            if(selectedOptions[i]==null)this.selectedOptions[i]="";
        }
    }

    /**
     * Method which shows the dialogue and lets user input all settings
     * together.
     */
    public void showOptions(){
        // The dialog is not modal, so showOptions returns at once. Values reach the array only
        // when Accept is clicked.
        JDialog dialog = new JDialog(this,"Association Implementation Options",false);

        Container content = dialog.getContentPane();
        ((JComponent)content).setBorder(EditorPanel.titledBorder("Options"));
        // 4 rows by 3 columns gives 12 cells filled in order: the module row, the package row, the
        // aggregate row, then a blank, Accept, and a blank.
        content.setLayout(new GridLayout(4,3,2,2));

            // generate the dialog components
            // 1st row
            content.add(new JLabel("Module"));
            moduleField = new JTextField(selectedOptions[0]);
            content.add(moduleField);
            libBtn = new JButton("Browse...");
            content.add(libBtn);
            // 2nd row
            content.add(new JLabel("Package"));
            packageField = new JTextField(selectedOptions[1]);
            content.add(packageField);
            content.add(new JLabel(" "));
            // 3rd row: aggregation field
            content.add(new JLabel("Aggregate Type"));
            aggregateClassField = new JTextField(selectedOptions[2]);
            content.add(aggregateClassField);
            content.add(new JLabel(" "));
            content.add(new JLabel(" "));
            okBtn = new JButton("Accept");
            content.add(okBtn);
            content.add(new JLabel(" "));

            libBtn.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        LibraryImporter importer = new LibraryImporter();
                        importer.browseLibrary();
                    }});

             okBtn.addActionListener(new ActionListener(){
                 public void actionPerformed(ActionEvent e){
                     // Values are saved even when validation fails, so a rejected Accept still
                     // leaves the partial entries in the array.
                     saveOptions();
                     // check whether something went wrong
                     if (!isAllOptionsFilled()){
                         JOptionPane.showMessageDialog(null,
                                 "Please fill in all fields before clicking on Accept",
                                 "Incomplete Options",
                                 JOptionPane.ERROR_MESSAGE);
                     }else{
                         // everything is fine, we can finish and exit this dialog
                         dispose();
                    }
                }});

        dialog.pack();
        dialog.setVisible(true);
    }

    /**
     * Method that suits for traversing the info entered by user in
     * the text fields and storing it in string variables.
     */
     private void saveOptions(){
         // get string from 1st field
                selectedOptions[0] = moduleField.getText();
         // get string from 2nd field
                selectedOptions[1] = packageField.getText();
         // get string from 3rd field
                selectedOptions[2] = aggregateClassField.getText();
         // make sure the package name is never null
                if (selectedOptions[1] == null) selectedOptions[1]="";
            }

    /**
     * Only module and aggregate class are required; the package may be empty.
     */
    public boolean isAllOptionsFilled(){
        if (selectedOptions[0] !=null && selectedOptions[0].length()>0 // check 1st opt
            && selectedOptions[2] != null && selectedOptions[2].length()>0){ // check 3rd opt
            return true;
        } return false;
    }
 }
