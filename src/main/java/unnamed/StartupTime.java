/*
 * An immutable value holding three clock readings taken together. Equality, hashing and text
 * output all cover exactly these three fields, so equal objects always hash alike.
 */
package unnamed;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupTime)) {
            return false;
        }
        StartupTime other = (StartupTime) obj;
        return this.epochMillis == other.epochMillis && this.elapsedRealtime == other.elapsedRealtime && this.uptimeMillis == other.uptimeMillis;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        // Folds each long into an int by XORing its high and low halves. The results are chained
        // with the multiplier 1000003, so the order of the fields changes the hash.
        int hashCode = (((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003;
        long elapsed = this.elapsedRealtime;
        int combined = ((int) (elapsed ^ (elapsed >>> 32))) ^ hashCode;
        int multiplied = combined * 1000003;
        long uptime = this.uptimeMillis;
        return ((int) (uptime ^ (uptime >>> 32))) ^ multiplied;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        return Strings.appendValue(sb, this.uptimeMillis, "}");
    }
}
