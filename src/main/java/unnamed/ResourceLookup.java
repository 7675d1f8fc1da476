/*
 * Contract with two ways to look up an integer resource id by name.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {

    int getResourceId(Context context, String name, boolean flag);

    int findResourceId(Context context, String name);
}
