/*
 * Reports a set of event counters to a player's event collector. Mode 0 sends event 1007 stamped
 * with the collector's reading event stamp. Any other mode sends event 1013 stamped for the period
 * queue's playing period. Both paths reach the collector through the ListenerHost held in the
 * owner's secondary slot. They wrap the counters in an EventInvoker whose mode byte matches the
 * branch.
 */
package unnamed;

public final class DispatchTask3 implements Runnable {
   public final byte mode;
   public final TypedHolder owner;
   public final EventCounters callback;

   public DispatchTask3(TypedHolder owner, EventCounters callback, byte mode) {
      this.mode = mode;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            TypedHolder holder = this.owner;
            EventCounters counters = this.callback;
            ListenerHost host = (ListenerHost)holder.secondary;
            String info = TimeUtil.INFO;
            EventCollector collector = host.player.collector;
            EventStamp stamp = collector.readingEventStamp();
            collector.sendEvent(stamp, 1007, new EventInvoker(stamp, counters, (byte)0));
            return;
         }
         default: {
            TypedHolder holder = this.owner;
            EventCounters counters = this.callback;
            // Waits for concurrent updates of the counters before reporting them
            synchronized (counters) {
            }

            ListenerHost host = (ListenerHost)holder.secondary;
            String info = TimeUtil.INFO;
            EventCollector collector = host.player.collector;
            EventStamp stamp = collector.eventStampFor((MediaPeriodKey)collector.periodQueue.playingPeriod);
            collector.sendEvent(stamp, 1013, new EventInvoker(stamp, counters, (byte)1));
            return;
         }
      }
   }
}
