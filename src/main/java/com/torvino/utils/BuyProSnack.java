package com.torvino.utils;

import android.net.Uri;

import com.torvino.ffmpeg.AppResourceIds;

public class BuyProSnack extends org.a.a.b.c {
    public BuyProSnack() {
        a(new org.a.a.a.a_2(7), new org.a.a.a.a.b());

        // The constructor sets the conditions and the initial state through the base class before
        // the snack is shown.
        b(0);
    }


    @Override
    public String a() {
        // This string is used as the key for this snack and must stay stable.
        return "VIDTRIM_BUY_PRO_SNACK";
    }

    @Override
    public String b() {
        return a(AppResourceIds.StringIds.buy_pro_request);
    }


    @Override
    public String c() {
        return a(AppResourceIds.StringIds.buy_pro);
    }

    @Override
    public Uri d() {
        return Uri.parse("https://play.google.com/store/apps/details?id=com.torvino.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DbuyProSnack");
    }
}
