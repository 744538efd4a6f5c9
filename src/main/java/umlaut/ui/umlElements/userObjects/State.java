/*
 * Shows a state node as a rounded, light gray vertical box with a name compartment above a
 * compartment of internal transitions. On each model notification, update takes the
 * StateController from the observed ViewElementController and rebuilds the transition lines from
 * the entry and exit values. It hides that compartment when it ends up empty, then copies the name
 * and stereotype. setEntry, setDo and setExit only keep prefixed text in this object's own fields.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.editors.NodeRenderer;

public class State extends VBox {

  public State() {
    super(false, 0);
		
		nameCompartment = new NameCompartment ();
		
		// compartment for the internal transitions
		internalTransitionCompartment = new StringList (true, 0);
		
		// Added in this order, so the name compartment comes before the transition list.
		addElement(nameCompartment);
		addElement(internalTransitionCompartment);

    setRoundRectangularBorder();
    
    setBackground(Color.lightGray);
    
    setSeparator();
  }
  
  public void setEntry(String newEntry) {
    // An empty argument stores an empty string rather than a bare "entry/". setEntry("init")
    // stores "entry/init", and a null argument throws NullPointerException from length().
    if (newEntry.length() > 0) {
      entryAction = new String("entry/" + newEntry);
    } else {
      entryAction = "";
    }
  }
  
  public void setDo(String newDo) {
    if (newDo.length() > 0) {
      doAction = new String("do/" + newDo);
    } else {
      doAction = "";
    }
  }
  
  public void setExit(String newExit) {
    if (newExit.length() > 0) {
      exitAction = new String("exit/" + newExit);
    } else {
      exitAction = "";
    }
  }

	
  /* MVC */
  public void update (Observable o, Object arg) {

    if (arg instanceof DestroyEvent) return;

    // The cast assumes the observable is a ViewElementController whose model is a StateController;
    // anything else throws ClassCastException.
    StateController model = 
      (StateController) ((ViewElementController)o).getModel();
		
		boolean internalTransitionsAreEmpty = true;
		
		// Cleared first so each update rebuilds the list instead of appending to lines from
		// earlier notifications.
		internalTransitionCompartment.removeAllElements(); 
				
		String buf;
		
		// An entry rendered as "init" becomes the line "entry/init"; an empty rendering adds
		// nothing and leaves the flag true.
		buf = NodeRenderer.toString(model.getEntry());
		if (buf.length() > 0) { 
			internalTransitionCompartment.addElement("entry/"+buf);
			internalTransitionsAreEmpty = false;
		}

		buf = NodeRenderer.toString(model.getExit());
		if (buf.length() > 0) {
			internalTransitionCompartment.addElement("exit/"+buf); 
			internalTransitionsAreEmpty = false;
		}

		if (internalTransitionsAreEmpty) {
		  internalTransitionCompartment.setInvisible();  
		} else {
		  internalTransitionCompartment.setVisible();
		} 
		
		nameCompartment.setName(model.getName());
		nameCompartment.setStereotype(NodeRenderer.toString(model.getStereotype()));

  }
	
  private NameCompartment nameCompartment;
	
	private StringList internalTransitionCompartment;
	

  /* attributes */
  private String entryAction;
  private String doAction;
  private String exitAction;
}
