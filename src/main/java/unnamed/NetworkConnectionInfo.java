/*
 * A value object that pairs a network type with a mobile subtype. Either field may be null.
 * Equality, hashing and text output are all built from these two fields and nothing else.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkInfo2 {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof NetworkInfo2) {
                NetworkInfo2 other = (NetworkInfo2) o;
                NetworkType networkType = this.networkType;
                NetworkType otherType = ((NetworkConnectionInfo) other).networkType;
                // Null-safe comparison: two null types count as equal, and a null type never
                // equals a non-null one.
                boolean typesEqual = networkType == null ? otherType == null : networkType.equals(otherType);
                if (typesEqual) {
                    MobileSubtype mobileSubtype = this.mobileSubtype;
                    MobileSubtype otherSubtype = ((NetworkConnectionInfo) other).mobileSubtype;
                    return mobileSubtype == null ? otherSubtype == null : mobileSubtype.equals(otherSubtype);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // The type hash is XOR-ed with 0xf4243 and multiplied by 1000003, and then the subtype
        // hash is XOR-ed in. Equal field pairs always hash alike, and a pair of nulls gives one
        // fixed nonzero value.
        int result = ((networkType == null ? 0 : networkType.hashCode()) ^ 0xf4243) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return result ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", so an empty instance shows as
        // NetworkConnectionInfo{networkType=null, mobileSubtype=null}.
        return "NetworkConnectionInfo{networkType=" +
                this.networkType +
                ", mobileSubtype=" +
                this.mobileSubtype +
                "}";
    }

}
