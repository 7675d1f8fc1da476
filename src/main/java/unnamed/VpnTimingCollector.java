/*
 * Collects two timing signals into a map. recordTimestamp stamps endTimeMillis only while enabled,
 * and every signal request calls it first. putSignals then writes "vs", the span from
 * startTimeMillis to that stamp, and "vf", the last value, which is reset after it is read. start
 * runs a BackgroundTask on the executor on API 30 and later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnTimingCollector implements ViewSignalCollector, AsyncSignalSource {
   public static final String[] VPN_OPS = {"android:establish_vpn_service", "android:establish_vpn_manager"};
   public long startTimeMillis;
   public long endTimeMillis;
   /**
    * -1 means no value, and putSignals resets the field to it so each value is reported only once.
    */
   public long lastValue;
   public boolean enabled;
   public final Context context;
   public final ExecutorService executor;

   public VpnTimingCollector(Context context, ExecutorService executor, String[] ops) {
      this.startTimeMillis = 0L;
      this.endTimeMillis = 0L;
      this.lastValue = -1L;
      this.enabled = false;
      this.context = context;
      this.executor = executor;
   }

   public final void recordTimestamp() {
      synchronized(this) {
         if (this.enabled) {
            this.endTimeMillis = System.currentTimeMillis();
         }
      }

   }

   @Override
   public final void onSignalsRequested(HashMap map) {
      this.recordTimestamp();
   }

   @Override
   public final void putSignals(HashMap map) {
      this.recordTimestamp();
      long elapsed;
      synchronized(this) {
         if (!this.enabled) {
            // A disabled collector reports -1 instead of a span; when enabled with start 1000 and
            // end 1500, it reports 500.
            elapsed = -1L;
         } else {
            elapsed = this.endTimeMillis - this.startTimeMillis;
         }
      }
      map.put("vs", elapsed);

      long value;
      synchronized(this) {
         value = this.lastValue;
         this.lastValue = -1L;
      }
      map.put("vf", value);
   }

   @Override
   public final void onViewSignalsRequested(HashMap map, Context context, View view) {
      this.recordTimestamp();
   }

   @Override
   public final LoadTask start() {
      if (Build.VERSION.SDK_INT < 30) {
         // Below API 30 no work is scheduled, and the shared DoneTask.NULL_RESULT is returned.
         return DoneTask.NULL_RESULT;
      } else {
         BackgroundTask task = new BackgroundTask(this, (byte)19);
         ListenableTask future = new ListenableTask(Executors.callable(task, null));
         this.executor.execute(future);
         return future;
      }
   }
}
