/*
 * Immutable description of one clip in an edit: source path and full duration, trim window, speed,
 * geometry (rotation, mirror, flip, straighten, crop), effect, volume, photo motion curves and an
 * optional title asset. A masked constructor fills in defaults, and copy derives a variant of an
 * existing clip. buildPlaybackClip turns the clip into a PlaybackClip: either a title clip, or a
 * trimmed source with a FrameDecoder animation for photos. equals and hashCode cover all
 * twenty-two fields, so clips that differ in any field are distinct keys.
 */
package unnamed;

import java.util.List;

public final class EditClip {
    public static final int $stable;
    /**
     * When set, buildPlaybackClip returns a title clip and ignores every other field.
     */
    public final Asset title;
    /**
     * When non-null, isNotPreparing is false and getSpeedAdjustedDuration returns 0.
     */
    public final Integer preparing;
    public final CropRect2 cropRect;
    /**
     * customStart and customEnd are used as a curve pair only when both are non-null and the clip
     * is a photo.
     */
    public final CropRect2 customEnd;
    public final CropRect2 customStart;
    public final List adjustments;
    public final List effectParams;
    public final ItemStyle motion;
    public final String path;
    /**
     * mirror and flip each count as an edit in hasEditsIgnoringCrop.
     */
    public final boolean flip;
    public final boolean mirror;
    /**
     * Only photo clips get a FrameDecoder animation in buildPlaybackClip. copy never changes this
     * flag.
     */
    public final boolean photo;
    /**
     * Passed to FrameDecoder for photo clips; the masked constructor defaults it to 0.6.
     */
    public final float ease;
    public final float speed;
    public final float straighten;
    public final float volume;
    public final int durationMs;
    public final int effect;
    public final int endMs;
    public final int id;
    public final int rotationDegrees;
    public final int startMs;

    static {
        $stable = 0;
        List list = Asset.ENTRIES;
    }

    /**
     * Each set bit in defaults replaces the matching argument with its default, from bit 8 for
     * startMs up to 0x200000 for title. id, path and durationMs are always taken as given.
     * Example: defaults 0x18 makes startMs 0 and endMs equal to durationMs, giving an untrimmed
     * clip; 0x220 sets speed and volume to 1.0.
     */
    public EditClip(int id, String path, int durationMs, int startMs, int endMs, float speed, int rotationDegrees, int effect, List effectParams, float volume, Integer preparing, boolean mirror, boolean flip, float straighten, CropRect2 cropRect, boolean photo, ItemStyle motion, CropRect2 customStart, CropRect2 customEnd, float ease, List adjustments, Asset title, int defaults) {
        this(id, path, durationMs, (defaults & 8) != 0 ? 0 : startMs, (defaults & 0x10) != 0 ? durationMs : endMs, (defaults & 0x20) != 0 ? 1.0f : speed, (defaults & 0x40) != 0 ? 0 : rotationDegrees, (defaults & 0x80) != 0 ? 0 : effect, (defaults & 0x100) != 0 ? tm1.A : effectParams, (defaults & 0x200) != 0 ? 1.0f : volume, (defaults & 0x400) != 0 ? null : preparing, (defaults & 0x800) != 0 ? false : mirror, (defaults & 0x1000) != 0 ? false : flip, (defaults & 0x2000) != 0 ? 0.0f : straighten, (defaults & 0x4000) != 0 ? null : cropRect, (defaults & 0x8000) != 0 ? false : photo, (defaults & 0x10000) != 0 ? ItemStyle.AUTO : motion, (defaults & 0x20000) != 0 ? null : customStart, (defaults & 0x40000) != 0 ? null : customEnd,
              (defaults & 0x80000) != 0 ? 0.6f : ease, (defaults & 0x100000) != 0 ? tm1.A : adjustments, (defaults & 0x200000) != 0 ? null : title);
    }

    /**
     * Builds a new clip in which each set mask bit keeps the original's field and each clear bit
     * takes the new argument. The bit layout is that of the masked constructor, plus 1, 2 and 4
     * for id, path and durationMs. The photo flag always comes from the original. Example: a mask
     * with every bit from 1 to 0x200000 set except 0x20 gives a clip equal to the original except
     * for newSpeed.
     */
    public static EditClip copy(EditClip editClip, int newId, String newFilePath, int newDurationMs, int newStartTrimMs, int newEndTrimMs, float newSpeed, int newRotationDegrees, int newEffect, List newEffectParameters, float newVolumeLevel, Integer clipPosition, boolean flipHorizontally, boolean flipVertically, float newStraightenValue, CropRect2 newCropRect, ItemStyle motionStyle, CropRect2 newStartCropRect, CropRect2 newEndCropRect, float newTransitionThreshold, List newVideoAdjustments, Asset titleAsset, int mask) {
        int resolvedId = (mask & 1) != 0 ? editClip.id : newId;
        String resolvedFilePath = (mask & 2) != 0 ? editClip.path : newFilePath;
        int resolvedDurationMs = (mask & 4) != 0 ? editClip.durationMs : newDurationMs;
        int resolvedStartMs = (mask & 8) != 0 ? editClip.startMs : newStartTrimMs;
        int resolvedEndMs = (mask & 0x10) != 0 ? editClip.endMs : newEndTrimMs;
        float resolvedSpeed = (mask & 0x20) != 0 ? editClip.speed : newSpeed;
        int resolvedRotationDegrees = (mask & 0x40) != 0 ? editClip.rotationDegrees : newRotationDegrees;
        int resolvedEffect = (mask & 0x80) != 0 ? editClip.effect : newEffect;
        List resolvedEffectParameters = (mask & 0x100) != 0 ? editClip.effectParams : newEffectParameters;
        float resolvedVolumeLevel = (mask & 0x200) != 0 ? editClip.volume : newVolumeLevel;
        Integer resolvedClipPosition = (mask & 0x400) != 0 ? editClip.preparing : clipPosition;
        boolean resolvedFlipHorizontally = (mask & 0x800) != 0 ? editClip.mirror : flipHorizontally;
        boolean resolvedFlipVertically = (mask & 0x1000) != 0 ? editClip.flip : flipVertically;
        float resolvedStraightenValue = (mask & 0x2000) != 0 ? editClip.straighten : newStraightenValue;
        CropRect2 resolvedCropRect = (mask & 0x4000) != 0 ? editClip.cropRect : newCropRect;
        boolean resolvedIsPhoto = editClip.photo;
        ItemStyle resolvedMotionStyle = (mask & 0x10000) != 0 ? editClip.motion : motionStyle;
        CropRect2 resolvedStartCropRect = (mask & 0x20000) != 0 ? editClip.customStart : newStartCropRect;
        CropRect2 resolvedEndCropRect = (mask & 0x40000) != 0 ? editClip.customEnd : newEndCropRect;
        float resolvedTransitionThreshold = (mask & 0x80000) != 0 ? editClip.ease : newTransitionThreshold;
        List resolvedVideoAdjustments = (mask & 0x100000) != 0 ? editClip.adjustments : newVideoAdjustments;
        Asset resolvedTitleAsset = (mask & 0x200000) != 0 ? editClip.title : titleAsset;

        return new EditClip(resolvedId, resolvedFilePath, resolvedDurationMs, resolvedStartMs, resolvedEndMs, resolvedSpeed, resolvedRotationDegrees, resolvedEffect, resolvedEffectParameters, resolvedVolumeLevel, resolvedClipPosition, resolvedFlipHorizontally, resolvedFlipVertically, resolvedStraightenValue, resolvedCropRect, resolvedIsPhoto, resolvedMotionStyle, resolvedStartCropRect, resolvedEndCropRect, resolvedTransitionThreshold, resolvedVideoAdjustments, resolvedTitleAsset);
    }

    /**
     * Delegates with ramp index 0 and no speeds, so a photo clip gets the default curve at both
     * ends. Mask bit 8 forces the end-keeping flag off.
     */
    public static PlaybackClip toPlaybackClip(EditClip orig, boolean applyGlobalMute, int mask) {
        return orig.buildPlaybackClip(0, null, null, (mask & 8) != 0 ? false : applyGlobalMute);
    }

    /**
     * Same as hasEditsIgnoringCrop(false), so a crop rectangle alone counts as an edit.
     */
    public final boolean hasEdits() {
        return hasEditsIgnoringCrop(false);
    }

    /**
     * Returns 0 while preparing is set. Otherwise the trim window, speed and full duration are
     * passed to TimelineUtils.computeFrameDelay.
     */
    public final long getSpeedAdjustedDuration() {
        if (isNotPreparing()) {
            return TimelineUtils.computeFrameDelay((long) this.startMs, (long) this.endMs, this.speed, (long) this.durationMs);
        }
        return 0L;
    }

    /**
     * Only an exact zero volume counts as muted; -0.0f also compares equal with ==, while a volume
     * of 0.01 does not.
     */
    public final boolean isMuted() {
        return this.volume == 0.0f;
    }

    /**
     * Counts only geometric edits; speed, volume, effect and adjustments never make this true.
     * With ignoreCrop true, a clip whose only change is a cropRect returns false.
     */
    public final boolean hasEditsIgnoringCrop(boolean ignoreCrop) {
        return this.rotationDegrees != 0 || this.mirror || this.flip || this.straighten != 0.0f || (this.cropRect != null && !ignoreCrop);
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ. This
     * matches the Float.hashCode calls in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditClip)) {
            return false;
        }
        EditClip editClip = (EditClip) other;
        if (this.id != editClip.id) {
            return false;
        }
        if (!Objects2.areEqual(this.path, editClip.path)) {
            return false;
        }
        if (this.durationMs != editClip.durationMs) {
            return false;
        }
        if (this.startMs != editClip.startMs) {
            return false;
        }
        if (this.endMs != editClip.endMs) {
            return false;
        }
        if (Float.compare(this.speed, editClip.speed) != 0) {
            return false;
        }
        if (this.rotationDegrees != editClip.rotationDegrees) {
            return false;
        }
        if (this.effect != editClip.effect) {
            return false;
        }
        if (!Objects2.areEqual(this.effectParams, editClip.effectParams)) {
            return false;
        }
        if (Float.compare(this.volume, editClip.volume) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.preparing, editClip.preparing)) {
            return false;
        }
        if (this.mirror != editClip.mirror) {
            return false;
        }
        if (this.flip != editClip.flip) {
            return false;
        }
        if (Float.compare(this.straighten, editClip.straighten) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.cropRect, editClip.cropRect)) {
            return false;
        }
        if (this.photo != editClip.photo) {
            return false;
        }
        if (this.motion != editClip.motion) {
            return false;
        }
        if (!Objects2.areEqual(this.customStart, editClip.customStart)) {
            return false;
        }
        if (!Objects2.areEqual(this.customEnd, editClip.customEnd)) {
            return false;
        }
        if (Float.compare(this.ease, editClip.ease) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.adjustments, editClip.adjustments)) {
            return false;
        }
        if (!Objects2.areEqual(this.title, editClip.title)) {
            return false;
        }
        return true;
    }

    public final boolean isUntitled() {
        return this.title == null;
    }

    public final boolean isNotPreparing() {
        return this.preparing == null;
    }

    /**
     * A title asset short-circuits everything: the result comes from BitmapUtils.clipForTitle, and
     * no trim, speed or geometry is applied. Otherwise the clip's fields are copied into a
     * PlaybackClip, with a FrameDecoder animation only for photos.
     */
    public final PlaybackClip buildPlaybackClip(int rampIndex, Float fromSpeed, Float toSpeed, boolean applyGlobalMute) {
        Asset titleAsset = this.title;
        if (titleAsset != null) {
            return BitmapUtils.clipForTitle(titleAsset);
        }
        long localStartMs = this.startMs;
        // Example with durationMs 5000: endMs 5000 with the flag false sends end 0, and with the
        // flag true sends 5000. endMs 4000 sends 4000 either way.
        int clipDurationMs = this.durationMs;
        int localEndMs = this.endMs;
        // an end at or past the full duration counts as untrimmed unless the caller forces it
        long trimmedEndMs = localEndMs >= clipDurationMs && !applyGlobalMute ? 0L : localEndMs;
        boolean isMuted = isMuted();
        Pair2 startCurveEndCurve = null;
        FrameDecoder playbackAnimation;
        if (!this.photo) {
            playbackAnimation = null;
        } else {
            // The custom curves form a pair only when both ends are set. If only one is set it is
            // ignored, and PathFactory.resolve receives null.
            CropRect2 startCurveFromClip = this.customStart;
            if (startCurveFromClip != null) {
                CropRect2 endCurveFromClip = this.customEnd;
                if (endCurveFromClip != null) {
                    startCurveEndCurve = new Pair2(startCurveFromClip, endCurveFromClip);
                }
            }
            Pair2 resolvedCurves;
            // Without a fromSpeed, the motion style and the custom curves are not used, and both
            // ends get BitmapUtils.DEFAULT_RECT. A missing toSpeed reuses fromSpeed, so resolve
            // receives the same value twice.
            if (fromSpeed == null) {
                CropRect2 defaultCurve = BitmapUtils.DEFAULT_RECT;
                resolvedCurves = new Pair2(defaultCurve, defaultCurve);
            } else {
                float fromSpeedValue = fromSpeed.floatValue();
                float toSpeedValue = toSpeed != null ? toSpeed.floatValue() : fromSpeed.floatValue();
                resolvedCurves = PathFactory.resolve(this.motion, fromSpeedValue, toSpeedValue, rampIndex, startCurveEndCurve);
            }
            CropRect2 startCurve = (CropRect2) resolvedCurves.first;
            CropRect2 endCurve = (CropRect2) resolvedCurves.second;
            float ease = this.ease;
            // The animation spans the full durationMs, not the trimmed window.
            playbackAnimation = new FrameDecoder(clipDurationMs, startCurve, endCurve, ease);
        }
        String filePath = this.path;
        float speedValue = this.speed;
        int rotation = this.rotationDegrees;
        int effectId = this.effect;
        List effectParameterList = this.effectParams;
        float volumeValue = this.volume;
        boolean flipped = this.mirror;
        boolean flippedVertically = this.flip;
        float straightenValue = this.straighten;
        CropRect2 cropRectValue = this.cropRect;
        List videoAdjustmentList = this.adjustments;
        // isMuted is passed alongside the raw volume, so playback receives both the flag and the
        // level.
        return new PlaybackClip(filePath, localStartMs, trimmedEndMs, speedValue, rotation, effectId, effectParameterList, isMuted, volumeValue, flipped, flippedVertically, straightenValue, cropRectValue, playbackAnimation, videoAdjustmentList, null, 32768);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step. path,
        // effectParams, motion and adjustments are dereferenced directly, so hashCode throws
        // NullPointerException if any of them is null. The nullable fields hash as 0.
        int hash = Integer.hashCode(this.id);
        hash = (hash * 31) + this.path.hashCode();
        hash = (hash * 31) + Integer.hashCode(this.durationMs);
        hash = (hash * 31) + Integer.hashCode(this.startMs);
        hash = (hash * 31) + Integer.hashCode(this.endMs);
        hash = (hash * 31) + Float.hashCode(this.speed);
        hash = (hash * 31) + Integer.hashCode(this.rotationDegrees);
        hash = (hash * 31) + Integer.hashCode(this.effect);
        hash = (hash * 31) + this.effectParams.hashCode();
        hash = (hash * 31) + Float.hashCode(this.volume);
        Integer preparing = this.preparing;
        hash = (hash * 31) + (preparing == null ? 0 : preparing.hashCode());
        hash = (hash * 31) + Boolean.hashCode(this.mirror);
        hash = (hash * 31) + Boolean.hashCode(this.flip);
        hash = (hash * 31) + Float.hashCode(this.straighten);
        CropRect2 cropRect = this.cropRect;
        hash = (hash * 31) + (cropRect == null ? 0 : cropRect.hashCode());
        hash = (hash * 31) + Boolean.hashCode(this.photo);
        hash = (hash * 31) + this.motion.hashCode();
        CropRect2 startCrop = this.customStart;
        hash = (hash * 31) + (startCrop == null ? 0 : startCrop.hashCode());
        CropRect2 endCrop = this.customEnd;
        hash = (hash * 31) + (endCrop == null ? 0 : endCrop.hashCode());
        hash = (hash * 31) + Float.hashCode(this.ease);
        hash = (hash * 31) + this.adjustments.hashCode();
        Asset titleAsset = this.title;
        hash = (hash * 31) + (titleAsset == null ? 0 : titleAsset.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditClip(id=");
        sb.append(this.id);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", effect=");
        sb.append(this.effect);
        sb.append(", effectParams=");
        sb.append(this.effectParams);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", preparing=");
        sb.append(this.preparing);
        sb.append(", mirror=");
        sb.append(this.mirror);
        sb.append(", flip=");
        sb.append(this.flip);
        sb.append(", straighten=");
        sb.append(this.straighten);
        sb.append(", cropRect=");
        sb.append(this.cropRect);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", motion=");
        sb.append(this.motion);
        sb.append(", customStart=");
        sb.append(this.customStart);
        sb.append(", customEnd=");
        sb.append(this.customEnd);
        sb.append(", ease=");
        sb.append(this.ease);
        sb.append(", adjustments=");
        sb.append(this.adjustments);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores the arguments as given; startMs is not checked against endMs or durationMs.
     */
    public EditClip(int id, String path, int durationMs, int startMs, int endMs, float speed, int rotationDegrees, int effect, List effectParams, float volume, Integer preparing, boolean mirror, boolean flip, float straighten, CropRect2 cropRect, boolean photo, ItemStyle motion, CropRect2 customStart, CropRect2 customEnd, float ease, List adjustments, Asset title) {
        this.id = id;
        this.path = path;
        this.durationMs = durationMs;
        this.startMs = startMs;
        this.endMs = endMs;
        this.speed = speed;
        this.rotationDegrees = rotationDegrees;
        this.effect = effect;
        this.effectParams = effectParams;
        this.volume = volume;
        this.preparing = preparing;
        this.mirror = mirror;
        this.flip = flip;
        this.straighten = straighten;
        this.cropRect = cropRect;
        this.photo = photo;
        this.motion = motion;
        this.customStart = customStart;
        this.customEnd = customEnd;
        this.ease = ease;
        this.adjustments = adjustments;
        this.title = title;
    }
}
