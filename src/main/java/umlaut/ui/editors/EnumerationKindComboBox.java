/*
 * Shows an EnumerationKind value as a drop-down whose entries are the images the enumeration
 * supplies, each drawn by EnumerationKindRenderer. Built from a bare value, the box is static.
 * Built from a controller and an attribute, it reads the current value through the attribute's
 * name in AttributeList.names and registers on the controller. It then reselects whenever a
 * ModelNodeEvent lists that same attribute.
 */
package umlaut.ui.editors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.datatypes.EnumerationKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class EnumerationKindComboBox extends JComboBox implements ModelNodeListener {

    /**
     * The attribute this box mirrors. Only the controller-bound constructor sets it, and only that
     * constructor registers the box as a listener.
     */
    private AttributeController attribute;

    public EnumerationKindComboBox(EnumerationKind enumeration) {
        super();
        setEditable(false);
        init(enumeration);
    }
    public EnumerationKindComboBox(Controller root, AttributeController attribute) {
        super();
        // The attribute's name keys into AttributeList.names, and the field read under that name
        // must be an EnumerationKind or the cast fails.
        init((EnumerationKind)root.getField((String) AttributeList.names.get(attribute)));
        this.attribute = attribute;
        root.addModelNodeListener(this);
    }
    
    private void init(EnumerationKind enumeration) {
        // The selection is set after the model is installed, because installing a new model
        // replaces whatever was selected before.
        setModel(new DefaultComboBoxModel(enumeration.getImages()));
        setSelectedItem(enumeration);
        setRenderer(new EnumerationKindRenderer());
    }
    
    public void attributesChanged(ModelNodeEvent event) {
        Controller concerned = (Controller) event.getSource();
        AttributeController[] attributes = event.getAttributes();

        // Matches by identity, so only the exact AttributeController instance this box was built
        // for triggers a refresh. The fresh value is read from the event's source controller.
        for(int i=0; i<attributes.length; i++)
            if(attributes[i] == attribute)
                setSelectedItem(concerned.get((String) AttributeList.names.get(attribute)));
    }
    
    /**
     * A ComboBoxModel that reads its size and elements straight from an EnumerationKind and keeps
     * the selection in its own field. Listener registration does nothing here.
     */
    private class EnumerationKindComboBoxModel implements ComboBoxModel {
    
        private EnumerationKind enumeration;
        private Object selectedItem;

        public EnumerationKindComboBoxModel(EnumerationKind enumeration) {
            this.enumeration = enumeration;
        }

	public void addListDataListener(ListDataListener listener) {
        }
    
        public void removeListDataListener(ListDataListener l) {
        }
    
        public int getSize() {
            return enumeration.getSize();
        }
    
        public Object getElementAt(int index) {
            return enumeration.getElementAt(index);
        }
    
	public Object getSelectedItem() {
	    return selectedItem;
	}
	public void setSelectedItem(Object anObject) {
	    selectedItem = anObject;
	}
    }
}
