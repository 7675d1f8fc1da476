/*
 * Tracks use counts in pendingCount and keeps a lazily created queue of eh1 tasks. enqueue adds at
 * the end, and processNextTask takes one task from the front per call. Subclasses supply shutdown
 * and nextTime.
 */
package unnamed;

public abstract class EventLoop extends fy0 {
  public long pendingCount;
  public static final int DEFAULT_DELAY = 0;
  public ap queue;
  public boolean closed;

  public final void decrementUse(boolean unconfined) {
    // Unconfined uses weigh 0x100000000 and others weigh 1, so one of each gives 0x100000001.
    long delta = unconfined ? 0x100000000L : 1L;
    pendingCount -= delta;
    if (pendingCount > 0) {
      return;
    }
    // shutdown needs both a count at or below zero and an earlier confined incrementUse, which set
    // closed.
    if (closed) {
      shutdown();
    }
  }

  public final boolean processNextTask() {
    ap pending = queue;
    if (pending != null) {
      eh1 task;
      if (pending.isEmpty()) {
        task = null;
      } else {
        eh1 next = (eh1) pending.removeFirst();
        task = next;
      }
      if (task == null) {
        return false;
      } else {
        task.run();
        return true;
      }
    }
    return false;
  }

  public final void incrementUse(boolean unconfined) {
    long delta = unconfined ? 0x100000000L : 1L;
    pendingCount += delta;
    if (unconfined) {
      return;
    }
    closed = true;
  }

  public final void enqueue(eh1 task) {
    ap q = queue;
    if (q == null) {
      queue = q = new ap();
    }
    q.addLast(task);
  }

  public abstract void shutdown();

  public abstract long nextTime();
}
