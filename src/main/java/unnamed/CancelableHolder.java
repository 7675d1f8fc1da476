/*
 * Wraps a task state so a caller can set its cancelled flag while holding the state's own monitor,
 * then tell the state that it changed.
 */
package unnamed;

/**
 * Holds a {@link TaskState} and offers a way to cancel it and notify it afterwards.
 */
public final class CancelableHolder {
  public final TaskState state;

  public CancelableHolder(TaskState state) {
    this.state = state;
  }

  /**
   * Calling this again just sets the flag to true once more and sends another notification.
   */
  public final void cancelAndNotify() {
    TaskState lock;

    // The state object itself serves as the lock for the cancel flag.
    lock = this.state;
    synchronized (lock) {
      this.state.cancelled = true;
    }

    // Notify only after the lock has been released.
    this.state.notifyChanged();
  }
}
