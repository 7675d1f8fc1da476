/*
 * Stand-in for SnackEngage's condition: the device is on Wi-Fi, or its network state can't be read.
 */
package org.ligi.snackengage.conditions.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.ligi.snackengage.SnackContext;
import org.ligi.snackengage.conditions.SnackCondition;
import org.ligi.snackengage.snacks.Snack;

public class IsConnectedViaWiFiOrUnknown implements SnackCondition {
    @Override
    public boolean isAppropriate(SnackContext context, Snack snack) {
        ConnectivityManager cm = (ConnectivityManager) context.getAndroidContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        try {
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return true;
        }
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
