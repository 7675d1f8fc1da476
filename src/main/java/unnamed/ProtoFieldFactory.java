/*
 * Provides one dependency per kind value: it pulls an object from the wrapped Provider2, casts it
 * to the type that kind expects and, for most kinds, pairs it with one of three shared AdExecutors
 * executors in a ListenerExecutorPair. A few kinds wrap that pair in a set, build an adapter,
 * reporter or listener from the supplied object, or hand the supplied object back after a null
 * check. Each get call asks the supplier again, so whether instances are shared depends on the
 * supplier.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProtoFieldFactory implements ComponentProvider {
    /**
     * Chosen at construction and never changed; being a byte, negative values are possible and
     * reach the default branch.
     */
    public final byte kind;
    /**
     * Queried once per get call; its result must be of the type the chosen kind casts to, or the
     * cast throws ClassCastException.
     */
    public final Provider2 supplier;


    public ProtoFieldFactory(Provider2 supplier, byte kind) {
        this.kind = kind;
        this.supplier = supplier;
    }


    @Override
    public final Object get() {
        // Executors by kind: backgroundExecutor for 0 to 3 and 6; callbackExecutor for 4, 5, 8, 9,
        // 17 and 18; directExecutor for 7, 13, 14, 20 to 28 and every other value.
        switch (this.kind) {
            case 0: {
                OverlayAdListener listener = (OverlayAdListener) this.supplier.get();
                AdExecutor executor = AdExecutors.backgroundExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 1: {
                // Kinds 1, 2 and 3 run identical code, each producing a fresh pair for an
                // AdLoadListener on the background executor.
                AdLoadListener listener = (AdLoadListener) this.supplier.get();
                AdExecutor executor = AdExecutors.backgroundExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 2: {
                AdLoadListener listener = (AdLoadListener) this.supplier.get();
                AdExecutor executor = AdExecutors.backgroundExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 3: {
                AdLoadListener listener = (AdLoadListener) this.supplier.get();
                AdExecutor executor = AdExecutors.backgroundExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 4: {
                AdClickListener listener = (AdClickListener) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 5: {
                AdMetadataListener listener = (AdMetadataListener) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                // Kind 5 returns an immutable one-element Set holding the pair instead of the pair
                // itself; adding to it throws UnsupportedOperationException.
                Set set = Collections.singleton(new ListenerExecutorPair(listener, executor));
                ProvisionChecks.checkNotNull(set);
                return (Set) set;
            }
            case 6: {
                AdVisibilityListener listener = (AdVisibilityListener) this.supplier.get();
                AdExecutor executor = AdExecutors.backgroundExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 7: {
                AppEventListener listener = (AppEventListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                // Kinds 7, 14 and 20 to 28 run checkNotNull on the direct executor before pairing;
                // kind 13 pairs it without that call.
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 8: {
                AdListenerAdapter listener = (AdListenerAdapter) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                // Kind 8 mirrors kind 5: a single pair on the callback executor, returned inside a
                // singleton Set.
                Set set = Collections.singleton(new ListenerExecutorPair(listener, executor));
                ProvisionChecks.checkNotNull(set);
                return (Set) set;
            }
            case 9: {
                AdVideoListener listener = (AdVideoListener) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 10: {
                AdListenerSource listenerSource = (AdListenerSource) this.supplier.get();
                // Kind 10 creates a new AdListenerAdapter around the supplied source; no executor
                // is involved.
                return new AdListenerAdapter(listenerSource);
            }
            case 11: {
                AdStateTracker stateTracker = (AdStateTracker) this.supplier.get();
                // Kinds 11 and 12 return the supplied tracker itself after checkNotNull, so the
                // result is the supplier's own instance.
                ProvisionChecks.checkNotNull(stateTracker);
                return stateTracker;
            }
            case 12: {
                AdRequestTracker requestTracker = (AdRequestTracker) this.supplier.get();
                ProvisionChecks.checkNotNull(requestTracker);
                return requestTracker;
            }
            case 13: {
                AdSessionListener listener = (AdSessionListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 14: {
                AdPolicyListener listener = (AdPolicyListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 15: {
                AdConfiguration configuration = (AdConfiguration) this.supplier.get();
                // Kinds 15 and 19 wrap the supplied AdConfiguration in a new ConfigListener or
                // ConfigReporter respectively.
                return new ConfigListener(configuration);
            }
            case 16: {
                AdLifecycleListener listener = (AdLifecycleListener) this.supplier.get();
                // Kind 16 hands back the supplied lifecycle listener after checkNotNull, while
                // kind 17 pairs that same type with the callback executor.
                ProvisionChecks.checkNotNull(listener);
                return listener;
            }
            case 17: {
                AdLifecycleListener listener = (AdLifecycleListener) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                ListenerExecutorPair pair = new ListenerExecutorPair(listener, executor);
                int i = ListenerSet.sizeHint;
                // Kind 17 returns the pair inside a SingletonListenerSet instead of a java.util
                // singleton.
                return new SingletonListenerSet(pair);
            }
            case 18: {
                // Kind 18 runs the same code as kind 9.
                AdVideoListener listener = (AdVideoListener) this.supplier.get();
                AdExecutor executor = AdExecutors.callbackExecutor;
                return new ListenerExecutorPair(listener, executor);
            }
            case 19: {
                AdConfiguration configuration = (AdConfiguration) this.supplier.get();
                return new ConfigReporter(configuration);
            }
            case 20: {
                // Kinds 20 through 25 are identical, pairing an AdWebViewListener with the direct
                // executor.
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 21: {
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 22: {
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 23: {
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 24: {
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 25: {
                AdWebViewListener listener = (AdWebViewListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 26: {
                // Kinds 26, 27, 28 and the default all pair an AdRenderListener with the direct
                // executor, so any kind of 29 or more, or below 0, behaves like 26.
                AdRenderListener listener = (AdRenderListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 27: {
                AdRenderListener listener = (AdRenderListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            case 28: {
                AdRenderListener listener = (AdRenderListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
            default: {
                AdRenderListener listener = (AdRenderListener) this.supplier.get();
                AdExecutor executor = AdExecutors.directExecutor;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerExecutorPair(listener, executor);
            }
        }
    }
}
