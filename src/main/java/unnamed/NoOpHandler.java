/*
 * Exposes one shared instance and adds no members to bv7.
 */
package unnamed;

public final class NoOpHandler extends bv7 {

	public static final NoOpHandler INSTANCE = new NoOpHandler();
}
