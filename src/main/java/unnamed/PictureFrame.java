/*
 * Metadata entry carrying an embedded picture with its MIME type, filename and description.
 * Equality and hashing cover all four fields and compare the picture bytes by content. toString
 * prints only the text fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class PictureFrame extends MetadataEntry {
    public final String description;
    public final String filename;
    public final byte[] pictureData;
    public final String mimeType;

    public PictureFrame(String mimeType, String filename, String description, byte[] pictureData) {
        super("");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.pictureData = pictureData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // Only mimeType may be null here; a null filename or description throws when compared.
        // Picture bytes are compared by content, not by array identity.
        if (Objects.equals(this.mimeType, pictureFrame.mimeType) && this.filename.equals(pictureFrame.filename) && this.description.equals(pictureFrame.description) && Arrays.equals(this.pictureData, pictureFrame.pictureData)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String mimeType = this.mimeType;
        int hashCode = mimeType != null ? mimeType.hashCode() : 0;
        // 527 is 17 times 31, so a null MIME type starts the hash at 527.
        int i2 = hashCode + 527;
        hashCode = (i2 * 31) + this.filename.hashCode();
        int i3 = (hashCode * 31) + this.description.hashCode();
        return (i3 * 31) + Arrays.hashCode(this.pictureData);
    }

    public final String toString() {
        String id = this.id;
        int length = id.length();
        String mimeType = this.mimeType;
        // The capacity adds the id, the MIME text ("null", 4 chars, when absent) and the label
        // lengths 11, 11 and 14, so the builder need not grow.
        int capacity = CanvasUtils.addLengths(length, 11, String.valueOf(mimeType).length(), 11);
        String filename = this.filename;
        int i = filename.length() + capacity + 14;
        String description = this.description;
        int i1 = description.length() + i;
        StringBuilder builder = new StringBuilder(i1);
        StringAppender.appendAll(builder, id, ": mimeType=", mimeType, ", filename=");
        return CanvasUtils.appendAndBuild(builder, filename, ", description=", description);
    }
}
