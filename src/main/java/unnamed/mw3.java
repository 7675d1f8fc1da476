/*
 * Value type holding one boolean taken from bit 0 of the constructor flags. Equality compares only
 * that boolean, while hashCode mixes it with le5.Inherit's hash and fixed constants.
 */
package unnamed;

public final class mw3 {
    public final boolean a;

    public mw3(int flags) {
        // Only bit 0 counts: flags 3 give true and flags 2 give false.
        this.a = (flags & 1) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof mw3)) {
            return false;
        }
        mw3 other = (mw3) obj;
        return this.a == other.a;
    }

    @Override
    public final int hashCode() {
        int hashCode = le5.Inherit.hashCode() * 31;
        return (Boolean.hashCode(this.a) + hashCode) * 29791 + 1231;
    }
}
