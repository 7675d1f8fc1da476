/*
 * Adapts a remote native-ad source to NativeAd.AdChoicesInfo by copying its text and images once,
 * in the constructor. A RemoteException while reading either part is handed to zzo.zzg and
 * construction carries on. The text then falls back to empty, and the image list keeps whatever
 * was gathered before the failure.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeAdChoicesInfo extends NativeAd.AdChoicesInfo {
    public final ArrayList images = new ArrayList();
    public final String text;

    public NativeAdChoicesInfo(NativeAdSource source) {
        String text;
        try {
            text = source.getText();
        } catch (RemoteException e) {
            zzo.zzg("", e);
            text = "";
        }
        this.text = text;
        try {
            Iterator it = source.getImages().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only IBinder entries are wrapped through NativeAdStub.asInterface. Any other
                // entry, or a null result, is skipped.
                NativeImageHolder holder = next instanceof IBinder ? NativeAdStub.asInterface((IBinder) next) : null;
                if (holder != null) {
                    this.images.add(new NativeImage(holder));
                }
            }
        } catch (RemoteException e2) {
            zzo.zzg("", e2);
        }
    }

    @Override
    public final List getImages() {
        return this.images;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
