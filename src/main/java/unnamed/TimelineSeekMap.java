/*
 * Seek map with three behaviours chosen by type. Type 0 maps a time to the last seek-table entry
 * at or before it, plus the next entry. Type 1 cannot seek and returns one fixed pair for any
 * time. Other types ask each seeker of a MultiTrackSeeker and keep the pair with the lowest first
 * position. durationOrOffset is the duration for types 1 and above, but for type 0 it is a byte
 * offset added to every table offset.
 */
package unnamed;

public class TimelineSeekMap implements Request {

   public final byte type;
   public final long durationOrOffset;
   public final Object source;

   public TimelineSeekMap(long durationUs, long dataEndPosition) {
      this.type = 1;
      this.durationOrOffset = durationUs;
      SeekPosition range;
      // An end position of 0 gives SeekPosition.START; otherwise the point is time 0 at the given
      // position.
      if (dataEndPosition == 0) {
         range = SeekPosition.START;
      } else {
         range = new SeekPosition(0L, dataEndPosition);
      }
      this.source = new SeekPointPair(range, range);
   }

   @Override
   public final SeekPointPair getSeekPoints(long durationUs) {
      switch (this.type) {
         case 0:
            StreamMetadata metadata = (StreamMetadata) this.source;
            SeekTable seekTable = (SeekTable) metadata.seekTable;
            // Throws NullPointerException when the seek table is null.
            seekTable.getClass();
            String tag = MediaUtil.TAG;

            long totalSamples = metadata.totalSamples;
            long targetSample = durationUs * (long) metadata.sampleRate;
            // The target sample is time times sample rate divided by a million, clamped to 0
            // through totalSamples-1. For example, 2,000,000 us at 44100 Hz gives sample 88200.
            int index = MediaUtil.binarySearchFloor(seekTable.sampleNumbers, Math.max(0L, Math.min(targetSample / 1000000, totalSamples - 1)), false);
            // An index of -1 is treated as sample 0 at offset 0.
            long sampleNumber = index == -1 ? 0L : seekTable.sampleNumbers[index];
            long offset = index == -1 ? 0L : seekTable.offsets[index];
            long timeUs = (sampleNumber * 1000000) / ((long) metadata.sampleRate);
            long firstOffset = this.durationOrOffset;
            SeekPosition point = new SeekPosition(timeUs, offset + firstOffset);
            // An exact time match or the last table entry yields identical first and second
            // points.
            if (timeUs == durationUs || index == seekTable.sampleNumbers.length - 1) {
               return new SeekPointPair(point, point);
            }
            long nextSample = seekTable.sampleNumbers[index + 1];
            long nextOffset = seekTable.offsets[index + 1];
            return new SeekPointPair(point, new SeekPosition((nextSample * 1000000) / ((long) metadata.sampleRate), nextOffset + firstOffset));
         case 1:
            return (SeekPointPair) this.source;
         default:
            MultiTrackSeeker multiSeeker = (MultiTrackSeeker) this.source;
            // An empty seekers array throws here.
            SeekPointPair best = multiSeeker.seekers[0].getSeekPoints(durationUs);
            int i = 1;
            while (true) {
               TrackSeeker[] seekers = multiSeeker.seekers;
               if (i >= seekers.length) {
                  return best;
               }
               SeekPointPair candidate = seekers[i].getSeekPoints(durationUs);
               // Only a strictly smaller position wins, so on ties the earlier seeker is kept.
               if (candidate.first.position < best.first.position) {
                  best = candidate;
               }
               i++;
            }
      }
   }

   @Override
   public final long getDurationUs() {
      switch (this.type) {
         case 0:
            return ((StreamMetadata) this.source).getDurationUs();
         case 1:
            return this.durationOrOffset;
         default:
            return this.durationOrOffset;
      }
   }

   @Override
   public final boolean isSeekable() {
      switch (this.type) {
         case 1:
            return false;
         default:
            return true;
      }
   }

   public TimelineSeekMap(
      Object obj,
      long durationUs,
      byte b
   ) {
      this.type = b;
      this.source = obj;
      this.durationOrOffset = durationUs;
   }
}
