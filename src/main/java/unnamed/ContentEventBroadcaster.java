/*
 * Passes content events to the listener set kept by BaseBroadcaster. Each method wraps its
 * argument in a small callback object, or for onReset uses the shared ContentEvents.RESET, and
 * hands it to dispatch. setEnabled and setVisible both use FragmentationCheck, told apart only by
 * the tag 7 or 8.
 */
package unnamed;

import java.util.Set;

public final class ContentEventBroadcaster extends BaseBroadcaster implements ContentEventListener {
    public ContentEventBroadcaster(Set set) {
        super(set);
    }

    @Override
    public final void onBoundsChanged(Event za) {
        dispatch(new EventTask(za, (byte) 6));
    }

    @Override
    public final void onRemoved(Event za) {
        dispatch(new SnapshotHolder(za, (byte) 28));
    }

    @Override
    public final void onAdded(Event za) {
        dispatch(new EventRecord(za, (byte) 3));
    }

    @Override
    public final void setEnabled(boolean z) {
        dispatch(new FragmentationCheck((byte) 7, z));
    }

    @Override
    public final void setVisible(boolean z) {
        dispatch(new FragmentationCheck((byte) 8, z));
    }

    @Override
    public final void onReset() {
        dispatch(ContentEvents.RESET);
    }
}
