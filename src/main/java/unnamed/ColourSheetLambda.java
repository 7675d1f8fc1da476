/*
 * Draws one of two colour picker panels from inside a composer callback: type 0 edits a layer's
 * text colour, and any other type edits its box colour. Each branch reads the current colour, then
 * gets two callbacks bound to the EditorViewModel, one for the colour setter and one for holdStep.
 * It caches them in the composer's remembered values, so they are rebuilt only when the view model
 * changes or nothing is cached yet. Both callbacks go to ColourPickerUi.drawColourPickerPanel
 * along with the bitmap. When the composer says the body need not run, the branch skips to the end
 * of its group instead.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvino.VidTrim.R;

public final class ColourSheetLambda implements BinaryFunction {

   public final byte type;
   public final Layer layer;
   public final EditorViewModel layerState;
   public final Bitmap bitmap;

   public ColourSheetLambda(
         Layer layer,
         EditorViewModel layerState,
         Bitmap bitmap,
         byte type
   ) {
      this.type = type;
      this.layer = layer;
      this.layerState = layerState;
      this.bitmap = bitmap;
   }

   @Override
   public final Object combine(Object a, Object changed) {
      SlotMarker emptySlot = SlotDefaults.EMPTY;
      switch (this.type) {
         case 0:
            UiComposer composer = (UiComposer) a;
            int changedBits = ((Integer) changed).intValue();
            // shouldExecute gets bit 0 of changedBits and whether the low two bits differ from 2.
            // For example, changedBits 2 passes 0 and false, and changedBits 3 passes 1 and true.
            if (composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2)) {
               // Title and label come from the same string resource.
               String title = LayoutUtils2.stringResource(R.string.colour_sheet_text, composer);
               String label = LayoutUtils2.stringResource(R.string.colour_sheet_text, composer);
               int colour = this.layer.colour;
               EditorViewModel editorViewModel = this.layerState;

               // The setter callback is rebuilt when the view model reference changed or the
               // remembered value is still the EMPTY marker, as on the first run. Otherwise the
               // cached instance is reused.
               boolean changedModel = composer.changed(editorViewModel);
               Object cached = composer.rememberedValue();
               if (changedModel || cached == emptySlot) {
                  ExportCallback exportCallback = new ExportCallback(
                        1,
                        editorViewModel,
                        EditorViewModel.class,
                        "setLayerColour",
                        "setLayerColour(I)V",
                        0,
                        (byte) 3
                  );
                  composer.updateRememberedValue(exportCallback);
                  cached = exportCallback;
               }
               // Whatever was remembered must be a FunctionRef that is also a ValueMapper, or this
               // cast throws ClassCastException.
               ValueMapper valueMapper = (ValueMapper) ((FunctionRef) cached);
               // The holdStep callback gets its own changed check and remembered value, read after
               // the setter's.
               boolean changedModel2 = composer.changed(editorViewModel);
               Object cached2 = composer.rememberedValue();

               if (changedModel2 || cached2 == emptySlot) {
                  ExportCallback exportCallback2 = new ExportCallback(
                        1,
                        editorViewModel,
                        EditorViewModel.class,
                        "holdStep",
                        "holdStep(Z)V",
                        0,
                        (byte) 4
                  );
                  composer.updateRememberedValue(exportCallback2);
                  cached2 = exportCallback2;
               }
               ValueMapper valueMapper2 = (ValueMapper) ((FunctionRef) cached2);
               Bitmap bitmap = this.bitmap;
               // The text variant passes false for the final boolean flag, while the box variant
               // passes true.
               ColourPickerUi.drawColourPickerPanel(title, label, colour, valueMapper, valueMapper2, bitmap, null, null, null, false, false, composer, 0, 0, 1984);
            } else {
               composer.skipToGroupEnd();
            }
            // Both branches return the same unit result, whether they drew or skipped.
            return UnitResult.INSTANCE;
         default:
            UiComposer composer2 = (UiComposer) a;
            int changedBits2 = ((Integer) changed).intValue();
            if (composer2.shouldExecute(changedBits2 & 1, (changedBits2 & 3) != 2)) {
               String title2 = LayoutUtils2.stringResource(R.string.colour_sheet_box, composer2);
               String label2 = LayoutUtils2.stringResource(R.string.colour_sheet_box, composer2);
               Layer layer = this.layer;
               Integer boxColour = layer.boxColour;
               // An unset box colour falls back to the text colour. For example, boxColour null
               // with colour 0xFF0000 shows 0xFF0000.
               int colour2 = boxColour != null ? boxColour.intValue() : layer.colour;

               EditorViewModel editorViewModel2 = this.layerState;
               boolean changedModel3 = composer2.changed(editorViewModel2);
               Object cached3 = composer2.rememberedValue();

               // Unlike the text branch, the new callback is assigned straight to cached3 before
               // being remembered.
               if (changedModel3 || cached3 == emptySlot) {
                  cached3 = new ExportCallback(
                        1,
                        editorViewModel2,
                        EditorViewModel.class,
                        "setLayerBoxColour",
                        "setLayerBoxColour(I)V",
                        0,
                        (byte) 5
                  );
                  composer2.updateRememberedValue(cached3);
               }
               ValueMapper valueMapper3 = (ValueMapper) ((FunctionRef) cached3);

               boolean changedModel4 = composer2.changed(editorViewModel2);
               Object cached4 = composer2.rememberedValue();

               if (changedModel4 || cached4 == emptySlot) {
                  ExportCallback exportCallback3 = new ExportCallback(
                        1,
                        editorViewModel2,
                        EditorViewModel.class,
                        "holdStep",
                        "holdStep(Z)V",
                        0,
                        (byte) 6
                  );
                  composer2.updateRememberedValue(exportCallback3);
                  cached4 = exportCallback3;
               }
               ValueMapper valueMapper4 = (ValueMapper) ((FunctionRef) cached4);
               Bitmap bitmap2 = this.bitmap;

               ColourPickerUi.drawColourPickerPanel(title2, label2, colour2, valueMapper3, valueMapper4, bitmap2, null, null, null, false, true, composer2, 0, 6, 960);
            } else {
               composer2.skipToGroupEnd();
            }
            return UnitResult.INSTANCE;
      }
   }
}
