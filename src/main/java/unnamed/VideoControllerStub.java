/*
 * Video-controller implementation that reads media values from an optional NativeAdProxy and
 * forwards two calls to an optional zzea delegate. zzj and zzk return the proxy's media aspect
 * ratio and current time, or 0 when there is no proxy. zzl and zzo pass through to the delegate
 * while holding lock. Every other override throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzed;

public final class VideoControllerStub extends zzdz {
    /**
     * Guards only the calls through delegate; the reads from the proxy in zzj and zzk take no
     * lock.
     */
    public final Object lock = new Object();
    public final zzea delegate;
    public final NativeAdProxy nativeAd;

    @Override
    public final void zze() throws RemoteException {
        // Unsupported operations throw here, so callers get a remote-call failure instead of a
        // default value.
        throw new RemoteException();
    }

    @Override
    public final void zzf() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzg(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzh() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int zzi() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzj() {
        NativeAdProxy nativeAdProxy = this.nativeAd;
        if (nativeAdProxy != null) {
            return nativeAdProxy.getMediaAspectRatio();
        }
        // Without a proxy, the result is 0.0f instead of an exception.
        return 0.0f;
    }

    @Override
    public final float zzk() {
        NativeAdProxy nativeAdProxy = this.nativeAd;
        if (nativeAdProxy != null) {
            return nativeAdProxy.getCurrentTime();
        }
        return 0.0f;
    }

    @Override
    public final void zzl(zzed zzedVar) {
        // With no delegate, the argument is dropped and nothing happens.
        synchronized (this.lock) {
            zzea zzeaVar = this.delegate;
            if (zzeaVar != null) {
                zzeaVar.zzl(zzedVar);
            }
        }
    }

    @Override
    public final float zzm() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzn() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final zzed zzo() {
        synchronized (this.lock) {
            zzea zzeaVar = this.delegate;
            // Returns null when there is no delegate, so callers must handle a null result.
            if (zzeaVar == null) {
                return null;
            }
            return zzeaVar.zzo();
        }
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzq() throws RemoteException {
        throw new RemoteException();
    }

    public VideoControllerStub(zzea zzeaVar, NativeAdProxy nativeAdProxy) {
        this.delegate = zzeaVar;
        this.nativeAd = nativeAdProxy;
    }
}
