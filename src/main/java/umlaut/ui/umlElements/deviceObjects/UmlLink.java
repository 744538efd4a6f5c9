/*
 * Draws a link between two objects as a relationship figure, with a blue role name near each end
 * and an end symbol chosen from the association end behind each link end. Each controller update
 * relabels both role names (appending " {ordered}" for ordered ends) and rebuilds both end
 * symbols, then passes the update on to the superclass; a DestroyEvent goes straight to the
 * superclass. reSize places each role name next to its end point, offset toward the other end of
 * the line.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The two role-name labels are added to the inherited composite once, in the constructor; after
 * that only their text and position change.
 */
public class UmlLink extends UmlRelationship {

    private StringObject fromRolename;

    private StringObject toRolename;

    public UmlLink(NewDiagram diagram, ViewElementController controller) {
        super(diagram, controller);

        // From Rolename
        fromRolename = new StringObject("");
        fromRolename.setForeground(Color.blue);
        composite.addElement(fromRolename);

        // To Rolename
        toRolename = new StringObject("");
        toRolename.setForeground(Color.blue);
        composite.addElement(toRolename);

	    LinkController link = (LinkController)controller.getModel();

        // Runs the update path once, so the labels and symbols match the association ends as soon
        // as the figure exists.
        this.update(controller, null);
    }

    public void update(Observable o, Object arg) {
        // A DestroyEvent skips the relabelling and goes only to the superclass.
        if(arg instanceof DestroyEvent)
	    super.update(o, arg);
	else {
	    if(o instanceof ViewElementController) {
		undraw();

		LinkController linkModel = (LinkController)
		    ((ViewElementController)o).getModel();

		AssociationEndController fromAssociationEnd =
		    linkModel.getFromLinkEnd().getAssociationEnd();

		AssociationEndController toAssociationEnd =
		    linkModel.getToLinkEnd().getAssociationEnd();

		// If either link end has no association end, both role names are blanked and both symbols
		// are removed, even when the other end has an association end.
		if(fromAssociationEnd == null || toAssociationEnd == null) {
		    // No association ends: clear role names and symbols
		    fromRolename.setLabel("");
		    toRolename.setLabel("");
		    if(fromSymbol != null) {
			composite.removeElement(fromSymbol);
			fromSymbol = null;
		    }
		    if(toSymbol != null) {
			composite.removeElement(toSymbol);
			toSymbol = null;
		    }
		} else {
		    // Example: an end named "items" with ORDERED ordering shows "items {ordered}"; any
		    // other ordering shows just "items".
		    fromRolename.setLabel(fromAssociationEnd.getName() +
					  (fromAssociationEnd.getOrdering() ==
					   OrderingKind.ORDERED ?
					   " {ordered}" : ""));
		    toRolename.setLabel(toAssociationEnd.getName() +
					(toAssociationEnd.getOrdering() ==
					 OrderingKind.ORDERED ?
					 " {ordered}" : ""));

		    // Change the symbol depending on AssociationEnd properties
		    if(fromSymbol != null) {
			composite.removeElement(fromSymbol);
			fromSymbol = null;
		    }
		    // The old symbol was removed first, so this end never holds more than one. NONE gives
		    // an arrow only when the end is navigable, AGGREGATE gives a white-filled hollow
		    // symbol, COMPOSITE gives a black-filled one, and any other kind leaves no symbol.
		    AggregationKind fromAggregation =
			fromAssociationEnd.getAggregation();
		    if(fromAggregation == AggregationKind.NONE) {
			if(fromAssociationEnd.isNavigable()) {
			    fromSymbol = new ArrowSymbol();
			    composite.addElement(fromSymbol);
			}
		    } else if(fromAggregation == AggregationKind.AGGREGATE) {
			fromSymbol = new HollowSymbol();
			fromSymbol.setBackground(Color.white);
			composite.addElement(fromSymbol);
		    } else if(fromAggregation == AggregationKind.COMPOSITE) {
			fromSymbol = new HollowSymbol();
			fromSymbol.setBackground(Color.black);
			composite.addElement(fromSymbol);
		    }

		    // The to end follows the same rules as the from end.
		    if(toSymbol != null) {
			composite.removeElement(toSymbol);
			toSymbol = null;
		    }
		    AggregationKind toAggregation =
			toAssociationEnd.getAggregation();
		    if(toAggregation == AggregationKind.NONE) {
			if(toAssociationEnd.isNavigable()) {
			    toSymbol = new ArrowSymbol();
			    composite.addElement(toSymbol);
			}
		    } else if(toAggregation == AggregationKind.AGGREGATE) {
			toSymbol = new HollowSymbol();
			toSymbol.setBackground(Color.white);
			composite.addElement(toSymbol);
		    } else if(toAggregation == AggregationKind.COMPOSITE) {
			toSymbol = new HollowSymbol();
			toSymbol.setBackground(Color.black);
			composite.addElement(toSymbol);
		    }
		}
	    }

	    // Also runs for updates that do not come from a ViewElementController; those leave labels
	    // and symbols unchanged.
	    super.update(o, arg);
	}
    }

    /** Update the geometry of the link */
    public void reSize() {
	// The role names are placed after the superclass pass, using fromPoint and toPoint as they are
	// at that moment.
	super.reSize();

        int xWhole = toPoint.x - fromPoint.x;
        int yWhole = toPoint.y - fromPoint.y;

        // Each label gets its preferred size before the offsets below read its width and height.
        fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width,
				      fromRolename.getPreferredSize().height);

        toRolename.setAllocatedSize(toRolename.getPreferredSize().width,
				    toRolename.getPreferredSize().height);

	// Each label sits 2 pixels off its end point, on the side facing the other end. Example: from
	// (0,0), to (100,50), labels 30x10: from label at (2,2), to label at (100-32, 50-12) =
	// (68,38).
	int xFromRolename = (xWhole < 0) ? -fromRolename.getWidth() - 2 : 2;
	int yFromRolename = (yWhole < 0) ? -fromRolename.getHeight() - 2 : 2;

	int xToRolename = (xWhole < 0) ? 2 : -toRolename.getWidth() - 2;
	int yToRolename = (yWhole < 0) ? 2 : -toRolename.getHeight() - 2;

	fromRolename.setCoordinates(fromPoint.x + xFromRolename,
                                    fromPoint.y + yFromRolename);

	toRolename.setCoordinates(toPoint.x + xToRolename,
				  toPoint.y + yToRolename);
    }
}
