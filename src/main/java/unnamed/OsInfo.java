/*
 * Holds whether the device is rooted; the OS release and code name are not stored but read from
 * Build.VERSION each time they are needed. The constructor requires both Build values to be
 * non-null before it stores the flag. toString, equals and hashCode all read Build.VERSION again
 * rather than using saved copies.
 */
package unnamed;

import android.os.Build;

public final class OsInfo {
    /**
     * The only per-instance state; the release and code name are the same for every instance in a
     * process.
     */
    public final boolean isRooted;

    public OsInfo(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            NullErrors.raise("Null osRelease");
            throw null;
        } else if (osCodeName == null) {
            NullErrors.raise("Null osCodeName");
            throw null;
        } else {
            this.isRooted = isRooted;
        }
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + isRooted + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof OsInfo) {
                OsInfo osInfo = (OsInfo) o;
                // osRelease と osCodeName はどのインスタンスでも Build.VERSION の値
                String osRelease = Build.VERSION.RELEASE;
                String osCodeName = Build.VERSION.CODENAME;
                if (osRelease.equals(osRelease) && osCodeName.equals(osCodeName) && isRooted == osInfo.isRooted) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The release, code name and flag are combined with the multiplier 1000003, with 1231 for
        // true and 1237 for false. Within one process, two instances can differ in hash only
        // through isRooted.
        return ((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003 ^ Build.VERSION.CODENAME.hashCode()) * 1000003 ^ (this.isRooted ? 1231 : 1237);
    }
}
