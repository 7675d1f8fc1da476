/*
 * Returns one value from a shared ComponentModule on each get call, picked by a kind code fixed at
 * construction: kinds 0 to 2 read stored module fields, kind 3 returns the module's binding, and
 * any other kind asks the module to create an object.
 */
package unnamed;

public final class BindingHolder implements ComponentProvider {
    public final byte kind;
    public final ComponentModule owner;

    public BindingHolder(ComponentModule owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Binding requireBinding() {
        Binding binding = this.owner.binding;
        // The owner's field is read on every call, so a binding set on the module after this
        // holder was built is still seen; a null one goes to checkNotNull instead of being
        // returned.
        Checks.checkNotNull(binding);
        return binding;
    }

    @Override
    public final Object get() {
        ComponentModule module = this.owner;
        switch (this.kind) {
            case 0:
                return module.first;
            case 1:
                return module.third;
            case 2:
                return module.second;
            case 3:
                Binding binding = this.requireBinding();
                return binding;
            default:
                return module.create();
        }
    }
}
