/*
 * Defines a snackbar prompt, shown through the SnackEngage library, that invites the user to buy
 * the Pro app and opens its Google Play listing when the action is tapped.
 */
package com.torvino.utils;

import android.net.Uri;

import com.torvino.ffmpeg.AppResourceIds;

public class BuyProSnack extends org.ligi.snackengage.snacks.AbstractOpenURLSnack {
    public BuyProSnack() {
        // Gated by two conditions: the snack waits for seven display opportunities and needs Wi-Fi
        // or an unknown connection type.
        withConditions(new org.ligi.snackengage.conditions.AfterNumberOfOpportunities(7), new org.ligi.snackengage.conditions.connectivity.IsConnectedViaWiFiOrUnknown());

        withDuration(0);
    }


    @Override
    public String getId() {
        return "VIDTRIM_BUY_PRO_SNACK";
    }

    @Override
    public String getText() {
        return getString(AppResourceIds.StringIds.buy_pro_request);
    }


    @Override
    public String getActionText() {
        return getString(AppResourceIds.StringIds.buy_pro);
    }

    @Override
    public Uri getUri() {
        // The referrer query tags store visits as coming from this snack.
        return Uri.parse("https://play.google.com/store/apps/details?id=com.torvino.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DbuyProSnack");
    }
}
