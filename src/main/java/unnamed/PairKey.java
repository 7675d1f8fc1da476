/*
 * Key matching a request key together with one exact waiter instance.
 */
package unnamed;

public final class PairKey {
    public final RequestKey key;
    public final Waiter waiter;

    public PairKey(RequestKey key, Waiter waiter) {
        this.key = key;
        this.waiter = waiter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PairKey.class == obj.getClass()) {
            PairKey pairKey = (PairKey) obj;
            // Keys are compared by value but waiters by identity, so two pairs with equal waiters
            // that are distinct objects differ.
            if (!Objects2.areEqual(this.key, pairKey.key) || this.waiter != pairKey.waiter) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, waiter hash 5 and key hash 2 give 5 + 2 × 31 = 67; either field being null
        // throws here.
        return this.waiter.hashCode() + this.key.hashCode() * 31;
    }
}
