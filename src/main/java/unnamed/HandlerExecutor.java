package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An {@code Executor} that posts each task to the given handler. */
public final class HandlerExecutor implements Executor {
  public final byte flags;
  public final Handler handler;

  public HandlerExecutor(Handler handler, byte flags) {
    this.flags = flags;
    this.handler = handler;
  }

  @Override
  public void execute(Runnable command) {
    // The command runs later on the handler's looper thread, never inline in execute.
    this.handler.post(command);
  }
}
