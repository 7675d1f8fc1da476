/*
 * Process-wide singleton, built once at class load from a builder. Stores and settings are taken
 * from the builder as they are. The two dispatchers are wrapped in new Dispatcher objects.
 */
package unnamed;

public final class ServiceContainer {

    public static final ServiceContainer INSTANCE;

    static {
        // Any failure here, such as a builder field of the wrong type failing its cast, surfaces
        // as an ExceptionInInitializerError and leaves the class unusable.
        ServiceContainerBuilder serviceContainerBuilder = new ServiceContainerBuilder((byte) 3);
        INSTANCE = new ServiceContainer(serviceContainerBuilder);
    }

    public final PrimaryStore primaryStore;
    public final SecondaryStore secondaryStore;
    public final CacheStore cache;
    public final Dispatcher ioDispatcher;
    public final Dispatcher defaultDispatcher;
    public final SettingsStore settings;
    public final ConfigStore config;

    public ServiceContainer(ServiceContainerBuilder serviceContainerBuilder) {
        this.primaryStore = (PrimaryStore) serviceContainerBuilder.primaryStore;
        this.secondaryStore = (SecondaryStore) serviceContainerBuilder.secondaryStore;
        this.cache = (CacheStore) serviceContainerBuilder.cache;
        // Each dispatcher is a fresh wrapper around the builder's dispatcher, not the builder's
        // object itself.
        this.ioDispatcher = new Dispatcher((Dispatcher) serviceContainerBuilder.ioDispatcher);
        this.defaultDispatcher = new Dispatcher((Dispatcher) serviceContainerBuilder.defaultDispatcher);
        this.settings = (SettingsStore) serviceContainerBuilder.settings;
        this.config = (ConfigStore) serviceContainerBuilder.config;
    }
}
