/*
 * Collects into a growable buffer the bytes of one unit whose type matches a fixed id. A begin
 * call starts recording only on a type match. Appends copy data while recording. A rollback drops
 * trailing bytes and stops recording. Recorded data always follows a three-byte prefix set up by
 * the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentBuffer {
   public final short id;
   public byte[] buffer;
   public int length;
   public boolean recording;
   public boolean rolledBack;

   /**
    * Recording must be off on entry. A mismatched type leaves it off, so later appends are
    * ignored. A match restarts at index 3, which keeps the prefix and discards earlier content.
    */
   public final void beginIfMatch(int frameType) {
      boolean recording = this.recording;
      MediaUiUtils.assertCondition(!recording);
      this.recording = frameType == this.id;
      if (this.recording) {
         this.length = 3;
         this.rolledBack = false;
      }
   }

   /**
    * Same as beginIfMatch, but checks the precondition through StateAssertions.
    */
   public final void beginIfMatchStrict(int frameType) {
      boolean recording = this.recording;
      StateAssertions.assertState(!recording);
      this.recording = frameType == this.id;
      if (this.recording) {
         this.length = 3;
         this.rolledBack = false;
      }
   }

   /**
    * Copies data[offset, end) after the current content. Growth doubles the needed size: for
    * example, length 3 plus 200 bytes needs 203, so a 131-byte buffer grows to 406.
    */
   public final void append(byte[] data, int offset, int end) {
      if (!this.recording) {
         return;
      }
      int count = end - offset;
      byte[] buffer = this.buffer;
      int required = this.length + count;
      if (buffer.length < required) {
         buffer = Arrays.copyOf(buffer, required << 1);
         this.buffer = buffer;
      }
      System.arraycopy(data, offset, buffer, this.length, count);
      this.length += count;
   }

   public final void appendChunk(byte[] data, int offset, int end) {
      if (!this.recording) {
         return;
      }
      int count = end - offset;
      byte[] buffer = this.buffer;
      int required = this.length + count;
      if (buffer.length < required) {
         buffer = Arrays.copyOf(buffer, required << 1);
         this.buffer = buffer;
      }
      System.arraycopy(data, offset, buffer, this.length, count);
      this.length += count;
   }

   /**
    * Removes byteCount bytes from the end and stops recording. When not recording, it returns
    * false and changes nothing.
    */
   public final boolean rollbackBytes(int byteCount) {
      if (!this.recording) {
         return false;
      }
      this.length -= byteCount;
      this.recording = false;
      this.rolledBack = true;
      return true;
   }

   public final boolean rollbackChunk(int byteCount) {
      if (!this.recording) {
         return false;
      }
      this.length -= byteCount;
      this.recording = false;
      this.rolledBack = true;
      return true;
   }

   /**
    * Leaves the buffer and length as they are. The next matching begin call resets the length.
    */
   public final void reset() {
      this.recording = false;
      this.rolledBack = false;
   }

   public final void clear() {
      this.recording = false;
      this.rolledBack = false;
   }

   public SegmentBuffer(int id, byte kind) {
      this.id = (short)id;
      // The array starts zero-filled, and index 2 is set to 1, giving the prefix 0, 0, 1 ahead of
      // recorded data.
      this.buffer = new byte[131];
      this.buffer[2] = (byte)1;
   }
}
