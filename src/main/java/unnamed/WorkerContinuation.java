/*
 * Resumes Media3EditingWorker.doWork: stores the resumed result, sets the top bit of label, then
 * calls doWork again, passing itself as the continuation.
 */
package unnamed;

import com.torvino.media.Media3EditingWorker;

public final class WorkerContinuation extends Continuation2 {
    public Object result;
    public final Media3EditingWorker worker;
    public int label;

    public WorkerContinuation(Media3EditingWorker media3EditingWorker, Continuation2 continuation) {
        super(continuation);
        this.worker = media3EditingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
