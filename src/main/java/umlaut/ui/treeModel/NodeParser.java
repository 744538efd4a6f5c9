package umlaut.ui.treeModel;

import java.util.Vector;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Builds model elements back from the text the renderers show for them.
 */
public class NodeParser {
  public NodeParser() {}

  /**
   * The inverse of GraphicRenderer.toString(ActionSequenceController): "a, b" gives a new action
   * sequence, owned by the top-level package, holding two uninterpreted actions with the scripts
   * "a" and "b". Commas inside parentheses do not separate actions, so "f(x, y)" is one action.
   * Blank parts are skipped, and a text with no action at all gives null (no sequence).
   */
  public ActionSequenceController parseActionSequence(String text) {
    // Null, empty or all-blank text gives an empty list, so no sequence is created.
    Vector scripts=split(text);
    if (scripts.isEmpty()) return null;

    ActionSequenceController sequence=ActionUtilities.newActionSequence();
    StringBuffer joined=new StringBuffer();
    for (int i=0; i<scripts.size(); i++) {
      String script=(String) scripts.elementAt(i);
      ActionController action=(ActionController) Repository.createModelElement(ClassList.UNINTERPRETED_ACTION);
      action.setScript(new ActionExpression(script));
      // Linking through the sequence's action association makes each action one of the sequence's
      // children.
      Repository.addAssociation(sequence.action, sequence, action);
      // The script is rebuilt from the trimmed parts, so " a ,b" gives "a, b".
      if (i>0) joined.append(", ");
      joined.append(script);
    }
    // Like the ActionUtilities factories, the sequence carries the script of its actions too.
    sequence.setScript(new ActionExpression(joined.toString()));
    return sequence;
  }

  /**
   * Splits the text at the commas that are outside parentheses, and trims the parts.
   */
  private static Vector split(String text) {
    Vector parts=new Vector();
    if (text==null) return parts;
    int depth=0;
    int start=0;
    // The loop runs one step past the end and reads a virtual comma there, so the last part is
    // flushed. That final comma always splits, even inside unbalanced parentheses: "f(a, b" gives
    // the single part "f(a, b".
    for (int i=0; i<=text.length(); i++) {
      char c=(i<text.length()) ? text.charAt(i) : ',';
      // A ')' with no open '(' is ignored, so depth never goes negative: "a), b" gives "a)" and
      // "b".
      if (c=='(') depth++;
      else if (c==')' && depth>0) depth--;
      else if (c==',' && (depth==0 || i==text.length())) {
        String part=text.substring(start, i).trim();
        if (part.length()>0) parts.addElement(part);
        start=i+1;
      }
    }
    return parts;
  }
}
