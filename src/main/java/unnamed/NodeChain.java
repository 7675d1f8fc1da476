/*
 * Pairs a fixed starting Node with a mutable current Node that begins equal to it.
 */
package unnamed;

public final class NodeChain {
  public final Node initialNode;
  public Node currentNode;

  public NodeChain(Node initialNode) {
    this.initialNode = initialNode;
    currentNode = initialNode;
  }
}
