/*
 * Callable whose mode chooses one of two jobs over its three untyped fields. Mode 0 wraps the
 * callable and the region in a DispatchTask and submits it to the scheduler's executor. Any other
 * mode queries the work database for the id string, adds those results to the caller's list, and
 * returns the result of workDatabase.x().find for the same id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkDatabaseTask implements Callable {
    public final byte mode;
    public final Object source;
    public final Object target;
    public final Object argument;

    public WorkDatabaseTask(Object source, Object target, Object argument, byte mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        byte type = this.mode;
        Object arg = this.argument;
        Object dest = this.target;
        Object scheduler = this.source;
        switch (type) {
            case 0:
                Scheduler scheduler2 = (Scheduler) scheduler;
                Callable callable = (Callable) dest;
                Region region = (Region) arg;
                // Returns what submit returns without waiting for the task to run.
                return scheduler2.executor.submit(new DispatchTask(callable, region, (byte) 20));
            default:
                WorkChain workChain = (WorkChain) scheduler;
                ArrayList arrayList = (ArrayList) dest;
                String s = (String) arg;
                WorkDatabase workDatabase = workChain.workDatabase;
                WorkSpecDao workSpecDao = workDatabase.y();
                // These getClass calls throw NullPointerException when the dao or the id is null,
                // before any query is built.
                workSpecDao.getClass();
                s.getClass();
                final WorkSpecQuery workSpecQuery = new WorkSpecQuery(s, (byte) 6);
                // Changes the caller-supplied list as a side effect before the lookup result is
                // returned.
                arrayList.addAll((List) GlUtil.runInTransaction(workSpecDao.database, true, false, workSpecQuery));
                return workDatabase.x().find(s);
        }
    }
}
