/*
 * Subtree base that takes its size from the Assertions host and returns the host's root node only
 * after checking that it is attached.
 */
package unnamed;

public abstract class HostedSubtree extends SubtreeBase {
    public final Assertions host;

    public HostedSubtree(Assertions assertions) {
        super(assertions.size);
        this.host = assertions;
    }

    public final HostNode getHostNode() {
        HostNode hostNode = this.host.root;
        Assertions.checkAttached(hostNode);
        return hostNode;
    }
}
