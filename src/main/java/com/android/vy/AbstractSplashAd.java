/*
 * Base for splash ad loaders that hold the activity, a root view and a callback; subclasses
 * implement preInit and loadMyAd. gotoNext, gotoNextReserve and gotoMainUI hand control back to
 * the host, and each does nothing when no callback was given. SplashAdCallback's nextReserve
 * defaults to nextMainUI, so a host without a backup ad moves straight on.
 */
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class AbstractSplashAd {
    /**
     * Five seconds, in milliseconds.
     */
    protected static final int AD_TIME_OUT = 1000 * 5;
    protected int errNums = 0, MaxNums = 3;
    protected View view;
    protected ViewGroup splashContainer;
    protected ImageView splashHolder;
    protected Activity activity;

    protected void gotoNext() {
        if (splashAdCallback != null) {
            splashAdCallback.next();
        }
    }

    protected void gotoNextReserve() {
        if (splashAdCallback != null) {
            splashAdCallback.nextReserve();
        }
    }

    protected void gotoMainUI() {
        if (splashAdCallback != null) {
            splashAdCallback.nextMainUI();
        }
    }

    protected SplashAdCallback splashAdCallback;
    public abstract void loadMyAd();
    /**
     * Leaves every field null, so the goto helpers do nothing until splashAdCallback is set.
     */
    protected AbstractSplashAd() {}
    public AbstractSplashAd(Activity a, View v, SplashAdCallback c) {
        activity = a;
        view = v;
        splashAdCallback = c;
    }

    public abstract void preInit(Context context);

    public static abstract class SplashAdCallback {
        public abstract void next();
        public abstract void nextMainUI();
        public void nextReserve() {
            nextMainUI();
        }
    }



}
