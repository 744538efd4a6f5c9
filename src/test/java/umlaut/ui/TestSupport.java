package umlaut.ui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import umlaut.ui.controllers.ModelController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTree;
import unnamed.Main;

/**
 * Starts the program as a user does, once per test JVM, and reaches its menus and components.
 */
public class TestSupport {

	/** Runs unnamed.Main, with the engine stand-in from java.library.path. */
	public static Main start() {
		// Main.mainWindow is the started flag, so later calls in the same JVM reuse the window and
		// main runs only once.
		if (Main.mainWindow == null)
			Main.main(new String[0]);
		return Main.mainWindow;
	}

	/** Work for the event thread. */
	public interface Job {
		void run() throws Exception;
	}

	/** Runs the job on the event thread, where the program's own listeners run, and rethrows. */
	public static void edt(Job job) throws Exception {
		// The failure is caught inside the runnable so that it can be rethrown as its own type,
		// not wrapped by invokeAndWait.
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				job.run();
			} catch (Throwable e) {
				failure[0] = e;
			}
		});
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw (Error) failure[0];
	}

	/** What File > New does. */
	public static ModelController newModel() {
		start();
		Repository.reset();
		return Main.mainWindow.load("examples/DefaultModel");
	}

	/** Clicks File > New and answers the browser's tree. */
	public static BrowserTree fileNew() throws Exception {
		start();
		BrowserTree[] tree = new BrowserTree[1];
		edt(() -> {
			// doClick(0) presses the item with no pause. Searching in the same job means the
			// menu's listeners have run before the tree is looked for.
			item(Main.mainWindow.getJMenuBar(), "File", "New").doClick(0);
			tree[0] = find(Desktop.getDesktopPane(), BrowserTree.class);
		});
		return tree[0];
	}

	/** The browser panel that the tree's popup menus belong to. */
	public static PackageBrowserPanel panel(BrowserTree tree) {
		return (PackageBrowserPanel) SwingUtilities.getAncestorOfClass(PackageBrowserPanel.class, tree);
	}

	/** The menu item reached by the labels, from a menu bar, menu or popup menu. */
	public static JMenuItem item(MenuElement from, String... labels) {
		MenuElement current = from;
		for (String label : labels) {
			MenuElement found = null;
			// A JMenu keeps its items in its popup menu, while a menu bar or popup lists them
			// directly.
			MenuElement[] children = current instanceof JMenu ? ((JMenu) current).getPopupMenu().getSubElements()
					: current.getSubElements();
			// There is no break, so when several items share a label the last one wins.
			for (MenuElement child : children)
				if (child instanceof JMenuItem && label.equals(((JMenuItem) child).getText()))
					found = child;
			if (found == null)
				throw new AssertionError("no menu item " + label);
			current = found;
		}
		return (JMenuItem) current;
	}

	/** The first component of the type inside the container, depth first. */
	public static <T> T find(Container in, Class<T> type) {
		for (Component c : in.getComponents()) {
			// A match is returned before its own children are searched, so an outer component wins
			// over one nested in it.
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
