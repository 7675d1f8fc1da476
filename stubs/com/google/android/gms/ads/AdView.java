/*
 * Stand-in for the legacy AdMob banner view; see AdRequest. It stays empty: every request reports
 * "no fill" (error code 3) to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(3);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
