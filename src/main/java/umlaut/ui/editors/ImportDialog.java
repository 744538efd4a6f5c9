/*
 * Asks for an import type, a file and a module name in a modal dialog, then sends them as a single
 * INCLUDE_ command line through UmlautOutputFilter. Browse fills the file field from a file
 * chooser. Import runs doImport and then disposes this frame. Only types whose INCLUDE_ command
 * UmlautConfiguration reports as available are offered, so the type box may be empty, and then
 * nothing is sent.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import umlaut.ui.interpreter.UmlautConfiguration;
import umlaut.ui.interpreter.UmlautOutputFilter;

public class ImportDialog extends JFrame {

	private JComboBox typeOptions;
	private JTextField fileField;
	private JTextField moduleField;
	
	public void showImportDialog(){
		// The dialog is modal, so setVisible at the end blocks the caller until it closes.
		JDialog dialog = new JDialog(this, "Import Module", true);
		Container container = dialog.getContentPane();
		
		// The grid has four rows and three columns with 2-pixel gaps. Blank labels fill the unused
		// cells, which puts Browse beside the file field and Import in the bottom-right cell.
		container.setLayout(new GridLayout(4, 3, 2, 2));
		String[] options = {"MDL", "XMI", "CDIF", "EIFFEL"};
		container.add(new JLabel("Type"));
		container.add(typeOptions = new JComboBox());
		// add only the types whose include command is available
		for (int i = 0; i < options.length; i++) {
			if (UmlautConfiguration.isAvailableCommand(new String[] {"INCLUDE_" + options[i]}))
				typeOptions.addItem(options[i]);
		}
		container.add(new JLabel(" "));
		container.add(new JLabel("File"));
		container.add(fileField = new JTextField());
		JButton browse;
		container.add(browse = new JButton("Browse..."));
		container.add(new JLabel("Module"));
		container.add(moduleField = new JTextField());
		container.add(new JLabel(" "));
		container.add(new JLabel(" "));
		JButton importButton;
		container.add(importButton = new JButton("Import"));
		
		browse.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				JFileChooser chooser = new JFileChooser();
				int result = chooser.showOpenDialog(null);
        			if (result == JFileChooser.APPROVE_OPTION) {
           			String filename = chooser.getSelectedFile().getPath();
           			ImportDialog.this.setFileName(filename);
        			}
		}});
		importButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				ImportDialog.this.doImport();
				ImportDialog.this.dispose();
		}});
		dialog.pack();
		dialog.setVisible(true);
	}
	
	private void doImport(){
		String type = (String)typeOptions.getSelectedItem();
		String file = fileField.getText();
		String name = moduleField.getText();
		// A blank module name defaults to the file path. For example, type MDL and file a.mdl
		// produce INCLUDE_MDL "a.mdl" "a.mdl".
		if (name == null || name.length() == 0) name = file;
		// Nothing is sent when no type is offered or the file field is empty.
		if (type == null || file == null || file.length()==0) return;
		UmlautOutputFilter.println("INCLUDE_"+type + " \""+file+"\" \""+name+"\"");
	}

	private void setFileName(String file){
		fileField.setText(file);
	}



}
