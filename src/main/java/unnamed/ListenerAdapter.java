/*
 * Adapts a ResultListener to ResultCallback2 by forwarding only each event's payload, never the
 * event itself.
 */
package unnamed;

public final class ListenerAdapter implements ResultCallback2 {

    public final ResultListener listener;

    public ListenerAdapter(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onResult(ResultEvent resultEvent) {
        this.listener.onEvent(resultEvent.payload);
    }

}
