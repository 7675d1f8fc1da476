/*
 * Proxy handler that forwards every call to the matching method of the held PipelineHolder,
 * looking the method up by name and parameter types.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveDelegateHandler implements InvocationHandler {
    public final PipelineHolder delegate;

    public ReflectiveDelegateHandler(PipelineHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PipelineHolder target = this.delegate;
        // The declaring class is loaded again by name through PipelineHolder's class loader, and
        // the method is taken from that class.
        ClassLoader classLoader = PipelineHolder.class.getClassLoader();
        try {
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        }
        catch(InvocationTargetException invocationTargetException) {
            // Unwrapping lets callers see the delegate's own exception.
            throw invocationTargetException.getTargetException();
        }
        catch(ReflectiveOperationException reflectiveOperationException) {
            // Any other lookup or access failure is logged, and the call returns null.
            Logger2.warn("Reflection failed for method ", method, reflectiveOperationException);
            return null;
        }
    }
}
