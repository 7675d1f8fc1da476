/*
 * Set with exactly one element, answering every query from that element. size is 1, contains uses
 * equals, hashCode is the element's hash and toString wraps it in brackets. Iteration and asList
 * also wrap that one element.
 */
package unnamed;

import java.util.Iterator;

/**
 * An {@link ImmutableSet} with exactly one element.
 */
public final class SingletonImmutableSet extends ImmutableSet
{
    public final transient Object element;

    public SingletonImmutableSet(Object element)
    {
        // getClass() throws NullPointerException for null, so element is never null and the other
        // methods call it without checks.
        element.getClass();
        this.element = element;
    }

    @Override
    public final ImmutableListBuilder asList()
    {
        return ImmutableListBuilder.of(element);
    }

    @Override
    public final boolean contains(Object object)
    {
        return element.equals(object);
    }

    @Override
    public final boolean isPartialView()
    {
        return false;
    }

    @Override
    public final int writeTo(Object[] dest, int offset)
    {
        // Fills one slot and returns the next free offset; dest must have room at offset.
        dest[offset] = element;
        return offset + 1;
    }

    @Override
    public final int hashCode()
    {
        // This matches the Set rule that a set's hash is the sum of its elements' hashes: one
        // element gives its own hash.
        return element.hashCode();
    }

    @Override
    public final Iterator iterator()
    {
        return singletonIterator();
    }

    @Override
    public final String toString()
    {
        return "[" + element.toString() + "]";
    }

    @Override
    public final ObjectIterator singletonIterator()
    {
        return new ElementIterator(element);
    }

    @Override
    public final int size()
    {
        return 1;
    }
}
