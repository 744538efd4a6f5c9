/*
 * Shows HTML help pages in a resizable internal frame, with Back, Table of Contents and Index
 * buttons along the bottom. Every page load from the constructor, a clicked link or a button goes
 * through loadURL. loadURL appends the URL to the history vector only if it loaded without an
 * IOException, so the last entry is the page on screen. Back depends on this. Links that target a
 * frame are passed to the HTML document instead and never enter the history.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class HelpPane extends JInternalFrame implements HyperlinkListener {

	/**
	 * setPage runs first, so a URL that throws shows an error dialog and leaves the history
	 * unchanged.
	 */
	private void loadURL(String url) {
		try {
			textPane.setPage(url);
			history.add(url);
		} catch (IOException e){
			JOptionPane.showMessageDialog(HelpPane.this,"Attempted to read a bad url:\n"+ url ,
				"Error", JOptionPane.ERROR_MESSAGE);
		}					
	}
    
    /**
     * Notification of a change relative to a 
     * hyperlink.
     */
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only clicks (ACTIVATED) act; mouse ENTERED and EXITED events over a link are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
	    JEditorPane pane = (JEditorPane) e.getSource();
	        // A frame-targeted link is resolved by the HTMLDocument in place, without calling
	        // loadURL, so Back cannot return to it.
	        if (e instanceof HTMLFrameHyperlinkEvent) {
	            HTMLFrameHyperlinkEvent  evt = (HTMLFrameHyperlinkEvent)e;
	            HTMLDocument doc = (HTMLDocument)pane.getDocument();
	            doc.processHTMLFrameHyperlinkEvent(evt);
	        } else {
	           	// Catching Throwable also covers failures outside the IOException that loadURL
	           	// handles, such as an event whose getURL() is null.
	           	try {
	            	loadURL(e.getURL().toString());
			    } catch (Throwable t) {
	           		JOptionPane.showMessageDialog(HelpPane.this,"Attempted to read a bad url:\n"+ e.getURL() ,
		    			"Error", JOptionPane.ERROR_MESSAGE);
			    }            
	        }
        }
    }


public HelpPane(String title, String url){
	// The JInternalFrame flags make the frame resizable, closable, maximizable and iconifiable.
	super(title,true,true,true,true);
	JPanel panel = new JPanel(new BorderLayout());
	textPane.setEditable(false);
	// The frame is the link listener, so clicks in the pane reach hyperlinkUpdate.
	textPane.addHyperlinkListener(this);
	JScrollPane scrollPane = new JScrollPane(textPane);
	scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	
	Box toolBar = Box.createHorizontalBox();
	// One variable is reused to attach a listener to each button as it is added.
	JButton button = null;
	toolBar.add(button=new JButton("Back"));
	button.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent evt){
			// the last entry is the current page; drop it and reload the one before
			if (history.size() > 1){
				history.removeElementAt(history.size()-1);
				String old = (String) history.lastElement();
				// loadURL appends the page again, so it must be removed here too. For example, [A,
				// B, C] becomes [A], and loading B gives [A, B]. If B fails to load, the history
				// stays [A].
				history.removeElementAt(history.size()-1);
				loadURL(old);
			}
		 }
	});
	toolBar.add(button=new JButton("Table of Contents"));
	button.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent evt){
			// ugURL is read when the button is clicked, so any value assigned to the static field
			// before then is used.
			loadURL(ugURL);
		 }
	});
	toolBar.add(button=new JButton("Index"));
	button.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent evt){
			loadURL(indexURL);
		 }
	});
	toolBar.add(new JLabel("Search"));
	toolBar.add(new JTextField(20));
	panel.add(scrollPane, BorderLayout.CENTER);
	panel.add(toolBar, BorderLayout.SOUTH);
	setContentPane(panel);
	// The start page becomes the only history entry, and Back does nothing until a second page
	// loads.
	loadURL(url);
	this.setSize(700, 500);
	this.setVisible(true);
	
}

	
	/**
	 * Field initializers run before the constructor body, so the pane already exists when the
	 * constructor configures it.
	 */
	private JTextPane textPane = new JTextPane();
	/**
	 * Holds URL strings in visit order; the last element is the current page.
	 */
	private Vector history = new Vector(); // the urls visited
	/**
	 * Static and assignable, so one value is shared by every HelpPane.
	 */
	public static String ugURL = null;
	public final static String indexURL = "http://www.docs.example/help/";
	public final static String OnlineUgURL = "http://www.docs.example/help/UserManual/UserManual.html";
	public final static String reportURL = "http://www.docs.example/help/BugReport/report.html";
}
