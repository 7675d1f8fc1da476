/*
 * Key of six longs; equals and hashCode both use all six fields, in order.
 */
package unnamed;

public final class SixLongKey {
    public final long param1;
    public final long param2;
    public final long param3;
    public final long param4;
    public final long param5;
    public final long param6;

    public SixLongKey(long param1, long param2, long param3, long param4, long param5, long param6) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true, and null or another type returns false; otherwise fields are
        // compared pairwise with OffsetUtils.areEqual, stopping at the first mismatch.
        if(this != other) {
            if(other != null && other instanceof SixLongKey) {
                SixLongKey that = (SixLongKey)other;
                return OffsetUtils.areEqual(this.param1, that.param1) && OffsetUtils.areEqual(this.param2, that.param2) && OffsetUtils.areEqual(this.param3, that.param3) && OffsetUtils.areEqual(this.param4, that.param4) && OffsetUtils.areEqual(this.param5, that.param5) && OffsetUtils.areEqual(this.param6, that.param6);
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // param1's hash times 31 is folded with params 2 to 5 through KeyBuilder.combine, each
        // with factor 31, and param6's hash is added last.
        return Long.hashCode(this.param6) + (KeyBuilder.combine(this.param5, KeyBuilder.combine(this.param4, KeyBuilder.combine(this.param3, KeyBuilder.combine(this.param2, Long.hashCode(this.param1) * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F));
    }
}
