/*
 * Maps a value with the two stored floats using the formula picked by kind. Kinds 0 and the
 * default build a PackedPoint with an int in the upper 32 bits and zero below: kind 0 rounds first
 * minus half of second (10 and 4 give 8), and the default converts first plus second to rounded
 * pixels through the given Density. Kind 1 normalizes a Float as (value minus first) divided by
 * second, so 10 with 2 and 4 gives 2.0.
 */
package unnamed;

public final class OffsetMapper implements ValueMapper {
    public final float first;
    public final float second;
    public final byte kind;

    public OffsetMapper(float first, float second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object transform(Object density) {
        switch (this.kind) {
            case 0: {
                Density density_ = (Density) density;
                density_.getClass();
                float f = this.first - this.second / 2.0f;
                int x = MathRounding.roundToInt(f);
                long packed = (long) x << 32;
                return new PackedPoint(packed);
            }
            case 1:
                return ((Float) density - this.first) / this.second;
            default: {
                Density density_ = (Density) density;
                density_.getClass();
                float f = this.first + this.second + 0.0f;
                int x = density_.toPxRounded(f);
                long packed = (long) x << 32;
                return new PackedPoint(packed);
            }
        }
    }
}
