/*
 * A two-variant composable lambda whose kind picks the variant, both rendering an ActionButton
 * tied to a PairKey. The first constructor makes kind 0, whose click handler is a function
 * reference to performAction on key and whose content lambda is built from label and value. The
 * second constructor makes kind 1, which colors the button from value and builds its content from
 * label. Each variant remembers its handler in the composer and skips its whole group when
 * shouldExecute says no.
 */
package unnamed;

public final class PerformActionLambda implements BinaryFunction {
  public final byte kind;
  public final PairKey key;
  public final long value;
  public final String label;

  public PerformActionLambda(final PairKey key, final String label, final long value) {
    this.kind = 0;
    this.key = key;
    this.label = label;
    this.value = value;
  }

  public PerformActionLambda(final long value, final PairKey key, final String label) {
    this.kind = 1;
    this.value = value;
    this.key = key;
    this.label = label;
  }

  @Override
  public final Object combine(final Object o, final Object o2) {
    final byte kind = this.kind;
    final Unit todo = Unit.INSTANCE;
    final VideoTrimHelper defaultOptions = Defaults4.DEFAULT_OPTIONS;
    final long value = this.value;
    final PairKey key = this.key;
    final String label = this.label;
    // Any kind other than 0 takes the default branch, which is where kind 1 lands.
    switch (kind) {
      default: {
        final Composer composer = (Composer) o;
        final int intValue = (int) o2;
        // shouldExecute gets bit 0 of the mask and whether bits 0-1 differ from 2; a mask of 2
        // passes 0 and false, a mask of 3 passes 1 and true.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
          final ColorSet colors = ColorSets.forColor(value, composer);
          final boolean keyChanged = composer.changed(key);
          Object remembered = composer.rememberedValue();
          // A new handler is built and stored when key changed or the slot still holds
          // Defaults4.DEFAULT_OPTIONS; otherwise the stored handler is reused across
          // recompositions.
          if (keyChanged || remembered == defaultOptions) {
            remembered = new ActionInvoker(key, (byte) 2);
            composer.updateRememberedValue((Object) remembered);
          }
          ButtonComposables.ActionButton((TimeSupplier) remembered, null, false, null, colors, null, ClampMath.rememberLambda(521110564, new TextLabelLambda(label, (byte) 4), composer), composer, 805306368, 494);
        } else {
          composer.skipToGroupEnd();
        }
        return todo;
      }
      case 0: {
        final Composer composer2 = (Composer) o;
        final int intValue2 = (int) o2;
        if (composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
          final boolean keyChanged2 = composer2.changed(key);
          Object remembered2 = composer2.rememberedValue();
          // Same reuse rule as the other branch, keyed only on key, so a changed label or value
          // alone keeps the old dispatcher.
          if (keyChanged2 || remembered2 == defaultOptions) {
            remembered2 = new TrimActionDispatcher(0, key, PairKey.class, "performAction", "performAction()V", 0, (byte) 9);
            composer2.updateRememberedValue((Object) remembered2);
          }
          ButtonComposables.ActionButton((TimeSupplier) (CallableReference) remembered2, null, false, null, null, null, ClampMath.rememberLambda(-661229928, new AnimatedSectionLambda(label, value, (byte) 3), composer2), composer2, 805306368, 510);
        } else {
          // Skipping leaves this group's earlier output in place.
          composer2.skipToGroupEnd();
        }
        return todo;
      }
    }
  }
}
