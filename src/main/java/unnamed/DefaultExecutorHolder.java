/*
 * Holds one shared ThreadPool built over ExecutorDefaults.SHARED with argument 9.
 */
package unnamed;

public final class DefaultExecutorHolder {
   public static final ThreadPool defaultExecutor;

   static {
      TaskExecutor base = ExecutorDefaults.SHARED;
      defaultExecutor = new ThreadPool(base, 9);
   }
}
