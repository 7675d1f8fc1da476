/*
 * Stores the arguments of one EditScreenKt.EditParamRow call and repeats that call whenever
 * invoked. The first invoke argument is passed on; the second is only checked as an Integer.
 */
package unnamed;

public final class ComposableCall implements SuspendFunction2 {
  public final String text;
  public final float alpha;
  public final SliderStep style;
  public final String label;
  public final float width;
  public final Float weight;
  public final boolean enabled;
  public final String contentDescription;
  public final li2 modifier;
  public final short flags;
  public final short mask;

  public ComposableCall(
    String text,
    float alpha,
    SliderStep style,

    String label,

    float width,
    Float weight,
    boolean enabled,
    String contentDescription,

    li2 modifier,
    int flags,
    int mask
  ) {
    this.text = text;
    this.alpha = alpha;
    this.style = style;
    this.label = label;

    this.width = width;
    this.weight = weight;
    this.enabled = enabled;
    this.contentDescription = contentDescription;

    this.modifier = modifier;
    // flags and mask are narrowed to short, so only their low 16 bits are kept.
    this.flags = (short) flags;
    this.mask = (short) mask;
  }

  @Override
  public final Object invoke(Object param0, Object param1) {
    kk2 composer = (kk2) param0;

    ((Integer)param1).getClass();
    // Bit 0 is always set in the flags given to SpacerModifiers.changedFlags, while mask is passed
    // through as stored.
    int i = SpacerModifiers.changedFlags(flags | 0x1);

    EditScreenKt.EditParamRow(
        this.text,
        this.alpha,
        this.style,
        this.label,
        this.width,
        this.weight,
        this.enabled,
        this.contentDescription,
        this.modifier,
        composer,
        i,
        mask
    );
    return jt6.a;
  }
}
