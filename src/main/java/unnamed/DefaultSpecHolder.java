/*
 * Holds one shared LocalKey constant, built once when the class loads.
 */
package unnamed;

public abstract class DefaultSpecHolder
{
    public static final LocalKey DEFAULT_SPEC;
    
    static {
        DEFAULT_SPEC = new LocalKey(new DefaultFactory((byte) 18), (byte) 1);
    }
}
