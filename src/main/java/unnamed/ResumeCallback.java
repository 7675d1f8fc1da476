/*
 * Receives a result and exposes the coroutine context that it runs in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResumeCallback {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
