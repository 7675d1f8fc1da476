package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public class SplashAD implements ApkDownloadComplianceInterface {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
