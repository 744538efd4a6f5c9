/*
 * Model node for a comment that keeps a text body and links to the elements it annotates. Text
 * edits to BODY go through set, and other attributes pass to Controller.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CommentController extends Controller {

	public CommentController() {
		// Starts the body as an empty string, so getBody is not null unless setBody is given null.
		body = new String("");
	}

	public ClassController getClassId() {
		return ClassList.COMMENT;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
		setAttributeChanged(AttributeList.BODY);
	}

	public void visit(NodeVisitor visitor) {
		visitor.visitComment(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchComment(this);
	}

	public boolean set(AttributeController controller, String value) {
		if (controller == AttributeList.BODY) {
			// The raw text is stored as given, with no parsing, unlike the boolean attributes of
			// other controllers.
			setBody(value);
			return true;
		} else {
			return super.set(controller, value);
		}
	}

	private String body;
	/**
	 * Many-valued link whose opposite end on each annotated element is named comment.
	 */
	public AssociationToMany annotatedElement = new AssociationToMany(this, "umlaut.ui.controllers.Controller","comment");
}
