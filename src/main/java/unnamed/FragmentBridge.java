/*
 * FragmentBridgeBase subclass that passes its fragment and message straight through.
 */
package unnamed;

public final class FragmentBridge extends FragmentBridgeBase {
    public FragmentBridge(androidx.fragment.app.b fragment, String message) {
        super(fragment, message);
    }
}
