/*
 * Iterable whose iterator depends on kind. Kind 0 treats source as a TimeSupplier returning an
 * Iterator and wraps it in EnumIterator; any other kind wraps source as a Source.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, KotlinMarker {
    public final byte kind;
    public final Object source;

    public SequenceIterable(final Object source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EnumIterator((Iterator) ((TimeSupplier) this.source).getNowMillis());
        }
        return new SourceIterator((Source) this.source);
    }
}
