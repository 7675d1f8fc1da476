/*
 * Lookup contract keyed by ox4 qualifiers; the default methods turn a Class into a qualifier
 * through ox4.a and resolve it through getBinding or getSupplier.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    WeakBinding getSupplier(ox4 qualifier);

    ra4 getRegistration(ox4 qualifier);

    WeakBinding getBinding(ox4 qualifier);

    default Object getService(Class cls) {
        return getInstance(ox4.a(cls));
    }

    default Set getSet(ox4 qualifier) {
        // There is no null check, so getSupplier must return a binding for the qualifier and its
        // value must be a Set.
        return (Set) getSupplier(qualifier).get();
    }

    default WeakBinding getProvider(Class cls) {
        return getBinding(ox4.a(cls));
    }

    default Object getInstance(ox4 qualifier) {
        WeakBinding weakBinding = getBinding(qualifier);
        if (weakBinding == null) {
            return null;
        }
        return weakBinding.get();
    }
}
