/*
 * A guard condition for a transition, holding a boolean expression that can be replaced directly
 * or from text. The transition end is a to-one association whose opposite end is guard.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class GuardController extends Controller {

    public ClassController getClassId() {
        return ClassList.GUARD;
    }

    public GuardController() {
        // A default expression is created so getExpression has a value before any set.
        expression = new BooleanExpression();
    }

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitGuard(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchGuard(this);
    }

    public BooleanExpression getExpression() {
        return expression;
    }

    public void setExpression(BooleanExpression anExpression) {
        expression = anExpression;
        setAttributeChanged(AttributeList.EXPRESSION);
    }

    public boolean set(AttributeController anAttributeId, String aValue) {
        if( anAttributeId == AttributeList.EXPRESSION ) {
            // The text is wrapped in a new BooleanExpression that replaces the old one, and the
            // change to EXPRESSION is reported.
            setExpression(new BooleanExpression(aValue));
            return true;
        }
        else
            return super.set(anAttributeId, aValue);
    }

    /*
     * Relationships
     */
    public AssociationToOne transition =
            new AssociationToOne(this, "umlaut.ui.controllers.TransitionController","guard");
    /*
     * Attributes
     */
    private BooleanExpression expression;
}
