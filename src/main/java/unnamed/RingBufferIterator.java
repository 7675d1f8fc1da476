/*
 * Walks a RingBuffer's elements in order from its start index, wrapping past the end of the
 * backing array. Size and start are copied once at construction.
 */
package unnamed;

public final class RingBufferIterator extends BaseIterator {
    public final RingBuffer list;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer list) {
        this.list = list;
        this.remaining = list.size;
        this.index = list.startIndex;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;
        if (remaining == 0) {
            state = 2;
            return;
        }
        RingBuffer list = this.list;
        Object[] buffer = list.buffer;
        int index = this.index;
        nextValue = buffer[index];
        state = 1;
        this.index = (index + 1) % list.capacity;
        remaining--;
        this.remaining = remaining;
    }
}
