/*
 * Value object pairing a session token with an app id. It is compared, hashed and printed by both
 * fields, and either field may be null.
 */
package unnamed;

public final class OverlayUpdateRequest {
  public final String sessionToken;
  public final String appId;

  public OverlayUpdateRequest(String sessionToken, String appId) {
    this.sessionToken = sessionToken;
    this.appId = appId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayUpdateRequest) {
      OverlayUpdateRequest other = (OverlayUpdateRequest) o;
      // A null field matches only a null field, so two requests with null tokens and equal ids are
      // equal.
      if (sessionToken != null ? sessionToken.equals(other.sessionToken) : other.sessionToken == null) {
        if (appId != null ? appId.equals(other.appId) : other.appId == null) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes with the multiplier 1000003 and counts null as 0; two all-null
    // requests both hash to 1000003 * 1000003 in overflowing int arithmetic.
    int hashCode = 1000003 ^ (sessionToken == null ? 0 : sessionToken.hashCode());
    return (hashCode * 1000003) ^ (appId != null ? appId.hashCode() : 0);
  }

  @Override
  public String toString() {
    String token = sessionToken;
    String id = appId;
    // 49 counts the two literal prefixes (41 + 8 characters) and the last 1 the closing brace, so
    // with String.valueOf matching append's "null" output the builder never grows.
    StringBuilder sb = new StringBuilder(String.valueOf(token).length() + 49 + String.valueOf(id).length() + 1);
    sb.append("OverlayDisplayUpdateRequest{sessionToken=");
    sb.append(token);
    sb.append(", appId=");
    sb.append(id);
    sb.append("}");
    return sb.toString();
  }
}
