/*
 * When an execution finishes, builds a WorkRunnable for that work generation from the stored
 * schedulers, processor and database, then hands it to the task executor to run. isSuccessful has
 * no effect on what is posted.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkFinishedListener implements ExecutionListener {
  public final TaskExecutor executor;
  public final List schedulers;
  public final Processor processor;
  public final WorkDatabase workDatabase;

  public WorkFinishedListener(
      TaskExecutor executor,
      List schedulers,
      Processor processor,
      WorkDatabase workDatabase) {
    this.executor = executor;
    this.schedulers = schedulers;
    this.processor = processor;
    this.workDatabase = workDatabase;
  }

  @Override
  public final void onExecuted(WorkGenerationId workGenerationId, boolean isSuccessful) {
    WorkRunnable runnable = new WorkRunnable(schedulers, workGenerationId, processor, workDatabase, (byte)1);
    executor.execute(runnable);
  }
}
