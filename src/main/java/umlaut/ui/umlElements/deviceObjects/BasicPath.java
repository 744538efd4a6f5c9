/*
 * Draws a line-shaped diagram element that connects the view elements of a relationship's two
 * ends. updateEnds finds each end's presentation in this diagram and registers this path as an
 * observer of both. reSize recomputes the end points as the boundary point of each element closest
 * to the other element's center. It then rebuilds the link shape, with a loop when both ends are
 * the same element, and turns any end symbols toward the opposite end. The composite, which holds
 * the link and the symbols, is the drawn user object. Position and size come only from the ends,
 * so the setters for them do nothing.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.Direction;
import umlaut.ui.base.userObjects.Link;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.base.userObjects.UserObject;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;

public class BasicPath extends Path {

	public BasicPath(NewDiagram diagram, ViewElementController controller) {
		super(diagram, controller);
		// The ends must be resolved before fromObject and toObject are read below.
		updateEnds();
		composite.addElement(link);
		setUserObject(composite);
		setStroke(StrokeBuilder.solid);
		UmlElement fo = fromObject.getViewElement();
		UmlElement to = toObject.getViewElement();
		int fw = fo.getWidth();
		int fh = fo.getHeight();
		int tw = to.getWidth();
		int th = to.getHeight();
		// p is the center of the from element. The from point aims at the to element's center and
		// the to point aims at p, so the line runs center to center, clipped at both boundaries.
		Point p = new Point((int) (DiagramUtilities.getLocation(getCanvas(), fo).getX() + fw / 2),
							(int) (DiagramUtilities.getLocation(getCanvas(), fo).getY() + fh / 2));
		fromPoint =
			DiagramUtilities.getClosestPoint(
												fo,
												new Point(
														  (int) (DiagramUtilities.getLocation(getCanvas(), to).getX() + tw / 2),
														  (int) (DiagramUtilities.getLocation(getCanvas(), to).getY() + th / 2)));
		toPoint = DiagramUtilities.getClosestPoint(to, p);
	}

	public Rectangle getBounds() {
		// The box spans the two end points only. A horizontal line gets height 0, and the symbols
		// and labels are not included.
		int x = Math.min(fromPoint.x, toPoint.x);
		int y = Math.min(fromPoint.y, toPoint.y);
		int w = Math.abs(fromPoint.x - toPoint.x);
		int h = Math.abs(fromPoint.y - toPoint.y);
		return new Rectangle(x, y, w, h);
	}

	public void destroy() {
		// Both observer registrations are dropped before the superclass tears the element down.
		setFromObject(null);
		setToObject(null);
		super.destroy();
	}

	public void update(Observable observable, Object argument) {
		// A destroy notice tears this path down without passing the event on to the superclass.
		if (argument instanceof DestroyEvent) {
			destroy();
		} else {
			if (observable instanceof ViewElementController) {
				// A change from a view-element controller may move an end to another presentation,
				// so the ends are resolved again.
				updateEnds();
			}
			super.update(observable, argument);
		}
	}

	public void reSize() {
	UmlElement fromElement = fromObject.getViewElement();
		UmlElement toElement = toObject.getViewElement();
		// Ends are re-resolved when either view element is missing, and read again.
		if (fromElement == null || toElement == null) {
			updateEnds();
			fromElement = fromObject.getViewElement();
			toElement = toObject.getViewElement();
		}
		view.getGeometry();
		// find the closest origin points for source/destination elements
		int fx = (int) DiagramUtilities.getLocation(getCanvas(), fromElement).getX();
		int fy = (int) DiagramUtilities.getLocation(getCanvas(), fromElement).getY();
		int tx = (int) DiagramUtilities.getLocation(getCanvas(), toElement).getX();
		int ty = (int) DiagramUtilities.getLocation(getCanvas(), toElement).getY();
		int fw = fromElement.getWidth();
		int fh = fromElement.getHeight();
		int tw = toElement.getWidth();
		int th = toElement.getHeight();
		Point p = new Point(fx + fw / 2, fy + fh / 2);
		fromPoint = DiagramUtilities.getClosestPoint(fromElement, new Point(tx + tw / 2, ty + th / 2));
		toPoint = DiagramUtilities.getClosestPoint(toElement, p);
		GeneralPath shape = new GeneralPath();
		shape.moveTo(fromPoint.x, fromPoint.y);
		if (fromElement != toElement)
			shape.lineTo(toPoint.x, toPoint.y);
		else {
			// self-association: draw a loop out and back to the same element
			int loopWidth = 50;
			int loopHeight = 50;
			// For a loop from (10,20) back to (10,20), the path goes down to (10,70), right to
			// (60,70), up to (60,20) and back to (10,20).
			shape.lineTo(fromPoint.x, fromPoint.y + loopHeight);
			shape.lineTo(fromPoint.x + loopWidth, fromPoint.y + loopHeight);
			shape.lineTo(fromPoint.x + loopWidth, toPoint.y);
			shape.lineTo(toPoint.x, toPoint.y);
		}
		link.setPath(shape);
		// Each symbol sits on its own end and points toward the opposite end. Any symbol used here
		// must therefore implement Direction.
		if (fromSymbol != null) {
			fromSymbol.setCoordinates(fromPoint.x, fromPoint.y);
			((Direction) fromSymbol).setDirection(toPoint);
		}
		if (toSymbol != null) {
			toSymbol.setCoordinates(toPoint.x, toPoint.y);
			((Direction) toSymbol).setDirection(fromPoint);
		}
		// The composite spans the end points, and every child gets its own preferred size and lays
		// itself out again.
		composite.setAllocatedSize(Math.abs(fromPoint.x - toPoint.x), Math.abs(fromPoint.y - toPoint.y));
		for (Enumeration e = composite.elements(); e.hasMoreElements();) {
			UserObject object = (UserObject) e.nextElement();
			object.setAllocatedSize(object.getPreferredSize().width, object.getPreferredSize().height);
			object.reSize();
		}
		setChanged();
	}

	public void setX(int x) {
	}

	public void setY(int y) {
	}

	public int getX1() {
		return (int) fromPoint.getX();
	}

	public int getX2() {
		return (int) toPoint.getX();
	}

	public int getY1() {
		return (int) fromPoint.getY();
	}

	public int getY2() {
		return (int) toPoint.getY();
	}

	public void setAllocatedWidth(int width) {
	}

	public void setAllocatedHeight(int height) {
	}

	public void setFromSymbol(UserObject symbol) {
		// Passing null removes the current symbol from the composite, but the field keeps its old
		// value. A new symbol replaces the current one in the composite.
		if (symbol == null) {
			if (fromSymbol != null)
				composite.removeElement(fromSymbol);
		} else {
			if (fromSymbol != null)
				composite.removeElement(fromSymbol);
			fromSymbol = symbol;
			composite.addElement(fromSymbol);
		}
		setChanged();
	}

	/**
	 * Same rule as setFromSymbol, applied to the to end.
	 */
	public void setToSymbol(UserObject symbol) {
		if (symbol == null) {
			if (toSymbol != null)
				composite.removeElement(toSymbol);
		} else {
			if (toSymbol != null)
				composite.removeElement(toSymbol);
			toSymbol = symbol;
			composite.addElement(toSymbol);
		}
		setChanged();
	}

	public void setStroke(Stroke stroke) {
		link.setStroke(stroke);
		setChanged();
	}

	protected void setFromObject(ViewElementController value) {
		// Setting the current controller again does nothing. Otherwise the observer moves from the
		// old view element to the new one. Null only detaches and leaves the field as it was.
		if (value != fromObject) {
			if (fromObject != null)
				fromObject.getViewElement().deleteObserver(this);
			if (value != null) {
				fromObject = value;
				fromObject.getViewElement().addObserver(this);
			}
		}
	}

	protected void setToObject(ViewElementController value) {
		if (value != toObject) {
			if (toObject != null)
				toObject.getViewElement().deleteObserver(this);
			if (value != null) {
				toObject = value;
				toObject.getViewElement().addObserver(this);
			}
		}
	}

	protected void updateEnds() {
		RelationshipController rel = (RelationshipController) controller;
		// Each model end is mapped to its presentation in this path's diagram, so one model
		// element can have a separate view in each diagram.
		ViewElementController source = rel.getFromObject().getPresentation(getDiagramController());
		ViewElementController target = rel.getToObject().getPresentation(getDiagramController());
		setFromObject(source);
		setToObject(target);
	}

	protected ViewElementController fromObject;
	protected ViewElementController toObject;
	protected UserObject fromSymbol;
	protected UserObject toSymbol;
	/**
	 * fromPoint and toPoint hold the end points in canvas coordinates. They are set in the
	 * constructor and on every reSize.
	 */
	protected Point fromPoint;
	protected Point toPoint;
	protected Link link = new Link();
	protected Composite composite = new Composite();
}
