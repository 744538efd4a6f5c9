/*
 * Holds one inclusive lower..upper interval with 0 <= lower <= upper, where ANY stands for an
 * unbounded upper end. It supplies the ordering, overlap and adjacency tests and the widening
 * merge that Multiplicity.addRange uses to keep its list normalised.
 */
package umlaut.ui.datatypes;

public class MultiplicityRange extends DataType {
	/**
	 * Printed as "*" by toString. Adding 1 to it overflows to a negative value, so isMergeable
	 * never sees a range as lying just below an ANY upper bound.
	 */
	public static final int ANY = Integer.MAX_VALUE;

	private int lowerBound;

	private int upperBound;

	/**
	 * Both bounds keep their int default of 0, giving the range 0..0.
	 */
	public MultiplicityRange() {
		super();
	}

	public MultiplicityRange(int lbound, int ubound) {
		setBounds(lbound, ubound);
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || (!(other instanceof MultiplicityRange))) {
			return false;
		}
		MultiplicityRange mrVal = (MultiplicityRange) other;
		return ((lowerBound == mrVal.getLowerBound()) && (upperBound == mrVal
				.getUpperBound()));
	}

	/**
	 * Rejects a negative lower bound or an upper bound below the lower one and leaves the fields
	 * unchanged. 3..2 throws, while 0..0 is accepted.
	 */
	public void setBounds(int lbound, int ubound)
			throws IndexOutOfBoundsException {
		if ((lbound < 0) || (ubound < lbound)) {
			throw new IndexOutOfBoundsException("0 <= lowerBound <= upperBound");
		}
		lowerBound = lbound;
		upperBound = ubound;
	}

	/**
	 * A single value or the full 0..ANY range prints as one token: 1..1 gives "1", 0..ANY gives
	 * "*", 1..ANY gives "1..*" and 2..5 gives "2..5".
	 */
	public String toString() {
		int lowerBound = getLowerBound();
		int upperBound = getUpperBound();
		String lower, upper;
		if (lowerBound == MultiplicityRange.ANY) {
			lower = new String("*");
		} else {
			lower = String.valueOf(this.getLowerBound());
		}
		if (upperBound == MultiplicityRange.ANY) {
			upper = new String("*");
		} else {
			upper = String.valueOf(getUpperBound());
		}
		if ((upperBound == lowerBound)
				|| ((lowerBound == 0) && (upperBound == MultiplicityRange.ANY))) {
			return upper;
		} else {
			return new StringBuffer().append(lower).append("..").append(upper)
					.toString();
		}
	}

	public int getLowerBound() {
		return lowerBound;
	}

	public int getUpperBound() {
		return upperBound;
	}

	/**
	 * Widens to the minimum lower and the maximum upper, so any gap is filled: 0..1 merged with
	 * 5..6 becomes 0..6. Callers check isMergeable first.
	 */
	public void merge(MultiplicityRange boundaries) {
		setBounds(Math.min(getLowerBound(), boundaries.getLowerBound()), Math
				.max(getUpperBound(), boundaries.getUpperBound()));
	}

	/**
	 * True when the ranges overlap or touch end to end; 0..1 and 2..4 touch because 1 == 2 - 1.
	 */
	public boolean isMergeable(MultiplicityRange boundaries) {
		int bLower = boundaries.getLowerBound();
		int bUpper = boundaries.getUpperBound();
		return (intersect(boundaries) || (upperBound == bLower - 1) || (lowerBound == bUpper + 1));
	}

	/**
	 * True when either endpoint of the other range falls within this range's bounds.
	 */
	public boolean intersect(MultiplicityRange boundaries) {
		int bLower = boundaries.getLowerBound();
		int bUpper = boundaries.getUpperBound();
		return (((lowerBound <= bLower) && (bLower <= upperBound)) || ((lowerBound <= bUpper) && (bUpper <= upperBound)));
	}

	/**
	 * Orders by lower bound, then upper bound, returning -1, 0 or 1; 1..3 comes before 1..5, and
	 * 1..5 before 2..2.
	 */
	public int compare(MultiplicityRange boundaries) {
		if (getLowerBound() < boundaries.getLowerBound()) {
			return -1;
		} else if (getLowerBound() > boundaries.getLowerBound()) {
			return 1;
		} else if (getUpperBound() < boundaries.getUpperBound()) {
			return -1;
		} else if (getUpperBound() > boundaries.getUpperBound()) {
			return 1;
		} else {
			return 0;
		}
	}

	public void set0ToN() {
		setBounds(0, MultiplicityRange.ANY);
	}

	public void set1ToN() {
		setBounds(1, MultiplicityRange.ANY);
	}

	public void set1To1() {
		setBounds(1, 1);
	}

	public void set0To1() {
		setBounds(0, 1);
	}
}
