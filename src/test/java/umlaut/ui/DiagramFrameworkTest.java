/*
 * Builds a class diagram directly through Repository, NodeBuilder and DiagramUtilities, with no
 * browser, and checks how the figures sit on the canvas. It covers the figures' parent, location
 * and hit test, the association path between the classes, the path following a moved class, and
 * zoom. The checks run inside SwingUtilities.invokeAndWait. Any Throwable is caught there and
 * rethrown on the calling thread as an AssertionError.
 */
package umlaut.ui;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.SwingUtilities;

import org.junit.Test;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.*;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NodeBuilder;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/** The diagram framework (Device, DeviceCanvas, DeviceObject and the figures) under a class diagram. */
public class DiagramFrameworkTest {

	@Test
	public void classDiagramWithTwoClassesAndAnAssociation() throws Exception {
		// A one-slot array, because the lambda can write only to effectively final locals.
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try { check(); } catch (Throwable e) { failure[0] = e; }
		});
		if (failure[0] != null) throw new AssertionError(failure[0]);
	}

	static void check() {
		TestSupport.newModel();
		PackageController pkg = Repository.getTopLevelPackage();
		DiagramController d = (DiagramController) Repository.createModelElement(ClassList.DIAGRAM);
		d.setKind(DiagramKind.CLASS);
		Repository.addAssociation(pkg.ownedElement, pkg, d);
		ClassController a = NodeBuilder.addClass(pkg), b = NodeBuilder.addClass(pkg);
		DiagramUtilities.addElement(d, a, 30, 40);
		DiagramUtilities.addElement(d, b, 300, 40);
		DiagramUtilities.addElement(d, NodeBuilder.addAssociation(pkg, a, b), 100, 100);
		// Two class views and one association view.
		assertEquals(3, d.getComponents().size());

		DeviceCanvas canvas = d.getDiagram().getCanvas();
		UmlElement fa = a.getPresentation(d).getViewElement(), fb = b.getPresentation(d).getViewElement();
		// The association's view is read as the third component, in the order the elements were
		// added.
		UmlElement path = ((ViewElementController) d.getComponents().get(2)).getViewElement();
		for (UmlElement f : new UmlElement[] { fa, fb, path })
			assertSame(canvas, f.getParent());
		assertEquals(new Point(30, 40), fa.getLocation());
		assertEquals(new Point(300, 40), fb.getLocation());
		assertSame(fa, canvas.getDeviceObjectAt(32, 42));
		assertSame(fb, d.getDiagram().getDeviceObjectAt(302, 42));
		assertNull(canvas.getDeviceObjectAt(200, 300));
		Rectangle p = path.getBounds();
		// Two pixels of slack are allowed at each class edge.
		assertTrue("the path runs between the classes", p.x >= fa.getX() + fa.getWidth() - 2 && p.x + p.width <= fb.getX() + 2);

		// moving a view moves its figure, and the path's end follows
		b.getPresentation(d).setXCoordinate(400);
		assertEquals(400, fb.getX());
		// Once the class moves to x 400, the path's right end must reach past 390.
		assertTrue(path.getBounds().x + path.getBounds().width > 390);

		// zoom
		assertEquals(new Point(100, 50), DiagramUtilities.convert(canvas, 100, 50));
		// At zoom 2.0, convert halves a point, so (100,50) becomes (50,25), and the hit at (64,84)
		// maps to (32,42), inside the class placed at (30,40).
		d.getDiagram().setRelativeZoomFactor(2.0);
		Point2D q = DiagramUtilities.convert(canvas, 100, 50);
		assertEquals(50, q.getX(), 0.001);
		assertEquals(25, q.getY(), 0.001);
		assertSame(fa, canvas.getDeviceObjectAt(64, 84));
		d.getDiagram().resetZoom();
		assertEquals(1.0, canvas.getZoomFactor(), 0);
	}
}
