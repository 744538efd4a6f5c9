/*
 * Table cell editor for Expression values: the cell is edited as the plain text of the
 * expression's body, and that text is wrapped in a new Expression when editing ends.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import umlaut.ui.datatypes.Expression;

public class ExpressionCellEditor extends DefaultCellEditor {
  
    private String text;
    
    public ExpressionCellEditor(Expression expression) {
        // The given expression's body only seeds the text field, and each edit overwrites it.
        super(new JTextField(expression.getBody()));
    }
  
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Non-Expression cells, null included, start editing with empty text.
        if(value instanceof Expression)
            text = ((Expression) value).getBody();
        else
            text = new String();
        
        return super.getTableCellEditorComponent(table, text, isSelected, row, column);
    }
    
    public Object getCellEditorValue() {
        System.out.println(this);
        // The result is a fresh Expression with an empty first argument and the typed text as its
        // body.
        return new Expression("", (String) super.getCellEditorValue());
    }
}
