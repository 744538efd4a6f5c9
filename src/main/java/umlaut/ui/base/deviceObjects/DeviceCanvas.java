package umlaut.ui.base.deviceObjects;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * Drawing surface of a diagram, also used as the items panel nested in packages, nodes and
 * components. It has no layout manager: the device objects on it keep their own bounds.
 *
 * The zoom factor scales the painting of the device objects; points given in canvas pixels are
 * divided by it to get diagram coordinates.
 */
public class DeviceCanvas extends DeviceObject {

	public DeviceCanvas() {
		super();
		// With a null layout, children keep the bounds set through setLocation and setSize.
		setLayout(null);
	}

	public double getZoomFactor() {
		return zoomFactor;
	}

	public void setZoomFactor(double zoomFactor) {
		this.zoomFactor = zoomFactor;
		repaint();
	}

	/**
	 * Unless one was set (the diagram canvas), the preferred size covers the device objects on
	 * it, so a nested items panel grows with what it holds when its figure is autosized.
	 */
	public Dimension getPreferredSize() {
		// An explicit preferred size, such as the one Device sets, always wins.
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		// The union starts from an empty rectangle at 0,0, so it always reaches the origin. For
		// example, one child at 10,20 sized 30 by 40 with no insets gives 40 by 60.
		Rectangle r = new Rectangle();
		for (Component c : getComponents())
			r.add(c.getBounds());
		Insets i = getInsets();
		return new Dimension(r.x + r.width + i.left + i.right, r.y + r.height + i.top + i.bottom);
	}

	/**
	 * The device objects are painted scaled; the canvas background is not.
	 */
	protected void paintChildren(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		// Only the copy is scaled, so the caller's Graphics keeps its transform for the borders
		// painted after this.
		g2.scale(zoomFactor, zoomFactor);
		super.paintChildren(g2);
		g2.dispose();
	}

	/**
	 * Returns the top-most device object under the point (in canvas pixels), or null. The first
	 * component is the one painted last, so the search follows the component order; each device
	 * object takes the zoom into account itself.
	 */
	public DeviceObject getDeviceObjectAt(int x, int y) {
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			Component c = components[i];
			// The point is made relative to the child's unscaled location. DeviceObject.contains
			// then undoes the zoom.
			if (c instanceof DeviceObject && c.isVisible() && c.contains(x - c.getX(), y - c.getY()))
				return (DeviceObject) c;
		}
		return null;
	}

	private double zoomFactor = 1.0;
}
