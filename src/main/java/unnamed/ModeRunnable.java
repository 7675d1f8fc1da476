/*
 * Dispatches a MediaRequest to one of a Dispatcher's executors based on a mode byte. Modes 0 to 2
 * and any unknown mode use the main executor, and mode 3 uses the fallback executor.
 */
package unnamed;

public final class ModeRunnable implements CancelCheck {

    /**
     * The action mode.
     */
    public final byte mode;
    public final Dispatcher owner;

    public final MediaRequest callback;

    public ModeRunnable(Dispatcher dispatcher, MediaRequest mediaRequest, byte mode) {
        this.mode = mode;
        this.owner = dispatcher;
        this.callback = mediaRequest;
    }

    @Override
    public final Object invoke() {

        byte mode = this.mode;
        jt6 unit = jt6.a;
        MediaRequest mediaRequest = callback;
        Dispatcher dispatcher = owner;

        // Modes 0 to 3 return jt6.a, while any other mode returns Boolean.TRUE after the same
        // dispatch to the main executor.
        switch (mode) {
            case 0: {
                dispatcher.executor.execute(mediaRequest);
                return unit;
            }
            case 1: {
                dispatcher.executor.execute(mediaRequest);
                return unit;
            }
            case 2: {
                dispatcher.executor.execute(mediaRequest);
                return unit;
            }
            // Only mode 3 sends the request to fallbackExecutor.
            case 3: {
                dispatcher.fallbackExecutor.execute(mediaRequest);
                return unit;
            }
            default: {
                dispatcher.executor.execute(mediaRequest);
                return Boolean.TRUE;
            }
        }
    }
}
