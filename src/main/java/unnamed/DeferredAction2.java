/*
 * Bundles four deferred actions into one CancelCheck. The kind byte decides how target is cast,
 * what arg means and what compute returns. Kind 0 tests a scroll position against arg. Kind 1
 * stores arg on the activity and then starts the ad manager. Kind 2 looks up a layout item by
 * index. Any other kind seeks the player and returns TRUE.
 */
package unnamed;

import com.torvino.VidTrim.EditActivity;

public final class DeferredAction2 implements CancelCheck {
    public final int arg;
    public final Object target;
    public final byte kind;

    public DeferredAction2(Object target, int arg, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0: {
                ScrollState ss = (ScrollState) this.target;
                // True once any item but the first leads, or the first has scrolled past arg:
                // index 0 with offset 12 and arg 10 gives true.
                return ss.firstVisibleIndex() > 0 || ss.firstVisibleOffset() > this.arg;
            }
            case 1: {
                EditActivity act = (EditActivity) this.target;
                int maxHeightPx = this.arg;
                // The height is stored before showOrLoad runs, so the manager can read it when it
                // is built.
                act.maxHeightPx = maxHeightPx;
                ((RewardedAdManager) act.lazyEditorHost.getValue()).showOrLoad();
                return UnitValue.INSTANCE;
            }
            case 2: {
                FrameNode fn = (FrameNode) this.target;
                int mb = this.arg;
                return fn.owner.layout.itemAt(mb);
            }
            default: {
                PlayerController pg = (PlayerController) this.target;
                int pos = this.arg;
                pg.seekTo(pos);
                return Boolean.TRUE;
            }
        }
    }
}
