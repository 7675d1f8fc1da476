/*
 * Reads sample bytes out of a linked chain of AllocationNode chunks and manages that chain.
 * getWritableBytes grows the chain at writeHead, discardTo releases chunks from readHead, and the
 * static readers copy a byte range that may span several nodes. readEncryptionData parses
 * per-sample crypto data and optional supplemental data, moving the SampleExtras offset and size
 * past what it consumed. Each reader returns the node where reading stopped, so the next call can
 * pass it back in.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class SampleDataBuffer {
    public Object allocator;
    public Object format;
    public Object readHead;
    public Object readPosition;
    public Object writeHead;
    public long offset;
  public SampleDataBuffer(
      Context format,
      ResultRequest allocator,
      List readHead,
      DecoderOptions readPosition,
      ConfigBundle writeHead,
      long offset
  ) {
    this.allocator = format;
    this.format = allocator;
    this.readHead = readHead;
    this.readPosition = readPosition;
    this.writeHead = writeHead;
    this.offset = offset;
  }

  /**
   * Returns this when the offset is unchanged; otherwise returns a copy with the same five
   * references and the new offset.
   */
  public final SampleDataBuffer withOffset(long newOffset) {
    if (this.offset == newOffset) {
      return this;
    }
    return new SampleDataBuffer(
        (Context) this.allocator,
        (ResultRequest) this.format,
        (List) this.readHead,
        (DecoderOptions) this.readPosition,
        (ConfigBundle) this.writeHead,
        newOffset
    );
  }

  /**
   * A position of -1 is a no-op. Otherwise each node whose end is at or below position has its
   * chunk released and is unlinked. For nodes [0,100) and [100,200), discardTo(150) frees the
   * first and readHead becomes the second.
   */
  public final void discardTo(long position) {
    if (position == -1) {
      return;
    }
    while (position >= ((AllocationNode) readHead).end) {
        ((ChunkAllocator) allocator).release((MemoryChunk) ((AllocationNode) readHead).chunk);
        AllocationNode currentNode = (AllocationNode) readHead;
      // Clearing chunk and next detaches the released node from the chain.
      currentNode.chunk = null;
        AllocationNode nextNode = (AllocationNode) currentNode.next;
        currentNode.next = null;

        readHead = nextNode;
    }

    // readPosition must not point at a freed node, so it is moved up to readHead when it starts
    // earlier.
    AllocationNode readNode = (AllocationNode) readPosition;
    if (readNode.start < ((AllocationNode) readHead).start) {
      readPosition = readHead;
    }
  }

  /**
   * Lazily backs writeHead with a chunk from the allocator and links a new node built from its
   * end. It then caps the request by the room left before that end. Example: end 65536, offset
   * 65000 and requiredBytes 1000 return 536.
   */
  public final int getWritableBytes(int requiredBytes) {
      AllocationNode node = (AllocationNode) writeHead;

    if ((MemoryChunk) node.chunk == null) {
      MemoryChunk bufferNode = ((ChunkAllocator) allocator).allocate();
        AllocationNode newNode = new AllocationNode(((AllocationNode) writeHead).end);

      node.chunk = bufferNode;
      node.next = newNode;
    }

    return Math.min(requiredBytes, (int) (((AllocationNode) writeHead).end - this.offset));
  }

  public static AllocationNode readEncryptionData(
      AllocationNode node,
      SampleHolder storedData,
      SampleExtras fileInfo,
      ParsableBytes inputStream
  ) {
    // Runs only when flag 1073741824 is set on storedData. The first byte is a signal byte: its
    // high bit says subsample sizes follow, and its low seven bits give the IV length.
    if (storedData.hasFlag(1073741824)) {
      // Read the signal byte
      long fileOffset = fileInfo.offset;
      inputStream.reset(1);
      node = readToArray(node, fileOffset, inputStream.data, 1);
      fileOffset += 1;

      // Read initialization vector size
      byte header = inputStream.data[0];
      boolean hasSubsamples = (header & 0x80) != 0;
        int ivSize = header & 0x7F;

        // Read initialization vector
        SampleCryptoData bufferWrapper = storedData.cryptoData;
      // The IV array is always 16 bytes and is zeroed on reuse, so a shorter IV, such as 8 bytes,
      // leaves the last 8 as zero.
      if (bufferWrapper.iv == null) {
        bufferWrapper.iv = new byte[16];
      } else {
        Arrays.fill(bufferWrapper.iv, (byte) 0);
      }
      node = readToArray(
          node,
          fileOffset,
          bufferWrapper.iv,
          ivSize
      );
      fileOffset += ivSize;

      // Read subsample count
      int subsampleCount = 1;
      if (hasSubsamples) {
        inputStream.reset(2);
        node = readToArray(node, fileOffset, inputStream.data, 2);
        fileOffset += 2;

        subsampleCount = inputStream.readUnsignedShort();
      }

      // Read the subsample sizes
      int[] clearBytes = bufferWrapper.clearByteCounts;
      // Existing count arrays are reused when long enough, so they may be longer than
      // subsampleCount; subSampleCount below says how many entries apply.
      if (clearBytes == null || clearBytes.length < subsampleCount) {
        clearBytes = new int[subsampleCount];
      }
      int[] encryptedBytes = bufferWrapper.encryptedByteCounts;
      if (encryptedBytes == null || encryptedBytes.length < subsampleCount) {
        encryptedBytes = new int[subsampleCount];
      }

      if (hasSubsamples) {
        // Each entry is 6 bytes: an unsigned 16-bit clear count, then a 32-bit encrypted count.
        // Three subsamples read 18 bytes.
        int subsamplesDataSize = (6 * subsampleCount);
        inputStream.reset(subsamplesDataSize);
        node = readToArray(
            node,
            fileOffset,
            inputStream.data,
            subsamplesDataSize
        );
        fileOffset += subsamplesDataSize;

        inputStream.setPosition(0);
        for (int subsampleIndex = 0; subsampleIndex < subsampleCount; ++subsampleIndex) {
          clearBytes[subsampleIndex] = inputStream.readUnsignedShort();
          encryptedBytes[subsampleIndex] = inputStream.readInt();
        }
      } else {
        // Single-subsample case: everything after the crypto header is encrypted. With size 1000,
        // IV length 8 and no subsamples, 9 header bytes are read and encryptedBytes[0] is 991.
        clearBytes[0] = 0;

        int subsampleSize = fileInfo.size - (int) (fileOffset - fileInfo.offset);
        encryptedBytes[0] = subsampleSize;
      }

        // Copy encryption data to the stored data object
        TrackEncryption encryption = (TrackEncryption) fileInfo.encryption;
        String deviceInfo = MediaUtil.deviceInfo;
        byte[] key = encryption.key;
        byte[] iv = bufferWrapper.iv;
        byte mode = encryption.mode;
        int encryptBlocks = encryption.encryptBlocks;
        int skipBlocks = encryption.skipBlocks;

        bufferWrapper.subSampleCount = subsampleCount;
      bufferWrapper.clearByteCounts = clearBytes;
      bufferWrapper.encryptedByteCounts = encryptedBytes;
      bufferWrapper.key = key;
      bufferWrapper.iv = iv;
      bufferWrapper.mode = mode;
      bufferWrapper.encryptBlocks = encryptBlocks;
      bufferWrapper.skipBlocks = skipBlocks;

          // The same arrays, key, IV and mode are mirrored into the MediaCodec.CryptoInfo, so the
          // codec gets identical values.
          MediaCodec.CryptoInfo cryptoData = bufferWrapper.frameworkInfo;
          cryptoData.numSubSamples = subsampleCount;
        cryptoData.numBytesOfClearData = clearBytes;
        cryptoData.numBytesOfEncryptedData = encryptedBytes;
        cryptoData.key = key;
        cryptoData.iv = iv;
        cryptoData.mode = mode;

          PatternHolder patternHolder = (PatternHolder) bufferWrapper.patternHolder;
          MediaCodec.CryptoInfo.Pattern pattern =
            patternHolder.pattern;
          pattern.set(encryptBlocks, skipBlocks);
        patternHolder.frameworkInfo.setPattern(pattern);

        // Moves the sample window past the crypto header, so the reads below start at the payload.
        long bytesRead = fileOffset - fileInfo.offset;
      fileInfo.offset += (int) bytesRead;
      fileInfo.size -= (int) bytesRead;
    }

    // Read supplemental data.
    if (storedData.hasFlag(268435456)) {
      inputStream.reset(4);
      node = readToArray(node, fileInfo.offset, inputStream.data, 4);
        int size = inputStream.readInt();
        fileInfo.offset += 4;
      fileInfo.size -= 4;

      storedData.ensureCapacity(size);
      node = readInto(node, fileInfo.offset, storedData.data, size);
      fileInfo.offset += size;
      fileInfo.size -= size;

      Buffer stream = storedData.supplementalData;
      // The buffer is reallocated only when too small; otherwise clear resets it for reuse, so its
      // capacity may exceed the data.
      if (stream == null || stream.capacity() < fileInfo.size) {
        storedData.supplementalData = ByteBuffer.allocate(fileInfo.size);
      } else {
          stream.clear();
      }
      node = readInto(node, fileInfo.offset, storedData.supplementalData, fileInfo.size);
    } else {
      // Without the supplemental flag, the whole remaining sample goes into data.
      storedData.ensureCapacity(fileInfo.size);
      node = readInto(node, fileInfo.offset, storedData.data, fileInfo.size);
    }

    return node;
  }

  /**
   * Skips nodes that end at or before offset, then copies length bytes chunk by chunk with put,
   * which advances the buffer's position. It steps to the next node exactly when a node's end is
   * reached, so the returned node holds the next unread byte.
   */
  public static AllocationNode readInto(
      AllocationNode node,
      long offset,
      ByteBuffer buffer,
      int length
  ) {
    while (offset >= node.end) {
      node = (AllocationNode) node.next;
    }

    long readOffset = offset;
    int bytesToRead = length;
    while (bytesToRead > 0) {
        int bytesRead = Math.min(bytesToRead, (int) (node.end - readOffset));
      byte[] buffer2 = ((MemoryChunk) node.chunk).data;
      long offfset = readOffset - node.start;
      ((MemoryChunk) node.chunk).getClass();
      buffer.put(
          buffer2,
          (int) offfset,
          bytesRead
      );
      bytesToRead -= bytesRead;
      readOffset += bytesRead;
      if (readOffset == node.end) {
        node = (AllocationNode) node.next;
      }
    }

    return node;
  }

  /**
   * Same walk as readInto, but into an array from index 0, where size - bytesRead is the write
   * index. With node [0,100), offset 90 and size 20, it copies 10 bytes to target[0..9], then 10
   * bytes from the next node to target[10..19].
   */
  public static AllocationNode readToArray(
      AllocationNode node,
      long offset,
      byte[] target,
      int size
  ) {
    while (offset >= node.end) {
        node = (AllocationNode) node.next;
    }

    long readOffset = offset;
    int bytesRead = size;
    while (bytesRead > 0) {
        int bytesToRead = Math.min(bytesRead, (int) (node.end - readOffset));
        byte[] buffer = ((MemoryChunk) node.chunk).data;
      long offfset = readOffset - node.start;
      ((MemoryChunk) node.chunk).getClass();
      System.arraycopy(
          buffer,
          (int) offfset,
          target,
          size - bytesRead,
          bytesToRead
      );
      bytesRead -= bytesToRead;
      readOffset += bytesToRead;
      if (readOffset == node.end) {
        node = (AllocationNode) node.next;
      }
    }

    return node;
  }

  /**
   * Leaves every field null and offset 0; the instance methods need allocator and the node fields
   * set before use.
   */
  public SampleDataBuffer() {}
}
