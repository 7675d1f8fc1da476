/*
 * Listener that writes its fixed index into the parameters of each event it receives.
 */
package unnamed;

public final class IndexCallback implements EventListener2 {
    public final int index;

    public IndexCallback(int i) {
        this.index = i;
    }

    @Override
    public final void onEvent(EventParams r) {
        r.setIndex(this.index);
    }
}
