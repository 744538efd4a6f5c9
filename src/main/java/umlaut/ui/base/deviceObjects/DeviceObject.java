package umlaut.ui.base.deviceObjects;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.Link;
import umlaut.ui.base.userObjects.Polygon;
import umlaut.ui.base.userObjects.UserObject;

/**
 * The "physical device" side of a drawing: a Swing panel that hosts one UserObject tree, lays it
 * out in its allocated size and paints it. Elements built from real Swing children ("new
 * interface" elements) use it without a user object.
 *
 * User objects draw at deviceObject.getX()+getXOrigin(), that is in the coordinates of the
 * container this panel sits in, so painting translates by (-getX(),-getY()).
 *
 * It is also a small Observable, through a private delegate, so paths and messages can follow the
 * elements at their ends.
 */
public class DeviceObject extends JPanel {

	public DeviceObject() {
		super();
	}

	/*
	 * geometry: x and y are the logical position, and the Swing location follows them, unless the
	 * element is a part of another figure whose layout manager places and sizes it
	 */

	public void setX(int x) {
		// Under a layout manager the location is left to that manager, but the element is still
		// marked as changed.
		if (!isLaidOut())
			setLocation(x, getY());
		// This only marks the change; observers hear of it at the next notifyObservers.
		setChanged();
	}

	public void setY(int y) {
		if (!isLaidOut())
			setLocation(getX(), y);
		setChanged();
	}

	/**
	 * On a zoomed canvas the element is painted scaled by the canvas, so the canvas repaints the
	 * scaled area instead.
	 */
	public void repaint(long tm, int x, int y, int width, int height) {
		// The comparison is exact: only a zoom of precisely 1.0 repaints directly.
		if (getParent() instanceof DeviceCanvas && ((DeviceCanvas) getParent()).getZoomFactor() != 1.0) {
			double zoom = ((DeviceCanvas) getParent()).getZoomFactor();
			// For example, at zoom 2 an element at 10,10 with dirty area 0,0,5,5 repaints the
			// canvas area 20,20,11,11. The extra pixel covers truncation.
			getParent().repaint(tm, (int) ((getX() + x) * zoom), (int) ((getY() + y) * zoom),
					(int) Math.ceil(width * zoom) + 1, (int) Math.ceil(height * zoom) + 1);
		} else
			super.repaint(tm, x, y, width, height);
	}

	private boolean isLaidOut() {
		// Canvases have no layout manager, so an element directly on a canvas is never laid out.
		return getParent() != null && getParent().getLayout() != null;
	}

	public void setAllocatedWidth(int width) {
		allocatedWidth = width;
	}

	public void setAllocatedHeight(int height) {
		allocatedHeight = height;
	}

	public int getAllocatedWidth() {
		return allocatedWidth;
	}

	public int getAllocatedHeight() {
		return allocatedHeight;
	}

	/**
	 * Position in the coordinates of the canvas, for elements that are not "new interface".
	 */
	public Point getCoordinates() {
		return new Point(getX(), getY());
	}

	/**
	 * Moves the element by the given delta.
	 */
	public void drag(int dx, int dy) {
		setX(getX() + dx);
		setY(getY() + dy);
	}

	/**
	 * Lays the user object out in the allocated size and fits the panel around what it draws.
	 * Without a user object the panel simply takes the allocated size.
	 */
	public void reSize() {
		if (userObject != null) {
			// The user object needs the allocated size before it lays itself out. fitSize then
			// measures the result.
			userObject.setAllocatedSize(allocatedWidth, allocatedHeight);
			userObject.reSize();
		}
		fitSize();
		setChanged();
	}

	/**
	 * Re-layout and repaint after the model changed. An element taken off its container by undraw
	 * is put back first.
	 */
	public void update() {
		// The element goes back on top (index 0), not at its earlier position in the stacking
		// order.
		if (undrawnFrom != null && getParent() == null)
			undrawnFrom.add(this, 0);
		undrawnFrom = null;
		reSize();
		// subclasses may lay out without calling DeviceObject.reSize (paths do)
		fitSize();
	}

	/**
	 * Erases the current drawing: the panel leaves its container until the next update.
	 */
	public void undraw() {
		Container parent = getParent();
		if (parent != null) {
			undrawnFrom = parent;
			parent.remove(this);
			// The old bounds are in the parent's coordinates, so this erases where the element
			// was.
			parent.repaint(getX(), getY(), getWidth(), getHeight());
		}
	}

	/**
	 * Size covering everything the user object draws, measured from this panel's origin; one more
	 * pixel because outlines are drawn on the last row and column.
	 */
	private void fitSize() {
		// A laid-out element keeps the size its parent's layout manager gave it.
		if (isLaidOut())
			return;
		if (userObject == null) {
			setSize(allocatedWidth, allocatedHeight);
		} else {
			Rectangle r = new Rectangle();
			addExtent(userObject, r);
			// For example, drawings ending at 100,50 give a 101 by 51 panel. Anything left of or
			// above the origin adds no size.
			setSize(r.x + r.width + 1, r.y + r.height + 1);
		}
		validate();
		repaint();
	}

	private void addExtent(UserObject u, Rectangle r) {
		// An invisible user object is skipped together with all its children.
		if (!u.isVisible())
			return;
		if (u instanceof Link) {
			// a link draws its path as given, in the container's coordinates
			Rectangle p = ((Link) u).getPath().getBounds();
			// This takes the path from container coordinates to panel coordinates.
			p.translate(-getX(), -getY());
			r.add(p);
		} else if (u instanceof Polygon) {
			// polygon points are relative to the origin and may lie left of or above it; the
			// symbols rewrite the point arrays in place, so the polygon's cached bounds are stale
			java.awt.Polygon points = ((Polygon) u).getPolygon();
			Rectangle p = new java.awt.Polygon(points.xpoints, points.ypoints, points.npoints).getBounds();
			p.translate(u.getX() + u.tx(), u.getY() + u.ty());
			r.add(p);
		} else {
			r.add(new Rectangle(u.getX() + u.tx(), u.getY() + u.ty(), u.getWidth(), u.getHeight()));
		}
		if (u instanceof Composite)
			for (Enumeration e = ((Composite) u).elements(); e.hasMoreElements();)
				addExtent((UserObject) e.nextElement(), r);
	}

	public Dimension getPreferredSize() {
		if (userObject != null)
			return userObject.getPreferredSize();
		return super.getPreferredSize();
	}

	public Dimension getMinimumSize() {
		if (userObject != null)
			return userObject.getMinimumSize();
		return super.getMinimumSize();
	}

	/**
	 * A user object is hit on what it draws, so a path's panel does not catch clicks around the
	 * line. On a zoomed canvas the point, given in canvas pixels from this component's location,
	 * is first taken back to diagram coordinates, so the mouse reaches what is painted there.
	 */
	public boolean contains(int x, int y) {
		if (getParent() instanceof DeviceCanvas) {
			double zoom = ((DeviceCanvas) getParent()).getZoomFactor();
			// For example, at zoom 2 an element at x 10, hit at 30, gives canvas x 40, diagram x
			// 20, and local x 10. At zoom 1 the point is unchanged.
			x = (int) ((x + getX()) / zoom) - getX();
			y = (int) ((y + getY()) / zoom) - getY();
		}
		if (userObject != null)
			return userObject.contains(x, y);
		return super.contains(x, y);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (userObject != null) {
			Graphics g2 = g.create();
			// User objects draw in the container's coordinates, so the origin is moved back to the
			// container's.
			g2.translate(-getX(), -getY());
			userObject.paint(g2);
			g2.dispose();
		}
	}

	/* user object */

	public UserObject getUserObject() {
		return userObject;
	}

	/**
	 * User objects draw only their own shapes, so the panel stops filling its rectangle.
	 */
	public void setUserObject(UserObject u) {
		userObject = u;
		// The argument must not be null; the user object is told which panel hosts it.
		u.setDeviceObject(this);
		setOpaque(false);
	}

	/**
	 * Measures text for the user objects; usable before the panel is displayable.
	 */
	public Component getGraphicsArea() {
		return this;
	}

	/* canvas */

	/**
	 * Remembers the canvas and puts this element on it, above the elements already there.
	 */
	public void setDeviceCanvas(DeviceCanvas canvas) {
		this.canvas = canvas;
		canvas.add(this, 0);
	}

	public DeviceCanvas getCanvas() {
		return canvas;
	}

	public JPopupMenu getPopupMenu() {
		// Each call builds a new, empty menu.
		return new JPopupMenu();
	}

	/* drawing state (normal, selected, transparent) */

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		if (userObject != null)
			userObject.setState(state);
	}

	public void setSelected(boolean selected) {
		setState(selected ? umlaut.ui.base.userObjects.State.selected : umlaut.ui.base.userObjects.State.normal);
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * True for elements built from Swing subcomponents; their position is read from the screen.
	 */
	public boolean isNewInterface() {
		return false;
	}

	/* Observable part */

	protected void setChanged() {
		observable.setChanged();
	}

	public void notifyObservers() {
		observable.notifyObservers();
	}

	public void addObserver(Observer o) {
		observable.addObserver(o);
	}

	public void deleteObserver(Observer o) {
		observable.deleteObserver(o);
	}

	private static class Notifier extends Observable {
		/**
		 * Observable.setChanged is protected. This public override lets DeviceObject call it on
		 * the delegate.
		 */
		public synchronized void setChanged() {
			super.setChanged();
		}
	}

	/**
	 * A delegate is needed because a JPanel cannot also extend Observable.
	 */
	private Notifier observable = new Notifier();
	private UserObject userObject;
	private DeviceCanvas canvas;
	private Container undrawnFrom;
	private int allocatedWidth, allocatedHeight;
	private int state = umlaut.ui.base.userObjects.State.normal;
	private int depth;
}
