/*
 * A view group that creates one StripItemView child and keeps it in two lists, with the count set
 * to 1. It always measures as zero size, does no layout and ignores layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.torvino.VidTrim.R;

import java.util.ArrayList;

public final class StripContainerView extends ViewGroup {
    public final ArrayList childRefs;
    public int count;
    public final ArrayList children;
    public final Interpreter helper;
    public final byte kind;

    public StripContainerView(Context context) {
        super(context);
        this.kind = (byte) 5;
        this.children = new ArrayList();
        this.childRefs = new ArrayList();
        this.helper = new Interpreter((byte) 0);
        // Children are not clipped, so the child can still draw even though this group measures as
        // 0 by 0.
        setClipChildren(false);
        StripItemView stripItemView = new StripItemView(context);
        addView(stripItemView);
        this.children.add(stripItemView);
        this.childRefs.add(stripItemView);
        this.count = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Zero size is reported whatever the parent asks for, and children are never measured
        // here.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void requestLayout() {
    }
}
