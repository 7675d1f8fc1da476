/*
 * Applies one recorded video state transition to a VideoController and reports it to the
 * controller's listener. All work happens under the controller's lock. It compares the old and new
 * state and flag captured at construction, and each listener call is skipped when the listener is
 * null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class VideoStateRunnable implements Runnable {
    public final VideoController owner;
    public final int oldState;
    public final int newState;
    public final boolean oldFlag;
    public final boolean newFlag;

    public VideoStateRunnable(VideoController owner, int oldState, int newState, boolean oldFlag, boolean newFlag) {
        this.owner = owner;
        this.oldState = oldState;
        this.newState = newState;
        this.oldFlag = oldFlag;
        this.newFlag = newFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoController owner = this.owner;
        int previousState = this.oldState;
        int currentState = this.newState;
        boolean previousFlag = this.oldFlag;
        boolean currentFlag = this.newFlag;
        synchronized (owner.lock) {
            boolean muted = owner.isMuted;
            // derivedMuted is 1 only when isMuted is still false and the new state is 1. Because
            // this run then latches isMuted to true, later runs no longer fire zze.
            int derivedMuted = (muted || currentState != 1) ? 0 : 1;
            if (derivedMuted != 0) {
                currentState = 1;
            }
            // Each notification below needs an actual state change: old 2 and new 1 fires zzf, a
            // new 2 fires zzg, and a new 3 fires zzh and calls delegate.zzz. Equal states fire
            // none of these.
            int stateChanged = previousState != currentState ? 1 : 0;
            int readyBecameFalse = (stateChanged != 0 && currentState == 1) ? 1 : 0;
            int readyBecameTrue = stateChanged != 0 && currentState == 2 ? 1 : 0;
            int changed = stateChanged != 0 && currentState == 3 ? 1 : 0;
            owner.isMuted = muted || derivedMuted != 0;
            try {
                if (derivedMuted != 0) {
                    zzed listener = owner.listener;
                    if (listener != null) {
                        listener.zze();
                    }
                }
                if (readyBecameFalse != 0) {
                    zzed listener = owner.listener;
                    if (listener != null) {
                        listener.zzf();
                    }
                }
                if (readyBecameTrue != 0) {
                    zzed listener = owner.listener;
                    if (listener != null) {
                        listener.zzg();
                    }
                }
                if (changed != 0) {
                    zzed listener = owner.listener;
                    if (listener != null) {
                        listener.zzh();
                    }
                    // delegate.zzz runs for a change to state 3 even when no listener is set.
                    owner.delegate.zzz();
                }
                // A flag change is reported independently of any state change, passing the new
                // flag.
                if (previousFlag != currentFlag) {
                    zzed listener = owner.listener;
                    if (listener != null) {
                        listener.zzi(currentFlag);
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException from any call is logged, and the notifications after it are
                // skipped in this run.
                zzo.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
