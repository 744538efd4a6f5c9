package umlaut.ui.diagrams.implementationDiagram;

import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * DiagramState handling when to draw a Link
 */
public class LinkState extends AssociationState
{
    /**
     *Constructor for the LinkState object
     *@param stateMachine The stateMachine for this state
     *
     */
    public LinkState(ImplementationDiagramStateMachine stateMachine)
    {
        super(stateMachine);
    }

    /**
     * Calls the repository that a new link should be added between the
     * two sources.
     * @param fromController The ViewElementController which the link starts from
     * @param toController The ViewElementController which the link goes to
     */
    protected void newAssociation(ViewElementController fromController,
                                  ViewElementController toController)
    {
        LinkController link;
        LinkEndController fromLinkEnd;
        LinkEndController toLinkEnd;
        NamespaceController linkPackage;

        // The link is created and owned before its ends are attached.
        link = (LinkController)Repository.createModelElement(ClassList.LINK);
        fromLinkEnd = (LinkEndController)Repository.createModelElement(ClassList.LINK_END);
        toLinkEnd = (LinkEndController)Repository.createModelElement(ClassList.LINK_END);
        // Links belong to the diagram's package, not to a collaboration, unlike AssociationRoles.
        linkPackage = stateMachine.getDiagram().getController().getPackage();

        Repository.addAssociation(linkPackage.ownedElement, linkPackage,
                                  link);
        link.setFromLinkEnd(fromLinkEnd);
        link.setToLinkEnd(toLinkEnd);
        // Each link end is tied to an instance model: the from end to the start element and the to
        // end to the end element.
        Repository.addAssociation(fromLinkEnd.instance,
                                  fromLinkEnd,
                                  fromController.getModel());
        Repository.addAssociation(toLinkEnd.instance,
                                  toLinkEnd,
                                  toController.getModel());

        // The link is placed at the position of the last popup event.
        DiagramUtilities.addElement(stateMachine.getDiagram().getController(),
                                    link,
                                    stateMachine.getDiagram().getLastPopupEvent().getX(),
                                    stateMachine.getDiagram().getLastPopupEvent().getY());
    }

    /**
     * Checks if the association is sourced from the correct instance
     *@param from The ViewElementController where the association comes from
     *@return                true if the type is right, otherwise false
     *
     */
    protected boolean hasFromRightType(ViewElementController from)
    {
        // Any InstanceController is accepted, including the objects this diagram creates.
        return (from.getModel() instanceof InstanceController);
    }

    /**
     * Checks if the association is drawn to the correct instance
     *@param to The ViewElementController where the association comes to
     *@return                true if the type is right, otherwise false
     *
     */
    protected boolean hasToRightType(ViewElementController to)
    {
        // Uses the same instance rule as the from check, so links always join two instances.
        return (to.getModel() instanceof InstanceController);
    }

}
