/*
 * Looks up three hidden list-view methods once, when the class is initialised, and makes each
 * accessible. The results are published as static fields with a flag. If any lookup fails, all
 * three fields are null and reflectionAvailable is false, so callers must check the flag before
 * invoking.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionAvailable;

    static {
        Class<Integer> intType = int.class;
        // These types must match positionSelector's declared parameters exactly, or the lookup
        // throws NoSuchMethodException.
        Class[] positionSelectorParams = {intType, View.class, boolean.class, float.class, float.class};
        Method positionSelector = null;
        Method setSelected = null;
        Method setNextSelected = null;
        boolean available = false;
        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", positionSelectorParams);
            positionSelector.setAccessible(true);
            setSelected = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", intType);
            setSelected.setAccessible(true);
            setNextSelected = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", intType);
            setNextSelected.setAccessible(true);
            // Set only after all three lookups have succeeded.
            available = true;
        } catch (NoSuchMethodException e) {
            // Hidden methods are unavailable on this platform version.
            positionSelector = null;
            // All three are reset, so a partial success still publishes none of them.
            setSelected = null;
            setNextSelected = null;
            e.printStackTrace();
        }
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelected;
        setNextSelectedPositionIntMethod = setNextSelected;
        reflectionAvailable = available;
    }
}
