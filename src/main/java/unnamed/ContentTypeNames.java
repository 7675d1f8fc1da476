/*
 * Holds a fixed list of content type names and builds per-index keys for icon, link, name and
 * role, each through HashUtil.keyOf with its own suffix.
 */
package unnamed;

import java.util.List;

public abstract class ContentTypeNames {

    public static final List TYPES = EntryFactory.listOf(new String[]{
            "play", "camera", "note", "", "link"});

    public static String iconKey(int i) {
        return HashUtil.keyOf(i, "icon");
    }

    public static String linkKey(int i) {
        return HashUtil.keyOf(i, "link");
    }

    public static String nameKey(int i) {
        return HashUtil.keyOf(i, "name");
    }

    public static String roleKey(int i) {
        return HashUtil.keyOf(i, "role");
    }
}
