/*
 * Ad event dispatcher that can arm a timeout task on the scheduled executor. A response that
 * arrives while not closed cancels any pending timeout before it is dispatched. Errors and zze are
 * dispatched directly through i1.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutScheduler extends AdCallback implements nw8 {
    public boolean closed = false;
    public final ScheduledExecutorService executor;
    public ScheduledFuture scheduled;

    public TimeoutScheduler(ow8 reward, Set conditions, rl8 listener, ScheduledExecutorService executor) {
        super(conditions);
        this.executor = executor;
        f1(reward, listener);
    }

    public final void scheduleTimeout() {
        ks8 task = new ks8(this, (byte) 6);
        ScheduledExecutorService executor = this.executor;
        // The delay, in milliseconds, is read from config key wc through zzba.zzc().
        int timeout = ((Integer)zzba.zzc().a(ConfigKeys.wc)).intValue();
        scheduled = executor.schedule(task, timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void r0(vz8 response) {
        // Once closed is true, responses are ignored.
        if (closed) {
            return;
        }
        Future future = scheduled;
        // A null future means scheduleTimeout was never called. cancel(true) may interrupt the
        // task if it is already running.
        if (future != null) {
            future.cancel(true);
        }
        i1(new sp7(response, (byte) 7));
    }

    @Override
    public final void zzc(zze error) {
        i1(new r38(error, (byte) 6));
    }

    @Override
    public final void zze() {
        i1(ConstantFlag.Y);
    }
}
