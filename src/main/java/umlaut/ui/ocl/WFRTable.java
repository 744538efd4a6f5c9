package umlaut.ui.ocl;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautOutputFilter;

/**
 * A table for managing OCL well-formedness rules and checks.
 */
public class WFRTable
extends JTable
{
    /**
     * Constructs a new well-formedness rule table component.
     */
    public WFRTable()
    {
        // The row vectors are instance fields initialised before this body runs, so the model can
        // fill them while it is being built.
        setModel(new WFRTableModel(this));
        setShowGrid(false);
        TableColumn column = getColumnModel().getColumn(0);
        column.setCellRenderer(new PassFailedCellRenderer(this));
        // Column 0 shows only the check box, so it is held at a fixed 20 pixels.
        column.setMaxWidth(20);
        column.setResizable(false);
        getColumnModel().getColumn(1)
                        .setCellRenderer(new ContextCellRenderer(this));
    }

    /**
     * The table model containing WFR details.
     */
    private static class WFRTableModel
    extends AbstractTableModel
    {
        /**
         * A reference to the WFR table's facade.
         */
        private final WFRTable wfrTable;

        /**
         * Constructs a new table model.
         * 
         * @param wfrTable  the WFR table's facade
         */
        public WFRTableModel(WFRTable wfrTable)
        {
            // Rows are kept in the table's five parallel vectors, all indexed by the same
            // zero-based row number.
            this.wfrTable = wfrTable;
            columnNames = new String[] {"Check", "Context", "Expression"};
            boolean done = false;
            rowCount = 0;
            // Asks the interpreter for invariants numbered from 1 upwards and stops at the first
            // answer that does not start with "OK".
            while ( ! done) {
                UmlautOutputFilter.println("OCL INVARIANT " + (rowCount + 1));
                String answer = UmlautOutputFilter.lastAnswer;
                done = ! answer.startsWith("OK");
                if ( ! done) {
                    // Token 1 of the answer is the context and token 2 the escaped expression;
                    // both are stored per row.
                    String[] tokens = StringEscaper.tokenize(answer, ' ');
                    // getCheck takes the zero-based row and adds one itself.
                    wfrTable.checks.addElement(
                            new Boolean(wfrTable.getCheck(rowCount)));
                    wfrTable.contexts.addElement(tokens[1]);
                    wfrTable.expressions.addElement(
                            StringEscaper.deEscapedString(tokens[2]));
                    // A new row starts as passed and not up to date, so it renders cyan if
                    // checked.
                    wfrTable.pass.addElement(new Boolean(true));
                    wfrTable.uptodate.addElement(new Boolean(false));
                }
                // The count also goes up for the final, non-OK query, so one is taken off after
                // the loop. For example, invariants 1 and 2 answer OK and 3 does not: the loop
                // ends at 3 and the table gets 2 rows.
                rowCount++;
            }
            if (rowCount > 0) {
                rowCount--;
            }
        }

        /**
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount()
        {
            return rowCount;
        }

        /**
         * Returns the number of columns in this model.
         * 
         * @return  the number of columns
         */
        public int getColumnCount()
        {
            return 3;
        }

        /**
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName(int column)
        {
            return columnNames[column];
        }

        /**
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public Object getValueAt(int row, int column)
        {
            // Columns 0 to 2 read the checks, contexts and expressions vectors for the row.
            switch (column) {
                case 0:
                    return wfrTable.checks.elementAt(row);
                case 1:
                    return wfrTable.contexts.elementAt(row);
                case 2:
                    return wfrTable.expressions.elementAt(row);
                default:
                    return new String("f");
            }
        }

        /**
         * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
         */
        public void setValueAt(Object value, int row, int column)
        {
            switch (column) {
                case 0:
                    wfrTable.checks.setElementAt(value, row);
                    // Also sends the new state to the interpreter; setCheck writes the checks
                    // vector as well.
                    wfrTable.setCheck(row, ((Boolean)value).booleanValue());
                    break;
                case 1:
                    wfrTable.contexts.setElementAt(value, row);
                    break;
                case 2:
                    wfrTable.expressions.setElementAt(value, row);
                    break;
                default:
                    break;
            }
            fireTableCellUpdated(row, column);
        }

        /**
         * @see javax.swing.table.TableModel#getColumnClass(int)
         */
        public Class getColumnClass(int column)
        {
            // The class comes from row 0, so column 0 reports Boolean and gets a check box editor.
            return getValueAt(0, column).getClass();
        }

        /**
         * @see javax.swing.table.TableModel#isCellEditable(int, int)
         */
        public boolean isCellEditable(int row, int column)
        {
            // Only the check column is editable; edits arrive through setValueAt.
            return column == 0;
        }

        /**
         * The number of rows in this model.
         */
        private int rowCount;

        /**
         * An array to contain the column headings.
         */
        private String[] columnNames;
    }

    /**
     * Sets the value of the pass status of a specified row.
     * 
     * @param row   the row to be modified
     * @param passed  the value (passed or failed) to set
     */
    public void setPass(int row, boolean passed)
    {
        // Pass state is shown only by the column 0 renderer, so only that cell is repainted.
        pass.setElementAt(new Boolean(passed), row);
        ((AbstractTableModel)getModel()).fireTableCellUpdated(row, 0);
    }

    /**
     * Sets the value of the updated (i.e. up-to-date) status of a specified
     * row.
     * 
     * @param row    the row to be modified
     * @param value  the value (updated or not updated) to set
     */
    public void setUpdated(int row, boolean value)
    {
        // Up-to-date state is also shown only through the column 0 colour.
        uptodate.setElementAt(new Boolean(value), row);
        ((AbstractTableModel)getModel()).fireTableCellUpdated(row, 0);
    }

    /**
     * Determines whether a specified row's well-formedness rule has been
     * checked.
     * 
     * @param row  the row to be evaluated
     * @return     true if the row's rule has been checked; false if not
     */
    private boolean getCheck(int row)
    {
        // The interpreter numbers rules from 1, so the zero-based row is shifted up by one.
        UmlautOutputFilter.println("OCL GET_CHECK " + (row + 1));
        String answer = UmlautOutputFilter.lastAnswer;
        if (answer.startsWith("OK")) {
            // Skips "OK" and one separator. Only the exact rest "true" means checked; any other
            // answer gives false.
            return answer.substring(3).equals("true");
        }
        return false;
    }

    /**
     * Sets or clears a specified row's well-formedness rule checked status.
     * 
     * @param row      the row to be modified
     * @param checked  true to enable check; false to disable it
     */
    private void setCheck(int row, boolean checked)
    {
        // Row is sent 1-based, followed by true or false.
        UmlautOutputFilter.println("OCL SET_CHECK " + (row + 1) + " " +
                                   checked);
        checks.setElementAt(new Boolean(checked), row);
    }

    /**
     * A cell renderer type to handle pass or failed cells.
     */
    private static class PassFailedCellRenderer
    extends JCheckBox
    implements TableCellRenderer
    {
        /**
         * A reference to the pass-failed cell renderer's facade.
         */
        private final WFRTable wfrTable;

        /**
         * Constructs a new pass-failed cell renderer.
         * 
         * @param wfrTable  the pass-failed cell renderer's facade
         */
        public PassFailedCellRenderer(WFRTable wfrTable)
        {
            this.wfrTable = wfrTable;
            setOpaque(true);
        }

        /**
         * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object    value,
                                                       boolean   isSelected,
                                                       boolean   hasFocus,
                                                       int       row,
                                                       int       column)
        {
            // A non-Boolean value is drawn unchecked.
            boolean checked = false;
            if (value instanceof Boolean) {
                checked = ((Boolean)value).booleanValue();
            }
            boolean pass = ((Boolean)wfrTable.pass.elementAt(row)).booleanValue();
            boolean updated = ((Boolean)wfrTable.uptodate.elementAt(row)).booleanValue();
            setSelected(checked);
            // Gray means unchecked, cyan means checked but not up to date, green means passed and
            // red means failed.
            if ( ! checked) {
                setBackground(Color.gray);
            } else if (updated) {
                if (pass) {
                    setBackground(pass ? Color.green : Color.green);
                } else {
                    setBackground(pass ? Color.green : Color.red);
                }
            } else {
                setBackground(Color.cyan);
            }
            return this;
        }
    }

    /**
     * A cell renderer type to handle context cells.
     */
    private static class ContextCellRenderer
    extends JTextField
    implements TableCellRenderer
    {
        /**
         * A reference to the context cell renderer's facade.
         */
        private final WFRTable wfrTable;

        /**
         * Constructs a new context cell renderer.
         * 
         * @param wfrTable  the context cell renderer's facade
         */
        public ContextCellRenderer(WFRTable wfrTable)
        {
            this.wfrTable = wfrTable;
            setOpaque(true);
            // Without a border the text reads like a plain table cell.
            setBorder(null);
        }

        /**
         * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object    value,
                                                       boolean   isSelected,
                                                       boolean   hasFocus,
                                                       int       row,
                                                       int       column)
        {
            setText(value.toString());
            return this;
        }
    }

    /**
     * A vector of the boolean checks associated with each row.
     */
    private Vector checks = new Vector();

    /**
     * A vector of the contexts for each row.
     */
    private Vector contexts = new Vector();

    /**
     * A vector of the expressions for each row.
     */
    private Vector expressions = new Vector();

    /**
     * A vector indicating the well-formedness updated status of each row.
     */
    private Vector uptodate = new Vector();

    /**
     * A vector indicating the well-formedness rule validity of each row.
     */
    private Vector pass = new Vector();
}
