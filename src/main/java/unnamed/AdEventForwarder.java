/*
 * Fans ad callbacks out to the injected handlers, with each callback forwarding to one or two of
 * them. Click, open and display callbacks go to the listeners, the state controller and the event
 * trigger. Video start, resume and end go through the shared stateSet, whose dirty flag is read
 * and written only while holding stateSet's lock. Numeric and string errors both become zze
 * objects and pass through reportError to the error sink. Several callbacks, including the reward,
 * status-code and show-error ones, do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcdf;

public class AdEventForwarder extends BaseAdCallback {
    public final ClickListener adListener;
    public final ErrorSink errorSink;
    public final StateController stateController;
    public final EventTrigger trigger;
    public final AppEventHandler authHandler;
    public final SetBackedCollection stateSet;
    public final ClickTracker clickHandler;
    public final PlaybackHandler playbackHandler;
    public final LifecycleHandler lifecycleHandler;
    public final LoadHandler loadHandler;

    public AdEventForwarder(
            ClickListener adListener,
            ClickTracker clickHandler,
            LifecycleHandler lifecycleHandler,
            PlaybackHandler playbackHandler,
            LoadHandler loadHandler,
            AppEventHandler authHandler,
            StateController stateController,
            SetBackedCollection stateSet,
            EventTrigger trigger,
            ErrorSink errorSink) {
        this.adListener = adListener;
        this.clickHandler = clickHandler;
        this.lifecycleHandler = lifecycleHandler;
        this.playbackHandler = playbackHandler;
        this.loadHandler = loadHandler;
        this.authHandler = authHandler;
        this.stateController = stateController;
        this.stateSet = stateSet;
        this.trigger = trigger;
        this.errorSink = errorSink;
    }

    @Override
    public final void zze() {
        // The listener is notified before the click tracker.
        this.adListener.onAdClicked();
        this.clickHandler.onClick();
    }

    @Override
    public final void zzf() {
        this.stateController.zzdX(4);
    }

    @Override
    public final void zzh() {
        this.playbackHandler.onAdEvent();
    }

    @Override
    public final void zzi() {
        // The controller is updated before DISPLAYED is dispatched, so handlers of that event run
        // after the update.
        this.stateController.zzh();
        this.trigger.dispatch(DisplayEvents.DISPLAYED);
    }

    @Override
    public final void zzj() {
        this.loadHandler.zzg();
    }

    @Override
    public void zzk() {
        this.lifecycleHandler.zza();
        this.trigger.dispatch(PlaybackEvents.OPENED);
    }

    @Override
    public void zzn() {
        this.stateSet.dispatchEvent(PlaybackEvents.RESUMED);
    }

    @Override
    public void zzo() {
        // Holding stateSet's lock makes the STARTED dispatch and the flag write atomic with
        // respect to zzu, which reads the flag under the same lock.
        synchronized (this.stateSet) {
            this.stateSet.dispatchEvent(VideoStartEvents.STARTED);
            // Records that a start was reported, so a later zzu sends no fallback start.
            this.stateSet.dirty = true;
        }
    }

    @Override
    public final void zzq() {
        this.stateSet.dispatchEvent(DisplayEvents.DISPLAY_FINISHED);
    }

    @Override
    public final void zzs(int error) {
        // Builds a zze from the numeric code, while zzv builds one from a message with code 0;
        // both reach the sink only through reportError.
        this.reportError(new zze(error, "", "undefined", null, null));
    }

    @Override
    public void zzt() {}

    @Override
    public final void zzu() {
        synchronized (this.stateSet) {
            // Report a start first if none was reported before the end.
            if (!this.stateSet.dirty) {
                this.stateSet.dispatchEvent(FallbackStartEvents.STARTED);
                this.stateSet.dirty = true;
            }
            // ENDED is sent on every call: without an earlier zzo the sequence is
            // FallbackStartEvents.STARTED then ENDED, and after zzo it is ENDED alone.
            this.stateSet.dispatchEvent(VideoEndEvents.ENDED);
        }
    }

    @Override
    public final void zzv(String error) {
        this.reportError(new zze(0, error, "undefined", null, null));
    }

    @Override
    public void zzz() {}

    @Override
    public final void reportShowError(zze error) {}

    @Override
    public final void reportError(zze error) {
        // Every error is wrapped with the value 8 before the sink sees it; reportShowError does
        // not call this.
        zze zze2 = AnimateRunner.wrapError(8, error);
        errorSink.zzc(zze2);
    }

    @Override
    public final void onReward(RewardItem2 rewardItem2, String rewardType) {}

    @Override
    public void onAdData(zzcdf zzcdf) {}

    @Override
    public final void onStatusCode(int rewardValue) {}


    @Override
    public final void onErrorCode(int rewardValue, String rewardType) {}

    @Override
    public void onRewardItem(RewardItemApi rewardItem) {}

    @Override
    public final void onAppEvent(String action, String data) {
        // Action and data are passed on unchanged.
        this.authHandler.handleAppEvent(action, data);
    }
}
