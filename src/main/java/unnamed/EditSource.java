/*
 * Immutable value that holds every edit setting for one clip: source path, trim window, playback
 * speed, rotation, effect and its parameters, sound, mirror and flip, crop, straighten, fit mode
 * and background, adjustment list and volume. The constructor rejects null only for effectParams,
 * videoSound and adjustments, so the other reference fields may be null. equals, hashCode and
 * toString each walk the fields in declaration order, so a new field must be added to all three to
 * keep equal objects hashing alike.
 */
package unnamed;

import java.util.List;

/**
 * Full edit configuration for one clip.
 */
public final class EditSource {
    public final String path;
    public final int durationMs;
    public final int startMs;
    public final int endMs;
    public final float speed;
    public final int rotationDegrees;
    public final int effect;
    public final List effectParams;
    /**
     * Compared by identity in equals and hashed with no null guard, which is why the constructor
     * refuses null here.
     */
    public final VideoSound videoSound;
    public final boolean mirror;
    public final boolean flip;
    public final CropRect cropRect;
    public final float straighten;
    public final FitMode fit;
    public final int fitBackground;
    public final List adjustments;
    public final float volume;

    public EditSource(String path, int durationMs, int startMs, int endMs, float speed, int rotationDegrees, int effect, List effectParams, VideoSound videoSound, boolean mirror, boolean flip, CropRect cropRect, float straighten, FitMode fit, int fitBackground, List adjustments, float volume) {
        // getClass() throws NullPointerException on a null receiver, so these three calls act as
        // null checks. They run before any field is assigned, so a rejected call never leaves a
        // partly built object.
        effectParams.getClass();
        videoSound.getClass();
        adjustments.getClass();
        this.path = path;
        this.durationMs = durationMs;
        this.startMs = startMs;
        this.endMs = endMs;
        this.speed = speed;
        this.rotationDegrees = rotationDegrees;
        this.effect = effect;
        this.effectParams = effectParams;
        this.videoSound = videoSound;
        this.mirror = mirror;
        this.flip = flip;
        this.cropRect = cropRect;
        this.straighten = straighten;
        this.fit = fit;
        this.fitBackground = fitBackground;
        this.adjustments = adjustments;
        this.volume = volume;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditSource)) {
            return false;
        }
        EditSource that = (EditSource) other;
        // Floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches the Float.hashCode-style hashing below. videoSound and fit are compared with !=
        // (identity), while path, lists and cropRect use Equality.equal.
        if (!Equality.equal(this.path, that.path) || this.durationMs != that.durationMs || this.startMs != that.startMs || this.endMs != that.endMs || Float.compare(this.speed, that.speed) != 0 || this.rotationDegrees != that.rotationDegrees || this.effect != that.effect || !Equality.equal(this.effectParams, that.effectParams) || this.videoSound != that.videoSound || this.mirror != that.mirror || this.flip != that.flip || !Equality.equal(this.cropRect, that.cropRect) || Float.compare(this.straighten, that.straighten) != 0 || this.fit != that.fit || this.fitBackground != that.fitBackground || !Equality.equal(this.adjustments, that.adjustments) || Float.compare(this.volume, that.volume) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.path;
        // The seed is path's hash times 31, with 0 for a null path. Each later field is folded in
        // with the same multiplier 31, so reordering these steps changes every hash value.
        int hash = ComposeNodeCleaner.combineInt(this.durationMs, (str == null ? 0 : str.hashCode()) * 31, 31);
        hash = ComposeNodeCleaner.combineInt(this.startMs, hash, 31);
        hash = ComposeNodeCleaner.combineInt(this.endMs, hash, 31);
        hash = ComposeNodeCleaner.combineFloat(this.speed, hash, 31);
        hash = ComposeNodeCleaner.combineInt(this.rotationDegrees, hash, 31);
        hash = ListHashHelper.hash(ComposeNodeCleaner.combineInt(this.effect, hash, 31), 31, this.effectParams);
        hash = ComposeNodeCleaner.combineBoolean(ComposeNodeCleaner.combineBoolean((this.videoSound.hashCode() + hash) * 31, 31, this.mirror), 31, this.flip);
        CropRect cropRect = this.cropRect;
        // A null cropRect adds 0 instead of throwing. fit is handled the same way just below,
        // because both fields may be null.
        hash = (hash + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
        hash = ComposeNodeCleaner.combineFloat(this.straighten, hash, 31);
        FitMode fit = this.fit;
        hash = (hash + (fit != null ? fit.hashCode() : 0)) * 31;
        hash = ListHashHelper.hash(ComposeNodeCleaner.combineInt(this.fitBackground, hash, 31), 31, this.adjustments);
        // volume is added last without the trailing multiply by 31.
        return Float.hashCode(this.volume) + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditSource(path=");
        sb.append(this.path);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", startMs=");
        EnumIterables.appendFields(sb, this.startMs, ", endMs=", this.endMs, ", speed=");
        sb.append(this.speed);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", effect=");
        sb.append(this.effect);
        sb.append(", effectParams=");
        sb.append(this.effectParams);
        sb.append(", videoSound=");
        sb.append(this.videoSound);
        sb.append(", mirror=");
        sb.append(this.mirror);
        sb.append(", flip=");
        sb.append(this.flip);
        sb.append(", cropRect=");
        sb.append(this.cropRect);
        sb.append(", straighten=");
        sb.append(this.straighten);
        sb.append(", fit=");
        sb.append(this.fit);
        sb.append(", fitBackground=");
        sb.append(this.fitBackground);
        sb.append(", adjustments=");
        sb.append(this.adjustments);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(")");
        return sb.toString();
    }
}
