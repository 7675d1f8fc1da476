/*
 * Result of a measurement whose width always equals the maxDimension passed in, with a fixed
 * height, vertical alignment and content, and no alignment lines. placeChildren places nothing
 * itself. It pushes a LayoutInfo into the overlay layout, reusing the scope's cached layoutInfo
 * when the measure scope is a CachedMeasureScope. Otherwise it builds a new LayoutInfo from
 * maxDimension and the scope's layout direction, density and font scale.
 */
package unnamed;

import java.util.Map;

public final class LayoutResult2 implements MeasuredLayout {
    public final int maxDimension;
    public final int width;
    public final int height;
    public final VerticalAlignment verticalAlignment;
    public final LayoutContent content;
    public final MeasuringScope measureScope;
    public final OverlayLayout placementAwareOverlayLayout;

    public LayoutResult2(int maxDimension, int height, VerticalAlignment verticalAlignment, LayoutContent content,
            MeasuringScope measureScope, OverlayLayout placementAwareOverlayLayout) {
        this.maxDimension = maxDimension;
        this.measureScope = measureScope;
        this.placementAwareOverlayLayout = placementAwareOverlayLayout;
        // Width has no parameter of its own; it is always the same value as maxDimension.
        this.width = maxDimension;
        this.height = height;
        this.verticalAlignment = verticalAlignment;
        this.content = content;
    }

    @Override
    public final void placeChildren() {
        MeasuringScope measureScope = this.measureScope;
        OverlayLayout overlayLayout = this.placementAwareOverlayLayout;
        // A cached scope already holds a LayoutInfo, so this path skips asking the scope for
        // direction, density and font scale.
        if (measureScope instanceof CachedMeasureScope) {
            overlayLayout.update(((CachedMeasureScope) measureScope).layoutInfo);
        } else {
            BodyFormat layoutDirection = measureScope.getLayoutDirection();
            LayoutInfo region = new LayoutInfo(this.maxDimension, layoutDirection, measureScope.getDensity(),
                    measureScope.getFontScale());
            overlayLayout.update(region);
        }
    }

    @Override
    public final Map getAlignmentLines() {
        // Always empty, so no alignment lines are reported for this layout.
        return EmptyMaps.INSTANCE;
    }

    @Override
    public final UnaryFunction getVerticalAlignment() {
        return this.verticalAlignment;
    }

    @Override
    public final BinaryFunction getContent() {
        return this.content;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
