/*
 * A PRIV-id metadata frame that pairs an owner string with a byte array. Equality and hashing
 * cover the owner and the array contents, while toString shows only the id and owner.
 */
package unnamed;

import java.util.Arrays;

/** PRIV frame. */
public final class PrivateFrame extends MetadataFrame {

  private static final String ID = "PRIV";

  public final String owner;
  public final byte[] data;

  public PrivateFrame(String owner, byte[] data) {
    super(ID);
    this.owner = owner;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    PrivateFrame other = (PrivateFrame) obj;
    // owner must be non-null here, or this call throws; the data arrays are compared by content,
    // so two distinct arrays holding equal bytes still match.
    return owner.equals(other.owner) && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    int result = HashUtil.mix(527, 31, owner);
    return Arrays.hashCode(data) + result;
  }

  @Override
  public String toString() {
    return new StringBuilder(id).append(": owner=").append(owner).toString();
  }
}
