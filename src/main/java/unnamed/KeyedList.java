/*
 * Holder with final fields pairing a string key with a list of items; the list reference is stored
 * as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyedList {
    public static final int EMPTY_INDEX;
    public final String key;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList());
        EMPTY_INDEX = 0;
    }

    public KeyedList(String key, List items) {
        this.key = key;
        this.items = items;
    }
}
