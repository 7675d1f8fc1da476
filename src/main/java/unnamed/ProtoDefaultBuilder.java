/*
 * Builder wrapper that passes its ContextSource instance up to BaseWrapper.
 */
package unnamed;

public final class ProtoDefaultBuilder extends BaseWrapper {

    public ProtoDefaultBuilder(ContextSource instance) {
        super(instance);
    }
}
