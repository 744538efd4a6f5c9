/*
 * Adds no behaviour to Expression: the three constructors hand an optional language and body
 * straight to Expression, so these expressions differ only by type.
 */
package umlaut.ui.datatypes;

public class ActionExpression extends Expression {
    
// ----------------------------------------------------------------------------

    public ActionExpression() {
    }
    public ActionExpression(String body) {
        super(body);
    }
    public ActionExpression(String language, String body) {
        super(language, body);
    }

// ============================================================================
}
