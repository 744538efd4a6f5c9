/*
 * Panel framed by a gray line border titled with the given label; titledBorder is also used on its
 * own to frame other components the same way.
 */
package umlaut.ui.editors;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class EditorPanel extends JPanel {
	
	public EditorPanel(String label){
		setBorder(titledBorder(label));
	}
	
	public static Border titledBorder(String label){
		return BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray),label);
	}
	
}
