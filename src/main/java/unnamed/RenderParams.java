/*
 * Holds render options fixed at construction; hasOverride reports whether any of five settings is
 * active.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class RenderParams {
  public final ArrayList items;
  public final m anchor;
  public final boolean enabled;
  public final boolean hidden;
  public final boolean loop;
  public final float ratio;
  public final Integer overrideValue;
  public final QualityLevel quality;
  public final int width;
  public final boolean muted;

  public final int height;
  public final boolean visible;

  public final boolean locked;
  public final qh2 layout;

  public RenderParams(
      Integer overridePx,
      QualityLevel qualityLevel,
      ArrayList items,
      int width,
      int height,
      boolean enabled,
      boolean hasOverride,
      m anchors,
      qh2 offset,
      boolean separatorDotter,
      float dashPeriodPx,
      boolean skipLoopTrim,
      boolean allowBeyondSource,
      boolean preferOverrideOnly) {

    // A null qualityLevel throws before any field is set. Several parameters land in fields with
    // other names: hasOverride goes to visible, separatorDotter to loop, dashPeriodPx to ratio,
    // skipLoopTrim to muted, allowBeyondSource to hidden and preferOverrideOnly to locked.
    Objects.requireNonNull(qualityLevel);
    this.overrideValue = overridePx;
    this.quality = qualityLevel;
    this.items = items;
    this.width = width;
    this.height = height;
    this.enabled = enabled;
    this.visible = hasOverride;
    this.anchor = anchors;
    this.layout = offset;
    this.loop = separatorDotter;
    this.ratio = dashPeriodPx;
    this.muted = skipLoopTrim;
    this.hidden = allowBeyondSource;
    this.locked = preferOverrideOnly;
  }

  public final boolean hasOverride() {
    // visible, muted and the numeric fields are ignored here; a non-null overrideValue alone, or
    // loop alone, makes this true.
    return this.locked || this.overrideValue != null || this.enabled || this.loop || this.hidden;
  }
}
