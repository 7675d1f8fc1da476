/*
 * Names a playback log session and, on API 31 or later, attaches a holder set to
 * LogSessionId.LOG_SESSION_ID_NONE; older devices get a null logSession, which callers must check.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class PlaybackLogSession {
    public static final PlaybackLogSession PRELOAD;
    public final String name;
    public final LogSessionHolder logSession;

    static {
        new PlaybackLogSession("");
        PRELOAD = new PlaybackLogSession("preload");
    }

    public PlaybackLogSession(String name) {
        LogSessionHolder holder;
        this.name = name;
        // LogSessionId exists only from API 31, so the holder is created only there.
        if (Build.VERSION.SDK_INT >= 31) {
            holder = new LogSessionHolder();
            holder.logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            holder = null;
        }
        this.logSession = holder;
    }
}
