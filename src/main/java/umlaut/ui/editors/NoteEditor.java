/*
 * Edits the body text of a comment in a scrollable, editable text area, loading it from the
 * controller and writing it back on apply.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.CommentController;

public class NoteEditor extends BasicEditor {
  public NoteEditor(CommentController comment) {
	  // The textArea initializer runs right after super returns, so the area already exists on the
	  // lines below.
	  super(comment);
	  textArea.setEditable(true);
	  JScrollPane scrollPane= new JScrollPane(textArea);
	  getInternalPane().setLayout(new BorderLayout());
	  getInternalPane().add(scrollPane);
	  update(comment, null);
      pack();
  }

  private JTextArea textArea= new JTextArea(10,40);

  /**
   * Replaces the area's whole text with the observed comment's body, so any unsaved edits are
   * lost.
   */
  public void update(Observable o, Object arg) {
		CommentController node = (CommentController) o;
		textArea.setText(node.getBody());
  }

  /**
   * Stores the text before the superclass applies its own changes.
   */
  public void doChanges() {
		((CommentController) controller).setBody(textArea.getText());
		super.doChanges();
  }
}
