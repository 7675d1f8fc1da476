/*
 * Composable content for a box with constraints: it shows a bitmap scaled to fit the box and lays
 * a crop window over it. The bitmap's on-screen size comes from the box limits, and the same size
 * modifier goes to both the image and the crop window so the two line up. Four callbacks built
 * from the listener and the time-machine state are cached in the composer, and each is rebuilt
 * only when what it captures changes.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvino.VidTrim.R;

public final class CropContent implements CancellationCallback {
  public final Bitmap bitmap;
  public final CropRect2 cropInfo;
  public final boolean isFreeform;
  public final TimeMachine state;
  public final CropStateHolder listener;

  public CropContent(Bitmap bitmap, CropRect2 cropInfo, boolean isFreeform, TimeMachine state, CropStateHolder listener) {
    this.bitmap = bitmap;
    this.cropInfo = cropInfo;
    this.isFreeform = isFreeform;
    this.state = state;
    this.listener = listener;
  }

  @Override
  public Object invoke(Object $this$Box, Object $composer, Object $changed) {
    Bounds boxWithConstraintsScope = (Bounds) $this$Box;
    CompositionRecorder composer = (CompositionRecorder) $composer;
    int changed = (Integer) $changed;
    // If the caller has not yet reported whether the scope changed, the composer is asked, and bit
    // 4 (changed) or bit 2 (unchanged) is set.
    if ((changed & 6) == 0) {
      changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
    }
    // The body runs when shouldExecute allows it given the change bits; otherwise the whole group
    // is skipped.
    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
      // Fit the bitmap inside the available space, keeping its aspect ratio
      float maxWidthPx = boxWithConstraintsScope.maxWidth();
      Bitmap bitmap = this.bitmap;
      // Example: a 2000x1000 bitmap in a 1000x800 box gives min(0.5, 0.8) = 0.5, so it is drawn at
      // 1000x500.
      float uniformScale = Math.min(maxWidthPx / bitmap.getWidth(), boxWithConstraintsScope.maxHeight() / bitmap.getHeight());
      float scaledWidth = bitmap.getWidth() * uniformScale + 0.0F;
      float scaledHeight = uniformScale * bitmap.getHeight() + 0.0F;
      UiModifier imageModifier = SizeModifiers.size(ColorTokens.EMPTY, scaledWidth, scaledHeight);
      DelayUtils.image(new ImageSource(bitmap), imageModifier, null, composer, 48, 248);
      String cropInstruction = ComposeResources.string(R.string.edit_crop_drag, composer);
      String freeformStatus = ComposeResources.string(R.string.edit_crop_window_free, composer);
      TimeMachine state = this.state;
      boolean stateChanged = composer.changed(state);
      Object rememberedReset = composer.rememberedValue();
      SlotMarker empty = RememberSlots.EMPTY;
      // The EMPTY marker means nothing is cached yet, so the callback is created on the first pass
      // and later only when state changes.
      if (stateChanged || rememberedReset == empty) {
        rememberedReset = new StateActionLambda(state, (byte) 18);
        composer.updateRememberedValue(rememberedReset);
      }
      Action2 onReset = (Action2) rememberedReset;
      CropStateHolder listener = this.listener;
      // The | operator evaluates both change checks on every pass, instead of stopping at the
      // first true one.
      boolean dragChanged = composer.changedInstance(listener) | composer.changed(state);
      Object rememberedDrag = composer.rememberedValue();
      if (dragChanged || rememberedDrag == empty) {
        rememberedDrag = new HolderDragLambda(listener, state, (byte) 26);
        composer.updateRememberedValue(rememberedDrag);
      }
      BinaryAction onDrag = (BinaryAction) rememberedDrag;
      boolean gestureChanged = composer.changedInstance(listener) | composer.changed(state);
      Object rememberedGesture = composer.rememberedValue();
      if (gestureChanged || rememberedGesture == empty) {
        rememberedGesture = new HolderGestureLambda(listener, state, (byte) 13);
        composer.updateRememberedValue(rememberedGesture);
      }
      CancellationCallback onGesture = (CancellationCallback) rememberedGesture;
      boolean updateChanged = composer.changedInstance(listener) | composer.changed(state);
      Object rememberedUpdate = composer.rememberedValue();
      if (updateChanged || rememberedUpdate == empty) {
        rememberedUpdate = new HolderUpdateLambda(listener, state, (byte) 2);
        composer.updateRememberedValue(rememberedUpdate);
      }
      UnaryAction onUpdate = (UnaryAction) rememberedUpdate;
      // The crop window gets the image's own size modifier, so its bounds match the drawn bitmap.
      CropOverlays.cropWindow(imageModifier, cropInfo, isFreeform, cropInstruction, freeformStatus, onReset, onDrag, onGesture, onUpdate, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return VoidResult.INSTANCE;
  }
}
