package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * This panel draws a Tabbed Panel and its Titles and allow the placement of tabbed components
 * Sets the basic layout in BorderLayout founder of the main Editor.
 */

public class TabbedPanel extends JTabbedPane {

   ////////////////////////////// Data Members /////////////////////////////

   /**
   * The number of Panels inside this TabbedPanel.
   */
   private int numberOfPanels=0;

   /**
   * The Panels this TabbedPanel contains.
   */
   private JPanel[] panels;

	///////////////////////////// Constructors ////////////////////////////

   /**
    * Constructs the Tabbed Panel in given Titles and sets the basic properties.
    *
    *@param title the names of the titles.
    **/
   public TabbedPanel(String[] title) {
      // title must hold at least one entry: setSelectedIndex(0) throws on a pane with no tabs, and
      // a null array throws here.
      numberOfPanels=title.length;
      panels=new JPanel[numberOfPanels];
      for(int index=0; index<title.length; index++) {
         // Each tab gets its own BorderLayout panel, so a component added through getPanel fills
         // the whole tab.
         panels[index]=createPane();
         panels[index].setLayout(new BorderLayout());
         addTab(title[index], null, panels[index]);
      }
      setSelectedIndex(0);
   }

   /////////////////////////////////// Methods ////////////////////////////////

   /**
    * Used to draw the components on each of the panels
    **/
   public JPanel getPanel(int index) {
      // Indices follow the order of the titles; an index out of range throws.
      return panels[index];
   }

   /**
    * Create the components on each of the panels
    **/
   private JPanel createPane(){
      JPanel jPanel = new JPanel();
      jPanel.setBackground(SystemColor.control);
      return jPanel;
   }

}
