/*
 * Defines a SnackEngage prompt asking the user to rate the app. Its action opens the Google Play
 * listing of whichever package is running, so each build is rated under its own listing.
 */
package com.torvino.utils;

import android.net.Uri;

import com.torvino.ffmpeg.AppResourceIds;

public class RateSnack extends org.ligi.snackengage.snacks.AbstractOpenURLSnack {
    public RateSnack() {
        // Appears after five opportunities on Wi-Fi or an unknown connection, and never again once
        // its action has been clicked.
        withConditions(new org.ligi.snackengage.conditions.NeverAgainWhenClickedOnce(), new org.ligi.snackengage.conditions.AfterNumberOfOpportunities(5), new org.ligi.snackengage.conditions.connectivity.IsConnectedViaWiFiOrUnknown());
        withDuration(0);

    }

    @Override
    public String getId() {
        return "VIDTRIM_RATE_SNACK";
    }

    @Override
    public String getText() {
        return getString(AppResourceIds.StringIds.rate_request);
    }

    @Override
    public String getActionText() {
        return getString(AppResourceIds.StringIds.rate_request_action);
    }

    @Override
    public Uri getUri() {
        // The referrer parameters mark the visit as coming from this snack.
        return Uri.parse("https://play.google.com/store/apps/details?id=" + snackContext.getAndroidContext().getPackageName() + "&referrer=utm_source%3DVidTrim%26utm_medium%3DrateSnack");
    }
}
