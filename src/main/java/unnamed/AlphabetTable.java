/*
 * Describes an encoding alphabet whose length log2 accepts. From that length it derives bits per
 * character, chunk sizes and an index mask, and it builds an ASCII reverse-lookup table. Equality
 * compares only the characters and the padding flag.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Objects;

public final class AlphabetTable {

	public final char[] chars;
	public final byte decodeTable[];
	public final boolean padding;
	public final int bytesPerChunk;
	public final int charsPerChunk;
	public final int charIdx;
	public final int mask;
	public final String name;

	public AlphabetTable(String name, char[] chars, byte[] decodeTable, boolean padding) {
		this.name = name;
		this.chars = Objects.requireNonNull(chars);
		try {
			int length = chars.length;
			RoundingMode mode = RoundingMode.UNNECESSARY;
			// charIdx is the number of bits per character; an ArithmeticException from log2
			// becomes an IllegalArgumentException naming the length.
			this.charIdx = MathUtil.log2(length);
		} catch (ArithmeticException e) {
			throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
		}

		int i = Integer.numberOfTrailingZeros(charIdx);

		// The shift applies to 3 - i. For example, 64 characters give charIdx 6 and i 1, so 4
		// characters per 3-byte chunk; 32 characters give 5 and 0, so 8 per 5 bytes.
		this.charsPerChunk = 1 << 3 - i;
		this.bytesPerChunk = charIdx >> i;
		this.mask = chars.length - 1;
		this.decodeTable = decodeTable;

		// computed but not kept
		boolean[] isValidPadding = new boolean[charsPerChunk];
		for (i = 0; i < bytesPerChunk; i++) {
			RoundingMode mode = RoundingMode.CEILING;
			isValidPadding[MathUtil.divide(i << 3, charIdx)] = true;
		}
		this.padding = padding;
	}

	public AlphabetTable(String name, char[] chars) {
		this(name, chars, decodeTableOf(chars), false);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AlphabetTable other) {
			return (padding == other.padding) && Arrays.equals(chars, other.chars);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are the Boolean.hashCode values; like equals, this ignores name and
		// decodeTable.
		return Arrays.hashCode(chars) + (padding ? 1231 : 1237);
	}

	@Override
	public String toString() {
		return name;
	}

	private static byte[] decodeTableOf(char[] chars) {
		int asciiLen = 128;
		byte[] temp = new byte[asciiLen];
		// -1 marks characters outside the alphabet; every other entry holds the character's index
		// in chars.
		Arrays.fill(temp, (byte) -1);

		for(int i = 0, len = chars.length; i < len; i++) {
			char c = chars[i];
			if (!(c < asciiLen)) {
				Logger2.fail(PlatformHelper.format("Non-ASCII character: %s", c));
			}
			if (!(temp[c] == -1)) {
				Logger2.fail(PlatformHelper.format("Duplicate character: %s", c));
			}
			temp[c] = (byte) i;
		}

		return temp;
	}
}
