/*
 * An operation whose movable-content handler reads four objects from the execution context, binds
 * the movable node to the source slot, and then unconditionally throws the value built by
 * StringTemplate.illegalState.
 */
package unnamed;

public final class MovableContentOp extends BaseOperation {

    public static final MovableContentOp DEFAULT = new MovableContentOp(0, 4, 1);

    public MovableContentOp(int groupKind, int groupSize, int objectKey) {
        super(groupKind, groupSize, objectKey);
    }

    @Override
    public final void handleMovableContent(ExecutionContext context, Buffer2 applier,
                                           InsertState insertState, Cursor2 parentPending,
                                           ItemSource artifactProvider) {
        // Context slots 0 to 3 hold, in order, the key, the movable node, the source slot and the
        // destination slot.
        ContentSlot from = (ContentSlot) context.getObject(2);
        ContentSlot to = (ContentSlot) context.getObject(3);
        CompositionNode movable = (CompositionNode) context.getObject(1);
        ContentKey pathOp = (ContentKey) context.getObject(0);
        movable.bind(from);

        throw StringTemplate.illegalState("Could not resolve state for movable content");
    }
}
