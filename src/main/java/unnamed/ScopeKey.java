/*
 * Equality key made of a context, a density and a modifier chain, compared field by field.
 */
package unnamed;

import android.content.Context;

public final class ScopeKey {
    public final Context context;
    public final Density density;
    public final ModifierChain modifiers;

    public ScopeKey(Context context, Density density, ModifierChain modifiers) {
        this.context = context;
        this.density = density;
        this.modifiers = modifiers;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> objClass = (obj != null ? obj.getClass() : null);
        // Rejects null and any object whose class is not exactly ScopeKey.
        if (!ScopeKey.class.equals(objClass)) {
            return false;
        }
        ScopeKey that = (ScopeKey) obj;
        return Objects2.equal(this.context, that.context)
                && Objects2.equal(this.density, that.density)
                && FloatEquality.approxEqual(-43234558140743680L, -43234558140743680L)
                && this.modifiers.equals(that.modifiers);
    }

    /**
     * Dereferences context, density and modifiers directly, so all three must be non-null to hash;
     * the parts are combined with the usual multiplier of 31.
     */
    public final int hashCode() {
        // -10066330 is the hash of the fixed packed value compared in equals()
        return ((((((this.context.hashCode() * 31) + this.density.hashCode()) * 31) - 10066330) * 31) + this.modifiers.hashCode());
    }
}
