/*
 * Manages a banner ad for an activity. attachTo adds a hidden AdView to a container, and
 * loadBanner decides whether that view may load: the user is not premium, the placement is enabled
 * in the ad config, the screen is at least 480dp tall, ads are allowed and consent permits
 * requests. When it can't load yet, the view is parked in pendingAdView, and loadPendingBanner
 * retries from onResume and on state changes. isAdAllowed joins isActive with the pauseTokens set;
 * setActive and onStateChange compare it before and after a change to pause or resume the banner
 * and to fade its visibility.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAdActivity extends FragmentHost implements AdHost {
    /**
     * The banner currently loading or shown; it is destroyed and set to null when the user is
     * premium, when the placement is disabled, and in onDestroy.
     */
    public AdView bannerView;
    public ViewGroup adContainer;
    /**
     * Last view built by createAdView; findAdView falls back to it when the window lookup finds
     * nothing.
     */
    public AdView adView;
    /**
     * Banner held back because ads were blocked or consent did not yet permit requests; cleared
     * once a load starts.
     */
    public AdView pendingAdView;
    public boolean isActive = true;
    /**
     * While this set holds any token, isAdAllowed is false and a shown banner goes INVISIBLE; a
     * token added twice counts once.
     */
    public final LinkedHashSet pauseTokens = new LinkedHashSet();
    /**
     * Must be true together with isActive for the banner to be shown at all; it is reset whenever
     * the banner is destroyed.
     */
    public boolean adVisible = false;
    public int adWidth = 0;
    /**
     * Read by createAdView into the layout params, so attachTo resets it before creating the view.
     */
    public int bottomMargin = 0;
    /**
     * Registered only between onResume and onPause.
     */
    public final ProEntitlementListener entitlementListener = new ProEntitlementListener(this, (byte) 0);

    public static void attachTo(BaseAdActivity baseAdActivity, ViewGroup viewGroup) {
        baseAdActivity.adContainer = viewGroup;
        baseAdActivity.bottomMargin = 0;
        viewGroup.addView(baseAdActivity.createAdView());
        viewGroup.addOnLayoutChangeListener(new AdContainerLayoutListener(baseAdActivity, viewGroup));
    }

    /**
     * Prefers the view found in the window, and uses the cached adView only if it still carries
     * the same id; when neither is an AdView, nothing loads.
     */
    public final void findAdView() {
        int id = com.torvino.VidTrim.R.id.adView;
        View findViewById = findViewById(id);
        if (findViewById == null) {
            AdView adView = this.adView;
            findViewById = (adView == null || adView.getId() != id) ? null : this.adView;
        }
        if (findViewById instanceof AdView) {
            loadBanner((AdView) findViewById);
        }
    }

    public final boolean isAdAllowed() {
        return this.isActive && this.pauseTokens.isEmpty();
    }

    /**
     * Example: adVisible and isActive are true and one pause token is held, so the target is 4; a
     * VISIBLE banner then fades to alpha 0 over 150 ms instead of vanishing at once.
     */
    public final void updateAdVisibility(View view) {
        // 0 = VISIBLE, 4 = INVISIBLE while paused, 8 = GONE
        int i = (this.adVisible && this.isActive) ? (!this.pauseTokens.isEmpty()) ? 4 : 0 : 8;
        // Cancels any running fade first, so an older animation can't finish after the new target
        // is applied.
        view.animate().cancel();
        if (i == 4 && view.getVisibility() == 0) {
            view.animate().alpha(0.0f).setDuration(150L).withEndAction(new DeferredViewAction(view, (byte) 0)).getClass();
            return;
        }
        if (i == 0) {
            // Coming back from INVISIBLE, alpha starts at 0 before the view is shown, so the
            // fade-in begins from nothing.
            if (view.getVisibility() == 4) {
                view.setAlpha(0.0f);
                view.setVisibility(0);
                view.animate().alpha(1.0f).setDuration(150L).getClass();
                return;
            }
            if (view.getAlpha() < 1.0f) {
                view.animate().alpha(1.0f).setDuration(150L).getClass();
                return;
            }
        }
        // All other cases jump straight to the target, e.g. GONE, with no animation.
        view.setAlpha(1.0f);
        view.setVisibility(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Captured before super.onCreate; onResume compares it with the current premium state.
        this.adsEnabled = !DeviceFormat.from(this).isPremium();
        androidx.fragment.app.d manager = fragmentManager();
        // Registered before super.onCreate, which is where the fragment manager restores saved
        // fragments.
        FragmentLifecycleListener callbacks = new FragmentLifecycleListener(this, (byte) 0);
        ((CopyOnWriteArrayList) manager.m.E).add(new FragmentCallbackHolder(callbacks, true));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        this.bannerView = null;
        this.adVisible = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops entitlement updates and pauses the banner while the activity is in the background.
        getSharedPreferences("pro_entitlement", 0).unregisterOnSharedPreferenceChangeListener(this.entitlementListener);
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when ads are allowed, so a banner paused by a token stays paused.
        if (isAdAllowed()) {
            BaseAdView bannerView = this.bannerView;
            if (bannerView != null) {
                bannerView.resume();
            }
        }
        getSharedPreferences("pro_entitlement", 0).registerOnSharedPreferenceChangeListener(this.entitlementListener);
        // Ads were on at creation, but the user is now premium, so the activity is rebuilt without
        // them.
        if (this.adsEnabled) {
            if (DeviceFormat.from(this).isPremium()) {
                this.adsEnabled = false;
                recreate();
            }
        }
        onPreResume();
        if (!DeviceFormat.from(this).isPremium()) {
            if (shouldShowAds()) {
                ConsentResultHandler resultHandler = new ConsentResultHandler(this, (byte) 0);
                // Only one activity at a time starts the consent request
                if (ConsentGate.activeRequester == null) {
                    ConsentGate.activeRequester = getClass();
                    ConsentFlowCallback flowCallback = new ConsentFlowCallback(this, resultHandler, (byte) 0);
                    ConsentClient consentClient = MediaTimelineUtils.getSharedRemoteConfig(this);
                    ConsentRequestParams params = new ConsentRequestParams();
                    ConsentSuccessListener successListener = new ConsentSuccessListener(this, flowCallback, (byte) 0);
                    ConsentFailureListener failureListener = new ConsentFailureListener(flowCallback, (byte) 0);
                    // The in-progress flag is set under the client's lock, the request time is
                    // logged, and the request itself runs on the requester's executor; the outcome
                    // comes back through the success and failure listeners into flowCallback.
                    synchronized (consentClient.lock) {
                        consentClient.requestInProgress = true;
                    }
                    consentClient.requestParams = params;
                    ((Queue) consentClient.requestLog.entries.get()).add(System.currentTimeMillis());
                    ConsentRequester requester = consentClient.requester;
                    PendingTask task = new PendingTask(requester, this, params, successListener, failureListener, (byte) 9);
                    ((BackgroundExecutor) requester.executor).execute(task);
                }
            }
            // Runs even when no consent request was started here.
            loadPendingBanner();
        }
    }

    public void onPreResume() {
    }

    /**
     * Works like setActive, but the change is whatever callback does. Example: ads were allowed
     * and callback adds a pause token, so allowed2 is false and the banner is paused and faded to
     * INVISIBLE.
     */
    public final void onStateChange(CancelCheck callback) {
        boolean allowed = isAdAllowed();
        callback.run();
        boolean allowed2 = isAdAllowed();
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            updateAdVisibility(bannerView);
        }
        if (allowed2 != allowed) {
            // Resumes only when the lifecycle is at least RESUMED, so a banner is not restarted in
            // the background.
            boolean isResumed = this.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) >= 0;
            // With no banner yet, becoming allowed while resumed loads the pending one.
            if (bannerView == null) {
                if (allowed2 && isResumed) {
                    loadPendingBanner();
                    return;
                }
                return;
            }
            if (!allowed2) {
                bannerView.pause();
            } else if (isResumed) {
                bannerView.resume();
            }
        }
    }

    /**
     * When this returns false, onResume skips the consent request but still tries
     * loadPendingBanner.
     */
    public boolean shouldShowAds() {
        return true;
    }

    public void onAdReady() {
    }

    public final void setActive(boolean active) {
        boolean allowed = isAdAllowed();
        this.isActive = active;
        boolean allowed2 = isAdAllowed();
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            updateAdVisibility(bannerView);
        }
        if (allowed2 != allowed) {
            boolean isResumed = this.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) >= 0;
            if (bannerView == null) {
                if (allowed2 && isResumed) {
                    loadPendingBanner();
                    return;
                }
                return;
            }
            if (!allowed2) {
                bannerView.pause();
            } else if (isResumed) {
                bannerView.resume();
            }
        }
    }

    /**
     * The view starts GONE with full width and wrapped height (-1, -2), and is cached in adView
     * for findAdView.
     */
    public final AdView createAdView() {
        AdView adView = new AdView(this);
        adView.setId(com.torvino.VidTrim.R.id.adView);
        adView.setAdUnitId(AdUnits.getAdUnitId(this, AdUnitType.BANNER));
        adView.setVisibility(8);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = this.bottomMargin;
        adView.setLayoutParams(layoutParams);
        this.adView = adView;
        return adView;
    }

    /**
     * Subclasses return their screen; null or a placement missing from enabledScreens disables the
     * banner.
     */
    public EdgeToEdgeConfig getAdPlacement() {
        return EdgeToEdgeConfig.EDITOR;
    }

    public final void loadBanner(AdView adView) {
        if (DeviceFormat.from(this).isPremium()) {
            adView.setVisibility(8);
            BaseAdView bannerView = this.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
            this.bannerView = null;
            this.adVisible = false;
            return;
        }
        EdgeToEdgeConfig placement = getAdPlacement();
        if (placement == null || !AdUnits.config().enabledScreens.contains(placement)) {
            adView.setVisibility(8);
            BaseAdView bannerView = this.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
            this.bannerView = null;
            this.adVisible = false;
            return;
        }
        // Below 480dp tall the view is only hidden: any existing banner is kept and nothing is
        // parked as pending.
        if (getResources().getConfiguration().screenHeightDp < 480) {
            adView.setVisibility(8);
            return;
        }
        if (isAdAllowed()) {
            if (MediaTimelineUtils.getSharedRemoteConfig(this).canRequestAds()) {
                this.pendingAdView = null;
                this.bannerView = adView;
                adView.setAdListener(new BannerAdListener(this, adView));
                // A size is chosen only when none is set. If the container width is not known yet,
                // the method returns before loadAd, after bannerView has already been assigned.
                if (adView.getAdSize() == null) {
                    Integer adWidth = getAdWidth();
                    if (adWidth == null) {
                        return;
                    }
                    int intValue = adWidth.intValue();
                    this.adWidth = intValue;
                    // Example: with screenWidthDp 400 the banner uses the standard BANNER size;
                    // with 720 and a 688dp container it uses an inline adaptive size 688 wide with
                    // at most 60 height.
                    adView.setAdSize(getResources().getConfiguration().screenWidthDp < 600 ? AdSize.BANNER : AdSize.getInlineAdaptiveBannerAdSize(intValue, 60));
                }
                adView.loadAd(new AdRequest.Builder().build());
                return;
            }
        }
        // Reached when ads are blocked or consent does not permit requests yet; loadPendingBanner
        // retries later.
        this.pendingAdView = adView;
    }

    /**
     * Converts the container's inner width to dp. Example: 1080px wide with 24px padding on each
     * side at density 2.75 gives 1032 / 2.75 = 375. It returns null with no container or before
     * layout, when the width is 0.
     */
    public final Integer getAdWidth() {
        ViewGroup viewGroup = this.adContainer;
        if (viewGroup == null) {
            return null;
        }
        int contentWidth = (viewGroup.getWidth() - viewGroup.getPaddingLeft()) - viewGroup.getPaddingRight();
        float f = getResources().getDisplayMetrics().density;
        Integer valueOf = Integer.valueOf((int) (contentWidth / f));
        if (valueOf.intValue() <= 0) {
            return null;
        }
        return valueOf;
    }

    public void onPrepareAds() {
    }

    /**
     * Rechecks the cheap conditions before calling loadBanner, so a blocked call does not just
     * park the same view again.
     */
    public final void loadPendingBanner() {
        AdView adView = this.pendingAdView;
        if (adView != null && isAdAllowed()) {
            if (MediaTimelineUtils.getSharedRemoteConfig(this).canRequestAds()) {
                loadBanner(adView);
            }
        }
    }

    public boolean adsEnabled;
}
