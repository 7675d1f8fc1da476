package com.torvino.utils;

import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.torvino.ffmpeg.AppResourceIds;

import org.a.a.b_2;

public class VideoWallSnack extends org.a.a.b.a_2 {

    public VideoWallSnack() {
        a(new org.a.a.a.a_2(9), new org.a.a.a.a.b());
        b(0);
    }

    @Override
    public String a() {
        return "VIDEOWALL_AD_SNACK";
    }

    /**
     * Adds the VideoWall icon and its padding to the snackbar built by the base class.
     */
    @Override
    protected Snackbar a(b_2 params) {
        Snackbar result = super.a(params);
        // show the app icon next to the snackbar text
        TextView text = (TextView)result.getView().findViewById(android.support.design.R.id.snackbar_text);
        text.setCompoundDrawablesWithIntrinsicBounds(AppResourceIds.DrawableIds.videowall, 0, 0, 0);
        text.setCompoundDrawablePadding(params.b().getResources().getDimensionPixelOffset(AppResourceIds.DimenIds.snackbar_image_padding));

        return result;
    }

    @Override
    public String b() {
        return a(AppResourceIds.StringIds.get_videowall);
    }

    @Override
    public String c() {
        return a(AppResourceIds.StringIds.get);
    }

    @Override
    protected Uri d() {
        // The link is fixed to the VideoWall package, tagged with a referrer for this snack.
        return Uri.parse("https://play.google.com/store/apps/details?id=com.torvino.videowallpaper&referrer=utm_source%3DVidTrim%26utm_medium%3DvideoWallAdSnack");
    }
}
