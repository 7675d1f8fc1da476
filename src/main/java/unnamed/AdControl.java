/*
 * Binder-style contract, extending IInterface, for loading an ad from a config, controlling its
 * playback and muting, and binding a load listener.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdx;

public interface AdControl extends IInterface {
    String getAdUnitId();

    zzdx getVideoController();

    void loadAd(zzdq config);

    void setMuted(boolean muted);

    long getCurrentTime();

    void seekTo(long position);

    void bindListener(RequestParams request, LoadListener listener);
}
