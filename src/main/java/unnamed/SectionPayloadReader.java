/*
 * Reassembles length-prefixed sections from a stream of packet payloads and hands each complete
 * section to a SectionOutput. A payload-start flag marks packets that carry a pointer byte to
 * where a section begins, and after init, seek or a bad section the reader resyncs only on such
 * packets. Each section's 3-byte header is collected first and then its body, possibly across
 * several packets, in one shared growable buffer.
 */
package unnamed;

import androidx.media3.common.C;

public final class SectionPayloadReader implements ChunkSink {
  public final SectionOutput sectionOutput;
  public final ByteCursor buffer;

  public boolean waitingForSync;
  public boolean syntaxIndicator;
  public int sectionLength;
  public int bytesRead;


  public SectionPayloadReader(SectionOutput sectionOutput) {
    this.sectionOutput = sectionOutput;
    this.buffer = new ByteCursor(32);
  }

  @Override
  public void onChunk(int packetFlags, ByteCursor data) {
    boolean payloadStart = (packetFlags & 0x1) != 0;

    int sectionOffset;

    if (payloadStart) {
      int pointerField = data.readUnsignedByte();
      // The pointer byte gives the section start relative to the byte right after it; the offset
      // is used only when resyncing.
      sectionOffset = data.position + pointerField;
    } else {
      sectionOffset = C.INDEX_UNSET;
    }

    if (waitingForSync) {
      if (!payloadStart) {
        return;
      }
      waitingForSync = false;
      data.setPosition(sectionOffset);
      bytesRead = 0;
    }


    while (data.bytesLeft() > 0) {
      if (bytesRead < 3) {
        if (bytesRead == 0) {
          int tableId = data.readUnsignedByte();
          // The first header byte is peeked and the position rewound so that processHeaderBytes
          // still reads it; a value of 255 there stops parsing until the next payload start.
          data.setPosition(data.position - 1);
          if (tableId == 255) {
            waitingForSync = true;
            return;
          }
        }
        processHeaderBytes(data);
      } else {
        processSectionBytes(data);
        if (waitingForSync) {
          return;
        }
      }
    }
  }

  private void processHeaderBytes(ByteCursor data) {
    final int HEADER_SIZE = 3;

    int headerBytesAvailable = Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
    data.readBytes(buffer.data, bytesRead, headerBytesAvailable);
    bytesRead += headerBytesAvailable;

    if (bytesRead == HEADER_SIZE) {
      buffer.setPosition(0);
      buffer.setLimit(HEADER_SIZE);
      buffer.skipBytes(1);
      {
        int secondField = buffer.readUnsignedByte();
        syntaxIndicator = (secondField & 0x80) != 0;
        // Example: header bytes 02 B0 0D give syntaxIndicator true and 13 + 3 = 16 total bytes.
        sectionLength = (secondField & 0xF) << 8 | buffer.readUnsignedByte();
        sectionLength += 3;
        if (buffer.data.length < sectionLength) {
          // The largest 12-bit length plus the header is 4095 + 3 = 4098, so the cap always fits a
          // whole section.
          buffer.ensureCapacity(Math.min(4098, Math.max(sectionLength, buffer.data.length * 2)));
        }
      }
    }
  }

  private void processSectionBytes(ByteCursor data) {
    int sectionBytesAvailable = Math.min(data.bytesLeft(), sectionLength - bytesRead);
    data.readBytes(buffer.data, bytesRead, sectionBytesAvailable);
    bytesRead += sectionBytesAvailable;

    if (bytesRead == sectionLength) {
      if (syntaxIndicator) {
        // A non-zero CRC over the whole section means it is corrupt
        if (Checksums.crc32(0, sectionLength, -1, buffer.data) != 0) {
          waitingForSync = true;
          return;
        }
        // The trailing 4 checksum bytes are hidden from the consumer.
        buffer.setLimit(sectionLength - 4);
      } else {
        buffer.setLimit(sectionLength);
      }
      buffer.setPosition(0);
      sectionOutput.consume(buffer);
      // Resetting the count lets another section follow in the same packet.
      bytesRead = 0;
    }
  }

  @Override
  public void init(TimestampAligner timestampAligner, OutputSink output, TrackIds idGenerator) {
    sectionOutput.init(timestampAligner, output, idGenerator);
    waitingForSync = true;
  }

  @Override
  public void seek() {
    waitingForSync = true;
  }
}
