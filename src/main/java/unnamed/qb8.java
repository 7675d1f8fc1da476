/*
 * Runnable that ends a pending jr7 as timed out. If future.A is not yet done, it reports label,
 * the milliseconds since startedAt and "Timeout." to owner.d, tells owner.l and owner.o, updates
 * response through zzk and zzd, sends response.zzm() to owner.p and completes the future with
 * FALSE.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

public final class qb8 implements Runnable
{
    public final rb8 A;
    public final Object B;
    public final jr7 C;
    public final String D;
    public final long E;
    public final gq8 F;
    
    public qb8(final long startedAt, final Object lock, final String label, final jr7 future, final rb8 owner, final gq8 response) {
        this.A = owner;
        this.B = lock;
        this.C = future;
        this.D = label;
        this.E = startedAt;
        this.F = response;
    }
    
    @Override
    public final void run() {
        final rb8 owner = this.A;
        final Object lock = this.B;
        final jr7 future = this.C;
        final String label = this.D;
        final long startedAt = this.E;
        final gq8 response = this.F;
        // The done check and the completion share one synchronized block, so other code locking
        // the same object cannot complete the future in between.
        synchronized (lock) {
            if (!future.A.isDone()) {
                ((g11) zzt.zzk()).getClass();
                owner.d(label, (int)(SystemClock.elapsedRealtime() - startedAt), "Timeout.", false);
                owner.l.c(label, "timeout");
                owner.o.a(label, "timeout");
                final kq8 reporter = owner.p;
                response.zzk("Timeout");
                response.zzd(false);
                reporter.b(response.zzm());
                future.a(Boolean.FALSE);
            }
        }
    }
}
