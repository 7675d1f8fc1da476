/*
 * Parses and patches the box tree of an MP4 file so that version 1 ctts composition offsets are
 * never negative. rewriteMoov lists the top-level boxes with readBoxes, loads the single moov into
 * memory and passes it to rewriteMoovBytes. That method walks moov's children with parseBoxes and
 * finds each trak's ctts and elst through the recursive findEditBoxes. It edits them in place,
 * inserting a new edts when a shifted track has no elst. adjustBoxSize then fixes the size headers
 * of a grown trak and moov before the bytes go back in place or are appended at the file end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public abstract class Mp4BoxUtil {
    /**
     * Box types findEditBoxes descends into while searching a track for ctts and elst; every other
     * box is skipped without parsing its content.
     */
    public static final Set containerBoxTypes;

    static {
        String[] elements = new String[]{"mdia", "minf", "stbl", "edts"};
        containerBoxTypes = ArrayUtils.setOf(elements);
    }

    /**
     * Splits buffer[start, end) into consecutive sibling boxes from their big-endian headers,
     * recording each box's start, content start and end as absolute buffer positions; nested boxes
     * are not entered.
     */
    public static final ArrayList parseBoxes(ByteBuffer buffer, int start, int end) throws IOException {
        ArrayList boxes = new ArrayList();
        int offset = start;

        long boxEnd;
        while (offset < end) {
            if (offset + 8 > end) {
                Companion.throwUncheckedIo(HashUtils.describeOffset(offset, "Cut off box header at "));
                return null;
            }

            long rawSize = (long) buffer.getInt(offset) & 4294967295L;
            byte[] hostArray = buffer.array();
            // The type is read from the backing array at the same index, so positions are taken as
            // array indexes, as with a buffer from ByteBuffer.wrap.
            String type = new String(hostArray, offset + 4, 4, AppCharsets.UTF_8);
            // Size 1 means a 64-bit size follows the type, making the header 16 bytes.
            boolean isLarge = rawSize == (long) 1;
            if (isLarge && offset + 16 > end) {
                Companion.throwUncheckedIo(HashUtils.describeOffset(offset, "Cut off box header at "));
                return null;
            }

            // Size 0 runs to the end of the parent range; e.g. a plain box at 100 with size 24
            // ends at 124 and its content starts at 108.
            if (rawSize == (long) 0) {
                boxEnd = (long) end;
            } else if (isLarge) {
                boxEnd = buffer.getLong(offset + 8) + offset;
            } else {
                boxEnd = (long) offset + rawSize;
            }

            long contentStart = offset + (isLarge ? 16 : 8);
            // Sizes 2 to 7 end inside their own header and are rejected here, as is any box
            // overrunning end.
            if (boxEnd < contentStart || boxEnd > (long) end) {
                throw new IOException("Box " + type + " at " + offset + " runs past its parent");
            }

            boxes.add(new Mp4Box(type, offset, contentStart, boxEnd));
            // The next sibling starts where this one ends, so a size-0 box ends the loop.
            offset = (int) boxEnd;
        }

        return boxes;
    }

    /**
     * Adds delta to the size field of the box whose header starts at position 0 of buffer,
     * handling both the 64-bit and the to-the-end encodings.
     */
    public static final void adjustBoxSize(int delta, ByteBuffer buffer) {
        long rawSize = (long) buffer.getInt(0) & 4294967295L;
        if (rawSize == 0L) {
            return;
        }
        if (rawSize == 1L) {
            buffer.putLong(8, buffer.getLong(8) + delta);
            return;
        }
        long newSize = rawSize + delta;
        // A plain size must stay within unsigned 32 bits; e.g. 24 + 44 = 68 is written back, while
        // a result above 4294967295 is rejected.
        if (newSize <= 4294967295L) {
            buffer.putInt(0, (int) newSize);
            return;
        }
        Companion.throwUncheckedIo("Box too big");
    }

    // Rewrites the moov box in place, or frees it and appends the new one at the end of the file when its size changes.
    public static final void rewriteMoov(File file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                ArrayList boxes = readBoxes(raf);
                int size = boxes.size();
                boolean found = false;
                Object moov = null;
                int index = 0;
                Object candidate = null;
                // Keeps moov only when exactly one exists: a second match breaks out before
                // candidate is copied, leaving moov null.
                while (true) {
                    if (index >= size) {
                        if (found) {
                            moov = candidate;
                        }
                        break;
                    }

                    Object box = boxes.get(index);
                    index++;
                    if (!((Mp4Box) box).type.equals("moov")) {
                        continue;
                    }
                    if (found) {
                        break;
                    }
                    found = true;
                    candidate = box;
                }

                Mp4Box moovBox = (Mp4Box) moov;
                if (moovBox == null) {
                    throw new IOException("No single moov in " + file);
                }
                long moovEnd = moovBox.end;
                long moovStart = moovBox.start;
                long moovLength = moovEnd - moovStart;
                // The whole box must fit in one Java byte array, so lengths above
                // Integer.MAX_VALUE are refused.
                if (moovLength > 2147483647L) {
                    throw new IOException("moov too big in " + file);
                }
                int oldLength = (int) moovLength;
                byte[] old = new byte[oldLength];
                raf.seek(moovStart);
                raf.readFully(old);
                byte[] rewritten = rewriteMoovBytes(old);
                // A moov that changed length cannot be rewritten in place unless it is the file's
                // last box, since it would overwrite the boxes after it.
                if (rewritten.length != oldLength && moovEnd != raf.length()) {
                    raf.seek(((Mp4Box) ArrayUtils2.last(boxes)).start);
                    // The new moov is appended after the last box, which is impossible when that
                    // box's size field is 0, meaning it runs to the end of the file.
                    if (raf.readInt() == 0) {
                        throw new IOException("No room for a bigger moov in " + file);
                    }

                    raf.seek(moovStart);
                    // Relabels the old moov as a free box of the same length, so every other box
                    // keeps its file offset, then appends the new moov at the end.
                    ByteBuffer freeHeader = ByteBuffer.allocate(8).putInt(oldLength);
                    byte[] freeType = "free".getBytes(AppCharsets.BOX_TYPE);
                    raf.write(freeHeader.put(freeType).array());
                    raf.seek(raf.length());
                } else {
                    // Same length, or moov already last: overwrite in place, letting a last moov
                    // grow past the old end of the file.
                    raf.seek(moovStart);
                }
                raf.write(rewritten);
            } catch (Throwable error) {
                try {
                    // The finally closes the file with this failure as the primary error, adding
                    // any close error as suppressed, and then the failure propagates.
                    throw error;
                } finally {
                    CloseableUtils.closeSuppressed(raf, error);
                }
            }
            raf.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Makes negative ctts composition offsets non-negative and shifts the track's edit list to compensate.
    public static final byte[] rewriteMoovBytes(byte[] old) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(old);
        // old holds one whole box, moov; its content starts at 8, or at 16 with a 64-bit size.
        int contentStart = (int) ((Mp4Box) ArrayUtils2.first(parseBoxes(buffer, 0, old.length))).contentStart;
        ByteArrayOutputStream builderStream = new ByteArrayOutputStream(old.length + 88);
        // The moov header is copied as is; its size is fixed at the end once any growth is known.
        builderStream.write(old, 0, contentStart);

        ArrayList children = parseBoxes(buffer, contentStart, old.length);
        int size = children.size();
        int sizeChange = 0;
        int index = 0;
        while (index < size) {
            Object child = children.get(index);
            index++;
            Mp4Box box = (Mp4Box) child;
            String childType = box.type;
            long childContentStart = box.contentStart;
            long childEnd = box.end;
            long childStart = box.start;

            byte[] edited;
            if (childType.equals("trak")) {
                Holder ctts = new Holder();
                Holder elst = new Holder();
                int trakContentStart = (int) childContentStart;
                int trakEnd = (int) childEnd;
                // Edits below go through buffer, which wraps old, so old itself is modified.
                findEditBoxes(buffer, ctts, elst, trakContentStart, trakEnd);
                Mp4Box cttsBox = (Mp4Box) ctts.box;
                if (cttsBox != null) {
                    long cttsEnd = cttsBox.end;
                    int cttsStart = (int) cttsBox.contentStart;
                    long cttsLength = cttsEnd - cttsStart;
                    // ctts content must hold at least version/flags and the entry count, 8 bytes.
                    if (cttsLength < 8L) {
                        Companion.throwUncheckedIo("Cut off ctts");
                        return null;
                    }

                    // Only a version 1 ctts is rewritten; a ctts of any other version leaves the
                    // trak untouched.
                    if (buffer.get(cttsStart) == 1) {
                        long entryCount = (long) buffer.getInt(cttsStart + 4) & 4294967295L;
                        // Each entry is 8 bytes (sample count, offset); e.g. 3 entries need 8 + 24
                        // = 32 bytes of content.
                        if (8L + (entryCount << 3) > cttsLength) {
                            Companion.throwUncheckedIo(HashUtils.describeCount(entryCount, "ctts claims ", " entries"));
                            return null;
                        }

                        int entries = (int) entryCount;
                        Iterator iterator = MathUtils.rangeOf(0, entries).iterator();
                        RangeIterator rangeIterator = (RangeIterator) iterator;
                        Integer minOffset;
                        if (!rangeIterator.hasNext) {
                            minOffset = null;
                        } else {
                            int firstIndex = rangeIterator.nextInt();
                            // Offsets sit at content + 12 + 8*i, past version/flags, the entry
                            // count and each entry's sample count.
                            int offsetsStart = cttsStart + 12;
                            minOffset = buffer.getInt(offsetsStart + (firstIndex << 3));
                            while (rangeIterator.hasNext) {
                                Integer offsetValue = buffer.getInt(offsetsStart + (rangeIterator.nextInt() << 3));
                                if (minOffset.compareTo(offsetValue) > 0) {
                                    minOffset = offsetValue;
                                }
                            }
                        }

                        // shift lifts the smallest offset to zero, and is 0 when none is negative
                        // or there are no entries; e.g. offsets -1024, 0, 2048 give shift 1024 and
                        // become 0, 1024, 3072.
                        int shift = -Math.min(0, minOffset != null ? minOffset.intValue() : 0);
                        // Zeroing version and flags marks the table as version 0 once the offsets
                        // have been raised.
                        buffer.putInt(cttsStart, 0);
                        for (int entry = 0; entry < entries; entry++) {
                            int offsetPosition = cttsStart + 12 + (entry << 3);
                            buffer.putInt(offsetPosition, buffer.getInt(offsetPosition) + shift);
                        }

                        Mp4Box elstBox = (Mp4Box) elst.box;
                        int trakStart = (int) childStart;
                        int trakLength = (int) (childEnd - childStart);
                        // Even with no shift the trak is copied from the patched buffer, so the
                        // version change is kept.
                        if (shift == 0) {
                            byte[] wasEdited = buffer.array();
                            int copyEnd = trakLength + trakStart;
                            BoundsCheck.checkBounds(copyEnd, wasEdited.length);
                            edited = Arrays.copyOfRange(wasEdited, trakStart, copyEnd);
                        } else if (elstBox != null) {
                            int elstStart = (int) elstBox.contentStart;
                            long elstLength = elstBox.end - elstStart;
                            if (elstLength < 8L) {
                                Companion.throwUncheckedIo("Cut off elst");
                                return null;
                            }

                            // Version 1 entries hold an 8-byte duration, an 8-byte media time and
                            // a 4-byte rate, 20 bytes in all; otherwise the first two fields are 4
                            // bytes each, 12 in all.
                            boolean isVersion1 = buffer.get(elstStart) == 1;
                            int entrySize;
                            if (isVersion1) {
                                entrySize = 20;
                            } else {
                                entrySize = 12;
                            }

                            long elstEntryCount = (long) buffer.getInt(elstStart + 4) & 4294967295L;
                            // e.g. 2 version-0 entries need 8 + 24 = 32 bytes of content.
                            if (entrySize * elstEntryCount + 8L > elstLength) {
                                Companion.throwUncheckedIo(HashUtils.describeCount(elstEntryCount, "elst claims ", " entries"));
                                return null;
                            }

                            int elstEntries = (int) elstEntryCount;
                            for (int entry = 0; entry < elstEntries; entry++) {
                                // Media time follows the segment duration: entry start + 8 in
                                // version 1, + 4 in version 0.
                                int mediaTimePosition = entry * entrySize + (elstStart + 8) + (isVersion1 ? 8 : 4);
                                if (isVersion1) {
                                    // A media time of -1 marks an empty edit and is left alone;
                                    // every other edit moves later by shift to match the raised
                                    // offsets.
                                    if (buffer.getLong(mediaTimePosition) != -1L) {
                                        buffer.putLong(mediaTimePosition, buffer.getLong(mediaTimePosition) + shift);
                                    }
                                } else if (buffer.getInt(mediaTimePosition) != -1) {
                                    buffer.putInt(mediaTimePosition, buffer.getInt(mediaTimePosition) + shift);
                                }
                            }

                            byte[] wasEdited = buffer.array();
                            int copyEnd = trakLength + trakStart;
                            BoundsCheck.checkBounds(copyEnd, wasEdited.length);
                            edited = Arrays.copyOfRange(wasEdited, trakStart, copyEnd);
                        } else {
                            // With no elst to adjust, a new edts/elst is built from tkhd, which is
                            // looked for among the trak's direct children only.
                            ArrayList trakChildren = parseBoxes(buffer, trakContentStart, trakEnd);
                            int trakChildCount = trakChildren.size();
                            int childIndex = 0;
                            Object tkhd;
                            do {
                                if (childIndex >= trakChildCount) {
                                    tkhd = null;
                                    break;
                                }
                                tkhd = trakChildren.get(childIndex);
                                childIndex++;
                            } while (!((Mp4Box) tkhd).type.equals("tkhd"));

                            Mp4Box tkhdBox = (Mp4Box) tkhd;
                            if (tkhdBox == null) {
                                Companion.throwUncheckedIo("No tkhd");
                                return null;
                            }

                            long tkhdEnd = tkhdBox.end;
                            int durationPosition = (int) tkhdBox.contentStart;
                            if (tkhdEnd - durationPosition < 40L) {
                                Companion.throwUncheckedIo("Cut off tkhd");
                                return null;
                            }

                            long duration;
                            // Duration follows version/flags, two dates, the track id and a
                            // reserved word: content + 28 as 64 bits in version 1, content + 20 as
                            // 32 bits otherwise.
                            if (buffer.get(durationPosition) == 1) {
                                durationPosition += 28;
                                duration = buffer.getLong(durationPosition);
                            } else {
                                durationPosition += 20;
                                duration = (long) buffer.getInt(durationPosition) & 4294967295L;
                            }

                            // 44 bytes: edts header 8, elst header 8, version/flags 4, count 4,
                            // duration 8, media time 8, rate 4; elst's own size is 44 - 8 = 36.
                            ByteBuffer edtsBox = ByteBuffer.allocate(44).putInt(44);
                            Charset boxCharset = AppCharsets.BOX_TYPE;
                            byte[] edtsType = "edts".getBytes(boxCharset);
                            ByteBuffer elstHeader = edtsBox.put(edtsType).putInt(36);
                            byte[] elstType = "elst".getBytes(boxCharset);
                            // 16777216 puts 1 in the top byte, giving a version 1 elst with zero
                            // flags; its single entry spans the track duration starting at media
                            // time shift.
                            byte[] edtsBytes = elstHeader.put(elstType).putInt(16777216).putInt(1).putLong(duration).putLong((long) shift).putInt(65536).array();
                            ByteArrayOutputStream trakStream = new ByteArrayOutputStream();
                            // The edts is spliced right after tkhd: the bytes up to tkhd's end,
                            // then the new box, then the rest of the trak.
                            trakStream.write(buffer.array(), trakStart, (int) (tkhdEnd - childStart));
                            trakStream.write(edtsBytes);
                            trakStream.write(buffer.array(), (int) tkhdEnd, (int) (childEnd - tkhdEnd));
                            edited = trakStream.toByteArray();
                            ByteBuffer editedBuffer = ByteBuffer.wrap(edited);
                            // The copied trak header still holds the old size, so it grows by the
                            // 44 inserted bytes.
                            adjustBoxSize(44, editedBuffer);
                        }
                    } else {
                        edited = null;
                    }
                } else {
                    edited = null;
                }
            } else {
                edited = null;
            }

            if (edited != null) {
                builderStream.write(edited);
                // Accumulates growth so moov's header can be updated; only an inserted edts
                // changes a length.
                sizeChange += edited.length - (int) (childEnd - childStart);
            } else {
                builderStream.write(old, (int) childStart, (int) (childEnd - childStart));
            }
        }

        byte[] bytes = builderStream.toByteArray();
        if (sizeChange > 0) {
            ByteBuffer moovBuffer = ByteBuffer.wrap(bytes);
            adjustBoxSize(sizeChange, moovBuffer);
        }

        return bytes;
    }

    /**
     * Depth-first search of [start, end) that stores every ctts and elst it meets into the
     * holders, entering container types only. A later match overwrites an earlier one, and a
     * holder keeps its value when nothing matches.
     */
    public static final void findEditBoxes(ByteBuffer buffer, Holder ctts, Holder elst, int start, int end) throws IOException {
        ArrayList boxes = parseBoxes(buffer, start, end);
        Iterator iterator = boxes.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Mp4Box box = (Mp4Box) element;
            String type = box.type;
            if (type.equals("ctts")) {
                ctts.box = box;
            } else if (type.equals("elst")) {
                elst.box = box;
            } else if (containerBoxTypes.contains(type)) {
                findEditBoxes(buffer, ctts, elst, (int) box.contentStart, (int) box.end);
            }
        }

    }

    /**
     * File counterpart of parseBoxes: lists the top-level boxes of the whole file, seeking to each
     * header instead of loading the file.
     */
    public static final ArrayList readBoxes(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        ArrayList boxes = new ArrayList();
        long offset = 0L;

        while (offset < fileLength) {
            if (8L + offset > fileLength) {
                Companion.throwUncheckedIo(FloatUtil.concatLong("Cut off box header at ", offset));
                return null;
            }

            file.seek(offset);
            long rawSize = (long) file.readInt() & 4294967295L;
            byte[] typeBytes = new byte[4];
            file.readFully(typeBytes);
            String type = new String(typeBytes, AppCharsets.UTF_8);
            boolean isLarge = rawSize == (long) 1;
            if (isLarge && 16L + offset > fileLength) {
                Companion.throwUncheckedIo(FloatUtil.concatLong("Cut off box header at ", offset));
                return null;
            }

            long boxEnd;
            if (rawSize == 0L) {
                boxEnd = fileLength;
            } else if (isLarge) {
                // The 64-bit size is read right after the type, at offset + 8.
                boxEnd = file.readLong() + offset;
            } else {
                boxEnd = offset + rawSize;
            }

            long contentStart = offset + (isLarge ? 16L : 8L);
            if (boxEnd >= contentStart && boxEnd <= fileLength) {
                boxes.add(new Mp4Box(type, offset, contentStart, boxEnd));
                offset = boxEnd;
            } else {
                throw new IOException("Box " + type + " at " + offset + " runs past the file");
            }
        }

        return boxes;
    }

    /**
     * Casts to an unchecked type parameter so that checked exceptions such as IOException pass
     * through undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
