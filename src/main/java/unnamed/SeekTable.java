/*
 * Maps playback times in microseconds to byte positions for seeking. The constructor copies two
 * parallel arrays into lists, prepending a (0, 0) entry when the first time is positive.
 * getSeekPoints binary-searches the times and returns the point at or before the target together
 * with the next one. The table counts as seekable once it holds at least one entry.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTable implements Request {
    public final long durationUs;
    public final LongArrayList positions;
    public final LongArrayList timesUs;

    public SeekTable(long durationUs, long[] positions, long[] timesUs) {
        int positionCount = positions.length;
        int timeCount = timesUs.length;
        // Times and positions are paired by index, so the two arrays must have the same length.
        ArgumentChecks.checkArgument(positionCount == timeCount);
        LongArrayList positionList;
        LongArrayList timeList;
        // For example, times {500, 1000} become {0, 500, 1000}, with position 0 added in front of
        // the positions as well. Times that already start at 0, and empty arrays, are copied as
        // they are.
        if (timeCount > 0 && timesUs[0] > 0L) {
            // Add a leading seek point at time and position zero.
            int capacity = timeCount + 1;
            positionList = new LongArrayList(capacity, (byte) 2);
            this.positions = positionList;
            timeList = new LongArrayList(capacity, (byte) 2);
            this.timesUs = timeList;
            int positionSize = positionList.size;
            long[] positionValues = positionList.values;
            // If the list is already full, its backing array is doubled before the leading zero is
            // appended.
            if (positionSize == positionValues.length) {
                positionValues = Arrays.copyOf(positionValues, positionSize << 1);
                positionList.values = positionValues;
            }
            positionValues[positionList.size++] = 0L;
            int timeSize = timeList.size;
            long[] timeValues = timeList.values;
            if (timeSize == timeValues.length) {
                timeValues = Arrays.copyOf(timeValues, timeSize << 1);
                timeList.values = timeValues;
            }
            timeValues[timeList.size++] = 0L;
        } else {
            positionList = new LongArrayList(timeCount, (byte) 2);
            this.positions = positionList;
            timeList = new LongArrayList(timeCount, (byte) 2);
            this.timesUs = timeList;
        }
        // Both lists get the same number of leading entries, so an index refers to the same time
        // and position in each.
        positionList.addAll(positions);
        timeList.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        LongArrayList timesList = this.timesUs;
        int size = timesList.size;
        // With no entries, both returned points are SeekPoint.START.
        if (size == 0) {
            SeekPoint start;
            return new SeekPoints(start = SeekPoint.START, start);
        }
        String unused = Strings.EMPTY;
        // Binary search for the last time that is not after timeUs.
        int high = size - 1;
        int index = 0;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (timesList.get(mid) < timeUs) {
                low = mid + 1;
                continue;
            }
            high = mid - 1;
        }
        // After the loop, high is the last index whose time is below timeUs, or -1, so high + 1 is
        // the first index at or after it. With times {0, 500, 1000}, a target of 500 hits index 1
        // exactly, a target of 700 falls back to index 1, and a target of -5 keeps index 0.
        int candidate = high + 1;
        if (candidate < timesList.size && timesList.get(candidate) == timeUs) {
            index = candidate;
        } else if (high != -1) {
            index = high;
        }
        long pointTimeUs;
        LongArrayList positionList;
        SeekPoint point = new SeekPoint(pointTimeUs = timesList.get(index), (positionList = this.positions).get(index));
        // A second, later point is returned only when the match is not exact and a later entry
        // exists. A target of 700 yields (500, 1000), while a target of 2000 yields the last point
        // twice.
        if (pointTimeUs != timeUs && index != timesList.size - 1) {
            index++;
            SeekPoint next = new SeekPoint(timesList.get(index), positionList.get(index));
            return new SeekPoints(point, next);
        }
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        // A table is seekable once it has any entry, including a prepended zero.
        return timesUs.size > 0;
    }
}
