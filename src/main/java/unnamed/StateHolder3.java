/*
 * Creates a DefaultNode; applyState only casts the node to AutofillNode and changes nothing.
 */
package unnamed;

public abstract class StateHolder3 implements ModifierElement {
  @Override
  public Node createState() {
    return new DefaultNode();
  }

  @Override
  public void applyState(Node node) {
    AutofillNode modifierNodeElement = (AutofillNode) node;
  }
}
