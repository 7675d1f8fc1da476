/*
 * Immutable description of one timed layer: its content, clip, timing, placement, opacity,
 * styling, intro and outro animations, idle motion and crop. frameAt turns a time inside the layer
 * into a Scale of position, scale, rotation, opacity and wipe. It first fits the intro and outro
 * lengths through animDurations, then applies idle or custom drift motion, then lets
 * applyAnimation adjust shared FloatRef holders. copy builds a changed instance under a bit mask,
 * placementFor maps a placement from one crop rectangle to another, and equals and hashCode cover
 * all 23 fields.
 */
package unnamed;

public final class Layer {

    public final int id;
    public final ClipKind kind;
    public final String content;
    public final int clipId;
    public final long offsetMs;
    /**
     * Visible duration; frameAt answers only for times in [0, lengthMs), and animDurations shrinks
     * intro and outro to fit inside it.
     */
    public final long lengthMs;
    /**
     * Base position, scale and rotation for frameAt unless a custom drift replaces it.
     */
    public final Placement place;
    /**
     * Starting opacity that fades multiply; frameAt clamps the result to [0, 1].
     */
    public final float opacity;
    public final ColorOverride font;
    public final int colour;
    public final LayerLook look;
    public final Alignment2 align;
    public final AnimKind animIn;
    public final long animInMs;
    public final AnimKind animOut;
    public final long animOutMs;
    /**
     * Selects idle motion in frameAt by ordinal; CUSTOM with both custom placements set makes the
     * base drift between them.
     */
    public final ClipType during;
    public final Placement customStart;
    public final Placement customEnd;
    /**
     * Passed to PathFactory.ease to shape the drift progress.
     */
    public final float ease;
    public final Integer boxColour;
    public final CropMode cropShape;
    /**
     * When non-null, overrides the rectangle that cropShape would produce in resolveCropRect.
     */
    public final CropRect2 cropRect;

    public Layer(int id, ClipKind kind, String content, int clipId,
                 long offsetMs, long lengthMs, Placement place,
                 float opacity, ColorOverride font, int colour,
                 LayerLook look, Alignment2 align,
                 AnimKind animIn, long animInMs,
                 AnimKind animOut, long animOutMs,
                 ClipType during, Placement customStart,
                 Placement customEnd, float ease,
                 Integer boxColour, CropMode cropShape, CropRect2 cropRect) {
        // Only content is null-checked here, and throw null raises a NullPointerException; the
        // other reference fields are stored as given, although hashCode later dereferences most of
        // them.
        if (content == null) {
            throw null;
        }
        this.id = id;
        this.kind = kind;
        this.content = content;
        this.clipId = clipId;
        this.offsetMs = offsetMs;
        this.lengthMs = lengthMs;
        this.place = place;
        this.opacity = opacity;
        this.font = font;
        this.colour = colour;
        this.look = look;
        this.align = align;
        this.animIn = animIn;
        this.animInMs = animInMs;
        this.animOut = animOut;
        this.animOutMs = animOutMs;
        this.during = during;
        this.customStart = customStart;
        this.customEnd = customEnd;
        this.ease = ease;
        this.boxColour = boxColour;
        this.cropShape = cropShape;
        this.cropRect = cropRect;
    }

    // Each set bit of mask keeps the corresponding field of layer instead of the given value.
    public static Layer copy(Layer layer, int id, ClipKind kind, String content, int clipId,
                             long offsetMs, long lengthMs, Placement place,
                             float opacity, ColorOverride font, int colour,
                             LayerLook look, Alignment2 align,
                             AnimKind animIn, long animInMs,
                             AnimKind animOut, long animOutMs,
                             ClipType during, Placement customStart,
                             Placement customEnd, float ease,
                             Integer boxColour, CropMode cropShape, CropRect2 cropRect, int mask) {
        // Bit n of mask selects the nth value in declaration order, from bit 0 for id up to bit 22
        // for cropRect; a mask of 6 keeps layer's kind and content and takes every other value
        // from the arguments.
        int nId = (mask & 1) != 0 ? layer.id : id;
        ClipKind nKind = (mask & 2) != 0 ? layer.kind : kind;
        String nContent = (mask & 4) != 0 ? layer.content : content;
        int nClipId = (mask & 8) != 0 ? layer.clipId : clipId;
        long nOffset = (mask & 16) != 0 ? layer.offsetMs : offsetMs;
        long nLength = (mask & 32) != 0 ? layer.lengthMs : lengthMs;
        Placement nPlace = (mask & 64) != 0 ? layer.place : place;
        float nOpacity = (mask & 128) != 0 ? layer.opacity : opacity;
        ColorOverride nFont = (mask & 256) != 0 ? layer.font : font;
        int nColour = (mask & 512) != 0 ? layer.colour : colour;
        LayerLook nLook = (mask & 1024) != 0 ? layer.look : look;
        Alignment2 nAlign = (mask & 2048) != 0 ? layer.align : align;
        AnimKind nAnimIn = (mask & 4096) != 0 ? layer.animIn : animIn;
        long nAnimInMs = (mask & 8192) != 0 ? layer.animInMs : animInMs;
        AnimKind nAnimOut = (mask & 16384) != 0 ? layer.animOut : animOut;
        long nAnimOutMs = (mask & 32768) != 0 ? layer.animOutMs : animOutMs;
        ClipType nDuring = (mask & 65536) != 0 ? layer.during : during;
        Placement nCustomStart = (mask & 131072) != 0 ? layer.customStart : customStart;
        Placement nCustomEnd = (mask & 262144) != 0 ? layer.customEnd : customEnd;
        float nEase = (mask & 524288) != 0 ? layer.ease : ease;
        Integer nBoxColour = (mask & 1048576) != 0 ? layer.boxColour : boxColour;
        CropMode nCropShape = (mask & 2097152) != 0 ? layer.cropShape : cropShape;
        CropRect2 nCropRect = (mask & 4194304) != 0 ? layer.cropRect : cropRect;
        // The checks run on the merged values, so a kept field and a passed one must both satisfy
        // them; customStart, customEnd, boxColour and cropRect may stay null.
        if (layer == null) {
            throw null;
        }
        if (nKind == null) {
            throw null;
        }
        if (nContent == null) {
            throw null;
        }
        if (nPlace == null) {
            throw null;
        }
        if (nFont == null) {
            throw null;
        }
        if (nLook == null) {
            throw null;
        }
        if (nAlign == null) {
            throw null;
        }
        if (nAnimIn == null) {
            throw null;
        }
        if (nAnimOut == null) {
            throw null;
        }
        if (nDuring == null) {
            throw null;
        }
        if (nCropShape == null) {
            throw null;
        }
        return new Layer(nId, nKind, nContent, nClipId, nOffset, nLength, nPlace,
                nOpacity, nFont, nColour, nLook, nAlign, nAnimIn, nAnimInMs, nAnimOut, nAnimOutMs,
                nDuring, nCustomStart, nCustomEnd, nEase, nBoxColour, nCropShape, nCropRect);
    }

    /**
     * Returns the intro and outro lengths that fit. A NONE animation counts as 0, and when both
     * together exceed lengthMs, each is scaled by lengthMs / total with integer division. For
     * example, intro 600, outro 600 and length 800 give a total of 1200, so each becomes 600 * 800
     * / 1200 = 400.
     */
    public final Pair2 animDurations() {
        long inMs = animIn == AnimKind.NONE ? 0L : animInMs;
        long outMs = animOut == AnimKind.NONE ? 0L : animOutMs;
        long total = inMs + outMs;
        // The total != 0 test keeps the division defined when lengthMs is negative and both
        // durations are 0.
        if (total > lengthMs && total != 0L) {
            inMs = (inMs * lengthMs) / total;
            outMs = (outMs * lengthMs) / total;
        }
        return new Pair2(inMs, outMs);
    }

    /**
     * An explicit cropRect wins. Otherwise, a crop shape with an aspect gets a rectangle built
     * from clipAspect and that aspect, and a shape whose aspect is null yields null.
     */
    public final CropRect2 resolveCropRect(float clipAspect) {
        if (cropRect != null) {
            return cropRect;
        }
        Number targetAspect = cropShape.aspect();
        if (targetAspect != null) {
            return CropRectFactory.create(clipAspect, targetAspect.floatValue());
        }
        return null;
    }

    /**
     * Computes the layer's look at t milliseconds from its start, or null when t is outside [0,
     * lengthMs).
     */
    public final Scale frameAt(long t) {
        if (t < 0L || t >= lengthMs) {
            return null;
        }
        Pair2 durations = animDurations();
        long inMs = ((Number) durations.first).longValue();
        long outMs = ((Number) durations.second).longValue();
        // Drift is used only for CUSTOM idle motion with both endpoints set; otherwise place stays
        // the base.
        Pair2 drift = null;
        if (during == ClipType.CUSTOM && customStart != null && customEnd != null) {
            drift = new Pair2(customStart, customEnd);
        }
        // The middle segment is kept at least 1 ms so the progress division below never divides by
        // zero. Progress counts from the end of the intro, so it is negative during the intro and
        // above 1 during the outro.
        long midMs = lengthMs - inMs - outMs;
        if (midMs < 1L) {
            midMs = 1L;
        }
        Placement base = place;
        if (drift != null) {
            Placement start = (Placement) drift.first;
            Placement end = (Placement) drift.second;
            float p = (float) (t - inMs) / (float) midMs;
            float eased = PathFactory.ease(p, ease);
            // Each of x, y, scale and rotation is combined from the two custom placements and the
            // eased progress.
            base = new Placement(
                    StringTemplate.lerp(end.x, start.x, eased, start.x),
                    StringTemplate.lerp(end.y, start.y, eased, start.y),
                    StringTemplate.lerp(end.scale, start.scale, eased, start.scale),
                    StringTemplate.lerp(end.rotation, start.rotation, eased, start.rotation));
        }
        // FloatRef holders let applyAnimation change several values in one call. scl starts at 1
        // as a multiplier applied to base.scale at the end.
        FloatRef x = new FloatRef();
        x.value = base.x;
        FloatRef y = new FloatRef();
        y.value = base.y;
        FloatRef scl = new FloatRef();
        scl.value = 1.0f;
        float deg = base.rotation;
        FloatRef op = new FloatRef();
        op.value = opacity;
        FloatRef wipe = new FloatRef();
        wipe.value = 1.0f;
        float sec = (float) t / 1000.0f;
        // Chosen by ordinal, so reordering the ClipType constants changes the motion. Ordinal 1
        // lowers y by a sine of period 2 s and amplitude 0.015, ordinal 2 scales by 1 ± 0.06 with
        // period 1 s, and ordinal 3 adds ±6 degrees with period 0.6 s. At t = 500 ms, ordinal 1
        // gives sin(π/2) = 1, so y drops by 0.015.
        switch (during.ordinal()) {
            case 1: {
                y.value = y.value - ((float) Math.sin((sec * 6.2831855f) / 2.0f) * 0.015f);
                break;
            }
            case 2: {
                scl.value = scl.value * (1.0f + ((float) Math.sin((sec * 6.2831855f) / 1.0f) * 0.06f));
                break;
            }
            case 3: {
                deg = deg + ((float) Math.sin((sec * 6.2831855f) / 0.6f) * 6.0f);
                break;
            }
        }
        // Intro progress rises from 0 at t = 0 toward 1 at inMs. Because animDurations keeps inMs
        // + outMs within lengthMs, the intro and outro windows never overlap, so at most one call
        // runs per frame.
        if (inMs > 0L && t < inMs) {
            applyAnimation(op, scl, y, x, this, wipe, animIn, ((float) t) / ((float) inMs), false);
        }
        // Outro progress is the remaining fraction (lengthMs - t) / outMs, falling toward 0 at the
        // end, so each kind plays in reverse; out = true flips the slide directions.
        if (outMs > 0L && t > lengthMs - outMs) {
            applyAnimation(op, scl, y, x, this, wipe, animOut, ((float) (lengthMs - t)) / ((float) outMs), true);
        }
        float outX = x.value;
        float outY = y.value;
        float outScale = base.scale * scl.value;
        // Opacity is clamped only here, after fades and pops have multiplied it; scale and wipe
        // pass through unclamped.
        float outOpacity = ClampMath.clamp(op.value, 0.0f, 1.0f);
        float outWipe = wipe.value;
        return new Scale(outX, outY, outScale, deg, outOpacity, outWipe);
    }

    /**
     * Adjusts the holders in place according to kind, chosen by ordinal, so the order of AnimKind
     * constants matters. Progress is clamped to [0, 1], and eased = 1 - (1 - r)^3 is a cubic
     * ease-out used by the slides; r = 0.5 gives 0.875.
     */
    private static void applyAnimation(FloatRef op, FloatRef scl, FloatRef y, FloatRef x,
                                       Layer layer, FloatRef wipe, AnimKind kind, float ratio, boolean out) {
        float r = ClampMath.clamp(ratio, 0.0f, 1.0f);
        float eased = 1.0f - (float) Math.pow(1.0f - r, 3.0d);
        switch (kind.ordinal()) {
            case 0: {
                return;
            }
            case 1: {
                // Linear fade: opacity is multiplied by progress.
                op.value = op.value * r;
                return;
            }
            case 2: {
                // back-out overshoot on the scale, opacity reaches full in the first third
                float back = r - 1.0f;
                // The multiplier is 1 + 2.70158·(r−1)^3 + 1.70158·(r−1)^2, which is 0 at r = 0,
                // about 1.046 at r = 0.8 and exactly 1 at r = 1.
                scl.value = ((2.70158f * back + 1.70158f) * (back * back) + 1.0f) * scl.value;
                op.value = Math.min(1.0f, r * 3.0f) * op.value;
                return;
            }
            case 3: {
                // Offset (1 - eased) * 0.08 is added to y on the intro and subtracted on the
                // outro, alongside a fade. At r = 0 the offset is the full 0.08, and at r = 1 it
                // is 0.
                y.value = (1.0f - eased) * 0.08f * (out ? -1 : 1) + y.value;
                op.value = op.value * r;
                return;
            }
            case 4: {
                // Same slide on x with the signs swapped: subtracted on the intro, added on the
                // outro.
                x.value = (1.0f - eased) * 0.08f * (out ? 1 : -1) + x.value;
                op.value = op.value * r;
                return;
            }
            case 5: {
                // TEXT layers shrink the wipe fraction instead of fading; other kinds fade
                // opacity.
                if (layer.kind == ClipKind.TEXT) {
                    wipe.value = wipe.value * r;
                    return;
                }
                op.value = op.value * r;
                return;
            }
            default: {
                // Any other ordinal is reported through Logger2 and leaves every holder unchanged.
                Logger2.report();
                return;
            }
        }
    }

    /**
     * Moves and rescales a placement so content framed by source is framed by target. base is the
     * scale per unit of source width. The difference between the rectangles' centres is scaled by
     * base and span (and by aspect horizontally), rotated by from.rotation, then divided by the
     * canvas size to become a position offset. The new scale is target width times base, clamped
     * to [0.02, 2]: a base of 1.5 and a target width of 2 give 3, so 2 is used. Rotation is kept.
     */
    public static final Placement placementFor(CropRect2 source, CropRect2 target,
                                               float aspect, float span, float canvasW, float canvasH, Placement from) {
        float base = from.scale / source.width();
        float cx = (target.left + target.right - (source.left + source.right)) / 2.0f * base * aspect * span;
        float cy = (target.top + target.bottom - (source.top + source.bottom)) / 2.0f * base * span;
        float deg = from.rotation;
        // Degrees are converted to radians so the offset turns with the placement.
        double rad = (deg * 3.1415927f) / 180.0f;
        float sin = (float) Math.sin(rad);
        float cos = (float) Math.cos(rad);
        float newX = from.x + (((cos * cx) - (sin * cy)) / canvasW);
        float newY = from.y + ((sin * cx) + (cos * cy)) / canvasH;
        float cW = ClampMath.clamp(target.width() * base, 0.02f, 2.0f);
        return new Placement(newX, newY, cW, deg);
    }

    public static final CropRect2 UNIT_RECT = new CropRect2(0.0f, 0.0f, 1.0f, 1.0f);

    /**
     * Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. kind, font, look,
     * align, both animation kinds, during and cropShape are compared by reference, and the
     * remaining objects go through Objects2.equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Layer)) return false;
        Layer rhs = (Layer) other;
        if (this.id != rhs.id) return false;
        if (this.kind != rhs.kind) return false;
        if (!Objects2.equal(this.content, rhs.content)) return false;
        if (this.clipId != rhs.clipId) return false;
        if (this.offsetMs != rhs.offsetMs) return false;
        if (this.lengthMs != rhs.lengthMs) return false;
        if (!Objects2.equal(this.place, rhs.place)) return false;
        if (Float.compare(this.opacity, rhs.opacity) != 0) return false;
        if (this.font != rhs.font) return false;
        if (this.colour != rhs.colour) return false;
        if (this.look != rhs.look) return false;
        if (this.align != rhs.align) return false;
        if (this.animIn != rhs.animIn) return false;
        if (this.animInMs != rhs.animInMs) return false;
        if (this.animOut != rhs.animOut) return false;
        if (this.animOutMs != rhs.animOutMs) return false;
        if (this.during != rhs.during) return false;
        if (!Objects2.equal(this.customStart, rhs.customStart)) return false;
        if (!Objects2.equal(this.customEnd, rhs.customEnd)) return false;
        if (Float.compare(this.ease, rhs.ease) != 0) return false;
        if (!Objects2.equal(this.boxColour, rhs.boxColour)) return false;
        if (this.cropShape != rhs.cropShape) return false;
        if (!Objects2.equal(this.cropRect, rhs.cropRect)) return false;
        return true;
    }

    /**
     * Folds the same 23 fields as equals in declaration order, multiplying by 31 between steps, so
     * equal layers hash alike. customStart, customEnd, boxColour and cropRect add 0 when null.
     * kind, place, font, look, align, animIn, animOut, during and cropShape are dereferenced and
     * must be non-null.
     */
    @Override
    public final int hashCode() {
        int i = Integer.hashCode(id) * 31;
        int i2 = HashUtil.combineString((kind.hashCode() + i) * 31, 31, content);
        int result = HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineInt(clipId, i2, 31), 31, offsetMs), 31, lengthMs);
        int result2 = (place.hashCode() + result) * 31;
        int i3 = Strings.hashFloat(opacity, result2, 31);
        int i4 = (font.hashCode() + i3) * 31;
        int i5 = HashUtil.combineInt(colour, i4, 31);
        int i6 = (look.hashCode() + i5) * 31;
        int i7 = (align.hashCode() + i6) * 31;
        int i8 = HashUtil.combineLong((animIn.hashCode() + i7) * 31, 31, animInMs);
        int i9 = HashUtil.combineLong((animOut.hashCode() + i8) * 31, 31, animOutMs);
        int i10 = (during.hashCode() + i9) * 31;
        int i11 = (i10 + (customStart == null ? 0 : customStart.hashCode())) * 31;
        int i12 = (i11 + (customEnd == null ? 0 : customEnd.hashCode())) * 31;
        int i13 = Strings.hashFloat(ease, i12, 31);
        int i14 = (i13 + (boxColour == null ? 0 : boxColour.hashCode())) * 31;
        int i15 = (cropShape.hashCode() + i14) * 31;
        return i15 + (cropRect != null ? cropRect.hashCode() : 0);
    }

    /**
     * Fields appear in declaration order. StringTemplate.appendField writes lengthMs together with
     * the label that follows it, and animOutMs is printed under the label outMs.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Layer(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", clipId=");
        sb.append(this.clipId);
        sb.append(", offsetMs=");
        sb.append(this.offsetMs);
        StringTemplate.appendField(sb, ", lengthMs=", this.lengthMs, ", place=");
        sb.append(this.place);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", colour=");
        sb.append(this.colour);
        sb.append(", look=");
        sb.append(this.look);
        sb.append(", align=");
        sb.append(this.align);
        sb.append(", animIn=");
        sb.append(this.animIn);
        sb.append("");
        sb.append(this.animInMs);
        sb.append(", animOut=");
        sb.append(this.animOut);
        sb.append(", outMs=");
        sb.append(this.animOutMs);
        sb.append(", during=");
        sb.append(this.during);
        sb.append(", customStart=");
        sb.append(this.customStart);
        sb.append(", customEnd=");
        sb.append(this.customEnd);
        sb.append(", ease=");
        sb.append(this.ease);
        sb.append(", boxColour=");
        sb.append(this.boxColour);
        sb.append(", cropShape=");
        sb.append(this.cropShape);
        sb.append(", cropRect=");
        sb.append(this.cropRect);
        sb.append(")");
        return sb.toString();
    }
}
