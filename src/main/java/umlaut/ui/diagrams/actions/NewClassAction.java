/*
 * Swing action labelled "Class" with the class icon. When fired, it only prints the event source
 * and a click message to standard output.
 */
package umlaut.ui.diagrams.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import umlaut.ui.treeNodes.IconManager;

public class NewClassAction extends AbstractAction {
    public NewClassAction() {
        super("Class", IconManager.getIcon("./icons/class.gif"));
    }
    public void actionPerformed(ActionEvent e) {
        System.out.println("e.source = " + e.getSource());
        System.out.println("click !");
    }
}
