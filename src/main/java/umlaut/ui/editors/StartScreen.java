/*
 * Shows a centered 400x300 splash window with a startup image and a release string for five
 * seconds. The constructor blocks until the image is loaded and then starts a worker thread. That
 * thread shows the window, sleeps for five seconds, then hides and disposes it. Painting draws the
 * image first and the text over it.
 */
package umlaut.ui.editors;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JWindow;

import unnamed.Main;

public class StartScreen extends JWindow {
	private Image splashIm;

	public StartScreen() {
		super();
		MediaTracker imageTracker = new MediaTracker(this);
		splashIm = Toolkit.getDefaultToolkit().getImage("icons/start.gif");
		imageTracker.addImage(splashIm, 0);
		try {
			// Blocks the constructor until the image has loaded or failed, and an interruption is
			// ignored.
			imageTracker.waitForID(0);
		} catch (java.lang.InterruptedException problem) {
		}

		// adjust window to center screen
		this.setSize(400,300);
		Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle r = this.getBounds();
		// With a 1280x1024 screen this gives (1280-400)/2=440 and (1024-300)/2=362.
		this.setLocation((scr.width - r.width) / 2, (scr.height - r.height) / 2);

		// start a Thread that keeps the window visible for five seconds
		final StartScreen thisRef = this;
		final Thread workerThread = new Thread(new Runnable() {
			public void run() {
				thisRef.setVisible(true);
				try {
					Thread.sleep(5000);
				} catch (java.lang.InterruptedException ie) { };

				// We're going down ...
				thisRef.setVisible(false);
				thisRef.dispose();
			}
		});

		// launch that Thread
		workerThread.start();
	}

	public void paint(Graphics g) {
		if (splashIm != null) {
			// draw text
			g.setFont(new Font(null, Font.BOLD | Font.ITALIC, 16));
			g.drawImage(splashIm, 0,0, this);
			// The baseline y=280 keeps the text inside the 300-pixel-high window.
			g.drawString("Release"+Main.version(), 10, 280);
		}
	}
}
