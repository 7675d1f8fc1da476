/*
 * Runnable that reports a message with start and end times to the player's analytics collector,
 * with tag choosing the event. Tag 0 sends event id 1008; any other tag sends 1016.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
  public final byte tag;
  public final Object target;

  public final String message;
  public final long startMs;
  public final long endMs;

  public EventDispatchTask(
    Object target,
    String message,
    long startMs,
    long endMs,

    byte tag
  ) {
    this.tag = tag;
    this.target = target;
    this.message = message;
    this.startMs = startMs;
    this.endMs = endMs;
  }

  @Override
  public final void run() {
    // Both branches reach the collector through the dispatcher's listener at run time and stamp
    // the event with the collector's current event time.
    switch (this.tag) {
      case 0: {
        RendererEventDispatcher con = (RendererEventDispatcher)this.target;
          String str = this.message;
          long startMs = this.startMs;
          long endMs = this.endMs;
          PlayerEventRelay observerChain = con.listener;

        String string = AspectMath.deviceInfo;
          AnalyticsHub analyticsCollector = observerChain.player.analytics;
          EventTimestamp eventTime = analyticsCollector.currentEventTime();
          // The consumer receives endMs before startMs; keep that order. Consumer tag 1 goes with
          // event 1008.
          analyticsCollector.sendEvent(
            (EventTimestamp)eventTime,
            1008,
            new EventActionConsumer(eventTime, str, endMs, startMs, (byte) 1)
        );

          return;
      }
      default: {
        RendererEventDispatcher con = (RendererEventDispatcher)this.target;
          String str = this.message;
          long j = this.startMs;
          long j2 = this.endMs;
          PlayerEventRelay observerChain = con.listener;

        String string2 = AspectMath.deviceInfo;
          AnalyticsHub analyticsCollector = observerChain.player.analytics;
          EventTimestamp eventTime = analyticsCollector.currentEventTime();
          // Here consumer tag 3 goes with event 1016, with the same end-before-start argument
          // order.
          analyticsCollector.sendEvent(
            (EventTimestamp)eventTime,
            1016,
            new EventActionConsumer(eventTime, str, j2, j, (byte) 3)
        );

          return;
      }
    }
  }
}
