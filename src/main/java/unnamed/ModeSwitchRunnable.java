/*
 * Posts one of two analytics events for a cache entry's player listener, chosen by mode. Mode 0
 * sends event 1015, stamped with the collector's current event time. Any other mode sends 1020,
 * stamped with the event time of the period queue's reading period. Both pass the DecoderStats
 * into an EventDispatch.
 */
package unnamed;

public final class ModeSwitchRunnable implements Runnable {
    public final byte mode;
    public final CacheEntry entry;
    public final DecoderStats stats;

    public ModeSwitchRunnable(CacheEntry entry, DecoderStats stats, byte s1) {
        this.mode = s1;
        this.entry = entry;
        this.stats = stats;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PlayerListenerBridge bridge = (PlayerListenerBridge) this.entry.listener;
                DecoderStats counters = this.stats;
                String tag = TimeUtils.tag;
                EventCollector collector = bridge.player.analytics;
                EventTime eventTime = collector.currentEventTime();
                // The trailing byte selects the EventDispatch variant: 1 here and 0 in the other
                // branch.
                collector.send(eventTime, 1015, new EventDispatch(eventTime, counters, (byte) 1));
                return;
            default:
                synchronized (this.stats) {
                }
                PlayerListenerBridge bridge2 = (PlayerListenerBridge) this.entry.listener;
                DecoderStats counters2 = this.stats;
                String tag2 = TimeUtils.tag;
                EventCollector collector2 = bridge2.player.analytics;
                EventTime eventTime2 = collector2.eventTimeFor((MediaPeriodKey) collector2.periodQueue.readingId);
                collector2.send(eventTime2, 1020, new EventDispatch(eventTime2, counters2, (byte) 0));
                return;
        }
    }
}
