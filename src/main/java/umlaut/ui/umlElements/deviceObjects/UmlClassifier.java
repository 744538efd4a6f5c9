/*
 * Classifier box built as a vertical stack: a keyword line, the name, then optional attribute and
 * operation sections, each preceded by a separator. Which sections exist is decided once, in the
 * constructor, through isAttributeVisibility and isOperationVisibility, which subclasses may
 * override. The later setters only show or hide sections that were already built. Selection
 * recolours the border, separators and sections red or blue, keeping the border's thickness. The
 * popup menu extends the superclass menu with realization and interface entries.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.LineBorder;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;

/**
 * Swing component for a UML classifier.
 */
public class UmlClassifier extends UmlElement {


    /**
     * These flags are read by the constructor to decide which sections to build.
     */
    private boolean showAttributes = true;
    private boolean showOperations = true;

    /**
     * A section's fields stay null when that section is not built.
     */
    private UTextField keyword;
    private UName name;
    private JSeparator separator1;
    private UAttributes attributes;
    private JSeparator separator2;
    private UOperations operations;

    /**
     * Create a UmlClassifier.
     */
    public UmlClassifier(NewDiagram frame, ViewElementController controller) {
        super(frame, controller);

        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        setOpaque(true);
        // The border must stay a LineBorder, because setSelected reads its thickness back from it.
        setBorder(BorderFactory.createLineBorder(Color.blue));

        // set keyword
        keyword = new UTextField();
        // The keyword depends on the model's type; an empty keyword hides its label.
        setKeyword(getModel());
        add(keyword);

        // set name
        name = new UName(getModel());
        add(name);
        name.setAlignmentX(LEFT_ALIGNMENT);

        // set attributes
        if (isAttributeVisibility()) {
            separator1 = new JSeparator();
            add(separator1);
            // The model must be a ClassifierController for the sections to be built.
            attributes = new UAttributes((ClassifierController) getModel());
            add(attributes);
            attributes.setAlignmentX(LEFT_ALIGNMENT);
        }

        // set operations
        if (isOperationVisibility()) {
            separator2 = new JSeparator();
            add(separator2);
            operations = new UOperations((ClassifierController) getModel());
            add(operations);
            operations.setAlignmentX(LEFT_ALIGNMENT);
        }

    }

    public boolean isNewInterface() {
        return true;
    }

    public void setAttributeVisibility(boolean newState) {
        showAttributes = newState;
        // The section built by the constructor is shown or hidden.
        if (attributes != null) {
            separator1.setVisible(newState);
            attributes.setVisible(newState);
        }
    }

    public void setOperationVisibility(boolean newState) {
        showOperations = newState;
        if (operations != null) {
            separator2.setVisible(newState);
            operations.setVisible(newState);
        }
    }
    
    /**
     * Subclasses override these two checks; UmlClassifierRole, for example, returns false for
     * both.
     */
    protected boolean isAttributeVisibility() {
        return showAttributes;
    }

    protected boolean isOperationVisibility() {
        return showOperations;
    }



    public JPopupMenu getPopupMenu() {

        JPopupMenu pop = super.getPopupMenu();

        JMenuItem item;
        item = new JMenuItem("New realization");
        pop.add(item);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {}
        });

        item = new JMenuItem("implements Interface");
        pop.add(item);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DiagramController diagram = getDiagramController();
                // The user picks an interface from the diagram; the result is null when nothing is
                // chosen.
                Object selected = ElementSelectorByType.select(diagram.getDiagram(),
                    ClassList.INTERFACE);
                if (selected != null) {
                    // The chosen interface is placed where this figure was right-clicked.
                    addElementAtPopup(diagram, (Controller) selected, getCanvas());
                }
            }
        });

        return pop;
    }

    public void setState(int newState) {
        // The figure counts as selected when the new state equals the inherited selected value.
        setSelected(newState==selected);
    }

    public void setSelected(boolean newState) {
        Color c = newState? Color.red : Color.blue;
        // The thickness is kept while the colour changes, so an active class's 2-pixel border
        // stays 2 pixels.
        setBorder(BorderFactory.createLineBorder(c,((LineBorder) getBorder()).getThickness()));
        name.setSelected(newState);
        // Sections that are not visible are skipped.
        if (isAttributeVisibility()) {
            separator1.setForeground(c);
            attributes.setSelected(newState);
        }
        if (isOperationVisibility()) {
            separator2.setForeground(c);
            operations.setSelected(newState);
        }
    }

    public void setBackground(Color c) {
        // The child fields are null until the constructor has built them, so each is checked
        // before use.
        if (name != null) {
            name.setBackground(c);
        }
        if (isAttributeVisibility() && attributes != null) {
            attributes.setBackground(c);
        }
        if (isOperationVisibility() && operations != null) {
            operations.setBackground(c);
        }
        super.setBackground(c);
    }

    private void setKeyword(Controller controller) {
        // The first matching type wins; any other classifier gets an empty keyword, which hides
        // that line.
        if (controller instanceof InterfaceController) {
            keyword.setText("\u00abinterface\u00bb");
        } else if (controller instanceof EnumerationController) {
            keyword.setText("\u00abenumeration\u00bb");
        } else if (controller instanceof DataTypeController) {
            keyword.setText("\u00abdatatype\u00bb");
        } else if (controller instanceof SignalController) {
            keyword.setText("\u00absignal\u00bb");
        } else if (controller instanceof StereotypeController) {
            keyword.setText("\u00abstereotype\u00bb");
        } else {
            keyword.setText("");
        }
    }
}
