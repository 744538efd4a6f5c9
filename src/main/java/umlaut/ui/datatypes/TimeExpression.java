/*
 * Expression subtype with no behaviour of its own; parsing comes from Expression.
 */
package umlaut.ui.datatypes;

public class TimeExpression extends Expression
{
    public TimeExpression() { super(); }

    public TimeExpression(String str)
    {
        super(str);
    }
}
