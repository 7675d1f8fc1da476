/*
 * Builder wrapper that hands a ContextSource instance to BaseWrapper.
 */
package unnamed;

public final class ProtoBuilder extends BaseWrapper {

    public ProtoBuilder(ContextSource instance) {
        super(instance);
    }
}
