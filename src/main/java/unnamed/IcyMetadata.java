/*
 * Holds raw ICY metadata bytes with a parsed title and url, and copies the title into a format
 * Builder when configured. Equality and hashing use only the raw bytes, so instances with equal
 * bytes but different title or url compare equal.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata
implements FormatProvider {
    public final byte[] rawData;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawData, String title, String url) {
        this.rawData = rawData;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void configure(Builder builder) {
        String title = this.title;
        // A null title leaves whatever title the builder already has.
        if (title != null) {
            builder.title = title;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match is required, so objects of any other class are never equal.
        if (object != null && IcyMetadata.class == object.getClass()) {
            IcyMetadata icyMetadata = (IcyMetadata)object;
            return Arrays.equals(this.rawData, icyMetadata.rawData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rawData);
    }

    @Override
    public final String toString() {
        return KeyBuilder.appendNumber(this.rawData.length, "\"", HashUtils.concat("ICY: title=\"", this.title, "\", url=\"", this.url, "\", rawMetadata.length=\""));
    }
}
