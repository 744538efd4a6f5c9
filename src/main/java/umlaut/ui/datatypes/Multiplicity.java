/*
 * Holds a multiplicity as a list of MultiplicityRange values that addRange keeps sorted and
 * merged, so that two ranges which overlap or touch become one. The preset methods replace the
 * whole list with a single fresh range. Bounds, equality and printing all read this normalised
 * list. Four shared constants give the common 0..1, 1..1, 0..* and 1..* cases.
 */
package umlaut.ui.datatypes;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class Multiplicity extends DataType
{
    public Multiplicity()
    {
        super();
    }

    public Multiplicity(MultiplicityRange range)
    {
        this();
        addRange(range);
    }

    /**
     * Compares the two range lists position by position, so it relies on both having been built
     * through addRange into the same sorted, merged form.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if ((other == null) || (!(other instanceof Multiplicity))) {
            return false;
        }
        Multiplicity mVal = (Multiplicity) other;
        if (ranges.size() != mVal.getRanges().size()) {
            return false;
        }
        for (int index = 0; index < ranges.size(); index++) {
            if (!ranges.elementAt(index).equals(mVal.getRanges().
                elementAt(index)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins each range's own text with commas; ranges 0..1 and 5..ANY print as "0..1,5..*".
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        Enumeration rangeElements = elements();
        while (rangeElements.hasMoreElements()) {
            buffer.append(((MultiplicityRange) rangeElements.nextElement()).
                toString());
            if (rangeElements.hasMoreElements())
                buffer.append(",");
        }
        return buffer.toString();
    }

    public Iterator iterator()
    {
        return ranges.iterator();
    }

    public Enumeration elements()
    {
        return ranges.elements();
    }

    /**
     * Returns the internal vector itself rather than a copy.
     */
    public Vector getRanges()
    {
        return ranges;
    }

    /**
     * The first range has the smallest lower bound because the list is sorted. With no ranges,
     * Vector.firstElement throws NoSuchElementException.
     */
    public int getLowerBound()
    {
        return ((MultiplicityRange) ranges.firstElement()).getLowerBound();
    }

    /**
     * Once ranges are merged, the last one holds the largest upper bound. An empty list throws
     * just as getLowerBound does.
     */
    public int getUpperBound()
    {
        return ((MultiplicityRange) ranges.lastElement()).getUpperBound();
    }

    public MultiplicityRange elementAt(int index)
    {
        return (MultiplicityRange) ranges.elementAt(index);
    }

    /**
     * Inserts before the first range that boundaries does not follow, merges it with its left
     * neighbour if possible, then absorbs each following mergeable range. With [0..1, 5..6],
     * adding 2..4 goes to index 1 and merges left into 0..4 at index 0; it then absorbs 5..6 into
     * 0..6, and the trailing copy is removed, leaving [0..6].
     */
    public void addRange(MultiplicityRange boundaries)
    {
        int index = 0;
        while (index < ranges.size() && boundaries.compare( elementAt(index)) > 0) {
            index++;
        }
        ranges.insertElementAt(boundaries, index);
        // After a left merge the widened range sits at index - 1's slot, so index is stepped back
        // to keep pointing at it.
        if (index > 0 && elementAt(index-1).isMergeable(boundaries)) {
            boundaries.merge(elementAt(index - 1));
            ranges.removeElementAt(index - 1);
            index--;
        }
        int index2 = index + 1;
        while (index2 < ranges.size()
                && boundaries.isMergeable(elementAt(index2))) {
            boundaries.merge(elementAt(index2));
            index2++;
        }
        // index2 now marks the last absorbed range; those from index + 1 up to it are removed from
        // the end so the earlier positions stay valid.
        index2 = Math.min(index2 - 1, ranges.size() - 1);
        while (index2 > index) {
            ranges.removeElementAt(index2);
            index2--;
        }
    }

    /**
     * Each preset builds a new range, so the shared constants below never share their range object
     * with this instance.
     */
    public void set0To1() {
        MultiplicityRange boundaries = new MultiplicityRange();
        ranges.removeAllElements();
        boundaries.set0To1();
        ranges.addElement(boundaries);
    }

    public void set1To1() {
        MultiplicityRange boundaries = new MultiplicityRange();
        ranges.removeAllElements();
        boundaries.set1To1();
        ranges.addElement(boundaries);
    }

    public void set1ToN() {
        MultiplicityRange boundaries = new MultiplicityRange();
        ranges.removeAllElements();
        boundaries.set1ToN();
        ranges.addElement(boundaries);
    }

    public void set0ToN() {
        MultiplicityRange boundaries = new MultiplicityRange();
        ranges.removeAllElements();
        boundaries.set0ToN();
        ranges.addElement(boundaries);
    }

    public final static Multiplicity from0To1 = new Multiplicity(
        new MultiplicityRange(0, 1));

    public final static Multiplicity from1To1 = new Multiplicity(
        new MultiplicityRange(1, 1));

    public final static Multiplicity from0ToN = new Multiplicity(
        new MultiplicityRange(0, MultiplicityRange.ANY));

    public final static Multiplicity from1ToN = new Multiplicity(
        new MultiplicityRange(1, MultiplicityRange.ANY));

    /**
     * Instance initialisers run before any constructor body, so this list exists before the
     * constructor calls addRange, even for the static constants declared above.
     */
    private Vector ranges = new Vector();
}
