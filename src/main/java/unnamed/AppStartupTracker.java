/*
 * Holds the application-wide context together with six atomic references, each created empty, so
 * that one value per slot can be set and read across threads without locking.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppStartupTracker {
    public final AtomicReference firstStopped = new AtomicReference();
    public final AtomicReference firstPaused = new AtomicReference();
    public final AtomicReference firstCreated = new AtomicReference();
    public final AtomicReference firstResumed = new AtomicReference();
    public final AtomicReference firstStarted = new AtomicReference();
    public final AtomicReference firstDestroyed = new AtomicReference();
    public final Context context;

    public AppStartupTracker(Application application) {
        // Keeps the application-level context instead of the passed object.
        this.context = application.getApplicationContext();
    }
}
