/*
 * Returns a view model picked by kind alone: kind 0 gives an lg2 built with true, and any other
 * kind gives a new oj3. The requested Class does not affect which one is returned.
 */
package unnamed;

public final class ViewModelFactoryProvider implements k17 {
    public final byte kind;

    public ViewModelFactoryProvider(byte b) {
        this.kind = b;
    }

    @Override // unnamed.k17
    public final BaseViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new lg2(true);
            default:
                return new oj3();
        }
    }
}
