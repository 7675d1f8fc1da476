/*
 * Shows a banner ad only to users who are not pro, and ties the one AdView to the activity
 * lifecycle of pause, resume and destroy. onCreate sets showAds before the superclass runs. Each
 * onResume listens for changes to the "pro_entitlement" preferences, recreates the activity if the
 * user has become pro, and for non-pro users starts the consent flow at most once per process.
 * loadAdIntoView hides the view for pro users, parks its id in pendingAdViewId while consent
 * forbids ad requests, or else loads an ad. onResume retries a parked id once consent allows it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Queue;

public abstract class AdActivityBase extends PermissionGateActivity {
    public AdView adView;
    /**
     * Registered in onResume and removed in onPause, so entitlement changes are only heard while
     * the activity is in the foreground.
     */
    public final EntitlementListener entitlementListener = new EntitlementListener(this);
    /**
     * Id of an AdView whose load was deferred for lack of consent; it is null once an ad has been
     * loaded or when nothing is waiting.
     */
    public Integer pendingAdViewId;
    public boolean showAds;

    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the flag is already in place during the superclass's
        // creation work.
        this.showAds = !DefaultAlignment.from(this).isPro();
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        this.adView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        getSharedPreferences("pro_entitlement", 0).unregisterOnSharedPreferenceChangeListener(this.entitlementListener);
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
        getSharedPreferences("pro_entitlement", 0).registerOnSharedPreferenceChangeListener(this.entitlementListener);
        // Rebuild the screen without ads once the user has become pro.
        if (this.showAds && DefaultAlignment.from(this).isPro()) {
            this.showAds = false;
            recreate();
        }
        onAdsEnabled();
        if (!DefaultAlignment.from(this).isPro()) {
            EditorState editorState = new EditorState(this, (byte) 0);
            boolean z = AdState.initialized;
            // AdState.initialized is static, so this block runs once per process, not once per
            // activity instance or per recreate().
            if (!z) {
                AdState.initialized = true;
                FrameFactory frameFactory = new FrameFactory(this, editorState, (byte) 0);
                ConsentManager consentManager = AdsHelper.consentManager(this);
                LockHolder lockHolder = new LockHolder((byte) 3);
                TaggedTask onSuccess = new TaggedTask(this, frameFactory, (byte) 0);
                ResultTask onFailure = new ResultTask(frameFactory, (byte) 0);
                synchronized (consentManager.lock) {
                    consentManager.ready = true;
                }
                consentManager.callback = lockHolder;
                ((Queue) consentManager.metrics.events.get()).add(Long.valueOf(System.currentTimeMillis()));
                ExecutorHolder executorHolder = consentManager.executor;
                ((TaskExecutor) executorHolder.backgroundExecutor).execute(new ConsentRunnable(executorHolder, this, lockHolder, onSuccess, onFailure, (byte) 9));
            }
            Integer num = this.pendingAdViewId;
            if (num != null) {
                int intValue = num.intValue();
                // A parked load is retried only when consent now permits requests; otherwise the
                // id stays parked for a later resume.
                if (AdsHelper.consentManager(this).canRequestAds()) {
                    loadAdIntoView(intValue);
                }
            }
        }
    }

    /**
     * Hook run on every resume, after the pro check above; it does nothing by default.
     */
    public void onAdsEnabled() {
    }

    public final void loadAdIntoView(int i) {
        View findViewById = findViewById(i);
        if (findViewById instanceof AdView) {
            // For pro users the view is set to View.GONE (8) and any held ad is destroyed, so no
            // request is made.
            if (DefaultAlignment.from(this).isPro()) {
                ((AdView) findViewById).setVisibility(8);
                AdView adView2 = this.adView;
                if (adView2 != null) {
                    adView2.destroy();
                }
                this.adView = null;
                return;
            }
            boolean initialized = AdState.initialized;
            // Remember the view so the ad can be loaded once consent allows it.
            if (!AdsHelper.consentManager(this).canRequestAds()) {
                this.pendingAdViewId = Integer.valueOf(i);
                return;
            }
            // Clearing the parked id stops onResume from loading the same view a second time.
            this.pendingAdViewId = null;
            AdView adView2 = (AdView) findViewById;
            this.adView = adView2;
            adView2.loadAd(new AdRequest.Builder().build());
            adView2.setAdListener(new AdListenerImpl(this, adView2));
        }
    }
}
