/*
 * Merges several BufferHolder samples into one buffer, counting them and keeping the first
 * sample's time in timeUs and the last one's in presentationTimeUs.
 */
package unnamed;

public final class ConcatBuffer extends BufferHolder {
   public int bufferCount;
   public long presentationTimeUs;
   public byte maxCount;

   public ConcatBuffer(int mode) {
      super(mode);
   }

   @Override
   public final void clear() {
      super.clear();
      this.bufferCount = 0;
   }

   public final boolean hasData() {
      return this.bufferCount > 0;
   }

   public final boolean appendBuffer(BufferHolder other) {
       // Samples carrying any of these three flags are checked out before merging.
       StateAssertions.check(!other.hasFlag(1073741824));
       StateAssertions.check(!other.hasFlag(268435456));
       StateAssertions.check(!other.hasFlag(4));
       // The first sample is always taken. Later ones are refused once maxCount is reached or when
       // the bytes would pass 3,072,000, for example a position of 3,000,000 plus 100,000
       // remaining.
       if (hasData()) {
           if (this.bufferCount >= this.maxCount) {
               return false;
           }

           if (other.buffer != null && this.buffer != null && this.buffer.position() + other.buffer.remaining() > 3072000) {
               return false;
           }
       }

       ++this.bufferCount;
       if (this.bufferCount == 1) {
           this.timeUs = other.timeUs;
           if (other.hasFlag(1)) {
               this.flags = 1;
           }
       }

       if (other.buffer != null) {
           this.ensureCapacity(other.buffer.remaining());
           // put drains the source buffer, leaving its position at its limit.
           this.buffer.put(other.buffer);
       }

       this.presentationTimeUs = other.timeUs;
       return true;
   }
}
