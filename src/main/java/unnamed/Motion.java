/*
 * Wraps one non-null MotionMode as a setting. Equality compares the wrapped mode by identity, and
 * the hash and text form come from it.
 */
package unnamed;

public final class Motion implements MotionSetting {
  public final MotionMode motion;

  public Motion(MotionMode motionMode) {
    // getClass() throws NullPointerException for a null mode before anything is stored.
    motionMode.getClass();
    motion = motionMode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Motion)) {
      return false;
    }

    return motion == ((Motion) obj).motion;
  }

  @Override
  public final int hashCode() {
    return motion.hashCode();
  }

  @Override
  public final String toString() {
    return "Motion(motion=" + motion + ")";
  }
}
