package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A LifeLine is a one pixel wide dashed line, red when selected and black otherwise, drawn in the
 * middle of a panel three pixels wide, so that the line stays inside the panel's clip when the
 * canvas paints it zoomed.
 */
public class LifeLine extends JPanel {

  public LifeLine() {
	super();
	setBackground(Color.white);
	setMinimumSize(new Dimension(3, 50));
	// A maximum width of 3 stops layouts from widening the line; the height limit is left as it
	// was.
	setMaximumSize(new Dimension(3, getMaximumSize().height));
	setPreferredSize(new Dimension(3, 250));
	setSelected(false);
  }

  public void setSelected(boolean selected) {
	// A new border is built on every call, red when selected and black otherwise.
	setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1),
		selected ? DashedLineBorder.createDashedLineBorder(Color.red) : DashedLineBorder.createDashedLineBorder(Color.black)));
  }

}
