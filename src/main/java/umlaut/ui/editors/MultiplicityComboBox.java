package umlaut.ui.editors;

import javax.swing.JComboBox;

import umlaut.ui.datatypes.Multiplicity;

public class MultiplicityComboBox extends JComboBox
{
	public MultiplicityComboBox(Multiplicity multiplicity)
	{
		this();
		setSelectedItem(multiplicity);
	}
	public MultiplicityComboBox()
	{
		setRenderer(new MultiplicityRenderer());
		setEditor(new MultiplicityComboBoxEditor());
		
		setEditable(true);
		addItem(Multiplicity.from1To1);
		addItem(Multiplicity.from0To1);
		addItem(Multiplicity.from0ToN);
		addItem(Multiplicity.from1ToN);
	}

	/**
	 * Scans only the four standard entries added in the constructor. With no match the value is
	 * shown in the editor; a null argument throws.
	 */
	public void setSelectedItem(Multiplicity multiplicity)
	{
		for (int i=0; i<4; i++)
			if (multiplicity.equals((Multiplicity)getItemAt(i)))
			{
				super.setSelectedIndex(i);
				return;
			}
		super.setSelectedItem(multiplicity);
		getEditor().setItem(multiplicity);
	}
	public Object getSelectedItem()
	{
		// Index -1 means typed text that matches no entry, so it is parsed from the editor.
		if (getSelectedIndex() < 0)
			return ((MultiplicityComboBoxEditor)getEditor()).getItem();
		else
			return super.getSelectedItem();
	}
}
