/*
 * Shows a comment model element as a yellow note with a folded top-right corner, with its body in
 * a text area. The text is loaded from the model at construction and reloaded when
 * processAttributeChanged reports BODY. The note also registers itself on the comment's
 * annotatedElement list.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.AttributeList;

public class UmlNote extends UmlElement implements ListDataListener {

	private CommentController model;

    public UmlNote(NewDiagram dia, ViewElementController c) {
        super(dia, c);
    	this.setBackground(Color.yellow);
        // The controller's model must be a CommentController, or construction fails with
        // ClassCastException.
        model = (CommentController)c.getModel();
        model.annotatedElement.addListDataListener(this);
        setBorder(new NoteBorder(this, Color.blue));
        add(comment);
        comment.setBackground(Color.yellow);
        setComment(((CommentController) c.getModel()).getBody());
    }

    /**
     * Already set when the constructor body adds it, since field initializers run right after the
     * superclass constructor.
     */
    private JTextArea comment = new JTextArea();

    public boolean isNewInterface() {
        return true;
    }

    public void processAttributeChanged(Object sender, AttributeController att) {
    	super.processAttributeChanged(sender, att);
        // Compares by identity with the shared BODY constant; other attributes are left to the
        // superclass.
        if (att == AttributeList.BODY) {
            setComment(model.getBody());
        }
    }

    public void setComment(String s) {
        comment.setText(s);
    }

    /**
     * Recolours the text and rebuilds the border, whose colour is fixed when it is made.
     */
    public void setSelected(boolean b) {
        Color c = b ? Color.red : Color.blue;
        comment.setForeground(c);
        setBorder(new NoteBorder(this, c));
    }

    private static class NoteBorder extends EmptyBorder {
        private Color color;
        private final UmlNote note;

        public NoteBorder(UmlNote note, Color c) {
            super(11, 3, 11, 11);
            this.note = note;
            color = c;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(color);
            g.drawLine(x, y, x + w - 11, 0);
            g.drawLine(x, y, x, y + h - 1);
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
            // The lines from here draw the fold: a 10-pixel square cut at the top-right corner
            // with its diagonal, before the right edge resumes at y+10.
            g.drawLine(x + w - 11, y, x + w - 11, y + 10);
            g.drawLine(x + w - 11, y + 10, x + w - 1, y + 10);
            g.drawLine(x + w - 11, y, x + w - 1, y + 10);
            g.drawLine(x + w - 1, y + 10, x + w - 1, y + h - 1);
        }
    }

	public void contentsChanged(ListDataEvent e) {
	}

	public void intervalAdded(ListDataEvent e) {
	}

	public void intervalRemoved(ListDataEvent e) {
	}
}
