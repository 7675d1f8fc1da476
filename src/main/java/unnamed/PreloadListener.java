/*
 * Binder interface that receives preload events, each as a single string.
 */
package unnamed;

import android.os.IInterface;

public interface PreloadListener extends IInterface {
    void notifyEvent(String event);
}
