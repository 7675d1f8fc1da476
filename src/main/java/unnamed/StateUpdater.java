/*
 * Maps an input to an updated copy, chosen by opcode: 0 rewrites an EditState, 1 rewrites an
 * EditClip's parameter list, and any other value turns a CropTarget into a ShapeCrop. For states
 * with custom clips, opcode 0 hands the clip work to opcode 1 by passing a new StateUpdater into
 * TransitionUtils.replaceSelected. The two-argument constructor fixes opcode 2, which selects the
 * crop branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

// Replaces the parameter at index with value; opcode selects the kind of object updated.
public final class StateUpdater implements ValueMapper {
   public final byte opcode;
   public final float value;
   public final int index;

   @Override
   public final Object transform(Object input) {
      byte opcode = this.opcode;
      int index = this.index;
      float value = this.value;
      switch (opcode) {
         case 0: {
            EditState state = (EditState)input;
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            EditState updated;
            // With custom clips, the change goes through TransitionUtils.replaceSelected using the
            // clips, the selected clip and effectsForAll; otherwise the state's own effect
            // parameters are edited.
            if (state.hasCustomClips()) {
               ClipEdge defaultTransition = TransitionUtils.DEFAULT_TRANSITION;
               // Only the clips argument receives a computed value in this call; the final three
               // ints are masks passed to copyWith$default.
               updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                     false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                     null, null, null, null, null, false, false, false, null,
                     TransitionUtils.replaceSelected(state.clips, state.selectedClip, state.effectsForAll, new StateUpdater(index, value, (byte)1)), null, 0.0F, false, false, false,
                     false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false,
                     false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                     null, null, null, null, false, false, null, null, null, null, 0, false, -1, -257,
                     8388607);
            } else {
               // The pairs from createSpringPairs are copied into a new ArrayList before the
               // update, so the returned list itself is not modified.
               ArrayList pairs = LayoutUtils2.createSpringPairs(state.effect, state.effectParams);
               ArrayList params = new ArrayList<>(pairs);
               params.set(index, value);
               // Here the edited params go in the parameter slot, and the mask order differs from
               // the custom-clip call.
               updated = EditState.copyWith$default(state, 0, 0, 0, 0, null, null, null, 0, params, null, null, 0.0F, null, null, null,
                     false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                     null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false,
                     false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null,
                     false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false,
                     false, null, null, null, null, null, false, false, null, null, null, null, 0, false,
                     -257, -1, 8388607);
            }
            return updated;
         }
         case 1: {
            EditClip clip = (EditClip)input;
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            ArrayList pairs = LayoutUtils2.createSpringPairs(clip.effect, clip.effectParams);
            ArrayList params = new ArrayList<>(pairs);
            // An index that is negative or past the end leaves the parameters unchanged, but the
            // clip is still copied.
            if (index >= 0 && index < params.size()) {
               params.set(index, value);
            }

            return EditClip.copyWith$default(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, params, 0.0F, null, false, false, 0.0F, null, null,
                  null, null, 0.0F, null, null, 4194047);
         }
         default: {
            // Any opcode other than 0 or 1 lands here, including 2 from the two-argument
            // constructor.
            CropTarget target = (CropTarget)input;
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            FitMode mode = target.cropShape;
            CropRect rect = target.resolveCropRect(value);
            // index acts as a count of 0.05 steps; index 3 passes 0.15 to CropRectFactory.scale. A
            // null crop rect stays null instead of being scaled.
            CropRect scaled = rect != null ? CropRectFactory.scale(rect, index * 0.05F) : null;
            return new ShapeCrop(mode, scaled);
         }
      }
   }

   public StateUpdater(int index, float value, byte opcode) {
      this.opcode = opcode;
      this.index = index;
      this.value = value;
   }

   public StateUpdater(int index, float value) {
      this.opcode = 2;
      this.value = value;
      this.index = index;
   }
}
