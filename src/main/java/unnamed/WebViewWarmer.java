/*
 * Schedules a WebView warm-up task when a config flag enables it. Config values read through zzba
 * decide whether the task runs on the shared default executor or on a newly built thread pool. A
 * WarmUpRunnable carrying this warmer, the context and the version info is queued on the chosen
 * executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WebViewWarmer {
    public final ExecutorFactory executorFactory;
    public final WebViewFactoryRef webViewFactory;

    public WebViewWarmer(ExecutorFactory executorFactory, WebViewFactoryRef webViewFactory) {
        this.executorFactory = executorFactory;
        this.webViewFactory = webViewFactory;
    }

    public final void scheduleWarmUp(Context context, VersionInfoParcel versionInfo) {
        if (!(Boolean) zzba.zzc().a(ConfigKeys.WARM_UP_ENABLED)) {
            return;
        }
        Executor defaultExecutor = ExecutorHolder.DEFAULT;
        Executor executor;
        // Each call with the custom pool enabled builds a new pool: POOL_MAX threads as both core
        // and maximum size, an unbounded queue and a 10-second keep-alive, with POOL_SIZE passed
        // to the thread factory. With POOL_MAX 2, at most two tasks run at once and the rest wait
        // in the queue.
        if ((Boolean) zzba.zzc().a(ConfigKeys.USE_CUSTOM_POOL)) {
            int poolSize = (Integer) zzba.zzc().a(ConfigKeys.POOL_SIZE);
            ThreadFactoryImpl factory = new ThreadFactoryImpl(poolSize);
            int poolMax = (Integer) zzba.zzc().a(ConfigKeys.POOL_MAX);
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            executor = new ThreadPoolExecutor(poolMax, poolMax, 10L, TimeUnit.SECONDS, queue, factory);
        } else {
            executor = defaultExecutor;
        }
        executor.execute(new WarmUpRunnable((byte) 12, this, context, versionInfo, false));
    }
}
