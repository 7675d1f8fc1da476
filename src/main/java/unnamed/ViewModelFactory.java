/*
 * Provider that builds one of two objects depending on which constructor made it: id 0 yields a
 * paywall EvalContext and id 1 a SettingsViewModel. Both forms share the same three fields, so
 * what each field holds depends on id. Every get call pulls fresh values from the providers and
 * builds a new object.
 */
package unnamed;

import android.app.Application;

public final class ViewModelFactory implements DependencyFactory {
    public final byte id;
    public final ApplicationHolder appContext;
    public final DependencyProvider repository;
    public final DependencyProvider preferences;

    public ViewModelFactory(ApplicationHolder appContext, DependencyProvider repository, DependencyProvider preferences) {
        this.id = 0;
        this.appContext = appContext;
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * In this form the repository field holds the provider passed as imageLoader, and get later
     * casts its value to PreferencesStore.
     */
    public ViewModelFactory(DependencyProvider imageLoader, ApplicationHolder appContext, DependencyProvider preferences) {
        this.id = 1;
        this.repository = imageLoader;
        this.appContext = appContext;
        this.preferences = preferences;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
            	return createPaywallViewModel();
            default: {
                PreferencesStore preferencesStore = (PreferencesStore) this.repository.get();
                Application application = (Application) this.appContext.instance;
                // Both branches run on the shared DispatcherPool.background dispatcher, passed
                // through Checks.notNull before use.
                TaskDispatcher scope = DispatcherPool.background;
                Checks.notNull(scope);
                StateStore store = (StateStore) this.preferences.get();
                return new SettingsViewModel(application, scope, store, false);
            }
        }
    }

    public final EvalContext createPaywallViewModel() {
        Application application = (Application) this.appContext.instance;
        SubscriptionManager userSubscriptionManager = (SubscriptionManager) this.repository.get();
        BalancedSettings balancedSettings = (BalancedSettings) this.preferences.get();
        TaskDispatcher scope = DispatcherPool.background;
        Checks.notNull(scope);
        // The final byte 16 is handed unchanged to EvalContext.
        return new EvalContext(application, userSubscriptionManager, balancedSettings, scope, (byte) 16);
    }
}
