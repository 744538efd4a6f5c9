package umlaut.ui.base.deviceObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * A diagram window: a scrollable DeviceCanvas in the centre of the content pane, and the list of
 * device objects it shows. Closing only hides the window, so it can be shown again.
 */
public abstract class Device extends JInternalFrame {

	public Device() {
		super("", true, true, true, true);
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		canvas.setBackground(Color.white);
		getContentPane().add(new JScrollPane(canvas), BorderLayout.CENTER);
		// The first preferred size is the default scroll zone at zoom 1, that is 600 by 400.
		updateCanvasSize();
	}

	public DeviceCanvas getCanvas() {
		return canvas;
	}

	/**
	 * Adds the element to the list, and to the canvas unless it is already shown somewhere.
	 */
	public void addElement(DeviceObject element) {
		elements.addElement(element);
		// Only an element not yet on any container goes on the canvas. Index 0 puts it on top,
		// because the first component is painted last.
		if (element.getParent() == null)
			canvas.add(element, 0);
	}

	/**
	 * Empties the list; the listed elements that sit directly on the canvas leave it.
	 */
	public void removeAllElements() {
		for (Enumeration e = elements.elements(); e.hasMoreElements();) {
			DeviceObject element = (DeviceObject) e.nextElement();
			// Null entries are skipped. Elements nested in another figure stay where they are, and
			// leave the canvas with their container.
			if (element != null && element.getParent() == canvas)
				canvas.remove(element);
		}
		elements.removeAllElements();
		canvas.repaint();
	}

	public DeviceObject getDeviceObjectAt(int x, int y) {
		return canvas.getDeviceObjectAt(x, y);
	}

	/**
	 * Grows the scrollable area so that it includes the given rectangle (diagram coordinates).
	 */
	public void resizeScrollZone(Rectangle r) {
		scrollZone.add(r);
		updateCanvasSize();
	}

	public void redrawDevice() {
		canvas.revalidate();
		canvas.repaint();
	}

	/**
	 * Multiplies the current zoom factor by the given one.
	 */
	public void setRelativeZoomFactor(double factor) {
		// Factors compound: 2.0 and then 0.5 bring the zoom back to 1.0.
		canvas.setZoomFactor(canvas.getZoomFactor() * factor);
		updateCanvasSize();
	}

	public void resetZoom() {
		canvas.setZoomFactor(1.0);
		updateCanvasSize();
	}

	/**
	 * Prints the canvas on one page.
	 */
	public void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(new Printable() {
			public int print(Graphics g, PageFormat format, int page) {
				if (page > 0)
					return NO_SUCH_PAGE;
				// The imageable origin is truncated to whole pixels. The canvas is printed at its
				// current zoom, and whatever falls beyond the first page is not printed.
				g.translate((int) format.getImageableX(), (int) format.getImageableY());
				canvas.printAll(g);
				return PAGE_EXISTS;
			}
		});
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				// A failed job is only reported on standard output. A cancelled dialog prints
				// nothing.
				System.out.println("Could not print the diagram: " + e.getMessage());
			}
		}
	}

	private void updateCanvasSize() {
		double zoom = canvas.getZoomFactor();
		// The size spans from the canvas origin to the far edge of the zone, scaled and rounded
		// up. For example, 0,0,600,400 at zoom 1.5 gives 900 by 600.
		canvas.setPreferredSize(new Dimension((int) Math.ceil((scrollZone.x + scrollZone.width) * zoom),
											  (int) Math.ceil((scrollZone.y + scrollZone.height) * zoom)));
		canvas.revalidate();
		canvas.repaint();
	}

	private DeviceCanvas canvas = new DeviceCanvas();
	private Vector elements = new Vector();
	// starts as the default drawing area; only grows
	private Rectangle scrollZone = new Rectangle(0, 0, 600, 400);
}
