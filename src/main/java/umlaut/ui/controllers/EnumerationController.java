/*
 * Holds an enumeration data type and its literals in a to-many association whose opposite end in
 * each literal is named enumeration. addLiteral adds one literal and marks the controller changed.
 * Visitors and dispatchers reach it through their enumeration callbacks.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class EnumerationController extends DataTypeController {

    public ClassController getClassId() {
        return ClassList.ENUMERATION;
    }

    public EnumerationController() {
    }

    public Vector getLiterals() {
        return (Vector)literal.getRhsObjects();
    }

    public synchronized void addLiteral(EnumerationLiteralController aController) {
        // The controller is marked changed after the association is updated, so a later
        // notification reflects the new literal.
        literal.addRhsObject(aController);
        setChanged();
    }

    /*
     * Acceptance
     */

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitEnumeration(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchEnumeration(this);
    }
    /*
     * Components
     */
    public AssociationToMany literal =
         new AssociationToMany(this,"umlaut.ui.controllers.EnumerationLiteralController","enumeration");
}
