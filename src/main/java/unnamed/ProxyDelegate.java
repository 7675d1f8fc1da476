/*
 * Wraps a NativeAdDelegate so it can be passed as a DelegateWrapper.
 */
package unnamed;

public final class ProxyDelegate implements DelegateWrapper {
    public final NativeAdDelegate delegate;

    public ProxyDelegate(NativeAdDelegate delegate) {
        this.delegate = delegate;
    }
}
