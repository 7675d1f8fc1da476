/*
 * A final KeyedStateBase that adds nothing and only passes its LoadTask and key to the base
 * constructor.
 */
package unnamed;

public final class KeyedStateWrapper extends KeyedStateBase {

    public KeyedStateWrapper(LoadTask state, Object key) {
        super(state, key);
    }
}
