/*
 * Maps between Priority constants and ints in both directions. The static block fills
 * priorityToValue with three pairs, then walks its keys to build the inverse SparseArray. Both
 * tables are filled once at class initialization and only read afterwards by the two lookups.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    public static int toValue(Priority priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        // An unmapped Priority goes to Errors.fail, and 0 is returned only if that call returns.
        if (value != null) {
            return ((int) value.intValue());
        }
        Errors.fail("PriorityMapping is missing known Priority value ", priority);
        return 0;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        // SparseArray.get gives null for an unmapped int, which is then reported. For example, 2
        // gives HIGHEST, but 3 has no entry.
        if (priority != null) {
            return priority;
        }
        Logger2.illegalArgument(ListHashHelper.concat(value, "Unknown Priority for value "));
        return null;
    }

    static {
        SparseArray sparseArray;
        valueToPriority = new SparseArray();
        priorityToValue = new HashMap();
        HashMap hashMap = priorityToValue;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap = priorityToValue;
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap = priorityToValue;
        hashMap.put(Priority.HIGHEST, 2);

        // Values must stay distinct. append replaces an existing key, so a duplicate would leave
        // one Priority unreachable, and HashMap iteration order would decide which one.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            sparseArray = valueToPriority;
            sparseArray.append((Integer) priorityToValue.get(priority), priority);
        }

    }
}
