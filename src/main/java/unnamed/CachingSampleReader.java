/*
 * Reads samples from a primary source and, for each eligible sample, attaches bytes taken from a
 * secondary source that are matched by timestamp. readData first pulls the primary sample. It then
 * reads the secondary ahead until that source passes the primary sample's time, caching each
 * secondary payload in a time-sorted map capped at maxCacheSize entries. The latest cached payload
 * at or before the primary time is copied into the buffer's supplementalData. Once the secondary's
 * times go backwards, the discontinuity flag stops all later matching, since nothing in this class
 * clears it. Skipping, readiness and sample counts come from the primary alone.
 */
package unnamed;

import android.util.LongSparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CachingSampleReader implements SampleReader {
    /**
     * Payload attached for the previous primary sample; it is reused when the cache holds nothing
     * at or before the current time.
     */
    public byte[] cachedSample;
    public boolean discontinuity;
    public boolean upstreamEnded;
    public final SampleSource primary;
    public final SampleSource secondary;
    public final ValueHolder sampleHolder;
    public final SampleBuffer bufferHolder;
    /**
     * Secondary payloads keyed by sample time; LongSparseArray keeps its keys in ascending order,
     * so index 0 is always the oldest time.
     */
    public final LongSparseArray syncSamples;
    public final int maxCacheSize;
    public long lastTimeUs;

    public CachingSampleReader(SampleSource finalSampleReader, SampleSource hydraSampleReader, TrackFormat format) {
        this.primary = finalSampleReader;
        this.secondary = hydraSampleReader;
        this.sampleHolder = new ValueHolder((byte) 10);
        this.bufferHolder = new SampleBuffer(1);
        this.syncSamples = new LongSparseArray();
        // Example: maxReorderSamples 4 gives 6 cached entries; when it is -1, the default of 16
        // gives 18.
        this.maxCacheSize = (format.maxReorderSamples != -1 ? format.maxReorderSamples : 16) + 2;
        // Sentinel checked before the backwards-time test, so the first secondary sample is never
        // treated as a time reversal.
        this.lastTimeUs = -9223372036854775807L;
    }

    @Override // unnamed.SampleReader
    public final int skipData(long positionUs) {
        return primary.skipData(positionUs);
    }

    @Override // unnamed.SampleReader
    public final int readData(ValueHolder formatHolder, SampleBuffer buffer, int readFlags) {
        int result = primary.readData(formatHolder, buffer, readFlags);
        // Matching happens only when the primary returned -4, its buffer lacks flag 4, the read
        // flags have neither bit 1 nor bit 4 set, and no discontinuity has been seen.
        if (result == -4
                && !buffer.hasFlag(4)
                && (readFlags & 4) == 0
                && (readFlags & 1) == 0
                && !discontinuity) {
            long expectedTimeUs = buffer.timeUs;
            LongSparseArray longSparseArray = syncSamples;
            // After the secondary reports flag 4 it is not read again, and matching continues from
            // the cache alone.
            if (!upstreamEnded) {
                // Read ahead in the secondary source until it passes the primary sample's time.
                while (true) {
                    SampleBuffer temporaryBuffer = bufferHolder;
                    temporaryBuffer.clear();
                    SampleSource secondary = this.secondary;
                    ValueHolder holder = sampleHolder;
                    int readSecondary = secondary.readData(holder, temporaryBuffer, 0);
                    // A -3 result ends the read-ahead; a -5 result loops straight into another
                    // read.
                    if (readSecondary != -3) {
                        if (readSecondary != -5) {
                            if (temporaryBuffer.hasFlag(4)) {
                                upstreamEnded = true;
                                break;
                            }
                            long sampleTimeUs = temporaryBuffer.timeUs;
                            // A time earlier than the last one read drops every cached payload,
                            // clears cachedSample and sets discontinuity, which also blocks
                            // matching on later calls.
                            if (lastTimeUs != -9223372036854775807L && sampleTimeUs < lastTimeUs) {
                                discontinuity = true;
                                longSparseArray.clear();
                                cachedSample = null;
                            }
                            lastTimeUs = sampleTimeUs;
                            ByteBuffer byteBuffer = temporaryBuffer.data;
                            if (!discontinuity && byteBuffer != null) {
                                temporaryBuffer.flip();
                                TrackFormat format = (TrackFormat) holder.value;
                                int initDataLength = 0;
                                if (format != null) {
                                    for (int i = 0; i < format.initializationData.size(); i++) {
                                        initDataLength += ((byte[]) format.initializationData.get(i)).length;
                                    }
                                }
                                // Payload layout is every initialization-data array of the current
                                // format in order, then the remaining sample bytes; e.g. init
                                // arrays of 10 and 4 bytes plus 100 sample bytes give 114 bytes,
                                // with the sample starting at offset 14.
                                byte[] sampleData = new byte[byteBuffer.remaining() + initDataLength];
                                int offset = 0;
                                if (format != null) {
                                    for (int i = 0; i < format.initializationData.size(); i++) {
                                        byte[] initData = (byte[]) format.initializationData.get(i);
                                        int length = initData.length;
                                        System.arraycopy(initData, 0, sampleData, offset, length);
                                        offset += length;
                                    }
                                }
                                byteBuffer.get(sampleData, offset, byteBuffer.remaining());
                                longSparseArray.put(sampleTimeUs, sampleData);
                                // Evicts the smallest times first until at most maxCacheSize
                                // payloads remain.
                                while (longSparseArray.size() > maxCacheSize) {
                                    longSparseArray.removeAt(0);
                                }
                            }
                            // The sample that passes the primary time has already been cached
                            // above, so it is ready for the next primary sample.
                            if (sampleTimeUs > expectedTimeUs) {
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
            long targetTimeUs = buffer.timeUs;
            byte[] sample = null;
            // Walks from the newest key down to the latest time not after the primary's; e.g. a
            // cache of {90, 110} and a primary time of 100 select 90.
            for (int index = longSparseArray.size() - 1; index >= 0; index--) {
                if (longSparseArray.keyAt(index) <= targetTimeUs) {
                    sample = (byte[]) longSparseArray.valueAt(index);
                    break;
                }
            }
            if (sample != null) {
                this.cachedSample = sample;
            }
            if (this.cachedSample != null) {
                byte[] data = this.cachedSample;
                int length = data.length;
                Buffer supplemental = buffer.supplementalData;
                // Reuses the existing supplemental buffer when it can hold the payload, otherwise
                // allocates one of exactly the payload's size.
                if (supplemental == null || supplemental.capacity() < length) {
                    buffer.supplementalData = ByteBuffer.allocate(length);
                } else {
                    ((Buffer) buffer.supplementalData).clear();
                }
                buffer.supplementalData.put(data);
                // The 268435456 flag bit is set only when a payload was written.
                buffer.flags |= 268435456;
            }
        }
        return result;
    }

    @Override // unnamed.SampleReader
    public final boolean isReady() {
        return primary.isReady();
    }

    @Override // unnamed.SampleReader
    public final void maybeThrowError() {
        primary.maybeThrowError();
        // Secondary errors are surfaced only while no discontinuity has been seen.
        if (!discontinuity) {
            secondary.maybeThrowError();
        }
    }

    @Override // unnamed.SampleReader
    public final int getSampleCount() {
        return primary.getSampleCount();
    }
}
