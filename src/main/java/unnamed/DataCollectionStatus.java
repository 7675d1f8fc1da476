/*
 * Immutable value holding a performance setting, a crashlytics setting and a session sampling
 * rate. Equality, hashing and the string form all use exactly these three fields, so two instances
 * with the same values act as the same key in hash-based collections.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionSetting crashlytics;
    public final double sessionSamplingRate;
    public final CollectionSetting performance;

    public DataCollectionStatus(CollectionSetting performance, CollectionSetting crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataCollectionStatus) {
                DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
                // Settings are compared by identity. Double.compare treats NaN as equal to NaN and
                // tells 0.0 apart from -0.0, which keeps equals consistent with Double.hashCode.
                if (this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (performance hash * 31 + crashlytics hash) * 31 + the rate's hash; a null
        // setting makes this throw NullPointerException.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
