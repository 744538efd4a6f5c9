/*
 * Expression subtype with no behaviour of its own; parsing comes from Expression.
 */
package umlaut.ui.datatypes;

public class IterationExpression extends Expression
{
    public IterationExpression() { super(); }

    public IterationExpression(String str)
    {
        super(str);
    }
}
