/*
 * Holds an installation response made of a URI, a URI path, a refresh token, an auth token and an
 * integer response code. equals and hashCode cover all five fields with null-safe comparisons, so
 * two responses match only when every field matches. A response code of 0 gets special handling:
 * it matches only 0 and hashes to 0, while any other code goes through StringTemplate helpers.
 */
package unnamed;

public final class InstallationResponse {
    public final AuthToken authToken;
    public final int responseCode;
    public final String uri;
    public final String uriPath;
    public final String refreshToken;

    public InstallationResponse(String str, String str2, String str3, AuthToken authToken, int i) {
        this.uri = str;
        this.uriPath = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true, and anything that is not an
        // InstallationResponse, including null, falls through to false.
        if (obj != this) {
            if (obj instanceof InstallationResponse) {
                InstallationResponse installationResponse = (InstallationResponse) obj;
                String str = installationResponse.uri;
                String str2 = this.uri;
                if (str2 == null ? str == null : str2.equals(str)) {
                    String str3 = installationResponse.uriPath;
                    String str4 = this.uriPath;
                    if (str4 == null ? str3 == null : str4.equals(str3)) {
                        String str5 = installationResponse.refreshToken;
                        String str6 = this.refreshToken;
                        if (str6 == null ? str5 == null : str6.equals(str5)) {
                            AuthToken authToken = installationResponse.authToken;
                            AuthToken authToken2 = this.authToken;
                            if (authToken2 == null ? authToken == null : authToken2.equals(authToken)) {
                                int i = installationResponse.responseCode;
                                int i2 = this.responseCode;
                                // A zero code equals only a zero code; nonzero codes are compared
                                // by StringTemplate.intsEqual.
                                if (i2 == 0 ? i == 0 : StringTemplate.intsEqual(i2, i)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        // Each field is XORed into the running hash and multiplied by 1000003 in int arithmetic;
        // with a null uri the first step is 1000003 * 1000003, which overflows and wraps.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.uriPath;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int i = this.responseCode;
        // The response code is mixed in last with no further multiply, and a zero code adds
        // nothing.
        return hashCode4 ^ (i != 0 ? StringTemplate.codeOf(i) : 0);
    }

    @Override
    public final String toString() {
        int i = this.responseCode;
        return "InstallationResponse{uri=" + this.uri + "" + this.uriPath + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + (i != 1 ? i != 2 ? "null" : "BAD_CONFIG" : "") + "}";
    }
}
