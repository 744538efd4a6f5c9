/*
 * Table model that shows the parameters of a BehavioralFeatureController as rows with five
 * columns: position, name, type, default value and kind. The model observes the current feature:
 * setBehavioralFeature moves the observer registration from the old feature to the new one, and
 * any notification from the feature refreshes the whole table. Reads and writes go through
 * getParameter, which takes the element at the row index in the feature's parameter vector and
 * casts it to ParameterController.
 */
package umlaut.ui.editors.table;

import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;

public
class ParameterTableModel
extends AbstractTableModel
implements Observer {

        public ParameterTableModel(BehavioralFeatureController op){
                try {
                        // The Type column's class is found by name here; if the lookup fails, the
                        // error is printed and that column's class stays null.
                        columnClass[2] = Class.forName("umlaut.ui.controllers.ClassifierController");
                }
                catch (Exception e) {
                        System.out.println(e);
                }
                setBehavioralFeature(op);
        }

        public void update(Observable o, Object arg) {
                fireTableDataChanged();
        }

		public void setBehavioralFeature(BehavioralFeatureController op) {
			// Deregistering first stops a replaced feature from refreshing this table any more.
			if (operation!=null)  operation.deleteObserver(this);
			operation=op;
			if (operation!=null)  operation.addObserver(this);
			// Called directly so the table redraws at once, also for a null feature, which gives
			// zero rows.
			update(operation, null);
		}

		private String[] columnNames = {"No","Name","Type","Default Value","Kind"};
		/**
		 * Column classes are taken from sample instances; slot 2 stays null until the constructor
		 * fills it.
		 */
		private Class[] columnClass = {(new Integer(0)).getClass(),
																	 (new String()).getClass(),
																	 null,
																	 (new Expression()).getClass(),
																	 (new ParameterDirectionKind()).getClass()};
		private BehavioralFeatureController operation;

		public int getRowCount() {
			if (operation == null) {
				return 0;
			}
			return operation.getParameters().size();
		}

		public int getColumnCount() {
			return columnNames.length;
		}

public Object getValueAt(int row, int col) {
	switch (col) {
		// The number column is computed rather than stored, so the row at index 0 shows 1.
		case 0: return new Integer(row+1);
			case 1: return getParameter(row).getName();
			case 2: return getParameter(row).getType();
			case 3: return getParameter(row).getDefaultValue();
			case 4: return getParameter(row).getKind();
	}
	// Column indexes outside 0 to 4 get a bare placeholder Object.
	return new Object();
}

		public void setValueAt(Object o, int row, int col) {
			switch (col) {
				// Column 0 has no case, so writes to it do nothing, matching isCellEditable; each
				// cast needs the editor to return the type of its column.
				case 1: getParameter(row).setName((String)o); break;
				case 2: getParameter(row).setType((ClassifierController)o); break;
				case 3: getParameter(row).setDefaultValue((Expression)o); break;
				case 4: getParameter(row).setKind((ParameterDirectionKind)o); break;
			}
		}

		public boolean isCellEditable(int row, int col) {
			return (col > 0);
		}

		private ParameterController getParameter(int row) {
			return ((ParameterController)operation.getParameters().elementAt(row));
		}
		
		public String getColumnName(int col) {
			return columnNames[col];
		}
		
		public Class getColumnClass(int col) {
			return columnClass[col];
		}
		
		
	}
