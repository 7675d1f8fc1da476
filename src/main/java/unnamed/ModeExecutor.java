/*
 * Executor whose mode picks where a task runs: mode 0 hands it to the app-wide executor from
 * AppGraph, mode 1 drops it, and every other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
   public final byte mode;

   public ModeExecutor(byte mode) {
      this.mode = mode;
   }

   private final void discard(Runnable runnable) {
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
         case 0:
            AppGraph graph = AppGraph.getInstance();
            GlobalState state = graph.globalState;
            state.executor.execute(runnable);
            return;
         case 1:
            // This mode drops the task
            break;
         case 2:
            runnable.run();
            break;
         default:
            runnable.run();
            return;
      }
   }
}
