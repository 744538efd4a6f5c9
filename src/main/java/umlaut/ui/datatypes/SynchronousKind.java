/*
 * Defines three shared synchronisation constants and hands them to the EnumerationKind base, in
 * declaration order, through getImages.
 */
package umlaut.ui.datatypes;

public class SynchronousKind extends EnumerationKind
{
    public static final SynchronousKind UNKNOWN = new SynchronousKind();
    public static final SynchronousKind SYNCHRONOUS = new SynchronousKind();
    public static final SynchronousKind ASYNCHRONOUS = new SynchronousKind();

    /**
     * Placed after the constants so each slot receives an initialised instance.
     */
    protected static final SynchronousKind[] images = { UNKNOWN, SYNCHRONOUS, ASYNCHRONOUS };

    public EnumerationKind[] getImages() { return images; }
}
