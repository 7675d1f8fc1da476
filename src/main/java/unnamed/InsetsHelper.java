/*
 * Abstract builder that caches per-type bounding rectangles of window insets, collects per-type
 * inset values and reports them to subclass hooks. Types are single bits from 1 to 512, each
 * mapped to one of ten slots by LayoutHelpers.typeToIndex. setInsetsMask fills insetsByType, and
 * combineInsets must run afterwards. It reports system bars as the union of types 1 and 2, then
 * reports types 16, 32 and 64 when they are set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsHelper {

    public final Rect[][] boundingRects;

    public final Rect[][] boundingRectsIgnoringVisibility;

    public final LayoutInfo3 insets;

    /**
     * Null until the first setInsetsMask call; a null slot means that type was never set.
     */
    public Rect2[] insetsByType;

    public abstract LayoutInfo3 buildWindowInsets();

    public abstract void onInsetsChanged(Rect2 value);

    public void onMandatoryGesturesInsets(Rect2 value) {
    }

    public abstract void onSystemBarsInsets(Rect2 value);

    public void onSystemGesturesInsets(Rect2 value) {
    }

    public void onTappableElementInsets(Rect2 value) {
    }

    public InsetsHelper() {
        this(new LayoutInfo3((LayoutInfo3) null));
    }

    public InsetsHelper(LayoutInfo3 info) {
        this.boundingRects = new Rect[10][];
        this.boundingRectsIgnoringVisibility = new Rect[10][];
        this.insets = info;
        cacheRects(info);
    }

    // type 8 has no rects ignoring visibility
    public void cacheRects(LayoutInfo3 compat) {
        // Ten iterations (1, 2, 4 up to 512), one per array slot; each type's rect list is copied
        // into a fresh array.
        for (int typeMask = 1; typeMask <= 512; typeMask <<= 1) {
            InsetsSource2 insetsSourceImpl = compat.impl;
            List<Rect> rects = insetsSourceImpl.getBoundingRects(typeMask);
            Rect[] rectArr = (Rect[]) rects.toArray(new Rect[rects.size()]);
            int typeIndex = LayoutHelpers.typeToIndex(typeMask);
            this.boundingRects[typeIndex] = rectArr;
            if (typeMask != 8) {
                List<Rect> hiddenRects = insetsSourceImpl.getBoundingRectsIgnoringVisibility(typeMask);
                Rect[] hiddenRectArr = (Rect[]) hiddenRects.toArray(new Rect[hiddenRects.size()]);
                this.boundingRectsIgnoringVisibility[typeIndex] = hiddenRectArr;
            }
        }
    }

    public void setInsetsMask(int mask, Rect2 value) {
        if (this.insetsByType == null) {
            this.insetsByType = new Rect2[10];
        }
        for (int insetType = 1; insetType <= 512; insetType <<= 1) {
            // Every set bit among the ten types gets the same value, and bits above 512 are
            // ignored; for example, mask 3 fills the slots for types 1 and 2.
            if ((mask & insetType) != 0) {
                this.insetsByType[LayoutHelpers.typeToIndex(insetType)] = value;
            }
        }
    }

    public final void combineInsets() {
        Rect2[] byType = this.insetsByType;
        // Does nothing before any setInsetsMask call.
        if (byType != null) {
            Rect2 firstInsets = byType[0];
            Rect2 secondInsets = byType[1];
            LayoutInfo3 compat = this.insets;
            // An unset type 1 or type 2 falls back to the wrapped LayoutInfo3's insets before the
            // union.
            if (secondInsets == null) {
                secondInsets = compat.impl.getInsets(2);
            }
            Rect2 firstOrDefault = firstInsets == null ? compat.impl.getInsets(1) : firstInsets;
            onSystemBarsInsets(Rect2.union(firstOrDefault, secondInsets));
            // The optional hooks receive only types that were set explicitly; unlike system bars,
            // they have no fallback.
            Rect2 systemGestures = this.insetsByType[LayoutHelpers.typeToIndex(16)];
            if (systemGestures != null) {
                onSystemGesturesInsets(systemGestures);
            }
            Rect2 mandatoryGestures = this.insetsByType[LayoutHelpers.typeToIndex(32)];
            if (mandatoryGestures != null) {
                onMandatoryGesturesInsets(mandatoryGestures);
            }
            Rect2 tappableElement = this.insetsByType[LayoutHelpers.typeToIndex(64)];
            if (tappableElement != null) {
                onTappableElementInsets(tappableElement);
            }
        }
    }
}
