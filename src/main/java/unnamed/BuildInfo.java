/*
 * Caches once, at class load, whether the device runs API 34+.
 */
package unnamed;

import android.os.Build;

public abstract class BuildInfo {
    public static final boolean isApi34OrLater = Build.VERSION.SDK_INT >= 34;
}
