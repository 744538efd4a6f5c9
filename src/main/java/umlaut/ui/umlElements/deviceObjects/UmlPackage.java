/*
 * Shows a package as a name tab over a white canvas of nested views, and lets the user add content
 * through popup items or by dropping a model element onto it. Each create action makes a model
 * element and gives it to this package through DropAction.drop or setPackage. It then places the
 * element's view at the popup and stores this package's external id as the view's parent property.
 * The Package and Class actions and a successful drop also put the view on the canvas through
 * addElement. setSelected recolours both line borders together.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.DropAction;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByTypeComboBox;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class UmlPackage extends UmlCompositeElement implements DropTargetListener {

    /**
     * Tab label built from the model; it is added first, so it sits above the canvas.
     */
    private UName name;

    public UmlPackage(NewDiagram dia, ViewElementController c) {
        super(dia,c);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(true);
        name = new UName(getModel());
        name.setAlignmentX(Component.LEFT_ALIGNMENT);
        name.setBorder(BorderFactory.createLineBorder(Color.blue));
        itemsPanel.setBorder(BorderFactory.createLineBorder(Color.blue));
        itemsPanel.setOpaque(true);
        itemsPanel.setBackground(Color.white);
        // No layout manager: nested views keep the bounds they are given.
        itemsPanel.setLayout(null);
        add(name);
        add(itemsPanel);
        ((PackageController)c.getModel()).ownedElement.addListDataListener(new EventListener());
   }

    public boolean isNewInterface() {
        return true;
    }

    private class EventListener implements ListDataListener {
        public void contentsChanged(ListDataEvent ev) {
        }

        public void intervalAdded(ListDataEvent ev) {
            for (int i = ev.getIndex0(); i <= ev.getIndex1(); i++) {
            }
        }

        public void intervalRemoved(ListDataEvent ev) {
        }
    }



    /**
     * Replaces both line borders, since a line border's colour has no setter, and passes the
     * selection on to the name label.
     */
    public void setSelected(boolean b) {
        Color c = b ? Color.red : Color.blue;
        name.setBorder(BorderFactory.createLineBorder(c));
        name.setSelected(b);
        itemsPanel.setBorder(BorderFactory.createLineBorder(c));
    }

    // PopupMenu
    public JPopupMenu getPopupMenu(){
        // Appends six items after the superclass entries.
        JPopupMenu popup = super.getPopupMenu();
        JMenuItem addPackage = new JMenuItem("Add Package");
        popup.add(addPackage);
        addPackage.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        PackageController newmodel = (PackageController)
                             Repository.createModelElement(ClassList.PACKAGE);
                        // The new package becomes part of this package through the same DropAction
                        // used for dropped elements.
                        DropAction.drop(newmodel, controller);
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                     // add the view of the newly created element to this package's items panel
                     UmlPackage.this.addElement(newmodel.getPresentation(diagram).getViewElement());

                     // set the parent property of the newly created element
                     newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());

                    }
        });

        // The Node and Component items assign ownership directly with setPackage instead of
        // DropAction.
        JMenuItem addNode = new JMenuItem("Add Node");
        popup.add(addNode);
        addNode.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        NodeController newmodel = (NodeController)
                             Repository.createModelElement(ClassList.NODE);
                        // set the package property of the new element to the current package
                        newmodel.setPackage((PackageController) controller);
                        // Tells the package's observers about the change made by setPackage,
                        // before any view is placed.
                        newmodel.getPackage().notifyObservers();
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                        // set the parent property of the newly created element
                        newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });

        JMenuItem addComponent = new JMenuItem("Add Component");
        popup.add(addComponent);
        addComponent.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        ComponentController newmodel = (ComponentController)
                             Repository.createModelElement(ClassList.COMPONENT);
                        // set the package property of the new element to the current package
                        newmodel.setPackage((PackageController) controller);
                        newmodel.getPackage().notifyObservers();
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                        // set the parent property of the newly created element
                        newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });

        // Add Class follows the Add Package steps with ClassList.CLASS.
        JMenuItem addClass = new JMenuItem("Add Class");
        popup.add(addClass);
        addClass.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        DiagramController diagram = getDiagramController();
                        ClassController newmodel = (ClassController)
                             Repository.createModelElement(ClassList.CLASS);
                        DropAction.drop(newmodel, controller);
                        addElementAtPopup(diagram, newmodel, itemsPanel);
                     // add the view of the newly created element to this package's items panel
                     UmlPackage.this.addElement(newmodel.getPresentation(diagram).getViewElement());

                     // set the parent property of the newly created element
                     newmodel.getPresentation(diagram).setProperty("parent",
                          controller.getPresentation(diagram).getExternalId());
                    }
        });

        // Ownership goes through DropAction.drop, as for classes; the view is then placed at the
        // popup and tagged with its parent.
        JMenuItem addEnumeration = new JMenuItem("Add Enumeration Type");
        popup.add(addEnumeration);
        addEnumeration.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent e) {
                            DiagramController diagram = getDiagramController();
                            EnumerationController newmodel = (EnumerationController)
                                Repository.createModelElement(ClassList.ENUMERATION);
                            DropAction.drop(newmodel, controller);
                            addElementAtPopup(diagram, newmodel, itemsPanel);
                            // set the parent property of the newly created element
                            newmodel.getPresentation(diagram).setProperty("parent",
                                      controller.getPresentation(diagram).getExternalId());
                        }
        });

        // Asks the user to choose from a combo box built for ClassList.INTERFACE, then disposes of
        // the selector.
        JMenuItem implementInterface = new JMenuItem("implement Interface");
        popup.add(implementInterface);
        implementInterface.addActionListener(new ActionListener(){
                   public void actionPerformed(ActionEvent e) {
                       DiagramController diagram = getDiagramController();
                       JPanel panel = new JPanel();
                       panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
                       panel.add(new JLabel("Select an Interface", SwingConstants.LEFT));
                       JComboBox selector = new ElementSelectorByTypeComboBox(ClassList.INTERFACE);
                       panel.add(selector);
                       // showConfirmDialog is modal, so the lines below run only once the dialog
                       // is closed.
                       JOptionPane.showConfirmDialog(diagram.getDiagram(), panel);
                       ((ElementSelectorByTypeComboBox) selector).dispose();
                       selector.getSelectedItem();
                    }
        });

        return popup;
    }

    public void dragEnter(DropTargetDragEvent e) {
    }

    public void drop(Controller c){
    }

    /**
     * Accepts only transfers whose first flavour's representation class is Controller or a
     * subtype. It refuses view elements and model elements that already have a view on this
     * diagram. Otherwise it moves the element into this package, adds it to the diagram at the
     * drop point and puts its view on the canvas; dropComplete reports true only on that last
     * path.
     */
    public void drop(DropTargetDropEvent e) {
        DataFlavor[] flavor = e.getCurrentDataFlavors();
        // With no flavours there is nothing to read, so the drop is rejected in the else branch
        // below.
        if (flavor.length > 0) {
            try {
            // Only the first flavour is checked, so a transfer that lists a Controller flavour
            // second is rejected.
            Class dataclass = flavor[0].getRepresentationClass();
            // Class.forName looks the type up by name and may throw ClassNotFoundException,
            // handled below.
            if (Class.forName("umlaut.ui.controllers.Controller").isAssignableFrom(dataclass)) {
                // The data may be read only once the drop is accepted.
                e.acceptDrop(DnDConstants.ACTION_LINK);
                Controller c = (Controller) e.getTransferable().getTransferData(flavor[0]);
                // A dropped view element is refused; the drop was already accepted, so it is ended
                // with a failure report.
                if (c instanceof ViewElement) {
                    e.dropComplete(false);
                }
                else if (c.getPresentation(getController().getDiagram()) != null) {
                    System.out.println("Sorry, but only one view per diagram of this model element is allowed for now.");
                    e.dropComplete(false);
                }
                else
                {
                    // Drop point in the drop target component's coordinates, used below as the
                    // element's x and y.
                    Point p = e.getLocation();
                    System.out.println("Dropping: " + c.getName());
                    PackageController parentmodel =(PackageController)getController().getModel();
                    // Get the current diagram
                    DiagramController currentdiagram = getDiagramController();
                    // Let the drop action do the changes to the Repository
                    DropAction.drop(c, parentmodel);
                    // Add the dropped element to the current diagram
                    DiagramUtilities.addElement(getController().getDiagram(), c, p.x, p.y);
                    // Paint the element inside this package
                    addElement(c.getPresentation(currentdiagram).getViewElement());

                    // Reported as successful only after the repository, the diagram and the canvas
                    // have all been updated.
                    e.dropComplete(true);
                }
            }
            else{
                // The representation class is not a Controller, so the drop is rejected and
                // reported as failed.
                e.rejectDrop();
                e.dropComplete(false);
            }

            }
            catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            }
            catch (IOException ioe) {
                // The transfer data could not be read after the drop was accepted, so the drop is
                // ended as failed.
                ioe.printStackTrace();
                e.dropComplete(false);
            }
            catch (UnsupportedFlavorException ufe) {
                // The flavour offered is not available from the transferable, so the drop is ended
                // as failed.
                ufe.printStackTrace();
                e.dropComplete(false);
            }
        }
        else {
            System.out.println("There is no supported DataFlavor for this d&d operation.");
            e.rejectDrop();
            e.dropComplete(false);
        }
    }

    public void dragOver(DropTargetDragEvent e) {
    }

    public void dropActionChanged(DropTargetDragEvent e) {
    }

    public void dragExit(DropTargetEvent e) {
    }

    /**
     * Canvas for nested views; it is initialised before the constructor body uses it.
     */
    private JPanel itemsPanel = new DeviceCanvas();

    /**
     * Adds a view to the canvas, not to the package panel, so it appears inside the white area at
     * its own bounds.
     */
    public void addElement(UmlElement e) {
        itemsPanel.add(e);
    }


}
