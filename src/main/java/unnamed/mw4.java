/*
 * Abstract property reference on da0. Equality, hash and text form come from f(), G, H and E. g()
 * computes the reflected object with d() on first use and caches it in D. J is set false in the
 * constructor, so g() never returns this.
 */
package unnamed;

public abstract class mw4 extends da0 implements w43 {
    public final boolean J;

    public mw4(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags becomes da0's final boolean argument.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.J = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Another mw4 matches on f(), G, H and i13.i of E. Any other w43 decides by its own equals
        // against g().
        if (other instanceof mw4) {
            da0 reference = (mw4) other;
            return f().equals(reference.f()) && this.G.equals(reference.G) && this.H.equals(reference.H) && i13.i(this.E, reference.E);
        } else if (other instanceof w43) {
            return other.equals(g());
        } else {
            return false;
        }
    }

    public final o43 g() {
        if (this.J) {
            return this;
        }
        o43 reflected = this.D;
        if (reflected == null) {
            reflected = d();
            this.D = reflected;
        }
        return reflected;
    }

    @Override
    public final int hashCode() {
        // Starts from f()'s hash times 31, combines it with G through qc4.g, and adds H's hash.
        int ownerHash = qc4.g(f().hashCode() * 31, 31, this.G);
        return this.H.hashCode() + ownerHash;
    }

    @Override
    public final String toString() {
        o43 property = g();
        // Delegates to the reflected object's text. The fixed "property ..." text appears only if
        // g() returns this.
        if (property != this) {
            return property.toString();
        }
        return yx0.o(new StringBuilder("property "), this.G, " (Kotlin reflection is not available)");
    }
}
