/*
 * Value object for a frame tagged "GEOB" that carries a MIME type, file name, description and raw
 * bytes, with field-wise equality, matching hashing and a text form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends zn7 {
  public final String mimeType;
  public final String fileName;
  public final String description;
  public final byte[] data;

  public GeobFrame(String mimeType, String fileName, String description, byte[] data) {
    super("GEOB");
    this.mimeType = mimeType;
    this.fileName = fileName;
    this.description = description;
    this.data = data;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // mimeType may be null thanks to Objects.equals, but a null fileName or description throws
    // NullPointerException here; data is compared by content.
    if (obj == null || GeobFrame.class != obj.getClass()) {
      return false;
    }
    GeobFrame geobFrame = (GeobFrame) obj;
    return Objects.equals(this.mimeType, geobFrame.mimeType)
        && this.fileName.equals(geobFrame.fileName)
        && this.description.equals(geobFrame.description)
        && Arrays.equals(this.data, geobFrame.data);
  }

  public final int hashCode() {
    int i;
    String str = this.mimeType;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // Folds the parts as (((m + 527) * 31 + fileName) * 31 + description) * 31 + data, where m is
    // the mimeType hash or 0 when it is null.
    return Arrays.hashCode(this.data)
        + (this.description.hashCode()
                + (this.fileName.hashCode() + (i + 527) * 31) * 31)
            * 31;
  }

  public final String toString() {
    String str = this.a;
    int length = str.length();
    String str2 = this.mimeType;
    // Capacity is estimated from the part lengths, and String.valueOf counts a null mimeType as
    // the four letters of "null"; data never appears in the text.
    int capacity = ComposeHelpers.capacity(length, 11, String.valueOf(str2).length(), 11);
    String str3 = this.fileName;
    int length2 = str3.length() + capacity + 14;
    String str4 = this.description;
    StringBuilder sb = new StringBuilder(str4.length() + length2);
    HashUtils.appendAll(sb, str, ": mimeType=", str2, ", filename=");
    return ComposeHelpers.appendAndBuild(sb, str3, ", description=", str4);
  }
}
