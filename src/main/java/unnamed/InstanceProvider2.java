/*
 * The shared INSTANCE wraps one ProvidedInstance in a Holder at construction; get returns that
 * holder's value on each call.
 */
package unnamed;

public final class InstanceProvider2 implements ValueProvider {

    public static final InstanceProvider2 INSTANCE = new InstanceProvider2();
    public final Holder holder;

    public InstanceProvider2() {
        ProvidedInstance instance = new ProvidedInstance();
        this.holder = new Holder(instance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.holder.value;
    }
}
