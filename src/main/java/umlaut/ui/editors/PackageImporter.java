/*
 * Constructing one shows a file-open chooser that starts in the process's working directory.
 */
package umlaut.ui.editors;

import javax.swing.JFileChooser;

import umlaut.ui.controllers.NamespaceController;

public class PackageImporter {
    public PackageImporter(NamespaceController importPackageSpecification) {
        UmlautFileChooser c= new UmlautFileChooser(System.getProperty("user.dir"));
        if (c.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
        }
    }
}
