/*
 * Lazily creates one process-wide DrawableManager and binds it to the shared
 * DrawableResourceStore, installing a fresh DrawableHooks on that store. Drawable loads are then
 * forwarded to the store. getInstance calls initialize on first use, so callers do not need to
 * call initialize themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableManager instance;
    public DrawableResourceStore resourceManager;

    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (instance == null) {
                initialize();
            }
            drawableManager = instance;
        }
        return drawableManager;
    }

    public static synchronized void initialize() {
        synchronized (DrawableManager.class) {
            if (instance == null) {
                DrawableManager drawableManager = new DrawableManager();
                instance = drawableManager;
                drawableManager.resourceManager = DrawableResourceStore.getShared();
                // Because instance is checked first under the class lock, repeated calls do not
                // replace the store's hooks.
                DrawableResourceStore store = instance.resourceManager;
                DrawableHooks hooks = new DrawableHooks((byte) 0);
                synchronized (store) {
                    store.hooks = hooks;
                }
            }
        }
    }

    /**
     * Synchronized on the manager, so concurrent loads through this instance run one at a time.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.resourceManager.loadDrawable(context, i);
    }
}
