/*
 * Builds the tabbed editor shared by classifier kinds: General, Attributes, Operations,
 * Relationships and Specifications tabs, each filled with a panel bound to the same classifier
 * controller. The General tab pairs a generalizable-element editor with a property panel. update
 * refreshes the property panel from the controller, and doChanges writes the generalizable
 * settings and properties back before calling the base editor. Subclasses reach tabbedPanel to
 * append their own tabs.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.util.Observable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.editors.classEditor.AncestorsPanel;
import umlaut.ui.editors.classEditor.AssociationsPanel;
import umlaut.ui.editors.classEditor.ClassAttributesPanel;
import umlaut.ui.editors.classEditor.ClassMethodsPanel;
import umlaut.ui.editors.classEditor.ClassPropertiesPanel;
import umlaut.ui.editors.classEditor.SpecificationsPanel;

public abstract class ClassifierEditor extends BasicEditor {
	
	protected ClassifierEditor(ClassifierController classifier){
		super(classifier);
		
		// The order of these names fixes tab indexes 0 to 4, which the getPanel calls below rely
		// on.
		String[] tabNames={"General","Attributes","Operations","Relationships","Specifications"};
		tabbedPanel=new TabbedPanel(tabNames);
		
		// general must run before update or doChanges, because it creates generalizablePanel and
		// propertiesPanel, which both use.
		tabbedPanel.getPanel(0).add(general());
	
		attributesPanel=new ClassAttributesPanel(classifier);
		methodsPanel=new ClassMethodsPanel(classifier);
		
		tabbedPanel.getPanel(1).add(attributesPanel);
		tabbedPanel.getPanel(2).add(methodsPanel);
		// A horizontal box places the associations and ancestors panels side by side on the
		// Relationships tab.
		tabbedPanel.getPanel(3).setLayout(new BoxLayout(tabbedPanel.getPanel(3),BoxLayout.X_AXIS));
		associationsPanel=new AssociationsPanel(classifier);
		tabbedPanel.getPanel(3).add(associationsPanel);
		ancestorsPanel=new AncestorsPanel(classifier);
		tabbedPanel.getPanel(3).add(ancestorsPanel);
		specificationsPanel=new SpecificationsPanel(classifier);
		tabbedPanel.getPanel(4).add(specificationsPanel);
		getInternalPane().add(tabbedPanel);
		pack();
		
		// This call from the constructor dispatches to a subclass's update override, which
		// therefore runs before the subclass's own constructor body and field setup.
		update(classifier,null);
	}
	
	public JPanel general(){
		JPanel p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		
		// The classifier controller is cast to GeneralizableController, so it must also be one.
		this.generalizablePanel=new GeneralizableElementPropertiesEditor((GeneralizableController)controller);
		this.propertiesPanel=new ClassPropertiesPanel();

		Container inner=new JPanel();
		inner.setLayout(new BoxLayout(inner,BoxLayout.Y_AXIS));
		Container buttons=new JPanel();
		buttons.setLayout(new BoxLayout(buttons,BoxLayout.X_AXIS));
		inner.add(generalizablePanel);
		inner.add(buttons);

		p.add(inner);
		p.add(propertiesPanel);
		return p;
	}
	
	
	public void update(Observable o, Object arg) {
		ClassifierController controller=(ClassifierController)o;

		Vector properties=controller.getProperties();
		propertiesPanel.setProperties(properties);
		controller.getAttributes();
		controller.getOperations();
	}
	
	public void doChanges(){
		ClassifierController controller=(ClassifierController)this.controller;

		generalizablePanel.doChanges();
		controller.setProperties(propertiesPanel.getProperties());
		super.doChanges();
	}
	
	private ClassPropertiesPanel propertiesPanel;
	private ClassAttributesPanel attributesPanel;
	private GeneralizableElementPropertiesEditor generalizablePanel;
	private AssociationsPanel associationsPanel;
	private AncestorsPanel ancestorsPanel;
	private SpecificationsPanel specificationsPanel;
	private ClassMethodsPanel methodsPanel;
	private JList ancestors=new JList();
	
	protected TabbedPanel tabbedPanel;

}
