/*
 * Callback whose transform runs one of three steps chosen by kind and always returns jy5.a. Kind 0
 * attaches the node, recomputes the view's screen position and size, and reapplies window insets
 * when either changed. Kind 1, when the argument is a ua, registers the holder and node in both
 * maps of its views handler, then makes sure the holder's view is its child. Any other kind only
 * attaches the node.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewHolderCallback implements ValueMapper {
    public final byte kind;
    public final g86 holder;
    public final xr2 node;
    
    public ViewHolderCallback(g86 holder, xr2 node, byte b) {
        this.kind = b;
        this.holder = holder;
        this.node = node;
    }
    
    @Override
    public final Object transform(Object obj) {
        byte kind = this.kind;
        jy5 unit = jy5.a;
        xr2 layoutNode = this.node;
        g86 androidViewHolder = this.holder;
        switch (kind) {
            case 0:
                er2 coordinates = (er2) obj;
                ModifierKt.attachNode(androidViewHolder, layoutNode);
                ((ua) androidViewHolder.C).i0 = true;
                int[] location = androidViewHolder.N;
                // The old screen position is copied out before getLocationOnScreen overwrites the
                // same array, so old and new can be compared.
                int i = location[0];
                int i2 = location[1];
                View view = androidViewHolder.B;
                view.getLocationOnScreen(location);
                long oldSize = androidViewHolder.O;
                long newSize = coordinates.q();
                androidViewHolder.O = newSize;
                LayoutInfo3 layoutInfo3 = androidViewHolder.P;
                if (layoutInfo3 != null) {
                    // Insets are dispatched only when P is set and the position or the size
                    // differs from before; an unchanged layout skips them.
                    if (!(i == location[0] && i2 == location[1] && RenderRequest.sameSize(oldSize, newSize))) {
                        WindowInsets windowInsets = androidViewHolder.j(layoutInfo3).c();
                        if (windowInsets != null) {
                            view.dispatchApplyWindowInsets(windowInsets);
                        }
                    }
                }
                return unit;
            case 1:
                View holderView = androidViewHolder.B;
                AndroidComposeViewWrapper androidComposeViewWrapper = (AndroidComposeViewWrapper) obj;
                ua composeView = androidComposeViewWrapper instanceof ua ? (ua) androidComposeViewWrapper : null;
                if (composeView != null) {
                    ag viewsHandler = composeView.getAndroidViewsHandler$androidx_compose_ui_ui();
                    // The holder and node are stored in both directions, with the view added in
                    // between.
                    viewsHandler.getHolderToLayoutNode().put(androidViewHolder, layoutNode);
                    viewsHandler.addView(androidViewHolder);
                    viewsHandler.getLayoutNodeToHolder().put(layoutNode, androidViewHolder);
                    androidViewHolder.setImportantForAccessibility(1);
                    ViewCompatUtil.addAttachListener(androidViewHolder, new AttachListener(composeView, layoutNode, composeView, viewsHandler));
                }
                // The inner view is added only if it is not already a child, so repeated calls do
                // not add it twice.
                if (holderView.getParent() != androidViewHolder) {
                    androidViewHolder.addView(holderView);
                }
                return unit;
            default:
                LayoutPlacer layoutPlacer = (LayoutPlacer) obj;
                ModifierKt.attachNode(androidViewHolder, layoutNode);
                return unit;
        }
    }
}
