package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/**
 * Edits the role bindings of a pattern occurrence in a two-column table. Each row is a
 * participation, with the role name in column 0 and the participant element in column 1. The table
 * model registers as a listener on the occurrence's participant list and turns list additions,
 * removals and changes into table row events, so the table follows the list. Edits go straight to
 * the participation controllers.
 */
public class PatternOccurrenceEditor extends BasicEditor {
public PatternOccurrenceEditor(PatternOccurrenceController o) {
	super(o);
	JPanel all = new JPanel();
	all.setLayout(new BoxLayout(all, BoxLayout.Y_AXIS));
	all.add(rolePanel());
	getInternalPane().add(all);
}
	
	private JPanel rolePanel() {
		EditorPanel rolesPnl= new EditorPanel("Roles");
		// Hands over the editor's own controller, which must be a PatternOccurrenceController.
		JTable table= new JTable(new RoleTableModel(this, (PatternOccurrenceController) controller));
		rolesPnl.add(new JScrollPane(table));
		TableColumn tc= table.getColumnModel().getColumn(1);
		// Participants are chosen from a combo box of model elements and drawn with the browser
		// tree renderer.
		tc.setCellEditor(new DefaultCellEditor(new ElementSelectorByTypeComboBox(ClassList.MODEL_ELEMENT)));
		tc.setCellRenderer(new BrowserTreeCellRenderer());
		return rolesPnl;
	}

	static private class RoleTableModel extends AbstractTableModel implements ListDataListener {
		public RoleTableModel(PatternOccurrenceEditor owner, PatternOccurrenceController occurrence) {
			this.owner= owner;
			pattern= occurrence;
			// Registering here makes list changes redraw the matching table rows; the model never
			// unregisters.
			occurrence.participant.addListDataListener(this);
		}
		public int getRowCount() {
			return pattern.participant.getSize();
		}
		public int getColumnCount() {
			return 2;
		}
		public String getColumnName(int col) {
			return columnNames[col];
		}
		/**
		 * Reads the participation at that row directly from the list, so an out-of-range row fails
		 * there.
		 */
		public Object getValueAt(int row, int col) {
			PatternParticipationController pp=
				(PatternParticipationController) pattern.participant.getElementAt(row);
			if (col == 0) {
				return pp.getRolename();
			}
			else {
				return pp.getParticipant();
			}
		}
		/**
		 * Column 1 expects a Controller from the combo editor and column 0 a String; any other
		 * column index is ignored.
		 */
		public void setValueAt(Object newValue, int row, int col) {
			PatternParticipationController pp=
				(PatternParticipationController) pattern.participant.getElementAt(row);
			if (col == 1) {
				pp.setParticipant((Controller) newValue);
			} else if (col == 0) {
				pp.setRolename((String) newValue);
			}
		}
		public boolean isCellEditable(int row, int col) {
			return true;
		}
		/**
		 * Each column's class comes from the value in row 0.
		 */
		public Class getColumnClass(int col) {
			return getValueAt(0, col).getClass();
		}
		/**
		 * List indices map one-to-one to table rows, for example an addition at 2..3 becomes rows
		 * 2..3 inserted.
		 */
		public void intervalAdded(ListDataEvent e) {
			fireTableRowsInserted(e.getIndex0(), e.getIndex1());
		}
		public void intervalRemoved(ListDataEvent e) {
			fireTableRowsDeleted(e.getIndex0(), e.getIndex1());
		}
		public void contentsChanged(ListDataEvent e) {
			fireTableRowsUpdated(e.getIndex0(), e.getIndex1());
		}
		private PatternOccurrenceController pattern;
        private final PatternOccurrenceEditor owner;
	}

	private static final String[] columnNames= new String[] { "role", "participant" };
}
