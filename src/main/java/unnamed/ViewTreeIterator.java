/*
 * Iterator with two modes. Kind 0 yields each element of a TransformSource's sequence passed
 * through its transformer. Kind 1 walks View trees depth-first, parents before children, starting
 * from the roots of the given iterator. In kind 1, holder is a stack of suspended parent iterators
 * and current is the iterator being drained. hasNext only asks current, so the stack must be
 * unwound before next returns.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeIterator implements Iterator, PeekingIterable {

    public final byte kind;
    public final Object holder;
    public Iterator current;

    public ViewTreeIterator(TransformSource transform) {
        this.kind = 0;
        this.holder = transform;
        this.current = transform.sequence.iterator();
    }

    public ViewTreeIterator(Iterator iterator) {
        this.kind = 1;
        iterator.getClass();
        this.holder = new ArrayList<Iterator>();
        this.current = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return current.hasNext();
            default: return current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return ((TransformSource) holder).transformer.invoke(current.next());

            default:
                Object next = current.next();
                ArrayList items = (ArrayList) holder;
                View root = (View) next;
                root.getClass();

                Iterator sub = null;

                if (root instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) root;
                    sub = new ChildIterator(vg, (byte) 3);
                }

                // Only a ViewGroup with at least one child is descended into; a childless group is
                // returned like a leaf.
                boolean hasMore = sub != null && sub.hasNext();

                // Depth-first: descend into children, then resume the parents' iterators.
                if (hasMore) {
                    items.add(current);
                    current = sub;
                } else {
                    // Pops finished parent iterators until one has more. After the last child of
                    // the last child, this can climb several levels, and it ends with current
                    // empty only when the whole tree is done.
                    while (!current.hasNext() && !items.isEmpty()) {
                        Object last = CollectionUtils.last(items);
                        current = (Iterator) last;
                        Collections2.removeLast(items);
                    }
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
