/*
 * Keeps one shared desktop pane, created on first request in outline drag mode, and adds each
 * internal frame to it once, cascading frames 8 pixels apart.
 */
package umlaut.ui.desktop;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public class Desktop
{
	private static int numberOfFrames = 0;
	private static JDesktopPane desktopPane;

	public static JDesktopPane getDesktopPane()
	{
		if (desktopPane==null)
		{
			desktopPane = new JDesktopPane();
			desktopPane.putClientProperty("JDesktopPane.dragMode","outline");
		}
		return desktopPane;
	}

	public static void add(JInternalFrame frame)
	{
		boolean found = false;
		// add and getAllFrames use the field directly, so getDesktopPane must be called first.
		for (int i=0;i<getAllFrames().length && !found;i++)
			found = (getAllFrames()[i]==frame);
		if (!found)
		{
			desktopPane.add(frame);
			// The counter only grows, so the third frame added lands at (16,16).
			frame.setLocation(numberOfFrames*8,numberOfFrames*8);
			numberOfFrames++;
		}
	}

	public static JInternalFrame[] getAllFrames()
	{
		return desktopPane.getAllFrames();
	}
}
