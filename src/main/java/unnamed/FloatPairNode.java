/*
 * Node element that holds a minimum width and height. createState builds a new MinSizeModifier
 * from the pair, and applyState writes the same pair into an existing one so it can be reused.
 */
package unnamed;

final class FloatPairNode extends StateHolder3 {
    public final float firstValue;
    public final float secondValue;

    public FloatPairNode(float f, float f2) {
        this.firstValue = f;
        this.secondValue = f2;
    }

    @Override
    public final Node createState() {
        MinSizeModifier minSizeModifier = new MinSizeModifier();
        minSizeModifier.minWidth = this.firstValue;
        minSizeModifier.minHeight = this.secondValue;
        return minSizeModifier;
    }

    @Override
    public final void applyState(Node node) {
        MinSizeModifier minSizeModifier = (MinSizeModifier) node;
        minSizeModifier.minWidth = this.firstValue;
        minSizeModifier.minHeight = this.secondValue;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatPairNode)) {
            return false;
        }
        FloatPairNode floatPairNode = (FloatPairNode) obj;
        // Floats are compared with DpUtils.isEqual rather than ==. hashCode still combines the raw
        // float hashes, with the first value multiplied by 31.
        return DpUtils.isEqual(this.firstValue, floatPairNode.firstValue) && DpUtils.isEqual(this.secondValue, floatPairNode.secondValue);
    }

    public final int hashCode() {
        return Float.hashCode(this.secondValue) + (Float.hashCode(this.firstValue) * 31);
    }
}
