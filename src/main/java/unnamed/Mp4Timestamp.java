/*
 * An immutable value of three longs: creation time, modification time and timescale. equals and
 * hashCode both cover all three fields, so equal objects hash alike. toString prints them with
 * labels.
 */
package unnamed;

public final class Mp4Timestamp implements Timestamp {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
        if (this.creationTime == mp4Timestamp.creationTime && this.modificationTime == mp4Timestamp.modificationTime && this.timescale == mp4Timestamp.timescale) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 527, which is 17 times 31, and mixes in each field with a
        // multiplier of 31. With all three fields zero it gives 527*31*31 = 506447.
        int i = ((Long.hashCode(this.creationTime) + 527) * 31 + Long.hashCode(this.modificationTime)) * 31;
        return i + Long.hashCode(this.timescale);
    }

    @Override
    public final String toString() {
        long creation = this.creationTime;
        String creationText = String.valueOf(creation);
        long modification = this.modificationTime;
        String modificationText = String.valueOf(modification);
        long scale = this.timescale;
        String scaleText = String.valueOf(scale);
        // The 48 is the length of the first label (28 characters) plus the second (20). The 12 is
        // the length of ", timescale=". Together with the three numbers' decimal lengths, this
        // sizes the builder to the full text.
        StringBuilder stringBuilder = new StringBuilder(((((creationText.length() + 48) + modificationText.length()) + 12) + scaleText.length()));
        ComposeHelpers.appendLabeled(stringBuilder, "Mp4Timestamp: creation time=", creation, ", modification time=");
        stringBuilder.append(modification);
        stringBuilder.append(", timescale=");
        stringBuilder.append(scale);
        return stringBuilder.toString();
    }
}
