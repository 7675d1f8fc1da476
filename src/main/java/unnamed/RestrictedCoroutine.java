/*
 * Base continuation for coroutines with restricted suspension; it always reports the empty context
 * and rejects a completion that has any other context.
 */
package unnamed;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted. The throw null runs only if illegalArgument returns,
        // and it then raises NullPointerException.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            BoxState.illegalArgument("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final Dispatcher getContext() {
        return EmptyContext.INSTANCE;
    }
}
