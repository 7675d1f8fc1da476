/*
 * Value wrapper for an effect id. Equality and hash depend only on effectId, and toString passes
 * the id to HashUtils.wrap with "Effect(effect=" and ")".
 */
package unnamed;

public final class EffectType implements oy5 {
    public final int effectId;

    public EffectType(int effectId) {
        this.effectId = effectId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EffectType)) {
            return false;
        } else {
            EffectType that = (EffectType) o;
            return effectId == that.effectId;
        }
    }

    @Override
    public final int hashCode() {
        // Equal ids always give equal hashes, matching equals.
        return Integer.hashCode(this.effectId);
    }

    @Override
    public final String toString() {
        return HashUtils.wrap(this.effectId, "Effect(effect=", ")");
    }
}
