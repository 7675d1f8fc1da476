/*
 * Lazily creates one shared instance through MediaCodecUtil.loadRegistry, using double-checked
 * locking on the class object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class InstanceHolder2 {

    public static final InstanceHolder2 EMPTY;

    public static volatile InstanceHolder2 instance;

    static {
        InstanceHolder2 holder = new InstanceHolder2();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }

    public static InstanceHolder2 getInstance() {
        // Once the instance is set, the volatile read lets callers skip the lock. The second check
        // inside the lock stops two threads from both loading it.
        if (instance != null) {
            return instance;
        }
        synchronized (InstanceHolder2.class) {
            if (instance == null) {
                int version = RegistryConfig.VERSION;
                instance = MediaCodecUtil.loadRegistry();
            }
            return instance;
        }
    }
}
