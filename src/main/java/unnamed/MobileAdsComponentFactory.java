/*
 * Builds a MobileAdsComponent from twenty-two providers. The constructor only stores them. Each
 * call to get asks every provider for a value, casts it to the matching parameter type and passes
 * them on in a fixed order. Nothing is cached here, so every get builds a new MobileAdsComponent
 * and calls all providers again. Whether those values are shared between calls depends on the
 * providers themselves.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzb;

import java.util.concurrent.Executor;

public final class MobileAdsComponentFactory implements ComponentProvider {
    public final Provider2 adsInfoProvider;
    public final Provider2 requestProvider;
    public final Provider2 sessionProvider;
    public final Provider2 clockProvider;
    public final Provider2 tokenProvider;
    /**
     * Its value is cast to Executor rather than to a component type, so a provider returning
     * anything else fails inside get with ClassCastException.
     */
    public final Provider2 executorProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;
    /**
     * Its value is cast to zzb from the ads library, unlike the component types around it.
     */
    public final Provider2 handlerProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 loaderProvider;
    public final Provider2 storeProvider;
    public final Provider2 mediatorProvider;
    public final Provider2 cacheProvider;
    public final Provider2 reporterProvider;
    public final Provider2 policyProvider;
    public final Provider2 registryProvider;
    public final Provider2 listenerProvider;
    public final Provider2 bridgeProvider;
    public final Provider2 validatorProvider;
    public final Provider2 trackerProvider;
    /**
     * The only field of type Provider3; get still calls its get() and casts the result to
     * OverrideComponent.
     */
    public final Provider3 overrideProvider;

    /**
     * Arguments are stored by position. Swapping two Provider2 arguments still compiles, but the
     * swapped values then meet the wrong casts in get and fail with ClassCastException there
     * rather than here.
     */
    public MobileAdsComponentFactory(
            Provider2 adsInfoProvider,
            Provider2 requestProvider,
            Provider2 sessionProvider,
            Provider2 clockProvider,
            Provider2 tokenProvider,
            Provider2 executorProvider,
            Provider2 configProvider,
            Provider2 settingsProvider,
            Provider2 handlerProvider,
            Provider2 schedulerProvider,
            Provider2 loaderProvider,
            Provider2 storeProvider,
            Provider2 mediatorProvider,
            Provider2 cacheProvider,
            Provider2 reporterProvider,
            Provider2 policyProvider,
            Provider2 registryProvider,
            Provider2 listenerProvider,
            Provider2 bridgeProvider,
            Provider2 validatorProvider,
            Provider2 trackerProvider,
            Provider3 overrideProvider) {
        this.adsInfoProvider = adsInfoProvider;
        this.requestProvider = requestProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.schedulerProvider = schedulerProvider;
        this.loaderProvider = loaderProvider;
        this.storeProvider = storeProvider;
        this.mediatorProvider = mediatorProvider;
        this.cacheProvider = cacheProvider;
        this.reporterProvider = reporterProvider;
        this.policyProvider = policyProvider;
        this.registryProvider = registryProvider;
        this.listenerProvider = listenerProvider;
        this.bridgeProvider = bridgeProvider;
        this.validatorProvider = validatorProvider;
        this.trackerProvider = trackerProvider;
        this.overrideProvider = overrideProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are called in field order.
        // A provider that throws, or a failed cast, stops construction before any later provider
        // is called.
        return new MobileAdsComponent((AdsInfoComponent) this.adsInfoProvider.get(),
                (RequestComponent) this.requestProvider.get(),
                (SessionComponent) this.sessionProvider.get(),
                (ClockComponent) this.clockProvider.get(),
                (TokenComponent) this.tokenProvider.get(),
                (Executor) this.executorProvider.get(),
                (ConfigComponent) this.configProvider.get(),
                (SettingsComponent) this.settingsProvider.get(),
                (zzb) this.handlerProvider.get(),
                (SchedulerComponent) this.schedulerProvider.get(),
                (LoaderComponent) this.loaderProvider.get(),
                (StoreComponent) this.storeProvider.get(),
                (MediatorComponent) this.mediatorProvider.get(),
                (CacheComponent) this.cacheProvider.get(),
                (ReporterComponent) this.reporterProvider.get(),
                (PolicyComponent) this.policyProvider.get(),
                (RegistryComponent) this.registryProvider.get(),
                (ListenerComponent) this.listenerProvider.get(),
                (BridgeComponent) this.bridgeProvider.get(),
                (ValidatorComponent) this.validatorProvider.get(),
                (TrackerComponent) this.trackerProvider.get(),
                (OverrideComponent) this.overrideProvider.get());
    }
}
