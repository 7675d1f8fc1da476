/*
 * Callback whose byte selects one of eleven reactions to a BottomSheetState: most feed a value
 * derived from the collapse fraction into the given LayerProperties, one settles the sheet and one
 * records an int. Every branch returns jt6.a.
 */
package unnamed;

public final class AnimationStep implements ValueCallback {
  public final byte animIndex;
  public final BottomSheetState sheetState;

  public AnimationStep(BottomSheetState bottomSheetState, byte b) {
    this.animIndex = b;
    this.sheetState = bottomSheetState;
  }

  public final Object c(Object obj) {
    byte b = this.animIndex;
    BottomSheetState bottomSheetState = this.sheetState;
    // Bytes above 9 fall to the default branch, which uses the 100 to 350 pair.
    switch (b) {
      case 0:
        LayerProperties layerProperties = (LayerProperties) obj;
        layerProperties.getClass();
        float iconSize = GaugeDefaults.IconSize;
        float fDensity = layerProperties.U.a() * iconSize;
        // f2 and f3 are scaled by U.a() times IconSize: with fractionOf giving 0.25, progress 0.2
        // and a scaled size of 48, f2 = 36 and f3 = 9.6, so the first two lx4 values get 36 and
        // the last two get 9.6.
        float fraction = GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 233, 350);
        float f = 1.0f - fraction;
        float f2 = f * fDensity;
        float fDensity2 = layerProperties.U.a() * iconSize;
        ns5 floatState = bottomSheetState.progressState;
        float progress = floatState.h();
        float f3 = progress * fDensity2;
        // g receives 1 minus a tenth of progress, for example 0.9 when progress reads 1.
        layerProperties.g(1.0f - (floatState.h() * 0.1f));
        layerProperties.i(layerProperties.E);
        ShapeAppearance shapeAppearance = new ShapeAppearance(new lx4(Math.max(f2, f3)), new lx4(Math.max(f2, f3)), new lx4(f3), new lx4(f3));
        layerProperties.m(shapeAppearance);
        layerProperties.e(true);
        return jt6.a;
      case 1:
        LayerProperties layerProperties2 = (LayerProperties) obj;
        layerProperties2.getClass();
        layerProperties2.c(1.0f - GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 0, 100));
        return jt6.a;
      case 2:
        LayerProperties layerProperties3 = (LayerProperties) obj;
        layerProperties3.getClass();
        layerProperties3.c(GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 200, 350));
        return jt6.a;
      case 3:
        LayerProperties layerProperties4 = (LayerProperties) obj;
        layerProperties4.getClass();
        // Reads alphaAnim.d() instead of the collapse fraction and unboxes it as a Number.
        layerProperties4.c(((Number) bottomSheetState.alphaAnim.d()).floatValue());
        return jt6.a;
      case 4:
        // Settles only while the collapse fraction is below 1.0; at 1.0 or above nothing happens.
        if (bottomSheetState.getCollapseFraction() < 1.0f) {
          bottomSheetState.settle();
        }
        return jt6.a;
      case 5:
        int value = ((Integer) obj).intValue();
        float collapseFraction = bottomSheetState.getCollapseFraction();
        ps5 intState = bottomSheetState.pendingCount;
        // The incoming int is written only when the collapse fraction is exactly 0 or
        // pendingCount.h() returns 0; otherwise pendingCount is left untouched.
        if (collapseFraction == 0.0f || intState.h() == 0) {
          intState.i(value);
        }
        return jt6.a;
      case 6:
        LayerProperties layerProperties5 = (LayerProperties) obj;
        layerProperties5.getClass();
        layerProperties5.c(GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 200, 350));
        return jt6.a;
      case 7:
        LayerProperties layerProperties6 = (LayerProperties) obj;
        layerProperties6.getClass();
        layerProperties6.c(1.0f - GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 0, 120));
        return jt6.a;
      case 8:
        LayerProperties layerProperties7 = (LayerProperties) obj;
        layerProperties7.getClass();
        // Cases 8 and 9 use the raw collapse fraction, mirrored and direct, without fractionOf.
        layerProperties7.c(1.0f - bottomSheetState.getCollapseFraction());
        return jt6.a;
      case 9:
        LayerProperties layerProperties8 = (LayerProperties) obj;
        layerProperties8.getClass();
        layerProperties8.c(bottomSheetState.getCollapseFraction());
        return jt6.a;
      default:
        LayerProperties layerProperties9 = (LayerProperties) obj;
        layerProperties9.getClass();
        layerProperties9.c(GaugeDefaults.fractionOf(bottomSheetState.getCollapseFraction(), 100, 350));
        return jt6.a;
    }
  }
}
