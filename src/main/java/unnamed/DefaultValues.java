/*
 * Creates three shared default instances once, when the class is initialized, and exposes them as
 * static finals so callers reuse them.
 */
package unnamed;

public final class DefaultValues
{
    public static final DefaultStyle defaultStyle;
    public static final DefaultPool defaultPool;
    public static final DefaultAlignment defaultAlignment;

    static
    {
        defaultStyle = new DefaultStyle((byte) 4);
        defaultPool = new DefaultPool();
        defaultAlignment = new DefaultAlignment((byte) 4);
    }
}
