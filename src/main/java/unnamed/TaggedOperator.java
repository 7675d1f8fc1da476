/*
 * Context element whose getKey depends on a kind byte. fold, minusKey, combineKey and plus run the
 * same code for every kind, so kind only matters in getKey. fold hands this element to the
 * operation once. The other three delegate to LayoutUtils3 helpers. The static block creates the
 * KEY helper and two shared instances, FIRST with kind 1 and SECOND with kind 2.
 */
package unnamed;

public final class TaggedOperator implements ContextElement, ContextKey {
    public static final TaggedOperator FIRST;
    public static final VideoTrimHelper KEY;
    public static final TaggedOperator SECOND;
    public final byte kind;

    public TaggedOperator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        switch (kind) {
            case 0:
                // A single element folds as one call, with initial as the accumulator and this as
                // the element.
                return operation.combine(initial, this);
            case 1:
                return operation.combine(initial, this);
            default:
                return operation.combine(initial, this);
        }
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        switch (kind) {
            case 0:
                return LayoutUtils3.getElementIfKey(this, key);
            case 1:
                return LayoutUtils3.getElementIfKey(this, key);
            default:
                return LayoutUtils3.getElementIfKey(this, key);
        }
    }

    @Override
    public final TaskContext combineKey(ContextKey key) {
        switch (kind) {
            case 0:
                return LayoutUtils3.getContextIfKey(this, key);
            case 1:
                return LayoutUtils3.getContextIfKey(this, key);
            default:
                return LayoutUtils3.getContextIfKey(this, key);
        }
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        switch (kind) {
            case 0:
                return LayoutUtils3.mergeContext(this, context);
            case 1:
                return LayoutUtils3.mergeContext(this, context);
            default:
                return LayoutUtils3.mergeContext(this, context);
        }
    }

    @Override
    public final ContextKey getKey() {
        // Kind 0 answers the shared KEY, kind 1 answers FIRST, and any other kind answers itself;
        // SECOND, of kind 2, is therefore its own key.
        switch (kind) {
            case 0:
                return KEY;
            case 1:
                return FIRST;
            default:
                return this;
        }
    }

    static {
        // Static fields stay null until this block runs; KEY is created before the two
        // TaggedOperator instances.
        KEY = new VideoTrimHelper((byte) 1);
        // With kind 1, FIRST's getKey returns FIRST itself, just as SECOND's does through the
        // default branch.
        FIRST = new TaggedOperator((byte) 1);
        SECOND = new TaggedOperator((byte) 2);
    }
}
