/*
 * Drains a TaskQueue unless the queue is active and skipping was requested. Each task is polled
 * under the owner's lock and run outside it, and any exception stops the drain and goes to
 * owner.onTaskFailed.
 */
package unnamed;

/** Runs all queued tasks of the owner, then the final task. */
public final class DrainTask implements Runnable {

  public final TaskQueue owner;

  public final boolean skipIfActive;

  public final QueuedTask finalTask;

  public DrainTask(final TaskQueue owner, final boolean skipIfActive, final QueuedTask finalTask) {
    this.owner = owner;
    this.skipIfActive = skipIfActive;
    this.finalTask = finalTask;
  }

  @Override
  public void run() {
    try {
      synchronized (owner.lock) {
        if (owner.isActive && skipIfActive) {
          return;
        }
      }

      while (true) {
        QueuedTask task;
        synchronized (owner.lock) {
          // The lock covers only the poll, so a running task can enqueue more work, which this
          // same loop picks up.
          task = (QueuedTask) owner.pendingTasks.poll();
        }
        if (task != null) {
          task.run();
        } else {
          break;
        }
      }

      // Reached only once the queue is seen empty; a task that throws earlier means this never
      // runs.
      finalTask.run();
    } catch (Exception exception) {
      owner.onTaskFailed(exception);
    }
  }
}
