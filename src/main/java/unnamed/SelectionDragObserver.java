/*
 * Turns a drag on a text field into selection changes stored in an fi5. a starts the drag: it
 * either computes a selection from the touched position or sets a range at the pointer's offset. e
 * adds each delta to a running total and selects again at the start plus that total. b and
 * onCancel end the drag through resetDragState. The three mutable fields carry the drag's state
 * between these calls.
 */
package unnamed;

public final class SelectionDragObserver implements yg5 {
    public final fi5 textFieldState;
    /**
     * Stays true until the drag moves the selection or sets a new value. If it is still true at
     * the end, resetDragState passes the start selection to state.n.
     */
    public boolean selectionStartPending;
    /**
     * Adjustment that e uses for most reselections. a replaces it, and resetDragState restores
     * ob2.O.
     */
    public ir4 adjustment = ob2.O;
    /**
     * Last range computed in this drag. resetDragState reads it to choose between cursor and
     * selection, then clears it.
     */
    public nj5 dragOffset;

    public SelectionDragObserver(fi5 textFieldState) {
        this.textFieldState = textFieldState;
        this.selectionStartPending = true;
    }

    @Override // unnamed.yg5
    public final void a(long startPosition, ir4 newAdjustment) {
        fi5 state = this.textFieldState;
        if (state.i() && (za2) ((y35) state.q).getValue() == null) {
            state.q(za2.SelectionEnd);
            state.s = -1;
            this.selectionStartPending = true;
            this.adjustment = newAdjustment;
            state.m();
            ow2 legacyState = state.d;
            cj5 layout;
            // Here layout.c accepts the touch position, so a selection is computed from it. For
            // empty text the method returns at once, which skips the state.r, n and p updates
            // below.
            if (legacyState != null && (layout = legacyState.d()) != null && layout.c(startPosition)) {
                if (state.l().a.B.length() == 0) {
                    return;
                }
                state.e(false);
                // The result is stored both as the drag's start selection in state.o and as
                // dragOffset; e later compares new ranges against state.o.
                long selection = state.v(li5.a(state.l(), null, nj5.b, 5), startPosition, true, false, this.adjustment, true, new kb2(0));
                state.o = new nj5(selection);
                this.dragOffset = new nj5(selection);
            } else {
                ow2 currentState = state.d;
                if (currentState != null) {
                    cj5 currentLayout = currentState.d();
                    if (currentLayout != null) {
                        // The pointer's layout offset is mapped through state.b, and a range from
                        // that offset to itself becomes the new value pushed through state.c.
                        int rawOffset = currentLayout.b(true, startPosition);
                        int offset = state.b.e(rawOffset);
                        li5 newValue = fi5.b(state.l().a, g4a.b(offset, offset));
                        state.e(false);
                        jb2 feedback = state.j;
                        if (feedback != null) {
                            ((hx3) feedback).a(0);
                        }
                        state.c.c(newValue);
                        state.v = new nj5(newValue.b);
                    }
                }
                // Setting a new value counts as a change, so resetDragState will not pass a start
                // selection to state.n.
                this.selectionStartPending = false;
            }
            state.r(bb2.None);
            // n holds the drag's start position and p the running delta total, reset here; e
            // accumulates into p and reselects at n combined with p.
            state.n = startPosition;
            state.p(new tm3(startPosition));
            state.p = 0L;
        }
    }

    @Override // unnamed.yg5
    public final void b() {
        this.resetDragState();
    }

    @Override // unnamed.yg5
    public final void c() {
    }

    @Override // unnamed.yg5
    public final void d() {
    }

    @Override // unnamed.yg5
    public final void e(long dragDelta) {
        fi5 state = this.textFieldState;
        if (state.i()) {
            if (state.l().a.B.length() != 0) {
                state.p = tm3.f(state.p, dragDelta);
                ow2 legacyState = state.d;
                cj5 layout;
                if (legacyState != null && (layout = legacyState.d()) != null) {
                    long sum = tm3.f(state.n, state.p);
                    state.p(new tm3(sum));
                    long selection;
                    // With no start selection and the pointer not accepted by layout.c, the
                    // adjustment depends on offset. While the pointer maps to the same offset as
                    // the start, ob2.O is used; once it maps elsewhere, ob2.P is used.
                    if (state.o == null && !layout.c(state.g().a)) {
                        int startOffset = state.b.e(layout.b(true, state.n));
                        wm3 offsetMapping = state.b;
                        if (startOffset == offsetMapping.e(layout.b(true, state.g().a))) {
                            selection = state.v(state.l(), state.g().a, false, false, ob2.O, true, new kb2(9));
                        } else {
                            selection = state.v(state.l(), state.g().a, false, false, ob2.P, true, new kb2(9));
                        }
                    } else {
                        nj5 beginSelection = state.o;
                        // The high 32 bits of the packed start selection give its first offset;
                        // for example, a packed (3L << 32) | 7 yields 3. With no start selection,
                        // the start position's layout offset is used.
                        int startOffset = beginSelection != null ? (int) (beginSelection.a >> 32) : layout.b(false, state.n);
                        int currentOffset = layout.b(false, state.g().a);
                        // Without a start selection, staying on the same offset changes nothing,
                        // so this returns before dragOffset or u(false) are touched.
                        if (state.o == null && startOffset == currentOffset) {
                            return;
                        }
                        selection = state.v(state.l(), state.g().a, false, false, this.adjustment, true, new kb2(9));
                    }
                    this.dragOffset = new nj5(selection);
                    // A range that differs from the start selection clears selectionStartPending
                    // for the rest of this drag.
                    if (!nj5.a(selection, state.o)) {
                        this.selectionStartPending = false;
                    }
                }
                state.u(false);
            }
        }
    }

    @Override // unnamed.yg5
    public final void onCancel() {
        this.resetDragState();
    }

    /**
     * Both b and onCancel use this. It is collapsed if dragOffset is collapsed, or if the current
     * value is collapsed when no drag range exists; that result picks Cursor or Selection mode.
     */
    public final void resetDragState() {
        fi5 state = this.textFieldState;
        state.q(null);
        state.p(null);
        this.adjustment = ob2.O;
        state.u(true);
        nj5 range = this.dragOffset;
        boolean isCollapsed = nj5.c(range != null ? range.a : state.l().b);
        // Of the three flags below, the first two can only be true for a non-collapsed range and
        // the third only for a collapsed one, each also gated by o08.D.
        state.r(isCollapsed ? bb2.Cursor : bb2.Selection);
        ow2 legacyState = state.d;
        if (legacyState != null) {
            ((y35) legacyState.m).setValue(Boolean.valueOf(!isCollapsed && o08.D(state, true)));
        }
        ow2 legacyState2 = state.d;
        if (legacyState2 != null) {
            ((y35) legacyState2.n).setValue(Boolean.valueOf(!isCollapsed && o08.D(state, false)));
        }
        ow2 legacyState3 = state.d;
        if (legacyState3 != null) {
            ((y35) legacyState3.o).setValue(Boolean.valueOf(isCollapsed && o08.D(state, true)));
        }
        // An unchanged drag hands its start selection to state.n; state.o and dragOffset are then
        // cleared so the next drag starts empty.
        if (this.selectionStartPending) {
            state.n(state.o);
        }
        state.o = null;
        this.dragOffset = null;
    }
}
