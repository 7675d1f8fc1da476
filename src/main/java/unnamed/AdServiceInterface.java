/*
 * Binder-style interface reporting whether content is loaded and exposing a video controller.
 */
package unnamed;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    boolean isLoaded();

    VideoControllerHandle getVideoController();
}
