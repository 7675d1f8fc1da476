/*
 * Abstract base type that declares nothing beyond the SignalProvider contract.
 */
package unnamed;

public abstract class AbstractHandler implements SignalProvider {
}
