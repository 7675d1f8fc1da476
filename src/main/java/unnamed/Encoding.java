/*
 * Immutable wrapper for an encoding name. The constructor rejects null, and equals and hashCode
 * both depend on the name alone, so equal names always give equal hashes. toString wraps the name
 * in an Encoding{name="..."} form.
 */
package unnamed;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      BoxState.nullPointer("name is null");
      throw null;
    }
    this.name = name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Encoding)) return false;
    Encoding that = (Encoding) obj;
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    return 1000003 ^ name.hashCode();
  }

  @Override
  public String toString() {
    return JSON.appendToString(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
