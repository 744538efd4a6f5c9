/*
 * Starts the UMLAUT desktop and builds its main window with a File, log and Help menu. main sets
 * up the shared repository and the console, then creates Main, whose constructor fills the static
 * Dispatchers table before building the menus. The Load submenu is generated from that table, so
 * each format name maps to a LoadCommandDispatch. Choosing a format opens a file chooser,
 * dispatches to load or import_file, and shows the resulting ModelController in a single shared
 * PackageBrowser. Both loaders read the created controllers back from Externalizable and record
 * the top-level package and model in Repository.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.HelpPane;
import umlaut.ui.editors.LibraryImporter;
import umlaut.ui.editors.PackageBrowser;
import umlaut.ui.editors.StartScreen;
import umlaut.ui.editors.UmlautFileChooser;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.interpreter.UmlautConfiguration;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.ocl.OclTools;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryControl;

public final class Main extends JFrame {
   
   /**
    * Window listener that disposes the frame it was given and then exits the JVM when the user
    * closes the main window.
    */
   private static class MainMenuWindowAdapter extends WindowAdapter {
      private JFrame frame;
      private final Main owner;

      public MainMenuWindowAdapter(Main owner, JFrame frame) {
         super();
         this.owner = owner;
         this.frame = frame;
      }
      
      public void windowClosing(WindowEvent e) {
         frame.dispose();
         Main.quit();
      } 
   }
   
   /**
    * A format entry for the Load submenu. menu_name is both the visible item text and the key in
    * Dispatchers, and load_command is the interpreter command word. The base dispatch_load returns
    * null, so each entry is an anonymous subclass that overrides it.
    */
   public class LoadCommandDispatch
   {
      public String menu_name;
      public String load_command;
   
      public LoadCommandDispatch(String menu_name, String load_command)
      {
         this.menu_name = menu_name;
         this.load_command= load_command;
      }
      public ModelController dispatch_load(String filename)
      {
         return null;
      }
   }

   /**
    * Static table from menu name to LoadCommandDispatch. It is filled by initDispatchers in the
    * constructor and read by the Load menu handlers through the clicked item's text.
    */
   static private Hashtable Dispatchers;

   public static Main mainWindow;

   /**
    * Must run before menuBar(), because fileMenu enumerates Dispatchers to build the Load submenu.
    * Hashtable enumeration order is not insertion order, so the submenu order does not follow the
    * put calls below.
    */
   private void initDispatchers()
      {
         Dispatchers = new Hashtable();

         // The native format resets the repository itself and uses load. The other four pass their
         // command word, for example "IMPORT_XMI", to import_file, which does its own reset.
         Dispatchers.put(NATIVE,new LoadCommandDispatch(NATIVE,"LOAD"){
               public ModelController
               dispatch_load(String filename)
               {
                  Repository.reset();
                  return load(filename);
               }
            });
         Dispatchers.put(MDL,new LoadCommandDispatch(MDL,"IMPORT_MDL"){
               public ModelController
               dispatch_load(String filename)
               {
                  return import_file(load_command,filename);
               }
            });
         Dispatchers.put(CDIF,new LoadCommandDispatch(CDIF,"IMPORT_CDIF"){
               public ModelController
               dispatch_load(String filename)
               {
                  return import_file(load_command,filename);
               }
            });
         Dispatchers.put(XMI,new LoadCommandDispatch(XMI,"IMPORT_XMI"){
               public ModelController
               dispatch_load(String filename)
               {
                  return import_file(load_command,filename);
               }
            });
         Dispatchers.put(EIFFEL,new LoadCommandDispatch(EIFFEL,"IMPORT_EIFFEL"){
               public ModelController
               dispatch_load(String filename)
               {
                  return import_file(load_command,filename);
               }
            });
         }
     

    /**
     * Order matters here: the dispatch table, then the menu bar, then the shared desktop pane as
     * content. Only after that is the console frame added to the desktop.
     */
    public Main(JInternalFrame console)
    {
        super("UMLAUT Main Window");

       initDispatchers();
       setJMenuBar(menuBar());
       setContentPane(Desktop.getDesktopPane());
       console.setVisible(true);
       Desktop.add(console);
       MainMenuWindowAdapter wa = new MainMenuWindowAdapter(this,this);
       addWindowListener(wa);
    }

    /**
     * Startup order: look and feel, start screen, then Repository and RepositoryControl, which are
     * created before anything uses the repository. args[0], if given, sets the library location
     * and args[1] sets the user-guide address. A failed look-and-feel switch is only printed and
     * does not stop startup.
     */
    public static void main(String[] args) {
       try {
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
       } catch (Exception e) {
          System.out.println(e);
       }
       new StartScreen();
       new Repository();
       new RepositoryControl();
       if (args.length > 0) {
          UmlautOutputFilter.setUmlautLibrary(args[0]);
       }
       UmlautOutputFilter.setUmlautAsLibrary(true);
       JInternalFrame console = Console.initialize();
       mainWindow = new Main(console);
       mainWindow.setIconImage(Toolkit.getDefaultToolkit().getImage("./icons/umlautIcon.gif"));
       mainWindow.setSize(600, 400);
       mainWindow.setVisible(true);
       Console.info("Console is ready !");
       Console.info("starting program...");
       Console.info("Welcome in UMLAUT");
       Console.info("This is release Gauvain " + version());
       if (args.length > 1) {
          HelpPane.ugURL = args[1];
       } else {
          HelpPane.ugURL = "http://docs.example/UserManual/UserManual.html";
       }
       Cursor cursor = mainWindow.getCursor();
       mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       mainWindow.setCursor(cursor);
       // The output filter is switched on only after the window and console exist. import_file
       // later turns it off and on around each interpreter call.
       UmlautOutputFilter.setFilter(true);
    }
        
    /**
     * Cuts the fixed "$Name: ... $" text: index 7 skips "$Name: " and length minus 1 drops the
     * final "$". "$Name: UmlautGauvainBeta1-8 $" therefore yields "UmlautGauvainBeta1-8 ", keeping
     * the space before the dollar sign.
     */
    public static String version() {
       String name = "$Name: UmlautGauvainBeta1-8 $";
       return name.substring(7, name.length() - 1);
    }
       
    /**
     * quit.
     */        
    static final public void quit(){
        // Ends the JVM at once with status 0. No open models or frames are saved or closed first.
        System.exit(0);
    }
    
    private JMenuBar menuBar() {

      JMenuBar menuBar = new JMenuBar();
      menuBar.add(fileMenu());
      menuBar.add(Console.logMenu());
      menuBar.add(helpMenu());
      return menuBar;
    }
      
    /** The main browser */
    private PackageBrowser mainBrowser = null;

      
    /**
     * Builds the File menu: New, a Load submenu with one item per available format, Library, Ocl
     * and Quit, with separators between the groups.
     */
    private JMenu fileMenu() {
       
        JMenu fileMenu = new JMenu("File");

        /** New file */
        JMenuItem newMenuItem = new JMenuItem("New");
        fileMenu.add(newMenuItem);
        // New clears the repository and loads the bundled default model through load. The browser
        // is created on the first successful load and reused on later ones. A null model leaves
        // the current browser untouched.
        newMenuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Repository.reset();
                    ModelController maModele = load ("examples/DefaultModel");  
                    if (maModele != null) {
                        if (null == mainBrowser) {
                            mainBrowser =  new PackageBrowser(maModele);
                            Desktop.add(mainBrowser);
                            mainBrowser.setVisible(true);
                            // The browser frame ignores its close button, so the same instance
                            // stays available for replaceBrowserModel on later loads.
                            mainBrowser.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                        } else {
                            mainBrowser.replaceBrowserModel(maModele);
                            Desktop.add(mainBrowser);
                            mainBrowser.setVisible(true);
                        }           
                    }    
                }
            });

       
       /** Load Menu  */
        JMenu loadMenu=new JMenu("Load");
       fileMenu.add(loadMenu);       

      //Add all formats available
        for (Enumeration i=Dispatchers.elements();i.hasMoreElements();)
        {
           LoadCommandDispatch command = (LoadCommandDispatch)i.nextElement();
           // A format appears only if UmlautConfiguration reports its command word as available. A
           // format whose import command is missing therefore has no menu item.
           if (UmlautConfiguration.isAvailableCommand(new String[] { command.load_command  }))
           {
              JMenuItem menuItem=new JMenuItem(command.menu_name);
              loadMenu.add(menuItem);

              menuItem.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                
                       JMenuItem menuItem=(JMenuItem) e.getSource();

                    
                       String filename = chooseFile(menuItem.getText());
                       if (filename!=null)
                       {
                          // The item text is the Dispatchers key, so renaming an item without
                          // changing its menu_name would make this lookup return null.
                          ModelController newModel = ((LoadCommandDispatch)Dispatchers.get(menuItem.getText())).dispatch_load(filename);
                          if (newModel != null) {
                                  Repository.setModel(newModel);
                                  if (null == mainBrowser) {
                                     mainBrowser =  new PackageBrowser(newModel);
                                     Desktop.add(mainBrowser);
                                     mainBrowser.setVisible(true);
                                     mainBrowser.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                                  } else {
                                     mainBrowser.replaceBrowserModel(newModel);
                                     Desktop.add(mainBrowser);
                                     mainBrowser.setVisible(true);
                                  }
                                  // Import paths do not fall back to the model as top level, so
                                  // this sets the new model as the top-level package when none was
                                  // found.
                                  if (Repository.getTopLevelPackage() == null)
                                     Repository.setTopLevelPackage(newModel);
                               }
                        
                       }
                    }
                 });
           }
        }

       fileMenu.addSeparator();


       /** Library... */
       
       JMenuItem libraryMenuItem = new JMenuItem("Library...");
       libraryMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            			LibraryImporter libraryImporter = new LibraryImporter();
            			libraryImporter.browseLibrary();
			}
	});
	
       fileMenu.add(libraryMenuItem);              


       fileMenu.addSeparator();

       /** Ocl ...  */

       JMenuItem oclMenuItem = new JMenuItem ("Ocl");
       oclMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JInternalFrame jif = OclTools.getOclFrame();
                if (jif != null) {
                    Desktop.add (jif);
                    jif.setVisible(true);
                }
            }
        });

       fileMenu.add (oclMenuItem);
       
      fileMenu.addSeparator();
      
      JMenuItem quit = new JMenuItem("Quit");
      quit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quit();
            }
        });
      fileMenu.add(quit); 

      return fileMenu;
    }

    
    /**
     * One chooser is shared by all loads and starts in the working directory. Its file filter is
     * reset on every call to chooseFile, so the previous format's filter never carries over.
     */
    static public UmlautFileChooser chooser = 
                  new UmlautFileChooser(System.getProperty("user.dir"));

    /** File choose to get the name of the file to open */
    private String chooseFile(String which) {
       if (which.equals(XMI)) {
          chooser.setXmiFileFilter();
       }  else if (which.equals(MDL))  {
          chooser.setMdlFileFilter();
       } else {
          chooser.setUmlautFileFilter();  
       }
        
       int returnVal = chooser.showOpenDialog(this);
       if (returnVal == JFileChooser.APPROVE_OPTION) {
           String result = chooser.getSelectedFile().getPath();
           Console.info("File chosen is " + result);
           result = result.replace(' ', '\u00A7');
           Console.info("File chosen is " + result);
           return result;
       } 
       
       return null;
    }    
      
    /**
     * Menu labels that double as Dispatchers keys and as the strings chooseFile compares against.
     */
    private static String NATIVE="Native...";
    private static String MDL="MDL";
    private static String CDIF="CDIF";
    private static String XMI="XMI";
    private static String EIFFEL="EIFFEL";
      
      
    private JMenu helpMenu() {
        JMenu helpMenu = new JMenu("Help");

        JMenuItem userGuide = new JMenuItem("User Guide...");
        userGuide.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    userGuide();
                }
            });
        helpMenu.add(userGuide);
        
        JMenuItem report = new JMenuItem("Report a bug...");
        report.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    reportBug();
                }
            });
        helpMenu.add(report);
        
        JMenuItem aboutMenuItem = new JMenuItem("About...");
        aboutMenuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showAboutDialog();
                }
            });

        helpMenu.add(aboutMenuItem);

        return helpMenu;
    }

    /**
     * Opens the user guide at HelpPane.ugURL, which main sets from args[1] or a default, inside
     * the desktop.
     */
    private void userGuide() {
        HelpPane dialog;
    
        dialog = new HelpPane("User Guide", HelpPane.ugURL);
        Desktop.add(dialog);
        dialog.setVisible(true);
    }
    
    private void reportBug() {
        HelpPane dialog = new HelpPane("UMLAUT Bug Report Form",
"http://docs.example/BugReport/report.html");
        Desktop.add(dialog);
        dialog.setVisible(true);
    }
    
    private void showAboutDialog() {
        JOptionPane.showMessageDialog(this, "UMLAUT\nRelease " + version());
    }
    
    /**
     * Sends "LOAD <filename>" through the output filter and then scans every externalizable
     * controller twice. The first pass records any package stereotyped "topLevel", keeps the last
     * ModelController seen, and builds missing view elements for non-relationship models. The
     * second pass builds relationship views only after all other views exist.
     */
    public ModelController load (String filename)
    {

       ModelController model = null;

       UmlautOutputFilter.println("LOAD " + filename);
       Console.info("Model loaded...");

       for (Enumeration i = Externalizable.elements(); i.hasMoreElements();) {
          Controller external = (Controller) i.nextElement();
          if (external instanceof PackageController) {
             Controller stereotype = external.getStereotype();
             if ((stereotype != null) && (stereotype.getName().equals("topLevel"))) {
                Console.info("Package " + external.getName() + " is the topLevel package");
                Repository.setTopLevelPackage((PackageController) external);
             }
          }
          if (external instanceof ModelController) {
             model = (ModelController)external;
          }
          if (external instanceof ViewElementController) {
             if (!((((ViewElementController)external).getModel()) instanceof RelationshipController)) {
                if (((ViewElementController)external).getViewElement() == null) {
                   ((ViewElementController)external).buildUmlElement();
                }
             }
          }
       }
              
       for (Enumeration i = Externalizable.elements(); i.hasMoreElements();) {
          Controller external = (Controller) i.nextElement();
          if (external instanceof ViewElementController) {
             if ((((ViewElementController)external).getModel()) instanceof RelationshipController) {
                if (((ViewElementController)external).getViewElement() == null) {
                   ((ViewElementController)external).buildUmlElement();
                }
             }
          }
       }
      
       // The model is registered by its external id only when one was found. With none, the
       // repository model is left as it was and null is returned.
       if (model!=null)
       {
          Repository.setModel(model);
          UmlautOutputFilter.println("REGISTER_ROOT " + model.getExternalId());
       }

       // If no package carried the "topLevel" stereotype, the loaded model itself becomes the
       // top-level package and an error is logged. When no model was found either, the top level
       // stays null.
       if (Repository.getTopLevelPackage() == null) {
          Console.error("TopLevel package not found ! Check your model");
          if (model != null) 
          {
             Console.error("using "+ model.getName()+" as topLevel package");
             Repository.setTopLevelPackage(model);
          }
       }

         return model;
      }


    /**
     * Clears the repository and runs "<how> <filename>" through the interpreter with output
     * filtering off. It then scans Externalizable for a "topLevel" package and the last
     * ModelController. Unlike load, it builds no view elements and registers no root, and it
     * returns null if the import produced no model.
     */
    public ModelController import_file(String how,String filename)
    {
          
       Repository.reset();
       ModelController model = null;

       Console.info("Importing "+ how + " " + filename);


       UmlautOutputFilter.setFilter(false);
       Interpreter.interprete(how + " " + filename );
       UmlautOutputFilter.setFilter(true);
       
       int visOcc=0;
       for (Enumeration i = Externalizable.elements(); i.hasMoreElements();) {
          Controller external = (Controller) i.nextElement();
          if (external instanceof PackageController) {
             Controller stereotype = external.getStereotype();
             if ((stereotype != null) && (stereotype.getName().equals("topLevel"))) {
                Console.info("Package " + external.getName() + " is the topLevel package");
                Repository.setTopLevelPackage((PackageController) external);
             }
          }
          if (external instanceof ModelController) {
             model = (ModelController)external;
          }
          visOcc++;
       }

       return model;
    }
    
   
}
