/*
 * Builds package-qualified subpackage names and reports whether the current process is isolated,
 * caching that answer in a static field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

public abstract class SubpackageUtils {

    public static final hn emptyHolder = new hn(0);

    public static Boolean cachedIsIsolated;

    public static String qualifyWithPackage(Context context, String subpackage) {
        // Input that already holds '#' is rejected with null, since '#' is the separator in the
        // result; e.g. "sub" in package "p.q" gives "sub#p.q".
        if (subpackage.contains("#")) {
            kd4.o("The passed in package cannot already have a subpackage: ".concat(subpackage));
            return null;
        }
        String name = context.getPackageName();
        return subpackage + '#' + name;
    }

    public static boolean isIsolated() {
        // The cache has no synchronization, so concurrent first calls may each compute the value
        // before one is stored.
        Boolean bool = cachedIsIsolated;
        if (bool != null) {
            return bool.booleanValue();
        }
        if (Build.VERSION.SDK_INT >= 28) {
           bool = Process.isIsolated();
           cachedIsIsolated = bool;
           return bool;
        }
        // Older platforms only expose isIsolated through reflection.
        try {
            Method isIsolated = Process.class.getMethod("isIsolated", null);
            Object result = isIsolated.invoke(Process.class, null);
            bool = (Boolean) result;
        } catch (ReflectiveOperationException e) {
            bool = false;
        }
        cachedIsIsolated = bool;
        return bool;
    }

}
