/*
 * A PayloadNode that keeps its own type and payload but reports the wrapped node from getNode.
 */
package unnamed;

public final class DelegatingNode extends PayloadNode {

  public final PayloadNode wrapped;

  public DelegatingNode(final Object payload, final int type, final PayloadNode wrapper) {
    super(type, payload);
    this.wrapped = wrapper;
  }

  @Override
  public final TreeNode getNode() {
    return wrapped;
  }
}
