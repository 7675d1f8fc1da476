/*
 * Runs when a request has waited too long. Inside a block synchronized on suspendId, it checks
 * whether the future has already finished. If not, it reports the timeout through the callback's
 * status update, init listener, status logger and report sink, then completes the future with
 * false. The check and the final set share that one lock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

/**
 * 接口超时处理任务.
 */
public final class TimeoutTask implements Runnable {
  /**
   * 接口回调句柄.
   */
  public final InitCallback callback;

  /**
   * 当前的锁对象.
   */
  public final Object suspendId;

  public final SettableResult future;

  /**
   * 请求的requestId
   */
  public final String requestId;

  /**
   * 请求开始时间.
   */
  public final long startTime;

  public final ReportBuilder reporter;

  /**
   * 构造函数.
   *
   * @param callback 接口回调句柄.
   * @param suspendId     当前的锁对象.
   * @param future 请求的 future
   */
  public TimeoutTask(long startTime,
                     Object suspendId,
                     String requestId,
                     SettableResult future,
                     InitCallback callback,
                     ReportBuilder reporter) {
    this.callback = callback;
    this.suspendId = suspendId;
    this.future = future;
    this.requestId = requestId;
    this.startTime = startTime;
    this.reporter = reporter;
  }

  @Override
  public final void run() {
    final InitCallback callback = this.callback;
    final Object suspendId = this.suspendId;
    final SettableResult future = this.future;
    final String requestId = this.requestId;
    final long startTime = this.startTime;
    final ReportBuilder reporter = this.reporter;

    callback.getClass();
    synchronized (suspendId) {
      // A request that has already finished reports nothing.
      if (future.delegate.isDone()) {
        return;
      }

      ((AppClock) zzt.zzk()).getClass();

      // Elapsed time is the elapsedRealtime difference from startTime, in milliseconds, cast to
      // int: a start of 1000 and a current time of 4500 give 3500.
      callback.updateStatus(requestId, (int) (SystemClock.elapsedRealtime() - startTime), "Timeout.", false);
      callback.initListener.onFailure(requestId, "timeout");
      callback.statusLogger.log(requestId, "timeout");

      ReportSink sink = callback.reportSink;
      // Adds the "Timeout" label and a false flag before the built report goes to the sink.
      reporter.zzk("Timeout");
      reporter.zzd(false);
      sink.send(reporter.zzm());

      // The future ends with FALSE as the result of the timed-out request.
      future.set(Boolean.FALSE);
    }
  }
}
