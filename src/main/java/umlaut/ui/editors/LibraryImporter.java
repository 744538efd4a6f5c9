/*
 * Shows a non-modal dialog that lists loaded modules and searches them by exchanging text commands
 * with the interpreter. updateList sends LIST_MODULES and walks the replies through
 * InterpreterUtility, filling both the module list and the module combo box. doSearch sends FIND
 * with the module, package and element, each in quotes, and shows UmlautOutputFilter.lastAnswer.
 * Import opens the modal ImportDialog, so updateList runs after it closes. browseLibrary creates
 * the widgets that updateList and doSearch use, so it must run first.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;

public class LibraryImporter extends JFrame {
		
	public void browseLibrary(){
		// false makes the dialog non-modal, so the caller continues while it is open.
		JDialog dialog = new JDialog(this, "Browse Library", false);
		Container container = dialog.getContentPane();
		
		Box vert = new Box(BoxLayout.Y_AXIS);
		container.add(vert);
		
		moduleList = new JList();
		JScrollPane p1 = new JScrollPane(moduleList);
		p1.setBorder(EditorPanel.titledBorder("Loaded Modules"));
		vert.add(p1);
		Box horiz = Box.createHorizontalBox();
		vert.add(horiz);
		JButton button;
		horiz.add(button=new JButton("Import"));
		JPanel panel = new JPanel();
		// The four rows by two columns hold label and field pairs. The last row has a blank label
		// beside Search.
		panel.setLayout(new GridLayout(4, 2, 2, 2));
		panel.setBorder(EditorPanel.titledBorder("Search"));
		vert.add(panel);
		panel.add(new JLabel("Module"));
		panel.add(moduleOptions=new JComboBox());
		panel.add(new JLabel("Package"));
		panel.add(packageField=new JTextField());
		panel.add(new JLabel("Target Element"));
		panel.add(targetField=new JTextField());
		panel.add(new JLabel(" "));
		JButton searchButton;
		panel.add(searchButton=new JButton("Search"));
		
		horiz = Box.createHorizontalBox();
		vert.add(horiz);
		horiz.add(searchResult=new JLabel(" "));
		
		// associate action listeners
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				(new ImportDialog()).showImportDialog();
				LibraryImporter.this.updateList();
			}
		});
		searchButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				LibraryImporter.this.doSearch();
			}
		});
		updateList();
		dialog.pack();
		dialog.setVisible(true);
	}
	
	private void doSearch(){
		String module = (String)moduleOptions.getSelectedItem();
		String packageName = packageField.getText();
		String element = targetField.getText();
		
		// Empty fields pass this check and are sent as "" in the command.
		if (packageName == null || element == null) return;
		UmlautOutputFilter.println("FIND "+"\""+module+"\""+" "
							+"\""+packageName+"\""+" "
							+"\""+element+"\"");
		// lastAnswer is read right after the command is printed; a null value is reported as a
		// failed search.
		if (UmlautOutputFilter.lastAnswer != null) 
			searchResult.setText(UmlautOutputFilter.lastAnswer);
		else
			searchResult.setText("Search Failed");
	}

	public void updateList(){
		UmlautOutputFilter.println("LIST_MODULES");
		Vector v = new Vector();
		// After the command is sent, the reply cursor is started, advanced with nextResponse until
		// exhausted, and then cleared.
		InterpreterUtility.start();
		// The combo box is emptied before refilling, so repeated calls do not duplicate entries.
		if (moduleOptions.getItemCount() > 0) moduleOptions.removeAllItems();
		while (!InterpreterUtility.exhausted()) {
			String response = InterpreterUtility.response();
			System.out.println("Got module info :" + response);
			v.add(response);
			// The combo box gets the text before the last "IN_USE". For example, "core IN_USE"
			// becomes "core". The list keeps the full reply.
			int index = response.lastIndexOf("IN_USE");
			// A reply with no IN_USE, such as "util", is added unchanged.
			if (index == -1) {
				moduleOptions.addItem(response);
			} else {
				moduleOptions.addItem(response.substring(0, index).trim());
			}
			InterpreterUtility.nextResponse();
		}
		InterpreterUtility.clear();
		
		moduleList.setListData(v);
	}
	
	/**
	 * Shows a warning dialog with no parent component.
	 */
	public void notImplementedYet(){
		JOptionPane.showMessageDialog(null,
		  	"Feature not implemented yet",
			"Not Implemented Yet",
			JOptionPane.WARNING_MESSAGE
			);
	}
	
	private JList moduleList;
	private JComboBox moduleOptions;
	/**
	 * These three widgets are package-private; the two above are private.
	 */
	JTextField packageField;
	JTextField targetField;
	JLabel searchResult;
}
