/*
 * Runnable that makes one attempt to upload an event batch. It posts a LoggingTask, then checks
 * the active network. If connected it uploads now; otherwise it posts a RetryTask with the same
 * request and count. A RequestException reschedules with the count raised by one. onComplete runs
 * in finally whatever happens.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {
    public final ConnectivityContext connectivity;
    public final Request eventRequest;
    public final int retryCount;
    public final Runnable onComplete;

    public ConnectivityRetryTask(ConnectivityContext connectivityContext, Request request, int i, Runnable runnable) {
        this.connectivity = connectivityContext;
        this.eventRequest = request;
        this.retryCount = i;
        this.onComplete = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Request request = this.eventRequest;
        int i = this.retryCount;
        Runnable runnable = this.onComplete;
        ConnectivityContext connectivityContext = this.connectivity;
        Dispatcher dispatcher = (Dispatcher) connectivityContext.keepSheetFlow;
        try {
            Dispatcher dispatcher2 = (Dispatcher) connectivityContext.scope;
            // A null scope throws NullPointerException before anything is posted. That is not a
            // RequestException, so it propagates, but only after finally has run onComplete.
            Objects.requireNonNull(dispatcher2);
            LoggingTask loggingTask = new LoggingTask(dispatcher2, (byte) 1);
            dispatcher.post(loggingTask);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) connectivityContext.context).getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network is treated as offline. That path keeps the same retry count;
            // only a failed request increments it.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                dispatcher.post(new RetryTask(connectivityContext, request, i));
            } else {
                connectivityContext.uploadEventBatch(request, i);
            }
        } catch (RequestException unused) {
            ((LegacyUriClip) connectivityContext.keepTimestamp).scheduleRetry(request, i + 1, false);
        } finally {
            runnable.run();
        }
    }
}
