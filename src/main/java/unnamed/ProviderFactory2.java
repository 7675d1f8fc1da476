/*
 * Provider whose get builds a fresh result from a module and an inner provider, chosen by kind: 0
 * asks the module for a set keyed by the provider's ModuleKey and checks it is not null, and any
 * other kind wraps module.webView and pairs it with the provider's Executor in a new ProviderImpl.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory2 implements ComponentProvider {
    public final byte kind;
    public final CacheEntry module;
    public final Provider2 provider;

    public ProviderFactory2(CacheEntry module, Provider2 provider, byte b) {
        this.kind = b;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        CacheEntry module = this.module;
        Provider2 provider = this.provider;
        switch (b) {
            case 0:
                Set provideSet = module.provideSet((ModuleKey) provider.get());
                Checks.checkNotNull(provideSet);
                return provideSet;
            default:
                Executor executor = (Executor) provider.get();
                return new ProviderImpl(new Wrapper((WebView2) module.webView, (byte) 1), executor);
        }
    }
}
