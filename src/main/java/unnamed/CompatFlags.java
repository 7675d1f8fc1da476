/*
 * On class load, registers four fixed values with FlagRegistry when the SDK level is at least 30;
 * DEFAULT_FLAGS is always 0.
 */
package unnamed;

import android.os.Build;

public abstract class CompatFlags {
    public static final int DEFAULT_FLAGS;

    static {
        int retVal = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            FlagRegistry.register(30);
            FlagRegistry.register(31);
            FlagRegistry.register(33);
            FlagRegistry.register(1000000);
        }
        DEFAULT_FLAGS = retVal;
    }
}
