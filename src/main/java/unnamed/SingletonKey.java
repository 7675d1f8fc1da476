/*
 * Key with no fields. Every instance of this class equals every other, and all share the constant
 * hash 16337, so instances behave as one value.
 */
package unnamed;

public final class SingletonKey {
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                Class ownClass = SingletonKey.class;
                if (ownClass == otherClass) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        return 16337;
    }
}
