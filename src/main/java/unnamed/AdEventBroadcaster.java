/*
 * Passes ad events to the listener set kept by BaseBroadcaster by wrapping each event in a
 * callback object and handing it to dispatch; onAdClosed is the only synchronized method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdf;

import java.util.Set;

public final class AdEventBroadcaster extends BaseBroadcaster implements AdEventListener {
    public AdEventBroadcaster(Set set) {
        super(set);
    }

    @Override
    public final void onAdEvent(zzcdf zzcdf) {
        dispatch(new MixedDelegate(zzcdf, (byte) 2));
    }

    @Override
    public final synchronized void onAdClosed() {
        dispatch(AdClosedCallback.INSTANCE);
    }

    @Override
    public final void onAdLoaded() {
        dispatch(AdLoadedCallback.INSTANCE);
    }
}
