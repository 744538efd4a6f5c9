/*
 * Lets the user choose which association an association role is based on, from a combo box listing
 * the associations between the first base classifiers of the role's two ends. The constructor
 * fills the box and preselects the current base. doChanges maps the chosen index back to an
 * association, updates the repository link, the role's name and both end bases, and then notifies
 * observers.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.repository.Repository;

/** 
 *	Dialog for editing AssociationRoles
 *
 */

public class AssociationRoleEditor extends BasicEditor
{

	public AssociationRoleEditor(AssociationRoleController arc)
	{
		super(arc);
		Container mp = new JPanel();
		mp.setLayout(new BoxLayout(mp, BoxLayout.X_AXIS));
		AssociationController base = arc.getBase();
		// Both ends must be AssociationEndRoleControllers whose types are
		// ClassifierRoleControllers; otherwise these casts throw ClassCastException.
		AssociationEndController feBase = ((AssociationEndRoleController)arc.getFromAssociationEnd()).getBase();
		Vector vFrom = ((ClassifierRoleController)arc.getFromAssociationEnd().getType()).getBases();
		Vector vTo = ((ClassifierRoleController)arc.getToAssociationEnd().getType()).getBases();
		// Only the first base of each end's classifier role is searched. If either role has no
		// base, the box offers only the unspecified entry.
		if(vFrom.size() > 0 && vTo.size() > 0)
		{
	 		ClassifierController from = (ClassifierController)vFrom.elementAt(0);
   	   	ClassifierController to = (ClassifierController)vTo.elementAt(0);
   	  	associations = AssociationController.matchingAssociations(from, to);
   	  	// Reverse matches are associations whose ends run the other way round, so their ends are
   	  	// swapped when one is chosen.
   	  	reverseAssociations = AssociationController.matchingAssociations(to, from);
   		}
   		else
		{
			associations = new Vector();
			reverseAssociations = new Vector();
		}
		// Index layout: 0 is the unspecified entry, 1 to n are the forward matches and n+1 to n+m
		// the reverse ones. With two forward and one reverse match, the reverse one is index 3.
		int selected = 0;
		int i = 0;
		associationCB = new JComboBox();
		associationCB.addItem("Unspecified base");
		for(Enumeration e = associations.elements() ; e.hasMoreElements() ;)
		{
			i++;
			AssociationController ac = (AssociationController)e.nextElement();
			associationCB.addItem(NodeRenderer.toString(ac));
			// A forward entry is preselected when it is the current base and its from end is the
			// base of the role's from end.
			if(base == ac && ac.getFromAssociationEnd() == feBase) selected = i;
		}
		for(Enumeration e = reverseAssociations.elements() ; e.hasMoreElements() ;)
		{
			i++;
			AssociationController ac = (AssociationController)e.nextElement();
			associationCB.addItem(NodeRenderer.toString(ac));
			// A reverse entry is preselected when its to end is the base of the role's from end.
			if(base == ac && ac.getToAssociationEnd() == feBase) selected = i;
		}
		// With no match, selected stays 0 and the unspecified entry is shown.
		associationCB.setSelectedIndex(selected);
		mp.add(associationCB);
		getInternalPane().add(mp);
		pack();
	}
	
	/**
	 * super.doChanges() runs first, so the name set below replaces the one taken from the name
	 * editor; observers are told again once the base, name and end bases are set.
	 */
	public void doChanges()
	{
		super.doChanges();
	  	int i = associationCB.getSelectedIndex();
	  	// Index 0 detaches the role: the old base link is removed if there was one, and both end
	  	// bases are cleared.
	  	if(i == 0)
	  	{
	  		AssociationController oldBase = ((AssociationRoleController)controller).getBase();
	  		if(oldBase != null)
	    		Repository.removeAssociation(((AssociationRoleController)controller).base, controller, oldBase);
	    	controller.setName("Unspecified association");
	   	 	((AssociationEndRoleController)((AssociationRoleController)controller).getFromAssociationEnd()).setBase(null);
	    	((AssociationEndRoleController)((AssociationRoleController)controller).getToAssociationEnd()).setBase(null);
	  	}
	  	else if(i > 0 && i <= associations.size())
	  	{
	    	// Forward entry: entries start at 1, so index i maps to element i - 1, and the from
	    	// end maps to from and the to end to to.
	    	AssociationController newBase = (AssociationController)associations.elementAt(i - 1);
	    	Repository.addAssociation(((AssociationRoleController)controller).base, controller, newBase);
	    	controller.setName(newBase.getName());
	    	((AssociationEndRoleController)((AssociationRoleController)controller).getFromAssociationEnd()).setBase(newBase.getFromAssociationEnd());
	    	((AssociationEndRoleController)((AssociationRoleController)controller).getToAssociationEnd()).setBase(newBase.getToAssociationEnd());
	  	}
		else if(i > associations.size() && i <= associations.size() + reverseAssociations.size())
	  	{
	    	// Reverse entry: with two forward matches, index 3 maps to element 3 - 2 - 1 = 0, and
	    	// the base's ends are crossed over.
	    	AssociationController newBase = (AssociationController)reverseAssociations.elementAt(i - associations.size() - 1);
	    	Repository.addAssociation(((AssociationRoleController)controller).base, controller, newBase);
	    	controller.setName(newBase.getName());
	    	((AssociationEndRoleController)((AssociationRoleController)controller).getFromAssociationEnd()).setBase(newBase.getToAssociationEnd());
	    	((AssociationEndRoleController)((AssociationRoleController)controller).getToAssociationEnd()).setBase(newBase.getFromAssociationEnd());
	  	}
		// An index outside all three ranges, such as -1 when nothing is selected, changes nothing
		// here but still notifies observers.
		controller.notifyObservers();
	}

	private Vector associations;
	private Vector reverseAssociations;

	private JComboBox associationCB;
}
