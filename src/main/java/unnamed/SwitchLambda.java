/*
 * Implements a two-argument function whose behavior is fixed at construction by a kind byte, with
 * one captured object that each branch casts to the type it needs. combine switches on the kind
 * and casts both arguments for that branch. Many branches are composable bodies that take a
 * Composer and a changed-flags Integer. Others place inset rulers, build bottom-sheet anchors,
 * copy editor layers, check saved lists or notify cache listeners. No state is shared between
 * branches except the captured object, so kind and captured must match or the first call throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.ComposeView;

import com.torvino.VidTrim.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Every branch reads only the final fields, so one instance can be called repeatedly and from
 * several places without changing its behavior.
 */
public final class SwitchLambda implements BinaryFunction {

    /**
     * Selects the branch in combine; values 0 to 28 have their own case and any other value falls
     * through to the cache-store branch.
     */
    public final byte kind;

    /**
     * The single closed-over value; each branch casts it to its own type, and a mismatch with kind
     * fails only when combine runs.
     */
    public final Object captured;

    public SwitchLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The int parameter is not stored, so instances built with either constructor behave
     * identically.
     */
    public SwitchLambda(Object captured, int i, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // unnamed.BinaryFunction
    public final Object combine(Object obj, Object obj2) {
        // Argument types differ by kind: composable branches expect (Composer, Integer), branch 3
        // expects (RulerScope, Region) and the editor branches expect (EditState, Layer); the
        // return value is Unit, a Boolean or a computed result depending on the branch.
        switch (this.kind) {
            case 0:
                ContentSlot contentSlot = (ContentSlot) this.captured;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the composer reports that nothing needs to run, skipToGroupEnd keeps the
                // previous output for this group instead of re-emitting the content.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    contentSlot.content(0, composer);
                }
                return Unit.INSTANCE;
            case 1:
                ScrollState scrollState = (ScrollState) this.captured;
                float floatValue = ((Float) obj).floatValue();
                // The scroll is only scheduled as a coroutine on the state's own scope, so
                // returning true reports that the request was accepted, not that scrolling has
                // finished.
                ClampMath.launch$default(scrollState.getCoroutineScope(), null, null, new PointCoroutine(scrollState, floatValue, ((Float) obj2).floatValue(), null), 3);
                return true;
            case 2:
                ((FloatCallback) this.captured).invoke(((Float) obj).floatValue(), ((Float) obj2).floatValue());
                return Unit.INSTANCE;
            case 3:
                // Places inset rulers for the given region. It uses the first entry of the
                // tracker's slot map whose edges match the region, and otherwise falls back to the
                // root anchor and then to the display-cutout edges.
                InsetsHost insetsHost = (InsetsHost) this.captured;
                RulerScope rulerScope = (RulerScope) obj;
                Region region = (Region) obj2;
                InsetsTracker insetsTracker = insetsHost.insetsTracker;
                // The tracker is created lazily on first use and cached on the host;
                // requireNonNull throws NullPointerException if the host has no insets watcher at
                // that point.
                if (insetsTracker == null) {
                    insetsTracker = new InsetsTracker(Objects.requireNonNull(insetsHost.watcherSource.getInsetsWatcher()));
                    insetsHost.insetsTracker = insetsTracker;
                }
                // Stays EMPTY unless latest insets are found, so a match with an owner but no
                // latest insets still places the edge, just with empty bounds.
                Bounds bounds = Bounds.EMPTY;
                WindowInsetsHandler windowInsetsHandler = insetsTracker.handler;
                SlotMap slotMap = InsetsTracker.slots;
                int[] keys = slotMap.keys;
                Object[] values = slotMap.values;
                long[] metadata = slotMap.metadata;
                // lastGroup is the index of the last metadata word to scan; a metadata array of
                // length 1 gives -1, so the scan is skipped entirely.
                int lastGroup = metadata.length - 2;
                // The labeled blocks share one exit: break useInsets converts insets to bounds and
                // places them, break placeEdge places edge with the current bounds, and break done
                // places nothing further.
                done: {
                    Edge edge;
                    placeEdge: {
                        Insets insets;
                        useInsets: {
                            if (lastGroup >= 0) {
                                // Scan the occupied slots of the hash map, eight metadata bytes per word.
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // This test is false only when no byte in the word marks an
                                    // occupied slot, so such words are skipped without looking at
                                    // individual slots.
                                    if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                        // Gives 8 slots for every word before lastGroup and 7 for
                                        // the last one. For example, group 0 with lastGroup 2
                                        // gives ~(-2) = 1, and 1 >>> 31 = 0, so 8 slots; group 2
                                        // gives ~0 = -1, and -1 >>> 31 = 1, so 7 slots.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Only the low byte is tested; shifting word right by
                                            // 8 after each slot brings the next slot's byte down,
                                            // and a value below 128 marks the slot as occupied.
                                            if ((255 & word) < 128) {
                                                int index = (group << 3) + slot;
                                                int key = keys[index];
                                                Anchor anchor = (Anchor) values[index];
                                                // Entries are visited in slot order and every match
                                                // exits the scan, so when several anchors match the
                                                // region, the first one found decides the placement.
                                                if (InsetsTracker.matches(region, ((AnchorEntry) anchor).primaryEdge)) {
                                                    edge = ((AnchorEntry) anchor).primaryEdge;
                                                    // The root anchor takes the window's latest insets
                                                    // as a whole; if there is no current insets owner,
                                                    // nothing is placed.
                                                    if (anchor == Anchors.ROOT) {
                                                        Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                                        if (owner != null) {
                                                            insets = owner.store.latest();
                                                            if (insets != null) {
                                                                break useInsets;
                                                            }
                                                            break placeEdge;
                                                        }
                                                        break done;
                                                    }
                                                    // Non-root anchors use the owner's per-key bounds;
                                                    // when either the owner or the bounds are missing,
                                                    // nothing is placed for this region.
                                                    Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                                    Bounds primaryBounds = owner != null ? owner.store.boundsFor(key) : null;
                                                    if (primaryBounds != null) {
                                                        InsetsTracker.place(rulerScope, edge, primaryBounds);
                                                    }
                                                    break done;
                                                }
                                                // The secondary edge is checked only after the
                                                // primary edge has failed to match, and it follows
                                                // the same root-versus-keyed split.
                                                Edge otherEdge = ((AnchorEntry) anchor).secondaryEdge;
                                                if (InsetsTracker.matches(region, otherEdge)) {
                                                    if (anchor == Anchors.ROOT) {
                                                        Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                                        if (owner == null) {
                                                            break done;
                                                        }
                                                        Insets latest = owner.store.latest();
                                                        if (latest != null) {
                                                            bounds = latest.toBounds();
                                                        }
                                                        InsetsTracker.place(rulerScope, otherEdge, bounds);
                                                        break done;
                                                    }
                                                    Owner2 owner;
                                                    Bounds secondaryBounds;
                                                    // The DEFAULT anchor never gets keyed bounds on its
                                                    // secondary edge, so a DEFAULT match ends without
                                                    // placing anything.
                                                    if (anchor != Anchors.DEFAULT && (owner = windowInsetsHandler.getCurrentInsets()) != null) {
                                                        secondaryBounds = owner.store.boundsForOrNull(key);
                                                    } else {
                                                        secondaryBounds = null;
                                                    }
                                                    if (secondaryBounds == null) {
                                                        break done;
                                                    }
                                                    InsetsTracker.place(rulerScope, otherEdge, secondaryBounds);
                                                    break done;
                                                }
                                                // A key of -1 has no leading or trailing edge
                                                // lookup; for other keys, the leading and trailing
                                                // edges read their bounds from the key's animation
                                                // record.
                                                if (key != -1) {
                                                    otherEdge = (Edge) InsetsTracker.leadingEdges.get(key);
                                                    if (otherEdge != null) {
                                                        if (InsetsTracker.matches(region, otherEdge)) {
                                                            if (anchor == Anchors.ROOT) {
                                                                Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                                                if (owner == null) {
                                                                    break done;
                                                                }
                                                                Insets latest = owner.store.latest();
                                                                if (latest != null) {
                                                                    bounds = latest.toBounds();
                                                                }
                                                                InsetsTracker.place(rulerScope, otherEdge, bounds);
                                                                break done;
                                                            }
                                                            Record record = (Record) windowInsetsHandler.getAnimationState(key).getValue();
                                                            Bounds leadingBounds = record != null ? record.leadingBounds : null;
                                                            if (leadingBounds == null) {
                                                                break done;
                                                            }
                                                            InsetsTracker.place(rulerScope, otherEdge, leadingBounds);
                                                            break done;
                                                        }
                                                        // The trailing edge is looked up only when the key
                                                        // has a leading edge that did not match the region.
                                                        otherEdge = (Edge) InsetsTracker.trailingEdges.get(key);
                                                        if (otherEdge != null && InsetsTracker.matches(region, otherEdge)) {
                                                            if (anchor == Anchors.ROOT) {
                                                                Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                                                if (owner == null) {
                                                                    break done;
                                                                }
                                                                Insets latest = owner.store.latest();
                                                                if (latest != null) {
                                                                    bounds = latest.toBounds();
                                                                }
                                                                InsetsTracker.place(rulerScope, otherEdge, bounds);
                                                                break done;
                                                            }
                                                            Record record = (Record) windowInsetsHandler.getAnimationState(key).getValue();
                                                            Bounds trailingBounds = record != null ? record.trailingBounds : null;
                                                            if (trailingBounds == null) {
                                                                break done;
                                                            }
                                                            InsetsTracker.place(rulerScope, otherEdge, trailingBounds);
                                                            break done;
                                                        }
                                                    }
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // A count other than 8 means the last word has just been
                                        // scanned, so the loop ends here as well as at the group
                                        // == lastGroup check.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // Reached when no slot-map entry matched. The root anchor is tried
                            // directly: first its primary edge, then its secondary edge, and then
                            // the cutout edges.
                            AnchorEntry root = Anchors.ROOT;
                            if (!InsetsTracker.matches(region, root.primaryEdge)) {
                                Edge otherEdge = root.secondaryEdge;
                                if (InsetsTracker.matches(region, otherEdge)) {
                                    Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                    if (owner != null) {
                                        Insets latest = owner.store.latest();
                                        InsetsTracker.place(rulerScope, otherEdge, latest != null ? latest.toBounds() : bounds);
                                    }
                                    break done;
                                }
                                // The position of the first cutout edge that matches the region is
                                // used as an index into the cutout's bounding rectangles. Only
                                // that first match is handled, and the loop stops even when the
                                // rectangle list is too short.
                                Edge[] edgeArr = InsetsTracker.allEdges;
                                int rectIndex = 0;
                                for (Edge candidate : edgeArr) {
                                    int nextIndex = rectIndex + 1;
                                    if (InsetsTracker.matches(region, candidate)) {
                                        Owner2 owner = windowInsetsHandler.getCurrentInsets();
                                        if (owner != null) {
                                            Insets latest = owner.store.latest();
                                            if (latest != null) {
                                                List boundingRects;
                                                // Bounding rectangles are read only on API 28 and
                                                // above; on older versions the empty list keeps
                                                // rectIndex out of range, so no cutout insets are
                                                // set.
                                                if (Build.VERSION.SDK_INT >= 28) {
                                                    boundingRects = InsetsCompat.getBoundingRects(latest.cutout);
                                                } else {
                                                    boundingRects = Collections.EMPTY_LIST;
                                                }
                                                // The rectangle's left, top, right and bottom values
                                                // go to the candidate's leading, trailing, inner
                                                // leading and inner trailing rulers, in that order.
                                                if (rectIndex < boundingRects.size()) {
                                                    Rect rect = (Rect) boundingRects.get(rectIndex);
                                                    rulerScope.setInset(candidate.getLeading(), rect.left);
                                                    rulerScope.setInset(candidate.getTrailing(), rect.top);
                                                    rulerScope.setInset(candidate.getInnerLeading(), rect.right);
                                                    rulerScope.setInset(candidate.getInnerTrailing(), rect.bottom);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    rectIndex = nextIndex;
                                }
                                break done;
                            }
                            // The root primary edge matched: with no owner nothing is placed, with
                            // no latest insets EMPTY bounds are placed, and otherwise the insets'
                            // bounds are placed.
                            edge = root.primaryEdge;
                            Owner2 owner = windowInsetsHandler.getCurrentInsets();
                            if (owner == null) {
                                break done;
                            }
                            insets = owner.store.latest();
                            if (insets == null) {
                                break placeEdge;
                            }
                        }
                        bounds = insets.toBounds();
                    }
                    // Single placement point for the paths that exit through useInsets or
                    // placeEdge, or that fall through after the root primary edge.
                    InsetsTracker.place(rulerScope, edge, bounds);
                }
                return Unit.INSTANCE;
            case 4:
                // Decides whether a dragged rectangle hits a target. Mode 17 only needs the two
                // frames to overlap, while every other mode requires the target frame to contain
                // the dragged frame's center.
                Dragger dragger = (Dragger) this.captured;
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                FrameResult frame = StepMath.toFrame$default(rectF);
                FrameResult otherFrame = StepMath.toFrame$default(rectF2);
                boolean matched;
                switch (dragger.mode) {
                    case 17:
                        matched = frame.overlaps(otherFrame);
                        break;
                    default:
                        matched = otherFrame.contains(frame.center());
                        break;
                }
                return Boolean.valueOf(matched);
            case 5:
                Transition2 transition2 = (Transition2) this.captured;
                EnterExitState enterExitState = EnterExitState.PostExit;
                // True only when both states are PostExit and the transition's state has not
                // finished; any other pair yields false.
                return Boolean.valueOf((((EnterExitState) obj) != enterExitState || ((EnterExitState) obj2) != enterExitState || transition2.state.finished) ? false : true);
            case 6:
                Long restoreValue = (Long) obj2;
                // The first argument is ignored; the candidate value is returned as-is when the
                // holder can restore it, and null otherwise.
                return Restorer.canRestore((Holder2) this.captured, restoreValue.longValue()) ? restoreValue : null;
            case 7:
                SheetController2 sheetController2 = (SheetController2) this.captured;
                SelectionValue2 targetValue = SelectionValue2.Expanded;
                StateOwner stateOwner = sheetController2.stateOwner;
                RenderRequest renderRequest = (RenderRequest) obj;
                // Builds the sheet's anchor positions from the full extent and the content height,
                // then chooses a target value from the current one. For example, with an extent of
                // 1000 and a height of 800 and no fitContent, Hidden is at 1000, PartiallyExpanded
                // at 500 and Expanded at 200.
                float floatValue2 = SpanMath.extent(((SpanMath) obj2).packed);
                // The content height is the low 32 bits of the request's packed bits, read as an
                // int and then widened to float.
                float height = (int) (renderRequest.bits & 0xffffffffL);
                TypedHolder typedHolder = new TypedHolder((byte) 11);
                SelectionValue2 selectionValue2 = SelectionValue2.Hidden;
                typedHolder.addKeyframe(selectionValue2, floatValue2);
                Set anchors = sheetController2.supportedValues;
                SelectionValue2 selectionValue22 = SelectionValue2.PartiallyExpanded;
                boolean fitContent = sheetController2.fitContent;
                // With fitContent the partial offset is capped by the content height: an extent of
                // 1000 and a height of 300 give min(500, 300) = 300, so PartiallyExpanded lands at
                // 700, the same position as Expanded.
                if (anchors.contains(selectionValue22) && (fitContent || height > floatValue2 / 2.0f)) {
                    float f = floatValue2 / 2.0f;
                    if (fitContent) {
                        f = Math.min(f, height);
                    }
                    typedHolder.addKeyframe(selectionValue22, floatValue2 - f);
                }
                // A zero height adds no Expanded anchor, so Hidden may be the only anchor left.
                if (height != 0.0f) {
                    typedHolder.addKeyframe(SelectionValue2.Expanded, Math.max(0.0f, floatValue2 - height));
                }
                ArrayList keyList = (ArrayList) typedHolder.primary;
                float[] positions = (float[]) typedHolder.secondary;
                int keyCount = keyList.size();
                // Positions can hold more slots than keys, so only the first keyCount entries are
                // copied, one per key.
                ResultHolder3.checkRange(keyCount, positions.length);
                AnchorSet anchorSet = new AnchorSet(keyList, Arrays.copyOfRange(positions, 0, keyCount));
                // Ordinal 0 always targets Hidden, and ordinal 1 keeps Expanded when it is still
                // an anchor. Ordinal 2 keeps Expanded only when fitContent is set, the previous
                // anchors had PartiallyExpanded and Expanded at the same position and Expanded is
                // still present; otherwise it prefers PartiallyExpanded, then Expanded, then
                // Hidden.
                int ordinal = ((SelectionValue2) ((ComposeState) stateOwner.current).getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Logger2.logUnreachable();
                            return null;
                        }
                        AnchorSet previous;
                        if (!fitContent || !(previous = stateOwner.snapshot()).contains(selectionValue22) || !previous.contains(SelectionValue2.Expanded) || previous.positionOf(selectionValue22) != previous.positionOf(SelectionValue2.Expanded) || !anchorSet.contains(SelectionValue2.Expanded)) {
                            if (anchorSet.contains(selectionValue22)) {
                                targetValue = selectionValue22;
                            } else if (!anchorSet.contains(targetValue)) {
                                targetValue = selectionValue2;
                            }
                        }
                    } else if (!anchorSet.contains(targetValue)) {
                        targetValue = selectionValue2;
                    }
                } else {
                    targetValue = selectionValue2;
                }
                return new Pair2(anchorSet, targetValue);
            case 8:
                SectionHeader sectionHeader = (SectionHeader) this.captured;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every path opens and closes its groups in matching pairs, so the composer's
                // group structure stays balanced; the month path and the unknown-header path each
                // add their own inner group.
                composer7.startReplaceableGroup(-417309273);
                Object str;
                if (!Objects2.equal(sectionHeader, TodaySection.INSTANCE)) {
                    if (!Objects2.equal(sectionHeader, YesterdaySection.INSTANCE)) {
                        if (!Objects2.equal(sectionHeader, EarlierThisWeekSection.INSTANCE)) {
                            if (sectionHeader instanceof MonthSection) {
                                composer7.startReplaceableGroup(561718257);
                                boolean changed = composer7.changed(sectionHeader);
                                Object rememberedValue = composer7.rememberedValue();
                                // The formatted month is remembered and rebuilt only when the
                                // header changes or nothing has been stored yet, which avoids
                                // creating a formatter on every recomposition.
                                if (changed || rememberedValue == Defaults4.DEFAULT_OPTIONS) {
                                    Locale locale = Locale.getDefault();
                                    java.text.DateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMMy"), locale);
                                    int year = ((MonthSection) sectionHeader).year;
                                    int month = ((MonthSection) sectionHeader).month;
                                    // GregorianCalendar takes a zero-based month, so month is
                                    // passed straight through; for example, year 2020 and month 0
                                    // format as January 2020 in the locale's best month-and-year
                                    // pattern.
                                    rememberedValue = simpleDateFormat.format(new GregorianCalendar(year, month, 1).getTime());
                                    composer7.updateRememberedValue(rememberedValue);
                                }
                                str = (String) rememberedValue;
                                // Throws NullPointerException if the remembered value is null,
                                // rather than returning null as the header text.
                                str.getClass();
                                composer7.endReplaceableGroup(false);
                            } else {
                                composer7.startReplaceableGroup(561710137);
                                composer7.endReplaceableGroup(false);
                                Logger2.logUnreachable();
                                return null;
                            }
                        } else {
                            str = StringTemplate.stringResource(composer7, 561715587, R.string.section_earlier_this_week, composer7, false);
                        }
                    } else {
                        str = StringTemplate.stringResource(composer7, 561713115, R.string.section_yesterday, composer7, false);
                    }
                } else {
                    str = StringTemplate.stringResource(composer7, 561710967, R.string.section_today, composer7, false);
                }
                composer7.endReplaceableGroup(false);
                return str;
            case 9:
                VideoActionHandler videoActionHandler = (VideoActionHandler) this.captured;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean changed2 = composer2.changedInstance(videoActionHandler);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Defaults4.DEFAULT_OPTIONS) {
                        // The callback that refers to onBrowseFiles is remembered and recreated
                        // only when a different handler instance arrives, so FilterBar gets a
                        // stable reference across recompositions.
                        rememberedValue2 = new ChooserTask(0, videoActionHandler, VideoActionHandler.class, "onBrowseFiles", "onBrowseFiles()V", 0, (byte) 5);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    MediaChooserUtils.FilterBar((CallableReference) rememberedValue2, composer2, 0);
                }
                return Unit.INSTANCE;
            case 10:
                Toolbar toolbar = (Toolbar) this.captured;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is cast only for its type check, and a fixed flags value is
                // passed on instead; the other single-call composable branches follow the same
                // pattern.
                MediaChooserUtils.EmptyFilterMessage(toolbar, composer8, JsonParser.mask(1));
                return Unit.INSTANCE;
            case 11:
                FloatAnimator floatAnimator = (FloatAnimator) this.captured;
                SampleEntry sampleEntry = (SampleEntry) obj;
                DurationHolder durationHolder = (DurationHolder) obj2;
                sampleEntry.getClass();
                sampleEntry.prepare();
                float value = floatAnimator.value();
                // The high 32 bits of the duration's bits are read as a float and added to the
                // animator's current value; for example, a current value of 1.0 and a high half
                // holding 2.5f set the value to 3.5.
                floatAnimator.setValue(Float.intBitsToFloat((int) (durationHolder.bits >> 32)) + value);
                return Unit.INSTANCE;
            case 12:
                ComposeView composeView = (ComposeView) this.captured;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i18 = ComposeView.M;
                composeView.a(JsonParser.mask(1), composer9);
                return Unit.INSTANCE;
            case 13:
                Composer composer3 = (Composer) this.captured;
                Modifier modifier = (Modifier) obj;
                Modifier modifier2 = (ModifierElement2) obj2;
                // Composed modifier holders are turned into concrete modifiers by invoking their
                // function with the composer before being chained. Other elements are chained
                // directly, which makes this usable as a fold step over a modifier chain.
                if (modifier2 instanceof ModifierHolder) {
                    SuspendFunction3 suspendFunction32 = ((ModifierHolder) modifier2).function;
                    FillMaxSizeModifier.requireArity(3, suspendFunction32);
                    modifier2 = StepMath.resolve(composer3, (Modifier) suspendFunction32.invoke(ModifierKey.INSTANCE, composer3, 0));
                }
                // The accumulated modifier comes first, so elements keep their original order in
                // the result.
                return modifier.then(modifier2);
            case 14:
                PendingRequest pendingRequest = (PendingRequest) this.captured;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaUiUtils.TextCursorLayer(pendingRequest, composer10, JsonParser.mask(9));
                return Unit.INSTANCE;
            case 15:
                Bitmap bitmap = (Bitmap) this.captured;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // A present bitmap is drawn at full opacity, while a null bitmap shows a box with
                // a fallback background shape instead; each path uses its own replaceable group.
                if (!composer4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else if (bitmap != null) {
                    composer4.startReplaceableGroup(1905216016);
                    Delay.render(new ImageSource(bitmap), Modifier4.alpha(ModifierKey.INSTANCE, 1.0f), DefaultValues.INSTANCE, composer4, 25008, 104);
                    composer4.endReplaceableGroup(false);
                } else {
                    composer4.startReplaceableGroup(1905387167);
                    BoxKt.Box(UriMetadataUtil.withBackground(Modifier4.alpha(ModifierKey.INSTANCE, 1.0f), -33626879508348928L, ResultHolder3.fallbackShape), composer4, 6);
                    composer4.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            case 16:
                Label label = (Label) this.captured;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer11.startReplaceableGroup(666084174);
                String str2 = label.text;
                composer11.endReplaceableGroup(false);
                return str2;
            case 17:
                Prompt prompt = (Prompt) this.captured;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                prompt.show(JsonParser.mask(1), composer12);
                return Unit.INSTANCE;
            case 18:
                TitleSpec2 spec = (TitleSpec2) this.captured;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    String title = spec.title;
                    // A null title falls back to fallbackTitle; an empty title is still used as it
                    // is.
                    TextBlock.draw(title == null ? spec.fallbackTitle : title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                TextStyleType textStyleType = (TextStyleType) this.captured;
                EditState editState = (EditState) obj;
                Layer layer = (Layer) obj2;
                Set set = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                layer.getClass();
                // A CUSTOM style on a layer with no customStart also gets its shadow raised by
                // 0.15 alpha, capped at 0.94. For example, 0.5 becomes 0.65 and 0.85 becomes 0.94;
                // all other cases only change the style type.
                if (textStyleType == TextStyleType.CUSTOM && layer.customStart == null) {
                    Shadow place = layer.place;
                    float f2 = place.alpha + 0.15f;
                    float clampedAlpha = f2 > 0.94f ? 0.94f : f2;
                    return Layer.copy$default(layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, textStyleType, place, new Shadow(clampedAlpha, place.offsetX, place.offsetY, place.radius), 0.0f, null, null, null, 7929855);
                }
                return Layer.copy$default(layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, textStyleType, null, null, 0.0f, null, null, null, 8323071);
            case 20:
                TextStyleArg textStyleArg = (TextStyleArg) this.captured;
                EditState editState2 = (EditState) obj;
                Layer layer2 = (Layer) obj2;
                Set set2 = EditorViewModel.KEPT_KEYS;
                editState2.getClass();
                layer2.getClass();
                // This branch and the next two each replace one property of the layer (the text
                // style, font or line height argument) and keep the edit state itself unchanged.
                return Layer.copy$default(layer2, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, textStyleArg, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8386559);
            case 21:
                FontArg fontArg = (FontArg) this.captured;
                EditState editState3 = (EditState) obj;
                Layer layer3 = (Layer) obj2;
                Set set3 = EditorViewModel.KEPT_KEYS;
                editState3.getClass();
                layer3.getClass();
                return Layer.copy$default(layer3, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, fontArg, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8387583);
            case 22:
                LineHeightArg lineHeightArg = (LineHeightArg) this.captured;
                EditState editState4 = (EditState) obj;
                Layer layer4 = (Layer) obj2;
                Set set4 = EditorViewModel.KEPT_KEYS;
                editState4.getClass();
                layer4.getClass();
                return Layer.copy$default(layer4, 0, null, null, 0, 0L, 0L, null, 0.0f, lineHeightArg, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8388351);
            case 23:
                Composer composer6 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // Only the skip path returns; when the composer says to execute, this branch
                // returns nothing.
                if (!composer6.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                throw null;
            case 24:
                Banner banner = (Banner) this.captured;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                banner.show(JsonParser.mask(1), composer13);
                return Unit.INSTANCE;
            case 25:
                BinaryFunction binaryFunction = (BinaryFunction) this.captured;
                SaverScope saverScope = (SaverScope) obj;
                // Wraps another saver function: its list result is checked element by element
                // before being accepted.
                List list = (List) binaryFunction.combine(saverScope, obj2);
                int size = list.size();
                for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                    Object obj4 = list.get(itemIndex);
                    if (obj4 != null) {
                        SaveChecker saver = saverScope.saver;
                        // Null items are never checked. A non-null item is rejected only when the
                        // scope has a saver that refuses it, and the message names the item's
                        // index.
                        if (saver != null && !saver.canBeSaved(obj4)) {
                            throw new IllegalArgumentException(("item at index " + itemIndex + " can't be saved: " + obj4).toString());
                        }
                    }
                }
                // An empty list is stored as null, and a non-empty one is copied into a new
                // ArrayList, so later changes to the original list do not affect the saved value.
                return !list.isEmpty() ? new ArrayList(list) : null;
            case 26:
                ((Reporter) this.captured).report(((DurationHolder) obj2).bits);
                return Unit.INSTANCE;
            case 27:
                Chip chip = (Chip) this.captured;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                chip.show(JsonParser.mask(1), composer14);
                return Unit.INSTANCE;
            case 28:
                Selection selection = (Selection) this.captured;
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                ((Boolean) obj2).booleanValue();
                // Selects the whole text; for "abc" a reversed selection gives select(3, 0) and a
                // normal one gives select(0, 3). The Boolean argument is cast but not used.
                return selection.reversed ? textFieldValue.select(textFieldValue.holder.value.renderValue.text.length(), 0) : textFieldValue.select(0, textFieldValue.holder.value.renderValue.text.length());
            default:
                Set<String> set5 = (Set) obj;
                SnapshotHandle snapshotHandle = (SnapshotHandle) obj2;
                EditBoxHolder editBoxHolder = new EditBoxHolder();
                CacheStore cacheStore = (CacheStore) this.captured;
                // The whole pass, including firing the collected listeners, runs while holding the
                // store's lock, so listeners run before any other caller can change the entries.
                synchronized (cacheStore.lock) {
                    EntrySet entries = cacheStore.entries;
                    // The task receives the changed key set, the store and the holder, and it
                    // fills the holder's items with the listeners to notify while each entry is
                    // visited.
                    StateTask stateTask = new StateTask(set5, cacheStore, editBoxHolder, (byte) 23);
                    FillMaxSizeModifier.requireArity(1, stateTask);
                    Object[] elements = entries.elements;
                    long[] entryMetadata = entries.metadata;
                    int lastEntryGroup = entryMetadata.length - 2;
                    if (lastEntryGroup >= 0) {
                        // Visit every occupied slot of the hash set, eight metadata bytes per word.
                        int group = 0;
                        while (true) {
                            long word = entryMetadata[group];
                            if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                // Same slot-count rule as the inset scan: 8 slots for words before
                                // lastEntryGroup and 7 for the last word.
                                int slotCount = 8 - (~(group - lastEntryGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & word) < 128) {
                                        stateTask.transform(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastEntryGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The items list stays null when no entry added a listener, and in that case
                    // nothing is fired.
                    List list2 = editBoxHolder.items;
                    if (list2 != null) {
                        int size2 = list2.size();
                        for (int listenerIndex = 0; listenerIndex < size2; listenerIndex++) {
                            ((Listener2) list2.get(listenerIndex)).fire(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
