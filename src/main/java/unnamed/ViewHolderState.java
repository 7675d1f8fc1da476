/*
 * A mutable holder with no behavior of its own, keeping a view's size, gravity, flags, policy,
 * anchor and content views, callbacks, boolean state flags and a saved Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {
    public int width;
    public int height;
    public byte gravity;
    public int flags;
    public ViewPolicy policy;
    public View anchorView;
    public View contentView;
    public ViewAnchor anchor;
    public ViewOwnerRef ownerRef;
    public ViewCallbacks callbacks;
    public boolean isVisible;
    public boolean isFocused;
    public boolean isSelected;
    public boolean isEnabled;
    public boolean isPressed;
    public Bundle savedState;
}
