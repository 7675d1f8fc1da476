/*
 * Job handle contract: await, start, cancel with a cause, completion and cancellation queries, and
 * registration of completion handlers and child links, each registration returning a handle.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle2 extends ContextElement {
    Object await(Continuation2 continuation);

    void cancel(CancellationException cancellationException);

    boolean isCompleted();

    ChildLink registerHandler(CancelToken cancelToken);

    boolean isCancelled();

    CancellationException getCancellationException();

    CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ExportActionHandler handler);

    boolean start();

    CompletionHandle joinChild(li2 handler);
}
