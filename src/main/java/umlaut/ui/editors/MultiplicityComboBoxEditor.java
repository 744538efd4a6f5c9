/*
 * Text editor of the multiplicity combo box: it shows a value's string form and parses typed text
 * back into a Multiplicity.
 */
package umlaut.ui.editors;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

import umlaut.ui.datatypes.DefaultParser;

public class MultiplicityComboBoxEditor extends BasicComboBoxEditor
{
	public void setItem(Object anObject)
	{
		// A null item leaves the previous text in place.
		if (anObject != null)
			((JTextField)getEditorComponent()).setText(anObject.toString());
	}
	public Object getItem()
	{
		String text = ((JTextField)getEditorComponent()).getText();
		
		// Empty text yields null instead of being parsed.
		if (text.length() > 0)
			return DefaultParser.parseMultiplicity(text);
		else
			return null;
	}
}
