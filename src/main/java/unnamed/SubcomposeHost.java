/*
 * Ties an a16 to an x93 state that is attached later and to three u06 objects built from this host
 * with bytes 0, 1 and 2.
 */
package unnamed;

public final class SubcomposeHost {
    public final a16 layoutNode;
    public x93 state;
    public final u06 primarySlot;
    public final u06 reusableSlot;
    public final u06 inactiveSlot;

    public SubcomposeHost(a16 layoutNode) {
        this.layoutNode = layoutNode;
        this.primarySlot = new u06(this, (byte) 0);
        this.reusableSlot = new u06(this, (byte) 1);
        this.inactiveSlot = new u06(this, (byte) 2);
    }

    public final x93 getState() {
        x93 subcomposeLayoutState = this.state;
        if (subcomposeLayoutState != null) {
            return subcomposeLayoutState;
        }
        // Until state is set, getState passes this message to cf4.A and returns null if that call
        // returns.
        cf4.A("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
