/*
 * Finishes a node insertion. It replays the first queue into a writer opened on the Shape held in
 * the execution context, then moves that Shape's content into the target insert state at the
 * anchor found for the stored key. If the replay throws, the writer is closed with false and the
 * error is rethrown; otherwise it is closed with true before the move.
 */
package unnamed;

public final class NodeInsertOperation extends BaseOperation {
    public static final NodeInsertOperation INSTANCE = new NodeInsertOperation(0, 3, 1);

    public NodeInsertOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void fillChildRelays(ExecutionContext execution, Buffer2 outs, InsertState in, Cursor2 indices, ItemSource children) {
        Shape node = (Shape) execution.get(1);
        Holder key = (Holder) execution.get(0);
        DualQueueState queueData = (DualQueueState) execution.get(2);
        InsertState subNodeWriter = node.openWriter();
        try {
            // A retry policy is built only when children are supplied; otherwise null is passed to
            // the replay.
            RetryPolicy retryPolicy = children != null ? new RetryPolicy(children, in, (byte) 22) : null;
            if (!queueData.secondQueue.isEmpty()) {
                RuntimeChecks.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            queueData.firstQueue.executeAndClear(outs, subNodeWriter, indices, retryPolicy);
        } catch (Throwable e) {
            subNodeWriter.close(false);
            throw e;
        }
        subNodeWriter.close(true);
        in.beginInsert();
        in.moveFrom(node, node.anchorIndex(key));
        in.endInsert();
    }
}
