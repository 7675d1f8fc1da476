/*
 * Holds a set of rollout assignments as a value object. Equality, hashing and text form all come
 * from that set alone, so two instances holding equal sets compare equal.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    // The set is stored by reference, so later changes to it show through equals, hashCode and
    // toString.
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RolloutsState)) {
      return false;
    }

    return rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
  }

  @Override
  public final int hashCode() {
    return 1000003 ^ rolloutAssignments.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RolloutsState{rolloutAssignments=");
    builder.append(rolloutAssignments);
    builder.append("}");
    return builder.toString();
  }
}
