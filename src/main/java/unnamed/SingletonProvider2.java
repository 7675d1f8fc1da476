/*
 * Builds objects from an application holder and two lazy sources, with tag choosing the product:
 * tag 0 yields a ComponentBundle and tag 1 a StatusClient. Only the constructor's argument order
 * sets tag. Each get call constructs a new object and nothing is cached here, so any
 * single-instance rule must come from the caller.
 */
package unnamed;

import android.app.Application;

public final class SingletonProvider2 implements AdStatusProvider {
    public final byte tag;
    public final ApplicationHolder applicationHolder;
    public final LazySource settingsProvider;
    public final LazySource dispatcherProvider;

    public SingletonProvider2(
            ApplicationHolder applicationHolder, LazySource settingsProvider, LazySource dispatcherProvider
    ) {
        this.tag = 0;
        this.applicationHolder = applicationHolder;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Resolves both lazy sources on every call. It takes the shared background executor from
     * ExecutorHolder, which Checks.notNull checks before use.
     */
    public final ComponentBundle create() {
        Application application = (Application) this.applicationHolder.instance;
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        DispatchQueue dispatcher = (DispatchQueue) this.dispatcherProvider.get();
        BackgroundExecutor executor = ExecutorHolder.background;
        Checks.notNull(executor);
        return new ComponentBundle(
                application,
                settings,
                dispatcher,
                executor,
                (byte) 17
        );
    }

    @Override
    public final Object get() {
        switch (this.tag) {
            case 0:
                return this.create();
            default:
                // For tag 1 the fields play other roles: settingsProvider is read as a
                // ConfigSource and dispatcherProvider yields the StatusRepository.
                ConfigSource config = (ConfigSource) this.settingsProvider.get();
                Application application = (Application) this.applicationHolder.instance;
                BackgroundExecutor executor = ExecutorHolder.background;
                Checks.notNull(executor);
                StatusRepository repository = (StatusRepository) this.dispatcherProvider.get();
                return new StatusClient(
                        application,
                        executor,
                        repository,
                        false
                );
        }
    }

    /**
     * Passing a LazySource first selects this constructor and therefore tag 1; the tag 0
     * constructor takes the ApplicationHolder first.
     */
    public SingletonProvider2(
                LazySource settingsProvider, ApplicationHolder applicationHolder, LazySource dispatcherProvider
        ) {
        this.tag = 1;
        this.settingsProvider = settingsProvider;
        this.applicationHolder = applicationHolder;
        this.dispatcherProvider = dispatcherProvider;
    }
}
