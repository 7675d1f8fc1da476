/*
 * Step for a vv9 chosen by kind. Kind 0 takes an ad response, pushes its extras into the backend
 * under lock, validates it with target.b and chains target.c.zze(). Other kinds handle a failure
 * by chaining target.c.zzf() when target.l is set, and otherwise return a failed task.
 */
package unnamed;

import java.util.List;

public final class SyncCallback implements v3a {
    public final byte kind;
    public final vv9 target;

    public SyncCallback(vv9 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final LoadTask zza(Object arg) {
        byte kind = this.kind;
        vv9 target = this.target;
        switch (kind) {
            case 0:
                ct9 adResponse = (ct9) arg;
                // A null response skips the extras update but still reaches the check below.
                if (adResponse != null) {
                    ys9 adLoaderBackend = target.a;
                    List responseExtras = adResponse.C();
                    Object lock;
                    lock = adLoaderBackend.m;
                    // Holding m makes the wrapper's reset and refill atomic relative to other code
                    // that locks m.
                    synchronized (lock) {
                        BaseWrapper wrapper = adLoaderBackend.p;
                        wrapper.c();
                        ((xw7) wrapper.E).M((uka) responseExtras);
                    }
                }
                // A rejected response reports code 20103 to target.g and throws StateException(1).
                if (!target.b.a(adResponse)) {
                    target.g.b(20103);
                    throw new StateException(1);
                }
                // Continues with uv9 mode 0 on a4a.INSTANCE.
                return TaskFactory.j(target.c.zze(), new uv9(target, (byte) 0), a4a.INSTANCE);
            default:
                Throwable th = (Throwable) arg;
                return target.l ? TaskFactory.j(target.c.zzf(), new uv9(target, (byte) 1), a4a.INSTANCE) : TaskFactory.c(th);
        }
    }
}
