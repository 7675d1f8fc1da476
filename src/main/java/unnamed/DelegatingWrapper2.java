/*
 * Adds nothing to BaseWrapper beyond a constructor that passes the context source up.
 */
package unnamed;

public final class DelegatingWrapper2 extends BaseWrapper{
    public DelegatingWrapper2(final ContextSource contextsource){
        super(contextsource);
    }
}
