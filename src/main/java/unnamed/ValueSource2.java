/*
 * Combines ValueProvider and TimeSupplier, adding a get method that returns Object.
 */
package unnamed;

public interface ValueSource2 extends ValueProvider, TimeSupplier {

	Object get();
}
