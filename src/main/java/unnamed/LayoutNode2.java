/*
 * A tree node created with kind byte 2 that keeps a timestamp and two child lists, leaves and
 * containers. findContainer and findLeaf scan their list linearly and return the first child whose
 * type matches, or null. toString prints the node's type name followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutNode2 extends ClipItem {
  public final ArrayList containers;
  public final ArrayList leaves;
  public final long timestamp;

  public LayoutNode2(long j, int i) {
    super(i, (byte) 2);
    timestamp = j;
    leaves = new ArrayList();
    containers = new ArrayList();
  }

  public final LayoutNode2 findContainer(int i) {
    ArrayList arrayList = containers;
    int size = arrayList.size();
    // The size is read once before the loop. When several children share a type, the earliest
    // added one wins.
    for (int i2 = 0; i2 < size; i2++) {
      LayoutNode2 container = (LayoutNode2) arrayList.get(i2);
      if (container.type == i) {
        return container;
      }
    }
    return null;
  }

  public final LeafNode findLeaf(int i) {
    ArrayList arrayList = leaves;
    int size = arrayList.size();
    for (int i2 = 0; i2 < size; i2++) {
      LeafNode leaf = (LeafNode) arrayList.get(i2);
      if (leaf.type == i) {
        return leaf;
      }
    }
    // An empty list, or no match, returns null rather than throwing, so callers must check.
    return null;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(ClipItem.typeToString(type));
    sb.append(" leaves: ");
    sb.append(Arrays.toString(leaves.toArray()));
    sb.append(" containers: ");
    sb.append(Arrays.toString(containers.toArray()));
    return sb.toString();
  }
}
