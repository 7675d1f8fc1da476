/*
 * Passes its of4 and int straight to v62 and adds only the pf4 type.
 */
package unnamed;

public final class ScrollableLayer extends v62 implements pf4 {
    public ScrollableLayer(of4 keyInfo, int i) {
        super(keyInfo, i);
    }
}
