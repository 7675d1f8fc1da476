/*
 * Abstract type combining ConnectionCallbacks with Android's ServiceConnection, for subclasses to
 * implement.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ConnectionCallbacks, ServiceConnection {}
