/*
 * Shared Lazy whose get returns the holder's value cast to ProvidedValue; each instance's holder
 * starts with its own new ProvidedValue.
 */
package unnamed;

public final class SingletonProvider implements Lazy
{
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolder holder;

    public SingletonProvider()
    {
        ProvidedValue value = new ProvidedValue();
        holder = new ValueHolder(value);
    }

    @Override
    public Object get()
    {
        Object value = (ProvidedValue) holder.value;
        return value;
    }
}
