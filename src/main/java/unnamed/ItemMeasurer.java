/*
 * Adapts a ScrollState to the LayoutMeasurer interface. It reports the viewport length along the
 * scroll axis, a synthetic position built from the page index and the in-page offset, and the
 * reverse padding offset. prepareItem scrolls the state to a target index through a coroutine
 * block and passes suspension back to the caller.
 */
package unnamed;

public final class ItemMeasurer implements LayoutMeasurer {
    public final ScrollState state;

    public ItemMeasurer(ScrollState scrollState) {
        this.state = scrollState;
    }

    @Override
    public final LayoutParams getLayoutParams() {
        return new LayoutParams(-1, -1);
    }

    @Override
    public final int getLength() {
        ScrollState scrollState = this.state;
        // The viewport size is packed into a long: width in the high bits, height in the low bits
        return (int) (scrollState.getLayoutInfo().orientation == LayoutOrientation.Vertical ? scrollState.getLayoutInfo().getViewportSize() & 4294967295L : scrollState.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final float getPosition() {
        ScrollState scrollState = this.state;
        // Each page counts as 500 units; page 3 with offset 20 gives 1520.
        return scrollState.getFirstVisiblePage() * 500 + scrollState.getFirstVisiblePageOffset();
    }

    @Override
    public final int getReverseOffset() {
        ScrollState scrollState = this.state;
        // The viewport start offset is negated and the after-content padding is added; a start of
        // -8 with padding 16 gives 24.
        return -scrollState.getLayoutInfo().viewportStartOffset + scrollState.getLayoutInfo().afterContentPadding;
    }

    @Override
    public final Object prepareItem(int i, fd3 continuation) {
        PairedCodec pairedCodec = ScrollState.codec;
        // Runs the scroll at default priority; if it suspends, the suspension marker is returned
        // unchanged so the caller can resume it later.
        Object result = this.state.scroll(MutationPriority.Default, new CoroutineActionBlock(this.state, i, null, (byte) 0), continuation);
        if (result == ny0.COROUTINE_SUSPENDED) {
            return result;
        }
        return jt6.a;
    }

    @Override
    public final float getBiasedPosition() {
        ScrollState scrollState = this.state;
        int g = scrollState.getFirstVisiblePage();
        int h = scrollState.getFirstVisiblePageOffset();
        boolean d = scrollState.getCanScrollForward();
        int i = g * 500 + h;
        // While forward scrolling is still possible, 100 is added; page 2 with offset 0 then
        // yields 1100 instead of 1000.
        if (d) {
            return i + 100.0f;
        }
        return (float) i;
    }
}
