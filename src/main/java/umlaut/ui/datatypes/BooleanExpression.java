/*
 * Adds no behaviour to Expression: the constructors pass an optional language and body on
 * unchanged, so boolean expressions differ only by their type.
 */
package umlaut.ui.datatypes;

public class BooleanExpression extends Expression {
    
// ----------------------------------------------------------------------------

    public BooleanExpression() {
    }
    public BooleanExpression(String body) {
        super(body);
    }
    public BooleanExpression(String language, String body) {
        super(language, body);
    }

// ============================================================================
}
