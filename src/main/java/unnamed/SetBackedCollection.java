/*
 * BaseState built over a Set, with a dirty flag that callers can set.
 */
package unnamed;

import java.util.Set;

public final class SetBackedCollection extends BaseState {
    public boolean dirty;

    public SetBackedCollection(Set backing) {
        super(backing);
    }
}
