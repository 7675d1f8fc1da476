/*
 * Forwards player events to a VideoPlayer and its PlayerView. Play/pause toggles keep-screen-on
 * and refreshes details, any state change refreshes details, and errors are shown only for the
 * player this listener was created for.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

import com.torvino.VidTrim.VideoPlayer;

public final class PlayerListener2 implements PlayerEventListener {
    public final PlayerView view;
    public final VideoPlayer player;
    public final PlayerOwner owner;

    public PlayerListener2(PlayerView view, VideoPlayer player, PlayerOwner owner) {
        this.view = view;
        this.player = player;
        this.owner = owner;
    }

    @Override
    public final void onPlayingChanged(boolean isPlaying) {
        view.setKeepScreenOn(isPlaying);
        player.updateDetailsState();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        player.updateDetailsState();
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        VideoPlayer videoPlayer2 = player;
        // Identity check: errors arriving after the VideoPlayer has switched to a different player
        // object are dropped instead of shown.
        if (videoPlayer2.player == owner) {
            // The description becomes the message and the original error the cause.
            Exception exception = new Exception(error.describe(), error);
            videoPlayer2.showUnsupportedError(exception);
        }
    }
}
