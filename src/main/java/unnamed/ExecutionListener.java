package unnamed;

import java.util.concurrent.Executor;

/**
 * A Runnable with a reference to an Executor to use when running the listener.
 */
public final class ExecutionListener {
  public static final ExecutionListener EMPTY = new ExecutionListener(null, null);

  /** The runnable to run. */
  public final Runnable runnable;

  /** The executor to run the runnable with. */
  public final Executor executor;
  /** A link to the next listener */
  public ExecutionListener next;

  public ExecutionListener(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }
}
