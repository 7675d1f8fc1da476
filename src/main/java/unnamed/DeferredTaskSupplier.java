/*
 * Produces one signal per kind, each wrapped in an already completed future, and reads the payload
 * according to the kind. The payload can be a Context for a permission check, a string set copied
 * to a list, a config flag, optional settings text, a cache source, a Bundle, or a string. The
 * default kind takes a scheduler instead. signalType reports a fixed code per kind to go with the
 * value. A payload of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeferredTaskSupplier implements AdSizeInfo {
    public final Object payload;
    public final byte kind;

    public DeferredTaskSupplier(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ListenableFuture fetch() {
        boolean isAllowed;
        switch (kind) {
            case 0: {
                isAllowed = true;
                Object ctxWrapper = payload;
                // Only a result of 0 yields true, and any nonzero result counts as not allowed.
                int result = Check.checkPermission((Context) ctxWrapper, "com.google.android.gms.permission.AD_ID");
                if (result != 0) {
                    isAllowed = false;
                }
                BooleanSignal task = new BooleanSignal((byte) 0, isAllowed);
                ImmediateResult future = TaskUtils.immediate(task);
                return future;
            }
            case 1: {
                Object allowedList = payload;
                // Copies the set into a fresh list in the set's iteration order, so later changes
                // to the set don't reach the signal.
                ArrayList platformList = new ArrayList<>();
                Set<String> allowedSet = (Set<String>) allowedList;
                for (String item : allowedSet) {
                    platformList.add(item);
                }
                ListSignal copy = new ListSignal(platformList, (byte) 0);
                ImmediateResult listFuture = TaskUtils.immediate(copy);
                return listFuture;
            }
            case 2: {
                SignalConfig inputConfig = (SignalConfig) payload;
                isAllowed = inputConfig.flag;
                BooleanSignal task = new BooleanSignal((byte) 1, isAllowed);
                ImmediateResult returnFuture = TaskUtils.immediate(task);
                return returnFuture;
            }
            case 3: {
                SignalSettings settingsSource = (SignalSettings) payload;
                // A null settings object, a null value, or a value that is empty after trimming
                // all give a signal carrying null. Otherwise the value is passed untrimmed.
                if (settingsSource != null) {
                    String value = settingsSource.value;
                    int size = SignalDefaults.VALUE;
                    if (value != null && !value.trim().isEmpty()) {
                        StringSignal keepWrapper = new StringSignal(value, (byte) 2);
                        ImmediateResult wrapped = TaskUtils.immediate(keepWrapper);
                        return wrapped;
                    }
                }
                StringSignal disableWrapper = new StringSignal(null, (byte) 2);
                ImmediateResult disabled = TaskUtils.immediate(disableWrapper);
                return disabled;
            }
            case 4: {
                CacheSource cacheSource = (CacheSource) payload;
                SourceSignal holder = new SourceSignal(cacheSource, (byte) 0);
                ImmediateResult future = TaskUtils.immediate(holder);
                return future;
            }
            case 5: {
                Bundle configuration = (Bundle) payload;
                BundleSignal flagBundle = new BundleSignal(configuration, (byte) 2);
                ImmediateResult future = TaskUtils.immediate(flagBundle);
                return future;
            }
            case 6: {
                String versionSource = (String) payload;
                StringSignal holder = new StringSignal(versionSource, (byte) 4);
                ImmediateResult future = TaskUtils.immediate(holder);
                return future;
            }
            default: {
                // Starts from an already completed empty Bundle and bounds it by a timeout in
                // milliseconds, read from the SIGNAL_TIMEOUT_MS flag, on the payload scheduler.
                // The outcome is then mapped through SignalFallbacks.BUNDLE on the direct
                // executor.
                ImmediateResult metaTask = TaskUtils.immediate(new Bundle());
                FlagDefinition cfg = Flags.SIGNAL_TIMEOUT_MS;
                Object timeoutConfig = zzba.zzc().a(cfg);
                Long timeoutValue = (Long) timeoutConfig;
                TimeUnit millis = TimeUnit.MILLISECONDS;
                ScheduledExecutorService scheduler = (ScheduledExecutorService) payload;
                return TaskUtils.transform(TaskUtils.withTimeout(metaTask, timeoutValue, millis, scheduler),
                        SignalFallbacks.BUNDLE, DirectExecutor.INSTANCE);
            }
        }
    }

    @Override
    public final int signalType() {
        // Codes are fixed per kind. Kinds outside 0 to 6 share the default's code, matching the
        // default branch of fetch.
        switch (kind) {
            case 0:
                return 2;
            case 1:
                return 8;
            case 2:
                return 58;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 31;
            default:
                return 49;
        }
    }
}
