/*
 * Singleton that creates one DefaultExecutorHolder when constructed and wraps it in a yb5; get
 * returns that wrapper's A field cast back to DefaultExecutorHolder.
 */
package unnamed;

public final class ProviderHolder implements vb5 {

    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final yb5 provider;

    public ProviderHolder() {
        DefaultExecutorHolder executor = new DefaultExecutorHolder();
        yb5 configured = new yb5(executor);
        this.provider = configured;
    }

    @Override
    public final DefaultExecutorHolder get() {
        return (DefaultExecutorHolder) provider.A;
    }
}
