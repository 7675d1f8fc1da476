/*
 * Immutable text span style covering foreground, font settings, spacing, baseline shift,
 * transform, locales, background, decoration, shadow, platform options and draw style.
 * Construction goes through a chain: the mask constructor substitutes defaults, the colour
 * constructor turns a packed colour into a foreground style, and the last constructor stores the
 * fields. Equality is split into two field groups that equals combines, hashCode folds every field
 * with 31 multipliers, and mergeWith delegates to SpanStyles.merge.
 */
package unnamed;

public final class TextSpanStyle implements SpanStyleLike {

   /**
    * The colour constructor always supplies a solid-colour or unspecified instance; hashCode,
    * toString and mergeWith call into it without a null check.
    */
   public final TextForegroundStyle textForegroundStyle;
   /**
    * Packed text unit; the mask constructor uses TextUnits.pack(NaN, 0) as its unset value, and
    * equality goes through TextUnitOps.equalsUnit, as it does for letterSpacing.
    */
   public final long fontSize;
   public final DataHolder fontWeight;
   public final FontSlant fontStyle;
   public final FontSynthesisFlags fontSynthesis;
   public final FontFamilyRef fontFamily;
   public final String fontFeatureSettings;
   public final long letterSpacing;
   public final BaselineOffset baselineShift;
   public final GeometricTransform textGeometricTransform;
   public final LayoutEngine localeList;
   /**
    * Packed colour long, compared with FloatEquality.equalValues and hashed through
    * Hashing.mixLong.
    */
   public final long background;
   public final DecorationMask textDecoration;
   public final ShadowSpec shadow;
   public final PlatformSpanStyle platformStyle;
   /**
    * Only the last constructor accepts a draw style; the colour constructor passes null for it,
    * and the mask constructor also passes null for platformStyle.
    */
   public final DrawStyleSpec drawStyle;

   /**
    * Compares every field except the four object styles that hasSameStyleObjects checks; identity
    * short-circuits to true before any field is read.
    */
   public final boolean hasSameSpanFields(TextSpanStyle other) {
      return this == other || TextUnitOps.equalsUnit(this.fontSize, other.fontSize)
            && Objects2.areEqual(this.fontWeight, other.fontWeight)
            && Objects2.areEqual(this.fontStyle, other.fontStyle)
            && Objects2.areEqual(this.fontSynthesis, other.fontSynthesis)
            && Objects2.areEqual(this.fontFamily, other.fontFamily)
            && Objects2.areEqual(this.fontFeatureSettings, other.fontFeatureSettings)
            && TextUnitOps.equalsUnit(this.letterSpacing, other.letterSpacing)
            && Objects2.areEqual(this.baselineShift, other.baselineShift)
            && Objects2.areEqual(this.textGeometricTransform, other.textGeometricTransform)
            && Objects2.areEqual(this.localeList, other.localeList)
            && FloatEquality.equalValues(this.background, other.background)
            && Objects2.areEqual(this.platformStyle, other.platformStyle);
   }

   /**
    * Checks foreground, decoration, shadow and draw style, returning false at the first
    * difference.
    */
   public final boolean hasSameStyleObjects(TextSpanStyle other) {
      if (!Objects2.areEqual(this.textForegroundStyle, other.textForegroundStyle)) {
         return false;
      }
      if (!Objects2.areEqual(this.textDecoration, other.textDecoration)) {
         return false;
      }
      if (!Objects2.areEqual(this.shadow, other.shadow)) {
         return false;
      }
      if (!Objects2.areEqual(this.drawStyle, other.drawStyle)) {
         return false;
      }
      return true;
   }

   /**
    * Each mask bit replaces one argument with its default: 1 the colour, 2 the font size, 4 the
    * weight, and so on through 0x2000 for the shadow. Example: mask 0x81 swaps the colour for the
    * unspecified packed colour and the letter spacing for a NaN unit, keeping everything else.
    * This constructor always passes null as platformStyle.
    */
   public TextSpanStyle(long color, long fontSize, DataHolder fontWeight, FontSlant fontStyle,
         FontSynthesisFlags fontSynthesis, FontFamilyRef fontFamily, String fontFeatureSettings, long letterSpacing,
         BaselineOffset baselineShift, GeometricTransform textGeometricTransform, LayoutEngine localeList,
         long background, DecorationMask textDecoration, ShadowSpec shadow, int defaultsMask) {
      this((defaultsMask & 1) != 0 ? ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceRegistry.UNSPECIFIED) : color,
            (defaultsMask & 2) != 0 ? TextUnits.pack(Float.NaN, 0L) : fontSize,
            (defaultsMask & 4) != 0 ? null : fontWeight,
            (defaultsMask & 8) != 0 ? null : fontStyle,
            (defaultsMask & 0x10) != 0 ? null : fontSynthesis,
            (defaultsMask & 0x20) != 0 ? null : fontFamily,
            (defaultsMask & 0x40) != 0 ? null : fontFeatureSettings,
            (defaultsMask & 0x80) != 0 ? TextUnits.pack(Float.NaN, 0L) : letterSpacing,
            (defaultsMask & 0x100) != 0 ? null : baselineShift,
            (defaultsMask & 0x200) != 0 ? null : textGeometricTransform,
            (defaultsMask & 0x400) != 0 ? null : localeList,
            (defaultsMask & 0x800) != 0 ? ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceRegistry.UNSPECIFIED)
                  : background,
            (defaultsMask & 0x1000) != 0 ? null : textDecoration,
            (defaultsMask & 0x2000) != 0 ? null : shadow,
            null);
   }

   /**
    * Converts the packed colour into a foreground style and forwards every other argument
    * unchanged, with a null draw style.
    */
   public TextSpanStyle(long color, long fontSize, DataHolder fontWeight, FontSlant fontStyle,
         FontSynthesisFlags fontSynthesis, FontFamilyRef fontFamily, String fontFeatureSettings, long letterSpacing,
         BaselineOffset baselineShift, GeometricTransform textGeometricTransform, LayoutEngine localeList,
         long background, DecorationMask textDecoration, ShadowSpec shadow, PlatformSpanStyle platformStyle) {
      // 16L is the unspecified colour value
      this(color != 16L ? new SolidColorStyle(color) : UnspecifiedStyle.INSTANCE, fontSize, fontWeight, fontStyle,
            fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform,
            localeList, background, textDecoration, shadow, platformStyle, null);
   }

   public TextSpanStyle(TextForegroundStyle textForegroundStyle, long fontSize, DataHolder fontWeight,
         FontSlant fontStyle, FontSynthesisFlags fontSynthesis, FontFamilyRef fontFamily, String fontFeatureSettings,
         long letterSpacing, BaselineOffset baselineShift, GeometricTransform textGeometricTransform,
         LayoutEngine localeList, long background, DecorationMask textDecoration, ShadowSpec shadow,
         PlatformSpanStyle platformStyle, DrawStyleSpec drawStyle) {
      this.textForegroundStyle = textForegroundStyle;
      this.fontSize = fontSize;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.fontSynthesis = fontSynthesis;
      this.fontFamily = fontFamily;
      this.fontFeatureSettings = fontFeatureSettings;
      this.letterSpacing = letterSpacing;
      this.baselineShift = baselineShift;
      this.textGeometricTransform = textGeometricTransform;
      this.localeList = localeList;
      this.background = background;
      this.textDecoration = textDecoration;
      this.shadow = shadow;
      this.platformStyle = platformStyle;
      this.drawStyle = drawStyle;
   }

   /**
    * A null argument returns this unchanged. Otherwise this is the base, and the other style's
    * fields go to SpanStyles.merge, with its foreground split into colour, brush and alpha.
    */
   public final TextSpanStyle mergeWith(TextSpanStyle other) {
      if (other == null) {
         return this;
      }
      TextForegroundStyle foreground = other.textForegroundStyle;
      return SpanStyles.merge(this, foreground.getColor(), foreground.getBrush(), foreground.getAlpha(),
            other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily,
            other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform,
            other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle,
            other.drawStyle);
   }

   /**
    * Equal only when both field groups match; identity returns true at once, and anything that is
    * not a TextSpanStyle, null included, returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TextSpanStyle)) {
         return false;
      }
      TextSpanStyle style = (TextSpanStyle) other;
      return this.hasSameSpanFields(style) && this.hasSameStyleObjects(style);
   }

   /**
    * Starts from the foreground colour, brush and alpha, then for each field adds its hash and
    * multiplies by 31. Nullable fields add 0 when null, and the three long fields go through
    * Hashing.mixLong. Value types contribute one inner number, such as weight.value or
    * decoration.mask. Example: sizeHash 1 with a weight value of 400 gives (1 + 400) * 31 = 12431.
    */
   @Override
   public final int hashCode() {
      TextForegroundStyle foreground = this.textForegroundStyle;
      int colorHash = Long.hashCode(foreground.getColor()) * 31;
      BrushStyle brush = foreground.getBrush();
      int fallback = 0;
      int brushHash = (colorHash + (brush != null ? brush.hashCode() : 0)) * 31;
      int sizeHash = Hashing.mixLong((Float.hashCode(foreground.getAlpha()) + brushHash) * 31, 31, this.fontSize);
      DataHolder weight = this.fontWeight;
      int weightHash = (sizeHash + (weight != null ? weight.value : 0)) * 31;
      FontSlant slant = this.fontStyle;
      int slantHash = (weightHash + (slant != null ? Integer.hashCode(slant.value) : 0)) * 31;
      FontSynthesisFlags synthesis = this.fontSynthesis;
      int synthesisHash = (slantHash + (synthesis != null ? Integer.hashCode(synthesis.flags) : 0)) * 31;
      FontFamilyRef family = this.fontFamily;
      int familyHash = (synthesisHash + (family != null ? family.hashCode() : 0)) * 31;
      String features = this.fontFeatureSettings;
      int spacingHash = Hashing.mixLong((familyHash + (features != null ? features.hashCode() : 0)) * 31, 31,
            this.letterSpacing);
      BaselineOffset shift = this.baselineShift;
      int shiftHash = (spacingHash + (shift != null ? Float.hashCode(shift.amount) : 0)) * 31;
      GeometricTransform transform = this.textGeometricTransform;
      int transformHash = (shiftHash + (transform != null ? transform.hashCode() : 0)) * 31;
      LayoutEngine locales = this.localeList;
      int backgroundHash = Hashing.mixLong((transformHash + (locales != null ? locales.entries.hashCode() : 0)) * 31,
            31, this.background);
      DecorationMask decoration = this.textDecoration;
      int decorationHash = (backgroundHash + (decoration != null ? decoration.mask : 0)) * 31;
      ShadowSpec shadowSpec = this.shadow;
      int shadowHash = (decorationHash + (shadowSpec != null ? shadowSpec.hashCode() : 0)) * 31;
      PlatformSpanStyle platform = this.platformStyle;
      int platformHash = (shadowHash + (platform != null ? platform.hashCode() : 0)) * 31;
      DrawStyleSpec draw = this.drawStyle;
      // The draw style is added last, without the trailing multiply.
      return platformHash + (draw != null ? draw.hashCode() : fallback);
   }

   /**
    * Produces SpanStyle(...) listing every field in declaration order, with the foreground split
    * into color, brush and alpha. Colours pass through Color2.describe and text units through
    * TextUnitOps.format.
    */
   @Override
   public final String toString() {
      TextForegroundStyle foreground = this.textForegroundStyle;
      String colorText = Color2.describe(foreground.getColor());
      BrushStyle brush = foreground.getBrush();
      float alpha = foreground.getAlpha();
      String fontSizeText = TextUnitOps.format(this.fontSize);
      String letterSpacingText = TextUnitOps.format(this.letterSpacing);
      String backgroundText = Color2.describe(this.background);
      StringBuilder builder = new StringBuilder("SpanStyle(color=");
      builder.append(colorText);
      builder.append(", brush=");
      builder.append(brush);
      builder.append(", alpha=");
      builder.append(alpha);
      builder.append(", fontSize=");
      builder.append(fontSizeText);
      builder.append(", fontWeight=");
      builder.append(this.fontWeight);
      builder.append(", fontStyle=");
      builder.append(this.fontStyle);
      builder.append(", fontSynthesis=");
      builder.append(this.fontSynthesis);
      builder.append(", fontFamily=");
      builder.append(this.fontFamily);
      builder.append(", fontFeatureSettings=");
      // appendAll adds the feature settings, then the letterSpacing label and value, then the
      // baselineShift label, so the next append supplies the shift value.
      Strings.appendAll(builder, this.fontFeatureSettings, ", letterSpacing=", letterSpacingText, ", baselineShift=");
      return builder.append(this.baselineShift).append(", textGeometricTransform=").append(this.textGeometricTransform)
            .append(", localeList=").append(this.localeList).append(", background=").append(backgroundText)
            .append(", textDecoration=").append(this.textDecoration).append(", shadow=").append(this.shadow)
            .append(", platformStyle=").append(this.platformStyle).append(", drawStyle=").append(this.drawStyle)
            .append(")").toString();
   }
}
