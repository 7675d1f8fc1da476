package unnamed;

/**
 * The constructor gives its Holder a new ProvidedInstance. get reads it back from holder.value.
 */
public final class InstanceProvider implements ValueProvider {

    public static final InstanceProvider INSTANCE = new InstanceProvider();
    public final Holder holder;

    public InstanceProvider() {
        ProvidedInstance instance = new ProvidedInstance();
        this.holder = new Holder(instance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.holder.value;
    }
}
