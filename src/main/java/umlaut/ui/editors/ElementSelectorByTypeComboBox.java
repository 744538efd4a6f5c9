package umlaut.ui.editors;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.ClassBuilder;
import umlaut.ui.repository.DefaultRepositoryListener;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;

/**
   This class represent a combobox for selecting a model element
   by type.
*/
public class ElementSelectorByTypeComboBox extends JComboBox {
	
	/**
	   Constraints the combo box to model elements of a certain type.
	*/
	private class SelectorByTypeModel implements ComboBoxModel {
	    /**
	       Constructs a model with a given type constraint.
	       @param type model element type
	    */
	    public SelectorByTypeModel(ClassController type) {
	            // Without a top-level package the list starts empty, but it still fills as
	            // matching elements are inserted.
	            if (Repository.getTopLevelPackage()!=null)
	                    items = Repository.getModelElementsByType(
	                            Repository.getTopLevelPackage(),
	                            type);
	            else
	                    items = new Vector();

			// This listener keeps the list in step with later repository inserts, removals and
			// changes, until dispose removes it.
			Repository.addRepositoryListener(
				listener = new SelectorByTypeListener(type));
		}
				
		public int getSize() {
			return items.size();
		}

		public Object getElementAt(int i) {
			return items.elementAt(i);
		}

		public void addListDataListener(ListDataListener l) {
			listeners.addElement(l);
		}

		public void removeListDataListener(ListDataListener l) {
			listeners.removeElement(l);
		}

		public Object getSelectedItem() {
			return selectedItem;
		}

		public void setSelectedItem(Object item) {
			selectedItem = item;
		}
		
		/**
		   Acts on changes in the repository.
		*/
		private class SelectorByTypeListener
				extends DefaultRepositoryListener {
			/**
			   Constructs the Listener.
			   @param newType the type of the model elements
			   kept in the model.
			*/
			public SelectorByTypeListener(ClassController newType) {
				type = newType;
			}

			/**
			   Acts on changes in the repository.
			*/
			public void modelElementsInserted(ModelElementEvent event) {
				Controller e[] = event.getModelElements();
				for (int i=0; i<e.length; i++) {
					// Only elements that are instances of the class ClassBuilder gives for the
					// type are tracked; other events are ignored.
					if (ClassBuilder.getClass(type)
								.isInstance(e[i])) {
						addElement(e[i]);
					}
				}
			}
			/**
			   Acts on changes in the repository.
			*/
			public void modelElementsRemoved(ModelElementEvent event) {
				Controller e[] = event.getModelElements();
				for (int i=0; i<e.length; i++) {
					if (ClassBuilder.getClass(type)
								.isInstance(e[i])) {
						removeElement(e[i]);
					}	
				}
			}
			/**
			   Acts on changes in the repository.
			*/
			public void modelElementsChanged(ModelElementEvent event) {
				Controller e[] = event.getModelElements();
				for (int i=0; i<e.length; i++) {
					if (ClassBuilder.getClass(type)
								.isInstance(e[i])) {
						changeElement(e[i]);
					}
				}
			}

			private ClassController type;
		}

		private void changeElement(Object e) {
			// An element not in the list gives index -1, and the event then carries -1.
			int index = items.indexOf(e);

			ListDataEvent event = new ListDataEvent(
				this,
				ListDataEvent.CONTENTS_CHANGED,
				index,
				index);

			fireElementsChanged(event);
		}

		private void addElement(Object e) {
			items.addElement(e);
			// New elements are appended, so the added interval is the last index.
			int index = items.size() - 1;
			ListDataEvent event = new ListDataEvent(
				this,
				ListDataEvent.INTERVAL_ADDED,
				index,
				index);

			fireElementsInserted(event);
		}

		private void removeElement(Object e) {
			// The index is taken before removal, so the event reports the position the element
			// held. An element the list never held, such as a view, leaves it as it is.
			int index = items.indexOf(e);
			if (index == -1)
				return;
			items.removeElementAt(index);
			ListDataEvent event = new ListDataEvent(
				this,
				ListDataEvent.INTERVAL_REMOVED,
				index,
				index);
			fireElementsRemoved(event);
		}

		private void fireElementsChanged(ListDataEvent event) {
			for (int i=0; i<listeners.size(); i++) {
				((ListDataListener)listeners.elementAt(i))
					.contentsChanged(event);
			}
		}

		private void fireElementsInserted(ListDataEvent event) {
			for (int i=0; i<listeners.size(); i++) {
				((ListDataListener)listeners.elementAt(i))
					.intervalAdded(event);
			}
		}

		private void fireElementsRemoved(ListDataEvent event) {
			for (int i=0; i<listeners.size(); i++) {
				((ListDataListener)listeners.elementAt(i))
					.intervalRemoved(event);
			}
		}

		/**
		 * Listeners are registered here by the JComboBox using this model.
		 */
		private Vector listeners = new Vector();
		private SelectorByTypeListener listener;
		private Vector items;
		private Object selectedItem;
	}

	/**
	   Renderer for the items.
	   It renders the items in the combo box by their names.
	*/
	private static class SelectorRenderer extends DefaultListCellRenderer {
		/**
		   Constructs the renderer.
		   @param component the ComboBox that is to render
		*/
		public SelectorRenderer(ElementSelectorByTypeComboBox component) {
			combo = component;
		}

		/**
		   Renders the name of an element, or an empty
		   string for null.
		*/
		public Component getListCellRendererComponent(
			JList listBox,
			Object obj,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
			// obj is null when nothing is selected; any other item must be a Controller.
			Controller ae = (Controller)obj;
			String text = (ae != null) ? ae.getName() : "";
			return super.getListCellRendererComponent(
				listBox,
				text,
				index,
				isSelected,
				cellHasFocus);
		}

		private final ElementSelectorByTypeComboBox combo;
	}
	

	/**
	   The constructor sets up the model and the renderer.
	*/
	public ElementSelectorByTypeComboBox(ClassController type) {
		super();
		SelectorByTypeModel model = new SelectorByTypeModel(type);
		this.setModel(model);
		this.setRenderer(new SelectorRenderer(this));
	}        

	/**
	   Stops the list following the repository, once the combo is no longer used.
	*/
	public void dispose() {
		Repository.removeRepositoryListener(((SelectorByTypeModel)getModel()).listener);
	}
}
