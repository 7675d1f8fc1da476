/*
 * Reads the packets of an audio stream one at a time, keeping the stream description and the last
 * page between calls. The first packet builds the stream description and the output format. A
 * packet whose first byte has 3 in its low seven bits adds comment metadata. A packet starting
 * with byte 0xFF hands the page to the output. resetForV2(true) clears this state, so the next
 * packet is treated as the first again.
 */
package unnamed;

import java.util.Arrays;

public final class OggAudioReader extends FrameReader {
   public OggPage lastPage;
   public VorbisIdentification stream;

   @Override
   public final void resetForV2(boolean clearState) {
      super.resetForV2(clearState);
      if (clearState) {
         this.stream = null;
         this.lastPage = null;
      }

   }

   @Override
   public final boolean parseFrameFromStream(ByteScanner scanner, long position, MultiRoleWrapper output) {
      byte[] data = scanner.data;
      VorbisIdentification current = this.stream;
      // First packet: stream info header
      if (current == null) {
         // Identification data is read from offset 17. The format is built from a copy of the
         // bytes from index 9 up to the scanner's limit.
         Format format = (this.stream = new VorbisIdentification(data, 17, (byte) 1))
               .buildFormat(Arrays.copyOfRange(data, 9, scanner.limit), null);
         FormatBuilder builder = new FormatBuilder(format);
         builder.setContainerMimeType("audio/ogg");
         output.format = new Format(builder);
         return true;
      }

      byte header = data[0];
      // Block type 3 carries the comment metadata
      if ((header & 127) == 3) {
         VorbisComment comment = Objects2.parseComment(scanner);
         VorbisSetup setup = (VorbisSetup) current.setup;
         VorbisIdentification updated = new VorbisIdentification(current.minBlockSize, current.maxBlockSize,
               current.minFrameSize, current.maxFrameSize, current.sampleRate, current.channels,
               current.bitsPerSample, current.totalSamples, comment, setup);
         this.stream = updated;
         OggPage page = new OggPage();
         page.streamInfo = updated;
         page.comment = comment;
         // Both positions stay -1 until a 0xFF packet sets startPosition.
         page.startPosition = -1L;
         page.endPosition = -1L;
         this.lastPage = page;
         return true;
      }

      // As a signed byte, 0xFF is -1, and its low seven bits are 127, so it never matches type 3
      // above. Only this branch returns false. The getClass call throws NullPointerException if no
      // format has been set.
      if (header == -1) {
         OggPage page = this.lastPage;
         if (page != null) {
            page.startPosition = position;
            output.page = page;
         }

         ((Format) output.format).getClass();
         return false;
      }

      return true;
   }

   public OggAudioReader(byte mode) {
      super(mode);
   }
}
