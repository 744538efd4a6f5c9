/*
 * Editor for package controllers that relies wholly on the basic editor.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.PackageController;

public class PackageEditor extends BasicEditor {
    public PackageEditor(PackageController p) {
        super(p);
        pack();
    }

    public void doChanges() {
        super.doChanges();
    }
}
