/*
 * Models a pseudo state, a state vertex distinguished by a pseudo state kind that can be set
 * directly or parsed from a string.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class PseudoStateController extends StateVertexController {
        
    public ClassController getClassId() {
        return ClassList.PSEUDO_STATE;
    }
    
	public PseudoStateKind getKind() {
		return kind;
	}

	public void setKind(PseudoStateKind kind) {
		this.kind = kind;
		setAttributeChanged(AttributeList.KIND);
	}
    
	public void visit(NodeVisitor v) { v.visitPseudoState(this); }
  	public Object dispatch(Dispatcher d) { return d.dispatchPseudoState(this); }
	
	/**
	 * A KIND string is parsed by DefaultParser and stored through setKind, which reports the
	 * change; other attributes fall to the superclass.
	 */
	public boolean set(AttributeController a, String v) {
		if (a == AttributeList.KIND) {
			setKind(DefaultParser.parsePseudoStateKind(v));
			return true;
		}
		return super.set(a,v);
	}
	
	/**
	 * No default is assigned, so getKind returns null until a kind is set.
	 */
	private PseudoStateKind kind;

}
