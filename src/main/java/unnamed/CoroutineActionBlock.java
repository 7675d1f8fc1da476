/*
 * A two-argument suspend block that scrolls a target to a fixed index with the flag true. Kind 0
 * treats the target as a ListScrollState and any other kind as a GridScrollState. invokeBlock
 * first builds a fresh copy tied to the given completion, then runs that copy.
 */
package unnamed;

public final class CoroutineActionBlock extends SuspendLambda implements SuspendFunction2 {
    
    public final byte kind;
    public final ScrollTarget target;
    public final int index;
    
    public CoroutineActionBlock(
        ScrollTarget target, 
        int index,
        Continuation completion, 
        byte kind
    ) {
        // Arity 2 matches the two arguments invokeBlock receives; the first argument is ignored by
        // createBlock.
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
    
    @Override
    public Object invokeBlock(Object inv, Object completion) {
        switch (kind) {
            case 0 -> {
                return ((CoroutineActionBlock)createBlock((Continuation)completion, inv)).runBlock(Unit.INSTANCE);
            }
            default -> {
                return ((CoroutineActionBlock)createBlock((Continuation)completion, inv)).runBlock(Unit.INSTANCE);
            }
        }
    }
    
    @Override
    public Continuation createBlock(Continuation completion, Object inv) {
        switch (kind) {
            case 0 -> {
                // The copy keeps target, index and kind, so it scrolls the same kind of state as
                // the original.
                return new CoroutineActionBlock(target, index, completion, (byte) 0);
            }
            default -> {
                return new CoroutineActionBlock(target, index, completion, (byte) 1);
            }
        }
    }
    
    @Override
    public Object runBlock(Object result) {
        switch (kind) {
            case 0 -> {
                // Rethrows if the block was resumed with a failure result, before any scrolling
                // starts.
                ResultKt.throwOnFailure(result);
                ((ListScrollState) target).scrollToIndex(index, true);
                return Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(result);
                ((GridScrollState) target).scrollToIndex(index, true);
                return Unit.INSTANCE;
            }
        }
    }
}
