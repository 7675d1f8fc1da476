/*
 * Holds a WorkDatabase and the taskExecutor passed to its constructor, plus a static tag made by
 * Tags.createTag; the class defines no methods.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public static final String TAG;

    static {
        TAG = Tags.createTag("WorkProgressUpdater");
    }

    public final WorkDatabase workDatabase;
    public final AppTypefaces taskExecutor;

    public ProgressUpdater(WorkDatabase workDatabase, AppTypefaces taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
