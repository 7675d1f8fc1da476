/*
 * Applies one boolean flag, fixed with a mode byte at construction, to whatever value c receives.
 * By mode it maps an Integer to one of two labels, toggles a View's visibility, or passes the flag
 * to uh5.q. It can also return an edited copy of a KeepView or EditState, or call methods on a b55
 * value. Branches that change their argument in place return jt6.a. Branches that build state
 * return the new copy and leave the argument untouched. One instance can therefore be reused as a
 * one-argument callback.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public final class ChangeEvent implements li2 {
    /**
     * Written into or applied to the argument; what it controls differs per mode.
     */
    public final boolean enabled;
    /**
     * Chooses the switch branch in c. Values 0 to 12 have their own branches; every other value,
     * negatives included, takes the default branch.
     */
    public final byte mode;

    public ChangeEvent(byte b, boolean z) {
        this.mode = b;
        this.enabled = z;
    }

    @Override
    public final Object c(Object value) {
        Float f = null;
        jt6 unit = jt6.a;
        boolean value2 = this.enabled;
        switch (this.mode) {
            // The Integer is never read. The cast and getClass only reject a non-Integer argument
            // (ClassCastException) or a null one (NullPointerException).
            case 0:
                ((Integer) value).getClass();
                return value2 ? "placeholder-cell" : "placeholder-row";
            case 1:
                View view = (View) value;
                view.getClass();
                // A false flag passes 4 (View.INVISIBLE), which hides the view but keeps its
                // layout space; true passes 0 (View.VISIBLE).
                view.setVisibility(!value2 ? 4 : 0);
                return unit;
            case 2:
                xh5 p = (xh5) value;
                p.getClass();
                uh5.q(p, value2);
                return unit;
            case 3:
                KeepView playbackSpeedControl = (KeepView) value;
                Set basicTools = EditorViewModel.basicTools;
                playbackSpeedControl.getClass();
                // Mask 248 is binary 11111000, so only the first three parameters take the passed
                // true, false and flag; parameters four to eight keep their current values.
                return KeepView.copy$default(playbackSpeedControl, true, false, value2, false, null, false, null, 248);
            case 4:
                EditState editStatetrigger = (EditState) value;
                Set basicTools2 = EditorViewModel.basicTools;
                editStatetrigger.getClass();
                // In the trailing masks a clear bit selects the passed argument and a set bit
                // keeps the existing value. -897 is ~896 (128+256+512), which clears bits 7 to 9
                // of the second mask. Parameter 40 becomes flag-and-selectedAudio-present, and
                // parameters 41 and 42 are reset to false. With no selected audio the result is
                // false even when the flag is true.
                return EditState.copyWith$default(editStatetrigger, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, value2 && editStatetrigger.selectedAudio != null, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -897, -1);
            case 5:
                EditState town = (EditState) value;
                Set basicTools3 = EditorViewModel.basicTools;
                town.getClass();
                // -769 is ~768 (256+512), which clears only bits 8 and 9. Parameter 41 gets the
                // flag when selectedAudio is non-null and parameter 42 is reset to false, while
                // parameter 40, written by mode 4, is kept.
                return EditState.copyWith$default(town, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, value2 && town.selectedAudio != null, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -769, -1);
            case 6:
                EditState editStatetransition = (EditState) value;
                Set basicTools4 = EditorViewModel.basicTools;
                editStatetransition.getClass();
                // -4194305 is ~(1<<22), so only parameter 23 (bit 22 of the first mask) is
                // replaced by the flag.
                return EditState.copyWith$default(editStatetransition, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, value2, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -4194305, -1, -1);
            case 7:
                EditState editState = (EditState) value;
                Set basicTools5 = EditorViewModel.basicTools;
                editState.getClass();
                // -33554433 is ~(1<<25) in the third mask, so only parameter 90 changes, taken
                // straight from the flag.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, value2, null, null, null, null, 0, false, -1, -1, -33554433);
            case 8:
                EditState editStateaudio = (EditState) value;
                Set basicTools6 = EditorViewModel.basicTools;
                editStateaudio.getClass();
                // -131073 is ~(1<<17) in the third mask, so only parameter 82 takes the flag.
                return EditState.copyWith$default(editStateaudio, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, value2, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -131073);
            case 9:
                EditState editStatestartTime = (EditState) value;
                Set basicTools7 = EditorViewModel.basicTools;
                editStatestartTime.getClass();
                // -8388609 is ~(1<<23), selecting parameter 88, the same one mode 11 writes. It
                // becomes true only when the flag is set, titlePanel is ContentKind.TEXT and
                // findPickedTitle returns non-null.
                return EditState.copyWith$default(editStatestartTime, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, value2 && editStatestartTime.titlePanel == ContentKind.TEXT && editStatestartTime.findPickedTitle() != null, false, false, null, null, null, null, 0, false, -1, -1, -8388609);
            case 10:
                EditState startTime = (EditState) value;
                Set basicTools8 = EditorViewModel.basicTools;
                startTime.getClass();
                // The free-ratio value wins; the crop shape's ratio is only a fallback.
                Float freeRatioNumber = startTime.freeRatioValue();
                if (freeRatioNumber != null) {
                    f = freeRatioNumber;
                } else {
                    f = startTime.cropShape.aspectRatio();
                }
                // When neither ratio exists the argument is returned as is and the flag is
                // dropped. Otherwise -65 (~64, bit 6 of the third mask) writes the flag into
                // parameter 71.
                return f != null ? EditState.copyWith$default(startTime, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, value2, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -65) : startTime;
            case 11:
                EditState endTime = (EditState) value;
                Set basicTools9 = EditorViewModel.basicTools;
                endTime.getClass();
                Clip findSelectedSound = endTime.findSelectedSound();
                // Only a selected sound clip of kind ClipKind.TEXT counts; any other kind is
                // treated as no selection.
                if (findSelectedSound == null || findSelectedSound.kind != ClipKind.TEXT) {
                    findSelectedSound = null;
                }
                // Enabling without such a clip returns the state unchanged, while disabling always
                // builds a copy.
                if (value2) {
                    if (findSelectedSound != null) {
                        // -27262977 clears bits 21, 23 and 24 (2097152+8388608+16777216).
                        // Parameter 88 becomes true and parameter 89 false, and the null passed as
                        // parameter 86 is written too.
                        return EditState.copyWith$default(endTime, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, true, false, false, null, null, null, null, 0, false, -1, -1, -27262977);
                    }
                    return endTime;
                }
                // -25165825 clears only bits 23 and 24, so parameters 88 and 89 both become false
                // and parameter 86 keeps its value.
                return EditState.copyWith$default(endTime, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -25165825);
            case 12:
                b55 layerProperties = (b55) value;
                layerProperties.getClass();
                // A false flag leaves the b55 value untouched; true passes s the negated product
                // of U.a() and TimelineComposables.DividerWidth.
                if (value2) {
                    float f2 = TimelineComposables.DividerWidth;
                    layerProperties.s(-(layerProperties.U.a() * f2));
                }
                return unit;
            // Any mode outside 0 to 12 lands here. With the flag set it calls j with U.a() times
            // 6, then the same s call as mode 12, then m with t75.c(4.0f), in that order.
            default:
                b55 layerProperties2 = (b55) value;
                layerProperties2.getClass();
                if (value2) {
                    layerProperties2.j(layerProperties2.U.a() * 6.0f);
                    float f3 = TimelineComposables.DividerWidth;
                    layerProperties2.s(-(layerProperties2.U.a() * f3));
                    layerProperties2.m(t75.c(4.0f));
                }
                return unit;
        }
    }
}
