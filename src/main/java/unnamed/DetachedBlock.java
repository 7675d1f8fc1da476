/*
 * Immutable value type describing a detached sound block: an index, the sound, start and end
 * times, and optional clip and sync positions. equals, hashCode and toString each cover all eight
 * fields in declaration order.
 */
package unnamed;

public final class DetachedBlock {
    public final int index;
    public final DetachedSound sound;
    public final long startMs;
    public final long endMs;
    /**
     * clipIndex, clipStartMs and syncStartMs may be null. hashCode maps a null in any of them to
     * 0.
     */
    public final Integer clipIndex;
    public final Long clipStartMs;
    public final Long syncStartMs;
    public final boolean sameSpeed;

    /**
     * sound must not be null, because equals calls sound.equals and hashCode calls sound.hashCode
     * without a null check.
     */
    public DetachedBlock(int i, DetachedSound sound, long j, long j2, Integer num, Long l, Long l2, boolean z) {
        this.index = i;
        this.sound = sound;
        this.startMs = j;
        this.endMs = j2;
        this.clipIndex = num;
        this.clipStartMs = l;
        this.syncStartMs = l2;
        this.sameSpeed = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DetachedBlock) {
            DetachedBlock other = (DetachedBlock) obj;
            // Checks the primitive fields with == and sound with equals. The three boxed fields go
            // through i13.i, so sound is the only field that is compared by calling its own
            // equals.
            return this.index == other.index && this.sound.equals(other.sound) && this.startMs == other.startMs && this.endMs == other.endMs && i13.i(this.clipIndex, other.clipIndex) && i13.i(this.clipStartMs, other.clipStartMs) && i13.i(this.syncStartMs, other.syncStartMs) && this.sameSpeed == other.sameSpeed;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For example, index 2 gives
        // (sound.hashCode() + 62) * 31 as the starting value.
        int hashCode = (this.sound.hashCode() + (Integer.hashCode(this.index) * 31)) * 31;
        int i = KeyBuilder.i(this.startMs, hashCode, 31);
        int i2 = KeyBuilder.i(this.endMs, i, 31);
        Integer num = this.clipIndex;
        int hashCode2 = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.clipStartMs;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.syncStartMs;
        // sameSpeed is added last with no further multiply by 31, so equal objects hash alike as
        // long as every field is folded in this same order.
        return Boolean.hashCode(this.sameSpeed) + ((hashCode3 + (l2 != null ? l2.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetachedBlock(index=");
        sb.append(this.index);
        sb.append(", sound=");
        sb.append(this.sound);
        sb.append(", startMs=");
        sb.append(this.startMs);
        EnumIterables.w(sb, ", endMs=", this.endMs, ", clipIndex=");
        sb.append(this.clipIndex);
        sb.append(", clipStartMs=");
        sb.append(this.clipStartMs);
        sb.append(", syncStartMs=");
        sb.append(this.syncStartMs);
        sb.append(", sameSpeed=");
        sb.append(this.sameSpeed);
        sb.append(")");
        return sb.toString();
    }
}
