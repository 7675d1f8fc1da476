/*
 * Turns each ad event into a task object and hands it to the dispatch method inherited from
 * AdCallback, which is built from the listener set. The byte passed with each task selects its
 * behavior, so one task class can serve several events. Reset uses the shared
 * ListenerActions.RESET instead.
 */
package unnamed;

import java.util.Set;

public final class EventDispatcherImpl extends AdCallback implements AdEventSink {
   public EventDispatcherImpl(Set listeners) {
      super(listeners);
   }

   @Override
   public final void notifyLoadError(ErrorInfo error) {
      this.dispatch(new ListenerCallTask(error, (byte)8));
   }

   @Override
   public final void notifyShowError(ErrorInfo error) {
      this.dispatch(new ListenerRelayTask(error, (byte)3));
   }

   @Override
   public final void notifyError(ErrorInfo error) {
      this.dispatch(new ListenerForwardTask(error, (byte)4));
   }

   @Override
   public final void notifyFlagChanged(boolean value) {
      this.dispatch(new FlagNotification((byte)7, value));
   }

   @Override
   public final void notifyOptionChanged(boolean value) {
      // Uses the same FlagNotification class as notifyFlagChanged; only the byte, 8 rather than 7,
      // tells them apart.
      this.dispatch(new FlagNotification((byte)8, value));
   }

   @Override
   public final void notifyReset() {
      this.dispatch(ListenerActions.RESET);
   }
}
