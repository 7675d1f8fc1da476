/*
 * Builds a NetworkState snapshot from ConnectivityManager: connected, validated, metered and not
 * roaming, plus the caller's flag passed through unchanged. A SecurityException during the
 * capability check only clears validated. A SecurityException anywhere else returns a fixed
 * fallback state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateHelper {
    public static final String TAG = Logger.tag("NetworkStateTracker");

    public static final NetworkState getNetworkState(final ConnectivityManager connectivityManager, final boolean flag) {
        try {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // connected is true only when there is active network info and it reports connected.
            boolean connected = false;
            if (activeNetworkInfo != null) {
                final boolean connected2 = activeNetworkInfo.isConnected();
                connected = false;
                if (connected2) {
                    connected = true;
                }
            }
            boolean validated;
            // The nested try keeps a failed capability lookup from discarding the connected result
            // already computed; it is logged and treated as unvalidated.
            try {
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // 16 = NET_CAPABILITY_VALIDATED
                    validated = networkCapabilities.hasCapability(16);
                }
                else {
                    validated = false;
                }
            }
            catch (final SecurityException ex) {
                Logger.get().log(NetworkStateHelper.TAG, "Unable to validate active network", ex);
                validated = false;
            }
            final boolean activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
            // Without active network info this is false.
            final boolean notRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
            return new NetworkState(connected, validated, activeNetworkMetered, notRoaming, flag);
        }
        catch (final SecurityException ex) {
            Logger.get().log(NetworkStateHelper.TAG, "Unable to get active network state", ex);
            // The fallback reports not connected, not validated and not metered, with the
            // not-roaming value set to true.
            return new NetworkState(false, false, false, true, flag);
        }
    }
}
