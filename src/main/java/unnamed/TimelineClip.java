/*
 * Immutable value for one timeline clip: id, durations, frames, badges, audio state, peaks and
 * status flags. The full constructor stores every argument as given. The mask constructor fills
 * defaults for arguments whose bit is set and then delegates to it. equals, hashCode and toString
 * cover all sixteen fields, and isSimple summarises the status flags.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimelineClip {
    public final List badges;
    public final String badgeLabel;
    public final List frames;
    public final String id;
    public final IndicatorType title;
    public final long duration;
    public final float[] peaks;
    public final long keptDuration;
    public final boolean detached;
    public final boolean missing;
    public final boolean muted;
    public final boolean hasSound;
    public final boolean photo;
    public final boolean tooFast;
    public final Integer preparing;
    public final float volume;

    public TimelineClip(String id, long duration, List frames, List badges, String badgeLabel, boolean muted, float volume, Integer preparing, long keptDuration, float[] peaks, boolean photo, boolean missing, boolean hasSound, boolean detached, boolean tooFast, IndicatorType title) {
        // These calls reject a null id or frames with NullPointerException; every other reference
        // field may be null.
        id.getClass();
        frames.getClass();
        this.id = id;
        this.duration = duration;
        this.frames = frames;
        this.badges = badges;
        this.badgeLabel = badgeLabel;
        this.muted = muted;
        this.volume = volume;
        this.preparing = preparing;
        this.keptDuration = keptDuration;
        this.peaks = peaks;
        this.photo = photo;
        this.missing = missing;
        this.hasSound = hasSound;
        this.detached = detached;
        this.tooFast = tooFast;
        this.title = title;
    }

    // Bits of mask select the default value for the matching argument; missing is only set by its bit
    public TimelineClip(String id, long duration, List frames, BadgeList badges, String badgeLabel, boolean muted, float volume, Integer preparing, long keptDuration, float[] peaks, boolean photo, boolean hasSound, boolean detached, boolean tooFast, IndicatorType title, int mask) {
        // Bits 1 and 2 are never read, so id and duration always come from the arguments. Defaults
        // include volume 1.0, hasSound true and keptDuration equal to duration; for example, mask
        // 4352 (256 + 4096) copies duration into keptDuration and forces hasSound true.
        this(id, duration, (mask & 4) != 0 ? EmptyList.INSTANCE : frames, (mask & 8) != 0 ? EmptyList.INSTANCE : badges, (mask & 16) != 0 ? null : badgeLabel, (mask & 32) != 0 ? false : muted, (mask & 64) != 0 ? 1.0f : volume, (mask & 128) != 0 ? null : preparing, (mask & 256) != 0 ? duration : keptDuration, (mask & 512) != 0 ? null : peaks, (mask & 1024) != 0 ? false : photo, (mask & 2048) != 0, (mask & 4096) != 0 ? true : hasSound, (mask & 8192) != 0 ? false : detached, (mask & 16384) != 0 ? false : tooFast, (mask & 32768) != 0 ? null : title);
    }

    public final boolean isSimple() {
        // muted, tooFast, volume and the lists do not affect the result; for example, a clip with
        // sound, no title and every status flag false is simple even when muted, but any non-null
        // preparing value makes it not simple.
        return this.hasSound && !this.detached && this.preparing == null && !this.missing && !this.photo && this.title == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineClip)) {
            return false;
        }
        TimelineClip other = (TimelineClip) obj;
        // Fields are checked one by one and the first mismatch returns false; volume uses
        // Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (!Objects2.areEqual(this.id, other.id)) {
            return false;
        }
        if (!(this.duration == other.duration && Objects2.areEqual(this.frames, other.frames) && Objects2.areEqual(this.badges, other.badges) && Objects2.areEqual(this.badgeLabel, other.badgeLabel) && this.muted == other.muted && Float.compare(this.volume, other.volume) == 0 && Objects2.areEqual(this.preparing, other.preparing) && this.keptDuration == other.keptDuration && Objects2.areEqual(this.peaks, other.peaks) && this.photo == other.photo && this.missing == other.missing && this.hasSound == other.hasSound && this.detached == other.detached && this.tooFast == other.tooFast)) {
            return false;
        }
        // title is compared by identity.
        return this.title == other.title;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field, in the same field
        // order as equals, with null fields adding 0.
        int hash = DataClassHelper.hashObject(DataClassHelper.hashObject(DataClassHelper.hashLong(this.id.hashCode() * 31, 31, this.duration), 31, this.frames), 31, this.badges);
        String label = this.badgeLabel;
        int mutedHash = HashUtils.hashBoolean((hash + (label == null ? 0 : label.hashCode())) * 31, 31, this.muted);
        int volumeHash = HashUtils.hashFloat(this.volume, mutedHash, 31);
        Integer preparingValue = this.preparing;
        int keptHash = DataClassHelper.hashLong((volumeHash + (preparingValue == null ? 0 : preparingValue.hashCode())) * 31, 31, this.keptDuration);
        float[] peakValues = this.peaks;
        // peaks are hashed by content through Arrays.hashCode.
        int flagsHash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((keptHash + (peakValues == null ? 0 : Arrays.hashCode(peakValues))) * 31, 31, this.photo), 31, this.missing), 31, this.hasSound), 31, this.detached), 31, this.tooFast);
        IndicatorType indicatorType = this.title;
        return flagsHash + (indicatorType != null ? indicatorType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the peak values, or "null" for a null array.
        String arrays = Arrays.toString(this.peaks);
        StringBuilder sb = new StringBuilder("TimelineClip(id=");
        sb.append(this.id);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", badges=");
        sb.append(this.badges);
        sb.append(", badgeLabel=");
        sb.append(this.badgeLabel);
        sb.append(", muted=");
        sb.append(this.muted);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", preparing=");
        sb.append(this.preparing);
        StringTemplate.appendLong(sb, ", keptDuration=", this.keptDuration, ", peaks=");
        sb.append(arrays);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", missing=");
        DataClassHelper.appendBooleans(sb, this.missing, ", hasSound=", this.hasSound, ", detached=");
        DataClassHelper.appendBooleans(sb, this.detached, ", tooFast=", this.tooFast, ", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}
