/*
 * Implements the client class from com.google.android.gms.ads.internal.client with placeholder
 * behaviour: every override except zzl and zzo throws RemoteException, and those two store and
 * return one zzed value. Reads and writes of that value go through the same lock, so a caller of
 * zzo sees the last value passed to zzl, or null before any.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzed;

public final class StubAdManager extends zzdz {
    public final Object lock = new Object();
    /**
     * Written only inside the lock in zzl and read only inside it in zzo; null until zzl is first
     * called.
     */
    public volatile zzed adSettings;

    @Override
    public final void zze() throws RemoteException {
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
    public final float zzj() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float zzk() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzl(zzed zzedVar) {
        synchronized (this.lock) {
            this.adSettings = zzedVar;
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
        zzed zzedVar;
        // The value is copied to a local under the lock and returned after the lock is released.
        synchronized (this.lock) {
            zzedVar = this.adSettings;
        }
        return zzedVar;
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzq() throws RemoteException {
        throw new RemoteException();
    }
}
