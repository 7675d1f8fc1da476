/*
 * Implements one Transform whose behaviour is chosen by the byte kind fixed at construction. Each
 * branch casts the three Object fields and the argument to its own types, so a caller must pair
 * each kind with matching objects or transform fails with a ClassCastException. The branches build
 * and dispatch a request, turn an editing Command into cursor, selection, session and undo/redo
 * actions, fill a text-selection menu, clamp a scroll delta, merge a title specification with an
 * earlier one, save a preference, and record a duration. Any other kind runs a query and turns its
 * rows into ItemRow objects. All changing state lives in the objects passed in, since the
 * instance's own fields are final.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The instance holds no mutable state of its own, so transform may be called many times; each call
 * reads the held objects afresh and sees whatever they contain at that moment.
 */
public final class MultiTask implements Transform {
    /**
     * Branch selector: values 0 to 6 have their own branches, and every other value, negative ones
     * included, runs the query branch at the end of transform.
     */
    public final byte kind;
    /**
     * What target, callback and extra mean depends on kind. Kind 0 reads them as RetryPolicy,
     * ResultSink and EditBoxHolder, while the query branch reads a query String, a List of String
     * bind values and an Indexer.
     */
    public final Object target;
    public final Object callback;
    public final Object extra;

    /**
     * kind is the last parameter although it is the first field. Swapped arguments still compile
     * because the other three are untyped, and the mistake only shows when transform casts them.
     */
    public MultiTask(Object arg0, Object arg1, Object arg2, byte arg3) {
        this.kind = arg3;
        this.target = arg0;
        this.callback = arg1;
        this.extra = arg2;
    }

    @Override
    public final Object transform(Object arg) {
        // Branches with no value of their own return this Unit. The command branch replaces it
        // with null only when no case matches the command's ordinal.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                RetryPolicy retryPolicy = (RetryPolicy) this.target;
                ResultSink sink = (ResultSink) this.callback;
                EditBoxHolder holder = (EditBoxHolder) this.extra;
                List options = (List) arg;
                // The listener is read from the holder on every call, so a listener set or cleared
                // later takes effect on the next call; a null listener skips notification.
                RequestListener listener = (RequestListener) holder.listener;

                // The request is built once, and the same object reaches the listener (with a null
                // first argument) before it reaches the sink, so the listener always observes it
                // first.
                FrameRequest request = retryPolicy.build(options);
                if (listener != null) {
                    listener.onRequest(null, request);
                }
                sink.accept(request);

                return result;
            }

            case 1: {
                Command command = (Command) this.target;
                EditSession session = (EditSession) this.callback;
                BooleanRef lineNav = (BooleanRef) this.extra;
                // arg is the navigator whose selection changes. The session from callback handles
                // the controller, the lists for cases 20 to 25, and undo/redo. lineNav from extra
                // carries a boolean back to the caller for cases 44 and 45.
                CursorNavigator nav = (CursorNavigator) arg;
                // Dispatch is on the enum ordinal, so reordering the Command constants changes
                // which action runs. Ordinals 12 and 48 do nothing, and an ordinal without a case
                // calls Checks.noWhenBranchMatched and returns null.
                switch (command.ordinal()) {
                    case 0: {
                        // Horizontal and document-edge moves clear horizontalState first. The
                        // vertical moves in cases 10, 11, 13 and 14 do not clear it here, so its
                        // value is carried across consecutive vertical moves.
                        nav.horizontalState.value = null;
                        // With empty text nothing moves, although horizontalState has already been
                        // cleared.
                        if (nav.textSnapshot.text.length() > 0) {
                            // A collapsed selection moves one step left. A non-collapsed selection
                            // only collapses onto an edge: the lower offset when the cursor is
                            // right-to-left, otherwise the higher one, so a selection from 3 to 7
                            // in left-to-right text becomes 7,7.
                            if (TextRange.isCollapsed(nav.selection)) {
                                nav.moveCursorLeft();
                            } else if (nav.isCursorRtl()) {
                                long sel = nav.selection;
                                int minPos = TextRange.minOffset(sel);
                                nav.setSelection(minPos, minPos);
                            } else {
                                long sel = nav.selection;
                                int maxPos = TextRange.maxOffset(sel);
                                nav.setSelection(maxPos, maxPos);
                            }
                        }
                        break;
                    }

                    case 1: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            // Mirror of case 0. A collapsed selection moves right; otherwise
                            // right-to-left collapses to the higher offset and left-to-right to
                            // the lower, so 3 to 7 in left-to-right text becomes 3,3.
                            if (TextRange.isCollapsed(nav.selection)) {
                                nav.moveCursorRight();
                            } else if (nav.isCursorRtl()) {
                                long sel = nav.selection;
                                int maxPos = TextRange.maxOffset(sel);
                                nav.setSelection(maxPos, maxPos);
                            } else {
                                long sel = nav.selection;
                                int minPos = TextRange.minOffset(sel);
                                nav.setSelection(minPos, minPos);
                            }
                        }
                        break;
                    }

                    case 2: {
                        nav.horizontalState.value = null;
                        // Both snapshots are read from the same field, so textA and textB are the
                        // same text and the inner length check repeats the outer one.
                        Frame frameA = nav.textSnapshot;
                        String textA = frameA.text;
                        Frame frameB = nav.textSnapshot;
                        String textB = frameB.text;
                        if (textA.length() > 0) {
                            // Right-to-left jumps to the next word end and left-to-right to the
                            // previous word start. A null offset from the navigator leaves the
                            // selection unchanged.
                            if (nav.isCursorRtl()) {
                                nav.horizontalState.value = null;
                                if (textB.length() > 0) {
                                    Number wordEnd = nav.getNextWordEnd();
                                    if (wordEnd != null) {
                                        int wordEndInt = wordEnd.intValue();
                                        nav.setSelection(wordEndInt, wordEndInt);
                                    }
                                }
                            } else {
                                nav.horizontalState.value = null;
                                if (textB.length() > 0) {
                                    Number wordStart = nav.getPreviousWordStart();
                                    if (wordStart != null) {
                                        int wordStartInt = wordStart.intValue();
                                        nav.setSelection(wordStartInt, wordStartInt);
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case 3: {
                        nav.horizontalState.value = null;
                        Frame frameC = nav.textSnapshot;
                        String textC = frameC.text;
                        Frame frameD = nav.textSnapshot;
                        String textD = frameD.text;
                        if (textC.length() > 0) {
                            // Opposite mapping to case 2: right-to-left goes to the previous word
                            // start and left-to-right to the next word end.
                            if (nav.isCursorRtl()) {
                                nav.horizontalState.value = null;
                                if (textD.length() > 0) {
                                    Number wordStart = nav.getPreviousWordStart();
                                    if (wordStart != null) {
                                        int wordStartInt = wordStart.intValue();
                                        nav.setSelection(wordStartInt, wordStartInt);
                                    }
                                }
                            } else {
                                nav.horizontalState.value = null;
                                if (textD.length() > 0) {
                                    Number wordEnd = nav.getNextWordEnd();
                                    if (wordEnd != null) {
                                        int wordEndInt = wordEnd.intValue();
                                        nav.setSelection(wordEndInt, wordEndInt);
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case 4: {
                        // Cases 4 to 7 delegate entirely to the navigator, including any handling
                        // of empty text and of horizontalState.
                        nav.moveCursorNextWordStart();
                        break;
                    }

                    case 5: {
                        nav.moveCursorPreviousWord();
                        break;
                    }

                    case 6: {
                        nav.moveCursorToLineEnd();
                        break;
                    }

                    case 7: {
                        nav.moveCursorToLineStart();
                        break;
                    }

                    case 8: {
                        // Picks line start or line end by cursor direction: right-to-left maps
                        // this command to the line end and left-to-right to the line start. Case 9
                        // swaps the two.
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.moveCursorToLineEnd();
                            } else {
                                nav.moveCursorToLineStart();
                            }
                        }
                        break;
                    }

                    case 9: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.moveCursorToLineStart();
                            } else {
                                nav.moveCursorToLineEnd();
                            }
                        }
                        break;
                    }

                    case 10: {
                        // Vertical move one step up (-1) through layoutResult. Nothing moves when
                        // the text is empty or no layout is available. Case 11 passes +1 instead.
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutResult layout = nav.layoutResult;
                            if (layout != null) {
                                int targetOffset = nav.getOffsetForVerticalMove(layout, -1);
                                nav.setSelection(targetOffset, targetOffset);
                            }
                        }
                        break;
                    }

                    case 11: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutResult layout = nav.layoutResult;
                            if (layout != null) {
                                int targetOffset = nav.getOffsetForVerticalMove(layout, 1);
                                nav.setSelection(targetOffset, targetOffset);
                            }
                        }
                        break;
                    }

                    // These ordinals are accepted but do nothing. Unlike an unmatched ordinal,
                    // they still return Unit.
                    case 12:
                    case 48: {
                        break;
                    }

                    case 13: {
                        if (nav.textSnapshot.text.length() > 0) {
                            // Same shape as cases 10 and 11, but it goes through layoutWrapper and
                            // getVerticalOffsetFor, the navigator's other layout field, which may
                            // be null independently of layoutResult.
                            LayoutBounds layout = nav.layoutWrapper;
                            if (layout != null) {
                                int targetOffset = nav.getVerticalOffsetFor(layout, -1);
                                nav.setSelection(targetOffset, targetOffset);
                            }
                        }
                        break;
                    }

                    case 14: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutBounds layout = nav.layoutWrapper;
                            if (layout != null) {
                                int targetOffset = nav.getVerticalOffsetFor(layout, 1);
                                nav.setSelection(targetOffset, targetOffset);
                            }
                        }
                        break;
                    }

                    case 15: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            // Collapses to offset 0. Case 16 collapses to the text length instead,
                            // for example 3,3 for a three-character text.
                            nav.setSelection(0, 0);
                        }
                        break;
                    }

                    case 16: {
                        nav.horizontalState.value = null;
                        Frame frame = nav.textSnapshot;
                        if (frame.text.length() > 0) {
                            int length = frame.text.length();
                            nav.setSelection(length, length);
                        }
                        break;
                    }

                    case 17: {
                        // Cases 17 to 19 act only on the session controller and never touch the
                        // navigator or its selection.
                        session.controller.setActive(false);
                        break;
                    }

                    case 18: {
                        session.controller.commit();
                        break;
                    }

                    case 19: {
                        session.controller.cancel();
                        break;
                    }

                    case 20: {
                        // Cases 20 to 25 each hand the navigator a TransformByte with its own byte
                        // code and apply the returned list to the session. A null list means there
                        // is nothing to apply, and the session is left alone.
                        TransformByte cut = new TransformByte((byte) 19);
                        List cutResult = nav.getSelectionPath(cut);
                        if (cutResult != null) {
                            session.apply(cutResult);
                        }
                        break;
                    }

                    case 21: {
                        TransformByte copy = new TransformByte((byte) 20);
                        List copyResult = nav.getSelectionPath(copy);
                        if (copyResult != null) {
                            session.apply(copyResult);
                        }
                        break;
                    }

                    case 22: {
                        TransformByte paste = new TransformByte((byte) 21);
                        List pasteResult = nav.getSelectionPath(paste);
                        if (pasteResult != null) {
                            session.apply(pasteResult);
                        }
                        break;
                    }

                    case 23: {
                        TransformByte selectAll = new TransformByte((byte) 22);
                        List selectAllResult = nav.getSelectionPath(selectAll);
                        if (selectAllResult != null) {
                            session.apply(selectAllResult);
                        }
                        break;
                    }

                    case 24: {
                        TransformByte deleteWord = new TransformByte((byte) 23);
                        List deleteWordResult = nav.getSelectionPath(deleteWord);
                        if (deleteWordResult != null) {
                            session.apply(deleteWordResult);
                        }
                        break;
                    }

                    case 25: {
                        TransformByte deleteWordBackward = new TransformByte((byte) 24);
                        List deleteWordBackwardResult = nav.getSelectionPath(deleteWordBackward);
                        if (deleteWordBackwardResult != null) {
                            session.apply(deleteWordBackwardResult);
                        }
                        break;
                    }

                    case 26: {
                        nav.horizontalState.value = null;
                        Frame frame3 = nav.textSnapshot;
                        if (frame3.text.length() > 0) {
                            int length2 = frame3.text.length();
                            // Selects the whole text, for example 0 to 5 for a five-character
                            // text. Empty text leaves the selection as it was.
                            nav.setSelection(0, length2);
                        }
                        break;
                    }

                    case 27: {
                        // Cases 27 to 42 repeat a move from the plain cases and then call
                        // selectAllToEnd. Cases 27 and 28 use the raw left and right moves,
                        // without the collapse-onto-an-edge handling of cases 0 and 1.
                        nav.moveCursorLeft();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 28: {
                        nav.moveCursorRight();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 29: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutResult layoutA = nav.layoutResult;
                            if (layoutA != null) {
                                int offset = nav.getOffsetForVerticalMove(layoutA, -1);
                                nav.setSelection(offset, offset);
                            }
                        }
                        // selectAllToEnd runs even when the text is empty or the layout is null
                        // and no move took place; the same holds for cases 30 to 34.
                        nav.selectAllToEnd();
                        break;
                    }

                    case 30: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutResult layoutB = nav.layoutResult;
                            if (layoutB != null) {
                                int offset = nav.getOffsetForVerticalMove(layoutB, 1);
                                nav.setSelection(offset, offset);
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 31: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutBounds layoutC = nav.layoutWrapper;
                            if (layoutC != null) {
                                int offset = nav.getVerticalOffsetFor(layoutC, -1);
                                nav.setSelection(offset, offset);
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 32: {
                        if (nav.textSnapshot.text.length() > 0) {
                            LayoutBounds layoutD = nav.layoutWrapper;
                            if (layoutD != null) {
                                int offset = nav.getVerticalOffsetFor(layoutD, 1);
                                nav.setSelection(offset, offset);
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 33: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            nav.setSelection(0, 0);
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 34: {
                        nav.horizontalState.value = null;
                        Frame frame4 = nav.textSnapshot;
                        if (frame4.text.length() > 0) {
                            int length3 = frame4.text.length();
                            nav.setSelection(length3, length3);
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 35: {
                        nav.horizontalState.value = null;
                        // Case 35 follows case 3's direction mapping and case 36 follows case 2's,
                        // each followed by selectAllToEnd.
                        Frame frameE = nav.textSnapshot;
                        String textE = frameE.text;
                        Frame frameF = nav.textSnapshot;
                        String textF = frameF.text;
                        if (textE.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.horizontalState.value = null;
                                if (textF.length() > 0) {
                                    Number wordStart2 = nav.getPreviousWordStart();
                                    if (wordStart2 != null) {
                                        int wordStartInt2 = wordStart2.intValue();
                                        nav.setSelection(wordStartInt2, wordStartInt2);
                                    }
                                }
                            } else {
                                nav.horizontalState.value = null;
                                if (textF.length() > 0) {
                                    Number wordEnd2 = nav.getNextWordEnd();
                                    if (wordEnd2 != null) {
                                        int wordEndInt2 = wordEnd2.intValue();
                                        nav.setSelection(wordEndInt2, wordEndInt2);
                                    }
                                }
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 36: {
                        nav.horizontalState.value = null;
                        Frame frameG = nav.textSnapshot;
                        String textG = frameG.text;
                        Frame frameH = nav.textSnapshot;
                        String textH = frameH.text;
                        if (textG.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.horizontalState.value = null;
                                if (textH.length() > 0) {
                                    Number wordEnd3 = nav.getNextWordEnd();
                                    if (wordEnd3 != null) {
                                        int wordEndInt3 = wordEnd3.intValue();
                                        nav.setSelection(wordEndInt3, wordEndInt3);
                                    }
                                }
                            } else {
                                nav.horizontalState.value = null;
                                if (textH.length() > 0) {
                                    Number wordStart3 = nav.getPreviousWordStart();
                                    if (wordStart3 != null) {
                                        int wordStartInt3 = wordStart3.intValue();
                                        nav.setSelection(wordStartInt3, wordStartInt3);
                                    }
                                }
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 37: {
                        nav.moveCursorNextWordStart();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 38: {
                        nav.moveCursorPreviousWord();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 39: {
                        nav.moveCursorToLineEnd();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 40: {
                        nav.moveCursorToLineStart();
                        nav.selectAllToEnd();
                        break;
                    }

                    case 41: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.moveCursorToLineEnd();
                            } else {
                                nav.moveCursorToLineStart();
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 42: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            if (nav.isCursorRtl()) {
                                nav.moveCursorToLineStart();
                            } else {
                                nav.moveCursorToLineEnd();
                            }
                        }
                        nav.selectAllToEnd();
                        break;
                    }

                    case 43: {
                        nav.horizontalState.value = null;
                        if (nav.textSnapshot.text.length() > 0) {
                            long sel = nav.selection;
                            int cursor = TextRange.UNSPECIFIED;
                            // The cursor comes from the low 32 bits of the packed selection long,
                            // and the upper half is ignored. For example, 0x0000000500000009 gives
                            // 9, so the selection becomes 9,9.
                            int minPos = (int) (sel & 0xFFFFFFFFL);
                            nav.setSelection(minPos, minPos);
                        }
                        break;
                    }

                    case 44: {
                        // Before the session is ready, the newline is applied as a single
                        // Separator entry. Once it is ready, no text is inserted; instead lineNav
                        // reports whether the layout has a boundary at the session position, and
                        // the caller reads it after transform returns.
                        if (!session.ready) {
                            session.apply(EntryFactory.listOf(new Separator("\n", 1)));
                        } else {
                            ResultSink sink = session.handle.sink;
                            int pos = session.position;
                            lineNav.value = sink.state.layout.isBoundary(pos);
                        }
                        break;
                    }

                    case 45: {
                        if (!session.ready) {
                            // Same as case 44 but with a tab, except that a ready session always
                            // reports false through lineNav.
                            session.apply(EntryFactory.listOf(new Separator("\t", 1)));
                        } else {
                            lineNav.value = false;
                        }
                        break;
                    }

                    case 46: {
                        UndoRedoHistory history = session.history;
                        // The current state is recorded before undoing, so the state being left is
                        // stored in history first. The undo head is read only after record has
                        // run.
                        FrameRequest snapshot = FrameRequest.create(nav.state, nav.textSnapshot, nav.selection, 4);
                        history.record(snapshot);
                        FrameRequest target = null;
                        UndoRedoHistory undoHistory = session.history;
                        HistoryNode undoNode = undoHistory.undo;
                        // Undo needs at least two nodes: the head is popped only when it has a
                        // successor, which becomes the new head and the restored state. With head
                        // A (text length 10) followed by B and size 25, the result is head B, size
                        // 15, A pushed onto redo, and B sent to the listener.
                        if (undoNode != null) {
                            HistoryNode prev = (HistoryNode) undoNode.next;
                            if (prev != null) {
                                undoHistory.undo = prev;
                                undoHistory.size -= ((FrameRequest) undoNode.item).frame.text.length();
                                FrameRequest undoItem = (FrameRequest) undoNode.item;
                                HistoryNode redoHead = undoHistory.redo;
                                undoHistory.redo = new HistoryNode(redoHead, undoItem, (byte) 4);
                                target = (FrameRequest) prev.item;
                            }
                        }
                        // When there was nothing to undo, the listener is not called, although the
                        // snapshot has still been recorded.
                        if (target != null) {
                            session.listener.onChange(target);
                        }
                        break;
                    }

                    case 47: {
                        // Unlike undo, redo records no snapshot first.
                        FrameRequest restore = null;
                        UndoRedoHistory redoHistory = session.history;
                        HistoryNode redoNode = redoHistory.redo;
                        // Pops the redo head, pushes its item onto the undo list and adds the
                        // item's text length to size, reversing the undo bookkeeping. For example,
                        // size 15 with a 10-character item becomes 25, and that item is the state
                        // sent to the listener.
                        if (redoNode != null) {
                            HistoryNode next = (HistoryNode) redoNode.next;
                            redoHistory.redo = next;
                            FrameRequest redoItem = (FrameRequest) redoNode.item;
                            HistoryNode undoHead = redoHistory.undo;
                            redoHistory.undo = new HistoryNode(undoHead, redoItem, (byte) 4);
                            int sizeA = redoHistory.size;
                            redoHistory.size = redoItem.frame.text.length() + sizeA;
                            restore = (FrameRequest) redoNode.item;
                        }
                        if (restore != null) {
                            session.listener.onChange(restore);
                        }
                        break;
                    }

                    default: {
                        // An unmatched ordinal is reported through Checks and makes transform
                        // return null instead of Unit.
                        Checks.noWhenBranchMatched();
                        result = null;
                        break;
                    }
                }
                return result;
            }

            case 2: {
                PendingRequest request = (PendingRequest) this.target;
                LaunchScope scope = (LaunchScope) this.callback;
                Context context = (Context) this.extra;
                Internal payload = (Internal) arg;

                // The menu is filled in a fixed order: cut, copy, paste, select all and, from API
                // 26, the Autofill-kind entry. payload.refresh runs once before these additions
                // and once after them.
                payload.refresh();
                MenuItemList menu = payload.menu;
                MenuKind cut = MenuKind.Autofill;
                // Cut is shown only for a non-collapsed selection in an editable request that has
                // a non-null view.
                int showCut = !TextRange.isCollapsed(request.currentSelection().range) && request.isEditable()
                        && request.view != null ? 1 : 0;
                // Each item's action chain is built whether or not the item is shown; only the
                // menu.add call depends on the condition.
                ItemAction cutAction = new ItemAction(request, null, (byte) 1);
                DispatchTask4 cutSwitcher = new DispatchTask4(scope, cutAction, (byte) 14);
                Resources cutResources = context.getResources();
                ActionDispatcher safeCutSwitcher = new ActionDispatcher(cutSwitcher, null, (byte) 24);
                if (showCut != 0) {
                    Object cutKey = MenuKeys.CUT;
                    String cutTitle = cutResources.getString(android.R.string.cut);
                    menu.add(new TextValue(cutKey, cutTitle, android.R.attr.actionModeCutDrawable, safeCutSwitcher));
                }

                MenuKind copy = MenuKind.Autofill;
                // Copy drops the editable requirement: a non-collapsed selection and a view are
                // enough, so it also shows for requests that are not editable.
                int showCopy = !TextRange.isCollapsed(request.currentSelection().range) && request.view != null ? 1 : 0;
                ItemAction copyAction = new ItemAction(request, null, (byte) 2);
                DispatchTask4 copySwitcher = new DispatchTask4(scope, copyAction, (byte) 14);
                Resources copyResources = context.getResources();
                ActionDispatcher safeCopySwitcher = new ActionDispatcher(copySwitcher, null, (byte) 24);
                if (showCopy != 0) {
                    Object copyKey = MenuKeys.COPY;
                    String copyTitle = copyResources.getString(android.R.string.copy);
                    menu.add(new TextValue(copyKey, copyTitle, android.R.attr.actionModeCopyDrawable, safeCopySwitcher));
                }

                MenuKind paste = MenuKind.Autofill;
                // Paste needs an editable request, a true value in enabledState and a view.
                // enabledState must hold a Boolean, or the cast or the unboxing throws.
                int showPaste = request.isEditable()
                        && ((Boolean) ((SnapshotValue) request.enabledState).getValue()).booleanValue()
                        && request.view != null ? 1 : 0;
                ItemAction pasteAction = new ItemAction(request, null, (byte) 3);
                DispatchTask4 pasteSwitcher = new DispatchTask4(scope, pasteAction, (byte) 14);
                Resources pasteResources = context.getResources();
                ActionDispatcher safePasteSwitcher = new ActionDispatcher(pasteSwitcher, null, (byte) 24);
                if (showPaste != 0) {
                    Object pasteKey = MenuKeys.PASTE;
                    String pasteTitle = pasteResources.getString(android.R.string.paste);
                    menu.add(new TextValue(pasteKey, pasteTitle, android.R.attr.actionModePasteDrawable, safePasteSwitcher));
                }

                MenuKind selectAll = MenuKind.Autofill;
                // Select all is shown whenever the selection length differs from the text length.
                // With 12 characters, a selection of 0 to 12 hides it and 2 to 5 shows it.
                int showSelectAll = TextRange.length(request.currentSelection().range)
                        != request.currentSelection().frame.text.length() ? 1 : 0;
                EditorAction selectAllAction = new EditorAction(request, (byte) 0);
                EditorAction safeAction = new EditorAction(request, (byte) 1);
                Resources selectAllResources = context.getResources();
                // Select all is the only entry whose dispatcher gets two actions: the byte-1
                // EditorAction first and the byte-0 one second.
                ActionDispatcher safeSelectAllAction = new ActionDispatcher(safeAction, selectAllAction, (byte) 24);
                if (showSelectAll != 0) {
                    Object selectAllKey = MenuKeys.SELECT_ALL;
                    String selectAllTitle = selectAllResources.getString(android.R.string.selectAll);
                    menu.add(new TextValue(selectAllKey, selectAllTitle, android.R.attr.actionModeSelectAllDrawable,
                            safeSelectAllAction));
                }

                // The last entry is added only from API 26 onward, and it takes its key, title
                // resource and icon from MenuKind.Autofill rather than from android.R.
                if (Build.VERSION.SDK_INT >= 26) {
                    MenuKind clear = MenuKind.Autofill;
                    // Shown for an editable request with a collapsed selection, the opposite
                    // selection state to cut and copy.
                    int showClear = request.isEditable() && TextRange.isCollapsed(request.currentSelection().range) ? 1 : 0;
                    EditorAction clearAction = new EditorAction(request, (byte) 2);
                    Resources clearResources = context.getResources();
                    ActionDispatcher safeClearAction = new ActionDispatcher(clearAction, null, (byte) 24);
                    if (showClear != 0) {
                        Object clearKey = clear.key;
                        String clearTitle = clearResources.getString(clear.labelRes);
                        int clearIconRes = clear.iconRes;
                        menu.add(new TextValue(clearKey, clearTitle, clearIconRes, safeClearAction));
                    }
                }

                payload.refresh();

                return result;
            }

            case 3: {
                FloatAnimator animator = (FloatAnimator) this.target;
                // Both state holders are read on every call, so the limit, the layout and the
                // transform used are the ones current at call time.
                StateHolder layoutState = (LazyValue) this.callback;
                StateHolder transformState = (LazyValue) this.extra;
                // arg is the scroll delta as a Float; unboxing a null throws NullPointerException.
                float delta = (Float) arg;

                float beforeScroll = animator.getCurrent();
                // The new position is the current one minus the delta, clamped to the range 0 to
                // limit. With current 40, delta 50 and limit 100, the target is -10, which clamps
                // to 0.
                float target = beforeScroll - delta;

                float max = ((TextLayer) layoutState.getValue()).limit;
                float clamped = ClampMath.clamp(target, 0.0F, max);
                animator.setCurrent(clamped);

                // The transform from transformState receives the clamped position converted by the
                // layout's toOffset. This happens only after the animator already holds the new
                // value.
                Transform transform = (Transform) transformState.getValue();
                TextLayer layout = (TextLayer) layoutState.getValue();
                float scrollOffset = layout.toOffset(clamped);
                transform.transform(scrollOffset);

                // Returns how much of the delta was used. In the example, 40 - 0 = 40 of the 50 is
                // consumed; a delta that stays in range, such as 10 from 40, is consumed in full.
                float consumed = beforeScroll - clamped;
                return consumed;
            }

            case 4: {
                TitleSpec existing = (TitleSpec) this.target;
                Transform fieldsTransform = (Transform) this.callback;
                StateHolder titleState = (LazyValue) this.extra;
                AbstractProgressStyle progressStyle = (AbstractProgressStyle) arg;

                // getClass serves only as a null check: a null style throws NullPointerException
                // here, and the later getClass calls do the same for the field maps.
                progressStyle.getClass();
                // Without an existing spec, the fields from fieldsTransform are applied as they
                // are. With one, the new and old fields are both trimmed to the style's template
                // keys before they are merged.
                if (existing != null) {
                    Map<String, String> newFieldsMap = (Map) fieldsTransform.transform(progressStyle);
                    Map<String, String> oldFieldsMap = existing.fields;
                    newFieldsMap.getClass();

                    Iterable<TemplateField> templateFields = progressStyle.templateFields;

                    // keys keeps the template order. contains scans this list, so each key test is
                    // linear in the number of template fields.
                    ArrayList<String> keys = new ArrayList<>(CollectionSizes.sizeOrDefault(templateFields, 10));
                    for (TemplateField tField : templateFields) {
                        keys.add(tField.key);
                    }

                    // New fields are kept for every template key, empty values included.
                    Map<String, String> trimmedNewFieldsMap = new LinkedHashMap<>();
                    for (Map.Entry<String, String> entry : newFieldsMap.entrySet()) {
                        if (keys.contains(entry.getKey())) {
                            trimmedNewFieldsMap.put(entry.getKey(), entry.getValue());
                        }
                    }

                    Map<String, String> trimmedOldFieldsMap = new LinkedHashMap<>();
                    for (Map.Entry<String, String> entry : oldFieldsMap.entrySet()) {
                        String key = entry.getKey();
                        if (keys.contains(key)) {
                            String value = oldFieldsMap.get(key);
                            // Old fields are kept only for template keys with a non-empty value,
                            // and a null value counts as empty. With keys [a, b] and old {a="",
                            // b="x", c="y"}, only b survives.
                            if (value == null) {
                                value = "";
                            }
                            if (value.length() > 0) {
                                trimmedOldFieldsMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }

                    // MapBuilder.merge combines the trimmed new and old maps; which side wins on a
                    // shared key is decided inside merge.
                    TitleSpec withFields = progressStyle.withFields(MapBuilder.merge(trimmedNewFieldsMap, trimmedOldFieldsMap));

                    Map oldPicturesMap = existing.pictures;
                    Map trimmedOldPicturesMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) oldPicturesMap.entrySet()) {
                        // Old pictures are kept only when their key is below the style's maxIndex.
                        // With maxIndex 3, keys 0, 2 and 5 leave 0 and 2.
                        if (((Number) entry.getKey()).intValue() < progressStyle.maxIndex) {
                            trimmedOldPicturesMap.put(entry.getKey(), entry.getValue());
                        }
                    }

                    // Video and tone carry over only when the style's flags allow it, and the
                    // colour only when the style reports a colour id; otherwise null is passed to
                    // copy.
                    DragSource oldVideo = progressStyle.keepVideo ? existing.video : null;
                    TitleTone oldTone = progressStyle.keepTone ? existing.tone : null;
                    Integer oldColor = progressStyle.getColorId() != null ? existing.color : null;

                    // The copy keeps the existing lengthMs. In both branches the label from
                    // titleState is applied last.
                    withFields = TitleSpec.copy(withFields, null, trimmedOldPicturesMap, oldVideo, oldTone, oldColor,
                            existing.lengthMs, 7);
                    return ClampMath.withLabel(withFields, (String) titleState.getValue());
                }
                // With no earlier spec, nothing is carried over: only the freshly transformed
                // fields and the label are used.
                Map secondNewFieldsMap = (Map) fieldsTransform.transform(progressStyle);
                secondNewFieldsMap.getClass();
                TitleSpec out = progressStyle.withFields(secondNewFieldsMap);
                return ClampMath.withLabel(out, (String) titleState.getValue());
            }

            case 5: {
                String key = (String) this.target;
                AbstractProgressStyle wrappedSpec = (AbstractProgressStyle) this.callback;
                Context context = (Context) this.extra;
                String value = (String) arg;

                // value must not be null. The check runs before the key test, so a null value
                // throws even when nothing would be saved.
                value.getClass();
                // Only the "handle" key is persisted, and only when the wrapped style has
                // handleEnabled set.
                if (Objects2.equals(key, "handle") && wrappedSpec.handleEnabled) {
                    context.getClass();
                    // Uses the application context with mode 0 (MODE_PRIVATE). apply updates the
                    // in-memory preferences at once and writes to disk asynchronously, so write
                    // failures are not reported back here.
                    SharedPreferences prefs = context.getApplicationContext()
                            .getSharedPreferences("creator_defaults", 0);
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putString("handle", value);
                    editor.apply();
                }
                return result;
            }

            case 6: {
                FloatRef onlySentValidDuration = (FloatRef) this.target;
                EditorViewModel viewModel = (EditorViewModel) this.callback;
                StateHolder durationFrameRate = (LazyValue) this.extra;
                DurationHolder durationHolder = (DurationHolder) arg;

                List iconKeys = TitleSheetKt.ICON_KEYS;
                // Stores the value from durationFrameRate into the holder, then marks the view
                // model as locked; Unit is returned.
                onlySentValidDuration.value = ((Number) durationFrameRate.getValue()).longValue();
                viewModel.isLocked = true;
                return result;
            }

            default: {
                String query = (String) this.target;
                List toUpdateChildren = (List) this.callback;
                Indexer updater = (Indexer) this.extra;
                ViewOwner db = (ViewOwner) arg;

                // db must be non-null. The statement is closed in the finally block whether the
                // loops finish or throw, and a throw means no rows are returned.
                db.getClass();
                Statement stmt = db.prepare(query);
                ArrayList rows;
                try {
                    Iterator iterator = toUpdateChildren.iterator();
                    // Bind parameters are 1-based and follow the list order: ["a", "b"] binds "a"
                    // at 1 and "b" at 2. An empty list binds nothing.
                    int index = 1;
                    while (iterator.hasNext()) {
                        stmt.bindText(index, (String) iterator.next());
                        index++;
                    }

                    BucketMap firstGroups = new BucketMap(0);
                    BucketMap secondGroups = new BucketMap(0);
                    // First pass: make sure every id has an (empty) list in both maps
                    while (stmt.step()) {
                        String key = stmt.getText(0);
                        // Repeated ids across rows share one list in each map, because keys
                        // already present are skipped.
                        if (!firstGroups.containsKey(key)) {
                            firstGroups.put(key, new ArrayList<>());
                        }
                        key = stmt.getText(0);
                        if (!secondGroups.containsKey(key)) {
                            secondGroups.put(key, new ArrayList<>());
                        }
                    }
                    // The second loop steps through the same result again, so it relies on reset
                    // rewinding the statement.
                    stmt.reset();
                    // The indexer fills the lists in both maps between the two passes, using the
                    // same database.
                    updater.indexFirst(db, firstGroups);
                    updater.indexSecond(db, secondGroups);

                    rows = new ArrayList<>();
                    while (stmt.step()) {
                        String id = stmt.getText(0);
                        // Column layout: 0 id, 1 status, 2 request blob, 3 tries, 4 response code,
                        // 5 to 13 the constraint values bundled into Settings, 14 to 22 timestamps
                        // and scheduling numbers, 23 label. Integer columns are read as long and
                        // cast to int, which keeps only the low 32 bits.
                        ItemStatus status = StepMath.toStatus((int) stmt.getLong(1));
                        byte[] request = stmt.getBlob(2);
                        Payload empty = Payload.EMPTY;
                        Payload body = PayloadParser.parse(request);
                        int tries = (int) stmt.getLong(3);
                        int responseCode = (int) stmt.getLong(4);
                        long createdAt = stmt.getLong(14);
                        long completedAt = stmt.getLong(15);
                        long modTime = stmt.getLong(16);
                        RenderMode priority = StepMath.toRenderMode((int) stmt.getLong(17));
                        long originalDateCreated = stmt.getLong(18);
                        long nextRetry = stmt.getLong(19);
                        int networkOperation = (int) stmt.getLong(20);
                        long countdown = stmt.getLong(21);
                        int autoTimeout = (int) stmt.getLong(22);
                        String label = stmt.getText(23);
                        NetworkType2 active = StepMath.toNetworkType((int) stmt.getLong(5));
                        Policy predicate = StepMath.toPolicy(stmt.getBlob(6));
                        // Boolean columns are true for any non-zero value.
                        boolean must = (int) stmt.getLong(7) != 0;
                        boolean wontEnforced = (int) stmt.getLong(8) != 0;
                        boolean please = (int) stmt.getLong(9) != 0;
                        boolean save = (int) stmt.getLong(10) != 0;
                        long minStorage = stmt.getLong(11);
                        long minRam = stmt.getLong(12);
                        LinkedHashSet triggers = StepMath.toFlags(stmt.getBlob(13));
                        Settings generalMetadata = new Settings(predicate, active, must, wontEnforced,
                                please, save, minStorage, minRam, triggers);

                        // Every id seen here was added in the first pass, so the lookups find a
                        // list unless the indexer removed that key; a missing one throws
                        // NullPointerException through getClass.
                        Object firstLookup = MapBuilder.lookup(stmt.getText(0), firstGroups);
                        firstLookup.getClass();
                        List pullQuotes = (List) firstLookup;
                        Object secondLookup = MapBuilder.lookup(stmt.getText(0), secondGroups);
                        secondLookup.getClass();
                        List hash = (List) secondLookup;
                        rows.add(new ItemRow(id, status, body, createdAt, completedAt, modTime,
                                generalMetadata, tries, priority, originalDateCreated, nextRetry,
                                networkOperation, responseCode, countdown, autoTimeout, pullQuotes, label, hash));
                    }
                } finally {
                    stmt.close();
                }
                // Rows come back in statement order, one per result row, each carrying the two
                // lists the indexer filled for its id.
                return rows;
            }
        }
    }
}
