/*
 * Serves two traversals through one callback. Mode 0 inspects TraversalNode2 values and returns a
 * continue or cancel signal. Any other mode inspects FrameNode values and always returns jt6.a.
 * Both modes only ever write false to the shared x05 field D, so nothing here sets it back once it
 * is cleared.
 */
package unnamed;

/**
 * Callback that clears a shared flag: in mode 0 for an active traversal node
 * (which also stops the traversal), otherwise for a node with non-empty text.
 */
public final class TraversalVisitor implements li2 {

    public final byte mode;

    public final x05 flag;

    public TraversalVisitor(x05 booleanFlag, byte traversalMode) {
        this.mode = traversalMode;
        this.flag = booleanFlag;
    }

    @Override
    public final Object c(Object o) {
        byte traversalMode = this.mode;
        x05 sharedFlag = this.flag;
        switch (traversalMode) {
            case 0:
                {
                    mp6 action;
                    if (((TraversalNode2) o).active) {
                        sharedFlag.D = false;
                        action = mp6.CancelTraversal;
                    } else {
                        action = mp6.ContinueTraversal;
                    }
                    return action;
                }
            default:
                // Any non-zero mode reaches this branch, and the input must then be a FrameNode,
                // or the cast throws.
                if (((FrameNode) o).frame.entry.ref.text.length() > 0) {
                    sharedFlag.D = false;
                }
                return jt6.a;
        }
    }
}
