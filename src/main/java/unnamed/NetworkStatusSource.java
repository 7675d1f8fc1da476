/*
 * Reports whether the device has a connected active network by reading the connectivity system
 * service from the host's context; the source is never seekable.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatusSource extends ServiceComponent {
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public final boolean isSeekable() {
        return false;
    }

    public final boolean isNetworkConnected() {
        this.checkInitialized();
        Object service = ((AppServices) this.host).context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                return false;
            }
        }

        // A missing service or no active network also yields false.
        return networkInfo != null ? networkInfo.isConnected() : false;
    }

    public NetworkStatusSource(AppServices services) {
        super(services, 0);
    }
}
