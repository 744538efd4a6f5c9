/*
 * Builds a window of five checkboxes, three of them with settings buttons, that choose which
 * Eiffel-oriented model transformations to run. It then runs the chosen ones on the repository
 * model and prints an EIFFEL line naming the model's external id and a target directory. The
 * settings buttons feed instance fields: the class-name prefix and the factory and association
 * option arrays. The Generate button checks those arrays, turns them into quoted argument strings
 * and passes them to TransformationUtility.execTransform in a fixed order. The constructor does
 * nothing, so generateCode must be called to build and show the window.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import umlaut.ui.console.Console;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.ui.transformation.TransformationUtility;

public class EiffelGenerationDialog extends JFrame { 
    
    JDialog codegenDialog;
    /**
     * Indexed in step with labelStrings in generateCode, so at most five options fit; the entries
     * stay null until generateCode fills them.
     */
    JCheckBox optionCheck[] = { null, null, null, null, null };
    /**
     * Only indices 0, 2 and 4 receive buttons, as set by showSetting; the other entries stay null.
     */
    JButton settingBtn[]  = { null, null, null, null, null };
    

    
    /**
     * Class-name prefix handed to EiffelizeNames, and also the default value shown when the prefix
     * is edited again.
     */
    private String prefixStr = "";

    
    private String nodeFactoryOptions; // quoted options, separated by spaces
    private String associationOptions; // quoted options, separated by spaces
    /**
     * The arrays themselves are passed to the options dialogs, so whatever those dialogs store
     * here is what optionsComplete checks and the update methods quote.
     */
    private String[] lastFactoryOptions = new String[5];

    private String[] lastAssocOptions = new String[3];
   
    /**
     * Static, so a directory picked in one dialog carries over to later instances, and the
     * Generate button prompts only while this is still null.
     */
    private static File targetDirectory =null;
    


    
    public EiffelGenerationDialog() {
	
    }
    
    public void generateCode() {
	
	// Non-modal, so generateCode returns right after showing it and all further work happens in
	// the button listeners.
	JDialog dlg = new JDialog(this, "Eiffel Code Generation", false);
	Container dlgCon = dlg.getContentPane();

	Container orientBox = new Box(BoxLayout.Y_AXIS);
	dlgCon.add(orientBox);
	

	String[] labelStrings = { "Eiffel Naming Convention", 
				"Visitor Construction", 
				"Factory Construction",
				"Attribute Setter Implementation", 
				"Association Implementation" };

	// Must line up with labelStrings; the listeners below assume that buttons exist at indices 0,
	// 2 and 4 and would fail on a null entry otherwise.
	boolean showSetting[] = { true, false, true, false, true };
	
	Container box1 = Box.createHorizontalBox();
	Container optionBox = Box.createVerticalBox(); 
	Container settingBox = Box.createVerticalBox();
	
	orientBox.add(box1);
	box1.add(optionBox);
	box1.add(settingBox);
	
	int numOptions = labelStrings.length;
	
	for (int i=0; i<numOptions; ++i) {
	    
	    optionCheck[i]= new JCheckBox(labelStrings[i]);
	    optionBox.add(optionCheck[i]);

	    if (showSetting[i])
		{   
		    settingBtn[i] = new JButton("Settings...");
		    settingBox.add(settingBtn[i]);
		}
	    else {
		
		settingBox.add(new JLabel(" ")); // no settings to show,
		                                  // so just vertically justify
		
	    }
	}
	
	settingBtn[0].addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    String cnPrefix = (String) JOptionPane.showInputDialog( 
			    null, "Please enter the prefix\n" +
			    		  "for Eiffel class names", "Class Name Prefix",
					       JOptionPane.PLAIN_MESSAGE, 
					       null, null, prefixStr);
		    
		    // A null result means the input dialog was cancelled, and the old prefix is kept.
		    if ( cnPrefix != null) {
			prefixStr = cnPrefix;
			System.out.println("New prefix is " + prefixStr);
		    }
		    
		}
		
	    });
	
	settingBtn[2].addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){

		    // A fresh options dialog is built on each click but shares lastFactoryOptions, so
		    // earlier entries carry over between clicks.
		    NodeFactoryOptionsDlg nodeFactoryDlg = new NodeFactoryOptionsDlg(lastFactoryOptions);
		    nodeFactoryDlg.showOptions();		    
		    
		}
		
	    });

	settingBtn[4].addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){

		    AssocImplOptionsDlg assocImplDlg = new AssocImplOptionsDlg(lastAssocOptions);
		    assocImplDlg.showOptions();		    
		    
		}
		
	    });

	
	
	JButton targetDirBtn = new JButton("Target Dir");
	
	targetDirBtn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    targetDirChooser();
		    
		}
		
	    });
	
	orientBox.add(targetDirBtn);
	
	
	JButton generateFinalBtn=null;
	orientBox.add(generateFinalBtn = new JButton("Generate Code"));

	generateFinalBtn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){

		    if (!optionsComplete()) {
			JOptionPane.showMessageDialog(null, "Settings incomplete. Cannot execute transformation", "Invalid Settings", JOptionPane.ERROR_MESSAGE);
			
		    }
		    else {
			
			// if dir was not specified up to this point, prompt for one
			if (targetDirectory == null)
			    targetDirChooser();
			
		    
			
			String external_id = Repository.getModel().getExternalId();

			// The five blocks run in checkbox order, so names are converted before the visitor,
			// factory, setter and association steps.
			if (optionCheck[0].isSelected()) 
			    {
				String[] escArgs = { prefixStr}; 
				TransformationUtility.execTransform ("EiffelizeNames", external_id, escArgs);
			    }
			
			if (optionCheck[1].isSelected()) 
			    {
				String[] visArgs = {}; 
				TransformationUtility.execTransform ("Traverse", external_id, visArgs);
				
				TransformationUtility.execTransform ("NodeVisitorGenerator",  external_id, visArgs);
			    }

			
			if (optionCheck[2].isSelected()) 
			    {
				updateFactoryOptions(); // concatenate panel params into 1 string
				// All five factory options travel together as a single argument string.
				String[] factoryArgs = {nodeFactoryOptions}; 

				TransformationUtility.execTransform ("NodeFactoryGenerator",  external_id, factoryArgs);
			    }
			
			if (optionCheck[3].isSelected()) 
			    {
				String[] implArgs = { }; 
				TransformationUtility.execTransform ("ImplementSetter",  external_id, implArgs);
			    }
			
			if (optionCheck[4].isSelected()) 
			    {

				updateAssocOptions();// concatenate panel params into 1 string

				// transformations run in the order listed
				String[] transformList = { "FlattenAssociationClass", 
							   "EiffelAssociations", 
							   "EiffelizeNames", 
							   "ADD_GET_REMOVE_OBJECT_ASSOCIATION", 
							   "GetAssociations", 
							   "EiffelizeNames", 
							   "AddRemoveLink", 
							   "ConsistentAssociations", 
							   "SET_METHOD", 
							   "GET_METHOD", 
							   "ExistLink", 
							   "CreateDeleteLink", 
							   "DisconnectAssociations", 
							   "DISCONNECT_ALL_ASSOCIATIONS", 
							   "ImplementCardinality" };
				
				// argument for each transformation; null means no arguments
				String[] argsList = { null, 
						      associationOptions, "\"\"", 
						      associationOptions, associationOptions, "\"\"", 
						      associationOptions, associationOptions, associationOptions, 
						      associationOptions, associationOptions, 
						      associationOptions, associationOptions, "\"\"", 
						      associationOptions };                  
				
				// transformList and argsList are read by the same index, so both must keep fifteen
				// entries; a null entry becomes an empty argument array, and any other entry
				// becomes a one-element array.
				for (int i=0; i<transformList.length; ++i)
				    { 
					
					String[] args;
					if (argsList[i] != null) 
					    {
						args = new String[1];
						args[0] = argsList[i];
					    }
					else
					    {
						args = new String[0];				    
					    }
					
					TransformationUtility.execTransform (transformList[i], external_id, args); 
				    }
				
			    }
			
			// Printed only after every chosen transformation has run; for example, model id m1 and
			// directory /tmp/out give the line EIFFEL m1 /tmp/out.
			UmlautOutputFilter.println("EIFFEL " +  external_id + " " + 
   			targetDirectory);
			
			dispose();
			
		    }
		    
		    
		}
		
	    });
	
	
	
	dlg.pack();
	dlg.setVisible(true);
    }


    public void notImplementedYet() {

	JOptionPane.showMessageDialog(null, "Feature not implemented yet", "Not Implemented Yet", JOptionPane.WARNING_MESSAGE);
		    
    }


    
      /**
       * Returns the chooser's result code. targetDirectory is set even on cancel: to the selected
       * directory if there is one, otherwise to the directory the chooser was showing.
       */
      private int targetDirChooser() {
	  
	  int retval;
	  
	  JFileChooser chooser;
	  
	  chooser = new JFileChooser();
	  chooser.setDialogTitle("Target Directory");
	  chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	  chooser.setMultiSelectionEnabled(false);

	  if((retval = chooser.showOpenDialog(this))

	     == JFileChooser.APPROVE_OPTION)
	      {
		  System.out.println("selected Dir = " + chooser.getSelectedFile());
	      }

		
	  if(chooser.getSelectedFile() != null) {
	      targetDirectory = chooser.getSelectedFile();
	  } else {
	      targetDirectory = chooser.getCurrentDirectory();
	  }
	  return retval;
      }
      
      private boolean optionsComplete() {
	  
	  // factory generation needs all 5 of its options set
	  
	      if (optionCheck[2].isSelected()) {  // check that all creation options specified
		  // Any missing or empty entry among the five factory options, or among the three
		  // association options checked below, makes the whole check fail.
		  for (int i=0; optionCheck[2].isSelected() && i<5; ++i) {
		      if (lastFactoryOptions[i]==null || 
			  lastFactoryOptions[i].length() < 1)
			  return false;
		  }
	      } 
	      
	      // association implementation needs all 3 of its options set
	      
	      if (optionCheck[4].isSelected()) {

		  for (int i=0; i<3; ++i) {
		      if (lastAssocOptions[i]==null || 
			  lastAssocOptions[i].length() < 1)
			  return false;
		  }
		  
	      }
	      
	      
	      return true;
	  
      }

      /**
       * Entries a, b, c, d, e at indices 0 to 4 are joined as "d" "e" "a" "b" "c", so indices 3
       * and 4 come first.
       */
      private void updateFactoryOptions()
      {
	  
	  // put dialog panel parameters in a quote-delimited string.
	  
	  nodeFactoryOptions = "\"" + lastFactoryOptions[3] + "\" \"" + lastFactoryOptions[4] + "\" "
					  + "\"" + lastFactoryOptions[0] + "\" \"" + lastFactoryOptions[1] + "\" \""
					  + lastFactoryOptions[2] + "\"";
	  
	  Console.info("Saved Node Factory Generation options " + nodeFactoryOptions );
	  
	  
      }


      /**
       * Joins the three entries in index order, so x, y, z become "x" "y" "z"; the result is
       * reused by most steps of the association chain.
       */
      private void updateAssocOptions()
      {
	  
	  // put dialog panel parameters in a quote-delimited string.
	  
	  associationOptions = "\"" + lastAssocOptions[0] + "\" \"" + lastAssocOptions[1] + "\" "
					  + "\"" + lastAssocOptions[2] + "\"";
	  
	  Console.info("Saved Association Implementation options " + associationOptions );
	  
	  
      }
      
}
