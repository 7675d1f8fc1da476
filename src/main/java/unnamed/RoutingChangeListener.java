/*
 * Reacts to audio routing changes. While the owning session still holds a routing listener, it
 * hands the session and the new routing to the shared executor as a background task. Otherwise it
 * does nothing.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {

    public final AudioSession owner;

    public RoutingChangeListener(AudioSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioSession audioSession = this.owner;
        if (((RoutingChangeListener) audioSession.routingListener) == null) {
            return;
        }
        JsonParser.executor().execute(new BackgroundTaskParams(audioSession, audioRouting, (byte) 26));
    }
}
