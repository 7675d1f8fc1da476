/*
 * Implements jw9 with fixed results: a and b ignore their arguments and return the shared l4a.E,
 * and zza returns a task for Boolean.TRUE. zzb and zzf each build a task from an e68 value on the
 * executor, register it with the sink under codes 20311 and 20312, then return it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AdSignalGenerator implements jw9 {
    public final ExecutorService executor;
    public final ix9 sink;

    public AdSignalGenerator(ExecutorService executor, ix9 sink) {
        this.executor = executor;
        this.sink = sink;
    }

    @Override
    public final LoadTask a(ct9 adResponse, byte[] unsigned, byte[] signals) {
        return l4a.E;
    }

    @Override
    public final LoadTask b(ct9 adResponse, byte[] unsigned) {
        return l4a.E;
    }

    @Override
    public final l4a zza() {
        return TaskFactory.b(Boolean.TRUE);
    }

    @Override
    public final y4a zzb() {
        y4a result = TaskFactory.d(e68.j, this.executor);
        sink.e(20311, result);
        return result;
    }

    @Override
    public final LoadTask zze() {
        // Delegates to zzf, so its task is also reported to the sink under code 20312.
        return zzf();
    }

    @Override
    public final y4a zzf() {
        y4a result = TaskFactory.d(e68.i, this.executor);
        sink.e(20312, result);
        return result;
    }
}
