/*
 * Paints and outlines an ActionBarContainer using the container's own drawables, and holds no
 * images of its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(final ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(final Canvas canvas) {
        final ActionBarContainer container = this.container;
        if (container.J) {
            final Drawable splitDrawable = container.I;
            if (splitDrawable != null) {
                splitDrawable.draw(canvas);
            }
        }
        else {
            final Drawable background = container.G;
            if (background != null) {
                background.draw(canvas);
            }
            final Drawable stacked = container.H;
            if (stacked != null && container.K) {
                stacked.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void getOutline(final Outline outline) {
        final ActionBarContainer container = this.container;
        if (container.J) {
            if (container.I != null) {
                container.I.getOutline(outline);
            }
        }
        else {
            final Drawable background = container.G;
            if (background != null) {
                background.getOutline(outline);
            }
        }
    }

    /**
     * Alpha and colour filters are ignored and never reach the container's drawables.
     */
    @Override
    public final void setAlpha(final int alpha) {
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }
}
