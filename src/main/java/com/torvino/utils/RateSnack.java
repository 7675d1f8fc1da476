package com.torvino.utils;

import android.net.Uri;

import com.torvino.ffmpeg.AppResourceIds;

public class RateSnack extends org.a.a.b.c {
    public RateSnack() {
        a(new org.a.a.a.b(), new org.a.a.a.a_2(5), new org.a.a.a.a.b());
        b(0);

    }

    @Override
    public String a() {
        return "VIDTRIM_RATE_SNACK";
    }

    @Override
    public String b() {
        return a(AppResourceIds.StringIds.rate_request);
    }

    @Override
    public String c() {
        return a(AppResourceIds.StringIds.rate_request_action);
    }

    @Override
    public Uri d() {
        // The store link uses the running app's own package name, so it points to whichever
        // variant is installed.
        return Uri.parse("https://play.google.com/store/apps/details?id=" + a.b().getPackageName() + "&referrer=utm_source%3DVidTrim%26utm_medium%3DrateSnack");
    }
}
