/*
 * Runs work on the thread behind an executor, whose identity the constructor captures by
 * submitting a CurrentThreadCallable. State is shared through lock, released and pendingTasks.
 * queue adds tasks to pendingTasks, and submitTask hands wrappers to the executor; once released
 * is set, queued work is dropped. Only the first error reaches errorHandler. runOnThread runs a
 * task inline on the executor thread, or otherwise waits at most timeoutMs for it. quitAndWait and
 * releaseAndShutdown both mark the executor released and clear pending work before submitting a
 * final task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GlExecutor {
  /**
   * 5000 ms when AspectMath.needsLongTimeout() is true, otherwise 500 ms. It bounds every wait on
   * the executor in this class.
   */
  public static final short timeoutMs;
  /**
   * Guarded by lock. This class only ever sets it to true and never clears it.
   */
  public boolean released;
  public final ExecutorService executor;
  public final Future threadFuture;
  public final boolean shutdownOnRelease;
  public final TrackEventListener errorHandler;
  public final Object lock;
  public final ArrayDeque pendingTasks;

  public GlExecutor(
      ExecutorService executor,
      boolean shutdownOnRelease,
      TrackEventListener errorHandler) {
    this.executor = executor;
    // The Thread this future yields is what isOnGlThread compares the caller's thread against.
    this.threadFuture = executor.submit(new CurrentThreadCallable());
    this.shutdownOnRelease = shutdownOnRelease;
    this.errorHandler = errorHandler;
    this.lock = new Object();
    this.pendingTasks = new ArrayDeque();
  }

  public final void quitAndWait() throws InterruptedException {
    synchronized (this.lock) {
      // From here on, queue and submitTask with isQueued true return early.
      this.released = true;
      this.pendingTasks.clear();
    }
    CountDownLatch latch = new CountDownLatch(1);
    DispatchTask blocking = new DispatchTask(
        this,
        latch,
        (byte) 6
    );
    // Submitted straight to the executor, bypassing submitTask, so the released flag set above
    // does not stop it.
    this.executor.submit(new ExecutorTask(
        this,
        false,
        blocking));
    // Blocks until the submitted task has run on the executor thread.
    latch.await();
  }

  public final void reportError(Exception exc) {
    synchronized (this.lock) {
      // Only the first error reaches errorHandler. Any later one, or one after a release, returns
      // here.
      boolean wasReleased = this.released;
      if (wasReleased) {
        return;
      }
      this.released = true;
    }
    // The handler is called after leaving the synchronized block, so it runs without holding lock.
    this.errorHandler.onTrackEvent(AdLoadException.from(exc, -9223372036854775807L));
  }

  public final void runOnThread(ThrowingRunnable task) throws InterruptedException {
    // On the executor thread the task runs inline rather than being submitted and then blocked on
    // from that same thread.
    if (isOnGlThread()) {
      try {
        task.run();
      } catch (Exception e) {
        reportError(e);
      }
    } else {
      try {
        // Waits at most timeoutMs and does not cancel the task on timeout. A timeout, a failure
        // wrapped in ExecutionException, or a rejected submit is reported; an interruption
        // propagates to the caller.
        this.executor.submit(new TaskRunnable(this, task, (byte) 24)).get(timeoutMs, TimeUnit.MILLISECONDS);
      } catch (RuntimeException | ExecutionException | TimeoutException e) {
        reportError(e);
      }
    }
  }

  public final boolean isOnGlThread() throws InterruptedException {
    Thread executorThread;
    try {
      // Also bounded by timeoutMs. Any failure other than interruption is reported and counted as
      // not on the executor thread.
      executorThread = (Thread) this.threadFuture.get(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      throw e;
    } catch (Exception e2) {
      reportError(e2);
      return false;
    }
    return Thread.currentThread() == executorThread;
  }

  public final void releaseAndShutdown(ThrowingRunnable runnable) throws InterruptedException {
    mc9.A(!isOnGlThread());
    synchronized (this.lock) {
      this.released = true;
      this.pendingTasks.clear();
    }
    // With shutdownOnRelease set, the executor stops taking work after this runnable, and the wait
    // for termination is capped at timeoutMs. A timeout goes to errorHandler directly rather than
    // being thrown.
    this.executor.submit(new ExecutorTask(this, false, runnable));
    if (this.shutdownOnRelease) {
      this.executor.shutdown();
      if (!this.executor.awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)) {
        this.errorHandler.onTrackEvent(
            new AdLoadException("Release timed out. OpenGL resources may not be cleaned up properly."));
      }
    }
  }

  public final void assertOnGlThread() {
    try {
      mc9.A(isOnGlThread());
    } catch (InterruptedException e) {
      // Restores the interrupt flag, since catching InterruptedException clears it, then reports
      // the error.
      Thread.currentThread().interrupt();
      reportError(e);
    }
  }

  public final void submitTask(ThrowingRunnable task, boolean isQueued) {
    RejectedExecutionException rejected = null;

    synchronized (this.lock) {
      boolean wasReleased = this.released;
      // Tasks submitted with isQueued false still go through after a release. Only queued ones are
      // dropped.
      if (wasReleased && isQueued) {
        return;
      }
      try {
        this.executor.submit(new ExecutorTask(
            this,
            isQueued,
            task));
      } catch (RejectedExecutionException re) {
        rejected = re;
      }

    }
    // A rejection is reported only after leaving the synchronized block.
    if (rejected != null) {
      reportError(rejected);
    }
  }

  public final void queue(ThrowingRunnable task) {
    synchronized (this.lock) {
      boolean wasReleased = this.released;
      if (wasReleased) {
        return;
      }
      // Each call adds one task and submits one DrainTask. For example, three queue calls leave
      // three tasks and three DrainTask submissions.
      this.pendingTasks.add(task);
    }
    // Passed with isQueued true, so if a release lands before this line, the drain is not
    // submitted.
    this.submitTask(new DrainTask(), true);
  }

  static {
    short value;
    if (AspectMath.needsLongTimeout()) {
      value = 5000;
    } else {
      value = 500;
    }
    timeoutMs = value;
  }
}
