/*
 * Read-only view of a tree node: its height, key and parent.
 */
package unnamed;

public interface TreeNode {

    int getHeight();

    Object getKey();

    TreeNode getParent();
}
