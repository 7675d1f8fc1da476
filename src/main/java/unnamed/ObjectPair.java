/*
 * Immutable pair of two objects exposed through TransitionSegment, with value equality over both
 * elements.
 */
package unnamed;

public final class ObjectPair implements TransitionSegment {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.TransitionSegment
    public final Object getFirst() {
        return this.first;
    }

    @Override // unnamed.TransitionSegment
    public final Object getSecond() {
        return this.second;
    }

    public final boolean equals(Object other) {
        // Equal to any TransitionSegment, not only ObjectPair, whose first and second elements
        // match by ObjectEquality.areEqual.
        if (!(other instanceof TransitionSegment)) {
            return false;
        }
        TransitionSegment transitionSegment = (TransitionSegment) other;
        return ObjectEquality.areEqual(this.first, transitionSegment.getFirst()) && ObjectEquality.areEqual(this.second, transitionSegment.getSecond());
    }

    public final int hashCode() {
        Object first = this.first;
        int i = 0;
        // The hash is 31 times the first element's hash plus the second's, with null counting as
        // 0: hashes 1 and 2 give 33, and a null first with 2 gives 2.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode + i;
    }
}
