/*
 * Packs many small callbacks into one class, selected by the opcode byte. apply switches on the
 * opcode and casts the argument to the type that case expects, so a mismatched argument throws
 * ClassCastException. Several cases take a DbStatement and return Unit. Others read a field from a
 * Clip2 or test a Boolean, Float, Integer or List. The editor cases return a copied EditState,
 * Clip2 or KeepView with one setting flipped or replaced. Opcodes 0 to 28 have their own case and
 * any other value runs the default. Case 19 builds a second instance with opcode 25 to apply its
 * change per clip.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ByteSwitchFunction implements ValueCallback {
    /**
     * Chooses the case in apply; fixed at construction.
     */
    public final byte opcode;

    /**
     * This constructor ignores viewModel and always selects opcode 19, the mirror flip.
     */
    public ByteSwitchFunction(EditorViewModel viewModel) {
        this.opcode = (byte) 19;
    }

    @Override
    public final Object apply(Object obj) {
        byte selector = this.opcode;
        boolean flag = true;
        Unit unit = Unit.a;
        switch (selector) {
            // getClass only forces a NullPointerException on null; the statement is otherwise left
            // alone and Unit is returned.
            case 0:
                ((DbStatement) obj).getClass();
                return unit;
            case 1: {
                // Opcodes 1, 17 and 18 share this body: the statement is passed to DbUtils.c.
                DbStatement statement = (DbStatement) obj;
                statement.getClass();
                DbUtils.c(statement);
                return unit;
            }
            case 2:
                ((DbStatement) obj).getClass();
                return unit;
            case 3:
                ((DbStatement) obj).getClass();
                return unit;
            case 4: {
                // Opcodes 4 and 14 both return clip.f; 9 and 15 both return clip.h.
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.f;
            }
            case 5: {
                // booleanValue throws on null, so only non-null Booleans pass through unchanged.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            }
            case 6:
                // flag ends false only when the value differs from 1.0, and its negation is
                // returned; e.g. 1.5f gives true and 1.0f gives false.
                if (((Float) obj).floatValue() != 1.0f) {
                    flag = false;
                }
                return Boolean.valueOf(!flag);
            case 7: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.u;
            }
            case 8: {
                List list = (List) obj;
                list.getClass();
                // The list goes to CompatHelper with a null second argument, and its boolean
                // answer is boxed.
                return Boolean.valueOf(CompatHelper.anyBelowTargetExcluding(list, null));
            }
            case 9: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.h;
            }
            case 10:
                // Nonzero Integers map to true and 0 maps to false.
                if (((Integer) obj).intValue() == 0) {
                    flag = false;
                }
                return Boolean.valueOf(flag);
            case 11:
                ((DbStatement) obj).getClass();
                return unit;
            case 12:
                ((DbStatement) obj).getClass();
                return unit;
            case 13: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.i;
            }
            case 14: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.f;
            }
            case 15: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                return clip.h;
            }
            case 16: {
                Clip2 clip = (Clip2) obj;
                clip.getClass();
                // The result of clip.g() is boxed and returned.
                return Boolean.valueOf(clip.g());
            }
            case 17: {
                DbStatement statement = (DbStatement) obj;
                statement.getClass();
                DbUtils.c(statement);
                return unit;
            }
            case 18: {
                DbStatement statement = (DbStatement) obj;
                statement.getClass();
                DbUtils.c(statement);
                return unit;
            }
            case 19: {
                EditState editState = (EditState) obj;
                Set tools = EditorViewModel.basicTools;
                editState.getClass();
                // A segmented state gets the change per focused item, through mapFocusedItem with
                // opcode 25, which flips clip.l instead of the state-wide mirror flag.
                if (editState.isSegmented()) {
                    return EditorViewModel.mapFocusedItem(editState, new ByteSwitchFunction((byte) 25));
                }
                // The only value here taken from editState is !editState.mirror, so the copy flips
                // mirror.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, !editState.mirror, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -9);
            }
            case 20: {
                EditState editState = (EditState) obj;
                Set tools = EditorViewModel.basicTools;
                editState.getClass();
                // Same pattern with !editState.keepPitch, so the copy flips keepPitch.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, !editState.keepPitch, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1048577, -1, -1);
            }
            case 21: {
                Clip2 clip = (Clip2) obj;
                Set tools = EditorViewModel.basicTools;
                clip.getClass();
                // Clip2.a copies the clip; the one value read from it, !clip.m, flips m.
                return Clip2.a(clip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, !clip.m, 0.0f, null, null, null, null, 0.0f, null, null, 4190207);
            }
            case 22: {
                Clip2 clip = (Clip2) obj;
                Set tools = EditorViewModel.basicTools;
                clip.getClass();
                // Passes MotionMode.AUTO together with 0.6f into one copy.
                return Clip2.a(clip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, MotionMode.AUTO, null, null, 0.6f, null, null, 3211263);
            }
            case 23: {
                Clip2 clip = (Clip2) obj;
                Set tools = EditorViewModel.basicTools;
                clip.getClass();
                // Passes EmptyCollection.D into the copy.
                return Clip2.a(clip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, EmptyCollection.D, null, 3145727);
            }
            case 24: {
                Clip2 clip = (Clip2) obj;
                Set tools = EditorViewModel.basicTools;
                clip.getClass();
                // Feeds clip.s and clip.r back into the copy.
                return Clip2.a(clip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, clip.s, clip.r, 0.0f, null, null, 3801087);
            }
            case 25: {
                Clip2 clip = (Clip2) obj;
                Set tools = EditorViewModel.basicTools;
                clip.getClass();
                // Flips clip.l; this is the per-clip step that case 19 uses for segmented states.
                return Clip2.a(clip, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, !clip.l, false, 0.0f, null, null, null, null, 0.0f, null, null, 4192255);
            }
            case 26: {
                EditState editState = (EditState) obj;
                Set tools = EditorViewModel.basicTools;
                editState.getClass();
                int nextId = editState.nextClipId;
                List layers = editState.layers;
                Clip clip = editState.U();
                // When U() gives no clip, the state is returned unchanged.
                if (clip == null) {
                    return editState;
                }
                // indexOf runs on the original layers, before F0 builds the new list, so the
                // LoadingState records where the clip sat. E.g. with nextClipId 7, the
                // LoadingState gets id 7 and the copy gets nextClipId 8.
                ArrayList remainingLayers = CollectionUtils.F0(layers, clip);
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, new LoadingState(nextId, clip, layers.indexOf(clip)), null, null, null, nextId + 1, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, remainingLayers, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -268435457, -12058626);
            }
            case 27: {
                EditState editState = (EditState) obj;
                Set tools = EditorViewModel.basicTools;
                editState.getClass();
                // Sets a true flag and the edit_mark_removed_by_ad string resource in one copy.
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, true, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, Integer.valueOf(R.string.edit_mark_removed_by_ad), null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1073758209, -1);
            }
            case 28: {
                KeepView keepView = (KeepView) obj;
                Set tools = EditorViewModel.basicTools;
                keepView.getClass();
                // Copies the KeepView with mask 223 and only false or null arguments.
                return KeepView.copy$default(keepView, false, false, false, false, null, false, null, 223);
            }
            default: {
                // Any opcode outside 0 to 28 lands here; the copy flips safeZones.
                EditState editState = (EditState) obj;
                Set tools = EditorViewModel.basicTools;
                editState.getClass();
                return EditState.copyWith$default(editState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, !editState.safeZones, -1, -1, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Used for nested callbacks such as the one case 19 builds; any byte is accepted.
     */
    public ByteSwitchFunction(byte opcode) {
        this.opcode = opcode;
    }
}
