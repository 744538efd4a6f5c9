/*
 * Swing action labelled "Package" with the package icon. When fired, it only prints a click
 * message to standard output.
 */
package umlaut.ui.diagrams.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import umlaut.ui.treeNodes.IconManager;

public class NewPackageAction extends AbstractAction {
    public NewPackageAction() {
        super("Package", IconManager.getIcon("./icons/package.gif"));
    }
    public void actionPerformed(ActionEvent e) {
        System.out.println("click !");
    }
}
