/*
 * Holds an APIC metadata frame: picture bytes with MIME type, description and picture type.
 * writeTo copies only the type and bytes into a Builder, while equals and hashCode use all four
 * fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends MetadataFrame {
    public final byte[] pictureData;
    public final String description;
    public final String mimeType;
    public final short pictureType;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        // Narrowed to short, so values outside the short range wrap; for example, 65536 becomes 0.
        this.pictureType = (short) pictureType;
        // The array is kept by reference, so later changes by the caller show up in equals,
        // hashCode and writeTo.
        this.pictureData = pictureData;
    }

    @Override
    public final void writeTo(Builder builder) {
        builder.setPicture(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AttachedPictureFrame.class != obj.getClass()) {
            return false;
        }
        AttachedPictureFrame attachedPictureFrame = (AttachedPictureFrame) obj;
        // mimeType must be non-null here, while a null description is allowed. The bytes are
        // compared by content, not identity.
        return this.pictureType == attachedPictureFrame.pictureType && this.mimeType.equals(attachedPictureFrame.mimeType) && Objects.equals(this.description, attachedPictureFrame.description) && Arrays.equals(this.pictureData, attachedPictureFrame.pictureData);
    }

    @Override
    public final int hashCode() {
        // Fields are chained by multiplying by 31 in the order pictureType, mimeType, description,
        // pictureData. A null description adds 0.
        int result = (this.mimeType.hashCode() + ((this.pictureType + 527) * 31)) * 31;
        String description = this.description;
        return Arrays.hashCode(this.pictureData) + ((result + (description != null ? description.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String mimeType = this.mimeType;
        String description = this.description;
        // The capacity counts id, the 11-character ": mimeType=" label, mimeType, the 14-character
        // ", description=" label and the description text. A null description is sized as "null",
        // matching what append writes.
        StringBuilder builder = new StringBuilder(id.length() + 11 + mimeType.length() + 14 + String.valueOf(description).length());
        HashUtils.appendAll(builder, id, ": mimeType=", mimeType, ", description=");
        builder.append(description);
        return builder.toString();
    }
}
