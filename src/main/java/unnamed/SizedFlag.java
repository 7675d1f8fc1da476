/*
 * Pairs a fixed int size with a mutable flag that starts false.
 */
package unnamed;

public final class SizedFlag {
	public SizedFlag(int size) {
		this.size = size;
	}

	public final int size;
	public boolean enabled;
}
