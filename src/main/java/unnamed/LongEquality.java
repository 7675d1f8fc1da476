/*
 * Returns whether two longs hold the same primitive value.
 */
package unnamed;

public abstract class LongEquality implements Comparable {

	public static final boolean areLongsEqual(final long a, final long b) {
		return a == b;
	}
}
