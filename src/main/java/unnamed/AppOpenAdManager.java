/*
 * Decides whether an app-open ad may be requested, starts the request, and keeps the loaded ad
 * with its load time. loadAd reuses a cached ad that is under 14,400,000 ms old. Otherwise it
 * clears the cache and asks isAdFresh, which checks the ad switch, the launch count, the cooldown
 * and the time since the last open ad. The isLoading and isShowing flags block a new request while
 * one is pending or an ad is on screen. The result goes to an AppOpenLoadCallback built with this
 * manager.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torvino.VidTrim.VideoChooser;

import java.util.Set;

public final class AppOpenAdManager {
    public static final AdLoader LOADER = AdLoader.DEFAULT;

    public final VideoChooser activity;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;

    public AppOpenAdManager(VideoChooser videoChooser) {
        this.activity = videoChooser;
    }

    public final boolean isAdFresh(long j) {
        boolean enabled = AdConfig.current().enabled;
        VideoChooser activity = this.activity;
        if (AdUtils.canShowAds(activity, enabled)) {
            AdStats stats = AdUtils.loadStats(activity);
            long currentTimeMillis = System.currentTimeMillis();
            long cooldownMillis = AdConfig.current().cooldownMillis;
            // At least three recorded launches are needed; with launchCount 2 the method returns
            // false whatever the timestamps say.
            if (stats.launchCount >= 3) {
                Long lastShown = stats.lastShownMillis;
                if (lastShown == null || currentTimeMillis - lastShown >= cooldownMillis) {
                    Long lastOpenAd = stats.lastOpenAdMillis;
                    if (lastOpenAd == null || currentTimeMillis - lastOpenAd >= 14400000L) {
                        long age = currentTimeMillis - j;
                        // The age must fall in [0, 14,400,000) ms, so a j later than now gives a
                        // negative age and fails.
                        if (0L <= age && age < 14400000L) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            long j = currentTimeMillis - this.loadTimeMillis;
            if (0 <= j && j < 14400000) {
                return;
            }
        }
        this.appOpenAd = null;
        if (this.isLoading || this.isShowing || !isAdFresh(currentTimeMillis)) {
            return;
        }
        // Set before the load call, so a second loadAd made before the callback runs returns early
        // at the isLoading check.
        this.isLoading = true;
        Set units = AdConfig.UNITS;
        AdUnit unit = AdUnit.APP_OPEN;
        VideoChooser videoChooser = this.activity;
        String adUnitId = AdConfig.adUnitId(videoChooser, unit);
        AdRequest build = new AdRequest.Builder().build();
        AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
        LOADER.load(videoChooser, adUnitId, build, callback);
    }
}
