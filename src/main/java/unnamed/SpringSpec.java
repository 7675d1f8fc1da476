/*
 * Immutable spring animation spec with damping ratio, stiffness and an optional visibility
 * threshold. createAnimation converts the threshold to a vector with the holder's converter; a
 * null threshold stays null. It builds the animation from the three values. Equality and hashing
 * cover all three fields.
 */
package unnamed;

public final class SpringSpec implements AnimationSpec {

    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(int i, Object obj) {
        // Damping 1.0 and stiffness 1500 are fixed here. Bit 4 of i drops obj: i = 4 gives a null
        // threshold and i = 0 keeps obj.
        this(1.0f, 1500.0f, (i & 4) != 0 ? null : obj);
    }

    public SpringSpec(float f, float f2, Object obj) {
        this.dampingRatio = f;
        this.stiffness = f2;
        this.visibilityThreshold = obj;
    }

    @Override
    public final VectorizedAnimation createAnimation(ConverterHolder converterHolder) {
        AnimationVector animationVectorInvoke;
        Object obj = this.visibilityThreshold;
        if (obj == null) {
            animationVectorInvoke = null;
        } else {
            animationVectorInvoke = (AnimationVector) converterHolder.converter.convert(obj);
        }
        return new FilterHolder(this.dampingRatio, this.stiffness, animationVectorInvoke);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) other;
            if (springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && Intrinsics.areEqual(springSpec.visibilityThreshold, this.visibilityThreshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.visibilityThreshold;
        // The threshold's hash, 0 when null, is multiplied by 31 and mixed with the damping ratio.
        // Then the stiffness hash is added.
        return Float.hashCode(this.stiffness) + HashUtils.mixFloat(this.dampingRatio, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }
}
