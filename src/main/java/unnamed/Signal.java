/*
 * Value type for a named signal with a code and a numeric address, compared, hashed and printed by
 * all three fields.
 */
package unnamed;

public final class Signal extends AbstractSignal {
    public final String name;
    public final String code;
    public final long address;

    public Signal(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual;
        if (o == this) {
            isEqual = true;
            return isEqual;
        }

        // Objects that are not AbstractSignal, including null, are unequal; name and code are
        // compared with String.equals, so this signal's name and code must be non-null.
        if (!(o instanceof AbstractSignal)) {
            isEqual = false;
            return isEqual;
        }

        Signal other = (Signal) o;
        if (this.name.equals(other.name) && this.code.equals(other.code)) {
            long thisAddress = this.address;
            long otherAddress = other.address;
            if (thisAddress == otherAddress) {
                isEqual = true;
                return isEqual;
            }
        }

        isEqual = false;
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Mixes name, code and address in that order with the multiplier 1000003; the address is
        // folded to 32 bits by XOR of its high and low halves, so equal signals hash equally.
        int hash = (this.name.hashCode() ^ 1000003) * 1000003 ^ this.code.hashCode();
        int result = hash * 1000003;
        long addr = this.address;
        return result ^ (int) (addr >>> 32 ^ addr);
    }

    @Override
    public final String toString() {
        return Strings.appendClosing(new StringBuilder("Signal{name=").append(this.name).append(", code=")
                .append(this.code).append(", address="), this.address, "}");
    }
}
