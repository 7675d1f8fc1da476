/*
 * Holds a key that decides whether a node's state survives an update. createState makes a
 * MutableHolder seeded with the key. applyState clears the holder and stores the new key only when
 * the key differs. equals and hashCode compare by key alone.
 */
package unnamed;

final class KeyState extends NodeElement {
    public final NodeKey key;

    @Override
    public final Node createState() {
        // Seeding the key means a later applyState with an equal key leaves the new holder
        // untouched.
        MutableHolder mutableHolder = new MutableHolder();
        mutableHolder.key = this.key;
        return mutableHolder;
    }

    public KeyState(NodeKey key) {
        this.key = key;
    }

    // Resets the node only when its key changed.
    @Override
    public final void applyState(Node node) {
        MutableHolder mutableHolder = (MutableHolder) node;
        NodeKey key = this.key;
        if (!ObjectUtils.equal(mutableHolder.key, key)) {
            mutableHolder.clear();
            mutableHolder.key = key;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyState)) {
            return false;
        }
        if (!ObjectUtils.equal(((KeyState) obj).key, this.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null key makes this throw. Equal keys give equal hashes, which keeps it consistent
        // with equals.
        return this.key.hashCode() * 31;
    }
}
