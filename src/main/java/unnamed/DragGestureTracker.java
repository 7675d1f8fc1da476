/*
 * Tracks one pointer drag for a DraggableNode as a small state machine whose state objects are
 * created on first use and then reused. resetToIdle, startPress and startDrag switch the current
 * state, and describeState reports it as text. onDragStart and onMove feed packed positions into a
 * velocity tracker and send DragStarted and DragDelta events to the node. onMove also adds the
 * node's own movement in root coordinates, kept in accumulatedOffset, to each recorded position.
 * onDragStart must run before onMove, because it creates the velocity tracker.
 */
package unnamed;

public final class DragGestureTracker implements GestureHandler {
    public IdleState idleState;
    public RecognizedState recognizedState;
    public DragDownState dragDownState;
    public PressState pressState;
    public GestureState state;
    public AxisVelocityTracker velocityTracker;
    public SlopTracker velocityHelper;
    public final DraggableNode owner;
    /**
     * Sum of the node's root-position changes seen by onMove; onDragStart resets it to 0.
     */
    public long accumulatedOffset;
    /**
     * Root position of the node at the last onMove or the last accepted onDragStart.
     */
    public long lastTime;

    public DragGestureTracker(DraggableNode node) {
        this.owner = node;
        this.accumulatedOffset = 0L;
        // Packed unspecified position.
        this.lastTime = 9205357640488583168L;
    }

    @Override
    public final DragAxis getOrientation() {
        return owner.orientation;
    }

    public final void resetToIdle() {
        IdleState idle = idleState;
        InitState initState = InitState.NotInitialized;
        if (idle == null) {
            idle = new IdleState();
            idle.initState = initState;
            idle.consumed = false;
            idle.waiting = false;
            idleState = idle;
        }
        // Fields are reset even on a reused instance, so no flags carry over from an earlier
        // gesture.
        idle.initState = initState;
        idle.consumed = false;
        idle.waiting = false;
        this.state = idle;
    }

    public final void startPress(PointerSample firstDown, long pointerId, SlopTracker velocityTracker) {
        PressState press = pressState;
        if (press == null) {
            press = new PressState();
            press.down = null;
            press.pointerId = Long.MAX_VALUE;
            pressState = press;
        }
        press.down = firstDown;
        press.pointerId = pointerId;
        velocityTracker.offset = 0L;
        this.state = press;
    }

    public static void startDrag(DragGestureTracker dragGestureTracker, PointerSample firstDown, long pointerId,
            long paramOffset, int flag) {
        // Bit 4 of flag makes paramOffset default to 0.
        if ((flag & 4) != 0) {
            paramOffset = 0L;
        }
        DraggableNode node = dragGestureTracker.owner;
        DragDownState dragDown = dragGestureTracker.dragDownState;
        if (dragDown == null) {
            dragDown = new DragDownState();
            dragDown.down = null;
            dragDown.pointerId = Long.MAX_VALUE;
            dragDown.consumed = false;
            dragGestureTracker.dragDownState = dragDown;
        }
        dragDown.down = firstDown;
        dragDown.pointerId = pointerId;
        SlopTracker slopTracker = dragGestureTracker.velocityHelper;
        DragAxis orientation = node.orientation;
        // A new SlopTracker is built from the orientation alone; an existing one is retargeted and
        // given paramOffset.
        if (slopTracker == null) {
            dragGestureTracker.velocityHelper = new SlopTracker(orientation, 2);
        } else {
            slopTracker.axis = orientation;
            slopTracker.offset = paramOffset;
        }
        dragDown.consumed = false;
        dragGestureTracker.state = dragDown;
    }

    public final AxisVelocityTracker getTracker() {
        AxisVelocityTracker tracker = velocityTracker;
        if (tracker != null) {
            return tracker;
        }
        // In this class only onDragStart creates the tracker; if it is missing, throwIllegalState
        // is called with this message.
        BoxState.throwIllegalState("Velocity Tracker not initialized.");
        return null;
    }

    @Override
    public final String describeState() {
        GestureState current = state;
        if (current instanceof IdleState) {
            return !((IdleState) current).waiting ? "idle" : "waiting";
        }
        // Press and drag-down states both read as waiting; a null state or any other type reads as
        // idle.
        if (!(current instanceof DragDownState) && !(current instanceof PressState)) {
            return current instanceof RecognizedState ? "recognized" : "idle";
        }
        return "waiting";
    }

    public final void onMove(PointerSample move, SlopConfig currentPosition, long pointerId) {
        DraggableNode node = this.owner;
        long rootPosition = StepMath.coordinatesOf(FrameUtils.requireCoordinator(node)).localToRoot(0L);
        // Accumulation is skipped while lastTime still holds the unspecified value, or when the
        // node has not moved since the last call.
        if (!DurationHolder.isSame(lastTime, 9205357640488583168L) && !DurationHolder.isSame(rootPosition, lastTime)) {
            long moved = DurationHolder.minus(rootPosition, this.lastTime);
            this.accumulatedOffset = DurationHolder.plus(this.accumulatedOffset, moved);
        }
        this.lastTime = rootPosition;
        DragAxis orientation = node.orientation;
        DragConfig defaults = DragDefaults.DEFAULT_CONFIG;
        // Vertical drags test the low 32 bits of pointerId and other orientations the high 32
        // bits, each read as a float. Only a magnitude above 2.0 (e.g. 2.5, not 1.5) records a
        // position and dispatches a DragDelta.
        long offset = orientation == DragAxis.Vertical ? 4294967295L & pointerId : pointerId >> 32;
        if (Math.abs(Float.intBitsToFloat((int) offset)) > 2.0f) {
            AxisVelocityTracker velocity = getTracker();
            DragAxis orientation2 = node.orientation;
            long accumulated = this.accumulatedOffset;
            long axisPosition = DragMath.axisPosition(move, orientation2, currentPosition);
            long uptime = move.uptimeMillis;
            long total = DurationHolder.plus(axisPosition, accumulated);
            velocity.tracker.addPosition(uptime, total);
            node.dispatchEvent(new DragDelta(true, pointerId));
        }
    }

    public final void onDragStart(PointerSample down, PointerSample drag, SlopConfig thresholdOffset, long event) {
        if (velocityTracker == null) {
            velocityTracker = new AxisVelocityTracker();
        }
        this.accumulatedOffset = 0L;
        AxisVelocityTracker velocity = getTracker();
        DraggableNode node = this.owner;
        DragAxis orientation = node.orientation;
        long accumulated = this.accumulatedOffset;
        long axisPosition = DragMath.axisPosition(down, orientation, thresholdOffset);
        long uptime = down.uptimeMillis;
        long total = DurationHolder.plus(axisPosition, accumulated);
        velocity.tracker.addPosition(uptime, total);
        // The drag sample's axis position minus event is the value carried in DragStarted.
        long jE = DurationHolder.minus(DragMath.axisPosition(drag, node.orientation, thresholdOffset), event);
        // If the node's startGate rejects the start, the down position stays recorded, but
        // lastTime is not set and no event is sent.
        if (!((Boolean) node.startGate.test(new InputPredicate(1))).booleanValue()) {
            return;
        }
        // Sets the baseline that onMove measures node movement against.
        this.lastTime = StepMath.coordinatesOf(FrameUtils.requireCoordinator(node)).localToRoot(0L);
        node.dispatchEvent(new DragStarted(jE));
    }
}
