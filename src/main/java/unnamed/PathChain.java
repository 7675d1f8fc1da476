/*
 * Stores a set of keyed entries as a right-nested chain in which each node holds one head entry
 * and a tail that is either another chain or the final entry. Lookups walk from the outer head
 * inward, and removal and union rebuild only the nodes they must. Equality ignores order: it
 * compares sizes first, then checks that each entry here is found with the same value in the other
 * chain.
 */
package unnamed;

import java.io.Serializable;

public final class PathChain implements Dispatcher, Serializable {
    public final Dispatcher tail;
    public final Entry head;

    public PathChain(Entry head, Dispatcher tail) {
        this.head = head;
        this.tail = tail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof PathChain) {
            PathChain otherChain = (PathChain) other;
            // Counts start at 2 because the innermost node holds two entries, its head and its
            // terminal tail. For example, head A over PathChain(B, C) gives 2 + 1 = 3.
            int count1 = 2, count2 = 2;
            PathChain probe2 = otherChain;
            while ((probe2 = probe2.tail instanceof PathChain ? (PathChain) probe2.tail : null) != null) {
                count2++;
            }
            PathChain probe1 = this;
            while ((probe1 = probe1.tail instanceof PathChain ? (PathChain) probe1.tail : null) != null) {
                count1++;
            }
            if (count2 == count1) {
                PathChain current = this;
                boolean matched = true;
                while (true) {
                    Entry entry = current.head;
                    // Each entry must be found in the other chain under its own key, so chains
                    // holding the same entries in a different order still compare equal.
                    if (!Objects2.sameValue(otherChain.find(entry.getKey()), entry)) {
                        matched = false;
                        break;
                    }
                    Dispatcher next = current.tail;
                    if (next instanceof PathChain) {
                        current = (PathChain) next;
                    } else {
                        // The loop relies on the last tail always being an Entry rather than
                        // another kind of Dispatcher.
                        Entry last = (Entry) next;
                        matched = Objects2.sameValue(otherChain.find(last.getKey()), last);
                        break;
                    }
                }
                if (!matched) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Summing the hashes makes the result independent of order, which matches the order-free
        // equals.
        int result = tail.hashCode();
        return result + head.hashCode();
    }

    @Override
    public final Object fold(BinaryFunction combiner, Object acc) {
        // The tail is folded first and the outer head is combined last, so elements reach the
        // combiner from innermost to outermost.
        return combiner.combine(tail.fold(combiner, acc), head);
    }

    @Override
    public final Dispatcher without(Key key) {
        key.getClass();
        Entry currentHead = head;
        // When the head matches the key, the whole remaining tail is the result.
        if (currentHead.find(key) != null) {
            return tail;
        }
        Dispatcher newTail = tail.without(key);
        // Keeping the same instance when the key was absent lets callers detect "no change" by
        // identity.
        if (newTail == tail) {
            return this;
        }
        // An emptied tail collapses the node to its bare head entry.
        if (newTail == EmptyDispatcher.INSTANCE) {
            return currentHead;
        }
        return new PathChain(currentHead, newTail);
    }

    @Override
    public final Dispatcher plus(Dispatcher other) {
        other.getClass();
        // Each element of the other dispatcher is folded onto this chain; adding the empty
        // dispatcher returns this unchanged.
        return other == EmptyDispatcher.INSTANCE ? this : (Dispatcher) other.fold(new ComposableSetter((byte) 15), this);
    }

    @Override
    public final String toString() {
        return "[" + ((String) fold(new Stringifier((byte) 17), "")) + "]";
    }

    @Override
    public final Entry find(Key key) {
        key.getClass();
        PathChain current = this;
        while (true) {
            Entry found = current.head.find(key);
            if (found != null) {
                return found;
            }
            Dispatcher next = current.tail;
            if (next instanceof PathChain) {
                current = (PathChain) next;
            } else {
                // The terminal tail is an entry, which answers the lookup itself.
                return next.find(key);
            }
        }
    }
}
