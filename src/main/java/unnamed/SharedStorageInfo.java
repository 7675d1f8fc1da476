/*
 * An immutable value holding eleven settings: four booleans, three vf2 collections, an in6 value,
 * two directory paths and a q7a. The constructor rejects null for every reference field, so
 * equals, hashCode and toString dereference them without checks. Two instances are equal only when
 * all eleven fields match.
 */
package unnamed;

import java.util.Objects;

/**
 * Information used to determine if shared storage should be used and how.
 */
public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;
    public final vf2 enabledBackings;
    public final in6 secret;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final vf2 includeStaticConfigPackages;
    public final vf2 excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final boolean allowEmptySnapshotToken;
    public final boolean extraFlag;
    public final q7a clientFlags;

    public SharedStorageInfo(
            boolean shouldUseSharedStorage,
            vf2 enabledBackings,
            in6 secret,
            String dirPath,
            String gmsCoreDirPath,
            vf2 includeStaticConfigPackages,
            vf2 excludeStaticConfigPackages,
            boolean hasStorageInfoFromGms,
            boolean allowEmptySnapshotToken,
            boolean extraFlag,
            q7a clientFlags) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // assigned; the four booleans need no check.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();

        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.extraFlag = extraFlag;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The pattern match binds other only when obj is a SharedStorageInfo, and the class is
        // final, so no subclass can take part.
        if (!(obj instanceof SharedStorageInfo other)) {
            return false;
        }
        // Booleans are compared with == and every reference field with equals, so instances
        // holding equal but distinct collections or paths are equal.
        return this.shouldUseSharedStorage == other.shouldUseSharedStorage
                && this.enabledBackings.equals(other.enabledBackings)
                && this.secret.equals(other.secret)
                && this.dirPath.equals(other.dirPath)
                && this.gmsCoreDirPath.equals(other.gmsCoreDirPath)
                && this.includeStaticConfigPackages.equals(other.includeStaticConfigPackages)
                && this.excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages)
                && this.hasStorageInfoFromGms == other.hasStorageInfoFromGms
                && this.allowEmptySnapshotToken == other.allowEmptySnapshotToken
                && this.extraFlag == other.extraFlag
                && this.clientFlags.equals(other.clientFlags);
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers ten fields and leaves out clientFlags; since equals checks all
        // eleven, equal instances still get equal hashes, and instances that differ only in
        // clientFlags share a hash.
        return Objects.hash(
            shouldUseSharedStorage,
            enabledBackings,
            secret,
            dirPath,
            gmsCoreDirPath,
            includeStaticConfigPackages,
            excludeStaticConfigPackages,
            hasStorageInfoFromGms,
            allowEmptySnapshotToken,
            extraFlag);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, each value rendered by its own toString.
        return "SharedStorageInfo(shouldUseSharedStorage="
                + this.shouldUseSharedStorage
                + ", enabledBackings="
                + this.enabledBackings
                + ", secret="
                + this.secret
                + ", dirPath="
                + this.dirPath
                + ", gmsCoreDirPath="
                + this.gmsCoreDirPath
                + ", includeStaticConfigPackages="
                + this.includeStaticConfigPackages
                + ", excludeStaticConfigPackages="
                + this.excludeStaticConfigPackages
                + ", hasStorageInfoFromGms="
                + this.hasStorageInfoFromGms
                + ", allowEmptySnapshotToken="
                + this.allowEmptySnapshotToken
                + ""
                + this.extraFlag
                + ", clientFlags="
                + this.clientFlags
                + ")";
    }
}
