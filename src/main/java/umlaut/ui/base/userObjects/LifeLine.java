package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A LifeLine is a one pixel wide panel drawn with a dashed border,
 * red when selected and black otherwise.
 */
public class LifeLine extends JPanel {

  public LifeLine() {
	super();
	setBackground(Color.white);
	setMinimumSize(new Dimension(1, 50));
	// A maximum width of 1 stops layouts from widening the line; the height limit is left as it
	// was.
	setMaximumSize(new Dimension(1, getMaximumSize().height));
	setPreferredSize(new Dimension(1, 250));
	setBorder(DashedLineBorder.createDashedLineBorder(Color.black));
  }

  public void setSelected(boolean selected) {
	// A new border is built on every call, red when selected and black otherwise.
	setBorder(selected ? DashedLineBorder.createDashedLineBorder(Color.red) : DashedLineBorder.createDashedLineBorder(Color.black));
  }

}
