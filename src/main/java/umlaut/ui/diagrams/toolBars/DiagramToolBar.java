/*
 * Base tool bar for diagrams. It adds a zoom-in and a zoom-out button, each of which changes the
 * diagram's zoom by a relative factor. Subclasses call this constructor and then append their own
 * buttons.
 */
package umlaut.ui.diagrams.toolBars;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JToolBar;

import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.treeNodes.IconManager;

/** Tool bar for a diagram
 */
public class DiagramToolBar extends JToolBar {
    public DiagramToolBar(NewDiagram diagram) {
	JButton button = null;
	// Assigning inside add keeps a reference to the button just added, so the next lines can style
	// and wire it.
	add(button = new JButton(IconManager.getIcon("./icons/zoomIn.gif")));
	button.setBorder(BorderFactory.createEtchedBorder());
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ev) {
		// The diagram parameter is captured by the anonymous listeners, so it must stay
		// effectively final.
		diagram.setRelativeZoomFactor(1.1);
	    }
        });
	add(button = new JButton(IconManager.getIcon("./icons/zoomOut.gif")));
	button.setBorder(BorderFactory.createEtchedBorder());
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ev) {
		// The factor 1/1.1 is about 0.909, the reciprocal of the zoom-in factor, so the two
		// buttons apply inverse factors.
		diagram.setRelativeZoomFactor(1/1.1);
	    }
        });
    }
}
