/*
 * Abstract base that always passes 0 to its ArgWrapper superclass constructor.
 */
package unnamed;

public abstract class BaseZeroArgWrapper extends ArgWrapper implements Wrapper
{
    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
    }

    protected BaseZeroArgWrapper() {
        super(0);
    }
    
}
