/*
 * Dependency factory whose type byte picks one of 30 branches in provide: cases 0 through 28, plus
 * a default for every other value. Each call builds new objects from the two injected providers,
 * usually calling firstDependency and then secondDependency and passing their results to a
 * constructor. Several branches read feature flags through zzba.zzc().read to choose a loader, an
 * executor or a timeout. The cookie branch chains futures with a one-second limit and an exception
 * fallback.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.ads.internal.zzt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServiceFactory2 implements ProviderFactory {
    /**
     * Fixed at construction; values above 28 or below 0 all reach the default branch.
     */
    public final byte type;

    public final Provider2 firstDependency;

    public final Provider2 secondDependency;

    public ServiceFactory2(Provider2 firstDependency, Provider2 secondDependency, byte type) {
        this.type = type;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    /**
     * Used by case 22; calls the first provider before the second.
     */
    public final AppInfoSignal createAppInfoSignal() {
        AppInfoSource source = (AppInfoSource) firstDependency.provide();
        RequestContext requestContext = (RequestContext) secondDependency.provide();
        return new AppInfoSignal(source, requestContext);
    }

    @Override
    public final Object provide() {
        // Both providers are copied into locals once, and each branch calls provide on each of
        // them at most once.
        byte variant = this.type;
        Provider2 secondDependency = this.secondDependency;
        Provider2 firstDependency = this.firstDependency;
        switch (variant) {
            case 0:
                return new WebViewWarmer((ViewWarmupConfig) firstDependency.provide(), (RequestTracker) secondDependency.provide());
            case 1: {
                ViewWarmupConfig config = (ViewWarmupConfig) firstDependency.provide();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) secondDependency.provide();
                return new ScheduledWarmer(scheduler);
            }
            case 2: {
                FlagKey flag = AdFlags.USE_ALTERNATE_LOADER;
                // Only the chosen provider is called: when the flag is true the loader comes from
                // secondDependency, otherwise from firstDependency.
                return ((Boolean) zzba.zzc().read(flag)).booleanValue()
                        ? new LoaderWrapper((LoaderSource) secondDependency.provide())
                        : new LoaderWrapper((LoaderSource) firstDependency.provide());
            }
            case 3: {
                TaskExecutor executor;
                AdUnitInfo unitInfo = (AdUnitInfo) firstDependency.provide();
                ResponseParser parser = (ResponseParser) secondDependency.provide();

                // Flag precedence: LIGHTWEIGHT when its flag is on, else BACKGROUND when that flag
                // is on, else DIRECT; for example, lightweight off and background on gives
                // BACKGROUND.
                FlagKey flag = AdFlags.USE_LIGHTWEIGHT_EXECUTOR;
                if (!((Boolean) zzba.zzc().read(flag)).booleanValue()) {
                    flag = AdFlags.USE_BACKGROUND_EXECUTOR;
                    if (((Boolean) zzba.zzc().read(flag)).booleanValue()) {
                        executor = AdExecutors.BACKGROUND;
                    } else {
                        executor = AdExecutors.DIRECT;
                    }
                } else {
                    executor = AdExecutors.LIGHTWEIGHT;
                }
                // Guards the chosen executor before AdUnitLoader receives it.
                Checks.checkNotNull(executor);

                // Only the ad unit id is taken from unitInfo.
                String id = unitInfo.adUnitId;
                return new AdUnitLoader(id, parser, executor);
            }
            case 4: {
                SignalSource source = (SignalSource) firstDependency.provide();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);

                // Cases 4 to 7 share this body: the JSONObject is only tested for null, and null
                // yields an empty set; otherwise a one-element set binds source to the BACKGROUND
                // executor. firstDependency is called even when the set ends up empty.
                boolean isEmpty = ((JSONObject) secondDependency.provide()) == null;
                Set finalSet = isEmpty ? Collections.EMPTY_SET : Collections.singleton(new ExecutorBinding(source, executor));
                Checks.checkNotNull(finalSet);

                return (Set) finalSet;
            }
            case 5: {
                SignalSource source = (SignalSource) firstDependency.provide();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);

                boolean isEmpty = ((JSONObject) secondDependency.provide()) == null;
                Set finalSet = isEmpty ? Collections.EMPTY_SET : Collections.singleton(new ExecutorBinding(source, executor));
                Checks.checkNotNull(finalSet);

                return (Set) finalSet;
            }
            case 6: {
                SignalSource source = (SignalSource) firstDependency.provide();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);

                boolean isEmpty = ((JSONObject) secondDependency.provide()) == null;
                Set finalSet = isEmpty ? Collections.EMPTY_SET : Collections.singleton(new ExecutorBinding(source, executor));
                Checks.checkNotNull(finalSet);

                return (Set) finalSet;
            }
            case 7: {
                SignalSource source = (SignalSource) firstDependency.provide();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);

                boolean isEmpty = ((JSONObject) secondDependency.provide()) == null;
                Set finalSet = isEmpty ? Collections.EMPTY_SET : Collections.singleton(new ExecutorBinding(source, executor));
                Checks.checkNotNull(finalSet);

                return (Set) finalSet;
            }
            case 8:
                return new TimedAdConfig((TimeSource) firstDependency.provide(), (AdConfig) secondDependency.provide());
            case 9: {
                Context context = (Context) firstDependency.provide();
                AdLoaderDeps deps = (AdLoaderDeps) secondDependency.provide();
                // Case 9 passes null as the third constructor argument.
                return new zzb(context, deps, null);
            }
            // Cases 10 through 17 all produce the same binding of a listener to the executor
            // supplied by secondDependency.
            case 10:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 11:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 12:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 13:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 14:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 15:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 16:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            case 17:
                return new ExecutorBinding((SignalListener) firstDependency.provide(), (Executor) secondDependency.provide());
            // Cases 18 to 20 each pass the two provider results, in order, to one constructor.
            case 18:
                return new RequestBinding((AdLoadRequest) firstDependency.provide(), (ListenerSet) secondDependency.provide());
            case 19:
                return new NamedParam((String) firstDependency.provide(), (ParamStore) secondDependency.provide());
            case 20:
                return new QueuedRequest((RequestBuilder) firstDependency.provide(), (RequestQueue) secondDependency.provide());
            case 21: {
                CookieSignalSource cookieSource = (CookieSignalSource) firstDependency.provide();
                // secondDependency's Context is turned into a CookieManager before cookieSource is
                // null-checked on the next line.
                CookieManager cookieManager = zzt.zzf().zza((Context) secondDependency.provide());
                Objects.requireNonNull(cookieSource);
                CookieReader reader = new CookieReader(cookieManager, (byte) 6);
                TaskExecutor executor = cookieSource.executor;
                ReadyFuture defaultInput = CookieSignalSource.DEFAULT_INPUT;
                List emptyList = Collections.EMPTY_LIST;

                // The cookie reader runs on cookieSource.executor, and its future gets a 1-second
                // limit enforced with cookieSource.scheduler.
                PendingFuture future = executor.submit(reader);
                PendingFuture timedFuture = TaggedLogger.withTimeout(future, 1L, TimeUnit.SECONDS, cookieSource.scheduler);
                SignalKind kind = SignalKind.WEBVIEW_COOKIE;
                // The first task bundles the WEBVIEW_COOKIE kind, DEFAULT_INPUT and an empty tag
                // list with the timed future.
                SignalTask task = new SignalTask(cookieSource, kind, null, defaultInput, emptyList, timedFuture);
                ErrorFallback fallback = new ErrorFallback((byte) 15);
                CookieSignalSource taskSource = (CookieSignalSource) task.source;
                TaskExecutor taskExecutor = taskSource.executor;
                PendingFuture taskFuture = (PendingFuture) task.future;
                Object key = task.key;
                String name = (String) task.name;
                PendingFuture input = (PendingFuture) task.input;
                List tags = (List) task.tags;

                // catching routes any Exception from task.future to ErrorFallback variant 15 on
                // the source's executor; a second SignalTask copies the first one's fields with
                // this guarded future, and build produces the result.
                FallbackFuture guarded = TaggedLogger.catching(taskFuture, Exception.class, fallback, taskExecutor);
                return new SignalTask(taskSource, key, name, input, tags, guarded).build();
            }
            case 22:
                return createAppInfoSignal();
            case 23: {
                PendingFuture future = (PendingFuture) firstDependency.provide();
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) secondDependency.provide();
                // DelayedSignal variant 0, with the BACKGROUND executor in every call.
                return new DelayedSignal(future, executor, scheduler, (byte) 0);
            }
            case 24: {
                final byte b = 2;
                TaskExecutor executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);

                // The signal uses variant 2 and the same BACKGROUND executor that is later passed
                // to TaskRunner.
                ExecutorSignal signal = new ExecutorSignal(executor, b);
                TimeSource timeSource = (TimeSource) firstDependency.provide();
                Checks.checkNotNull(executor);
                RequestTracker tracker = (RequestTracker) secondDependency.provide();
                // The timeout comes from AdTimeouts.SIGNAL_TIMEOUT as a Long, not from a flag
                // read.
                long timeout = ((Long) AdTimeouts.SIGNAL_TIMEOUT.get()).longValue();
                return new TaskRunner(signal, timeout, timeSource, executor, tracker);
            }
            case 25:
                return new MbsStateManager((TimeSource) firstDependency.provide(), (RequestTracker) secondDependency.provide());
            case 26: {
                TaskRunner runner3 = (TaskRunner) firstDependency.provide();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) secondDependency.provide();
                FlagKey flag = AdFlags.COLLECTION_TIMEOUT;
                // Cases 26 and 27 differ only in the flag read, COLLECTION_TIMEOUT here and
                // REFRESH_TIMEOUT below; the Integer value is widened to long.
                long timeout = ((Integer) zzba.zzc().read(flag)).intValue();
                return new TimedTaskRunner(runner3, timeout, scheduler);
            }
            case 27: {
                TaskRunner runner2 = (TaskRunner) firstDependency.provide();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) secondDependency.provide();
                FlagKey flag = AdFlags.REFRESH_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().read(flag)).intValue();
                return new TimedTaskRunner(runner2, timeout, scheduler);
            }
            case 28: {
                EventStore store = (EventStore) firstDependency.provide();
                ReportSink reportSink = (ReportSink) secondDependency.provide();
                return new BufferedReport(store, reportSink);
            }
            default: {
                // Fallback for every type not listed above; it builds the quality collector.
                QualityConfig config = (QualityConfig) firstDependency.provide();
                ExecutorService executorService = AdExecutors.POOL;
                Checks.checkNotNull(executorService);
                // POOL is wrapped as ExecutorWrapper variant 14 and handed to the collector along
                // with a QualityCheck of variant 24.
                ExecutorWrapper wrapper = new ExecutorWrapper(executorService, (byte) 14);

                QualityStore store = (QualityStore) secondDependency.provide();
                QualityCheck check = new QualityCheck((byte) 24);
                return new AdQualityCollector(config, wrapper, store, check);
            }
        }
    }
}
