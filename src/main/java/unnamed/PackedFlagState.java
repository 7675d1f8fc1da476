/*
 * Immutable value pairing a byte of flag bits with an enabled flag, equal only when both fields
 * match.
 */
package unnamed;

public final class PackedFlagState {
    public static final PackedFlagState DEFAULT = new PackedFlagState(0, false);
    public final byte bits;
    public final boolean enabled;

    public PackedFlagState(int bits, boolean enabled) {
        // The cast keeps only the low 8 bits, so 300 is stored as 44 and 200 as -56.
        this.bits = (byte) bits;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || PackedFlagState.class != obj.getClass()) {
                return false;
            }
            PackedFlagState other = (PackedFlagState) obj;
            if (this.bits != other.bits || this.enabled != other.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Puts enabled in bit 0 above the shifted bits: bits 3 with enabled true gives 1 + 6 = 7.
        return (this.enabled ? 1 : 0) + (this.bits << 1);
    }
}
