/*
 * Collects signals at most once per instance and shares the pending result with callers.
 * startSignalCollection swaps pending for a fresh SettableSignalFuture and submits a
 * CollectSignalsTask holding that future to the task runner. Each addSignals method stores
 * whatever future is pending at call time under the same key, so maps filled before collection
 * starts get DoneFuture.EMPTY.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SignalCollector implements SignalSource, SignalTask {
   public final Context context;
   public final TaskRunner bridge;
   public final SignalSettings settings;
   public final SignalProber prober;
   public final SignalSink sink;
   public final AtomicBoolean started = new AtomicBoolean(false);
   public FutureTask pending;

   public SignalCollector(Context context, TaskRunner bridge, SignalSettings settings, SignalProber prober, SignalSink sink) {
      // pending starts as the completed empty future, so the add methods have a value before any
      // collection.
      this.pending = DoneFuture.EMPTY;
      this.context = context;
      this.bridge = bridge;
      this.settings = settings;
      this.prober = prober;
      this.sink = sink;
   }

   @Override
   public final void addSignals(HashMap signals) {
      signals.put("", this.pending);
   }

   @Override
   public final void addSignalsForTag(HashMap signals) {
      signals.put("", this.pending);
   }

   @Override
   public final void addViewSignals(HashMap signals, Context context, View view) {
      signals.put("", this.pending);
   }

   @Override
   public final FutureTask startSignalCollection() {
      // getAndSet lets only the first call proceed, even across threads. started is set before the
      // prober is checked, so a first call made while the prober is disabled stops any later
      // collection.
      if (this.started.getAndSet(true)) {
         return DoneFuture.EMPTY;
      } else if (!this.prober.isEnabled()) {
         return DoneFuture.EMPTY;
      } else {
         SettableSignalFuture future = new SettableSignalFuture();
         this.pending = future;
         this.bridge.submit(53, new CollectSignalsTask(this, future, (byte)13));
         // The empty future is returned even when collection starts, so the real result is
         // reachable only through pending and the add methods.
         return DoneFuture.EMPTY;
      }
   }
}
