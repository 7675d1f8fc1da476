/*
 * Runnable that records one analytics event on the player's analytics collector, stamped with the
 * collector's current event time; the kind byte picks which event.
 */
package unnamed;

public final class PlayerErrorTask implements Runnable {
    public final ValueAction weakPlayer;
    public final byte kind;

    public PlayerErrorTask(ValueAction valueAction, Exception e, byte b) {
        this.kind = b;
        this.weakPlayer = valueAction;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ValueAction valueAction = this.weakPlayer;
        // Kind 0 sends event code 1029 with a ListenerEvent built from 15, and every other kind
        // sends 1014 with one built from 29.
        switch (b) {
            case 0:
                PlayerComponent component = valueAction.component;
                String text = StringTable.text;
                AnalyticsCollector collector = component.player.analyticsCollector;
                collector.sendEvent(collector.currentEventTime(), 1029, new ListenerEvent((byte) 15));
                return;
            default:
                PlayerComponent component2 = valueAction.component;
                String text2 = StringTable.text;
                AnalyticsCollector collector2 = component2.player.analyticsCollector;
                collector2.sendEvent(collector2.currentEventTime(), 1014, new ListenerEvent((byte) 29));
                return;
        }
    }
}
