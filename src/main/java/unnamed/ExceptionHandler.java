/*
 * Receives a failure together with its CallContext and may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CallbackBase {
    void handleFailure(CallContext context, Throwable error) throws IllegalAccessException, InvocationTargetException;
}
