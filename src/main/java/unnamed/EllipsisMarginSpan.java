/*
 * Leading-margin span that takes up no space. While drawing the margin of a layout's last line,
 * and only when that line is ellipsized, it shifts the canvas right by the ellipsis start plus its
 * width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
            int top, int baseline, int bottom, CharSequence text, int start, int end,
            boolean first, Layout layout) {
        if (layout == null || paint == null) {
            return;
        }

        // Only the final line can carry the ellipsis handled here; other lines, and text without
        // an ellipsis, leave the canvas untouched.
        int line = layout.getLineForOffset(start);
        if (line != layout.getLineCount() - 1) {
            return;
        }

        // Read only so that the cache holder is initialised first.
        ThreadLocal cache = TextLayoutCache.cache;
        if (layout.getEllipsisCount(line) <= 0) {
            return;
        }

        float ellipsisStart = LayoutMetrics.ellipsisStart(layout, line, paint);
        float ellipsisWidth = LayoutMetrics.ellipsisWidth(layout, line, paint);

        float leadingMargin = ellipsisStart + ellipsisWidth;
        if (leadingMargin == 0.0f) {
            return;
        }

        // The translation is not undone here, so it stays in effect for later drawing on this
        // canvas.
        canvas.translate(leadingMargin, 0.0f);
    }
}
