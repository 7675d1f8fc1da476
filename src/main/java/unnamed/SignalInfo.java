/*
 * An immutable value made of a name, a code and a long address, with value equality and a hash
 * over all three fields.
 */
package unnamed;

public final class SignalInfo extends SignalBase {
  public final String name;
  public final String code;
  public final long address;

  public SignalInfo(long j, String str, String str2) {
    this.name = str;
    this.code = str2;
    this.address = j;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SignalBase) {
      SignalInfo signal = (SignalInfo) (SignalBase) obj;
      String name = signal.name;
      if (this.name.equals(name) && this.code.equals(signal.code) && this.address == signal.address) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the name, then the code, then the address folded to 32 bits (high half XOR low half),
    // multiplying by 1000003 between steps.
    int hashCode = this.name.hashCode();
    long j = this.address;
    return (((hashCode ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003 ^ ((int) (j ^ (j >>> 32)));
  }

  @Override
  public final String toString() {
    String str = this.name;
    String str2 = this.code;
    long j = this.address;
    StringBuilder sb = new StringBuilder("Signal{name=");
    sb.append(str);
    sb.append(", code=");
    sb.append(str2);
    sb.append(", address=");
    // The address and the closing brace are appended through HashUtils.finish.
    return HashUtils.finish(sb, j, "}");
  }
}
