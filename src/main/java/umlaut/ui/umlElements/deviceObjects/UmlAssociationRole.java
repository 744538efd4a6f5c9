/*
 * Draws an association role line with a role-name label near each end and an end symbol chosen
 * from each base association end. The two labels are added to the shared composite once, in the
 * constructor, so update only changes their text. update then removes the old end symbols and adds
 * new ones before passing control to the superclass. reSize places each label beside its end point
 * according to the direction of the line.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

public class UmlAssociationRole extends UmlRelationship {

    private StringObject fromRolename = new StringObject("");
    private StringObject toRolename;

    /**
     * Create a new association role.
     */
    public UmlAssociationRole(NewDiagram diagram, ViewElementController controller) {
        super(diagram,controller);

        fromRolename.setForeground(Color.blue);
        composite.addElement(fromRolename);
        toRolename = new StringObject("");
        toRolename.setForeground(Color.blue);
        composite.addElement(toRolename);

        // The first update fills in the labels and symbols from the controller.
        update(controller,null);
    }

    public void update(Observable observable, Object arg) {
        // Destroy events, and updates from anything that is not a ViewElementController, go
        // straight to the superclass without rebuilding the labels or symbols.
        if (arg instanceof DestroyEvent) {
            super.update(observable,arg);
            return;
        }
        if (!(observable instanceof ViewElementController)) {
            super.update(observable,arg);
            return;
        }
        // The current drawing is erased before the composite's elements change.
        undraw();
        AssociationRoleController model =
            (AssociationRoleController) ((ViewElementController) observable).getModel();
        // Both ends of the role are cast to AssociationEndRoleController. getBase gives the
        // association end whose name, ordering, aggregation and navigability are displayed.
        AssociationEndController fromEnd =
            ((AssociationEndRoleController) model.getFromAssociationEnd()).getBase();
        AssociationEndController toEnd =
            ((AssociationEndRoleController) model.getToAssociationEnd()).getBase();
        // If either base end is missing, nothing is shown at either end: both labels are emptied
        // and both symbols are removed.
        if (fromEnd == null || toEnd == null) {
            fromRolename.setLabel("");
            toRolename.setLabel("");
            if (fromSymbol != null) {
                composite.removeElement(fromSymbol);
                fromSymbol = null;
            }
            if (toSymbol != null) {
                composite.removeElement(toSymbol);
                toSymbol = null;
            }
        } else {
            // Each label is the end's name, with " {ordered}" appended when the ordering is
            // ORDERED, e.g. "items {ordered}".
            fromRolename.setLabel(fromEnd.getName()+
                                  (fromEnd.getOrdering() == OrderingKind.ORDERED? " {ordered}" : ""));
            toRolename.setLabel(toEnd.getName()+
                                (toEnd.getOrdering() == OrderingKind.ORDERED? " {ordered}" : ""));
            // The previous symbol is removed first, so repeated updates do not stack symbols in
            // the composite.
            if (fromSymbol != null) {
                composite.removeElement(fromSymbol);
                fromSymbol = null;
            }
            AggregationKind aggregation = fromEnd.getAggregation();
            // A NONE end gets an arrow only when it is navigable, and otherwise no symbol.
            // AGGREGATE gives a hollow symbol with white fill, and COMPOSITE gives the same symbol
            // with black fill. Any other kind gets no symbol.
            if (aggregation == AggregationKind.NONE) {
                if (fromEnd.isNavigable()) {
                    fromSymbol = new ArrowSymbol();
                    composite.addElement(fromSymbol);
                }
            } else if (aggregation == AggregationKind.AGGREGATE) {
                fromSymbol = new HollowSymbol();
                fromSymbol.setBackground(Color.white);
                composite.addElement(fromSymbol);
            } else if (aggregation == AggregationKind.COMPOSITE) {
                fromSymbol = new HollowSymbol();
                fromSymbol.setBackground(Color.black);
                composite.addElement(fromSymbol);
            }
            if (toSymbol != null) {
                composite.removeElement(toSymbol);
                toSymbol = null;
            }
            // The to end follows the same rules as the from end.
            aggregation = toEnd.getAggregation();
            if (aggregation == AggregationKind.NONE) {
                if (toEnd.isNavigable()) {
                    toSymbol = new ArrowSymbol();
                    composite.addElement(toSymbol);
                }
            } else if (aggregation == AggregationKind.AGGREGATE) {
                toSymbol = new HollowSymbol();
                toSymbol.setBackground(Color.white);
                composite.addElement(toSymbol);
            } else if (aggregation == AggregationKind.COMPOSITE) {
                toSymbol = new HollowSymbol();
                toSymbol.setBackground(Color.black);
                composite.addElement(toSymbol);
            }
        }

        // The superclass update runs last, so it sees the new labels and symbols.
        super.update(observable,arg);
    }

    public void reSize() {
        super.reSize();

        // Each label is sized to its preferred size, so the widths and heights used below match
        // its current text.
        fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width,
                                      fromRolename.getPreferredSize().height);
        toRolename.setAllocatedSize(toRolename.getPreferredSize().width,
                                    toRolename.getPreferredSize().height);

        // Each label sits 2 pixels off its point, on the side facing the other end. For example,
        // with from (0,0), to (100,50) and labels 40 wide and 12 high, the from label goes to
        // (2,2) and the to label to (58,36).
        int fromXShift = 2;
        if (toPoint.x - fromPoint.x < 0)
            fromXShift = -fromRolename.getWidth() - 2;

        int fromYShift = 2;
        if (toPoint.y - fromPoint.y < 0)
            fromYShift = -fromRolename.getHeight() - 2;

        // the target rolename goes on the opposite side of its end point
        int toXShift = -toRolename.getWidth() - 2;
        if (toPoint.x - fromPoint.x < 0)
            toXShift = 2;

        int toYShift = -toRolename.getHeight() - 2;
        if (toPoint.y - fromPoint.y < 0)
            toYShift = 2;

        fromRolename.setCoordinates(fromPoint.x+fromXShift,
                                    fromPoint.y+fromYShift);
        toRolename.setCoordinates(toPoint.x+toXShift,
                                  toPoint.y+toYShift);
    }
}
