/*
 * One iterator class with four modes fixed through kind by the constructor. Mode 0 walks a
 * Generator by applying its transform to each value until it yields null. Modes 1 and 2 drain an
 * iterator built by MediaUiUtils.toIterator from a coroutine over a ListSource or a BitReader.
 * Mode 3 follows a chain of keys through a Map. current and index form the shared cursor, their
 * meaning depends on kind, and only modes 1 and 2 support remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class ChainedIterator implements Iterator, ExtraIterator {
    public final byte kind;

    public Object current;
    /**
     * For kind 0, -2 means not started, -1 means the next value must be computed, 0 means
     * exhausted and 1 means current holds an unread value; for kind 3 it counts returned elements;
     * for kinds 1 and 2, -1 means there is nothing to remove.
     */
    public int index;
    public final Object source;

    public ChainedIterator(Generator sequence) {
        this.kind = (byte) 0;
        this.source = sequence;
        this.index = -2;
    }

    /**
     * The first call takes the seed from the supplier, and later calls feed the last value to the
     * transform; a null result ends the sequence, so seed 1 with a doubling transform that returns
     * null past 4 yields 1, 2, 4.
     */
    public final void advance() {
        Object nextValue;
        int i = this.index;
        Generator generator = (Generator) this.source;
        if (i == -2) {
            nextValue = ((TimeSupplier) generator.initialSupplier).getNowMillis();
        } else {
            Transform nextFunction = (Transform) generator.nextFunction;
            Object obj = this.current;
            obj.getClass();
            nextValue = nextFunction.transform(obj);
        }
        this.current = nextValue;
        this.index = nextValue == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        Object obj = this.current;
        switch (this.kind) {
            case 0:
                if (this.index < 0) {
                    advance();
                }
                return this.index == 1;
            case 1:
                return ((ValueSink) obj).hasNext();
            case 2:
                return ((ValueSink) obj).hasNext();
            default:
                return this.index < ((Map) this.source).size();
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = this.source;
        Object obj2 = null;
        switch (b) {
            case 0:
                if (this.index < 0) {
                    advance();
                }
                if (this.index != 0) {
                    obj2 = this.current;
                    obj2.getClass();
                    // Marking the value consumed makes the following hasNext or next compute its
                    // successor lazily.
                    this.index = -1;
                } else {
                    Logger2.failNoElement();
                }
                return obj2;
            case 1:
                return ((ValueSink) this.current).next();
            case 2:
                return ((ValueSink) this.current).next();
            default:
                // Each map value is an entry whose value field is the next key, so with size 2 and
                // a→b, b→x the calls return a then b, after which index 2 equals the size and
                // iteration stops.
                if (hasNext()) {
                    obj2 = this.current;
                    this.index++;
                    Object obj3 = ((Map) obj).get(obj2);
                    if (obj3 == null) {
                        throw new ConcurrentModificationException("Hash code of an element (" + obj2 + ") has changed after it was added to the persistent set.");
                    }
                    this.current = ((PersistentEntry) obj3).value;
                } else {
                    Logger2.failNoElement();
                }
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                ListSource listSource = (ListSource) this.source;
                int i = this.index;
                // index starts at -1 and the coroutine receives this iterator; removal happens
                // only once index holds a position, and resetting it to -1 makes a repeated remove
                // do nothing.
                if (i != -1) {
                    listSource.backing.removeAt(i);
                    this.index = -1;
                    return;
                }
                return;
            case 2:
                BitReader bitReader = (BitReader) this.source;
                int i2 = this.index;
                if (i2 != -1) {
                    bitReader.backing.removeElementAt(i2);
                    this.index = -1;
                    return;
                }
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ChainedIterator(Object obj, Map map) {
        this.kind = (byte) 3;
        this.current = obj;
        this.source = map;
    }

    public ChainedIterator(ListSource listSource) {
        this.kind = (byte) 1;
        this.source = listSource;
        this.index = -1;
        ListCollectorCoroutine coroutine = new ListCollectorCoroutine(listSource, this, null);
        this.current = MediaUiUtils.toIterator(coroutine);
    }

    public ChainedIterator(BitReader bitReader) {
        this.kind = (byte) 2;
        this.source = bitReader;
        this.index = -1;
        BitScanCoroutine coroutine = new BitScanCoroutine(bitReader, this, null);
        this.current = MediaUiUtils.toIterator(coroutine);
    }
}
