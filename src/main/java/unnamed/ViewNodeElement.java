/*
 * A modifier element that builds an OverlayNode from two ValueMappers and a LayoutConstraint and
 * pushes them into an existing node on update. Equality is identity, while hashCode mixes the
 * three held objects with fixed constants. update resets the node's scale, size, corner radius,
 * elevation and flags to fixed values. It recreates the overlay when one exists and an earlier
 * setting, the constraint, view or density differs, then always calls updateOverlay.
 */
package unnamed;

import android.view.View;

public final class ViewNodeElement extends ModifierElementBase {

    public final ValueMapper startSource;
    public final ValueMapper endSource;
    public final LayoutConstraint layoutConstraint;

    public ViewNodeElement(ValueMapper localSource1, ValueMapper localSource2, LayoutConstraint localLayoutConstraint) {
        this.startSource = localSource1;
        this.endSource = localSource2;
        this.layoutConstraint = localLayoutConstraint;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the same instance is equal, so two elements built from equal arguments still differ
        // even though their hashes match.
        return this == obj;
    }

    // Fixed parts hash as constants: Float.NaN gives 2143289344, true gives 1231, absent values 0.
    @Override
    public int hashCode() {
        // startSource, endSource and layoutConstraint must all be non-null, or hashing throws.
        int result = startSource.hashCode();
        result = 31 * result;
        result = 31 * result + 2143289344;
        result = 31 * result + 1231;
        result = 31 * result;
        result = 31 * result + 2143289344;
        result = 31 * result + 2143289344;
        result = 31 * result + 1231;
        result = 31 * result + endSource.hashCode();
        result = 31 * result + layoutConstraint.hashCode();
        return result;
    }

    @Override
    public ViewRendererBase create() {
        return new OverlayNode(startSource, endSource, layoutConstraint);
    }

    @Override
    public void update(ViewRendererBase node) {
        OverlayNode overlayNode = (OverlayNode) node;
        // The old values are captured before being overwritten, so the check below can compare
        // them with the new settings.
        float previousScale = overlayNode.scaleFactor;
        long previousSize = overlayNode.packedSize;
        float previousCornerRadius = overlayNode.cornerRadius;
        boolean previousUseDefaultScale = overlayNode.useDefaultScale;
        float previousElevation = overlayNode.elevation;
        boolean previousClipEnabled = overlayNode.clipEnabled;
        LayoutConstraint previousConstraint = overlayNode.layoutConstraint;
        View previousView = overlayNode.hostView;
        Density previousDensity = overlayNode.density;
        overlayNode.startSource = startSource;
        overlayNode.scaleFactor = Float.NaN;
        overlayNode.useDefaultScale = true;
        // Set to the same constant the recreation check compares against, so only a previously
        // different size triggers a rebuild.
        overlayNode.packedSize = 9205357640488583168L;
        overlayNode.cornerRadius = Float.NaN;
        overlayNode.elevation = Float.NaN;
        overlayNode.clipEnabled = true;
        overlayNode.endSource = endSource;
        LayoutConstraint layoutConstraint = this.layoutConstraint;
        overlayNode.layoutConstraint = layoutConstraint;
        // The view and density are read after the fields are set; comparing them with the saved
        // ones catches a node that moved to another view or density.
        View view = CompositionLocalUtil.requireView(overlayNode);
        Density density = FrameUtils.requireLayoutNode(overlayNode).density;
        // With no overlay there is nothing to rebuild, and only updateOverlay runs.
        if (overlayNode.overlay != null) {
            PropertyKey key = IntrinsicMeasureScope2.key;
            // Rebuilds when the old scale was a number and the constraint cannot update scale, or
            // when any other previous setting differs from the values just written, or the
            // constraint, view or density changed.
            if (!Float.isNaN(previousScale) && Float.NaN != previousScale && !layoutConstraint.canUpdateScale()
                    || 9205357640488583168L != previousSize || !FloatBox.sameValue(Float.NaN, previousCornerRadius)
                    || !FloatBox.sameValue(Float.NaN, previousElevation) || true != previousUseDefaultScale
                    || true != previousClipEnabled || !layoutConstraint.equals(previousConstraint)
                    || !view.equals(previousView) || !Objects2.areEqual(density, previousDensity)) {
                overlayNode.recreateOverlay();
            }
        }
        // Runs on every update, after any recreation, so the overlay always picks up the new
        // sources.
        overlayNode.updateOverlay();
    }
}
