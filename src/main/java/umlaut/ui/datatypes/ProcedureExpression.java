/*
 * Expression subtype that adds no state; its three constructors pass straight to Expression's
 * matching ones.
 */
package umlaut.ui.datatypes;

public class ProcedureExpression extends Expression
{
    public ProcedureExpression()
    {
        super();
    }

    public ProcedureExpression(String str)
    {
        super(str);
    }

    /**
     * Stores the language and body as given, without parsing.
     */
    public ProcedureExpression(String language, String body)
    {
        super(language, body);
    }
}
