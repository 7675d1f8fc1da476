/*
 * Creates Handlers whose messages are asynchronous where the platform allows, and holds a
 * four-thread pool for background work. createHandler tries the API 28 factory, then the hidden
 * three-argument Handler constructor through reflection, and finally a plain Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHandlerDispatcher extends ColorConverter {

    public final Object lock = new Object();
    /**
     * Volatile, so a write on one thread is visible to reads on others.
     */
    public volatile Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory((byte) 0));

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(looper);
        }

        try {
            Class[] args = new Class[3];
            args[0] = Looper.class;
            args[1] = Handler.Callback.class;
            args[2] = Boolean.TYPE;
            // Passes no callback and async as true; any reflective failure falls through to the
            // ordinary constructor, whose messages are not asynchronous.
            return (Handler) Handler.class.getDeclaredConstructor(args).newInstance(
                    looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // fallback
        } catch (InvocationTargetException e) {
            // fallback
        }

        return new Handler(looper);
    }
}
