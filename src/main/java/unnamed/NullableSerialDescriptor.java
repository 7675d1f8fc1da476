/*
 * Wraps another ku4 descriptor and marks it through c(), which always returns true. Its name is
 * the wrapped name with '?' appended. Every other query delegates to the wrapped descriptor. The
 * set of names is computed once in the constructor and then shared.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements ku4, c70 {
    public final ku4 original;
    public final String serialName;
    public final Set serialNames;

    public NullableSerialDescriptor(ku4 original) {
        // Fails with NullPointerException at construction if original is null, rather than later
        // when it is first used.
        original.getClass();
        this.original = original;
        this.serialName = original.a() + '?';
        Set set;
        // Reuses the wrapped descriptor's own set when it offers one. Otherwise it collects g(0)
        // through g(f() - 1) into a new HashSet, so a descriptor with zero elements gives an empty
        // set.
        if (original instanceof c70) {
            set = ((c70) original).b();
        } else {
            int f = original.f();
            HashSet set2 = new HashSet(original.f());
            for (int i = 0; i < f; i++) {
                set2.add(original.g(i));
            }
            set = set2;
        }
        this.serialNames = set;
    }

    @Override // unnamed.ku4
    public final String a() {
        return this.serialName;
    }

    @Override // unnamed.c70
    public final Set b() {
        return this.serialNames;
    }

    @Override // unnamed.ku4
    public final boolean c() {
        return true;
    }

    @Override // unnamed.ku4
    public final int d(String str) {
        // Rejects a null name before delegating.
        str.getClass();
        return this.original.d(str);
    }

    @Override // unnamed.ku4
    public final g30 e() {
        return this.original.e();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableSerialDescriptor)) {
            return false;
        }
        // Equality depends only on the wrapped descriptors, so two wrappers of equal originals are
        // equal.
        return qk2.n(this.original, ((NullableSerialDescriptor) obj).original);
    }

    @Override // unnamed.ku4
    public final int f() {
        return this.original.f();
    }

    @Override // unnamed.ku4
    public final String g(int i) {
        return this.original.g(i);
    }

    @Override // unnamed.ku4
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override // unnamed.ku4
    public final boolean h() {
        return this.original.h();
    }

    public final int hashCode() {
        // Multiplies by 31 so the wrapper's hash differs from that of the descriptor it wraps.
        return this.original.hashCode() * 31;
    }

    @Override // unnamed.ku4
    public final List i(int i) {
        return this.original.i(i);
    }

    @Override // unnamed.ku4
    public final ku4 j(int i) {
        return this.original.j(i);
    }

    public final String toString() {
        return this.original + "?";
    }
}
