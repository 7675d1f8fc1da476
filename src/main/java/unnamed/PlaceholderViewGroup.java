/*
 * Invisible container that starts with a single placeholder child, recorded in both view lists
 * with a count of one, and tags itself to be hidden from the layout inspector. It measures as 0 by
 * 0, places no children and swallows layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.torvino.VidTrim.R;

import java.util.ArrayList;

public final class PlaceholderViewGroup extends ViewGroup {
    public final byte kind;
    public final ArrayList trackedViews;
    public final ArrayList views;
    public final FileRecordStore layoutHelper;
    public int childCount;

    public PlaceholderViewGroup(Context context) {
        super(context);
        kind = 5;
        trackedViews = new ArrayList<>();
        views = new ArrayList<>();
        layoutHelper = new FileRecordStore((byte) 28);
        // Lets children draw beyond this group's zero-size bounds.
        setClipChildren(false);
        PlaceholderView view = new PlaceholderView(context);
        addView(view);
        trackedViews.add(view);
        views.add(view);
        childCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
