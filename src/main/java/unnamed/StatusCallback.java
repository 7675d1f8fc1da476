/*
 * Forwards a player state change to a listener. Mode 0, set by the one-argument constructor, calls
 * onStateChanged, and mode 1, set by the two-argument constructor, calls onContentChanged.
 */
package unnamed;

public final class StatusCallback implements ListenerAction {
    public final byte mode;
    public final PlayerState state;

    public StatusCallback(PlayerState state) {
        this.mode = 0;
        this.state = state;
    }

    @Override
    public final void invoke(Object callback) {
        byte mode = this.mode;
        PlayerState state = this.state;
        // The callback must be a PlayerListener, or the cast throws ClassCastException.
        PlayerListener playerListener = (PlayerListener) callback;
        switch (mode) {
            case 0: {
                int marker = PlayerHost.STATE_MARKER;
                boolean enabled = state.enabled;
                playerListener.onStateChanged();
                return;
            }
            default: {
                int marker = PlayerHost.STATE_MARKER;
                PlayerContent content = state.content;
                playerListener.onContentChanged();
                return;
            }
        }
    }

    /**
     * The int argument is ignored; passing it only selects mode 1.
     */
    public StatusCallback(PlayerState state, int i) {
        this.mode = 1;
        this.state = state;
    }
}
