/*
 * Defines a SnackEngage prompt that advertises a video wallpaper app. It waits for nine
 * opportunities on Wi-Fi or an unknown connection and links to that app's Google Play listing. It
 * also decorates the standard snackbar with the app's icon beside its text.
 */
package com.torvino.utils;

import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.torvino.ffmpeg.AppResourceIds;

import org.ligi.snackengage.SnackContext;

public class VideoWallSnack extends org.ligi.snackengage.snacks.AbstractOpenURLSnack {

    public VideoWallSnack() {
        withConditions(new org.ligi.snackengage.conditions.AfterNumberOfOpportunities(9), new org.ligi.snackengage.conditions.connectivity.IsConnectedViaWiFiOrUnknown());
        withDuration(0);
    }

    @Override
    public String getId() {
        return "VIDEOWALL_AD_SNACK";
    }

    @Override
    protected Snackbar createSnackBar(SnackContext params) {
        // The base class builds the snackbar first. This method then only adjusts the message
        // TextView found by the design library's snackbar_text id.
        Snackbar result = super.createSnackBar(params);
        // show the app icon next to the snackbar text
        TextView text = (TextView)result.getView().findViewById(android.support.design.R.id.snackbar_text);
        // The resource id places the drawable on the left; 0 for top, right and bottom means no
        // drawable there.
        text.setCompoundDrawablesWithIntrinsicBounds(AppResourceIds.DrawableIds.videowall, 0, 0, 0);
        text.setCompoundDrawablePadding(params.getAndroidContext().getResources().getDimensionPixelOffset(AppResourceIds.DimenIds.snackbar_image_padding));

        return result;
    }

    @Override
    public String getText() {
        return getString(AppResourceIds.StringIds.get_videowall);
    }

    @Override
    public String getActionText() {
        return getString(AppResourceIds.StringIds.get);
    }

    @Override
    protected Uri getUri() {
        return Uri.parse("https://play.google.com/store/apps/details?id=com.torvino.videowallpaper&referrer=utm_source%3DVidTrim%26utm_medium%3DvideoWallAdSnack");
    }
}
