/*
 * Immutable value holding an application's identity and platform details, with value-based
 * equality, a matching hash and a readable string form. Equality and hashing both cover all six
 * fields, so two instances that are equal always share a hash code.
 */
package unnamed;

public final class ApplicationInfo2 extends SessionApplication {
    /**
     * identifier and version are dereferenced without null checks in equals and hashCode, so both
     * must be non-null. The other four fields may be null.
     */
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    /**
     * Compares identifier and version first, then each nullable field, where two nulls count as
     * equal; the first mismatch falls through to false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionApplication) {
            ApplicationInfo2 other = (ApplicationInfo2) obj;
            if (this.identifier.equals(other.identifier) && this.version.equals(other.version)) {
                String str = this.displayVersion;
                String str2 = other.displayVersion;
                if (str == null ? str2 == null : str.equals(str2)) {
                    String str3 = this.installationUuid;
                    String str4 = other.installationUuid;
                    if (str3 == null ? str4 == null : str3.equals(str4)) {
                        String str5 = this.developmentPlatform;
                        String str6 = other.developmentPlatform;
                        if (str5 == null ? str6 == null : str5.equals(str6)) {
                            String str7 = this.developmentPlatformVersion;
                            String str8 = other.developmentPlatformVersion;
                            if (str7 == null ? str8 == null : str7.equals(str8)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mixes fields in declaration order by multiplying the running value and XOR-ing in the next
     * field's hash, with a null field contributing 0, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int hashCode = (((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003;
        String str = this.displayVersion;
        int iHashCode = str == null ? 0 : str.hashCode();
        String str2 = this.installationUuid;
        int iHashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.developmentPlatform;
        int iHashCode3 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.developmentPlatformVersion;
        return ((iHashCode3 ^ ((((iHashCode ^ hashCode) * (-721379959)) ^ iHashCode2) * 1000003)) * 1000003) ^ (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order plus an organization entry that is fixed text and
     * always reads null; the closing brace goes to CanvasUtils.appendAndBuild along with the last
     * field.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=null, installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        return CanvasUtils.appendAndBuild(sb, this.developmentPlatformVersion, "}");
    }
}
