/*
 * Reacts to ad overlay callbacks by dispatching jobs to the AdQualityCollector held in the shared
 * AdOverlayState, each through FrameUtils.dispatch with the collector's dispatcher and state lock.
 * zzh switches the state to active and sends the URL. Clicks are forwarded only while the state is
 * active, and zzdW and zzdX both switch it off. The other callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OverlayAdListener implements zzr, zza {
    public final AtomicBoolean closed;
    public final AdOverlayState state;
    public final AdParams params;

    public OverlayAdListener(final AdOverlayState state, final AdParams params) {
        this.closed = new AtomicBoolean(false);
        this.state = state;
        this.params = params;
    }

    public final void dispatchClose() {
        // Nothing in this class resets closed, so this listener runs the close path at most once.
        // The state's active flag is then cleared, and the kind-2 job is dispatched only if the
        // flag had been set, even when several listeners share the state.
        if (!this.closed.getAndSet(true)) {
            final AdOverlayState state = this.state;
            if (state.active.getAndSet(false)) {
                final AdQualityCollector collector = state.collector;
                final StateListenerDetached o = new StateListenerDetached(collector, null, (byte)2);
                FrameUtils.dispatch(collector.dispatcher, collector.stateLock, o);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        final AdOverlayState state = this.state;
        if (state.active.get()) {
            final AdQualityCollector collector = state.collector;
            final StateListenerDetached o = new StateListenerDetached(collector, null, (byte)1);
            FrameUtils.dispatch(collector.dispatcher, collector.stateLock, o);
        }
    }

    @Override
    public final void zzdA() {
    }

    @Override
    public final void zzdW() {
        this.dispatchClose();
    }

    @Override
    public final void zzdX(final int n) {
        this.dispatchClose();
    }

    @Override
    public final void zzdp() {
    }

    @Override
    public final void zzdq() {
    }

    @Override
    public final void zzdr() {
    }

    @Override
    public final void zzdw() {
    }

    @Override
    public final void zzdx() {
    }

    @Override
    public final void zzdy() {
    }

    @Override
    public final void zzdz() {
    }

    @Override
    public final void zzh() {
        final String url = this.params.url;
        if (JsonParser.isNullOrEmpty(url)) {
            return;
        }
        final AdOverlayState state2 = this.state;
        // The job is sent only for a non-empty URL, only after the state is loaded, and only by
        // the one caller whose getAndSet flips active from false, so concurrent calls dispatch it
        // once.
        if (state2.loaded.get() && !state2.active.getAndSet(true)) {
            final AdQualityCollector collector = state2.collector;
            url.getClass();
            final TrimmerSetupJob trimmerSetupJob = new TrimmerSetupJob(collector, url, null, (byte)3);
            FrameUtils.dispatch(collector.dispatcher, collector.stateLock, trimmerSetupJob);
        }
    }
}
