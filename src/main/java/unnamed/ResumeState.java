/*
 * Holds the values saved across suspensions of the runner's coroutine and passes the result back
 * in when it resumes.
 */
package unnamed;

public final class ResumeState extends Continuation2 {

    public WorkItem spilledItem;
    public String spilledText;
    public String[] spilledParts;
    public int spilledIndex;
    public int spilledCount;
    public byte spilledFlag;
    public Object result;
    public int suspendFlags;
    public final TaskRunner runner;

    public ResumeState(TaskRunner runner, Continuation2 continuation2) {
        super(continuation2);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call to runner.resume as a resumption carrying a result.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.runner.resume(null, 0, this);
    }
}
