/*
 * Two-slot Tuple whose a() and c() return the values given at construction.
 */
package unnamed;

public final class Pair2 implements Tuple {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Tuple
    public final Object a() {
        return this.first;
    }

    @Override // unnamed.Tuple
    public final Object c() {
        return this.second;
    }

    public final boolean equals(Object obj) {
        // Any Tuple with matching a() and c() counts as equal, not only another Pair2.
        if (obj instanceof Tuple) {
            Tuple tuple = (Tuple) obj;
            if (ObjectUtils.i(this.first, tuple.a()) && ObjectUtils.i(this.second, tuple.c())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.first;
        // Nulls hash as 0, so a first hash of 2 and a second hash of 3 give 2 * 31 + 3 = 65.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }
}
