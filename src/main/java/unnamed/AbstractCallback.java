/*
 * Declares no members; concrete subclasses must implement TaskListener's abstract methods.
 */
package unnamed;

public abstract class AbstractCallback implements TaskListener {
}
