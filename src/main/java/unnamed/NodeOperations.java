/*
 * Strategy for creating, merging, assigning and inserting TreeNode values inside a SliceBase
 * block.
 */
package unnamed;

public interface NodeOperations {
    SliceBase createNode(NodeSource source, int levelHint);

    TreeNode merge(SliceBase block, TreeNode left, TreeNode right);

    void assign(SliceBase block, TreeNode node, Object value);

    TreeNode insert(SliceBase block, Object value, int index, TreeNode base);
}
