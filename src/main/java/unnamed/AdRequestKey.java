/*
 * Identifies an ad request by unit id, ad format and a tag, all copied from a parameter object
 * when the key is built. Equality and hashing use only the unit id and the format, so two keys
 * that differ only in their tag count as the same key in hash-based collections.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;
import java.util.Objects;

public final class AdRequestKey {
    public final String adUnitId;
    public final AdFormat adFormat;
    public final String requestTag;

    public AdRequestKey(wh6 params) {
        this.adUnitId = (String) params.E;
        this.adFormat = (AdFormat) params.F;
        this.requestTag = (String) params.G;
    }

    public final String getFormatName() {
        AdFormat b = this.adFormat;
        String lowerCase;
        if (b == null) {
            lowerCase = "unknown";
        } else {
            // Locale.ENGLISH keeps the lowercased enum name the same on every device locale; a
            // null format reports "unknown".
            lowerCase = b.name().toLowerCase(Locale.ENGLISH);
        }
        return lowerCase;
    }

    @Override
    public final boolean equals(Object obj) {
        AdRequestKey other;
        boolean equals = false;
        if (!(obj instanceof AdRequestKey)) {
            return false;
        }
        other = (AdRequestKey) obj;
        if (this.adUnitId.equals(other.adUnitId)) {
            AdFormat b = this.adFormat;
            // Formats match when both are null, or when both are set and equal; one null and one
            // set gives false.
            if (b != null) {
                AdFormat b2 = other.adFormat;
                if (b2 != null) {
                    equals = b.equals(b2);
                }
            } else {
                equals = other.adFormat == null;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        AdFormat b = this.adFormat;
        return Objects.hash(new Object[]{this.adUnitId, b});
    }
}
