/*
 * A package browser window with a File menu and a panel showing the package tree. Save and CDIF
 * export do not write files themselves: they print a text command (SAVE or CDIF 1, followed by the
 * chosen path) through UmlautOutputFilter. Eiffel generation takes a model snapshot named
 * "original", runs the generator, takes a snapshot named "transformed", then executes the commands
 * produced by diffing the two. Close resets the repository and disposes the window.
 */
package umlaut.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;

import umlaut.ui.controllers.PackageController;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.ui.transformation.TransformationUtility;

import unnamed.Main;

public class PackageBrowser extends Editor {
    private PackageBrowserPanel panel;

    public PackageBrowser(PackageController packageController) {
        super(packageController);
        JMenuBar mb= menuBar();
        setJMenuBar(mb);
        panel= new PackageBrowserPanel(packageController);
        getContentPane().add(panel);
        setSize(150, 400);
        pack();
    }

    /**
     * Reloads the panel for another package and repacks the window to fit the new tree.
     */
    public void replaceBrowserModel(PackageController packageController) {
        panel.reloadBrowserView(packageController);
        pack();
    }

    private JMenuBar menuBar() {
        JMenuBar bar= new JMenuBar();
        JMenu menu= new JMenu("File");
        bar.add(menu);
		  JMenuItem saveItem= new JMenuItem("Save As...");
		  menu.add(saveItem);
		  saveItem.addActionListener(
			  new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
					  save();
				  }
			  });
          JMenuItem genCodeItem= new JMenuItem("Eiffel Code Generation...");
          menu.add(genCodeItem);
          genCodeItem.addActionListener(
              new ActionListener() {
                  public void actionPerformed(ActionEvent e) {
          //First get a snapshot
          String modelId = Repository.getModel().getExternalId();
                      // Any existing snapshot with the same name is removed before a new one is
                      // taken.
                      if (TransformationUtility.snapshotExists("original")) {
                          TransformationUtility.removeSnapshot("original");
                      }
                      // Both snapshots use the model id read before generation.
                      TransformationUtility.takeSnapshot("original", modelId);

                      //Run the generation
                      EiffelGenerationDialog egd= new EiffelGenerationDialog();
                      egd.generateCode();

                      //Get a second snapshot
                      if (TransformationUtility.snapshotExists("transformed")) {
                          TransformationUtility.removeSnapshot("transformed");
                      }
                      TransformationUtility.takeSnapshot("transformed", modelId);

                      //Diff them
                      InterpreterUtility.execCommands(TransformationUtility.diffModels("original", "transformed"));
                  }
              });
          JMenuItem exportAsCDIF= new JMenuItem("Export As CDIF...");
          menu.add(exportAsCDIF);
          exportAsCDIF.addActionListener(
              new ActionListener() {
                  public void actionPerformed(ActionEvent e) {
                      exportAsCDIF();
                  }
              });
        menu.addSeparator();
        JMenuItem refreshItem= new JMenuItem("Refresh");
        menu.add(refreshItem);
		  refreshItem.addActionListener(
			  new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
				  }
			  });
        menu.addSeparator();
        JMenuItem closeItem= new JMenuItem("Close");
        menu.add(closeItem);
		  closeItem.addActionListener(
			  new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
					  // The repository is reset before the window is disposed, so the model is
					  // cleared together with the browser.
					  Repository.reset();
					  dispose();
				  }
			  });

        return bar;
    }
    /**
     * Sets a CDIF-only filter on the shared chooser. After approval it prints "CDIF 1 " plus the
     * full path, for example "CDIF 1 /tmp/m.cdif".
     */
    private void exportAsCDIF() {
        FileFilter cdifFilter= new CDIFExtensionFileFilter(this);
        Main.chooser.setFileFilter(cdifFilter);
        if (Main.chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file= Main.chooser.getSelectedFile();
            String fichier= file.getPath();
            UmlautOutputFilter.println("CDIF 1 " + fichier);
        }
    }

    static private class CDIFExtensionFileFilter extends javax.swing.filechooser.FileFilter {
        public CDIFExtensionFileFilter(PackageBrowser owner) {
            this.owner= owner;
        }
        /**
            * Return a description of this filter
            */
        public String getDescription() {
            return "CDIF files";
        }
        /**
            * Return true if file is a directory or its extension is cdif
            */
        public boolean accept(File file) {
            if (file != null) {
                if (file.isDirectory()) {
                    return true;
                }
                else {
                    String extension= "";
                    String filename= file.getName();
                    int i= filename.lastIndexOf('.');
                    if (i > 0 && i < filename.length() - 1) {
                        extension= filename.substring(i+1);
                    }
                    if (extension.equals("cdif")) {
                        return true;
                    }
                }
            }
            return false;
        }
        private final PackageBrowser owner;
    }

    /**
     * Prints "SAVE", the chosen path and the externalized repository model on one line, for
     * example "SAVE /tmp/a.x " followed by the model text.
     */
    private void save() {
        Main.chooser.setUmlautFileFilter();
        if (Main.chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file= Main.chooser.getSelectedFile();
            String fichier= file.getPath();
            UmlautOutputFilter.println("SAVE " + fichier + " " + Externalizable.externalization(Repository.getModel()));
        }
    }
  }
