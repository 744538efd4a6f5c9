/*
 * A literal of an enumeration, pointing back to its enumeration through a to-one association whose
 * opposite end is the enumeration's literal collection. setEnumeration replaces that reference and
 * marks the literal changed. getEnumeration casts whatever the association holds to
 * EnumerationController.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class EnumerationLiteralController extends Controller {

    public ClassController getClassId() {
        return ClassList.ENUMERATION_LITERAL;
    }

    public EnumerationLiteralController() {
    }

    public EnumerationController getEnumeration() {
        return(EnumerationController)enumeration.getRhsObject();
    }

    public void setEnumeration(EnumerationController aController) {
        enumeration.setRhsObject(aController);
        // The literal is marked changed only after the new enumeration is stored, so observers see
        // the updated reference.
        setChanged();
    }


    /*
     * Acceptance
     */

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitEnumerationLiteral(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchEnumerationLiteral(this);
    }

    /*
     * Relationships
     */
    public AssociationToOne enumeration =
        new AssociationToOne(this, "umlaut.ui.controllers.EnumerationController","literal");
}
