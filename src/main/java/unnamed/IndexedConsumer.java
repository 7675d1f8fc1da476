/*
 * Event sink that casts each accepted object to PlayerEventListener and calls onEvent with the key
 * and index fixed at construction.
 */
package unnamed;

public final class IndexedConsumer implements EventSink {
    public final byte type;
    public final KeyRef key;
    public final int index;

    public IndexedConsumer(KeyRef controllerId2, int index2, byte type2) {
        this.type = type2;
        this.key = controllerId2;
        this.index = index2;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches make the same call, so the type byte has no effect; a non-listener
        // argument throws ClassCastException.
        switch (this.type) {
            case 0:
                ((PlayerEventListener) obj).onEvent(this.key, this.index);
                return;
            default:
                ((PlayerEventListener) obj).onEvent(this.key, this.index);
                return;
        }
    }
}
