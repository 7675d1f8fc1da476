/*
 * Delivers an int argument to one of three targets chosen by kind, with payload cast to the type
 * that kind expects. Kind 0 forwards an audio focus change, kind 1 pushes the value into the
 * session's state controller, and any other kind sends it as event 1034 through the component's
 * collector. A payload of the wrong type fails with a ClassCastException when run.
 */
package unnamed;

import android.os.Looper;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object payload;
    public final int arg;

    public DispatchRunnable(Object obj, int i, byte type) {
        this.kind = type;
        this.payload = obj;
        this.arg = i;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int i = this.arg;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                ((AudioFocusForwarder) obj).delegate.onAudioFocusChange(i);
                return;
            case 1:
                final PlayerSession session = ((SessionEventSource) obj).session;
                String str = AspectMath.TAG;
                StateController controller = session.owner.stateController;
                IntUpdate update = new IntUpdate(i);
                controller.getClass();
                // Must run on the controller's handler thread.
                Checks.checkState(Looper.myLooper() == ((HandlerWrapper) controller.handlerHolder).handler.getLooper());
                // These steps run only after the looper check passes; the pending count rises
                // before the update task is enqueued and before apply receives the value.
                controller.pendingUpdates++;
                controller.enqueue(new UpdateTask(controller, update, (byte) 7));
                Integer num = (Integer) controller.value;
                controller.apply(i);
                return;
            // Every kind other than 0 and 1 lands here, stamping the event with the collector's
            // current stamp before sending it.
            default:
                EventCollector collector = ((PlaybackComponent) obj).collector;
                EventStamp stamp = collector.currentStamp();
                IntEventTask task = new IntEventTask(stamp, i, (byte) 2);
                collector.sendEvent(stamp, 1034, task);
        }
    }
}
