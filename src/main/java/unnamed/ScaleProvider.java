/*
 * Returns a float scale computed from the given Context.
 */
package unnamed;

import android.content.Context;

public interface ScaleProvider {
    float getScale(Context context);
}
