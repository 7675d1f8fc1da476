/*
 * Holds a growable list of tasks and a pool sized 10. Events fan out to every task, and tasks
 * whose state refCount reaches zero are pruned.
 */
package unnamed;

public class TaskGroup {
    public final xh3 tasks = new xh3(new Task[16]);
    public final ObjectPool pool = new ObjectPool(10);

    public boolean dispatchAll(Event event, Renderer renderer, MediaHolder holder, boolean consumeEvents) {
        boolean consumed = false;
        xh3 taskList = this.tasks;
        Object[] taskArray = taskList.A;
        int taskCount = taskList.C;

        int index = 0;
        while (index < taskCount) {
            Task task = (Task) taskArray[index];
            task.dispatch(event, renderer, holder, consumeEvents);
            // The result is true whenever at least one task exists, whether or not any task acted
            // on the event; an empty list gives false.
            consumed = true;
            ++index;
        }

        return consumed;
    }

    public void removeFinished(MediaHolder holder) {
        xh3 taskList = this.tasks;

        int index;
        Task task;
        // Walks from the end so that removing an entry does not shift the entries still to be
        // visited.
        for(index = taskList.C - 1; -1 < index; --index) {
            task = (Task)taskList.A[index];

            if (task.state.refCount == 0) {
                taskList.n(index);
            }
        }

    }
}
