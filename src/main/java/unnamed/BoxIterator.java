/*
 * Reads boxes one at a time with a BoxParser from a BufferSource, between position and limit. A
 * single look-ahead slot, nextBox, lets hasNext parse ahead and next hand over that result.
 * EOF_MARKER in the slot means the iterator is exhausted. parents is used only by toString, and
 * close does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BoxIterator implements Iterator, Closeable {
    public static final EofBox EOF_MARKER = new EofBox("eof ", (byte)1);

    public BoxParser boxParser;
    public BufferSource buffer;
    public Box nextBox = null;
    public long position = 0L;
    public long limit = 0L;
    public final ArrayList parents = new ArrayList();

    static {
        LogUtils.register(BoxIterator.class);
    }

    @Override
    public final Box next() {
        Box cached = this.nextBox;
        // A box that hasNext already parsed is returned once, and the slot is cleared so the next
        // call parses again.
        if (cached != null && cached != (Box)EOF_MARKER) {
            this.nextBox = null;
            return cached;
        } else {
            // Parsing happens only with a buffer present and bytes left before limit.
            if (buffer != null && this.position < this.limit) {
                try {
                    // Seeking and parsing run under the buffer's lock so that no other user of the
                    // same buffer moves its position in between.
                    synchronized (buffer) {
                        ((Buffer) ((ByteBuffer)buffer.buffer)).position((int)this.position);
                        Box box = boxParser.parseBox(buffer, this);
                        // Records where the parser stopped, so the next parse starts after this
                        // box.
                        this.position = this.buffer.getPosition();
                        return box;
                    }
                } catch (EOFException ignored) {
                    // hasNext relies on next ending with NoSuchElementException to mark the end.
                    IterationErrors.endOfIteration();
                    return null;
                } catch (IOException ignored) {
                    IterationErrors.endOfIteration();
                    return null;
                }
            }

            // The marker is set before signalling the end, so later calls to hasNext answer false
            // without parsing.
            nextBox = EOF_MARKER;
            IterationErrors.endOfIteration();
            return null;
        }
    }

    @Override
    public void close() {
    }

    @Override
    public final boolean hasNext() {
        Box box = nextBox;
        EofBox eofBox = EOF_MARKER;

        if (box == eofBox) {
            return false;
        } else if (box != null) {
            return true;
        } else {
            try {
                // The look-ahead result is stored so that the following next returns it instead of
                // parsing again.
                nextBox =  next();
                return true;
            } catch (NoSuchElementException ignored) {
                nextBox = eofBox;
                return false;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
        builder.append("[");

        // Enclosing boxes are joined with semicolons; for example, two parents a and b give
        // "BoxIterator[a;b]" with the runtime class name.
        for (int i = 0; i < this.parents.size(); ++i) {
            if (i > 0) {
                builder.append(";");
            }

            builder.append(((Box)this.parents.get(i)).toString());
        }

        builder.append("]");
        return builder.toString();
    }
}
