/*
 * Makes a NestedScrollView describe itself to accessibility services as a ScrollView: events carry
 * scroll position and range, node info offers scroll actions that depend on the current position,
 * and forward, backward, up and down actions move by one visible page. All three methods read the
 * view's scroll range, so a view whose range is 0 is reported as not scrollable.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityEvent.setClassName(ScrollView.class.getName());
        accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        nodeInfoCompat.setClassName(ScrollView.class.getName());
        // A disabled view or one with no scroll range exposes no scroll actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                // Backward and up appear only when not at the top, forward and down only when
                // short of the range end, so a view in the middle offers all four.
                if (nestedScrollView.getScrollY() > 0) {
                    nodeInfoCompat.addAction(NodeAction.SCROLL_BACKWARD);
                    nodeInfoCompat.addAction(NodeAction.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    nodeInfoCompat.addAction(NodeAction.SCROLL_FORWARD);
                    nodeInfoCompat.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions the base delegate handles take precedence; here 4096 is treated with scroll down
        // and 8192 with scroll up.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (i != 4096 && i != 8192 && i != android.R.id.accessibilityActionScrollUp && i != android.R.id.accessibilityActionScrollDown) {
            return false;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        // The page is the view's height, or its visible height when untransformed and partly on
        // screen, so a clipped view moves by what is visible.
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        if (i == 4096 || i == android.R.id.accessibilityActionScrollDown) {
            // Example: visible height 1000 with padding 20 top and 30 bottom gives a 950 page;
            // from scrollY 100 with range 500, down targets min(1050, 500) = 500, a delta of 400.
            int paddingBottom = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
            int min = Math.min(nestedScrollView.getScrollY() + paddingBottom, nestedScrollView.getScrollRange());
            // At the end of the range the target equals scrollY, so the action returns false.
            if (min != nestedScrollView.getScrollY()) {
                nestedScrollView.u(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                return true;
            }
        } else {
            if (i != 8192) {
                if (i != android.R.id.accessibilityActionScrollUp) {
                    return false;
                }
            }
            int paddingBottom2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
            // Up clamps at 0: from scrollY 100 with a 950 page, max(-850, 0) = 0, a delta of -100.
            int max = Math.max(nestedScrollView.getScrollY() - paddingBottom2, 0);
            if (max != nestedScrollView.getScrollY()) {
                nestedScrollView.u(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                return true;
            }
        }
        return false;
    }

    public ScrollViewDelegate() {
    }
}
