/*
 * Holds a request to look up a method by name, signature string and parameter types, and hands it
 * to the owner's executor as soon as it is created.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class MethodLookup {
    public final String name;
    public final String signature;
    public final Class[] parameterTypes;
    public volatile Method method;
    public final ReflectionLoader owner;
    public final CountDownLatch latch;

    public MethodLookup(ReflectionLoader owner, String name, String className, Class<?>... parameterTypes) {
        this.method = null;
        this.latch = new CountDownLatch(1);
        this.owner = owner;
        this.name = name;
        this.signature = className;
        this.parameterTypes = parameterTypes;
        // Submitted last, so the LoaderTask receives this object after every field has been
        // assigned.
        owner.executor.submit(new LoaderTask(this, (byte) 1));
    }
}
