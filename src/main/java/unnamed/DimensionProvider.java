/*
 * Resolves a float dimension with the help of an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DimensionProvider {
    float getDimension(Context context);
}
