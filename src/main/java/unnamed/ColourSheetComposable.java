/*
 * Composable content for a colour sheet that edits a layer's text colour (classId 0) or its box
 * colour (any other value). Each pass remembers two callbacks bound to the clip state, one to set
 * the colour and one for holdStep, and rebuilds them only when the clip instance changes or no
 * value is stored yet. It then passes them, with the current colour and bitmap, to
 * DefaultBrush.colourSheet. When the composer allows skipping, the previous output is kept through
 * skipToGroupEnd.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvino.VidTrim.R;

public final class ColourSheetComposable implements CoroutineScope3 {
    public final byte classId;
    public final ClipState clip;
    public final LayerState layer;
    public final Bitmap bitmap;

    public ColourSheetComposable(LayerState layerState, ClipState clipState, Bitmap bitmap, byte b) {
        this.classId = b;
        this.layer = layerState;
        this.clip = clipState;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue;
        Composer composer;
        switch (this.classId) {
            case 0: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // shouldExecute receives bit 0 of the change flags and whether the low two bits
                // differ from 2; a false result skips the whole group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The same string resource fills both text arguments.
                    String related = CloseableKt.stringResource(R.string.colour_sheet_text, composer);
                    String concatName = CloseableKt.stringResource(R.string.colour_sheet_text, composer);
                    int colour = this.layer.colour;
                    // changed and rememberedValue read composer slots in call order, so both
                    // callback blocks must run in this order on every pass or the stored values
                    // would be matched to the wrong slot.
                    boolean vwChanged = composer.changed(this.clip);
                    Object colourCallbackState = composer.rememberedValue();

                    if (vwChanged || colourCallbackState == ComposerSentinels.EMPTY) {
                        // The handler calls the clip's setLayerColour with an int; the final byte
                        // differs among the four handlers in this class (10 to 13).
                        colourCallbackState = new ExportActionHandler(1, this.clip, ClipState.class, "setLayerColour", "setLayerColour(I)V", 0, (byte) 10);
                        composer.updateRememberedValue(colourCallbackState);
                    }

                    Callback onColour = (Callback) colourCallbackState;
                    boolean holdChanged = composer.changed(this.clip);
                    Object holdCallbackState = composer.rememberedValue();

                    if (holdChanged || holdCallbackState == ComposerSentinels.EMPTY) {
                        // Remembered in its own slot, separate from the colour callback, even
                        // though both depend only on the clip.
                        holdCallbackState = new ExportActionHandler(1, this.clip, ClipState.class, "holdStep", "holdStep(Z)V", 0, (byte) 11);
                        composer.updateRememberedValue(holdCallbackState);
                    }

                    Callback onHoldStep = (Callback) holdCallbackState;
                    DefaultBrush.colourSheet(related, concatName, colour, onColour, onHoldStep, this.bitmap, null, null, null, false, false, composer, 0, 0, 1984);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }

            default: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String related = CloseableKt.stringResource(R.string.colour_sheet_box, composer);
                    String concatName = CloseableKt.stringResource(R.string.colour_sheet_box, composer);
                    Integer color = this.layer.boxColour;
                    // Uses the box colour when one is set and otherwise falls back to the layer
                    // colour; for example, a null boxColour with colour 5 shows 5.
                    int i3 = color != null ? color.intValue() : this.layer.colour;
                    boolean vwChanged = composer.changed(this.clip);
                    Object colourCallbackState = composer.rememberedValue();

                    if (vwChanged || colourCallbackState == ComposerSentinels.EMPTY) {
                        colourCallbackState = new ExportActionHandler(1, this.clip, ClipState.class, "setLayerBoxColour", "setLayerBoxColour(I)V", 0, (byte) 12);
                        composer.updateRememberedValue(colourCallbackState);
                    }

                    Callback onColour = (Callback) colourCallbackState;
                    boolean holdChanged = composer.changed(this.clip);
                    Object holdCallbackState = composer.rememberedValue();

                    if (holdChanged || holdCallbackState == ComposerSentinels.EMPTY) {
                        holdCallbackState = new ExportActionHandler(1, this.clip, ClipState.class, "holdStep", "holdStep(Z)V", 0, (byte) 13);
                        composer.updateRememberedValue(holdCallbackState);
                    }

                    Callback onHoldStep = (Callback) holdCallbackState;
                    // Unlike the text sheet, this call passes true in the eleventh argument and
                    // different trailing ints.
                    DefaultBrush.colourSheet(related, concatName, i3, onColour, onHoldStep, this.bitmap, null, null, null, false, true, composer, 0, 6, 960);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }

        return unit;
    }
}
