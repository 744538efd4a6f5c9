/*
 * Gives the display text of a data type straight from its toString.
 */
package umlaut.ui.editors;

import umlaut.ui.datatypes.DataType;

public class DataTypeRenderer {
	public static String toString(DataType d){
		return d.toString();
	}
}
