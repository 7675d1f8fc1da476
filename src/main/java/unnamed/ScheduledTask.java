/*
 * Holds a scheduler, an action and its delay in milliseconds. future is the only mutable field and
 * is null until something assigns it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
   public final TaskScheduler scheduler;
   public final Runnable action;
   public final long delayMs;
   public ScheduledFuture<?> future;

   public ScheduledTask(TaskScheduler scheduler, Runnable action, long ms) {
      this.scheduler = scheduler;
      this.action = action;
      this.delayMs = ms;
   }
}
