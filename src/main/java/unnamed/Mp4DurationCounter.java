/*
 * Sums the duration of an MP4 stream fed in chunks through consume, without holding the whole
 * file. Top-level boxes are read header first; moov and moof bodies up to 1 MiB are buffered whole
 * and any other body is skipped. moov supplies the timescale from the first trak's mdhd and a
 * default sample duration from mvex/trex, and each moof adds its track-fragment run durations to
 * totalDuration. Fragments parsed before moov use whatever default is set at that moment, and
 * toString divides the total by the timescale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class Mp4DurationCounter {
    /**
     * Sixteen bytes fit an 8-byte header or one extended by a 64-bit size.
     */
    public final byte[] headerBuffer = new byte[16];
    /**
     * Once set, consume stops reading and toString reports no duration; nothing clears it.
     */
    public boolean failed;
    public int headerBytesRead;
    public String boxType;
    /**
     * Bytes of a skipped box body still to drop, possibly spread over several calls.
     */
    public long skipBytes;
    /**
     * Non-null while a moov or moof body is being collected; boxBytesRead counts the bytes already
     * copied.
     */
    public byte[] boxBuffer;
    public int boxBytesRead;
    public long timescale;
    public long defaultSampleDuration;
    /**
     * Kept in timescale units, summed over all fragments.
     */
    public long totalDuration;

    public Mp4DurationCounter() {
        this.boxType = "";
    }

    /**
     * Returns the range of the first child with the given four-character type, or null if there is
     * none.
     */
    public static d03 findChildBox(int startOffset, int endOffset, String boxType, byte[] data) {
        for (ClipPair pair : parseBoxes(data, startOffset, endOffset)) {
            if (String.valueOf(pair.first).equals(boxType)) {
                return (d03) pair.second;
            }
        }
        return null;
    }

    /**
     * Each box starts with a 4-byte big-endian size and a 4-byte type, and the range covers the
     * body after those 8 bytes: size 24 at offset 0 gives a body from 8 until 24 and the next box
     * at 24. Walking stops once fewer than 8 bytes remain.
     */
    public static ArrayList<ClipPair> parseBoxes(byte[] data, int startOffset, int endOffset) {
        ArrayList<ClipPair> result = new ArrayList<>();
        int i = startOffset;

        while (true) {
            int bodyStart = i + 8;
            if (bodyStart > endOffset) {
                return result;
            }

            long boxSize = readUInt32(i, data);
            // Sizes under 8, including the 0 and 1 forms, and boxes running past endOffset throw;
            // consume catches this and sets failed.
            if (boxSize < 8L || (long) i + boxSize > (long) endOffset) {
                throw new IndexOutOfBoundsException("A box of " + boxSize + " bytes at " + i);
            }

            String boxType = new String(data, i + 4, 4, CharsetHolder2.CHARSET);
            d03 range = RangeUtils.until(bodyStart, (int) (i + boxSize));
            ClipPair pair = new ClipPair(boxType, range);
            result.add(pair);
            i += (int) boxSize;
        }
    }

    public static long readUInt32(int startOffset, byte[] data) {
        long value = 0;
        Iterator<Integer> iterator = RangeUtils.until(0, 4).iterator();

        while (iterator.hasNext()) {
            int i = iterator.next();
            // Masking with 255 stops negative bytes from sign-extending; bytes 00 00 01 00 give
            // 256.
            value = (value << 8) | ((long) data[startOffset + i] & 255L);
        }

        return value;
    }

    public final void addTrafDurations(byte[] data, d03 range) {
        long defaultSize = this.defaultSampleDuration;
        // Starts from the trex default and replaces it with tfhd's default sample duration when
        // flag 0x08 is set.
        d03 tfhdRange = findChildBox(range.D, range.E + 1, "tfhd", data);

        if (tfhdRange != null) {
            int tfhdOffset = tfhdRange.D;
            long tfhdFlags = readUInt32(tfhdOffset, data);
            // The flags word and track ID take 8 bytes, a base data offset adds 8 and a sample
            // description index 4, so flags 0x0B put the duration at byte 20.
            int offset = 8;
            if ((tfhdFlags & 8L) != 0L) {
                offset += ((tfhdFlags & 1L) != 0L) ? 8 : 0;
                offset += ((tfhdFlags & 2L) != 0L) ? 4 : 0;
                defaultSize = readUInt32(tfhdOffset + offset, data);
            }
        }

        ArrayList<ClipPair> boxList = parseBoxes(data, range.D, range.E + 1);
        ArrayList<ClipPair> trunBoxes = new ArrayList<>();

        for (ClipPair box : boxList) {
            if ("trun".equals(box.first)) {
                trunBoxes.add(box);
            }
        }

        ArrayList<d03> trunRanges = new ArrayList<>(CollectionUtils2.sizeOrDefault(trunBoxes, 10));
        for (ClipPair trunBox : trunBoxes) {
            trunRanges.add((d03) trunBox.second);
        }

        for (d03 trunRange : trunRanges) {
            int offset = trunRange.D;
            long trunFlags = readUInt32(offset, data);
            offset += 8;

            // The sample count follows the flags word; the optional data offset (0x01) and
            // first-sample flags (0x04) are then stepped over.
            long sampleCount = readUInt32(offset - 4, data);
            if ((trunFlags & 1L) != 0L) {
                offset += 4;
            }
            if ((trunFlags & 4L) != 0L) {
                offset += 4;
            }

            // Each per-sample field flagged in 0xF00 takes 4 bytes, so flags 0x301 give 8 bytes
            // per sample, with the duration first.
            long sampleEntriesPerSample = Long.bitCount(trunFlags & 3840L);
            long bytesPerSample = sampleEntriesPerSample << 2;
            int totalOffset = offset;

            // Without per-sample durations (0x100) every sample counts as the default, so 100
            // samples at 1024 add 102400.
            if ((trunFlags & 256L) == 0L) {
                this.totalDuration += sampleCount * defaultSize;
            } else {
                long sample = 0L;
                while (sample < sampleCount) {
                    this.totalDuration += readUInt32(totalOffset, data);
                    totalOffset += bytesPerSample;
                    ++sample;
                }
            }
        }
    }

    /**
     * Reads bytesRead bytes of data and keeps its position in fields, so a box may be split
     * anywhere between calls. Each loop turn either drops body bytes, fills the box buffer or
     * reads header bytes, in that priority.
     */
    public final void consume(int bytesRead, byte[] data) {
        int bytesConsumed = 0;
        while (bytesConsumed < bytesRead && !this.failed) {
            byte[] boxBuffer = this.boxBuffer;
            if (this.skipBytes > 0L) {
                long skipped = Math.min(this.skipBytes, bytesRead - bytesConsumed);
                this.skipBytes -= skipped;
                bytesConsumed += (int) skipped;
                continue;
            }

            if (boxBuffer != null) {
                int remainingInBox = boxBuffer.length - this.boxBytesRead;
                int toCopy = Math.min(remainingInBox, bytesRead - bytesConsumed);

                int copyStart = this.boxBytesRead;
                int copyEnd = bytesConsumed + toCopy;
                System.arraycopy(data, bytesConsumed, boxBuffer, copyStart, copyEnd - bytesConsumed);
                this.boxBytesRead += toCopy;

                // The box is parsed only once its last byte has arrived, and the buffer is cleared
                // first so the next turn reads a header.
                if (this.boxBytesRead == boxBuffer.length) {
                    this.boxBuffer = null;
                    String boxType = this.boxType;

                    try {
                        d03 trakRange;
                        if (boxType.equals("moov")) {
                            trakRange = findChildBox(0, boxBuffer.length, "trak", boxBuffer);
                            if (trakRange != null) {
                                d03 mdiaRange = findChildBox(trakRange.D, trakRange.E + 1, "mdia", boxBuffer);
                                d03 mdhdRange = null;

                                if (mdiaRange != null) {
                                    mdhdRange = findChildBox(mdiaRange.D, mdiaRange.E + 1, "mdhd", boxBuffer);
                                }

                                if (mdhdRange != null) {
                                    int mdhdOffset = mdhdRange.D;
                                    // A version 1 mdhd has 8-byte creation and modification times,
                                    // putting the timescale at 20 instead of 12 after version and
                                    // flags.
                                    int timescaleOffset = boxBuffer[mdhdOffset] == 1 ? 20 : 12;
                                    this.timescale = readUInt32(mdhdOffset + timescaleOffset, boxBuffer);
                                }
                            }

                            // Only the first trak gives the timescale; the first trex gives the
                            // default duration, 12 bytes in past flags, track ID and description
                            // index.
                            trakRange = findChildBox(0, boxBuffer.length, "mvex", boxBuffer);
                            if (trakRange != null) {
                                d03 trexRange = findChildBox(trakRange.D, trakRange.E + 1, "trex", boxBuffer);
                                if (trexRange != null) {
                                    this.defaultSampleDuration = readUInt32(trexRange.D + 12, boxBuffer);
                                }
                            }
                        } else {
                            ArrayList<ClipPair> boxList = parseBoxes(boxBuffer, 0, boxBuffer.length);
                            ArrayList<ClipPair> trafBoxes = new ArrayList<>();

                            for (ClipPair box : boxList) {
                                if ("traf".equals(box.first)) {
                                    trafBoxes.add(box);
                                }
                            }

                            ArrayList<d03> trafRanges = new ArrayList<>(CollectionUtils2.sizeOrDefault(trafBoxes, 10));
                            for (ClipPair trafBox : trafBoxes) {
                                trafRanges.add((d03) trafBox.second);
                            }

                            for (d03 trafRange : trafRanges) {
                                this.addTrafDurations(boxBuffer, trafRange);
                            }
                        }
                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                        this.failed = true;
                    }
                }
                bytesConsumed = copyEnd;
                continue;
            }

            // A header starts as 8 bytes and grows to 16 once its first 8 are in and the size
            // field is 1, meaning a 64-bit size follows.
            int headerSize = this.headerBytesRead < 8 || readUInt32(0, this.headerBuffer) != 1L ? 8 : 16;
            int remainingInHeader = headerSize - this.headerBytesRead;
            int toCopy = Math.min(remainingInHeader, bytesRead - bytesConsumed);

            int headerStart = this.headerBytesRead;
            int headerEnd = bytesConsumed + toCopy;
            System.arraycopy(data, bytesConsumed, this.headerBuffer, headerStart, headerEnd - bytesConsumed);
            this.headerBytesRead += toCopy;

            if (this.headerBytesRead == headerSize) {
                // With 8 bytes read and a size of 1 the header is still incomplete, so
                // headerBytesRead is kept and the next turn reads the other 8.
                boolean canParseBox = headerSize == 16 || readUInt32(0, this.headerBuffer) != 1L;

                if (canParseBox) {
                    this.headerBytesRead = 0;
                    this.boxType = new String(this.headerBuffer, 4, 4, CharsetHolder2.CHARSET);
                    long boxSize = headerSize == 16
                        ? (readUInt32(8, this.headerBuffer) << 32) | readUInt32(12, this.headerBuffer)
                        : readUInt32(0, this.headerBuffer);

                    // A size of zero means the box runs to the end of the stream.
                    long bodyLength;
                    if (boxSize == 0L) {
                        bodyLength = Long.MAX_VALUE;
                    } else {
                        bodyLength = boxSize - headerSize;
                    }

                    // A size smaller than its header gives a negative length and stops parsing; a
                    // moov or moof over 1 MiB, including one running to the end, fails as well.
                    if (bodyLength < 0L) {
                        this.failed = true;
                    } else if (this.boxType.equals("moov") || this.boxType.equals("moof")) {
                        if (bodyLength > 1048576L) {
                            this.failed = true;
                        } else {
                            byte[] newBuffer = new byte[(int) bodyLength];
                            this.boxBytesRead = 0;
                            this.boxBuffer = newBuffer;
                        }
                    } else {
                        this.skipBytes = bodyLength;
                    }

                    byte[] currentBuffer = this.boxBuffer;
                    // An empty moov or moof body is treated as a failure instead of being
                    // buffered.
                    if (currentBuffer != null && currentBuffer.length == 0) {
                        this.boxBuffer = null;
                        this.failed = true;
                    }
                }
            }
            bytesConsumed = headerEnd;
        }
    }

    @Override
    public final String toString() {
        if (!this.failed && this.timescale != 0L) {
            // 441000 units at a timescale of 44100 print as "10.000 s"; a failure or zero
            // timescale gives the fixed message.
            return String.format(Locale.ROOT, "%.3f s", (double) this.totalDuration / this.timescale);
        }
        return "no sound it could count";
    }
}
