/*
 * Expression subtype with no behaviour of its own; parsing comes from Expression.
 */
package umlaut.ui.datatypes;

public class ObjectSetExpression extends Expression
 {
    public ObjectSetExpression() { super(); }
    public ObjectSetExpression(String str)
    {
        super(str);
    }
}
