/*
 * One mapper whose behavior is picked by an opcode byte and which applies an integer amount to its
 * input. Opcode 0 builds slide enter/exit transitions, and those use opcodes 1 and 2 of this class
 * for their offsets. Opcode 3 does integer arithmetic, and most other opcodes return a copy of an
 * editor state or clip with a field set or derived from amount. When custom clips exist, opcodes
 * 5, 6 and 16 hand opcodes 8, 7 and 20 to the view model's clip updater instead of changing the
 * state directly. Each branch casts obj to the type it expects, so a wrong input type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TextStateTransform implements ValueMapper {
    /**
     * Selects the branch in transform; any value other than 0 to 21, negative bytes included,
     * reaches the default branch.
     */
    public final byte opcode;
    /**
     * Read by every branch, but its meaning depends on opcode: a slide offset, a clip id, an
     * index, a rotation in degrees, a crop scale step or a clamp target.
     */
    public final int amount;

    /**
     * Arguments come amount first, then opcode; e.g. new TextStateTransform(30, (byte) 1) yields
     * one sixth of a size, times 30.
     */
    public TextStateTransform(int amount, byte opcode) {
        this.opcode = opcode;
        this.amount = amount;
    }

    /**
     * Dispatches on opcode; only the default branch writes into its input directly, while the
     * others build and return new values.
     */
    @Override
    public final Object transform(Object obj) {
        // Serves as the search index in case 11; in case 4 it is still 0 when read.
        int i = 0;
        // Stays null in case 14 when the state has no crop rect, and that null is what gets passed
        // into the copy.
        CropRect2 scaledCrop = null;
        switch (this.opcode) {
            case 0: {
                // Builds a horizontal slide between two screens; the sign of the slide comes from
                // comparing the target and initial screen indices.
                TransitionSegment segment = (AnimatedScope) obj;
                segment.getClass();
                int offset = this.amount;
                // Slide the other way when moving back to an earlier screen.
                if (((ScreenEntry) segment.getTargetState()).getIndex() <= ((ScreenEntry) segment.getInitialState()).getIndex()) {
                    // Equal indices also count as moving back; e.g. index 2 to 2 with amount 30
                    // gives -30, while 1 to 2 keeps +30.
                    offset = -offset;
                }



                // Enter and exit offsets are computed later by opcodes 1 and 2 of this class, so
                // the sign chosen above flows into both sides.
                final TextStateTransform enterAction = new TextStateTransform(offset, (byte) 1);
                DeleteAction deleteAction = PaddingModifiers.DELETE_ACTION;
                FloatSpringSpec enterAnim = StepMath.spring(0.0f, 400.0f, new PackedPoint(4294967297L), 1);
                ObfuscatedDispatcher enterOffset = new ObfuscatedDispatcher(enterAction, (byte) 12);
                // The enter side combines the slide with the padding helpers' enter effect.
                PaddingScope enterPadding = new PaddingScope(new TransitionData(null, new SlideSpec(enterOffset, enterAnim), null, null, null, null, 125)).plus(PaddingModifiers.enter(null, 0.0f, 3));
                // The exit side mirrors the enter side, with a negated offset from opcode 2 and
                // the padding helpers' exit effect.
                final TextStateTransform exitAction = new TextStateTransform(offset, (byte) 2);
                FloatSpringSpec exitAnim = StepMath.spring(0.0f, 400.0f, new PackedPoint(4294967297L), 1);
                ObfuscatedDispatcher exitOffset = new ObfuscatedDispatcher(exitAction, (byte) 13);
                ExitGuard exitPadding = new ExitGuard(new TransitionData(null, new SlideSpec(exitOffset, exitAnim), null, null, null, null, 125)).plus(PaddingModifiers.exit(null, 0.0f, 3));

                // The pair goes back to the caller as the screen's content transform.
                return new ContentTransform(enterPadding, exitPadding);
            }
            case 1: {
                // Integer division happens before the multiply, so a size of 600 with amount 1
                // gives 100, and a size of 5 gives 0.
                int intValue = (Integer) obj;
                return intValue / 6 * this.amount;
            }
            case 2: {
                // Unary minus applies before the division, so this is (-size)/6 times amount; e.g.
                // 600 with amount 1 gives -100.
                int intValue = (Integer) obj;
                return -intValue / 6 * this.amount;
            }
            case 3: {
                // Adds amount to the input; an int overflow wraps around silently.
                int intValue = (Integer) obj;
                return Integer.valueOf(intValue + this.amount);
            }
            case 4: {
                EditClip editClip = (EditClip) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editClip.getClass();
                int amount = this.amount;


                // True for each clip whose id differs from amount and false for the matching clip,
                // so a filter that uses this keeps every clip except that one.
                return editClip.id != amount ? true : i != 0;
            }
            case 5: {
                // With custom clips, opcode 8 is passed to the view model's clip updater.
                // Otherwise amount is written into the state copy directly.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                if (editState.hasCustomClips()) {
                    TextStateTransform transform = new TextStateTransform(amount, (byte) 8);
                    return EditorViewModel.updateClips(editState, transform);
                }

                return EditState.copyWith(editState, 0, amount, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -3, -1,
                    8388607
                );
            }
            case 6: {
                // Counterpart of case 5: with custom clips it hands opcode 7 to the clip updater,
                // and otherwise it writes amount into the copy.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                if (editState.hasCustomClips()) {
                    TextStateTransform exitAction = new TextStateTransform(amount, (byte) 7);
                    return EditorViewModel.updateClips(editState, exitAction);
                }
                return EditState.copyWith(editState, amount, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -2, -1,
                    8388607
                );
            }
            case 7: {
                // Amount is clamped between 0 and the clip's endMs before it is stored; e.g. with
                // endMs 3000, an amount of 5000 stores 3000 and -10 stores 0.
                EditClip clip = (EditClip) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                clip.getClass();

                return EditClip.copy(clip, 0, null, 0,
                    ClampMath.clamp(this.amount, 0, clip.endMs),
                    0, 0.0f, 0, 0,
                    null, 0.0f, null, false,
                    false, 0.0f, null, null,
                    null, null, 0.0f, null,
                    null, 4194295);
            }
            case 8: {
                // Amount is clamped between the clip's startMs and durationMs; e.g. with startMs
                // 1000 and durationMs 8000, an amount of 500 stores 1000 and 9000 stores 8000.
                EditClip clip = (EditClip) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                clip.getClass();

                return EditClip.copy(clip, 0, null, 0,
                    0,
                    ClampMath.clamp(this.amount, clip.startMs, clip.durationMs),
                    0.0f, 0, 0,
                    null, 0.0f, null, false,
                    false, 0.0f, null, null,
                    null, null, 0.0f, null,
                    null, 4194287);
            }
            case 9: {
                // Sets a single state field to amount, with no clip handling and no range check.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                return EditState.copyWith(editState, 0, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, amount, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -1, -125,
                    8388607
                );
            }
            case 10: {
                // Returns a copy of the title spec whose only new value is amount.
                TitleSpec spec = (TitleSpec) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                spec.getClass();
                return TitleSpec.copy(spec, null, null, null, null, this.amount, 0L, 0x0000BF);
            }
            case 11: {
                // Looks up the clip whose id equals amount and, when playback is enabled, moves
                // the position to that clip's start offset and records the id.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                List clips = editState.clips;
                // The loop counts every clip it passes, so i is the index in the full list. A
                // matching clip that is not ready is skipped, and if no clip matches, i ends at
                // -1.
                Iterator<EditClip> it = clips.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    EditClip next = it.next();
                    if (next.id == amount && next.isNotPreparing()) {
                        break;
                    }
                    i++;
                }

                // When there is no match or playback is disabled, the state is returned unchanged.
                // Otherwise the offset for index i is read, so the third clip uses offsets[2], and
                // the long is truncated to an int.
                if (i >= 0 && editState.isPlaybackEnabled()) {
                    TransitionDefaults defaults = TransitionUtils.DEFAULTS;
                    editState = EditState.copyWith(editState, 0, 0, 0, 0,
                        null, null, null, 0,
                        null, null, null, 0.0f,
                        null, null, null, false,
                        null, 0L, 0.0f, false,
                        null, false, (int) TransitionUtils.computeOffsets(clips, editState.getClipStarts())[i], false,
                        false, false, 0, 0,
                        0L, null, null, null, null,
                        null, null, null, false,
                        false, false, null, null,
                        amount, 0.0f, false, false,
                        false, false, null, false,
                        null, null, 0L, false,
                        null, null, null, 0,
                        null, null, false, false,
                        0.0f, false, 0, null,
                        0, null, 0, false,
                        false, false, false, false,
                        false, null, null, null,
                        null, null, false, false,
                        null, null, null, null,
                        0, false, -4194305, -513,
                        8388607
                    );
                }

                return editState;
            }
            case 12: {
                // Writes amount into one state field, with no clip handling and no range check.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();

                return EditState.copyWith(editState, 0, 0, 0, 0,
                    null, null, this.amount, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -65, -1,
                    8388607
                );
            }
            case 13: {
                // Selects transition number amount and moves the position to the start offset of
                // the clip after it, with the join snap mode set.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                // Indices outside the transition list, negatives included, return the state
                // unchanged.
                if (amount >= 0 && amount < editState.transitions.size()) {
                    TransitionDefaults defaults = TransitionUtils.DEFAULTS;
                    long[] offsets = TransitionUtils.computeOffsets(editState.clips, editState.getClipStarts());
                    int next = amount + 1;
                    // Reads offsets[amount + 1]; e.g. amount 1 reads offsets[2], and if offsets
                    // has only two entries the position becomes 0.
                    int offset = (int) (next >= 0 && next < offsets.length ? offsets[next] : 0L);
                    editState = EditState.copyWith(editState, 0, 0, 0, 0,
                        null, null, null, 0,
                        null, null, null, 0.0f,
                        null, null, null, false,
                        null, 0L, 0.0f, false,
                        SnapMode.JOIN, false, offset, false,
                        false, false, 0, 0,
                        0L, null, null, null, null,
                        null, null, null, false,
                        false, false, null, null,
                        null, 0.0f, false, false,
                        false, false, null, false,
                        null, null, 0L, false,
                        null, null, null, 0,
                        null, null, false, false,
                        0.0f, false, 0, null,
                        0, null, amount, false,
                        false, false, false, false,
                        false, null, null, null,
                        null, null, false, false,
                        null, null, null, null,
                        0, false, -5242881, -125,
                        8388583
                    );
                }

                return editState;
            }
            case 14: {
                // Without a crop rect, null goes into the copy in place of the crop.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                CropRect2 cropRect = editState.cropRect;
                if (cropRect != null) {
                    // The scale step is 5% per unit, so amount 20 gives a factor of 1.0 and amount
                    // 10 gives 0.5.
                    float factor = this.amount * 0.05f;
                    scaledCrop = CropRectFactory.scale(cropRect, factor);
                }


                return EditState.copyWith(editState, 0, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, scaledCrop, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -1, -67108865,
                    8388607
                );
            }
            case 15: {
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();

                return EditState.copyWith(editState, 0, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    this.amount, false, -1, -1,
                    6291455
                );
            }
            case 16: {
                // Rotates the state by amount degrees; with custom clips, each rotation is
                // delegated through opcode 20 instead.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;
                if (editState.hasCustomClips()) {
                    TextStateTransform clipAction = new TextStateTransform(amount, (byte) 20);
                    return EditorViewModel.updateClips(editState, clipAction);
                }
                // The double modulo keeps negative sums in 0..359; e.g. 90 + (-180) = -90, and
                // (-90 % 360 + 360) % 360 = 270.
                EditState editStateRotated = EditState.copyWith(editState, 0, 0, 0,
                    ((editState.rotationDegrees + amount) % 360 + 360) % 360,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -9, -1,
                    8388607
                );
                // The crop rect is rebuilt from the rotated state and its crop shape, so it must
                // be computed after the rotation step rather than from the input state.
                return EditState.copyWith(editStateRotated, 0, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, EditorViewModel.cropRectFor(editStateRotated, editStateRotated.cropShape), false, false,
                    0.0f, false, 0, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -1, -67108865,
                    8388607
                );
            }
            case 17: {
                // Stores amount in one state field and nothing else.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                int amount = this.amount;

                return EditState.copyWith(editState, 0, 0, 0, 0,
                    null, null, null, 0,
                    null, null, null, 0.0f,
                    null, null, null, false,
                    null, 0L, 0.0f, false,
                    null, false, 0, false,
                    false, false, 0, 0,
                    0L, null, null, null, null,
                    null, null, null, false,
                    false, false, null, null,
                    null, 0.0f, false, false,
                    false, false, null, false,
                    null, null, 0L, false,
                    null, null, null, 0,
                    null, null, false, false,
                    0.0f, false, amount, null,
                    0, null, 0, false,
                    false, false, false, false,
                    false, null, null, null,
                    null, null, false, false,
                    null, null, null, null,
                    0, false, -1, Integer.MAX_VALUE,
                    8388607
                );
            }
            case 18: {
                // Moves the position to the startMs of the clip that findNextClipIndex returns for
                // amount, and selects that clip's id.
                EditState editState = (EditState) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                Number nextClipIndex = editState.findNextClipIndex(this.amount);
                // When there is no index, or the element at that index is null, the state comes
                // back unchanged.
                if (nextClipIndex != null) {
                    int index = nextClipIndex.intValue();
                    EditClip editClip = (EditClip) editState.clips.get(index);
                    if (editClip != null) {
                        int clipId = editClip.id;
                        editState = EditState.copyWith(editState, 0, 0, 0, 0,
                            null, null, null, 0,
                            null, null, null, 0.0f,
                            null, null, null, false,
                            null, 0L, 0.0f, false,
                            null, false, editClip.startMs, false,
                            false, false, 0, 0,
                            0L, null, null, null, null,
                            null, null, null, false,
                            false, false, null, null,
                            clipId, 0.0f, false, false,
                            false, false, null, false,
                            null, null, 0L, false,
                            null, null, null, 0,
                            null, null, false, false,
                            0.0f, false, 0, null,
                            0, null, 0, false,
                            false, false, false, false,
                            false, null, null, null,
                            null, null, false, false,
                            null, null, null, null,
                            0, false, -4194305, -513,
                            8388607
                        );
                    }
                }
                return editState;
            }
            case 19:
                // Moves the selected clip by amount positions; the logic lives in a separate
                // method.
                return shiftSelectionRange(obj);
            case 20: {
                // Per-clip version of opcode 16: the clip's rotation is normalized into 0..359,
                // and then a second copy is made from the rotated clip.
                EditClip clip = (EditClip) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                clip.getClass();
                TransitionDefaults defaults = TransitionUtils.DEFAULTS;
                int amount = this.amount;
                EditClip rotatedClip = EditClip.copy(clip, 0, null, 0,
                    0, 0, 0.0f, ((clip.rotationDegrees + amount) % 360 + 360) % 360, 0,
                    null, 0.0f, null, false,
                    false, 0.0f, null, null,
                    null, null, 0.0f, null,
                    null, 4194239);
                return EditClip.copy(rotatedClip, 0, null, 0,
                    0, 0, 0.0f, 0, 0,
                    null, 0.0f, null, false,
                    false, 0.0f, null, null,
                    null, null, 0.0f, null,
                    null, 4177919);
            }
            case 21: {
                // Returns the source's value at position amount.
                IndexedSource source = (IndexedSource) obj;
                return source.valueAt(this.amount);
            }
            default: {
                // Drops the entry at index amount and returns Unit; this branch changes the sync
                // state in place.
                UriSyncState uriSyncState = (UriSyncState) obj;
                int index = this.amount;
                // Clears the slot first. The cast to Collection makes the next remove call
                // remove(Object), so the boxed index is removed as a value rather than as a list
                // position. Then the item at that index is recorded in dropped.
                uriSyncState.slots.set(index, null);
                ((Collection) uriSyncState.pendingIndices).remove(index);
                uriSyncState.dropped.add(uriSyncState.items.get(index));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Reorders clips so the selected clip moves from its current index to that index plus amount;
     * e.g. selected index 2 with amount -1 moves it to 1.
     */
    private final Object shiftSelectionRange(Object obj) {
        EditState editState = (EditState) obj;
        Set keptKeys = EditorViewModel.KEPT_KEYS;
        editState.getClass();
        TransitionDefaults defaults = TransitionUtils.DEFAULTS;
        List clips = editState.clips;

        // Only the reordered list is placed in the copy; the selection index itself is not written
        // by this call.
        return EditState.copyWith(editState, 0, 0, 0, 0,
            null, null, null, 0,
            null, null, null, 0.0f,
            null, null, null, false,
            null, 0L, 0.0f, false,
            null, false, 0, false,
            false, false, 0, 0,
            0L, null, null, null, null,
            null, null, null, false,
            false, false, null, TransitionUtils.moveItem(editState.getSelectedClipIndex(), editState.getSelectedClipIndex() + this.amount, clips),
            null, 0.0f, false, false,
            false, false, null, false,
            null, null, 0L, false,
            null, null, null, 0,
            null, null, false, false,
            0.0f, false, 0, null,
            0, null, 0, false,
            false, false, false, false,
            false, null, null, null,
            null, null, false, false,
            null, null, null, null,
            0, false, -1, -257,
            8388607
        );
    }

    public TextStateTransform(EditorViewModel viewModel, int amount, byte opcode) {
        this.opcode = opcode;
        this.amount = amount;
    }

}
