/*
 * Singleton operation whose reset, after checking that no insert is in progress, returns an insert
 * state to its start: the group range covers the used capacity, and the slot range and node count
 * go to zero.
 */
package unnamed;

public final class ResetOperator extends BaseOperation {
    public static final ResetOperator INSTANCE;

    @Override
    public final void reset(ExecutionContext ec, Buffer2 buffer, InsertState insertState, Cursor2 cursor,
            ItemSource items) {
        if (insertState.insertCount != 0) {
            Preconditions2.fail("Cannot reset when inserting");
        }
        insertState.prepareForReset();
        insertState.groupStart = 0;
        // The gap is left out of the group range: with capacity 16 and a gap of 4, the group spans
        // 0 to 12.
        insertState.groupEnd = insertState.capacity() - insertState.gapLength;
        insertState.slotStart = 0;
        insertState.slotEnd = 0;
        insertState.nodeCount = 0;
    }

    public ResetOperator(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    static {
        INSTANCE = new ResetOperator(0, 0, 3);
    }
}
