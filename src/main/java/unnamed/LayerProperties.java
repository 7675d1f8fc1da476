/*
 * Holds mutable drawing-layer properties and records which ones changed in the changedFlags
 * bitmask. Each setter compares the new value with the stored one and, only when they differ, sets
 * its bit and stores the value. reset restores the defaults and then zeroes the mask. Density and
 * font scale are read from densityDelegate.
 */
package unnamed;

public final class LayerProperties implements DensityConverter
{
  /**
   * Bits: 1 scaleX, 2 scaleY, 4 alpha, 8 translationX, 16 translationY, 32 shadow elevation, 64
   * ambient color, 128 spot color, 1024 rotationZ, 0x800 camera distance, 4096 transform origin,
   * 8192 outline, 16384 clip, 0x8000 blend mode, 0x80000 render mode, 0x100000 layoutDirection.
   */
  public int changedFlags;
  public float scaleX = 1f;
  public float scaleY = 1f;
  public float alpha = 1f;
  public float translationX;
  public float translationY;
  public float shadowElevation;
  public float rotationZ;
  public long ambientShadowColor = -72057594037927936L;
  public long spotShadowColor = -72057594037927936L;
  public float cameraDistance = 8.0f;
  public long transformOrigin = RangeUtils.pack(0.5f, 0.5f);
  public SessionFactory outline = UiHelpers.defaultSpec;
  public boolean clip;
  public int blendMode = 0;
  public long size = 9205357640488583168L;
  public LayerStyle layoutDirection = LayerStyle.DEFAULT;
  public DensityConverter densityDelegate = Arrangements.defaultDensity();
  public Direction textDirection = Direction.Ltr;
  public ClipUiHelpers layerPaint;
  public byte renderMode = 3;

  @Override
  public final float getDensity()
  {
    return densityDelegate.getDensity();
  }

  @Override
  public final float getFontScale()
  {
    return densityDelegate.getFontScale();
  }

  public final void reset()
  {
    setScaleX(1.0f);
    setScaleY(1.0f);
    setAlpha(1.0f);
    setTranslationX(0.0f);
    setTranslationY(0.0f);
    setShadowElevation(0.0f);
    setAmbientShadowColor(-72057594037927936L);
    setSpotShadowColor(-72057594037927936L);
    setRotationZ(0.0f);
    // Camera distance, render mode, blend mode and layoutDirection have no setter, so reset checks
    // and assigns them inline, setting the matching bit the same way.
    if (cameraDistance != 8.0f) {
      changedFlags |= 0x800;
      cameraDistance = 8.0f;
    }
    setTransformOrigin(RangeUtils.pack(0.5f, 0.5f));
    setOutline(UiHelpers.defaultSpec);
    setClip(false);
    if (renderMode != 3) {
      changedFlags |= 0x80000;
      renderMode = 3;
    }
    if (blendMode != 0) {
      changedFlags |= 0x8000;
      blendMode = 0;
    }
    LayerStyle defaults = LayerStyle.DEFAULT;
    if (!ObjectUtils.areEqual(layoutDirection, defaults)) {
      changedFlags |= 0x100000;
      layoutDirection = defaults;
    }
    // size and layerPaint are reset without touching any flag bit.
    size = 9205357640488583168L;
    layerPaint = null;
    // Wipes every bit the calls above just set, so right after reset no property counts as
    // changed.
    changedFlags = 0;
  }

  public final void setScaleX(float value)
  {
    // Plain float equality: storing the same value sets no bit, and -0f equals 0f, so switching
    // between them also sets no bit. NaN never equals itself, so setting NaN marks scaleX changed
    // every time.
    if (scaleX == value) {
      return;
    }
    changedFlags |= 1;
    scaleX = value;
  }

  public final void setScaleY(float value)
  {
    if (scaleY == value) {
      return;
    }
    changedFlags |= 2;
    scaleY = value;
  }

  public final void setAlpha(float value)
  {
    if (alpha == value) {
      return;
    }
    changedFlags |= 4;
    alpha = value;
  }

  public final void setTranslationX(float value)
  {
    if (translationX == value) {
      return;
    }
    changedFlags |= 8;
    translationX = value;
  }

  public final void setTranslationY(float value)
  {
    if (translationY == value) {
      return;
    }
    changedFlags |= 16;
    translationY = value;
  }

  public final void setShadowElevation(float value)
  {
    if (shadowElevation == value) {
      return;
    }
    changedFlags |= 32;
    shadowElevation = value;
  }

  public final void setRotationZ(float value)
  {
    if (rotationZ == value) {
      return;
    }
    changedFlags |= 1024;
    rotationZ = value;
  }

  public final void setAmbientShadowColor(long value)
  {
    if (!OffsetUtils.areEqual(ambientShadowColor, value))
    {
      changedFlags |= 64;
      ambientShadowColor = value;
    }
  }

  public final void setSpotShadowColor(long value)
  {
    if (!OffsetUtils.areEqual(spotShadowColor, value))
    {
      changedFlags |= 128;
      spotShadowColor = value;
    }
  }

  public final void setTransformOrigin(long value)
  {
    if (!OriginUtils.areEqual(transformOrigin, value))
    {
      changedFlags |= 4096;
      transformOrigin = value;
    }
  }

  public final void setOutline(SessionFactory value)
  {
    if (!ObjectUtils.areEqual(outline, value))
    {
      changedFlags |= 8192;
      outline = value;
    }
  }

  public final void setClip(boolean value)
  {
    if (clip != value)
    {
      changedFlags |= 16384;
      clip = value;
    }
  }
}
