/*
 * Drives one rewarded ad at a time through the Google Mobile Ads SDK. showOrLoad either shows an
 * ad already held or starts a load and launches a coroutine job in scope. loadAd requests the ad,
 * showAd consumes it, and fail ends an attempt. Progress is published through state as OfferStatus
 * values. The rewardedAd, loading and job fields are shared between these calls and the handlers
 * built here.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdManager {
    public final Activity activity;
    public final Job2 scope;

    public final String placement;

    public final AdEventListener listener;
    public final StateFlowHolder state;
    /**
     * Same holder instance as state, so readers of stateView see every update made through state.
     */
    public final StateFlowHolder stateView;
    public RewardedAd rewardedAd;
    public boolean loading;
    public LaunchedTask job;

    public RewardedAdManager(
            Activity activity, Job2 scope, String placement, AdEventListener listener) {
        this.activity = activity;
        this.scope = scope;
        this.placement = placement;
        this.listener = listener;
        this.state = RangeUtils.newHolder(OfferStatus.IDLE);
        this.stateView = this.state;
    }

    /**
     * The reason is logged as the cause value; for example showOrLoad passes "consent". The
     * pending job is cancelled before UNAVAILABLE is published.
     */
    public final void fail(String reason) {
        Cancellable job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        this.state.updateState(null, OfferStatus.UNAVAILABLE);
        ProOfferShown.value = true;
        Analytics2.logEvent(this.activity, this.placement, new ClipPair("result", "failed"), new ClipPair("cause", reason));
    }

    /**
     * Returns without requesting when an ad is already held, a load is in flight, the device
     * format is ad-free, ads are disabled or consent is missing. The loading flag is set before
     * the request, so a second call cannot start another request.
     */
    public final void loadAd() {
        Activity activity = this.activity;

        if (this.rewardedAd != null) {
            return;
        }

        if (this.loading) {
            return;
        }

        DeviceFormat format = PurchaseStore.DEFAULTS;
        if (DeviceFormat.from(activity).isAdFree()) {
            return;
        }

        if (!AdsConfig.get().enabled) {
            return;
        }

        Class adsType = AdsRegistry.type;
        if (!MediaTimelineUtils.of(activity).hasConsent()) {
            return;
        }

        this.loading = true;
        RewardedAd.load(
                activity, AdsConfig.unitId(activity, AdSlot.REWARDED), new AdRequest.Builder().build(), new AdLoadHandler(this)
        );
    }

    public final void showAd() {
        Cancellable job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        RewardedAd ad = this.rewardedAd;
        if (ad == null) {
            return;
        }
        // The field is cleared before showing, so one ad object is shown at most once; a later
        // showOrLoad must load a new one.
        this.rewardedAd = null;

        // One flag object is handed to both the full-screen callback and the show listener, so
        // both see the same value.
        BooleanFlag hasEarned = new BooleanFlag();
        ad.setFullScreenContentCallback(new AdScreenHandler(this, hasEarned));
        DispatchAdapter adapter = new DispatchAdapter(hasEarned, this, (byte) 16);
        ad.show(this.activity, adapter);
    }

    public final void showOrLoad() {
        if (!AdsConfig.get().enabled) {
            return;
        }
        if (this.rewardedAd != null) {
            showAd();
            return;
        }
        Class adsType = AdsRegistry.type;
        // Without consent the attempt ends at once as a failure rather than staying in LOADING.
        if (!MediaTimelineUtils.of(this.activity).hasConsent()) {
            fail("consent");
            return;
        }
        // LOADING is published before loadAd, which may still return early without requesting. The
        // job launched below replaces any earlier one, which is cancelled first.
        this.state.updateState(null, OfferStatus.LOADING);
        loadAd();

        Cancellable job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        this.job = ArrayFunctions.launch(
                this.scope,
                null,
                null,
                new CoroutineRunner(this, null, (byte) 6),
                3
        );
    }
}
