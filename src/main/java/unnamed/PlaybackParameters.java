/*
 * Immutable playback speed and pitch, both required to be positive, along with the speed rounded
 * to thousandths. DEFAULT is 1.0 for both values.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT;
    public final float pitch;
    public final float speed;
    public final int speedMilli;

    static {
        DEFAULT = new PlaybackParameters(1.0f, 1.0f);
        String str = StringsHolder.TAG;
    }

    public PlaybackParameters(float f, float f2) {
        // A zero or negative speed or pitch is rejected here, before any field is set.
        Checks.checkArgument(f > 0.0f);
        Checks.checkArgument(f2 > 0.0f);
        this.speed = f;
        this.pitch = f2;
        // The speed is rounded to the nearest thousandth as an int, so 1.0016 becomes 1001.6,
        // which rounds to 1002.
        this.speedMilli = Math.round(f * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Floats are compared exactly. speedMilli is left out because it is derived from speed.
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }

    public final int hashCode() {
        // The hash combines the raw bits of both floats, starting from 527 (17 × 31), then
        // multiplying by 31 and adding pitch.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    public final String toString() {
        float f = this.speed;
        String str = StringsHolder.TAG;
        // Locale.US keeps the decimal point a period in every locale, and both values are shown to
        // two decimals.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[]{Float.valueOf(f), Float.valueOf(this.pitch)});
    }
}
