/*
 * Supplies a future of ad signals, loaded asynchronously on the callback executor and bounded by a
 * configured timeout. On failure, TimeoutFallback supplies the result instead. An immediate error
 * future is returned when both the signals flag and the enabled field are true. The same happens
 * when this experiment id is missing from the configured comma-separated list. zzb reports a fixed
 * value of 50.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalsTimeoutProvider implements AdSizeInfo {
    public final SignalsLoader loader;
    public final boolean enabled;
    public final CallbackExecutor callbackExecutor;
    public final ScheduledExecutorService scheduler;
    public final int experimentId;

    public SignalsTimeoutProvider(
            SignalsLoader signalsLoader,
            boolean enabled,
            CallbackExecutor callbackExecutor,
            ScheduledExecutorService scheduler,
            int experimentId
    ) {
        this.loader = signalsLoader;
        this.enabled = enabled;
        this.callbackExecutor = callbackExecutor;
        this.scheduler = scheduler;
        this.experimentId = experimentId;
    }

    @Override
    public final mz2 zza() {
        // This check and the next short-circuit with the same error value, so neither path touches
        // the executors.
        if (
                (Boolean) zzba.zzc().a(Flags.SIGNALS_ENABLED)
                        && this.enabled
        ) {
            return TaggedLogger.wrap(new ErrorValue(null, (byte) 6));
        } else if (
                !Arrays.asList(((String) zzba.zzc().a(Flags.EXPERIMENT_IDS)).split(","))
                        .contains(String.valueOf(this.experimentId))
        ) {
            return TaggedLogger.wrap(new ErrorValue(null, (byte) 6));
        } else {
            x89 futureSignals = TaggedLogger.catchingAsync(
                    Signals.INSTANCE,
                    ErrorHandler.INSTANCE,
                    this.callbackExecutor
            );
            // The setting is unboxed from Long, so it must be present before the future is built.
            long timeoutMs = (Long) TimeoutConfig.TIMEOUT_MS.get();

            // Any Exception from the loading future, including the timeout, goes to
            // TimeoutFallback on the callback executor instead of reaching the caller.
            mz2 futureSignalsWithFallback = TaggedLogger.transformWithFallback(
                    TaggedLogger.withTimeout(
                            futureSignals,
                            timeoutMs,
                            TimeUnit.MILLISECONDS,
                            this.scheduler
                    ),
                    Exception.class,
                    new TimeoutFallback(this, (byte) 7),
                    this.callbackExecutor
            );

            return futureSignalsWithFallback;
        }
    }

    @Override
    public final int zzb() {
        return 50;
    }
}
