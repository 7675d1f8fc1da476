/*
 * Maps one EditState to an updated copy. It applies the stored indices, count and delay, then may
 * derive a crop from the fit mode. Two copyWith$default calls do the work, and their trailing
 * integer masks decide which positional arguments take effect.
 */
package unnamed;

import java.util.Set;

public final class StyleCopyTransform implements ValueMapper {
    public final int firstIndex;
    public final int secondIndex;
    public final int count;
    public final long delayMillis;

    public StyleCopyTransform(int firstIndex, int secondIndex, int count, long delay, EditorViewModel viewModel) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.count = count;
        this.delayMillis = delay;
    }

    @Override
    public Object transform(Object input) {
        EditState editState = (EditState)input;
        Set keptKeys = EditorViewModel.KEPT_KEYS;
        // Calling getClass() throws NullPointerException on null input before any field is read.
        editState.getClass();
        // A styleIndex of 0 is replaced by firstIndex. For example, styleIndex 0 with firstIndex 3
        // gives 3, while styleIndex 5 stays 5.
        int index = editState.styleIndex == 0 ? this.firstIndex : editState.styleIndex;
        editState = EditState.copyWith$default(editState, 0, index, this.firstIndex, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, this.secondIndex, this.count, this.delayMillis, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -469762055, -1, 8388607);
        CropRect crop = null;
        int mask;
        // A crop is derived from the fit mode only when none was set explicitly
        if(editState.manualCrop == null && editState.fitMode != FitMode.ORIGINAL && this.count > 0) {
            crop = EditorViewModel.computeCrop(editState, editState.fitMode);
            // -67108865 is -1 with only bit 26 cleared; the else branch keeps every bit set.
            mask = -67108865;
        }
        else {
            mask = -1;
        }

        // This second copy starts from the already updated state, so the new indices, count and
        // delay carry through. crop is null unless the branch above computed one.
        return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0f, null, null, null, false, null, 0L, 0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, crop, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, 0xFFFFFFFF, mask, 8388606);
    }
}
