/*
 * Applies one float, value, to an object in a way chosen by kind: kind 0 rescales a Node, kinds 1,
 * 2 and 5 return edited copies of an EditState, kinds 3, 4 and 6 return edited copies of an
 * EditClip, and any other kind turns the value into a PackedPoint through a PixelScale. The input
 * is cast to the type its kind expects, so a mismatch throws ClassCastException. Kind 5 builds a
 * kind 6 instance and applies it clip by clip.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ItemTransform implements ValueMapper {
    public final byte kind;
    public final float value;

    public ItemTransform(float f, byte b) {
        this.kind = b;
        this.value = f;
    }

    @Override
    public final Object transform(Object obj) {
        byte b = this.kind;
        // Scale fallback for kind 0 when the base size is zero.
        float f = 1.0f;
        float f2 = this.value;
        switch (b) {
            case 0:
                Node node = (Node) obj;
                float target = ScaleMath.scaledSize(node, f2);
                float source = ScaleMath.baseSize(node, f2);
                // A target of 120 over a source of 80 gives scale 1.5; a source of 0 keeps 1.0.
                if (source != 0.0f) {
                    f = target / source;
                }
                node.setScale(f);
                node.setPivot(CropRectFactory.pointOf(0.5f, 0.0f));
                return UnitValue.INSTANCE;
            case 1:
                EditState editState = (EditState) obj;
                Set keys1 = EditorViewModel.KEYS;
                // Throws NullPointerException on null input, as the later getClass calls do.
                editState.getClass();
                // value is the only argument here that is not a zero or null placeholder.
                return EditState.copyWith(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, f2, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -1025, 8388607);
            case 2:
                EditState editState2 = (EditState) obj;
                Set keys2 = EditorViewModel.KEYS;
                editState2.getClass();
                // With no active clip the state comes back unchanged.
                EditClip activeClip = editState2.getActiveClip();
                if (activeClip != null) {
                    int i = activeClip.id;
                    // With custom clips the value goes to the active clip rather than to the
                    // state-level volume.
                    if (editState2.hasCustomClips()) {
                        Iterable iterable = editState2.clips;
                        // Initial capacity comes from sizeOrDefault with fallback 10.
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                        for (EditClip editClip : (Iterable<EditClip>) iterable) {
                            // Only the clip with the active id is edited, and only if unlocked;
                            // every other clip is added as it is, keeping order.
                            if (editClip.id == i && !editClip.locked) {
                                editClip = EditClip.copy(editClip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, f2, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4193791);
                            }
                            arrayList.add(editClip);
                        }
                        return EditState.copyWith(editState2, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, arrayList, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1, -257, 8388607);
                    }
                    // A value of 0 keeps the existing videoVolume and marks sound REMOVED; 0.6
                    // sets volume 0.6 and PRESENT.
                    float f3 = f2 == 0.0f ? editState2.videoVolume : f2;
                    VideoSound videoSound = f2 != 0.0f ? VideoSound.PRESENT : VideoSound.REMOVED;
                    return EditState.copyWith(editState2, 0, 0, 0, 0, null, null, null, 0, null, null, videoSound, f3, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -3073, -1, 8388607);
                }
                return editState2;
            case 3:
                EditClip editClip2 = (EditClip) obj;
                Set keys3 = EditorViewModel.KEYS;
                editClip2.getClass();
                // The value is bounded by ClampMath.clamp with limits 0 and 1 before it is stored.
                return EditClip.copy(editClip2, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, ClampMath.clamp(f2, 0.0f, 1.0f), null, null, 3670015);
            case 4:
                EditClip editClip3 = (EditClip) obj;
                Set keys4 = EditorViewModel.KEYS;
                editClip3.getClass();
                // The value passes through CropRectFactory.normalize before it is stored.
                return EditClip.copy(editClip3, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, CropRectFactory.normalize(f2), null, null, null, null, 0.0f, null, null, 4186111);
            case 5:
                EditState editState3 = (EditState) obj;
                Set keys5 = EditorViewModel.KEYS;
                editState3.getClass();
                boolean hasCustomClips = editState3.hasCustomClips();
                float f4 = f2;
                ArrayList arrayList2;
                int mask1;
                int mask2;
                // replaceSelected receives the clips, selection and speedForAll plus a kind 6
                // transform, which leaves locked clips unchanged; the state-level value is then
                // passed as 0 and the new list replaces the clips.
                if (hasCustomClips) {
                    ClipEdge clipEdge = TransitionUtils.DEFAULT_EDGE;
                    arrayList2 = TransitionUtils.replaceSelected(editState3.clips, editState3.selection, editState3.speedForAll, new ItemTransform(f4, (byte) 6));
                    mask2 = -257;
                    f4 = 0.0f;
                    mask1 = -1;
                } else {
                    mask2 = -1;
                    arrayList2 = null;
                    // Without custom clips the value goes to the state itself and no list is
                    // supplied.
                    mask1 = -262145;
                }
                return EditState.copyWith(editState3, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, f4, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, arrayList2, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, mask1, mask2, 8388607);
            case 6:
                EditClip editClip4 = (EditClip) obj;
                Set keys6 = EditorViewModel.KEYS;
                editClip4.getClass();
                // Locked clips come back as the same instance.
                return !editClip4.locked ? EditClip.copy(editClip4, 0, null, 0, 0, 0, f2, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194271) : editClip4;
            default:
                PixelScale pixelScale = (PixelScale) obj;
                pixelScale.getClass();
                // The rounded pixel count fills the upper 32 bits and the lower 32 are zero; 10 px
                // gives 10L << 32 = 42949672960.
                return new PackedPoint(((long) pixelScale.toPxRounded(f2)) << 32);
        }
    }
}
