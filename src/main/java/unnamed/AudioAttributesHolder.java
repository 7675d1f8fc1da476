/*
 * Wraps a single content-type value and, on first request, builds an Android AudioAttributes from
 * it, then caches that object in a field. Equality and hashing depend only on the content type.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder(0);
    /**
     * Null until getAudioAttributes first runs. It is not part of equals or hashCode, so two
     * holders with the same content type are equal whether or not either has built its attributes.
     */
    public AudioAttributes attributes;
    public final byte contentType;

    static
    {
        String tag = TimeUtil.TAG;
    }

    public AudioAttributesHolder(int contentType) {
        // The int is narrowed to a byte, so only its low eight bits are kept; for example 258 is
        // stored as 2. The byte is sign-extended when it is handed back to setContentType.
        this.contentType = (byte) contentType;
    }

    public final AudioAttributes getAudioAttributes() {
        AudioAttributes attr = this.attributes;
        if (attr == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(this.contentType)
                    .setFlags(0)
                    .setUsage(1);
            // The SDK checks mean each helper class is reached only on releases at or above 29 or
            // 32. On 32 and above, both pairs of calls run before build.
            if (Build.VERSION.SDK_INT >= 29) {
                AudioAttributesApi29.setSpatialized(builder);
                AudioAttributesApi29.setAllowedCapturePolicy(builder);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioAttributesApi32.setContentTypeOverride(builder);
                AudioAttributesApi32.setUsageOverride(builder);
            }
            attr = builder.build();
            this.attributes = attr;
        }
        return attr;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isSame = true;
        if (this != obj) {
            isSame = false;
            if (obj != null) {
                Class<?> thisClass = this.getClass();
                Class<?> objClass = obj.getClass();
                if (thisClass == objClass) {
                    AudioAttributesHolder other = (AudioAttributesHolder) obj;
                    byte thisType = this.contentType;
                    byte otherType = other.contentType;
                    if (thisType == otherType) {
                        isSame = true;
                    }
                }
            }
        }
        return isSame;
    }

    @Override
    public final int hashCode() {
        // The only varying term is contentType, which keeps the hash consistent with equals;
        // everything else is constant.
        return (((527 + this.contentType) * 961 + 1) * 31 + 1) * 29791 + 1;
    }
}
