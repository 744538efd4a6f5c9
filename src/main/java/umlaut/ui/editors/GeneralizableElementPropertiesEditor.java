/*
 * Panel of toggles for the boolean flags of a generalizable element, stacked vertically. The
 * abstract, leaf and root toggles are always present, and an active toggle is added only when the
 * controller is a ClassController. Each BooleanAttributeButton is bound to the controller and one
 * AttributeList key. doChanges forwards to each button so it writes its state back, repeating the
 * constructor's ClassController test so the optional button is only touched when it exists.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.interpreter.AttributeList;

public class GeneralizableElementPropertiesEditor extends EditorPanel {
    
    private GeneralizableController ge;
    private BooleanAttributeButton isAbstract;
    private BooleanAttributeButton isLeaf;
    private BooleanAttributeButton isRoot;
    private BooleanAttributeButton isActive;
    
    /** Creates a new instance of GeneralizableElementPropertiesEditor */
    public GeneralizableElementPropertiesEditor(GeneralizableController ge) {
        super("General Properties");
        this.ge = ge;
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        isAbstract = new BooleanAttributeButton(ge, AttributeList.IS_ABSTRACT);
        add(isAbstract);
        
        isLeaf = new BooleanAttributeButton(ge, AttributeList.IS_LEAF);
        add(isLeaf);
        
        isRoot = new BooleanAttributeButton(ge, AttributeList.IS_ROOT);
        add(isRoot);
        
        if(ge instanceof ClassController) {
            isActive = new BooleanAttributeButton(ge, AttributeList.IS_ACTIVE);
            add(isActive);
        }
    }
    
    public void doChanges() {
        isAbstract.doChanges();
        isLeaf.doChanges();
        isRoot.doChanges();
        if(ge instanceof ClassController)
            isActive.doChanges();
    }
}
