/*
 * Wraps a Java Class: equality and hash delegate to the wrapped class, so two wrappers of the same
 * class are equal, and toString appends a fixed note after the class name.
 */
package unnamed;

public final class ClassReference implements KClass {
  public final Class type;

  public ClassReference(Class type) {
    this.type = type;
  }

  @Override
  public final Class getJavaClass() {
    return this.type;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ClassReference) {
      Class peerType = ((ClassReference) obj).type;
      return this.type.equals(peerType);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.type.hashCode();
  }

  @Override
  public final String toString() {
    return this.type.toString() + " (Kotlin reflection is not available)";
  }
}
