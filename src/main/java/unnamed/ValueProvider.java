/*
 * Declares a single method that returns an integer size.
 */
package unnamed;

public interface ValueProvider {
   int getSize();
}
