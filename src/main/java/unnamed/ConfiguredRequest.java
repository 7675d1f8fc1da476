/*
 * Adds no behavior; passes the source continuation and dispatcher to ContinuationBase.
 */
package unnamed;

public final class ConfiguredRequest extends ContinuationBase {
    public ConfiguredRequest(Continuation sourceContinuation, Dispatcher notifier) {
        super(sourceContinuation, notifier);
    }
}
