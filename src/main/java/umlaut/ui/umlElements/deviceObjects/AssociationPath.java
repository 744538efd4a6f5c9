/*
 * Draws an association's end decorations on top of the inherited line: a role-name label and a
 * multiplicity label at each end, plus an optional end symbol. The constructor puts the four
 * labels into the inherited composite. update refills their text and rebuilds both end symbols
 * from the association controller whenever a view-element controller reports a change. reSize then
 * places each label beside its end point, on the side given by the line's direction.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

public class AssociationPath extends UmlRelationship {
   public AssociationPath( NewDiagram diagram, ViewElementController controller) {
      super(diagram, controller);
      // Field initializers run as soon as the superclass constructor returns, so fromRolename
      // already exists here, while the other three labels are created just below.
      composite.addElement(fromRolename);
      fromRolename.setForeground(Color.blue);
      toRolename = new StringObject("");
      composite.addElement(toRolename);
      toRolename.setForeground(Color.blue);
      fromMultiplicity = new StringObject("");
      composite.addElement(fromMultiplicity);
      // Multiplicities get a dark purple, so they stand apart from the blue role names.
      fromMultiplicity.setForeground(new Color(80, 0, 80));
      toMultiplicity = new StringObject("");
      composite.addElement(toMultiplicity);
      toMultiplicity.setForeground(new Color(80, 0, 80));
      AssociationController rel = (AssociationController)controller.getModel();
   }

   public void update(Observable observable, Object argument) {
      // A destroy notice goes straight to the superclass and skips the rebuild, because the
      // association may already be gone.
      if (argument instanceof DestroyEvent) {
         super.update(observable, argument);
         return;
      } else if (observable instanceof ViewElementController) {
         // The old drawing is cleared first, because the labels and symbols change size and may be
         // replaced.
         undraw();
         AssociationController rel = (AssociationController)((ViewElementController)observable).getModel();
         AssociationEndController from = rel.getFromAssociationEnd();
         AssociationEndController to = rel.getToAssociationEnd();
         // The role text is the end's name, with " {ordered}" added for ordered ends, so "items"
         // becomes "items {ordered}".
         fromRolename.setLabel(from.getName()+(from.getOrdering() == OrderingKind.ORDERED ? " {ordered}" : ""));
         toRolename.setLabel(to.getName()+(to.getOrdering() == OrderingKind.ORDERED ? " {ordered}" : ""));
         fromMultiplicity.setLabel(from.getMultiplicity().toString());
         toMultiplicity.setLabel(to.getMultiplicity().toString());
         // The previous symbol is taken out of the composite before a new one is chosen, so
         // repeated updates never stack symbols.
         if (fromSymbol != null) {
            composite.removeElement(fromSymbol);
            fromSymbol = null;
         }
         AggregationKind aggregation = from.getAggregation();
         // NONE gives an arrow only on a navigable end, and no symbol otherwise. AGGREGATE gives a
         // hollow white shape and COMPOSITE a filled black one.
         if (aggregation == AggregationKind.NONE) {
            if (from.isNavigable()) {
               composite.addElement(fromSymbol = new ArrowSymbol());
            }
         } else if (aggregation == AggregationKind.AGGREGATE) {
            composite.addElement(fromSymbol = new HollowSymbol());
            fromSymbol.setBackground(Color.white);
         } else if (aggregation == AggregationKind.COMPOSITE) {
            composite.addElement(fromSymbol = new HollowSymbol());
            fromSymbol.setBackground(Color.black);
         }
         // Same rebuild as the from end, applied to the to end.
         if (toSymbol != null) {
            composite.removeElement(toSymbol);
            toSymbol = null;
         }
         aggregation = to.getAggregation();
         if (aggregation == AggregationKind.NONE) {
            if (to.isNavigable()) {
               composite.addElement(toSymbol = new ArrowSymbol());
            }
         } else if (aggregation == AggregationKind.AGGREGATE) {
            composite.addElement(toSymbol = new HollowSymbol());
            toSymbol.setBackground(Color.white);
         } else if (aggregation == AggregationKind.COMPOSITE) {
            composite.addElement(toSymbol = new HollowSymbol());
            toSymbol.setBackground(Color.black);
         }
      }
      // Every non-destroy notice, from any observable, reaches the superclass after the labels and
      // symbols are refreshed.
      super.update(observable, argument);
   }

   public void reSize() {
      // The superclass runs first so that fromPoint and toPoint hold this layout's end points
      // before the offsets below use them.
      super.reSize();
      int dx = toPoint.x-fromPoint.x;
      int dy = toPoint.y-fromPoint.y;
      // Each label is given its preferred size first, because getWidth and getHeight feed the
      // offsets below.
      fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width, fromRolename.getPreferredSize().height);
      toRolename.setAllocatedSize(toRolename.getPreferredSize().width, toRolename.getPreferredSize().height);
      fromMultiplicity.setAllocatedSize(fromMultiplicity.getPreferredSize().width, fromMultiplicity.getPreferredSize().height);
      toMultiplicity.setAllocatedSize(toMultiplicity.getPreferredSize().width, toMultiplicity.getPreferredSize().height);
      // For from (0,0) to (100,50) with a 20x10 role label, dx and dy are positive. The from role
      // name goes to (2,2) and the to role name to (100-22, 50-12) = (78,38), so both sit inside
      // the line's box. A zero difference counts as non-negative.
      int rx = dx < 0 ? -fromRolename.getWidth()-2 : +2;
      int ry = dy < 0 ? -fromRolename.getHeight()-2 : +2;
      int sx = dx < 0 ? +2 : -toRolename.getWidth()-2;
      int sy = dy < 0 ? +2 : -toRolename.getHeight()-2;
      fromRolename.setCoordinates(fromPoint.x+rx, fromPoint.y+ry);
      toRolename.setCoordinates(toPoint.x+sx, toPoint.y+sy);
      // Multiplicities swap the roles of dx and dy, which puts them on the other side of the line
      // from the role names. In the example above, a 10x10 from multiplicity lands at (-12,2) and
      // a 10x10 to multiplicity at (102,62).
      int gx = dy < 0 ? +2 : -fromMultiplicity.getWidth()-2;
      int gy = dx < 0 ? fromMultiplicity.getHeight()+2 : +2;
      int hx = dy < 0 ? -toMultiplicity.getWidth()-2 : +2;
      int hy = dx < 0 ? +2 : toMultiplicity.getHeight()+2;
      fromMultiplicity.setCoordinates(fromPoint.x+gx, fromPoint.y+gy);
      toMultiplicity.setCoordinates(toPoint.x+hx, toPoint.y+hy);
   }

   private StringObject fromRolename = new StringObject("");
   private StringObject toRolename;
   private StringObject fromMultiplicity;
   private StringObject toMultiplicity;
}
