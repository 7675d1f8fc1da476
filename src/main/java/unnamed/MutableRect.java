/*
 * Mutable float rectangle that can be clipped to other bounds, tested for emptiness and shifted by
 * a packed offset.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Despite its name, this intersects: each edge moves inward to the tighter bound, so
     * (0,0,10,10) clipped with (5,-5,20,8) becomes (5,0,10,8).
     */
    public final void expandToInclude(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Both sides are always evaluated; zero width or zero height counts as empty, so a new
        // rect at all zeros is empty.
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    public final void offset(long offset) {
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        float fBitsToFloat = Float.intBitsToFloat((int) (offset >> 32));
        float fBitsToFloat2 = Float.intBitsToFloat((int) (offset & 4294967295L));
        // Adding dx to both left and right, and dy to both top and bottom, moves the rect without
        // changing its size.
        this.left += fBitsToFloat;
        this.top += fBitsToFloat2;
        this.right += fBitsToFloat;
        this.bottom += fBitsToFloat2;
    }

    @Override
    public final String toString() {
        String leftText = FloatFormat.format(this.left);
        String topText = FloatFormat.format(this.top);
        String rightText = FloatFormat.format(this.right);
        String bottomText = FloatFormat.format(this.bottom);
        String text1 = "MutableRect(";
        String text2 = ", ";
        return Strings.appendToString(Strings.startBuilder(text1, leftText, text2, topText, text2), rightText, text2, bottomText, ")");
    }
}
