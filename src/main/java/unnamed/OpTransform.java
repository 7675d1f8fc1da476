/*
 * Maps one editor state object to its next value, as a ValueCallback whose behaviour is chosen by
 * the op byte fixed at construction. Most ops take an EditState and return a modified copy built
 * with EditState.copyWith. Some ops take a KeepView and return KeepView.copy, and op 21 takes a
 * Clip2 and returns its snapshot. The larger ops are split into private helpers that apply routes
 * to: removing a selected audio item, toggling the video sound, and resetting groups of fields.
 * Every op builds its result from the input rather than mutating it, so one instance can be reused
 * for repeated transitions.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class OpTransform implements ValueCallback {
  /**
   * Selects the branch of apply. It is set once in the constructor, so an instance always performs
   * the same transformation. Values 0 to 28 have their own cases and any other value falls to the
   * default case.
   */
  public final byte op;

  /**
   * Fixes the op for the lifetime of this callback.
   */
  public OpTransform(byte op) {
    this.op = op;
  }

  /**
   * Removes the selected audio item from its lane and records the removal as a MoveRecord. Returns
   * the input unchanged when nothing is selected, when the cursor index is stale, or when a clip
   * is already linked to the selected sound.
   */
  private final Object resolveSelection(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;

    Cursor2 selected = editState.selectedAudio;
    if (selected != null) {
      AudioLane lane = selected.lane;
      // The cursor is checked against the current size of its lane. For example, with three tracks
      // the valid indexes are 0 to 2, and index 3 drops the selection so the state is returned as
      // is.
      int size = editState.tracksOf(lane).size();
      int itemIndex = selected.index;
      if (itemIndex < 0 || itemIndex >= size) {
        selected = null;
      }
      if (selected != null) {
        AudioLane targetLane = selected.lane;
        int targetIndex = selected.index;
        DetachedSound sound = editState.selectedSound();
        // Proceeds only when there is no selected sound, or when findClipForSound finds no clip
        // for it. Otherwise the whole method falls through to return the original state.
        if ((sound != null ? editState.findClipForSound(sound) : null) == null) {
          // The record takes the current nextClipId and the lane's list as fetched before removal,
          // so it describes the item as it was.
          MoveRecord record = new MoveRecord(editState.nextClipId, targetLane, editState.tracksOf(targetLane), selected, editState.selectedSound());
          // The lane's ordinal picks which list loses the item: 0 is detachedSounds, 1 is
          // voiceTakes and 2 is soundtrackParts. Each branch passes a different trailing mask to
          // copyWith.
          int ordinal = targetLane.ordinal();
          EditState prepared;
          if (ordinal == 0) {
            prepared = EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, EditorViewModel.removeAt(targetIndex, editState.detachedSounds), null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -16385, -1, -1);
          } else if (ordinal == 1) {
            prepared = EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, EditorViewModel.removeAt(targetIndex, editState.voiceTakes), 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -131073, -1, -1);
          } else if (ordinal == 2) {
            prepared = EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, EditorViewModel.removeAt(targetIndex, editState.soundtrackParts), null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -17, -1);
          } else {
            // A lane with any other ordinal is reported through Branches.noMatch, and this method
            // then yields null instead of a state.
            Branches.noMatch();
            return null;
          }
          // The second copy stores the record and advances the counter, so each record gets a
          // distinct id. For example, nextClipId 7 gives a record with id 7 and leaves 8 for the
          // next one.
          return EditState.copyWith(prepared, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, record, null, null, null, editState.nextClipId + 1, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -268436385, -2);
        }
      }
    }
    return editState;
  }

  /**
   * Copies the state with the current isClipAttached() result in one boolean argument. It uses the
   * same trailing masks as ops 8 and 10.
   */
  private final Object clearMeta(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;
    return EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, editState.isClipAttached(), null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -65537, -1, -1);
  }

  /**
   * Copies the state with only the trailing masks changed and no explicit field values. Used by op
   * 20.
   */
  private final Object reset(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;
    return EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -993, -1);
  }

  /**
   * Copies the state with ContentKind.TEXT in the slot where op 1 passes ContentKind.PICTURES,
   * with the same masks. The two ops therefore switch between these content kinds.
   */
  private final Object setTextMode(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;
    return EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, ContentKind.TEXT, null, null, 0, false, -1, -1, -134217729);
  }

  /**
   * Toggles the video sound between REMOVED and PRESENT and pairs each direction with its own
   * volume and mask.
   */
  private final Object toggleRemoved(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;
    float vol;
    int mask;
    Presence snd;
    // Restoring keeps a positive earlier volume, and otherwise falls back to full volume. Because
    // removal stores 0, the round trip present at 0.6, then removed at 0, then present again ends
    // at volume 1.0, not 0.6.
    if (editState.videoSound == Presence.REMOVED) {
      snd = Presence.PRESENT;
      vol = editState.videoVolume > 0F ? editState.videoVolume : 1F;
      mask = -6145;
    } else {
      snd = Presence.REMOVED;
      vol = 0F;
      mask = -2049;
    }
    return EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, snd, vol, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, mask, -1, -1);
  }

  /**
   * Passes an empty collection in the argument position that resolveSelection uses for voiceTakes,
   * together with the same first mask as that branch. The voice takes are replaced by an empty
   * list.
   */
  private final Object applyMarker(Object value) {
    EditState editState = (EditState) value;
    Set tools = EditorViewModel.basicTools;
    return EditState.copyWith(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, EmptyCollection.INSTANCE, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -131073, -417, -1);
  }

  /**
   * Casts the input to the type its op expects. Passing a value of another type fails with a
   * ClassCastException.
   */
  @Override
  public final Object apply(Object value) {
    switch (op) {
      // Ops 0 and 7 produce the same KeepView copy, with every flag false and final argument 239.
      case (byte) 0: {
        KeepView view = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(view, false, false, false, false, null, false, null, 239);
      }
      // Sets ContentKind.PICTURES; op 26 sets TEXT in the same position.
      case (byte) 1: {
        EditState editState2 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState2, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, ContentKind.PICTURES, null, null, 0, false, -1, -1, -134217729);
      }
      case (byte) 2: {
        EditState editState3 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState3, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -142606337);
      }
      case (byte) 3: {
        EditState editState4 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState4, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -65537);
      }
      case (byte) 4: {
        EditState editState5 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState5, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -2097153);
      }
      // Unlike ops 9, 13, 16 and 24, which share final argument 253, this op passes true as the
      // second flag.
      case (byte) 5: {
        KeepView keep = (KeepView) value;
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep, false, true, false, false, null, false, null, 253);
      }
      case (byte) 6: {
        EditState settings = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(settings, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -268435457);
      }
      case (byte) 7: {
        KeepView view1 = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(view1, false, false, false, false, null, false, null, 239);
      }
      // Applies the same copy as op 10 but skips insertCurrentTrack.
      case (byte) 8: {
        EditState editState6 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState6, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -65537, -1, -1);
      }
      case (byte) 9: {
        KeepView keep1 = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep1, false, false, false, false, null, false, null, 253);
      }
      // Applies the copy first and then inserts the current track into the result, so the
      // insertion sees the updated state.
      case (byte) 10: {
        EditState editState7 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditorViewModel.insertCurrentTrack(EditState.copyWith(editState7, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -65537, -1, -1));
      }
      // Acts on the selected clip, choosing one of three outcomes. With no selection, or a
      // negative index, it returns the state unchanged.
      case (byte) 11: {
        EditState state1 = ((EditState) (value));
        Set tools = EditorViewModel.basicTools;
        List clips = state1.clips;

        Integer clipIndex = state1.selectedClipIndex();
        // A negative index from selectedClipIndex means no selection, and it is turned into null
        // so the block below is skipped.
        if (clipIndex < 0) clipIndex = null;
        if (clipIndex != null) {
          Clip2 clip = ((Clip2) clips.get(clipIndex));
          // Three cases. An unplaced clip is reordered. A placed clip that has a detached sound
          // with its id, while another visible item exists, has its id stored through copyWith.
          // Any other clip is removed at its index.
          if (!clip.isPlaced()) {
            state1 = EditorViewModel.reorderItem(state1, clip);
          } else if (state1.findSoundById(clip.id) != null && EditorViewModel.hasOtherVisibleItem(state1, clipIndex)) {
            state1 = EditState.copyWith(state1, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, clip.id, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -32769, -1, -1);
          } else {
            state1 = EditorViewModel.removeItemAt(clipIndex, state1, false);
          }
        }
        return state1;
      }
      // Applies the same masks as the middle branch of op 11, but without storing a clip id.
      case (byte) 12: {
        EditState editState8 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return EditState.copyWith(editState8, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -32769, -1, -1);
      }
      case (byte) 13: {
        KeepView keep2 = (KeepView) value;
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep2, false, false, false, false, null, false, null, 253);
      }
      // Delegates to resolveSelection, which can return null when a lane ordinal has no branch.
      case (byte) 14: {
        return resolveSelection(value);
      }
      // Returns the view itself, with no copy.
      case (byte) 15: {
        KeepView keep3 = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return keep3;
      }
      case (byte) 16: {
        KeepView keep4 = (KeepView) value;
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep4, false, false, false, false, null, false, null, 253);
      }
      // Inserts the current track only when detachPrompt is set; otherwise the state is returned
      // as is. Op 10 does the same without the condition.
      case (byte) 17: {
        EditState editState9 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        return (editState9.detachPrompt ? EditorViewModel.insertCurrentTrack(EditState.copyWith(editState9, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -65537, -1, -1)) : editState9);
      }
      // Re-attaches a detached sound to its clip. It removes the sound from detachedSounds and
      // records a Placement2 with a new id.
      case (byte) 18: {
        EditState editState10 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        // The id is read before any copy so that the placement and the increment use the same
        // value. For example, nextClipId 12 gives a placement with id 12 and stores 13.
        int vId = editState10.nextClipId;
        DetachedSound selectedPart = editState10.selectedSound();
        Clip2 targetClip = null;
        // A selected sound takes priority. Without one, the active clip is used only if some
        // detached sound carries its id.
        if (selectedPart != null) {
          targetClip = editState10.findClipForSound(selectedPart);
        } else {
          Clip2 activeClip = editState10.findActiveClip();
          if (activeClip != null && editState10.findSoundById(activeClip.id) != null) {
            targetClip = activeClip;
          }
        }
        if (targetClip != null) {
          // The sound is looked up again by the clip's id, because the clip found through the
          // selected sound may not resolve back to a sound. In that case the state is returned
          // unchanged.
          DetachedSound targetSound = editState10.findSoundById(targetClip.id);
          if (targetSound != null) {
            List sounds = CollectionUtils.without(editState10.detachedSounds, targetSound);
            EditState afterRemove = EditorViewModel.withFrames(editState10, sounds);
            JoinInfo info = JobScheduler.instance;
            // The position is taken in clipsOrDefault() of the original state, before withFrames
            // replaces the sound list.
            int idx = JobScheduler.position(editState10.clipsOrDefault(), targetClip);
            // The copy is built from afterRemove, so the removed sound list is kept while the
            // placement and the advanced counter are added.
            editState10 = EditState.copyWith(afterRemove, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, new Placement2(vId, idx, targetSound, false), null, null, null, vId + 1, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -268435457, -2);
          }
        }
        return editState10;
      }
      case (byte) 19: {
        return clearMeta(value);
      }
      case (byte) 20: {
        return reset(value);
      }
      case (byte) 21: {
        // The only op whose input is a Clip2. The result is whatever the clip's snapshot()
        // returns.
        Clip2 clip1 = ((Clip2) (value));
        Set tools = EditorViewModel.basicTools;
        return clip1.snapshot();
      }
      case (byte) 22: {
        KeepView keep5 = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep5, false, false, false, false, null, false, null, 250);
      }
      // Carries the current fromLeave value through as the second flag instead of fixing it. The
      // final argument 248 differs from the other view ops.
      case (byte) 23: {
        KeepView keep6 = ((KeepView) (value));
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep6, false, keep6.fromLeave, false, false, null, false, null, 248);
      }
      case (byte) 24: {
        KeepView keep7 = (KeepView) value;
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep7, false, false, false, false, null, false, null, 253);
      }
      case (byte) 25: {
        KeepView keep8 = (KeepView) value;
        Set tools = EditorViewModel.basicTools;
        return KeepView.copy(keep8, false, false, false, false, null, false, null, 250);
      }
      case (byte) 26: {
        return setTextMode(value);
      }
      // Flips the video sound state; see toggleRemoved for how the volume is restored.
      case (byte) 27: {
        return toggleRemoved(value);
      }
      case (byte) 28: {
        return applyMarker(value);
      }
      // Handles every op not listed above, including values outside 0 to 28, and toggles one
      // boolean of the state.
      default: {
        EditState editState11 = (EditState) value;
        Set tools = EditorViewModel.basicTools;
        // Passes true only when volumeOpen is false and some audio is selected, either through the
        // selectedAudio cursor or through findSelectedAudioClip. An open value is closed, and a
        // closed one stays closed when no audio is selected.
        return EditState.copyWith(editState11, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, editState11.volumeOpen || (editState11.selectedAudio == null && editState11.findSelectedAudioClip() == null) ? false : true, null, null, null, 0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -513, -1);
      }
    }
  }

  /**
   * Sets the op exactly like the one-argument constructor; the viewModel argument is not stored.
   */
  public OpTransform(EditorViewModel viewModel, byte op) {
    this.op = op;
  }
}
