/*
 * Maps a numeric action code to one call on an EditorViewModel, so one TimeSupplier class can
 * serve many editor buttons. getNowMillis switches on actionId and makes that call with fixed
 * arguments. Every branch returns the same jy5.a value, so the result does not show which action
 * ran.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class ClickActionHandler implements TimeSupplier {
    /**
     * Codes 0 to 28 each have a case; any other byte falls through to the default branch.
     */
    public final byte actionId;
    public final EditorViewModel editor;

    public ClickActionHandler(EditorViewModel editor, byte actionId) {
        this.actionId = actionId;
        this.editor = editor;
    }

    @Override
    public final Object getNowMillis() {
        byte actionId = this.actionId;
        jy5 unit = jy5.a;
        EditorViewModel editor = this.editor;
        // Some codes share an effect: 2 and 6 both unfreeze, 11 and 19 both freeze, and 23 and 25
        // differ only in the play flag.
        switch (actionId) {
            case 0:
                editor.setTrackMode(SnapMode.TRIM);
                return unit;
            case 1:
                editor.setReversed(false);
                return unit;
            case 2:
                editor.setFrozen(false);
                return unit;
            case 3:
                // The getClass call throws NullPointerException here if editor is null, before any
                // transform is built.
                editor.getClass();
                // Codes 3 and 4 send -1 and +1 with kind 18; codes 18 and 22 send the same pair
                // with kind 19.
                editor.applyTransform(new TextStateTransform(-1, (byte) 18), false);
                return unit;
            case 4:
                editor.getClass();
                editor.applyTransform(new TextStateTransform(1, (byte) 18), false);
                return unit;
            case 5:
                editor.getClass();
                // Codes 5 and 9 pass -90 and 90 together with the editor itself, both with kind
                // 16.
                editor.applyTransform(new TextStateTransform(editor, -90, (byte) 16), false);
                return unit;
            case 6:
                editor.setFrozen(false);
                return unit;
            case 7:
                editor.logConvertPart(ConvertPart.SIZE);
                return unit;
            case 8:
                editor.logConvertPart(ConvertPart.FRAME_RATE);
                return unit;
            case 9:
                editor.getClass();
                editor.applyTransform(new TextStateTransform(editor, 90, (byte) 16), false);
                return unit;
            case 10:
                editor.logConvertPart(ConvertPart.QUALITY);
                return unit;
            case 11:
                editor.setFrozen(true);
                return unit;
            case 12:
                // Codes 12, 16 and 17 differ only in the string resource handed to setZIndex.
                editor.setZIndex(R.string.edit_voice_speed_no_room);
                return unit;
            case 13:
                editor.requestFilter(new SegmentRef(BindingState.SOUNDTRACK, 0));
                return unit;
            case 14:
                editor.getClass();
                // StyleTransform codes: 14, 15 and 24 use kinds 2, 3 and 5 with true, while 27
                // repeats kind 5 with false.
                editor.applyTransform(new StyleTransform((byte) 2, true), false);
                return unit;
            case 15:
                editor.getClass();
                editor.applyTransform(new StyleTransform((byte) 3, true), false);
                return unit;
            case 16:
                editor.setZIndex(R.string.edit_voice_take_no_room);
                return unit;
            case 17:
                editor.setZIndex(R.string.edit_split_audio_no_room);
                return unit;
            case 18:
                editor.getClass();
                editor.applyTransform(new TextStateTransform(-1, (byte) 19), false);
                return unit;
            case 19:
                editor.setFrozen(true);
                return unit;
            case 20:
                editor.handleBack();
                return unit;
            case 21:
                // Code 21 refreshes the save state only when the current save sheet value has d
                // set; otherwise it returns without calling the editor.
                if (((ExportConfig) editor.saveSheetState.getValue()).d) {
                    editor.refreshSaveState(new EditTransform((byte) 10));
                }
                return unit;
            case 22:
                editor.getClass();
                editor.applyTransform(new TextStateTransform(1, (byte) 19), false);
                return unit;
            case 23:
                editor.setPlaying(false);
                return unit;
            case 24:
                editor.getClass();
                editor.applyTransform(new StyleTransform((byte) 5, true), false);
                return unit;
            case 25:
                editor.setPlaying(true);
                return unit;
            case 26:
                editor.getClass();
                editor.applyTransform(new ObfuscatedDispatcher(AnchorHolder.ANIMATE, (byte) 6), false);
                return unit;
            case 27:
                editor.getClass();
                editor.applyTransform(new StyleTransform((byte) 5, false), false);
                return unit;
            case 28:
                // Code 28 and every unlisted code reach the same static helper, with different
                // arguments.
                EditorViewModel.applyDefaults$default(editor, 0, Boolean.TRUE, 1);
                return unit;
            default:
                EditorViewModel.applyDefaults$default(editor, 1, null, 2);
                return unit;
        }
    }
}
