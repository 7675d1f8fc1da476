/*
 * Process-wide provider holding one LazyProduct inside a LazyValue; get returns that LazyValue's
 * value field cast to LazyProduct.
 */
package unnamed;

public final class LazyFactoryHolder implements ValueProvider {
    public static final LazyFactoryHolder INSTANCE = new LazyFactoryHolder();

    public final LazyValue lazyValue;

    public LazyFactoryHolder() {
        LazyProduct product = new LazyProduct();
        this.lazyValue = new LazyValue(product);
    }

    @Override
    public final Object get() {
        return (LazyProduct) this.lazyValue.value;
    }
}
