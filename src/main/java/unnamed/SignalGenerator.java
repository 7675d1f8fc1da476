/*
 * Collects signals asynchronously and reports a fixed count of 32. collectSignals turns each map
 * entry into a SignalFuture through fetchSignal. fetchSignal submits a SignalCall on the listening
 * executor, bounds it by a timeout on the scheduled executor unless a flag disables that, and
 * routes any Throwable to a FallbackHandler. getSize returns a prebuilt empty result when the
 * request is enabled but its id is missing from a comma-separated allow list; otherwise it submits
 * a SignalTask.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalGenerator implements AdSizeInfo {
    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final String adFormat;
    public final SignalProvider signalProvider;
    public final Context context;
    public final RequestConfig requestConfig;
    public final Timeouts timeouts;
    public final ContentFetcher contentFetcher;
    public final AdClock clock;
    /**
     * Holds the text of an empty JSON array and an empty Bundle. It is built once and returned by
     * getSize for ids that are not allowed.
     */
    public static final SignalResult EMPTY_RESULT;

    static {
        EMPTY_RESULT = new SignalResult(new JSONArray().toString(), new Bundle(), "");
    }

    public SignalGenerator(ListeningExecutor executor, ScheduledExecutorService scheduledExecutor, String adFormat, SignalProvider signalProvider, Context context, RequestConfig requestConfig, Timeouts timeouts, ContentFetcher contentFetcher, AdClock clock) {
        super();
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.adFormat = adFormat;
        this.signalProvider = signalProvider;
        this.context = context;
        this.requestConfig = requestConfig;
        this.timeouts = timeouts;
        this.contentFetcher = contentFetcher;
        this.clock = clock;
    }

    /**
     * Appends one future per entry to signals, in the map's iteration order. The per-entry Bundle
     * is read under the entry's name from the request's zzm extras, and it is null when the extras
     * are absent or lack that name.
     */
    public final void collectSignals(ArrayList signals, Map entries) {
        for(Map.Entry entry : (Set<Map.Entry>)entries.entrySet()) {
            AdSignalEntry signal = (AdSignalEntry)entry.getValue();
            String name = signal.name;
            Bundle extras = this.requestConfig.config.zzm;
            Bundle bundle = extras != null ? extras.getBundle(name) : null;
            // Each entry's single requestItem is wrapped in a one-element immutable list.
            signals.add(this.fetchSignal(name, Collections.singletonList(signal.requestItem), bundle, signal.autoRefresh, signal.required));
        }
    }

    public final SignalFuture fetchSignal(String name, List items, Bundle bundle, boolean autoRefresh, boolean required) {
        SignalCall call = new SignalCall(this, name, items, bundle, autoRefresh, required);
        ListeningExecutor executor = this.executor;
        SignalFuture future = SignalFuture.from(TaggedLogger.submitTask(call, executor));
        // The delay is read as milliseconds: a flag value of 500 bounds the future to 500 ms.
        if(!(Boolean)zzba.zzc().get(ConfigKeys.SIGNAL_TIMEOUT_DISABLED)) {
            long timeout = (Long)zzba.zzc().get(ConfigKeys.SIGNAL_TIMEOUT_MS);
            future = (SignalFuture)TaggedLogger.withTimeout(future, timeout, TimeUnit.MILLISECONDS, this.scheduledExecutor);
        }

        // Failures of any Throwable type go to a FallbackHandler built with the signal name and
        // run on the same executor.
        return TaggedLogger.transformWithFallback(future, Throwable.class, new FallbackHandler(name, ((byte)3)), executor);
    }

    @Override
    public final AsyncResult getSize() {
        RequestConfig config = this.requestConfig;
        // Only enabled requests are filtered. The id must exactly equal one of the comma-separated
        // entries, which are not trimmed, so "a, b" allows "a" and " b" but not "b".
        if(config.enabled) {
            String id = zzv.zzb(zzv.zzc(config.config));
            if(!Arrays.asList(((String)zzba.zzc().get(ConfigKeys.SIGNAL_ALLOWED_IDS)).split(",")).contains(id)) {
                return TaggedLogger.wrap(SignalGenerator.EMPTY_RESULT);
            }
        }

        return TaggedLogger.submitTask(new SignalTask(this, ((byte)10)), this.executor);
    }

    /**
     * A fixed value that does not depend on the collected signals.
     */
    @Override
    public final int getCount() {
        return 32;
    }
}
