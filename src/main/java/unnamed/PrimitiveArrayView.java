/*
 * Shows a long[] (kind 0) or a float[] (any other kind) as a List through TitleKindEnum. Each
 * method switches on kind and casts array to match, so an array of the wrong type for its kind
 * throws ClassCastException. Floats are compared through Float.floatToIntBits. A search value of
 * the wrong boxed type is never found.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * A {@link java.util.List} view of the contents of an array of primitive values.
 */
public final class PrimitiveArrayView extends TitleKindEnum implements RandomAccess
{

    /**
     * Typed as Object; kind decides which array type it is cast to.
     */
    public final Object array;
    public final byte kind;

    @Override
    public final int getSize()
    {
        switch (kind)
        {
            case 0:
                return ((long[]) array).length;
            default:
                return ((float[]) array).length;
        }
    }

    @Override
    public final boolean contains(Object value)
    {
        switch (kind)
        {
            case 0:
                // Only a Long can match: Integer 5 returns false even when the array holds 5L.
                if (value instanceof Long)
                {
                    long target = ((Long) value).longValue();
                    long[] arr = (long[]) array;
                    for (long element : arr)
                    {
                        if (target == element)
                            return true;
                    }
                }
                return false;
            default:
                if (value instanceof Float)
                {
                    float target = ((Float) value).floatValue();
                    float[] arr = (float[]) array;
                    return containsFloat(arr, target);
                }
                return false;
        }
    }

    private static boolean containsFloat(float[] array, float target)
    {
        for (float f : array)
        {
            // floatToIntBits maps every NaN to one pattern, so NaN finds a stored NaN. Unlike ==,
            // it also keeps 0.0f and -0.0f apart.
            if (Float.floatToIntBits(f) == Float.floatToIntBits(target))
                return true;
        }
        return false;
    }

    @Override
    public final Object get(int index)
    {
        switch (kind)
        {
            case 0:
                // Boxes the element into a Long or Float; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return ((long[]) array)[index];
            default:
                return ((float[]) array)[index];
        }
    }

    @Override
    public final int indexOf(Object value)
    {
        switch (kind)
        {
            case 0:
                if (value instanceof Long)
                {
                    long target = ((Long) value).longValue();
                    long[] arr = (long[]) array;
                    int len = arr.length;
                    // Scans from the front and returns the first match, so for {3, 7, 3} and 3L it
                    // returns 0.
                    for (int i = 0; i < len; i++)
                    {
                        if (target == arr[i])
                            return i;
                    }
                    return -1;
                }
                return -1;
            default:
                if (value instanceof Float)
                {
                    float target = ((Float) value).floatValue();
                    float[] arr = (float[]) array;
                    return indexOfFloat(arr, target);
                }
                return -1;
        }
    }

    private static int indexOfFloat(float[] array, float target)
    {
        int len = array.length;
        for (int i = 0; i < len; i++)
        {
            if (Float.floatToIntBits(array[i]) == Float.floatToIntBits(target))
                return i;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty()
    {
        switch (kind)
        {
            case 0:
                return ((long[]) array).length == 0;
            default:
                return ((float[]) array).length == 0;
        }
    }

    @Override
    public final int lastIndexOf(Object value)
    {
        switch (kind)
        {
            case 0:
                if (value instanceof Long)
                {
                    long target = ((Long) value).longValue();
                    long[] arr = (long[]) array;
                    // Scans from the end, so for {3, 7, 3} and 3L it returns 2. An empty array
                    // starts at -1 and returns -1 at once.
                    int idx = arr.length - 1;
                    while (idx >= 0)
                    {
                        if (target == arr[idx])
                            return idx;
                        idx--;
                    }
                    return -1;
                }
                return -1;
            default:
                if (value instanceof Float)
                {
                    float target = ((Float) value).floatValue();
                    float[] arr = (float[]) array;
                    int idx = arr.length - 1;
                    while (idx >= 0)
                    {
                        if (Float.floatToIntBits(arr[idx]) == Float.floatToIntBits(target))
                            return idx;
                        idx--;
                    }
                    return -1;
                }
                return -1;
        }
    }

    /**
     * The array is stored as given, so later writes to it show through the view.
     */
    public PrimitiveArrayView(Object array, byte kind)
    {
        super(0);
        this.array = array;
        this.kind = kind;
    }
}
