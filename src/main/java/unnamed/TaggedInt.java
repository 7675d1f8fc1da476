/*
 * Immutable pair of an int and a flag, with value equality over both fields.
 */
package unnamed;

public final class TaggedInt {
    public final int number;
    public final boolean enabled;

    public TaggedInt(int number, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            result = false;
            if (obj != null) {
                Class<?> clazz = obj.getClass();
                Class<TaggedInt> ownClass = TaggedInt.class;
                // Compares exact classes rather than using instanceof, so only TaggedInt instances
                // can be equal.
                if (ownClass == clazz) {
                    TaggedInt other = (TaggedInt) obj;
                    if (this.number == other.number) {
                        if (this.enabled == other.enabled) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int number = this.number;
        // The hash is number * 31, plus 1 when enabled: (3, true) hashes to 94 and (3, false) to
        // 93. Int overflow wraps silently.
        return this.enabled ? (number * 31) + 1 : number * 31;
    }
}
