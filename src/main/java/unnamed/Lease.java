/*
 * Taking a Lease increments its owner's refCount; only index 0 marks the first one, and released
 * starts false.
 */
package unnamed;

public final class Lease {
    public final RefCounted owner;
    public final boolean isFirst;
    public boolean released;

    public Lease(RefCounted owner, int index) {
        this.owner = owner;
        this.isFirst = index == 0;
        owner.refCount++;
    }
}
