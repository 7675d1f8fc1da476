/*
 * Composable body called with a Composer and flags, with three modes chosen by kind. Kinds 0 and 1
 * forward the state and content to SelectionAnimations.ObserveAnimation or
 * ViewUtils.ComposableContent. Any other kind, including the one set by the two-argument
 * constructor, renders the content and then the start and end selection handles. Handles are drawn
 * only while the state is enabled, its state value is true and the toggle's start and end differ.
 * Each handle's helper objects are stored through the composer and rebuilt only when the composer
 * signals a change or holds the EMPTY slot.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class SelectionHandleComposable implements BinaryFunction {
    public final byte kind;
    public final ComposableLambda stateHolder;
    public final SelectionHandleState handleState;

    public SelectionHandleComposable(ComposableLambda content, SelectionHandleState selectionState) {
        // The two-argument form always selects the handle-drawing default branch.
        this.kind = 2;
        this.stateHolder = content;
        this.handleState = selectionState;
    }

    @Override
    public final Object combine(Object composer, Object flags) {
        Unit result = Unit.a;
        SelectionHandleState selectionState = this.handleState;
        ComposableLambda content = this.stateHolder;
        Composer r = (Composer) composer;
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 ignore the incoming flags and pass a fixed value through
                // updateChangedFlags.
                int i = JsonParser.updateChangedFlags(57);
                SelectionAnimations.ObserveAnimation(selectionState, content, r, i);
                return result;
            }
            case 1: {
                int i = JsonParser.updateChangedFlags(57);
                ViewUtils.ComposableContent(selectionState, content, r, i);
                return result;
            }
            default: {
                int flg = (Integer) flags;
                // Flags are read as an Integer only in this branch, and the low two bits feed S.
                // When S returns false, V is called instead of the whole body.
                boolean paramsValid = (flg & 3) != 2;
                boolean needRecompose = r.S(flg & 1, paramsValid);
                if (needRecompose) {
                    // Content is composed before the handles, whether or not any handles follow.
                    content.invoke(r, 0);
                    if (selectionState.isEnabled()) {
                        SnapshotMutableState isSelecting = (SnapshotMutableState) selectionState.state;
                        boolean selecting = (Boolean) isSelecting.getValue();
                        if (selecting) {
                            Toggle toggle = selectionState.getToggle();
                            // A missing toggle counts as a collapsed range, as do equal start and
                            // end anchors.
                            boolean hasNonCollapsedRange = toggle == null ? false : !Objects2.areEqual(toggle.start, toggle.end);
                            if (hasNonCollapsedRange) {
                                // Every path calls b0 once per p(false). The three no-handle
                                // branches share one key, and this branch nests further pairs, so
                                // each path ends balanced.
                                r.b0(1202520707);
                                // The toggle is read again here. A null result skips the handles
                                // but still keeps the calls balanced.
                                Toggle snapshot = selectionState.getToggle();
                                if (snapshot == null) {
                                    r.b0(-1376563746);
                                    r.p(false);
                                } else {
                                    r.b0(-1376563745);
                                    r.b0(1202522235);
                                    // The values true then false mean the start handle is built
                                    // first and the end handle second.
                                    List toggles = Lists.of(new Boolean[]{true, false});
                                    int size = toggles.size();
                                    for (int i = 0; i < size; i++) {
                                        boolean isStart = (Boolean) toggles.get(i);
                                        boolean isStartComposerStart = r.g(isStart);
                                        Object isStartHandlerPlaceholder = r.P();
                                        EmptySlot empty = SlotDefaults.EMPTY;
                                        // A new ToggleItemHandler is stored through k0 only when g
                                        // reports true or P returns the EMPTY slot. Otherwise the
                                        // object returned by P is reused.
                                        if (isStartComposerStart || isStartHandlerPlaceholder == empty) {
                                            boolean isStartInsideContainer = isStart;
                                            isStartHandlerPlaceholder = new ToggleItemHandler(isStartInsideContainer, selectionState);
                                            r.k0(isStartHandlerPlaceholder);
                                        }
                                        ToggleState dragState = (ToggleState) isStartHandlerPlaceholder;

                                        boolean isStartFinal = isStart;
                                        boolean initialComposerStart = r.g(isStartFinal);
                                        Object handlerMarker = r.P();
                                        if (initialComposerStart || handlerMarker == empty) {
                                            // Start handles get click handler tag 0 and end
                                            // handles get tag 1.
                                            handlerMarker = isStartFinal ? new ToggleClickHandler(selectionState, (byte) 0) : new ToggleClickHandler(selectionState, (byte) 1);
                                            r.k0(handlerMarker);
                                        }
                                        Action2 slop = (Action2) handlerMarker;

                                        // Direction comes from the snapshot's anchor, while the
                                        // height below re-reads the current toggle.
                                        TextDirection direction = isStartFinal ? snapshot.start.direction : snapshot.end.direction;
                                        float handleHeightPx;
                                        // Handle height is the line height at the anchor's offset
                                        // in its selectable's layout. A missing toggle, selectable
                                        // or layout gives 0.
                                        if (isStartFinal) {
                                            Toggle current = selectionState.getToggle();
                                            if (current != null) {
                                                HandleAnchor anchor = current.start;
                                                SelectableLayout selectable = selectionState.layoutFor(anchor);
                                                if (selectable != null) {
                                                    int offset = anchor.offset;
                                                    LayoutResult layout = (LayoutResult) selectable.layoutProvider.invoke();
                                                    if (layout != null) {
                                                        handleHeightPx = SelectionGeometry.lineHeightAt(layout, offset);
                                                    } else {
                                                        handleHeightPx = 0.0F;
                                                    }
                                                } else {
                                                    handleHeightPx = 0.0F;
                                                }
                                            } else {
                                                handleHeightPx = 0.0F;
                                            }
                                        } else {
                                            Toggle current = selectionState.getToggle();
                                            if (current != null) {
                                                HandleAnchor anchor = current.end;
                                                SelectableLayout selectable = selectionState.layoutFor(anchor);
                                                if (selectable != null) {
                                                    int offset = anchor.offset;
                                                    LayoutResult layout = (LayoutResult) selectable.layoutProvider.invoke();
                                                    if (layout != null) {
                                                        handleHeightPx = SelectionGeometry.lineHeightAt(layout, offset);
                                                    } else {
                                                        handleHeightPx = 0.0F;
                                                    }
                                                } else {
                                                    handleHeightPx = 0.0F;
                                                }
                                            } else {
                                                handleHeightPx = 0.0F;
                                            }
                                        }
                                        PointerInputEventHandler2 clipModifier = new PointerInputEventHandler2(slop);
                                        boolean isDragged = snapshot.dragged;
                                        boolean rememberedDrag = r.h(dragState);
                                        Object dragHandlerPlaceholder = r.P();
                                        // The HandlerHolder is rebuilt when h reports true or the
                                        // slot is EMPTY, which ties it to the current ToggleState.
                                        if (rememberedDrag || dragHandlerPlaceholder == empty) {
                                            dragHandlerPlaceholder = new HandlerHolder(dragState, (byte) 0);
                                            r.k0(dragHandlerPlaceholder);
                                        }
                                        PointerInputEventHandler pointerInputHandler = (PointerInputEventHandler) dragHandlerPlaceholder;
                                        // Draws one handle from the click-derived input handler,
                                        // side, direction, dragged flag and height, plus a pointer
                                        // handler built from the drag state.
                                        DividerComposable.drawDivider(clipModifier, isStartFinal, direction, isDragged, 0L, handleHeightPx,
                                                PointerUtils.pointerHandler(ColorTokens.DEFAULT, dragState, pointerInputHandler), r, 0);
                                    }
                                    r.p(false);
                                    r.p(false);
                                }
                                r.p(false);
                            } else {
                                r.b0(-1374590254);
                                r.p(false);
                            }
                        } else {
                            r.b0(-1374590254);
                            r.p(false);
                        }
                    } else {
                        r.b0(-1374590254);
                        r.p(false);
                    }
                } else {
                    r.V();
                }
                return result;
            }
        }
    }

    /**
     * The state comes before the content here, the reverse of the two-argument constructor, and
     * the kind comes from the caller.
     */
    public SelectionHandleComposable(SelectionHandleState selectionState, ComposableLambda content, int zero, byte kind) {
        this.kind = kind;
        this.handleState = selectionState;
        this.stateHolder = content;
    }
}
