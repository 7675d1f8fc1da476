/*
 * Makes a TrimmerBar behave as an integer seek bar for accessibility services. The node reports
 * itself as a SeekBar with a range from 0 to the bar's duration, the current position from
 * progressSupplier, and increment, decrement and set-progress actions. Performed actions are
 * turned into a new position and handed to progressSetter. After that, the position is read again
 * and published as the view's state description. All actions are refused while seeking is
 * disabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.torvino.VidTrim.R;
import com.torvino.utils.TrimmerBar;

import java.util.WeakHashMap;

public final class TrimmerBarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final TrimmerBar trimmerBar;

    public final Transform progressSetter;

    public final TimeSupplier progressSupplier;

    public TrimmerBarAccessibilityDelegate(TimeSupplier progressSupplier, TrimmerBar trimmerBar, Transform action) {
        this.progressSupplier = progressSupplier;
        this.trimmerBar = trimmerBar;
        this.progressSetter = action;

    }

    @Override
    public void onInitializeNodeInfo(View host, NodeInfoCompat info) {
        host.getClass();
        AccessibilityNodeInfo accessibilityNodeInfo = info.node;

        // Lets the wrapped delegate fill in the default node info before the seek-bar details are
        // added on top.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);

        info.setClassName("android.widget.SeekBar");

        info.setStateDescription(PolicyKind.formatElapsedTime(((Number) progressSupplier.getNowMillis()).intValue()));
        // Integer range from 0 to trimmerBar.duration, with the current position read from the
        // supplier a second time.
        accessibilityNodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
                0f,
                trimmerBar.duration,
                ((Number) progressSupplier.getNowMillis()).intValue()
        ));
        info.addAction(ActionsCompat.ACTION_INCREMENT);
        info.addAction(ActionsCompat.ACTION_DECREMENT);
        info.addAction(ActionsCompat.ACTION_SET_PROGRESS);
    }

    @Override
    public boolean performActionCompat(View view, int action, Bundle arguments) {
        view.getClass();
        // With seeking disabled, every action is refused, including ones the base class would
        // otherwise handle.
        if (!trimmerBar.seekEnabled) {
            return false;
        }
        int newProgress;
        // Scroll forward and scroll backward move the position by a fixed 100 in the supplier's
        // units; for example, 2500 becomes 2600 or 2400.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            newProgress = ((Number) progressSupplier.getNowMillis()).intValue() + 100;
        } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            newProgress = ((Number) progressSupplier.getNowMillis()).intValue() - 100;
        } else if (action == ActionsCompat.ACTION_SET_PROGRESS.getId()) {
            // Set-progress needs the arguments bundle, and without it the action is refused; the
            // float progress value is truncated toward zero by the int cast.
            if (arguments == null) {
                return false;
            }
            newProgress = (int) arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
        } else {
            // Any other action is passed to the base implementation.
            return super.performActionCompat(view, action, arguments);
        }

        // Boxes the position for progressSetter, then reads the supplier again instead of reusing
        // newProgress, so the description shows the position the supplier now holds.
        progressSetter.transform((Integer) newProgress);
        String progress = PolicyKind.formatElapsedTime(((Number) progressSupplier.getNowMillis()).intValue());
        // Publish the new position as the view's accessibility state description
        WeakHashMap viewStates = ViewStateSupport.viewStates;
        new StateDescriptionProperty(R.id.tag_state_description, CharSequence.class, 64, 30, (byte) 2).set(view, progress);
        return true;
    }

    }
