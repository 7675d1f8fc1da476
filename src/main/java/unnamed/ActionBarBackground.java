/*
 * Paints an action bar container's background by delegating to drawables held on the
 * ActionBarContainer, choosing between them with its G flag. When G is false, draw paints D and
 * then E only if H is set; when G is true only F is painted. The outline follows the same split,
 * using F or D.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Null drawables are skipped, so with every delegate null nothing is painted.
        if (!container.G) {
            Drawable drawable = this.container.D;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            Drawable drawable2 = this.container.E;
            if (drawable2 != null) {
                ActionBarContainer actionBarContainer = this.container;
                if (actionBarContainer.H) {
                    drawable2.draw(canvas);
                }
            }
        } else {
            Drawable drawable3 = this.container.F;
            if (drawable3 != null) {
                drawable3.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Zero is PixelFormat.UNKNOWN, so no opacity is claimed for the combined result.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // E never contributes to the outline, and if the chosen drawable is null the outline is
        // left untouched.
        if (container.G) {
            if (this.container.F != null) {
                Drawable drawable = this.container.F;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                return;
            }
            return;
        }
        Drawable drawable2 = this.container.D;
        if (drawable2 != null) {
            drawable2.getOutline(outline);
        }
    }

    /**
     * Alpha and colour filter calls change nothing here; drawing depends only on the container's
     * drawables.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
