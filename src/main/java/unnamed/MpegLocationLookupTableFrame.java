/*
 * Holds the parsed contents of an ID3 "MLLT" (MPEG location lookup table) frame: the frame ID goes
 * to the superclass, and the reference frame, byte and millisecond counts go into fields with two
 * parallel arrays of per-entry deviations.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends gu6 {
    public final int referenceFrames;
    public final int referenceBytes;
    public final int referenceMillis;
    public final int[] byteDeviations;
    public final int[] millisDeviations;

    public MpegLocationLookupTableFrame(int referenceFrames, int referenceBytes, int referenceMillis, int[] byteDeviations, int[] millisDeviations) {
        super("MLLT");
        this.referenceFrames = referenceFrames;
        this.referenceBytes = referenceBytes;
        this.referenceMillis = referenceMillis;
        this.byteDeviations = byteDeviations;
        this.millisDeviations = millisDeviations;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MpegLocationLookupTableFrame other = (MpegLocationLookupTableFrame) obj;
        // Compares the arrays by their contents with Arrays.equals, so two frames parsed
        // separately from identical data are equal.
        return this.referenceFrames == other.referenceFrames && this.referenceBytes == other.referenceBytes && this.referenceMillis == other.referenceMillis && Arrays.equals(this.byteDeviations, other.byteDeviations) && Arrays.equals(this.millisDeviations, other.millisDeviations);
    }

    public final int hashCode() {
        // Hashes in the order referenceFrames, referenceBytes, referenceMillis, byteDeviations,
        // millisDeviations, using seed 527 (17 * 31) and multiplier 31; this matches equals
        // because the arrays are hashed by content.
        return ((Arrays.hashCode(this.byteDeviations) + (((((((this.referenceFrames + 527) * 31) + this.referenceBytes) * 31) + this.referenceMillis) * 31))) * 31) + Arrays.hashCode(this.millisDeviations);
    }
}
