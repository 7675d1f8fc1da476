/*
 * Holds static state for one reflective lookup: a checked flag, a cached Method, and an API 27
 * flag fixed at class load.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static boolean checked;
    public static Method cachedMethod;
    public static final boolean IS_API_27_OR_LATER;

    static {
        boolean atLeast27 = true;
        if (Build.VERSION.SDK_INT < 27) {
            atLeast27 = false;
        }
        IS_API_27_OR_LATER = atLeast27;
    }
}
