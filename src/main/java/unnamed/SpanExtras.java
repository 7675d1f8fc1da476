/*
 * Layered, freezable extras: each instance holds its own ExtrasMap and an optional frozen parent,
 * and lookups and printing walk from child to root. A layer must be frozen before it can parent
 * another, and freezing an empty child returns its parent instead, so callers should keep freeze's
 * result.
 */
package unnamed;

public abstract class SpanExtras {
    public static final ExtraKey EXTRAS_KEY = new ExtraKey();
    public final ExtrasMap entries;
    public final SpanExtras parent;

    public boolean frozen = false;

    public SpanExtras(SpanExtras parent, ExtrasMap entries) {
        if (parent != null) {
            // A null parent starts a new chain; any other must already be frozen.
            Check.ensureCondition(parent.frozen);
        }
        this.parent = parent;
        this.entries = entries;
    }

    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras parent = this.parent;
            if (parent != null) {
                // An empty layer adds nothing, so the parent is shared instead.
                if (this.entries.isEmpty()) {
                    return parent;
                }
            }
            return this;
        } else {
            // Freezing twice reaches Logger2.fail; if that returns, the result is null.
            Logger2.fail("Already frozen");
            return null;
        }
    }

    public final boolean hasExtra() {
        // Checks this layer first, then recurses up the parents; true if any layer holds
        // EXTRAS_KEY.
        if (!this.entries.containsKey(EXTRAS_KEY)) {
            SpanExtras parent = this.parent;
            if (parent == null || !parent.hasExtra()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SpanExtras<");
        SpanExtras context = this;
        while (context != null) {
            for (int i = 0; i < context.entries.size; i++) {
                stringBuilder.append('[');
                stringBuilder.append(context.entries.entryAt(i));
                stringBuilder.append("], ");
            }
            context = context.parent;
        }
        stringBuilder.append('>');
        return stringBuilder.toString();
    }
}
