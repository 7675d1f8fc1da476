/*
 * Subclass of BaseWrapper that only passes its ContextSource to the parent constructor.
 */
package unnamed;

public final class BridgeWrapper extends BaseWrapper
{
    public BridgeWrapper(ContextSource ctx)
    {
        super(ctx);
    }
}
