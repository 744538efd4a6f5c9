package umlaut.ui.treeNodes;

import java.awt.MediaTracker;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import umlaut.ui.controllers.Controller;

/**
 * Loads the icons from the icons directory, relative to the working directory, and keeps each one
 * once loaded.
 */
public class IconManager {
    /**
     * Returns the icon stored in the given file, such as "./icons/class.gif", or null when the
     * file cannot be read. Both results are remembered, so each file is read at most once.
     */
    public static Icon getIcon(String path) {
        // A null path is answered without caching.
        if (path == null)
            return null;
        // containsKey is used rather than get, because an unreadable file maps to null and must
        // not be read again.
        if (!icons.containsKey(path)) {
            ImageIcon icon = new ImageIcon(path);
            // ImageIcon(String) waits for the image to load, so the status is final here. Any
            // status other than COMPLETE is stored as null.
            icons.put(path, icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null);
        }
        return (Icon) icons.get(path);
    }

    /**
     * Returns the icon of the element's metaclass for the browser tree. The file is named after
     * the metaclass with a lower-case first letter, for example "./icons/class.gif" for a class or
     * "./icons/useCase.gif" for a use case. A metaclass without its own file gets the generic
     * element icon.
     */
    public static Icon getIcon(Controller element) {
        if (element == null)
            return null;
        String name = element.getClassName();
        // For example, "UseCase" gives "./icons/useCase.gif".
        Icon icon = getIcon(DIRECTORY + Character.toLowerCase(name.charAt(0)) + name.substring(1) + ".gif");
        // When element.gif is also unreadable, the result is null.
        return icon != null ? icon : getIcon(DIRECTORY + "element.gif");
    }

    private static final String DIRECTORY = "./icons/";

    /**
     * The icons by file name; a file that could not be read maps to null.
     */
    private static HashMap icons = new HashMap();
}
