/*
 * Implements y42's single-argument c as a set of small transforms, picking the branch from the
 * byte kind fixed at construction. Most branches take an EditState and return a copy from
 * EditState.copyWith$default, whose three trailing int masks choose which arguments replace
 * fields. A cleared bit applies the passed value and a set bit keeps the old field, so -1, -1,
 * 8388607 changes nothing. Counting the arguments after the state from 1, bit k of the first,
 * second and third mask covers argument k+1, k+33 and k+65. Other branches read a value off an
 * EditClip or update an ExportConfig, and two private helpers remove an audio segment or a
 * detached sound while recording an edit.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.List;
import java.util.Set;

public final class EditTransform implements y42 {
    /**
     * Branch selector read by c: 0 to 28 have their own cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final byte kind;

    /**
     * The view model argument is not stored; only the byte is kept, so both constructors behave
     * the same for the same kind.
     */
    public EditTransform(EditorViewModel editorViewModel, byte b) {
        this.kind = b;
    }

    public EditTransform(final byte b) {
        this.kind = b;
    }

    // Removes the selected audio segment from its track and records the change as an edit.
    private final Object removeSelectedSegment(Object o) {
        // The input must be an EditState or the cast throws ClassCastException.
        EditState state = (EditState) o;
        Set keptKeys = EditorViewModel.KEPT_KEYS;
        SegmentRef selected = state.selectedAudio;
        if (selected != null) {
            BindingState kind = selected.kind;
            int size = state.getEntriesForKind(kind).size();
            int index = selected.index;
            // A stale selection whose index no longer fits the list for its kind (index 3 when
            // that list holds 3 entries, or any negative index) is dropped, and the state comes
            // back unchanged.
            if (index < 0 || index >= size) {
                selected = null;
            }
            if (selected != null) {
                BindingState selectedKind = selected.kind;
                int selectedIndex = selected.index;
                SelectionKey sound = state.getSelectedDetachedSound();
                // When the selected detached sound maps to a clip, nothing is removed here;
                // removal goes ahead only when no detached sound is selected or it maps to no
                // clip.
                if ((sound != null ? state.findClipForSound(sound) : null) == null) {
                    // The edit is built before anything is removed, so it gets the entries list as
                    // it stood, the selected reference and the selected detached sound, with
                    // nextClipId as its id.
                    SegmentEdit edit = new SegmentEdit(state.nextClipId, selectedKind, state.getEntriesForKind(selectedKind), selected, state.getSelectedDetachedSound());
                    // The kind's ordinal picks which list loses the entry: 0 is detachedSounds, 1
                    // is soundtrackParts and 2 is otherAudioParts; any other ordinal calls
                    // Exhaustive.fail() and returns null.
                    int ordinal = selectedKind.ordinal();
                    EditState updated;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Exhaustive.fail();
                                return null;
                            }
                            // Second mask -3 clears only bit 1, so argument 34, otherAudioParts
                            // without selectedIndex, is the one field replaced.
                            updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                                    false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null,
                                    null, null, null, EditorViewModel.withoutIndex(selectedIndex, state.otherAudioParts), null, null, false, false, false, null, null,
                                    null, 0.0F, false, false, false, false, null, false, null, null, 0L, false, null,
                                    null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false,
                                    false, false, false, false, false, null, null, null, null, null, false, false, null,
                                    null, null, null, 0, false, -1, -3, 8388607);
                        } else {
                            // First mask -65537 clears only bit 16, so argument 17,
                            // soundtrackParts without selectedIndex, is the one field replaced.
                            updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                                    false, EditorViewModel.withoutIndex(selectedIndex, state.soundtrackParts), 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0,
                                    0L, null, null, null, null, null, null, null, false, false, false, null, null, null,
                                    0.0F, false, false, false, false, null, false, null, null, 0L, false, null, null,
                                    null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false,
                                    false, false, false, false, null, null, null, null, null, false, false, null, null,
                                    null, null, 0, false, -65537, -1, 8388607);
                        }
                    } else {
                        // First mask -8193 clears only bit 13, so argument 14, detachedSounds
                        // without selectedIndex, is the one field replaced.
                        updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, EditorViewModel.withoutIndex(selectedIndex, state.detachedSounds),
                                null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null,
                                null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false,
                                false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null,
                                null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false,
                                false, null, null, null, null, null, false, false, null, null, null, null, 0, false,
                                -8193, -1, 8388607);
                    }
                    // Second mask -18874485 leaves bits 2, 4, 5, 6, 21 and 24 clear: arguments 35,
                    // 37, 38 and 39 are reset to null or false, argument 54 takes the new edit and
                    // argument 57 takes nextClipId + 1, so the next recorded edit gets a fresh id.
                    return EditState.copyWith$default(updated, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                            null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                            null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                            false, null, false, null, null, 0L, false, edit, null, null, state.nextClipId + 1, null, null, false,
                            false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                            null, null, null, null, false, false, null, null, null, null, 0, false, -1, -18874485,
                            8388607);
                }
            }
        }
        // Reached when nothing valid is selected or the selected detached sound belongs to a clip;
        // the same instance is returned.
        return state;
    }

    // Removes the detached sound belonging to the selected clip and records the change as an edit.
    private final Object removeDetachedSound(Object o) {
        EditState state = (EditState) o;
        Set keptKeys = EditorViewModel.KEPT_KEYS;
        // The current counter becomes this edit's id and is stored back incremented by one.
        int editId = state.nextClipId;
        SelectionKey sound = state.getSelectedDetachedSound();
        EditClip clip;
        // A selected detached sound leads to its clip; without one, the selected clip is used only
        // if a detached sound is registered for its id.
        if (sound != null) {
            clip = state.findClipForSound(sound);
        } else {
            clip = state.getSelectedClip();
            if (clip == null || state.findDetachedSound(clip.id) == null) {
                clip = null;
            }
        }
        if (clip != null) {
            // The sound is looked up again by the chosen clip's id; if none is found, the state is
            // returned unchanged.
            SelectionKey detached = state.findDetachedSound(clip.id);
            if (detached != null) {
                // The list produced by tf0.J0 from detachedSounds and this sound is installed with
                // withDetachedSounds before the edit is recorded.
                EditState updated = EditorViewModel.withDetachedSounds(state, tf0.J0(state.detachedSounds, detached));
                ClipLookup lookup = ClipLists.LOOKUP;
                // The edit stores the clip's position among getAllClips(), not the clip itself.
                int clipIndex = ClipLists.indexOf(state.getAllClips(), clip);
                // Second mask -18874369 clears only bits 21 and 24, so just argument 54 (the
                // DetachedSoundEdit, its flag false) and argument 57 (editId + 1) change.
                return EditState.copyWith$default(updated, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null,
                        null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, null,
                        false, null, null, 0L, false, new DetachedSoundEdit(editId, clipIndex, detached, false), null, null, editId + 1, null, null, false,
                        false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -18874369, 8388607);
            }
        }
        // No clip, or no detached sound for it, leaves the state as it is.
        return state;
    }

    @Override
    public final Object c(final Object o) {
        final byte kind = this.kind;
        // The object passed in must have the type that the chosen branch casts to, or a
        // ClassCastException is thrown.
        switch (kind) {
            // Any kind outside 0 to 28: second mask -125 clears bits 2 to 6, so arguments 35 and
            // 36 become null, 37 to 39 become false, and every other field is kept.
            default: {
                final EditState editState = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -125, 8388607);
            }
            // Kinds 0 to 3 return a field or query result from an EditClip and change nothing;
            // kind 25 repeats kind 1.
            case 0: {
                final EditClip editClip = (EditClip) o;
                return editClip.effectParams;
            }
            case 1: {
                final EditClip editClip2 = (EditClip) o;
                return editClip2.isNotPreparing();
            }
            case 2: {
                final EditClip editClip3 = (EditClip) o;
                return editClip3.effect;
            }
            case 3: {
                final EditClip editClip4 = (EditClip) o;
                return editClip4.speed;
            }
            // Second mask -8390657 clears bits 11 and 23, so argument 44 becomes true and argument
            // 56 takes the edit_mark_removed_by_ad string resource id.
            case 4: {
                final EditState editState2 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState2, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, true, false, false,
                        false, null, false, null, null, 0L, false, null, null, R.string.edit_mark_removed_by_ad, 0,
                        null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false,
                        false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false,
                        -1, -8390657, 8388607);
            }
            // ExportConfig masks have six bits, one per argument; 47 is binary 101111, so only the
            // fifth argument, null, is applied. Kind 12 does the same.
            case 5: {
                final ExportConfig exportConfig = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig, false, false, false, false, null, null, 47);
            }
            // Third mask 8126463 is 8388607 without bit 18, so argument 83 is set to
            // MarkType.PICTURES.
            case 6: {
                final EditState editState3 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState3, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, MarkType.PICTURES, null, null, 0, false, -1, -1, 8126463);
            }
            // 8093695 clears bits 15 and 18 of the third mask: argument 80 becomes false and
            // argument 83 becomes null, undoing what kinds 6 and 21 set.
            case 7: {
                final EditState editState4 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState4, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8093695);
            }
            // 8388351 clears bit 8 of the third mask only, so argument 73 is reset to false.
            case 8: {
                final EditState editState5 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState5, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8388351);
            }
            // 8380415 clears bit 13 of the third mask only, so argument 78 is reset to null.
            case 9: {
                final EditState editState6 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState6, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8380415);
            }
            // Mask 59 is binary 111011, so only the third argument applies, here set to true;
            // kinds 14 and 19 use the same mask with false.
            case 10: {
                final ExportConfig exportConfig2 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig2, false, false, true, false, null, null, 59);
            }
            // 7864319 clears bit 19 of the third mask only, so argument 84 is reset to null.
            case 11: {
                final EditState editState7 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState7, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 7864319);
            }
            case 12: {
                final ExportConfig exportConfig3 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig3, false, false, false, false, null, null, 47);
            }
            // First mask -32769 clears bit 15, so argument 16 becomes false; kind 28 fills that
            // same argument from shouldShowDetachPrompt().
            case 13: {
                final EditState editState8 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState8, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -32769, -1, 8388607);
            }
            case 14: {
                final ExportConfig exportConfig4 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig4, false, false, false, false, null, null, 59);
            }
            // First mask -16385 clears bit 14, so argument 15 becomes null; kind 24 writes a clip
            // id into that argument.
            case 15: {
                final EditState editState9 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState9, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -16385, -1, 8388607);
            }
            // Acts only when detachPrompt is true: it clears argument 16 as kind 13 does, then
            // runs normalizeState; otherwise the input is returned untouched and no normalizing
            // happens.
            case 16: {
                final EditState editState10 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return editState10.detachPrompt
                        ? EditorViewModel.normalizeState(EditState.copyWith$default(editState10, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                        false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                        null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false,
                        false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false,
                        false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                        null, null, null, null, false, false, null, null, null, null, 0, false, -32769, -1, 8388607))
                        : editState10;
            }
            // Mask 57 is binary 111001, so the second argument becomes true and the third becomes
            // false.
            case 17: {
                final ExportConfig exportConfig5 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig5, false, true, false, false, null, null, 57);
            }
            // Mask 61 is binary 111101, so only the second argument applies and becomes false;
            // kind 20 is identical.
            case 18: {
                final ExportConfig exportConfig6 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig6, false, false, false, false, null, null, 61);
            }
            case 19: {
                final ExportConfig exportConfig7 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig7, false, false, false, false, null, null, 59);
            }
            case 20: {
                final ExportConfig exportConfig8 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return ExportConfig.copy$default(exportConfig8, false, false, false, false, null, null, 61);
            }
            // Same third-mask bits as kind 7, but argument 80 becomes true and argument 83 becomes
            // MarkType.TEXT.
            case 21: {
                final EditState editState12 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditState.copyWith$default(editState12, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, true, false, null, MarkType.TEXT, null, null, 0, false, -1, -1, 8093695);
            }
            // Returns the given ExportConfig unchanged.
            case 22: {
                final ExportConfig exportConfig9 = (ExportConfig) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return exportConfig9;
            }
            // Clears argument 16 like kind 13, but the result always passes through
            // normalizeState.
            case 23: {
                final EditState editState13 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return EditorViewModel.normalizeState(EditState.copyWith$default(editState13, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                        false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                        null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false,
                        false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false,
                        false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                        null, null, null, null, false, false, null, null, null, null, 0, false, -32769, -1, 8388607));
            }
            case 24: {
                EditState editState15 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                final List clips = editState15.clips;
                final int selectedClipIndex = editState15.getSelectedClipIndex();
                Integer value = selectedClipIndex;
                // A negative index means no clip is selected and the state is returned as is.
                if (selectedClipIndex < 0) {
                    value = null;
                }
                if (value != null) {
                    final int intValue = value;
                    // A clip that is not untitled goes to withEditClip.
                    if (!((EditClip) clips.get(intValue)).isUntitled()) {
                        editState15 = EditorViewModel.withEditClip(editState15, (EditClip) clips.get(intValue));
                    }
                    else if (editState15.findDetachedSound(((EditClip) clips.get(intValue)).id) != null && EditorViewModel.canEditClip(editState15, intValue)) {
                        editState15 = EditState.copyWith$default(editState15, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null,
                                ((EditClip) clips.get(intValue)).id, false, null, 0L, 0.0F, false, null, false, 0, false,
                                false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false,
                                false, null, null, null, 0.0F, false, false, false, false, null, false, null, null,
                                0L, false, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0,
                                null, 0, false, false, false, false, false, false, null, null, null, null, null,
                                false, false, null, null, null, null, 0, false, -16385, -1, 8388607);
                    }
                    else {
                        editState15 = EditorViewModel.removeClip(editState15, intValue, false);
                    }
                }
                return editState15;
            }
            case 25: {
                final EditClip editClip5 = (EditClip) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                return editClip5.isNotPreparing();
            }
            // Kinds 26 and 27 hand off to the removal helpers, which may return the input instance
            // unchanged.
            case 26:
                return removeSelectedSegment(o);
            case 27:
                return removeDetachedSound(o);
            case 28: {
                final EditState editState16 = (EditState) o;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                // First mask -32769 applies only argument 16, recomputed from
                // shouldShowDetachPrompt() on the incoming state.
                return EditState.copyWith$default(editState16, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, editState16.shouldShowDetachPrompt(),
                        null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                        null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                        null, null, null, false, false, null, null, null, null, 0, false, -32769, -1, 8388607);
            }
        }
    }
}
