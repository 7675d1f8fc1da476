package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An {@link Executor} that posts {@link Runnable runnables} to a specified {@link Handler}.
 */
public final class HandlerExecutor2 implements Executor {
  public final byte kind;
  public final Handler handler;

  /**
   * Always builds kind 2, which posts without checking the result.
   */
  public HandlerExecutor2(HandlerSource source, Handler handler) {
    this.kind = 2;
    this.handler = handler;
  }

  public HandlerExecutor2(Handler handler, byte b) {
    this.kind = b;
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    // Only kind 0 checks for null and for a failed post; the other kinds drop the result of post.
    switch (this.kind) {
      case 0:
        // Post runnable to handler, or throw RejectedExecutionException if handler closed
        command.getClass();
        if (!handler.post(command)) {
          throw new RejectedExecutionException(handler + " is shutting down");
        }
        break;
      case 1:
        handler.post(command);
        break;
      case 2:
        handler.post(command);
        break;
      case 3:
        handler.post(command);
        break;
      case 4:
      default:
        handler.post(command);
        break;
    }
  }
}
