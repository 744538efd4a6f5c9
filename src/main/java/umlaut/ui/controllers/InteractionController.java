/*
 * An interaction within a collaboration. It keeps its context collaboration in a to-one
 * association and its messages in a to-many one, each with the opposite end named interaction.
 * Only read accessors are given; the associations are changed through the public fields.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class InteractionController extends Controller {

    public ClassController getClassId() {
        return ClassList.INTERACTION;
    }

    public InteractionController() {
    }

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitInteraction(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchInteraction(this);
    }

    public CollaborationController getCollaboration() {
        // The collaboration is the context end, cast to CollaborationController.
        return (CollaborationController)context.getRhsObject();
    }

    public Vector getMessages() {
        return (Vector)message.getRhsObjects();
    }

    /*
     * Relationships
     */
    public AssociationToOne context =
        new AssociationToOne(this, "umlaut.ui.controllers.CollaborationController","interaction");
    public AssociationToMany message =
        new AssociationToMany(this,"umlaut.ui.controllers.MessageController","interaction");
}
