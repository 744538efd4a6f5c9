/*
 * Table cell renderer that shows an Expression as its body text and leaves any other value, null
 * included, as an empty cell.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.datatypes.Expression;

public class ExpressionRenderer extends DefaultTableCellRenderer {
   
   public ExpressionRenderer() {
      super();
      // Opaque so the cell's background is painted.
      setOpaque(true);
   }
   
   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column) {
      
      if(value instanceof Expression)
         setText(((Expression) value).getBody());
      else
         setText("");
         
      return this;
   }
}
