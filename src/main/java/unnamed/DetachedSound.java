/*
 * Immutable value that pairs a clip id with a non-null AudioTrack2 part, with value equality and a
 * copy helper.
 */
package unnamed;

public final class DetachedSound {
    public final int clipId;
    public final AudioTrack2 part;

    public DetachedSound(int i, AudioTrack2 audioTrack2) {
        // getClass() throws NullPointerException for a null part, so every instance holds a part.
        audioTrack2.getClass();
        this.clipId = i;
        this.part = audioTrack2;
    }

    // Bit 0 of mask keeps the source clip id, bit 1 keeps the source part.
    public static DetachedSound copy(DetachedSound sound, int clipId, AudioTrack2 part, int mask) {
        if ((mask & 1) != 0) {
            clipId = sound.clipId;
        }
        if ((mask & 2) != 0) {
            part = sound.part;
        }
        return new DetachedSound(clipId, part);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetachedSound)) {
            return false;
        }
        DetachedSound detachedSound = (DetachedSound) obj;
        return this.clipId == detachedSound.clipId && ObjectChecks.areEqual(this.part, detachedSound.part);
    }

    public final int hashCode() {
        // The hash is clipId times 31 plus the part's hash; for example, clipId 2 with a part
        // hashing to 5 gives 67.
        return this.part.hashCode() + (Integer.hashCode(this.clipId) * 31);
    }

    public final String toString() {
        return "DetachedSound(clipId=" + this.clipId + ", part=" + this.part + ")";
    }
}
