/*
 * A two-mode callback on a VideoPlayer, chosen by mode. Mode 0 takes an int, forwards it through
 * sendValue(5, i) when a player handle exists, and stores it in a new PlayerDetails. Any other
 * mode takes a long id and clears the error state only when the current error carries that id.
 */
package unnamed;

import com.torvino.VidTrim.VideoPlayer;

public final class VideoPlayerCallback implements ValueMapper {
    public final byte mode;
    public final VideoPlayer player;

    public VideoPlayerCallback(VideoPlayer player, byte mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object transform(Object object) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        VideoPlayer player = this.player;

        switch (mode) {
            case 0: {
                int i = (int) object;
                DisposableHandle handle = player.player;
                if (handle != null) {
                    handle.sendValue(5, i);
                }
                SnapshotMutableState state = (SnapshotMutableState) player.detailsState;
                PlayerDetails oldValue = (PlayerDetails) state.getValue();
                // Replaces the whole PlayerDetails object, carrying over the old count and enabled
                // flag and changing only the first value.
                state.setValue(new PlayerDetails(i, oldValue.count, oldValue.enabled));
                return result;
            }
            default: {
                long id = (long) object;
                StateHolder holder = player.errorState;
                ErrorEntry current = (ErrorEntry) ((SnapshotMutableState) holder).getValue();
                // A null error, or one with a different id, stays in place, so dismissing a stale
                // id does nothing.
                if (current != null && current.id == id) {
                    ((SnapshotMutableState) holder).setValue(null);
                }
                return result;
            }
        }
    }
}
