/*
 * Reacts to a broadcast by building a cr6 task, giving it a zq6 bound to resultSink, running it on
 * the executor and handing it to callback.o. The completed flag comes from the caller, so it can
 * share this once-only guard with other code.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Unregisters itself on the first broadcast and runs the task on the executor. */
public final class DirectBootReceiver extends BroadcastReceiver {
  public final AtomicBoolean completed;
  public final Context appContext;
  public final sk5 callback;
  public final Clock resultSink;
  public final Executor executor;

  public DirectBootReceiver(
      AtomicBoolean completed,
      Context appContext,
      sk5 callback,
      Clock resultSink,
      Executor executor) {
    this.completed = completed;
    this.appContext = appContext;
    this.callback = callback;
    this.resultSink = resultSink;
    this.executor = executor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Only the first broadcast is handled.
    if (completed.compareAndSet(false, true)) {
      // A failed unregister is only logged, so the task still runs.
      try {
        appContext.unregisterReceiver(this);
      } catch (IllegalArgumentException e) {
        Log.w("DirectBootUtils", "Failed to unregister receiver", e);
      }
      cr6 task = new cr6();
      task.L = new zq6(task, resultSink);
      executor.execute(task);
      // The callback receives the task after it was submitted, so the task may already be running.
      callback.o(task);
    }
  }
}
