/*
 * Collects non-null elements into the inherited array and turns them into an immutable result.
 * Zero elements give the shared empty list, one element gives a singleton, and more give a list
 * over the builder's own array.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends ArrayBuilder {
    public ImmutableListBuilder(int n) {
        super(n);
    }

    @Override
    public ArrayBuilder add(Object object) {
        return add2(object);
    }

    public ImmutableListBuilder add2(Object object) {
        // getClass on null throws NullPointerException, so null elements are rejected before
        // appending.
        object.getClass();
        append(object);
        return this;
    }

    public ImmutableListBuilder addAll2(Iterable iterable) {
        iterable.getClass();
        this.addAll(iterable);
        return this;
    }

    public ImmutableList build() {
        Object[] objectArray;
        int n = this.size;
        if (n != 0) {
            objectArray = this.elements;
            if (n != 1) {
                ImmutableList immutableList = ImmutableList.create(objectArray, n);
                this.size = immutableList.size();
                // The array now backs the returned list, so the builder marks it as shared.
                this.shared = true;
                return immutableList;
            }
            Object object = objectArray[0];
            Objects.requireNonNull(object);
            int n2 = ImmutableList.MAX_SIZE;
            return new SingletonImmutableSet(object);
        }
        int n2 = ImmutableList.MAX_SIZE;
        return EmptyImmutableList.EMPTY;
    }
}
