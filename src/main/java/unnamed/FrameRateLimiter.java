/*
 * Throttles frame callbacks from a SurfaceTexture, posting one only when its timestamp lies at
 * least minIntervalNanos from the last dispatched frame, while isEligible lets the next frame
 * through unconditionally. computeSunTimes reuses the same three fields for sun times and a
 * daylight flag, so calling it overwrites any throttling state.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.concurrent.TimeUnit;

public final class FrameRateLimiter {
    public long lastTimestamp;
    public long minIntervalNanos;
    public boolean isEligible;

    public static FrameRateLimiter instance;

    /**
     * Tag 2 reads the interval in milliseconds from the config, converts it to nanoseconds and
     * lets the first frame through; any other tag leaves the interval at 0 and lastTimestamp at
     * Long.MIN_VALUE.
     */
    public FrameRateLimiter(byte b) {
        switch (b) {
            case 2:
                IntConfigKey intervalKey = ConfigKeys.frameInterval;
                long longValue = (Long) zzba.zzc().a(intervalKey);
                minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(longValue);
                isEligible = true;
                break;
            default:
                this.lastTimestamp = Long.MIN_VALUE;
                break;
        }
    }

    public FrameRateLimiter() {}

    /**
     * Computes the sunrise (stored in lastTimestamp) and sunset (stored in minIntervalNanos)
     * around the given time for the given location; isEligible ends up false between them.
     */
    public final void computeSunTimes(double lat, double lng, long timestamp) {
        // 946728000000L is 2000-01-01 12:00 UTC in milliseconds.
        float days = (timestamp - 946728000000L) / 8.64E07F;
        float anomalyF = 0.01720197F * days + 6.24006F;
        double anomaly = anomalyF;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * anomalyF) * 0.00034906598739326 + center1;
        double longitude = Math.sin(anomalyF * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngOffset = -lng / 360.0;
        double transit0 = Math.round(days - 0.0009F - lngOffset) + 0.0009F + lngOffset;
        double transit1 = Math.sin(anomaly) * 0.0053 + transit0;
        double transit = Math.sin(2.0 * longitude) * -0.0069 + transit1;
        double declination = Math.asin(Math.sin(longitude) * 0.3979486262630266);
        double latRad = lat * 0.01745329238474369;
        double sinLat = Math.sin(latRad);
        double numerator = -0.10452846616578243 - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cos2 = numerator / (Math.cos(declination) * cosLat);
        // A value of 1 or more sets isEligible true and -1 or less sets it false, both with times
        // of -1; only in between does acos give a half-width in days around the transit.
        if (cos2 >= 1.0d) {
            isEligible = true;
            minIntervalNanos = -1L;
            lastTimestamp = -1L;
        } else if (cos2 > -1.0d) {
            double acos = (float) (Math.acos(cos2) / 6.283185307179586);
            minIntervalNanos = Math.round((transit + acos) * 8.64E07) + 946728000000L;
            lastTimestamp = Math.round((transit - acos) * 8.64E07) + 946728000000L;
            // isEligible is false only when timestamp lies strictly between the two computed
            // times.
            isEligible = !(lastTimestamp < timestamp && minIntervalNanos > timestamp);
        } else {
            isEligible = false;
            minIntervalNanos = -1L;
            lastTimestamp = -1L;
        }
    }

    public final void setLastTimestamp(long timestamp) {
        // Accepts Long.MIN_VALUE as the unset marker or any non-negative time.
        Checks.checkArgument(timestamp == Long.MIN_VALUE || timestamp >= 0L);
        this.lastTimestamp = timestamp;
    }

    public final void maybeDispatchFrame(SurfaceTexture surfaceTexture, FrameListener listener) {
        if (listener == null) {
            return;
        }

        long timestamp = surfaceTexture.getTimestamp();
        // With a 33,000,000 ns interval and a last frame at 1,000,000,000, a frame at
        // 1,020,000,000 is 20,000,000 away and is dropped; one at 1,040,000,000 is sent.
        if (!this.isEligible) {
            long abs = Math.abs(timestamp - this.lastTimestamp);
            if (abs < this.minIntervalNanos) {
                return;
            }
        }

        // Clearing the flag on every dispatch means only one frame ever bypasses the interval
        // check.
        this.isEligible = false;
        this.lastTimestamp = timestamp;

        zzs.zza.post(new FrameCallbackTask(listener, (byte) 3));
    }
}
