/*
 * Converts enumeration values back to text through one static Hashtable, filled once when the
 * class loads. Each key is a shared kind instance and each value is its name; UNKNOWN of every
 * kind maps to the empty string. Callers get the name with toString.
 */
package umlaut.ui.datatypes;

import java.util.Hashtable;

public class EnumerationString {
    
// ----------------------------------------------------------------------------

    private static Hashtable table = new Hashtable();
    static {
        // Entries are grouped by kind; a value added to a kind has no name until it is registered
        // here.
        table.put(AggregationKind.UNKNOWN, "");
        table.put(AggregationKind.NONE, "none");
        table.put(AggregationKind.AGGREGATE, "aggregate");
        table.put(AggregationKind.COMPOSITE, "composite");

        table.put(CallConcurrencyKind.UNKNOWN, "");
        table.put(CallConcurrencyKind.CONCURRENT, "concurrent");
        table.put(CallConcurrencyKind.GUARDED, "guarded");
        table.put(CallConcurrencyKind.SEQUENTIAL, "sequential");

        table.put(ChangeableKind.UNKNOWN, "");
        table.put(ChangeableKind.CHANGEABLE, "changeable");
        table.put(ChangeableKind.FROZEN, "frozen");
        table.put(ChangeableKind.ADD_ONLY, "addOnly");
        
        table.put(DiagramKind.UNKNOWN, "");
        table.put(DiagramKind.CLASS, "class");
        table.put(DiagramKind.IMPLEMENTATION, "implementation");
        table.put(DiagramKind.STATE_CHART, "stateChart");
        table.put(DiagramKind.USE_CASE, "useCase");
        table.put(DiagramKind.COLLABORATION, "collaboration");
        table.put(DiagramKind.SEQUENCE, "sequence");
        
        // Message and operation direction kinds are registered here even though DefaultParser has
        // no parser for them.
        table.put(MessageDirectionKind.UNKNOWN, "");
        table.put(MessageDirectionKind.ACTIVATION, "activation");
        table.put(MessageDirectionKind.RETURN, "return");
        
        table.put(OperationDirectionKind.UNKNOWN, "");
        table.put(OperationDirectionKind.PROVIDE, "provide");
        table.put(OperationDirectionKind.REQUIRE, "require");
        
        table.put(OrderingKind.UNKNOWN, "");
        table.put(OrderingKind.ORDERED, "ordered");
        table.put(OrderingKind.UNORDERED, "unordered");
        
        table.put(ParameterDirectionKind.UNKNOWN, "");
        table.put(ParameterDirectionKind.IN, "in");
        table.put(ParameterDirectionKind.IN_OUT, "inOut");
        table.put(ParameterDirectionKind.OUT, "out");
        table.put(ParameterDirectionKind.RETURN, "return");
        
        table.put(PseudoStateKind.UNKNOWN, "");
        table.put(PseudoStateKind.INITIAL, "initial");
        table.put(PseudoStateKind.DEEP_HISTORY, "deepHistory");
        table.put(PseudoStateKind.SHALLOW_HISTORY, "shallowHistory");
        table.put(PseudoStateKind.JOIN, "join");
        table.put(PseudoStateKind.FORK, "fork");
        table.put(PseudoStateKind.BRANCH, "branch");
        table.put(PseudoStateKind.FINAL, "final");
        
        table.put(ScopeKind.UNKNOWN, "");
        table.put(ScopeKind.CLASSIFIER, "classifier");
        table.put(ScopeKind.INSTANCE, "instance");
        
        table.put(SynchronousKind.UNKNOWN, "");
        table.put(SynchronousKind.SYNCHRONOUS, "synchronous");
        table.put(SynchronousKind.ASYNCHRONOUS, "asynchronous");
        
        table.put(VisibilityKind.UNKNOWN, "");
        table.put(VisibilityKind.PUBLIC, "public");
        table.put(VisibilityKind.PROTECTED, "protected");
        table.put(VisibilityKind.PRIVATE, "private");
    }
    
// ----------------------------------------------------------------------------

    public static String toString(EnumerationKind enumKind) {
        // A value that was never registered returns null, and a null argument throws
        // NullPointerException from Hashtable.get.
        return (String)table.get(enumKind);
    }

// ============================================================================
}
