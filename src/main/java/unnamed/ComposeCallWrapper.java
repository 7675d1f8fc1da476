/*
 * Holds every argument of one render call so the call can be replayed later with the same values
 * and a fresh composer. invoke is the only consumer: it casts the first argument to the composer,
 * derives two change masks from the stored flags and forwards all fields to content.render, then
 * returns the unit singleton.
 */
package unnamed;

/** Calls the renderer again with the captured arguments. */
public final class ComposeCallWrapper implements SuspendFunction2 {
  public final ContentRenderer content;
  public final SmoothedValue modifier;
  public final MediaOperation style;
  public final boolean enabled;
  public final ThemeColors2 colors;
  public final SuspendFunction2 content2;
  public final ComposeLambda interaction;
  public final float startPadding;
  public final float endPadding;
  public final int flagsA;
  public final int flagsB;

  public ComposeCallWrapper(ContentRenderer content, SmoothedValue modifier, MediaOperation style, boolean enabled, ThemeColors2 colors, SuspendFunction2 content2, ComposeLambda interaction, float startPadding, float endPadding, int flagsA, int flagsB) {
    this.content = content;
    this.modifier = modifier;
    this.style = style;
    this.enabled = enabled;
    this.colors = colors;
    this.content2 = content2;
    this.interaction = interaction;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.flagsA = flagsA;
    this.flagsB = flagsB;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    ComposerHandle composer = (ComposerHandle) composerArg;
    ((Integer) changedArg).getClass();
    // Bit 0 is forced on in the first mask before normalizing, while the second mask is normalized
    // as stored.
    int changedA = SpacerModifiers.normalizeFlags(this.flagsA | 1);
    int changedB = SpacerModifiers.normalizeFlags(this.flagsB);
    this.content.render(this.modifier, this.style, this.enabled, this.colors, this.content2, this.interaction, this.startPadding, this.endPadding, composer, changedA, changedB);
    return UnitResult.INSTANCE;
  }
}
