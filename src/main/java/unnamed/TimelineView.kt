/*
 * A drag node that routes drag events and fling settling through the media holder's drag call. It
 * keeps a settle behaviour that is either supplied or built from the current density. The density
 * is cached in lastDirection, so a change seen in onObservedChange rebuilds the default, and
 * attach rebuilds it too. mediaHolder is lateinit, so it must be set before attach or any drag.
 */
package unnamed

class TimelineView(
    positional: ValueMapper,
    graphicsLayer: Boolean,
    stateCollector: StateCollector,
    orientation: qq3
) : DragHandlerNode(positional, graphicsLayer, stateCollector, orientation) {
    lateinit var mediaHolder: StateOwner

    var source: CustomSettleBehavior? = null

    var flowHolder: SettleBehavior? = null

    var lastDirection: g71? = null

    override fun onAttach() {
        updateSource(source)
    }

    override suspend fun collectFrames(events: DragEvents) {
        val flow = DragForwarder(events, this, null)
        StateOwner.drag(mediaHolder, flow)
    }

    // Rebuilds the default behaviour when the density has changed.
    override fun onObservedChange() {
        refreshState()
        if (isAttached) {
            val g = FrameUtils.layoutOf(this).density
            if (lastDirection == null || lastDirection != g) {
                lastDirection = g
                updateSource(source)
            }
        }
    }

    override fun hasValue(): Boolean {
        return mediaHolder.targetState.value != null
    }

    suspend fun animateTo(f: Float): Float {
        val ref = pe4()
        ref.A = f

        // The ref starts at f and the continuation may overwrite A, so the value returned is
        // whatever remains once drag returns; if A is untouched, f comes back.
        StateOwner.drag(mediaHolder, FlingSettleContinuation(this, ref, f, null))
        return ref.A
    }

    fun isRtlHorizontal(): Boolean {
        return FrameUtils.layoutOf(this).layoutDirection == BodyFormat.Rtl && orientation == qq3.Horizontal
    }

    // Uses the given behaviour, or builds a default one bound to the current density.
    fun updateSource(d: CustomSettleBehavior?) {
        val behavior: SettleBehavior
        if (d != null) {
            behavior = d
        } else {
            val a = Constants.SHARED_FLOW
            val b = Constants.SHARED_MUTEX
            val g = FrameUtils.layoutOf(this).density
            // Records the density used, so onObservedChange skips rebuilding while it stays the
            // same.
            lastDirection = g
            val w = DensityFunction(g, 0x0.toByte())
            val settleTask = Canvas3(mediaHolder, b, w, 0x4.toByte())
            behavior = DefaultSettleBehavior(settleTask, a)
        }
        flowHolder = behavior
    }
}
