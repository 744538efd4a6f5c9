/*
 * Static helpers for diagram actions: undoing the zoom on coordinates, finding UmlElement
 * ancestors in the Swing tree, turning model elements into placed view elements, checking the
 * selection against expected metaclasses, and finding where a line meets an element's border.
 * addElement is the main path: it wraps a model controller in a new graphic element, adds it to
 * the diagram controller, sizes and positions it, notifies observers, and widens the scroll zone.
 * The only static state is a ParentVisitor that getEnclosingPackage reuses.
 */
package umlaut.ui.diagrams;

import java.awt.Component;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import umlaut.ui.base.deviceObjects.Device;
import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ParentVisitor;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

public class DiagramUtilities
{
   /**
    * Converts M-coordinates to S-coordinates.
    */
   public static Point2D convert(DeviceCanvas canvas, int x, int y) {
	   // Dividing by the zoom factor undoes the zoom, so at zoom 2.0 the point (100,50) maps to
	   // (50,25).
	   double zoomFactor = 1.0 / canvas.getZoomFactor();

	   AffineTransform scale = 	AffineTransform.getScaleInstance(zoomFactor,zoomFactor);
	   Point2D source = new Point(x, y);
	   return scale.transform(source,null);
   }

   /**
    * Returns 1 whatever the canvas or its zoom.
    */
   public static int getDelta(DeviceCanvas canvas) {
	   return 1;
   }

	/**
	 * Finds deepest UmlElement (SUI-coordinates) containing point (UI-coords.)
	 */
	public static UmlElement getDeepestComponentAt(DeviceObject canvas, int x, int y) {
		// Probes one pixel up and left of the point, then climbs from the hit component's parent,
		// so a hit on a UmlElement yields its enclosing UmlElement rather than the element itself.
		Component c = SwingUtilities.getDeepestComponentAt(canvas,x-1,y-1);
		if (c==null) return null;
		c=getParent(c);
		return (UmlElement)c;
	}

	/**
	 * Starts from c's parent, never c, and returns null if no UmlElement is found before the top
	 * of the tree.
	 */
	public static UmlElement  getParent(Component c) {
		Component result = c.getParent();
		while ((result != null) && (!(result instanceof UmlElement))) {
			result = result.getParent();
		}
		return (UmlElement)result;
	}

	/**
	 * The topmost UmlElement ancestor of c, climbing as getParent does; null if none qualifies.
	 */
	public static UmlElement  getRootParent(Component c) {
		Component result = getParent(c);
		while (result != null && getParent(result) != null) {
			result = getParent(result);
		}
		return (UmlElement)result;
	}

	public static Point2D getLocation(DeviceCanvas canvas, UmlElement element) {
		// For new-interface elements the position is the element's screen location minus the
		// canvas's, truncated to int, and both must be showing or getLocationOnScreen throws;
		// other elements return their stored coordinates.
		if (element.isNewInterface()) {
			Point2D elementOnScreen = element.getLocationOnScreen();
			Point2D canvasOnScreen = canvas.getLocationOnScreen();
			return new Point(
					(int)(elementOnScreen.getX()-canvasOnScreen.getX())
				,	(int)(elementOnScreen.getY()-canvasOnScreen.getY()));
		} else {
			return element.getCoordinates();
		}
	}


	public static boolean isAcceptableDrop(DiagramController diagramController, Controller element) {
		try {
			// The class is looked up by name at run time; if it cannot be loaded the drop is
			// refused, and any instance of it is refused too.
			Class viewElementClass = Class.forName("umlaut.ui.controllers.ViewElement");
			boolean result = !(viewElementClass.isInstance(element));
			if (!result) System.out.println("Can not drop a view element on a diagram.");
			return result;
		} catch (Exception e) {
			System.out.println("Unable to determine class umlaut.ui.controllers.ViewElement");
			return false;
		}
	}


	public static void addElement(DiagramController diagramController, Controller element, int x, int y) {
		diagramController.getPackage();
		// A relationship is only shown when both of its ends are shown in the diagram
		if (element instanceof RelationshipController) {
			RelationshipController relationshipController = (RelationshipController)element;
			ViewElementController fromPresentation = relationshipController.getFromObject().getPresentation(diagramController);
			ViewElementController toPresentation = relationshipController.getToObject().getPresentation(diagramController);
			if ((fromPresentation==null) || (toPresentation==null)) {
				return;
			}
		}
		// The allocated size is taken from the preferred size only after the new element has been
		// added to the diagram controller.
		ViewElementController viewElementController = (ViewElementController)Repository.createModelElement(ClassList.GRAPHIC_ELEMENT);

		if (element.getName()!=null) viewElementController.setName(element.getName());
		viewElementController.setModel(element);
		diagramController.addElement(viewElementController);
		viewElementController.setAllocatedWidth(viewElementController.getPreferredSize().width);
		viewElementController.setAllocatedHeight(viewElementController.getPreferredSize().height);
		Device diag = diagramController.getDiagram();

		Point suggestedLocation;
		// A negative x or y asks for automatic placement: a class diagram suggests a spot, and any
		// other diagram uses the origin.
		if (x<0 || y<0) {
			if (diag instanceof ClassDiagram) {
				suggestedLocation = ((ClassDiagram)diag).getSuggestedPlacement(viewElementController);
				x = suggestedLocation.x;
				y = suggestedLocation.y;
			} else {
				x = 0;
				y = 0;
			}
		}
		// A sequence diagram always picks the position, overriding even explicit coordinates.
		if (diag instanceof SequenceDiagram) {
			suggestedLocation = ((SequenceDiagram)diag).getSuggestedPlacement(viewElementController);
			x = suggestedLocation.x;
			y = suggestedLocation.y;
		}
		viewElementController.setXCoordinate(x);
		viewElementController.setYCoordinate(y);
		// Observers hear of the element only after both coordinates are set; the scroll zone then
		// grows to cover its bounds.
		viewElementController.notifyObservers();
		diag.resizeScrollZone(viewElementController.getViewElement().getBounds());
	}

	public static PackageController getEnclosingPackage(Controller me) {
		// The visitor is dispatched starting from me's parent and stops at the first
		// PackageController, which is returned, so me itself is never tested.
		Controller c = me;
		Controller result=null;
		do {
			c = (Controller)c.dispatch(parentVisitor);
		} while ((result==null) && (!(c instanceof PackageController)));
		if (result!=null)
			return null;
		else
			return (PackageController)c;
	}

	private static ParentVisitor parentVisitor = new ParentVisitor();

	public static boolean  checkSelection(NewDiagram theDiagram, ClassController[] classes) {
		UmlElement[]  selections = theDiagram.getSelections();
		// The counts must match exactly; for example, two selected where three are expected shows
		// an error dialog and returns false.
		if (selections.length != classes.length) {
			JOptionPane.showInternalMessageDialog(
				theDiagram,
				"Selection contains "+selections.length+" objects.\n"+
				classes.length+" expected.",
				"Selection Error",
				JOptionPane.ERROR_MESSAGE);
				return false;
		}
		// Elements are compared position by position, so selection order matters, and the first
		// mismatch is reported with a 1-based index.
		for (int i=0; i<classes.length; i++) {
			if (!(MetaModelUtilities.conformsTo(classes[i],selections[i].getModel().getClassId()))) {
				JOptionPane.showInternalMessageDialog(
					theDiagram,
					"Item number "+(i+1)+" in selection is of class "+selections[i].getModel().getClassId().getName()+".\n"+
					classes[i].getName()+" expected. ",
					"Selection Error",
					JOptionPane.ERROR_MESSAGE);
					return false;
			}
		}
		return true;
	}

	/**
	 * @param element The element that should be the origin of the line
	 * @param wantedTo The location in canvas coordinates used for deciding which end point on
	 * 					the line is the closest to connect to
	 * @return closestPoint The edge point nearest to the wanted one (returned
	 * 						in canvas coordinates)
	 */
	public static Point getClosestPoint(UmlElement element, Point wantedTo) {
		// x and y in canvas coordinate system
		int x = (int)getLocation(element.getCanvas(),element).getX();
		int y = (int)getLocation(element.getCanvas(),element).getY();

		// dx and dy in relative own coordinate system
		int dx = element.getWidth()/2;
		int dy = element.getHeight()/2;
		// The point wantedTo is translated to a center origin coordinate system with the y axis pointing up
		// (resultX, resultY) is the best "to" point
		double deltaX = wantedTo.x - dx - x;
		// Y is flipped so that a point above the centre gives a positive deltaY and a positive
		// atan2 angle.
		double deltaY = dy - wantedTo.y + y;
		double resultX=0,resultY=0;
		double angle = Math.atan2(deltaY,deltaX);
		// a is the angle to the top-right corner, and with b and their negatives it splits the
		// circle into one sector per edge: top [a, π−a), bottom [−π+a, −a), right [−a, a), and
		// left for the rest.
		double a     = Math.atan2(dy,dx);
		double b     = Math.PI-a;
		double mirrora = -Math.PI+a;
		double mirrorb = -Math.PI+b;
		double tanPhi = Math.tan(angle);
		// For example, a 100x50 element at (0,0) with wantedTo (50,-100) has angle π/2 and lands
		// on the top edge at (50,0).
		if (a<=angle && angle < b) {
			resultX = x+dx+(int)(dy/Math.tan(angle));
			resultY = y;
		} else
		if (mirrora<=angle && angle < mirrorb) {
			resultX = x+dx-(int)(dy/Math.tan(angle));
			resultY=y+2*dy;
		} else
		if (mirrorb<=angle && angle < a){
			// For the same element, wantedTo (200,25) gives angle 0 and meets the right edge at
			// (100,25).
			resultX=x+2*dx;
			resultY=y+dy-(int)(dx*Math.tan(angle));
		} else {
			resultX=x;
			resultY=y+dy+(int)(dx*Math.tan(angle));
		}
		return new Point((int)resultX,(int)resultY);
	}

}
