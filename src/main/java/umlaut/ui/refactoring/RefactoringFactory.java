/*
 * Maps a model element type name, such as "Attribute" or "Generalization", to the list of
 * RefactoringCommand objects offered for it, building that table lazily on the first lookup. The
 * attribute list holds pull-up and push-down commands with no parameters; the generalization list
 * holds two class-insertion commands that each prompt for a name.
 */
package umlaut.ui.refactoring;

import java.util.Hashtable;
import java.util.LinkedList;

public class RefactoringFactory
{
    private static void initializeRefactorings()
    {
        LinkedList attributeRefactorings = new LinkedList ();
        attributeRefactorings.add(new RefactoringCommand("PULLUP_ATTRIBUTE",
                                                         "Pull Up"));
        attributeRefactorings.add(new RefactoringCommand("PUSHDOWN_ATTRIBUTE",
                                                         "Push Down"));

        LinkedList generalizationRefactorings = new LinkedList ();
        RefactoringCommand command =
            new RefactoringCommand("INSERT_CLASS", "Insert Class");
        command.addParameter("name");
        generalizationRefactorings.add(command);
        command =
            new RefactoringCommand("GROUP_AND_INSERT_CLASS",
                                   "Group & Insert Class");
        command.addParameter("name");
        generalizationRefactorings.add(command);

        refactoringTable.put("Attribute", attributeRefactorings);
        refactoringTable.put("Generalization", generalizationRefactorings);
    }

    public static LinkedList refactoringsFor(String type)
    {
        // An empty table means nothing has been registered yet, so the first call fills it; later
        // calls return the same list instances.
        if (refactoringTable.size() == 0) {
            initializeRefactorings();
        }
        if (refactoringTable.containsKey(type)) {
            return (LinkedList)refactoringTable.get(type);
        } else {
            // Unknown types get a fresh empty list instead of null, so callers can iterate without
            // checking.
            return new LinkedList ();
        }
    }

    private static Hashtable refactoringTable = new Hashtable();
}
