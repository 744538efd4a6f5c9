/*
 * Represents a diagram as a view element: it owns a collection of view-element controllers through
 * a to-many association and holds the window that draws them. Setting the kind builds the matching
 * diagram window, places it, adds it to the desktop, shows it, and then reports the kind attribute
 * as changed. Text updates for the kind reach setKind through set. destroy disposes the window
 * before the inherited teardown.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.collaborationDiagram.CollaborationDiagram;
import umlaut.ui.diagrams.implementationDiagram.ImplementationDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.diagrams.useCaseDiagram.UseCaseDiagram;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DiagramController extends ViewElement {

    public ClassController getClassId() {
        return ClassList.DIAGRAM;
    }

    public DiagramController() {
    }

    public NewDiagram getDiagram() {
        return(diagram);
    }

    public void destroy() {
        // The window is disposed before the inherited teardown. This requires a diagram to have
        // been set, normally through setKind.
        diagram.dispose();
        super.destroy();
    }

    public void setDiagram(NewDiagram aDiagram) {
        diagram = aDiagram;
    }

    public Vector getComponents() {
        // Returns the association's right-hand objects cast to Vector; elements iterates this same
        // collection.
        return (Vector)component.getRhsObjects();
    }

    public Enumeration elements() {
        return getComponents().elements();
    }

    public synchronized void addElement(ViewElementController aController) {
        component.addRhsObject(aController);
        setChanged();
    }

    public synchronized void removeElement(ViewElementController aController) {
        component.removeRhsObject(aController);
        setChanged();
    }

    public void setKind(DiagramKind aKind) {
        kind=aKind;
        // A window is created only for the six listed kinds. For any other kind the current
        // diagram is kept, and the steps below apply to it.
        if( aKind == DiagramKind.CLASS )
            setDiagram(new ClassDiagram(this));
        else if( aKind == DiagramKind.IMPLEMENTATION )
            setDiagram(new ImplementationDiagram(this));
        else if( aKind == DiagramKind.STATE_CHART )
            setDiagram(new StateChartDiagram(this));
        else if( aKind == DiagramKind.USE_CASE )
            setDiagram(new UseCaseDiagram(this));
        else if( aKind == DiagramKind.COLLABORATION )
            setDiagram(new CollaborationDiagram(this));
        else if( aKind == DiagramKind.SEQUENCE )
            setDiagram(new SequenceDiagram(this));
        // The window is first placed at 150,40 with size 800 by 600; pack then sizes it to its
        // preferred layout, so that size may not remain.
        diagram.setBounds(150,40,800,600);
        diagram.pack();
        Desktop.add(diagram);
        diagram.setVisible(true);
        // The change is reported only after the window is on the desktop and visible, so observers
        // of KIND already find the new diagram.
        setAttributeChanged(AttributeList.KIND);
    }

    public DiagramKind getKind() {
        return kind;
    }

    public boolean set(AttributeController anAttributeId, String aValue) {
        if( anAttributeId == AttributeList.KIND ) {
            // The text is parsed into a DiagramKind, so a KIND update both records the kind and
            // opens a new diagram window.
            setKind(DefaultParser.parseDiagramKind(aValue));
            return true;
        }
        else
            return super.set(anAttributeId, aValue);
    }


    /*
     * Acceptance
     */

    public void visit(NodeVisitor aVisitor) {
        aVisitor.visitDiagram(this);
    }

    public Object dispatch(Dispatcher aDispatcher) {
        return aDispatcher.dispatchDiagram(this);
    }
    /*
     * Components
     */
    public AssociationToMany component =
         new AssociationToMany(this,"umlaut.ui.controllers.ViewElementController","diagram");
    /*
     * Attributes
     */
    protected NewDiagram diagram;
    /**
     * Starts as a fresh DiagramKind with no window; getKind returns it until setKind is called.
     */
    private DiagramKind kind = new DiagramKind();
}
