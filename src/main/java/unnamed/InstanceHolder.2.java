package unnamed;

import java.util.Collections;
import java.util.Map;

public final class InstanceHolder {

    public static final InstanceHolder EMPTY;

    public static volatile InstanceHolder instance;

    static {
        InstanceHolder holder = new InstanceHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }

    /**
     * Double-checked locking on a volatile field. loadRegistry runs at most once, unless it
     * returns null, in which case a later call tries again.
     */
    public static InstanceHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (InstanceHolder.class) {
            if (instance == null) {
                int version = RegistryConfig.VERSION;
                instance = MediaCodecUtil.loadRegistry();
            }
            return instance;
        }
    }
}
