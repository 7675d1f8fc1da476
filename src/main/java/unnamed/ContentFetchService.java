/*
 * Serves a content request by building a chain of futures and returns the last one. When the check
 * on the request source is true, the chain starts already failed; otherwise the request is
 * submitted on the coordinator's request executor. Execution failures go to an ON_FAILURE handler,
 * and a FetchException then goes to a fallback keyed by the calling uid. The response is then
 * transformed, optionally bounded by a timeout, traced, logged and handed to a result listener.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcch;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class ContentFetchService implements ContentRequestHandler {

    /**
     * Group 1 captures whatever follows the fixed prefix in the message.
     */
    public static final Pattern errorResponsePattern = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context context;
    public final AdLoaderParams settings;
    public final ContentRequestSource coordinator;
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final FallbackPolicy fallbackPolicy;
    public final FetchLogger logger;

    public ContentFetchService(Context context, AdLoaderParams settings, ContentRequestSource coordinator, TaskExecutor executor, ScheduledExecutorService scheduler, FallbackPolicy fallbackPolicy, FetchLogger logger) {
        this.context = context;
        this.settings = settings;
        this.coordinator = coordinator;
        this.executor = executor;
        this.scheduler = scheduler;
        this.fallbackPolicy = fallbackPolicy;
        this.logger = logger;
    }

    @Override
    public final LoadTask fetchContent(final zzcch request) {
        ContentRequestSource coordinator = this.coordinator;
        TaskExecutor executor = (TaskExecutor) coordinator.callbackExecutor;
        String source = request.G;
        zzt.zzc();
        PendingTask task;
        // When this check is true, nothing is submitted; the chain starts with FetchException(1),
        // which the fallback below then handles.
        if (zzs.zzF(source)) {
            task = TaskFutures.failed(new FetchException(1));
        } else {
            // Only ExecutionException is mapped here; the mapping runs on the coordinator's
            // callback executor.
            task = TaskFutures.catching(((TaskExecutor) coordinator.requestExecutor).submit(new RequestCall(coordinator, request, (byte) 8)), ExecutionException.class, FetchFallbacks.ON_FAILURE, executor);
        }
        // Binder.getCallingUid is read now on the calling thread, because it reflects the binder
        // transaction in progress only while that call is being handled.
        ChainedTask fallbackTask = TaskFutures.catching(task, FetchException.class, new CallerFallback(coordinator, request, Binder.getCallingUid(), (byte) 0), executor);
        final TraceSpan traceSpan = TraceSpan.start(this.context, 11);
        // The trace span is attached to the fallback future, before the transform and any timeout
        // are added.
        ComposeUtils.attach(fallbackTask, traceSpan);
        PendingTask h = TaskFutures.transform(fallbackTask, new ResponseTransform(this, (byte) 5), this.executor);
        // The timeout applies only when the flag is on; a TimeoutException after, for example, 30
        // configured seconds is replaced by the ON_TIMEOUT result.
        if (((Boolean) zzba.zzc().a(AdConfigFlags.FETCH_TIMEOUT_ENABLED)).booleanValue()) {
            long timeoutSeconds = ((Integer) zzba.zzc().a(AdConfigFlags.FETCH_TIMEOUT_SECONDS)).intValue();
            h = TaskFutures.catching(TaskFutures.withTimeout(h, timeoutSeconds, TimeUnit.SECONDS, this.scheduler), TimeoutException.class, FetchFallbacks.ON_TIMEOUT, TaskExecutors.DEFAULT);
        }
        // Tracking is attached to the final future, so it also sees timeout outcomes.
        ComposeUtils.track(h, this.logger, traceSpan, false);
        final FetchResultListener listener = new FetchResultListener(this, (byte) 6);
        final TaskExecutor executor2 = TaskExecutors.DEFAULT;
        // The listener is added last and runs on the default executor once the final future
        // completes.
        h.addListener(new ListenerRunnable(h, listener, (byte) 0), executor2);
        return h;
    }
}
