/*
 * Defines four shared visibility constants and hands them to the EnumerationKind base through
 * getImages. Being final, the class cannot be extended with further kinds.
 */
package umlaut.ui.datatypes;

public final class VisibilityKind extends EnumerationKind
{
    public final static VisibilityKind UNKNOWN = new VisibilityKind();
    public final static VisibilityKind PUBLIC = new VisibilityKind();
    public final static VisibilityKind PROTECTED = new VisibilityKind();
    public final static VisibilityKind PRIVATE = new VisibilityKind();
    
    /**
     * Returns the shared array itself, in the order UNKNOWN, PUBLIC, PROTECTED, PRIVATE.
     */
    public EnumerationKind[] getImages() { return images; }
    
    // defined after the constants so that they are initialised first
    protected static EnumerationKind[] images = 
        { UNKNOWN, PUBLIC, PROTECTED, PRIVATE };
        
}
