/*
 * Layout modifier that measures its child unchanged and, at draw time, decides whether to clip by
 * running the stored Transform over a scope Node. measure lays the child out at exactly its
 * measured size. draw either reads clip settings already cached on the frame, or builds them by
 * running block on one shared Node under the current snapshot. It then applies the shape only when
 * clip ends up true.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ViewRendererBase implements ParentDataModifier, LayoutAwareModifier {
    /**
     * block is mutable, and each draw without a cached layer runs it again, so a replaced block
     * takes effect on the next such draw.
     */
    public Transform block;

    public BlockGraphicsLayerModifier(Transform transform) {
        this.block = transform;
    }

    @Override
    public final boolean clipsContent() {
        return false;
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }

    @Override
    public final Disposable2 measure(MeasureScope measureScope, MeasurePolicy measurePolicy, long constraints) {
        // The child is measured with the incoming constraints as they are, so this modifier adds
        // no size of its own.
        DrawableRef placeable = measurePolicy.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        // Layout size equals the child's measured size; EmptyMap.INSTANCE passes no extra entries,
        // and the PlacementBlock carries both the child and this modifier.
        return measureScope.layout(width, height, EmptyMap.INSTANCE, new PlacementBlock(placeable, this, (byte) 9));
    }

    @Override
    public final void draw(Component component) {
        FrameRequest frame = FrameUtils.requireFrame(this, 2);
        FactoryOwner factoryOwner;
        boolean clip;
        if (!frame.hasCachedLayer) {
            // Reuse one shared scope and let the block fill it in.
            Node node = DividerComposable.sharedNode;
            // One static node is shared by every draw: it is created on first use and reset on
            // later uses, so values left by a previous block run do not leak into this one.
            if (node == null) {
                DividerComposable.sharedNode = new Node();
            } else {
                node.reset();
            }
            Node node2 = DividerComposable.sharedNode;
            // getClass() serves as a null check on the shared node before its fields are written.
            node2.getClass();
            node2.density = frame.layoutNode.density;
            node2.size = BitmapUtils.toSize(frame.measuredSize);
            // The current snapshot's read observer is captured before makeCurrent, so
            // restoreCurrent can put the previous snapshot state back afterwards.
            SnapshotHandle snapshot = VideoTrimHelper.currentSnapshot();
            Transform observer = snapshot != null ? snapshot.readObserver() : null;
            SnapshotHandle previous = VideoTrimHelper.makeCurrent(snapshot);
            try {
                this.block.transform(node2);
                VideoTrimHelper.restoreCurrent(snapshot, previous, observer);
                factoryOwner = node2.factoryOwner;
                clip = node2.clip;
            } catch (Throwable th) {
                // Restoring here as well as after a normal return leaves the snapshot state as it
                // was, even when block throws; the throwable is then rethrown unchanged.
                VideoTrimHelper.restoreCurrent(snapshot, previous, observer);
                throw th;
            }
        } else {
            factoryOwner = frame.cachedFactoryOwner;
            clip = frame.cachedClip;
        }
        // factoryOwner is used only when clipping; with clip false nothing is applied to the
        // component.
        if (clip) {
            ActionUtils.applyShape(component, factoryOwner);
        }
    }
}
