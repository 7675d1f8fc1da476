/*
 * Executor that routes each runnable by its kind byte to the target built or passed at
 * construction. Kinds 0, 2 and unlisted kinds post to a HandlerExecutor, and 1 posts to a
 * WrappedHandler's handler. Kind 3 runs inline on the main thread and otherwise posts to a zzf
 * handler, and 4 enqueues on a SerialExecutor.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final byte kind;
    public final Object target;

    public ThreadExecutor(Looper looper) {
        this.kind = 0;
        this.target = new HandlerExecutor(looper, (byte) 3);
    }

    /**
     * The target must be of the type that execute casts to for the given kind, or execute fails
     * with ClassCastException.
     */
    public ThreadExecutor(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 gets a HandlerExecutor on the main looper; every other kind gets a zzf bound to the
     * main looper.
     */
    public ThreadExecutor(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new HandlerExecutor(Looper.getMainLooper());
                Looper.getMainLooper();
                return;
            default:
                this.target = new zzf(Looper.getMainLooper());
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((HandlerExecutor) this.target).post(runnable);
                return;
            case 1:
                ((WrappedHandler) this.target).handler.post(runnable);
                return;
            case 2:
                ((HandlerExecutor) this.target).post(runnable);
                return;
            case 3:
                // On the main thread the runnable runs at once, and any throwable it raises is
                // reported through zzs.zzP and then rethrown to the caller.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable th) {
                        zzt.zzc();
                        zzs.zzP(zzt.zzh().e, th);
                        throw th;
                    }
                }
                zzf handler = (zzf) this.target;
                handler.post(runnable);
                return;
            case 4:
                ((SerialExecutor) this.target).enqueue(runnable);
                return;
            default:
                ((HandlerExecutor) this.target).post(runnable);
                return;
        }
    }
}
