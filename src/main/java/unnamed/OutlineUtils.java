/*
 * Forwards a Path to an Outline unchanged through Outline.setConvexPath.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {

    static public void applyConvexPath(Outline outline, Path path){
        outline.setConvexPath(path);
    }

}
