/*
 * Builds an in-memory index of emoji glyph metadata from a MetadataSource backed by a ByteBuffer.
 * The constructor reads the glyph list length from field 6 and writes each glyph's code point from
 * field 4 into charMap. Memoizer.build and GlyphTreeBuilder then turn the glyph indices into runs
 * of equal values, which are packed into range and lookup arrays. Per-glyph BufferCache objects
 * are not built up front: getGlyphMetadata creates each one on first request, under the lock, in
 * the glyphs array the constructor sized.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmojiMetadataTable {

    public final Typeface typeface;

    public final MetadataSource table;

    /**
     * Two chars per glyph, starting at glyph × 2, so a code point above U+FFFF fits as a surrogate
     * pair. A code point that needs only one char leaves its second slot as '\0'.
     */
    public final char[] charMap;
    public long[] codePoints;

    /**
     * Sized to the glyph count by the constructor; each slot stays null until getGlyphMetadata
     * fills it.
     */
    public BufferCache[] glyphs;

    public int glyphCount;

    public int[] bitmapIndex;

    public int[] rangeIndex;

    public int[] lookupIndex;

    public int[] keyIndex;

    /**
     * Guards creation of glyph slots in getGlyphMetadata.
     */
    public final Object lock = new Object();

    /**
     * Returns true for '#', '*' and the digits below 128, and for 128 to 175, 8192 to 13055 and
     * 126976 to 131071; it returns false everywhere else. For example, 9986 gives true and 200
     * gives false.
     */
    public static boolean isEmojiCodePoint(int codePoint) {
        if (codePoint < 128) {
            // '#', '*' and the digits '0'..'9'
            return codePoint < 64 && (1L << codePoint & 0x3ff040800000000L) != 0L;
        }

        // Values from 176 to 8191 skip this block and return false.
        if (codePoint < 176 || codePoint > 8191) {
            if (codePoint >= 13056 && codePoint <= 65535) return false;
            if (codePoint >= 65536 && codePoint <= 126975) return false;
            return codePoint <= 131071;
        }
        return false;
    }

    public EmojiMetadataTable(Typeface typeface, MetadataSource metadataSource) {

        this.typeface = typeface;

        this.table = metadataSource;

        // fieldOffset gives 0 when field 6 is absent, which makes the list length 0. Otherwise the
        // int at the field is an offset, relative to the field, to the vector, whose first int is
        // its length.
        int listField = metadataSource.fieldOffset(6);

        int index = 0;
        int listLength;
        if (listField != 0) {
            int fieldPosition = listField + metadataSource.offset;
            int vectorPosition = ((ByteBuffer) metadataSource.buffer).getInt(fieldPosition) + fieldPosition;
            listLength = ((ByteBuffer) metadataSource.buffer).getInt(vectorPosition);
        } else {
            listLength = 0;
        }

        this.charMap = new char[listLength << 1];
        this.codePoints = new long[0];
        this.glyphs = new BufferCache[0];


        this.glyphCount = 0;

        this.bitmapIndex = new int[0];
        this.rangeIndex = new int[0];
        this.lookupIndex = new int[0];
        this.keyIndex = new int[0];
        int listField2 = metadataSource.fieldOffset(6);
        int count;
        if (listField2 != 0) {
            int fieldPosition = listField2 + metadataSource.offset;
            int vectorPosition = ((ByteBuffer) metadataSource.buffer).getInt(fieldPosition) + fieldPosition;
            count = ((ByteBuffer) metadataSource.buffer).getInt(vectorPosition);
        } else {
            count = 0;
        }
        BufferCache[] glyphMetadatas = new BufferCache[count];
        this.glyphs = glyphMetadatas;
        this.glyphCount = count;

        ReadBuffer metadataTree = new ReadBuffer();

        for (int glyph = 0; glyph < count; glyph++) {
            metadataSource.seek(metadataTree, glyph);
            int codePointField = metadataTree.fieldOffset(4);
            // A glyph with no code point field writes 0 as a single char in its slot.
            Character.toChars(codePointField != 0 ? ((ByteBuffer) metadataTree.buffer).getInt(codePointField + metadataTree.offset) : 0, charMap, glyph << 1);
        }

        // With no glyphs every index array stays empty and the tree build is skipped.
        if (count <= 0) {
            return;
        }
        int total = this.glyphCount;
        GlyphTreeBuilder glyphTreeBuilder = new GlyphTreeBuilder();
        glyphTreeBuilder.table = this.table;
        glyphTreeBuilder.glyphs = this.glyphs;
        glyphTreeBuilder.glyphCount = total;
        int[] indices = new int[total];
        for (int position = 0; position < total; position++) {
            indices[position] = position;
        }
        ReadBuffer scratch = new ReadBuffer();
        // indices starts as the identity order 0 to total − 1 and is handed to Memoizer.build over
        // that whole range. The grouping loops below treat only adjacent equal values as one
        // group.
        Memoizer.build(indices, (MetadataSource) glyphTreeBuilder.table, (BufferCache[]) glyphTreeBuilder.glyphs, new ReadBuffer(), new ReadBuffer(), 0, total - 1);

        int rangeCount = 0;
        int groupCount = 0;
        int start = 0;
        // First pass: counts groups of consecutive entries with the same level-0 value, and adds
        // up the ranges countRanges reports for each group. This lets codePoints be allocated at
        // its exact size before the second pass fills it.
        while (start < total) {
            int value = glyphTreeBuilder.value(indices[start], 0, scratch);
            groupCount++;
            int end = start;
            while (end < total && glyphTreeBuilder.value(indices[end], 0, scratch) == value) {
                end++;
            }
            rangeCount += glyphTreeBuilder.countRanges(indices, start, end, 1, scratch);
            start = end;
        }
        glyphTreeBuilder.codePoints = new long[rangeCount];
        glyphTreeBuilder.position = 0;

        Indexes indexes;
        if (total == 0) {
            indexes = new Indexes(new long[0], new int[0], new int[0], new int[0], new int[0], (byte) 9);
        } else {
            int[] groupValues = new int[groupCount];
            int[] groupIndexes = new int[groupCount];
            IntCache intCache = new IntCache((byte) 12, false);
            intCache.buffer = new int[1024];

            int group = 0;
            int groupStart = 0;
            while (groupStart < total) {
                // Second pass: repeats the same grouping, storing each group's value and the index
                // computeIndex returns for that group's sub-range at level 1.
                int value = groupValues[group] = glyphTreeBuilder.value(indices[groupStart], 0, scratch);
                int groupEnd = groupStart;
                while (groupEnd < total && glyphTreeBuilder.value(indices[groupEnd], 0, scratch) == value) {
                    groupEnd++;
                }
                groupIndexes[group] = glyphTreeBuilder.computeIndex(indices, groupStart, groupEnd, 1, 0, scratch, intCache);
                group++;
                groupStart = groupEnd;
            }

            int iMax = 0;
            for (int groupPosition = 0; groupPosition < groupCount; groupPosition++) {
                int groupValue = groupValues[groupPosition];
                if (groupValue >= 127744 && groupValue <= 131071) {
                    iMax = Math.max(iMax, groupValue);
                }
            }

            // code points from U+1F300 and in U+2600..U+27BF get direct lookup tables
            int highCount = iMax >= 127744 ? (iMax - 127743) + 0 : 0;

            // highCount is the largest group value from 127744 to 131071 minus 127743, so a
            // largest value of 127760 gives 17 slots. Slots in both direct tables that no group
            // fills stay -1.
            int[] highIndex = new int[highCount];
            Arrays.fill(highIndex, -1);
            int[] symbolIndex = new int[448];
            Arrays.fill(symbolIndex, -1);

            // Counts the groups that fall in neither direct table, so the fallback arrays can be
            // sized exactly.
            int otherCount = 0;
            for (int groupPosition = 0; groupPosition < groupCount; groupPosition++) {
                int groupValue = groupValues[groupPosition];
                int highOffset = groupValue - 127744;
                int symbolOffset = groupValue - 9728;
                boolean inHigh = highOffset >= 0 && highOffset < highCount;
                if (!inHigh && !(symbolOffset >= 0 && symbolOffset < 448)) {
                    otherCount++;
                }
            }


            int[] otherCodes = new int[otherCount];
            int[] otherIndexes = new int[otherCount];
            int otherPosition = 0;
            // index still holds its initial 0 here. Each group goes to the first table whose range
            // holds it; the rest land in the parallel otherCodes and otherIndexes arrays, in group
            // order.
            while (index < groupCount) {
                int groupValue = groupValues[index];
                int groupIndex = groupIndexes[index];
                int highOffset = groupValue - 127744;
                if (highOffset >= 0 && highOffset < highCount) {
                    highIndex[highOffset] = groupIndex;
                    index++;
                } else {
                    int symbolOffset = groupValue - 9728;
                    if (symbolOffset >= 0 && symbolOffset < 448) {
                        symbolIndex[symbolOffset] = groupIndex;
                        index++;
                    } else {
                        otherCodes[otherPosition] = groupValue;
                        otherIndexes[otherPosition] = groupIndex;
                        index++;
                        otherPosition++;
                    }
                }
            }

            long[] ranges = (long[]) glyphTreeBuilder.codePoints;
            indexes = new Indexes(ranges, highIndex, symbolIndex, otherCodes, otherIndexes, (byte) 9);
        }

        // The fields take their final arrays from indexes only here; when count is 0 they keep the
        // empty arrays set earlier.
        this.codePoints = (long[]) (indexes.codePoints);
        this.bitmapIndex = (int[]) (indexes.bitmapIndex);
        this.rangeIndex = (int[]) (indexes.rangeIndex);
        this.lookupIndex = (int[]) (indexes.lookupIndex);
        this.keyIndex = (int[]) (indexes.keyIndex);
    }

    /**
     * Returns the cached metadata for glyph i, creating it on first request. The second read
     * inside the lock means a thread that lost a race returns the object already stored instead of
     * making another. An i outside 0 to glyphCount − 1 throws ArrayIndexOutOfBoundsException.
     */
    public final BufferCache getGlyphMetadata(int i) {
        BufferCache metadataList = this.glyphs[i];
        if (metadataList == null) {
            synchronized (this.lock) {
                BufferCache metadataList2 = this.glyphs[i];
                if (metadataList2 == null) {
                    metadataList2 = new BufferCache(this, i);
                    this.glyphs[i] = metadataList2;
                }
                metadataList = metadataList2;
            }
        }
        return metadataList;
    }
}
