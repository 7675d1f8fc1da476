/*
 * Node that reports itself as always active and never removed, and returns itself as its node
 * view; toString defers to BaseNode.
 */
package unnamed;

public final class TerminalNode extends BaseNode implements NodeContract {

  @Override
  public TerminalNode asNode() {
    return this;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean isRemoved() {
    return false;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
