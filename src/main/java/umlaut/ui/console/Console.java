/*
 * Keeps a scrolling, colour-coded message log in a Swing internal frame and lets the user filter,
 * clear, cap and save it through a Log menu. Messages enter through info, warning, critical and
 * error, which drop them unless their bit is set in the debugLevel mask. Surviving messages reach
 * out, which appends a numbered JLabel to textPane and the raw text to logMessages, trimming both
 * from the front once they pass the history limit. All state is static and shared, and initialize
 * must run before any message or clear, because it creates textPane, scrollPane and labels. The
 * Log menu swaps its first entry between a single-level radio submenu and per-kind checkboxes, and
 * rewrites debugLevel to match when the menu is next opened.
 */
package umlaut.ui.console;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import umlaut.ui.interpreter.UmlautOutputFilter;

public final class  Console  
{
	
	// Debug levels
    private static final int level_1       = 0x01;
    private static final int level_2       = 0x02;
    private static final int level_3       = 0x04;
    private static final int level_4       = 0x08;
    
	private static final int MAX_LEVEL		= 4;
	/**
	 * Bit mask of message kinds that are shown; the default of 8 lets only error messages through.
	 */
	private static int debugLevel 	= level_4;
	
	private static final int DEFAULT_HISTORY 	= 10000;
	/**
	 * Raw message texts, without the number prefix, kept in the same order and count as labels so
	 * that Save can write exactly what is on screen.
	 */
	private static Vector	logMessages		= new Vector();

    private static void out(final String text) {
    		// The prefix uses index, which counts every label ever added, so numbers keep rising
    		// after trimming or clear.
    		JLabel s = new JLabel((Integer.toString(index)+". "+text), SwingConstants.LEFT);
    		logMessages.addElement(text);
    		s.setForeground(color);
        s.setBackground(Color.white);
        s.setOpaque(true);
        addLabel(s);
        // Removes the oldest label and oldest text together, keeping labels and logMessages
        // aligned; a lowered history takes effect only here, on the next message.
        while (size > history) {
        		removeLabel((JLabel)labels.firstElement());
        		logMessages.removeElementAt(0);
        }
        textPane.revalidate();
        // Lays the new label out now, not later as revalidate does, so the maximum below is the new one.
        scrollPane.validate();
        // Scrolls to the bottom so the newest line is visible.
        scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
    }
    
    private static void addLabel(JLabel label) {
    	  textPane.add(label);
        labels.addElement(label);
        ++index;
        ++size; 	
    }
    
    private static void removeLabel(JLabel label) {
    		textPane.remove(label);
		labels.removeElement(label);
		--size; 	    	
    }
    

    /**
     * index counts labels ever added; size counts labels currently in textPane and equals
     * labels.size().
     */
    private static int           index      = 0;
    private static int           size       = 0;
    private static int		   history	= DEFAULT_HISTORY;
    /**
     * Set by each out(text, color) call and kept for later calls, so setColor before a plain out
     * changes that message's colour.
     */
    private static Color         color;

    public static void setHistory(final int value) {  history = value; }
    
    public static void setColor(final Color color) { Console.color = color; }
    
    /**
     * Each of the four level methods tests one bit (info 1, warning 2, critical 4, error 8) and
     * silently drops the message when that bit is clear.
     */
    public static void info(final String s) {
    		if ((debugLevel & level_1) != 0)
    			Console.out(s, Color.blue);
    }
    
    
    public static void warning(final String s) {
		if ((debugLevel & level_2) != 0)
			Console.out(s, Color.yellow);
    }

    public static void critical(final String s) {
		if ((debugLevel & level_3) != 0)
			Console.out(s, Color.orange);
    }

    public static void error(final String s) {
		if ((debugLevel & level_4) != 0)
			Console.out(s, Color.red);
    }

    
    public static void out(final String text, final Color color) {
    		setColor(color);
        out(text);
    }

    private static Vector labels;
    
    /**
     * Empties the panel and logMessages but leaves index alone, so the next message continues the
     * old numbering.
     */
    public static void clear() {
        for (int i = 0; i < labels.size(); i++)
            textPane.remove((JLabel)labels.elementAt(i));
        labels = new Vector();
        size = 0;
        textPane.revalidate();
        logMessages.clear();
    }


    /**
     * Builds the console frame and must be called before any logging, since out and clear use
     * textPane, scrollPane and labels, which stay null until here.
     */
    public static JInternalFrame initialize() {
    		
    		final JInternalFrame cFrame = new JInternalFrame("UMLAUT Console",  true,  true, true, true);
       // The frame's close button therefore does not close or hide the console.
       cFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
       textPane = new JPanel();
       textPane.setLayout(new BoxLayout(textPane, BoxLayout.Y_AXIS));
       textPane.setBackground(Color.white);
       textPane.setOpaque(true);

       scrollPane = new JScrollPane(textPane);

       scrollPane.getVerticalScrollBar().setUnitIncrement(17);
       scrollPane.getHorizontalScrollBar().setUnitIncrement(9);
 
       final JTextField cmdLine;
       
       cFrame.getContentPane().add(scrollPane,"Center");
       cFrame.getContentPane().add(cmdLine = new JTextField(20), "South");
       // Pressing Enter sends the typed text to UmlautOutputFilter.println and empties the field
       // for the next command.
       cmdLine.addActionListener(new ActionListener() {
           public void actionPerformed(final ActionEvent ev) {
           		String cmd = cmdLine.getText();
           		cmdLine.setText("");
           		UmlautOutputFilter.println(cmd);
           }
       });

       labels = new Vector();
   	
    		cFrame.setBounds(30, 600, 800, 200);
       cFrame.setVisible(true);
       return cFrame;  
    }


	// Explicit selection of the debug level, or user defined level
	private static boolean 	useDebugLevel 	= true;
	private static boolean	menuChanged 		= false;
	
	// Cached menu versions...
	// --- base menu	
	private static JMenu		logMenu			= null;
	// --- specific debug level menu
	private static JMenu		debugSubmenu 		= null;
	// --- custom debug logging menu
	private static JMenu		viewSubmenu		= null;
  	private static JMenuItem[]	levelChecks		= new JMenuItem[MAX_LEVEL];
  	private static JMenuItem[]	levelSelections	= new JMenuItem[MAX_LEVEL];
  	// Level masks for debug levels 1 to 4
  	private static int[]		levels			= {15, 14, 12, 8};
  	private static JScrollPane	scrollPane;
  	private static JPanel		textPane;

	// Debug level submenu setup
    private static JMenu makeDebugLevelSubmenu() {
    		final JMenu debugMenu = new JMenu("Debug Level");
    		// Items are created from Level 4 down, and --i stores them at indexes 3 down to 0, so
    		// levelSelections[i] matches levels[i].
    		int	i = MAX_LEVEL;
		final ButtonGroup group = new ButtonGroup();
       JRadioButtonMenuItem item;
	   	  	
		debugMenu.add(item = new JRadioButtonMenuItem("Level 4"));
	    	group.add(item);	    		
	    	// Clicked before its listener is attached, so Level 4 shows as selected without
	    	// changing debugLevel.
	    	item.doClick();
	    	item.addItemListener(new ItemListener() {

              public void itemStateChanged(ItemEvent ie) {
            	  	if (ie.getStateChange() == ItemEvent.SELECTED)
            	  		debugLevel = levels[Console.MAX_LEVEL - 1];
              }});
	    	levelSelections[--i] = item;

	    	debugMenu.add(item = new JRadioButtonMenuItem("Level 3"));
	    	group.add(item);	    		
	    	item.addItemListener(new ItemListener() {
	
           public void itemStateChanged(ItemEvent ie) {
          	  	if (ie.getStateChange() == ItemEvent.SELECTED)
          	  		debugLevel = levels[Console.MAX_LEVEL - 2];
	           }});
	    	levelSelections[--i] = item;
        	
        	
	    	debugMenu.add(item = new JRadioButtonMenuItem("Level 2"));
	    	group.add(item);	    		
	    	item.addItemListener(new ItemListener() {

           public void itemStateChanged(ItemEvent ie) {
         	  	if (ie.getStateChange() == ItemEvent.SELECTED)
         	  		debugLevel = levels[Console.MAX_LEVEL - 3];
           }});
	    	levelSelections[--i] = item;
        	
	    	debugMenu.add(item = new JRadioButtonMenuItem("Level 1"));
	    	group.add(item);	    		
	    	item.addItemListener(new ItemListener() {

           public void itemStateChanged(ItemEvent ie) {
         	  	if (ie.getStateChange() == ItemEvent.SELECTED)
         	  		debugLevel = levels[Console.MAX_LEVEL - 4];   
           }});
	    	levelSelections[--i] = item;

	    	debugMenu.addSeparator();
	    	final JMenuItem selectiveItem;
	    	final AbstractButton selectiveButton = 
	    		selectiveItem = new JMenuItem("Selective logging");
	    	debugMenu.add(selectiveItem);
	    	// Only sets flags; the submenu swap and the debugLevel remapping wait until changeMenu
	    	// runs on the next opening of the Log menu.
	    	selectiveButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					Console.useDebugLevel = false;
					Console.menuChanged = true;
				}});
        return debugMenu;
    }

    
    // Selective logging control
    private static void enableLevel(final int level) {
    		// Adds bits to the current mask, e.g. enableLevel(4) on 8 gives 12.
    		Console.debugLevel |= level;
    }
    
    /**
     * Clears bits from the mask, e.g. disableLevel(4) on 12 gives 8.
     */
    private static void disableLevel(final int level) {
		Console.debugLevel &= ~level;
    }
    
    /**
     * Builds the checkbox submenu, where each kind is switched on or off independently instead of
     * by threshold.
     */
    private static JMenu makeLogViewSubmenu() {
    		final JMenu logMenu = new JMenu("Log View");
    		int	i = MAX_LEVEL;

       JCheckBoxMenuItem item;
	    	logMenu.add(item = new JCheckBoxMenuItem("Fatal"));
	    	// Clicked before its listener exists, so Fatal starts ticked without touching
	    	// debugLevel.
	    	item.doClick();	 // Enabled by default
	    	item.addItemListener(new ItemListener() {

              public void itemStateChanged(ItemEvent ie) {
            	  	if (ie.getStateChange() == ItemEvent.SELECTED)
            	  		enableLevel(level_4);
            	  	else
            	  		disableLevel(level_4);
              }});
	    	// As in the radio submenu, decrementing i stores Fatal at 3 and Info at 0, so
	    	// levelChecks[i] controls bit 1 << i.
	    	levelChecks[--i] = item;
        	
	    	logMenu.add(item = new JCheckBoxMenuItem("Critical"));
	    	item.addItemListener(new ItemListener() {
	
           public void itemStateChanged(ItemEvent ie) {
          	  	if (ie.getStateChange() == ItemEvent.SELECTED)
          	  		enableLevel(level_3);
          	  	else
	          	  	disableLevel(level_3);
	           }});
	    	levelChecks[--i] = item;
        	
        	
	    	logMenu.add(item = new JCheckBoxMenuItem("Warning"));
	    	item.addItemListener(new ItemListener() {

           public void itemStateChanged(ItemEvent ie) {
         	  	if (ie.getStateChange() == ItemEvent.SELECTED)
         	  		enableLevel(level_2);
         	  	else
         	  		disableLevel(level_2);
           }});
	    	levelChecks[--i] = item;
        	
	    	logMenu.add(item = new JCheckBoxMenuItem("Info"));
	    	item.addItemListener(new ItemListener() {

           public void itemStateChanged(ItemEvent ie) {
         	  	if (ie.getStateChange() == ItemEvent.SELECTED)
         	  		enableLevel(level_1);
           	  	else
           	  		disableLevel(level_1);

           }});
	    	levelChecks[--i] = item;

	    	logMenu.addSeparator();
	    	final JMenuItem logItem;
	    	final AbstractButton logButton = logItem = new JMenuItem("Debug level logging");
	    	logMenu.add(logItem);
	    	logButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					Console.useDebugLevel = true;
					Console.menuChanged = true;
				}});
        return logMenu;
    	
    }

    /**
     * Puts the submenu for the current mode into slot 0 of the Log menu, builds it on first use,
     * and makes the menu and debugLevel agree.
     */
    private static void changeMenu() {
    		menuChanged = false;
    		
    		JMenu subMenu = null;
    		
		// Debug level submenu
	    	if (useDebugLevel) {
	    		if (null == debugSubmenu)
	    			debugSubmenu = makeDebugLevelSubmenu();
	    		subMenu = debugSubmenu;
	    		// Find selected item and level
	    		int	i = 0;
	    		int mask = level_1;
	    		// The loop stops at the lowest set bit, so i picks the finest level whose mask
	    		// still covers debugLevel; e.g. a custom mask of 12 (bits 3 and 4) gives i = 2 and
	    		// level mask 12. It ends at i = 3 (Level 4) at the latest, also when debugLevel is 0.
	    		for (/**/; mask < level_4; mask <<= 1) {
	        		if ((mask & debugLevel) != 0)
	        			break;
	        		i++;
	        	}
	        // Simulate select menu item
	        	levelSelections[i].doClick();
	        	debugLevel = levels[i];
	    	} else {
	    		if (null == viewSubmenu)
	    			viewSubmenu = makeLogViewSubmenu();
	    		subMenu = viewSubmenu;
	    		int mask = level_1;
	    		int i = 0;
	    		// Ticks each checkbox from its bit; setSelected fires the checkbox listeners, but
	    		// they set or clear that same bit, so debugLevel keeps its value.
	    		for (/**/; i < MAX_LEVEL; i++) {
	    			if ((mask & debugLevel) != 0)
	    				levelChecks[i].setSelected(true);
	    			else
	    				levelChecks[i].setSelected(false);
	    			mask <<= 1;
	    		}
	    	}
	    	// Replaces slot 0, where logMenu places the debug submenu, only when the wrong submenu
	    	// is there.
	    	if ((logMenu.getItemCount() > 0) && 
	    		 (logMenu.getItem(0) != subMenu)) {
	    		logMenu.remove(0);
	    		logMenu.insert(subMenu, 0);
	    	}
    }
    
    /**
     * Builds the Log menu and stores it in the static logMenu field, which changeMenu needs; the
     * local variable shadows that field.
     */
    public static JMenu logMenu() {

    		JMenuItem clearItem = null, historyItem = null;
    		JMenu logMenu = Console.logMenu = new JMenu("Log");
    	    	
    		// A JMenu reports SELECTED when it is opened, which is when a pending mode switch gets
    		// applied.
    		logMenu.addItemListener(new ItemListener () {

				public void itemStateChanged(ItemEvent ie) {
					if (menuChanged && (ie.getStateChange() == ItemEvent.SELECTED))
						changeMenu();
				}});

	// Debug (level) logging
    		logMenu.add(debugSubmenu = makeDebugLevelSubmenu());

    
    // Clear all
   		final AbstractButton clearButton = clearItem = new JMenuItem("Clear");
    		logMenu.add(clearItem);
    		clearButton.addActionListener(new ActionListener() {
		  public void actionPerformed (final ActionEvent ev) { Console.clear(); }});
        
	
	// Set history maximum
    		final AbstractButton historyButton;
    		logMenu.add(historyItem = new JMenuItem("History"));
    		historyButton = historyItem;
    		historyButton.addActionListener(new ActionListener() { 
	    public void actionPerformed (final ActionEvent ev) {
	    		// Returns null when the dialog is cancelled; parseInt then throws
	    		// NumberFormatException, so cancelling, like non-numeric input, restores
	    		// DEFAULT_HISTORY.
	    		String input = JOptionPane.showInternalInputDialog(textPane,"Enter History limit");
	    		try {
	    			// Values below one are raised to one, e.g. "0" or "-5" keep only the newest
	    			// message.
	    			Console.history = Math.max(1, Integer.parseInt(input));
   			} catch (NumberFormatException ex) {
   				Console.history = DEFAULT_HISTORY;
   			}
	    }});
        
	    
    // Separator
	    	logMenu.addSeparator();
    
    // Save...
    		JMenuItem saveItem;
    		final AbstractButton saveButton;
    		logMenu.add(saveItem = new JMenuItem("Save..."));
    		saveButton = saveItem;
    		saveButton.addActionListener(new ActionListener() { 
	    public void actionPerformed (final ActionEvent ev) {
	    		// The chooser opens in the working directory given by the user.dir system
	    		// property.
	    		final JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
            final int returnVal = fc.showSaveDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
            		final String fileName = fc.getSelectedFile().getPath();
            		// Logged before the size is read, so when info is enabled this line is itself
            		// saved.
            		info("File chosen is "+fileName);
                try {
	            		final PrintWriter ps = new PrintWriter(new FileOutputStream(fileName), true);
	            		final int size = logMessages.size();
	            		int i = 0;
	            		while (i < size)
	            			ps.println((String)logMessages.elementAt(i++));
	            		ps.flush();
	            		ps.close();
	            		info("Saved "+size+" console log lines to "+fileName);
            		} catch (IOException e) {
            			// Reached when the file cannot be opened for writing; the failure is shown
            			// as an error message and nothing is saved.
            			Console.error("Error "+e+" saving file "+fileName);
            		}
            }
	    }});
        
	    return logMenu;
    }


 
}
