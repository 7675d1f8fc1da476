/*
 * Looks up a list of strings for a name by running a NameQuery against the vj4 store through
 * vk6.X.
 */
package unnamed;

import java.util.List;

public final class StringQueryHelper {
    public final LocalStore cache = new LocalStore((byte) 0);
    public final vj4 store;

    public StringQueryHelper(vj4 database) {
        this.store = database;
    }

    public final List<String> findByName(String str) {
        return (List) vk6.X(this.store, true, false, new NameQuery(str, (byte) 17));
    }
}
