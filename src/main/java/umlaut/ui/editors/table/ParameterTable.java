/*
 * Shows a behavioral feature's parameters in a JTable backed by a ParameterTableModel, and
 * registers editors and renderers keyed by column value class. The class objects are looked up by
 * name; if one lookup fails, the error is printed and that class and every later one in the try
 * block stay null. setBehavioralFeature points the model at another feature and rebuilds the
 * classifier editor for it.
 */
package umlaut.ui.editors.table;

import javax.swing.JTable;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.editors.ClassifierCellEditor;
import umlaut.ui.editors.ClassifierRenderer;
import umlaut.ui.editors.EnumerationKindCellEditor;
import umlaut.ui.editors.EnumerationKindRenderer;
import umlaut.ui.editors.ExpressionCellEditor;
import umlaut.ui.editors.ExpressionRenderer;

public class ParameterTable
				extends JTable {
	/**
	 * Kept as a field so setBehavioralFeature can register new editors under the same key after
	 * construction.
	 */
	private Class classifierClass;
	
	public ParameterTable(BehavioralFeatureController op) {
		super(new ParameterTableModel(op));
		Class expressionClass = null;
		Class enumerationKindClass = null;
		Class kindClass = null;
		classifierClass = null;
		
		try {
			enumerationKindClass = Class.forName("umlaut.ui.datatypes.EnumerationKind");
			classifierClass = Class.forName("umlaut.ui.controllers.ClassifierController");
			kindClass = Class.forName("umlaut.ui.datatypes.ParameterDirectionKind");
			expressionClass = Class.forName("umlaut.ui.datatypes.Expression");
		} catch (ClassNotFoundException e) {
			System.out.println(e);
		}
		
		// This first classifier editor is built for the feature given to the constructor; no
		// classifier renderer is set until setBehavioralFeature runs with a non-null feature.
		setDefaultEditor(classifierClass, new ClassifierCellEditor(op));
		
		ExpressionRenderer expressionRenderer = new ExpressionRenderer();
		setDefaultRenderer(expressionClass, expressionRenderer);
		
		ExpressionCellEditor expressionCellEditor = new ExpressionCellEditor(new Expression());
		setDefaultEditor(expressionClass, expressionCellEditor);
		
		setDefaultRenderer(enumerationKindClass, new EnumerationKindRenderer());
		// The kind editor starts from ParameterDirectionKind.IN.
		setDefaultEditor(kindClass, new EnumerationKindCellEditor(ParameterDirectionKind.IN));
	}
	
	/**
	 * Passing null only empties the model's rows and keeps the editor of the previous feature; a
	 * non-null feature gets a fresh classifier editor and renderer built for it.
	 */
	public void setBehavioralFeature(BehavioralFeatureController op) {
		((ParameterTableModel)getModel()).setBehavioralFeature(op);
		
		if (op != null) {
			ClassifierCellEditor classifierCellEditor = new ClassifierCellEditor(op);
			setDefaultEditor(classifierClass, classifierCellEditor);
			
			ClassifierRenderer classifierRenderer = new ClassifierRenderer();
			setDefaultRenderer(classifierClass, classifierRenderer);
		}
	}
}
