/*
 * Present-value case of Optional2: get and getOrNull both return the wrapped value, and equality
 * and hashing follow that value.
 */
package unnamed;

public final class Some extends Optional2
{
    public final Object value;

    public Some(Object value)
    {
        this.value = value;
    }

    @Override
    public Object get()
    {
        return value;
    }

    @Override
    public boolean isPresent()
    {
        return true;
    }

    @Override
    public Object getOrNull()
    {
        return value;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof Some)
        {
            Some some = (Some) other;
            // Only another Some can be equal, and the comparison goes to the wrapped value's
            // equals.
            return value.equals(some.value);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return value.hashCode() + 1502476572;
    }

    @Override
    public String toString()
    {
        String s = "Optional.of(" + value + ")";
        return s;
    }
}
