package unnamed;

import java.math.RoundingMode;

public final class TimestampMapper {

	public long baseTimestamp;
	public long timestampOffset;
	public long lastTimestamp;
	public final ThreadLocal pendingTimestamp = new ThreadLocal<>();

	public TimestampMapper(long baseTimestamp) {
		reset(baseTimestamp);
	}

	public final synchronized long adjustTimestamp(long timestamp) {
        long time = timestamp;
        if (time == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (!hasOffset()) {
            long base = this.baseTimestamp;
			// The base comes from the value stored by setOffsetOrWait on this thread
			if (base == 9223372036854775806L) {
				Object obj = this.pendingTimestamp.get();
                base = (Long) obj;
            }
            this.timestampOffset = base - timestamp;
            notifyAll();
        }
        this.lastTimestamp = time;
        return time + this.timestampOffset;
    }

	public final synchronized long adjustClosestWrap(long sdTimestamp) {
        long result;
        long time = sdTimestamp;
        if (time == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            
            long lastUnwrappedUs = AspectMath.scaleRounded(this.lastTimestamp, 90000, 1000000, RoundingMode.DOWN);
            
            // Calculate the wrap count to find out the number of wraps that have occurred up to the last timestamp
            // The wrap count is rounded to the nearest integer
            long wrapCount = (lastUnwrappedUs + 4294967296L) / 8589934592L;

            // Previous wrap timestamp
            long previousWrap = time + ((wrapCount - 1) * 8589934592L);
            // Next wrap timestamp
            long nextWrap = time + (wrapCount * 8589934592L);

            // Calculate the absolute difference between the last timestamp and the calculated timestamps
            // Result is the closer timestamp
            time = Math.abs(previousWrap - lastUnwrappedUs) < Math.abs(nextWrap - lastUnwrappedUs) ? previousWrap : nextWrap;
        }

        result = adjustTimestamp(AspectMath.scaleRounded(time, 1000000, 90000, RoundingMode.DOWN));

        return result;
    }

	public final synchronized long adjustAfterWrap(long sdTimestamp) {
        long result;
        long time = sdTimestamp;
        if (time == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            long lastUnwrappedUs = AspectMath.scaleRounded(this.lastTimestamp, 90000, 1000000, RoundingMode.DOWN);
            
            // Calculate the wrap count to find out the number of wraps that have occurred up to the last timestamp
            // The wrap count is rounded down
            long wrapCount = lastUnwrappedUs / 8589934592L;

            // Current wrap timestamp
            long currentWrap = time + (wrapCount * 8589934592L);
            // Next wrap timestamp
            long nextWrap = time + (wrapCount + 1) * 8589934592L;
            // If the current wrap timestamp is not before the last timestamp, use it
            // Otherwise the timestamp has wrapped already and needs to be increased to account for that
            time = currentWrap >= lastUnwrappedUs ? currentWrap : nextWrap;
        }

        result = adjustTimestamp(AspectMath.scaleRounded(time, 1000000, 90000, RoundingMode.DOWN));

        return result;
    }

	public final synchronized long getBaseTimestamp() {
        if (this.baseTimestamp == Long.MAX_VALUE || this.baseTimestamp == 9223372036854775806L) {
            return -9223372036854775807L;
        }
        return this.baseTimestamp;
    }

	public final synchronized boolean hasOffset() {
        return this.timestampOffset != -9223372036854775807L;
    }

	public final synchronized void reset(long baseTimestamp) {
		this.baseTimestamp = baseTimestamp;
        this.timestampOffset = this.baseTimestamp == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }

	// Either stores the timestamp for this thread or waits until another thread has set the offset
	public final synchronized void setOffsetOrWait(boolean usePending, long timestamp) throws InterruptedException {
		mc9.A(this.baseTimestamp == 9223372036854775806L);
        if (hasOffset()) {
            return;
        }
		if (usePending) {
			this.pendingTimestamp.set(Long.valueOf(timestamp));
		} else
			while (!hasOffset()) {
            wait();
        }
	}
}
