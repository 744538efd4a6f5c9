/*
 * Lets the user choose which association a link instantiates, using one combo box, and writes that
 * choice back to the link. The constructor lists the associations that match the first classifier
 * of each link end, in both directions, after an "Unspecified association" entry at index 0. It
 * also preselects the link's current association. doChanges maps the chosen index back into the
 * same two Vectors, so they must keep the order they had when the box was filled.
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
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.repository.Repository;

public class LinkEditor extends BasicEditor
{
	/**
	 * associations run from the from end's class to the to end's class, and reverseAssociations
	 * run the other way. Both are set to new empty Vectors when either instance has no classifier.
	 */
	private Vector associations, reverseAssociations;
	private JComboBox associationCB;
	
	public LinkEditor(LinkController model)
	{
		super(model);
		// editor panel
		JPanel eastPanel = new JPanel();
		eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.X_AXIS));
		AssociationController currentAssociation = ((LinkController)controller).getAssociation();
		// get the association ends corresponding to the association end the link 
		// is directly connected to
		AssociationEndController assocEnd = 
			((LinkController)controller).getFromLinkEnd().getAssociationEnd();

		// get the classes for the link ends or empty vectors if there is none
		Vector fromClassifiers = 
			((LinkController)controller).getFromLinkEnd().getInstance().getClassifiers();
		Vector toClassifiers = 
			((LinkController)controller).getToLinkEnd().getInstance().getClassifiers();
			
		// update associations concerned
		if (fromClassifiers.size() > 0 && toClassifiers.size() > 0)
		{
			// Only the first classifier of each instance is used for matching.
			ClassifierController fromClass = (ClassifierController)fromClassifiers.elementAt(0);
			ClassifierController toClass = (ClassifierController)toClassifiers.elementAt(0);
		
			this.associations = 
				AssociationController.matchingAssociations(fromClass, toClass);
			this.reverseAssociations = 
				AssociationController.matchingAssociations(toClass, fromClass);
		}
		else
		{
			this.associations = new Vector();
			this.reverseAssociations = new Vector();
		}
		
		// from matching associations, find the one in the current model
		int selectedIndex = 0, itemCount = 0;
		Enumeration e;
		
		associationCB = new JComboBox();
		associationCB.addItem("Unspecified association");
			
		for (e = this.associations.elements() ; e.hasMoreElements() ;)
		{
			itemCount++;
			AssociationController assoc = (AssociationController)e.nextElement();
			associationCB.addItem(NodeRenderer.toString(assoc));
			// select association if necessary
			if (assoc == currentAssociation && assoc.getFromAssociationEnd() == assocEnd)
				selectedIndex = itemCount;
		}
		for (e = reverseAssociations.elements() ; e.hasMoreElements() ;)
		{
			itemCount++;
			AssociationController assoc = (AssociationController)e.nextElement();
			associationCB.addItem(NodeRenderer.toString(assoc));
			// select association if necessary
			if (assoc == currentAssociation && assoc.getToAssociationEnd() == assocEnd)
				selectedIndex = itemCount;
		}
		associationCB.setSelectedIndex(selectedIndex);
		eastPanel.add(associationCB);
		
		// pack up
		getInternalPane().add(eastPanel);
		pack();
	}

	public void doChanges()
	{
		super.doChanges();
		
        int selectedIndex = associationCB.getSelectedIndex();
        // Index 0 detaches the link: it drops the repository association if there is one, clears
        // both link ends, notifies observers and returns early.
        if (selectedIndex == 0)
        {
        	// unspecified
        	AssociationController oldAssociation = 
        		((LinkController)controller).getAssociation();
        
        	if (oldAssociation != null)
           		Repository.removeAssociation(
        			((LinkController)controller).association, controller, oldAssociation
        		);
        	
        	controller.setName("Unspecified association");
            ((LinkController)controller).getFromLinkEnd().setAssociationEnd(null);
            ((LinkController)controller).getToLinkEnd().setAssociationEnd(null);
            controller.notifyObservers();
              
            return;
        }
        else if (selectedIndex > 0 && selectedIndex <= associations.size())
        {
			// get chosen association
			AssociationController assoc = 
				(AssociationController)associations.elementAt(selectedIndex - 1);
			
				Repository.addAssociation(
					((LinkController)controller).association, controller, assoc
				);
				controller.setName(assoc.getName());
        	((LinkController)controller).getFromLinkEnd().setAssociationEnd(assoc.getFromAssociationEnd());
        	((LinkController)controller).getToLinkEnd().setAssociationEnd(assoc.getToAssociationEnd());
		}
		else if (selectedIndex > associations.size() && 
				 selectedIndex <= associations.size() + reverseAssociations.size()
		)
		{
			// get chosen association
			AssociationController assoc =
				(AssociationController)reverseAssociations.
				elementAt(selectedIndex - associations.size() - 1);
			
				Repository.addAssociation(
					((LinkController)controller).association, controller, assoc
				);
				controller.setName(assoc.getName());
		    ((LinkController)controller).getFromLinkEnd().setAssociationEnd(assoc.getToAssociationEnd());
		    ((LinkController)controller).getToLinkEnd().setAssociationEnd(assoc.getFromAssociationEnd());
		}
		// Observers are told again once the association, name and link ends are set.
		controller.notifyObservers();
	}
}
