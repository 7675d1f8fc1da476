/*
 * Implements ks3 by asking a qb6 insets value for one measure per getter with the stored density,
 * with b and c also forwarding a direction. Each getter returns density.N of that result, so every
 * value is recomputed on each call. Equality and hashing use both fields.
 */
package unnamed;

public final class InsetsPaddingValues implements ks3
{
    public final qb6 insets;
    public final sa5 density;

    public InsetsPaddingValues(qb6 insets, sa5 density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float a() {
        qb6 insets = this.insets;
        // The density is declared as sa5 but is used here as a g71, so sa5 must be a g71.
        g71 density = this.density;
        return density.N(insets.c(density));
    }

    @Override
    public final float b(fr2 direction) {
        qb6 insets = this.insets;
        g71 density = this.density;
        return density.N(insets.d(density, direction));
    }

    @Override
    public final float c(fr2 direction) {
        qb6 insets = this.insets;
        g71 density = this.density;
        return density.N(insets.b(density, direction));
    }

    @Override
    public final float d() {
        qb6 insets = this.insets;
        g71 density = this.density;
        return density.N(insets.a(density));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InsetsPaddingValues) {
                InsetsPaddingValues values = (InsetsPaddingValues)other;
                qb6 otherInsets = values.insets;
                // Insets are compared with qk2.n and densities with equals; both must match.
                if (qk2.n(this.insets, otherInsets) && this.density.equals(values.density)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as insets times 31 plus density, matching the fields compared in
        // equals.
        int i = this.insets.hashCode() * 31;
        return this.density.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
