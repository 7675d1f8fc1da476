/*
 * A stateless singleton tag whose tag and string form are both empty. Any EmptyTag instance equals
 * any other, and the fixed hash code keeps hashing consistent with that.
 */
package unnamed;

/**
 * A [Tag] that represents no tag.
 */
public final class EmptyTag implements Tag {
  public static final EmptyTag INSTANCE = new EmptyTag();

  @Override
  public String getTag() {
    return "";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof EmptyTag)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1763203211;
  }

  @Override
  public String toString() {
    return "";
  }
}
