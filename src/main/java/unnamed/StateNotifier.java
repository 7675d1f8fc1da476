/*
 * Runnable that, under the manager's lock, reconciles a state change and a mute change and
 * notifies the manager's listener. A move to state 1 while the manager is not started counts as a
 * start and sets started. After that, a changed state fires the callback for state 1, 2 or 3, and
 * state 3 also calls the owner. A change in the mute flag reports the new value last.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class StateNotifier implements Runnable {
    public final Manager manager;
    public final int previousState;
    public final int newState;
    public final boolean wasMuted;
    public final boolean isMuted;

    public StateNotifier(Manager manager, int i, int i2, boolean z, boolean z2) {
        this.manager = manager;
        this.previousState = i;
        this.newState = i2;
        this.wasMuted = z;
        this.isMuted = z2;
    }

    @Override
    public final void run() {
        Manager manager = this.manager;
        int i = this.previousState;
        int i2 = this.newState;
        boolean z = this.wasMuted;
        boolean z2 = this.isMuted;
        synchronized (manager.lock) {
            boolean z3 = true;
            // Example: not started, previous 0 and new 1 fires zze and then zzf and marks the
            // manager started; started stays true once it is set.
            boolean z4 = !manager.started && i2 == 1;
            if (z4) {
                i2 = 1;
            }
            boolean z5 = i != i2;
            boolean z6 = z5 && i2 == 1;
            boolean z7 = z5 && i2 == 2;
            boolean z8 = z5 && i2 == 3;
            if (!manager.started && !z4) {
                z3 = false;
            }
            manager.started = z3;
            // A RemoteException from any callback is logged and skips the callbacks after it, but
            // started has already been updated.
            try {
                if (z4) {
                    zzed zzedVar = manager.listener;
                    if (zzedVar != null) {
                        zzedVar.zze();
                    }
                }
                if (z6) {
                    zzed zzedVar2 = manager.listener;
                    if (zzedVar2 != null) {
                        zzedVar2.zzf();
                    }
                }
                if (z7) {
                    zzed zzedVar3 = manager.listener;
                    if (zzedVar3 != null) {
                        zzedVar3.zzg();
                    }
                }
                if (z8) {
                    zzed zzedVar4 = manager.listener;
                    if (zzedVar4 != null) {
                        zzedVar4.zzh();
                    }
                    manager.owner.zzz();
                }
                if (z != z2) {
                    zzed zzedVar5 = manager.listener;
                    if (zzedVar5 != null) {
                        zzedVar5.zzi(z2);
                    }
                }
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
