/*
 * Value pair of a UriMetadataUtil key and an int index. equals needs an equal key and the same
 * index, and hashCode is index times 31 plus the key's hash, so index 2 with key hash 10 gives 72.
 */
package unnamed;

public final class KeyIndexPair extends UriMetadataUtil {
    public final int index;
    public final UriMetadataUtil key;

    public KeyIndexPair(UriMetadataUtil key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyIndexPair)) {
            return false;
        }
        KeyIndexPair styleItemState = (KeyIndexPair) obj;
        return styleItemState.key.equals(this.key) && styleItemState.index == this.index;
    }

    @Override
    public final int hashCode() {
        return this.index * 31 + this.key.hashCode();
    }
}
