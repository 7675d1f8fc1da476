/*
 * Builds a new service on every get call, choosing the class by the kind byte. Kind 0, set by the
 * two-argument constructor, pairs a clock with a repository. Kind 1 gives a context service with a
 * fresh empty HashSet, and any other kind gives a data service from a config value.
 * module.create() and provider.get() run once per get, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ServiceFactory4 implements ComponentProvider {
    public final byte kind;
    public final Provider2 provider;
    public final ModuleFactory module;

    public ServiceFactory4(ModuleFactory moduleFactory, Provider2 provider2) {
        this.kind = (byte) 0;
        this.module = moduleFactory;
        this.provider = provider2;
    }

    public ServiceFactory4(Provider2 provider2, ModuleFactory moduleFactory, byte b) {
        this.kind = b;
        this.provider = provider2;
        this.module = moduleFactory;
    }

    @Override
    public final Object get() {
        ModuleFactory obj = this.module;
        Provider2 obj2 = this.provider;
        switch (this.kind) {
            case 0:
                return new CombinedService((Clock) obj.create(), (Repository) obj2.get());
            case 1:
                return new ContextService((Context) obj2.get(), new HashSet(), (Clock) obj.create());
            default:
                return new DataService((ConfigValue) obj2.get(), (Clock) obj.create());
        }
    }
}
