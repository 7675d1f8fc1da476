/*
 * Collects static helpers that share one class. The main path reads an APK's signer certificates.
 * readApkSignerCertificates finds the ZIP end record and the signing block before the central
 * directory, then picks its v2 entry. verifyContentDigests checks each signer with
 * verifySignerBlock while gathering every signer's content digest in one map keyed by digest id,
 * and computeContentDigests recomputes those digests over three file sections. The length-prefixed
 * readers and sliceBuffer serve all of this parsing. Static fields cache device feature answers,
 * hidden canvas methods and a debug-build override file, while the UI functions emit content
 * through the composer's restart-group protocol.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.torvino.VidTrim.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply decodeUtf8 and encodeUtf8. utf8Length is shared, and every other member is
 * static, so those helpers work without an instance.
 */
public abstract class ApkUtil {

	/**
	 * Holds the parsed override result once computed, including the absent result. It is volatile
	 * so the unlocked read in getHermeticFileOverrides sees a value fully written under the class
	 * lock.
	 */
	public static volatile HermeticResult overrides;
	/**
	 * Hidden Canvas methods found by reflection below API 29. Each stays null when its lookup
	 * fails, and setCanvasZOrder then does nothing for that mode.
	 */
	public static Method insertReorderBarrierMethod;
	public static Method insertInorderBarrierMethod;
	/**
	 * Set after the first lookup attempt whether or not it succeeded, so the reflective search
	 * runs at most once per process.
	 */
	public static boolean barrierMethodsResolved;
	/**
	 * Lazily cached system-feature answers: null means the package manager has not been asked yet.
	 */
	public static Boolean hasWatchFeature;
	public static Boolean hasGoogleFeature;
	public static Boolean servicesUpdaterFeature;
	public static Boolean spareFeatureFlag;
	public static Boolean extraFeatureFlag;
	public static Boolean reserveFeatureFlag;
	public static final ComposableLambdaBox firstContentLambda;
	public static final ComposableLambdaBox secondContentLambda;
	public static final KeyedCallback keyedCallback;
	public static final KeyedHandler keyedHandler;

	static {
		// Built once at class load and shared by every caller as static final instances.
		DefaultContentLambda defaultContent = new DefaultContentLambda();
		firstContentLambda = new ComposableLambdaBox(-1571120048, false, defaultContent);
		IndexedContentLambda indexedContent = new IndexedContentLambda((byte) 0);
		secondContentLambda = new ComposableLambdaBox(-1455401925, false, indexedContent);
		keyedCallback = new KeyedCallback((byte) 10);
		keyedHandler = new KeyedHandler((byte) 5);
	}

	public abstract String decodeUtf8(byte[] bArr, int i, int i2) throws InvalidEncodingException;

	public abstract int encodeUtf8(String str, byte[] bArr, int i, int i2);

	/**
	 * Counts UTF-8 bytes without encoding. It starts from one byte per char, adds one for each
	 * char in 128..2047, and at the first char of 2048 or above hands the rest of the string to
	 * the general helper and stops. Example: "aé" has length 2 and 'é' is 233, so the result is 3.
	 * An unpaired surrogate falls back to encoding the whole string and measuring the bytes.
	 */
	public int utf8Length(String str) {
		int length = str.length();
		int i = 0;
		// Skips the leading ASCII run, which adds nothing beyond the one byte per char already
		// counted in i2.
		while (i < length && str.charAt(i) < 128) {
			i++;
		}
		int i2 = length;
		while (i < length) {
			char charAt = str.charAt(i);
			if (charAt < 2048) {
				// Branch-free add: for 128..2047, 127 minus the char is negative, so the unsigned
				// shift yields 1; for ASCII it would yield 0.
				i2 += (127 - charAt) >>> 31;
				i++;
				continue;
			}
			try {
				i2 += Utf8Helper.encodedLengthGeneral(i, str);
			} catch (UnpairedSurrogateException unused) {
				return str.getBytes(StandardCharsets.UTF_8).length;
			}
			// The general helper has already counted from index i to the end, so the loop must not
			// go on.
			break;
		}
		// A total smaller than the char count can only come from int overflow, so the message adds
		// 2^32 back to show the true length.
		if (i2 < length) {
			throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i2 + 4294967296L));
		}
		return i2;
	}

	/**
	 * Reads a 4-byte length in the buffer's byte order, then copies that many bytes and advances
	 * the position past them. Example: length 3 with 10 bytes remaining returns 3 bytes and leaves
	 * 7. A negative length, or one beyond what remains, is reported through BufferErrors.fail, and
	 * null is returned if that call comes back.
	 */
	public static byte[] readLengthPrefixedBytes(ByteBuffer byteBuffer) {
		int i = byteBuffer.getInt();
		if (i < 0) {
			BufferErrors.fail("Negative length");
			return null;
		} else if (i <= byteBuffer.remaining()) {
			byte[] bArr = new byte[i];
			byteBuffer.get(bArr);
			return bArr;
		} else {
			int remaining = byteBuffer.remaining();
			BufferErrors.fail(Strings2.appendPair(i, remaining, "Underflow while reading length-prefixed value. Length: ", ", available: ", new StringBuilder(String.valueOf(i).length() + 68 + String.valueOf(remaining).length())));
			return null;
		}
	}

	/**
	 * Returns a view of the next i bytes that shares content with byteBuffer and keeps its byte
	 * order, then moves byteBuffer's position past them. Example: position 10, limit 100 and i 20
	 * give a 20-byte slice and leave the position at 30.
	 */
	public static ByteBuffer sliceBuffer(int i, ByteBuffer byteBuffer) {
		int limit = byteBuffer.limit();
		int position = byteBuffer.position();
		int i2 = i + position;
		// i2 < position catches int overflow or a negative i, and i2 > limit catches a request
		// past the end; either throws before the buffer is changed.
		if (i2 < position || i2 > limit) {
			throw new BufferUnderflowException();
		}
		((Buffer) byteBuffer).limit(i2);
		ByteBuffer slice;
		try {
			// slice() covers position up to the temporary limit, which is why the limit is
			// narrowed first; the finally restores the original limit even if slicing fails.
			slice = byteBuffer.slice();
			slice.order(byteBuffer.order());
			((Buffer) byteBuffer).position(i2);
		} finally {
			((Buffer) byteBuffer).limit(limit);
		}
		return slice;
	}

	/**
	 * Works like readLengthPrefixedBytes, but first demands four bytes for the length and returns
	 * a shared slice instead of a copy, so nested records parse without copying. Example: 12
	 * remaining bytes holding length 8 return an 8-byte slice and leave 0 remaining.
	 */
	public static ByteBuffer readLengthPrefixedBuffer(ByteBuffer byteBuffer) {
		if (byteBuffer.remaining() < 4) {
			int remaining = byteBuffer.remaining();
			BufferErrors.fail(Strings.appendNumber(remaining, "Remaining buffer too short to contain length of length-prefixed field. Remaining: ", new StringBuilder(String.valueOf(remaining).length() + 82)));
			return null;
		}
		int i = byteBuffer.getInt();
		if (i < 0) {
			ApkSignerLogger.illegalArgument("Negative length");
			return null;
		} else if (i <= byteBuffer.remaining()) {
			return sliceBuffer(i, byteBuffer);
		} else {
			int remaining2 = byteBuffer.remaining();
			BufferErrors.fail(Strings2.appendPair(i, remaining2, "Length-prefixed field longer than remaining buffer. Field length: ", ", remaining: ", new StringBuilder(String.valueOf(i).length() + 79 + String.valueOf(remaining2).length())));
			return null;
		}
	}

	/**
	 * Walks from the end down to index i2+1, removing items the filter accepts, then removes every
	 * item from i2-1 down to i; index i2 itself is never examined. Both loops run backwards so
	 * removals don't shift indices still to be visited. Example: a list of 6 with i=1 and i2=3
	 * tests indices 5 and 4, then removes 2 and 1.
	 */
	public static void removeMatchingInRange(List list, ItemFilter filter, int i, int i2) {
		int size = list.size();
		while (--size > i2) {
			if (filter.matches(list.get(size))) {
				list.remove(size);
			}
		}
		while (--i2 >= i) {
			list.remove(i2);
		}
	}

	/**
	 * Maps the internal digest id to a MessageDigest algorithm name: 1 to SHA-256 and 2 to
	 * SHA-512. Anything else goes to ApkSignerLogger.illegalArgument, with null returned if that
	 * call comes back.
	 */
	public static String getDigestAlgorithmName(int i) {
		if (i == 1) {
			return "SHA-256";
		}
		if (i == 2) {
			return "SHA-512";
		}
		int length = String.valueOf(i).length();
		ApkSignerLogger.illegalArgument(Strings.appendNumber(i, "Unknown content digest algorthm: ", new StringBuilder(length + 33)));
		return null;
	}

	/**
	 * Byte length of one digest for the same ids: 32 for SHA-256 and 64 for SHA-512.
	 * computeContentDigests uses it to size and index its output buffers.
	 */
	public static int getDigestOutputSize(int i) {
		if (i == 1) {
			return 32;
		}
		if (i == 2) {
			return 64;
		}
		int length = String.valueOf(i).length();
		ApkSignerLogger.illegalArgument(Strings.appendNumber(i, "Unknown content digest algorthm: ", new StringBuilder(length + 33)));
		return 0;
	}

	/**
	 * Reduces a signature algorithm id to the digest id it uses. Example: 513, 769, 257 and 259
	 * give 1 (SHA-256), while 514, 258 and 260 give 2 (SHA-512). verifySignerBlock uses the result
	 * both to rank signatures and as the key of the shared digest map.
	 */
	public static int getDigestAlgorithmId(int i) {
		if (i == 513) {
			return 1;
		}
		if (i == 514) {
			return 2;
		}
		if (i == 769) {
			return 1;
		}
		switch (i) {
			case 257:
			case 259:
				return 1;
			case 258:
			case 260:
				return 2;
			default:
				ApkSignerLogger.illegalArgument("Unknown signature algorithm: 0x".concat(String.valueOf(Long.toHexString(i))));
				return 0;
		}
	}

	/**
	 * Writes i as four little-endian bytes into bArr[1..4], leaving bArr[0] for the caller's
	 * prefix byte. Example: 1048576 (0x100000) writes 00 00 10 00.
	 */
	public static void writeChunkCountLe(int i, byte[] bArr) {
		bArr[1] = (byte) (i & 255);
		bArr[2] = (byte) ((i >>> 8) & 255);
		bArr[3] = (byte) ((i >>> 16) & 255);
		bArr[4] = (byte) (i >> 24);
	}

	/**
	 * Digests three sections in 1 MiB chunks. Each chunk's digest covers a 5-byte header (prefix
	 * byte -91 plus chunk length) and the chunk data. It is written into a per-algorithm buffer
	 * that starts with byte 90 and the total chunk count, and each algorithm's result is the
	 * digest of that whole buffer, in iArr order. Example: sections of 3,000,000, 500,000 and 22
	 * bytes give 3+1+1 = 5 chunks, so a SHA-256 buffer holds 5 + 5*32 = 165 bytes.
	 */
	public static byte[][] computeContentDigests(int[] iArr, ContentDigester[] sections) throws DigestException {
		long j = 0;
		for (int i = 0; i < 3; i++) {
			// Ceiling division: adding 1048575 before dividing by 1048576 counts a partial last
			// chunk as a whole one, and an empty section adds 0.
			j += (sections[i].size() + 1048575L) / 1048576L;
		}
		// Rejects 2097151 or more chunks before any buffer is sized from the count.
		if (j >= 2097151L) {
			int capacity = String.valueOf(j).length() + 17;
			throw new DigestException(new StringBuilder(capacity).append("Too many chunks: ").append(j).toString());
		}
		int count = iArr.length;
		byte[][] bArr2 = new byte[count][];
		for (int i2 = 0; i2 < count; i2++) {
			// Narrowing is lossless because the check above keeps j below 2097151.
			int i3 = (int) j;
			byte[] bArr3 = new byte[getDigestOutputSize(iArr[i2]) * i3 + 5];
			bArr3[0] = 90;
			writeChunkCountLe(i3, bArr3);
			bArr2[i2] = bArr3;
		}
		byte[] bArr4 = new byte[5];
		bArr4[0] = -91;
		// One MessageDigest per algorithm is reused for every chunk; digest(buf, off, len) resets
		// it after each chunk, so one chunk's data never carries into the next.
		MessageDigest[] messageDigestArr = new MessageDigest[count];
		for (int i4 = 0; i4 < iArr.length; i4++) {
			String digestAlgorithmName = getDigestAlgorithmName(iArr[i4]);
			try {
				messageDigestArr[i4] = MessageDigest.getInstance(digestAlgorithmName);
			} catch (NoSuchAlgorithmException e) {
				ApkSignerLogger.illegalState(digestAlgorithmName.concat(" digest not supported"), e);
				return null;
			}
		}
		// i6 counts chunks across all sections and selects the output slot; i7 is the section
		// index, used only in error messages.
		int i6 = 0;
		int i7 = 0;
		for (int i8 = 0; i8 < 3; i8++) {
			ContentDigester section = sections[i8];
			long remaining = section.size();
			long j2 = 0;
			while (remaining > 0) {
				// Each chunk is at most 1 MiB, and only a section's last chunk can be shorter.
				// Example: 3,000,000 bytes give 1048576, 1048576 and then 902848.
				int min = (int) Math.min(remaining, 1048576L);
				writeChunkCountLe(min, bArr4);
				for (int d = 0; d < count; d++) {
					messageDigestArr[d].update(bArr4);
				}
				try {
					// The section receives every digest plus its offset within the section, so one
					// feed call serves all algorithms for this chunk.
					section.feed(messageDigestArr, j2, min);
				} catch (IOException e2) {
					int capacity = String.valueOf(i6).length() + 37 + String.valueOf(i7).length();
					throw new DigestException(Strings2.appendPair(i6, i7, "Failed to digest chunk #", " of section #", new StringBuilder(capacity)), e2);
				}
				for (int i9 = 0; i9 < iArr.length; i9++) {
					byte[] bArr5 = bArr2[i9];
					int digestOutputSize = getDigestOutputSize(iArr[i9]);
					MessageDigest messageDigest2 = messageDigestArr[i9];
					// Writes this chunk's digest at slot i6: offset 5 plus i6 times the digest
					// size. Example: the third chunk (i6 = 2) of SHA-512 lands at byte 133.
					int digest = messageDigest2.digest(bArr5, i6 * digestOutputSize + 5, digestOutputSize);
					if (digest != digestOutputSize) {
						String algorithm = messageDigest2.getAlgorithm();
						int capacity = String.valueOf(algorithm).length() + 35 + String.valueOf(digest).length();
						throw new RuntimeException(new StringBuilder(capacity).append("Unexpected output size of ").append(algorithm).append(" digest: ").append(digest).toString());
					}
				}
				long processed = min;
				j2 += processed;
				remaining -= processed;
				i6++;
			}
			i7++;
		}
		// Second level: each algorithm's final value is a fresh digest of its whole
		// header-plus-chunk-digests buffer.
		byte[][] bArr6 = new byte[iArr.length][];
		for (int i11 = 0; i11 < iArr.length; i11++) {
			byte[] bArr7 = bArr2[i11];
			String digestAlgorithmName2 = getDigestAlgorithmName(iArr[i11]);
			MessageDigest instance;
			try {
				instance = MessageDigest.getInstance(digestAlgorithmName2);
			} catch (NoSuchAlgorithmException e3) {
				ApkSignerLogger.illegalState(digestAlgorithmName2.concat(" digest not supported"), e3);
				return null;
			}
			bArr6[i11] = instance.digest(bArr7);
		}
		return bArr6;
	}

	/**
	 * Returns one certificate chain per signer from the v2 block of the APK at path str, after
	 * checking every signature and recomputing the content digests. A malformed ZIP layout or
	 * signing block, or a missing v2 entry, throws ApkFormatException, and verification failures
	 * surface as SecurityException from verifyContentDigests. The finally closes the file on every
	 * path.
	 */
	public static X509Certificate[][] readApkSignerCertificates(String str) throws IOException, ApkFormatException {
		RandomAccessFile randomAccessFile = new RandomAccessFile(str, "r");
		try {
			Pair eocdPair;
			// 22 bytes is the smallest possible ZIP end record, so shorter files cannot hold one.
			if (randomAccessFile.length() < 22L) {
				eocdPair = null;
			} else {
				// Searches first with 0 and, only if that finds nothing, again with 65535; the
				// pair holds the record's bytes and its file offset.
				eocdPair = ZipReader.findEocd(randomAccessFile, 0);
				if (eocdPair == null) {
					eocdPair = ZipReader.findEocd(randomAccessFile, 65535);
				}
			}
			if (eocdPair == null) {
				long length = randomAccessFile.length();
				throw new ApkFormatException("Not an APK file: ZIP End of Central Directory record not found in file with " + length + " bytes");
			}
			ByteBuffer eocd = (ByteBuffer) eocdPair.first;
			long eocdOffset = (Long) eocdPair.second;
			// The 20 bytes before the end record are where a ZIP64 locator would sit; finding its
			// signature at that offset rejects the archive.
			long zip64LocatorOffset = -20L + eocdOffset;
			if (zip64LocatorOffset >= 0L) {
				randomAccessFile.seek(zip64LocatorOffset);
				if (randomAccessFile.readInt() == 1347094023) {
					throw new ApkFormatException("ZIP64 APK not supported");
				}
			}
			ZipReader.requireLittleEndian(eocd);
			// Central directory offset from byte 16 of the record, read unsigned so values above
			// 2^31 stay positive.
			long centralDirOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
			if (centralDirOffset >= eocdOffset) {
				throw new ApkFormatException("ZIP Central Directory offset out of range: " + centralDirOffset + ". ZIP End of Central Directory offset: " + eocdOffset);
			}
			ZipReader.requireLittleEndian(eocd);
			// The directory size at byte 12 plus its offset must land exactly on the end record.
			// Example: a directory at 9000 with size 1000 requires the record at 10000.
			if ((eocd.getInt(eocd.position() + 12) & 0xffffffffL) + centralDirOffset != eocdOffset) {
				throw new ApkFormatException("ZIP Central Directory is not immediately followed by End of Central Directory");
			}
			// At least 32 bytes must precede the directory: the 24-byte footer plus the block's
			// leading 8-byte size.
			if (centralDirOffset < 32L) {
				throw new ApkFormatException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
			}
			// The footer is the 24 bytes just before the directory: an 8-byte block size followed
			// by the 16-byte magic checked below.
			ByteBuffer footer = ByteBuffer.allocate(24);
			ByteOrder order = ByteOrder.LITTLE_ENDIAN;
			footer.order(order);
			randomAccessFile.seek(centralDirOffset - footer.capacity());
			randomAccessFile.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
			// signing block magic in the footer
			if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
				throw new ApkFormatException("No APK Signing Block before ZIP Central Directory");
			}
			long blockSize = footer.getLong(0);
			// blockSize excludes the leading size field, so it must at least cover the footer; the
			// upper bound keeps 8 + blockSize within int for the allocation below.
			if (blockSize < footer.capacity() || blockSize > 2147483639L) {
				throw new ApkFormatException("APK Signing Block size out of range: " + blockSize);
			}
			// Size of the whole block, including its first 8-byte size field. Example: blockSize
			// 4096 with the directory at 100000 puts the block at 100000 - 4104 = 95896.
			int totalSize = (int) (8L + blockSize);
			long blockOffset = centralDirOffset - totalSize;
			if (blockOffset < 0L) {
				throw new ApkFormatException("APK Signing Block offset out of range: " + blockOffset);
			}
			ByteBuffer block = ByteBuffer.allocate(totalSize);
			block.order(order);
			randomAccessFile.seek(blockOffset);
			randomAccessFile.readFully(block.array(), block.arrayOffset(), block.capacity());
			long headerSize = block.getLong(0);
			// The size appears at both ends of the block, and both copies must agree before the
			// entries are trusted as a layout.
			if (headerSize != blockSize) {
				throw new ApkFormatException("APK Signing Block sizes in header and footer do not match: " + headerSize + " vs " + blockSize);
			}
			Pair blockPair = Pair.create(block, blockOffset);
			ByteBuffer signingBlock = (ByteBuffer) blockPair.first;
			long signingBlockOffset = (Long) blockPair.second;
			if (signingBlock.order() != order) {
				throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
			}
			// Entries lie between the leading size (bytes 0-7) and the footer (last 24 bytes).
			// Since blockSize is at least 24, capacity is at least 32 and end at least 8, so
			// neither check below can fire after the earlier range check.
			int end = signingBlock.capacity() - 24;
			if (end < 8) {
				throw new IllegalArgumentException("end < start: " + end + " < 8");
			}
			int capacity = signingBlock.capacity();
			if (end > signingBlock.capacity()) {
				throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
			}
			// Position and limit are saved and restored in the finally, so carving out the entries
			// slice leaves signingBlock's state unchanged.
			int savedLimit = signingBlock.limit();
			int savedPosition = signingBlock.position();
			ByteBuffer entries;
			try {
				((Buffer) signingBlock).position(0);
				((Buffer) signingBlock).limit(end);
				((Buffer) signingBlock).position(8);
				entries = signingBlock.slice();
				entries.order(signingBlock.order());
			} finally {
				((Buffer) signingBlock).position(0);
				((Buffer) signingBlock).limit(savedLimit);
				((Buffer) signingBlock).position(savedPosition);
			}
			// Each entry is an 8-byte length, then a 4-byte id and its value. The loop stops at
			// the first v2 entry and fails when the entries run out without one. entryCount is
			// 1-based for messages.
			int entryCount = 0;
			while (true) {
				if (!entries.hasRemaining()) {
					throw new ApkFormatException("No APK Signature Scheme v2 block in APK Signing Block");
				}
				entryCount++;
				if (entries.remaining() < 8) {
					throw new ApkFormatException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
				}
				long entrySize = entries.getLong();
				// The length must cover at least the 4-byte id and fit in an int.
				if (entrySize < 4L || entrySize > 2147483647L) {
					throw new ApkFormatException("APK Signing Block entry #" + entryCount + " size out of range: " + entrySize);
				}
				int entryStart = entries.position();
				int length = (int) entrySize;
				int next = entryStart + length;
				if (length > entries.remaining()) {
					int remaining = entries.remaining();
					throw new ApkFormatException("APK Signing Block entry #" + entryCount + " size out of range: " + length + ", available: " + remaining);
				}
				// APK Signature Scheme v2 block id
				if (entries.getInt() == 1896449818) {
					// length - 4 because the id has already been read from this entry.
					ByteBuffer signatureBlock = sliceBuffer(length - 4, entries);
					// SignerBlock carries the offsets and end record that verifyContentDigests
					// needs to rebuild the digested file sections.
					SignerBlock signerBlock = new SignerBlock(signatureBlock, signingBlockOffset, centralDirOffset, eocdOffset, eocd);
					X509Certificate[][] certificates = verifyContentDigests(randomAccessFile.getChannel(), signerBlock);
					randomAccessFile.close();
					return certificates;
				}
				((Buffer) entries).position(next);
			}
		} finally {
			try {
				randomAccessFile.close();
			} catch (IOException unused) {
			}
		}
	}

	/**
	 * Parses one signer: signed data, signatures and public key, each length-prefixed. It keeps
	 * the strongest supported signature and verifies it over the signed data. It checks that the
	 * digest list names the same algorithms in the same order as the signatures, and records the
	 * digest in map under its digest id. It then decodes the certificates, whose first entry must
	 * carry the same public key, and returns them in listed order.
	 */
	public static X509Certificate[] verifySignerBlock(ByteBuffer byteBuffer, HashMap map, CertificateFactory certificateFactory) throws IOException {
		ByteBuffer signedData = readLengthPrefixedBuffer(byteBuffer);
		ByteBuffer signatures = readLengthPrefixedBuffer(byteBuffer);
		byte[] publicKeyBytes = readLengthPrefixedBytes(byteBuffer);
		ArrayList signatureAlgorithms = new ArrayList<>();
		byte[] contentDigest = null;
		byte[] bestSignature = null;
		int bestAlgorithm = -1;
		int signatureCount = 0;
		while (signatures.hasRemaining()) {
			signatureCount++;
			try {
				ByteBuffer record = readLengthPrefixedBuffer(signatures);
				if (record.remaining() < 8) {
					throw new SecurityException("Signature record too short");
				}
				int algorithm = record.getInt();
				// Every algorithm id is recorded, supported or not, because this list is later
				// compared with the digest records.
				signatureAlgorithms.add(Integer.valueOf(algorithm));
				if (algorithm != 513 && algorithm != 514 && algorithm != 769) {
					switch (algorithm) {
						case 257:
						case 258:
						case 259:
						case 260:
							break;
						default:
							// Unsupported ids are skipped here, after being recorded.
							continue;
					}
				}
				// prefer a SHA-512 based algorithm over a SHA-256 one
				if (bestAlgorithm != -1) {
					// Example: a 259 record followed by a 260 record keeps 260, because 260 is
					// SHA-512 and 259 is SHA-256. The reverse order also keeps 260, and two
					// SHA-256 records keep the first.
					int digestId = getDigestAlgorithmId(algorithm);
					int bestDigestId = getDigestAlgorithmId(bestAlgorithm);
					if (digestId == 1 || bestDigestId != 1) {
						continue;
					}
				}
				// Signature bytes are read only for the record that becomes the best one, so
				// skipped records are not parsed past their id.
				bestSignature = readLengthPrefixedBytes(record);
				bestAlgorithm = algorithm;
			} catch (BufferUnderflowException e) {
				int capacity = String.valueOf(signatureCount).length() + 34;
				throw new SecurityException(Strings.appendNumber(signatureCount, "Failed to parse signature record #", new StringBuilder(capacity)), e);
			}
		}
		// Distinguishes an empty signature list from one holding only unsupported algorithms.
		if (bestAlgorithm == -1) {
			if (signatureCount == 0) {
				throw new SecurityException("No signatures found");
			}
			throw new SecurityException("No supported signatures found");
		}
		String keyAlgorithm;
		// The key type follows the algorithm family: 513 and 514 are EC, 769 is DSA, and 257 to
		// 260 are RSA.
		if (bestAlgorithm == 513 || bestAlgorithm == 514) {
			keyAlgorithm = "EC";
		} else if (bestAlgorithm == 769) {
			keyAlgorithm = "DSA";
		} else {
			switch (bestAlgorithm) {
				case 257:
				case 258:
				case 259:
				case 260:
					keyAlgorithm = "RSA";
					break;
				default:
					ApkSignerLogger.illegalArgument("Unknown signature algorithm: 0x".concat(String.valueOf(Long.toHexString(bestAlgorithm))));
					return null;
			}
		}
		Pair signatureSpec;
		switch (bestAlgorithm) {
			case 513:
				signatureSpec = Pair.create("SHA256withECDSA", null);
				break;
			case 514:
				signatureSpec = Pair.create("SHA512withECDSA", null);
				break;
			case 769:
				signatureSpec = Pair.create("SHA256withDSA", null);
				break;
			case 257:
				// The PSS variants need explicit parameters: the digest and MGF1 digest match, the
				// salt length equals the digest size (32 or 64 bytes), and the trailer field is 1.
				signatureSpec = Pair.create("SHA256withRSA/PSS", new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
				break;
			case 258:
				signatureSpec = Pair.create("SHA512withRSA/PSS", new PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1));
				break;
			case 259:
				signatureSpec = Pair.create("SHA256withRSA", null);
				break;
			case 260:
				signatureSpec = Pair.create("SHA512withRSA", null);
				break;
			default:
				ApkSignerLogger.illegalArgument("Unknown signature algorithm: 0x".concat(String.valueOf(Long.toHexString(bestAlgorithm))));
				return null;
		}
		String signatureAlgorithm = (String) signatureSpec.first;
		AlgorithmParameterSpec parameterSpec = (AlgorithmParameterSpec) signatureSpec.second;
		boolean verified;
		try {
			// The key is decoded from the signer's own public-key bytes, not from a certificate;
			// the certificate is tied to it only by the comparison at the end.
			PublicKey publicKey = KeyFactory.getInstance(keyAlgorithm).generatePublic(new X509EncodedKeySpec(publicKeyBytes));
			Signature instance = Signature.getInstance(signatureAlgorithm);
			instance.initVerify(publicKey);
			if (parameterSpec != null) {
				instance.setParameter(parameterSpec);
			}
			// update consumes signedData, moving its position to the limit.
			instance.update(signedData);
			verified = instance.verify(bestSignature);
		} catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | InvalidAlgorithmParameterException | SignatureException e2) {
			int capacity = String.valueOf(signatureAlgorithm).length() + 27;
			throw new SecurityException(StringTemplate.wrap(new StringBuilder(capacity), "Failed to verify ", signatureAlgorithm, " signature"), e2);
		}
		if (!verified) {
			throw new SecurityException(String.valueOf(signatureAlgorithm).concat(" signature did not verify"));
		}
		((Buffer) signedData).clear();
		// signedData was rewound by the clear() just above. Inside the signed data the digest list
		// comes first and the certificates follow.
		ByteBuffer digests = readLengthPrefixedBuffer(signedData);
		ArrayList digestAlgorithms = new ArrayList<>();
		int digestCount = 0;
		while (digests.hasRemaining()) {
			digestCount++;
			try {
				ByteBuffer record = readLengthPrefixedBuffer(digests);
				if (record.remaining() < 8) {
					throw new IOException("Record too short");
				}
				int algorithm = record.getInt();
				digestAlgorithms.add(Integer.valueOf(algorithm));
				// Only the digest made with the chosen signature algorithm is kept; if several
				// records carry that id, the last one wins.
				if (algorithm == bestAlgorithm) {
					contentDigest = readLengthPrefixedBytes(record);
				}
			} catch (IOException | BufferUnderflowException e3) {
				int capacity = String.valueOf(digestCount).length() + 31;
				throw new IOException(Strings.appendNumber(digestCount, "Failed to parse digest record #", new StringBuilder(capacity)), e3);
			}
		}
		// List equality compares both ids and order, so the same set in a different order is also
		// rejected.
		if (!signatureAlgorithms.equals(digestAlgorithms)) {
			throw new SecurityException("Signature algorithms don't match between digests and signatures records");
		}
		int digestAlgorithmId = getDigestAlgorithmId(bestAlgorithm);
		// Signers with the same digest id must agree on the content digest. Example: two SHA-256
		// signers with different digests fail here, while a SHA-256 signer and a SHA-512 signer
		// occupy separate keys and are both checked later against the file.
		byte[] previous = (byte[]) map.put(digestAlgorithmId, contentDigest);
		if (previous != null && !MessageDigest.isEqual(previous, contentDigest)) {
			throw new SecurityException(getDigestAlgorithmName(digestAlgorithmId).concat(" contents digest does not match the digest specified by a preceding signer"));
		}
		// Read right after the digest list, so this relies on the digests having been taken off
		// signedData first.
		ByteBuffer certificates = readLengthPrefixedBuffer(signedData);
		ArrayList certificateList = new ArrayList<>();
		int certificateCount = 0;
		while (certificates.hasRemaining()) {
			certificateCount++;
			byte[] encoded = readLengthPrefixedBytes(certificates);
			X509Certificate certificate;
			try {
				certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(encoded));
			} catch (CertificateException e4) {
				int capacity = String.valueOf(certificateCount).length() + 30;
				throw new SecurityException(Strings.appendNumber(certificateCount, "Failed to decode certificate #", new StringBuilder(capacity)), e4);
			}
			// Each decoded certificate is kept together with the exact bytes it was parsed from.
			certificateList.add(new CertificateHolder(certificate, encoded));
		}
		if (certificateList.isEmpty()) {
			throw new SecurityException("No certificates listed");
		}
		// Compares the signer's public-key bytes with the first certificate's encoded key, byte
		// for byte.
		if (!Arrays.equals(publicKeyBytes, ((X509Certificate) certificateList.get(0)).getPublicKey().getEncoded())) {
			throw new SecurityException("Public key mismatch between certificate and signature record");
		}
		return (X509Certificate[]) certificateList.toArray(new X509Certificate[certificateList.size()]);
	}

	/**
	 * Verifies every signer in the v2 block, then checks the shared digests against the file
	 * itself. Digests are recomputed over the bytes before the signing block, the central
	 * directory, and a copy of the end record whose directory offset is replaced by the signing
	 * block's offset. Any failure is a SecurityException, and on success the chains come back in
	 * signer order.
	 */
	public static X509Certificate[][] verifyContentDigests(FileChannel fileChannel, SignerBlock signerBlock) {
		HashMap hashMap = new HashMap<>();
		ArrayList arrayList = new ArrayList<>();
		CertificateFactory instance;
		try {
			instance = CertificateFactory.getInstance("X.509");
		} catch (CertificateException e4) {
			ApkSignerLogger.illegalState("Failed to obtain X.509 CertificateFactory", e4);
			return null;
		}
		// The v2 value holds one length-prefixed list of signers, each itself length-prefixed; i
		// is the 1-based signer number used in error messages.
		ByteBuffer byteBuffer = readLengthPrefixedBuffer((ByteBuffer) signerBlock.signatureBlock);
		int i = 0;
		while (byteBuffer.hasRemaining()) {
			i++;
			try {
				// Parse errors and verification errors from one signer are all rewrapped with its
				// number, so the first bad signer ends verification.
				arrayList.add(verifySignerBlock(readLengthPrefixedBuffer(byteBuffer), hashMap, instance));
			} catch (IOException | BufferUnderflowException | SecurityException e) {
				int capacity = String.valueOf(i).length() + 37;
				throw new SecurityException(MessageBuilder.appendBetween(new StringBuilder(capacity), "Failed to parse/verify signer #", i, " block"), e);
			}
		}
		if (i <= 0) {
			throw new SecurityException("No signers found");
		}
		if (hashMap.isEmpty()) {
			throw new SecurityException("No content digests found");
		}
		long j = signerBlock.signingBlockOffset;
		long j2 = signerBlock.centralDirOffset;
		long j3 = signerBlock.eocdOffset;
		ByteBuffer eocd = (ByteBuffer) signerBlock.eocd;
		if (hashMap.isEmpty()) {
			throw new SecurityException("No digests provided");
		}
		// Section one: file bytes from 0 up to the signing block, which is left out of the digest.
		DataSource beforeSigningBlock = new DataSource(fileChannel, 0L, j);
		// Section two: the central directory, from its offset up to the end record.
		DataSource centralDirectory = new DataSource(fileChannel, j2, j3 - j2);
		// duplicate() gives an independent position and byte order, while the bytes themselves are
		// shared with signerBlock.eocd.
		ByteBuffer duplicate = eocd.duplicate();
		duplicate.order(ByteOrder.LITTLE_ENDIAN);
		ZipReader.requireLittleEndian(duplicate);
		int position = duplicate.position() + 16;
		// The offset must fit in the unsigned 32-bit field it is written into.
		if (j < 0L || j > 4294967295L) {
			throw new IllegalArgumentException("uint32 value of out range: " + j);
		}
		// the digested EOCD points at the signing block instead of the central directory
		duplicate.putInt(duplicate.position() + position, (int) j);
		// Section three: the patched end record, from the duplicate's position onward.
		DigestBuffer eocdSection = new DigestBuffer();
		eocdSection.buffer = duplicate.slice();
		int size = hashMap.size();
		int[] iArr = new int[size];
		// Digest ids are copied out in the map's key order, and the computed results come back in
		// that same order, which lets the loop below pair iArr[i3] with computed[i3].
		Iterator iterator = hashMap.keySet().iterator();
		int i2 = 0;
		while (iterator.hasNext()) {
			iArr[i2] = (Integer) iterator.next();
			i2++;
		}
		byte[][] computed;
		try {
			computed = computeContentDigests(iArr, new ContentDigester[]{beforeSigningBlock, centralDirectory, eocdSection});
		} catch (DigestException e2) {
			throw new SecurityException("Failed to compute digest(s) of contents", e2);
		}
		for (int i3 = 0; i3 < size; i3++) {
			int i4 = iArr[i3];
			// MessageDigest.isEqual compares the stored digest and the recomputed digest in full.
			if (!MessageDigest.isEqual((byte[]) hashMap.get(i4), computed[i3])) {
				throw new SecurityException(getDigestAlgorithmName(i4).concat(" digest of contents did not verify"));
			}
		}
		return (X509Certificate[][]) arrayList.toArray(new X509Certificate[arrayList.size()][]);
	}

	/**
	 * Turns Z reordering on (z true) or off for the canvas. API 29 and later use the public
	 * enableZ and disableZ. Older levels call the hidden barrier methods found by reflection, and
	 * do nothing if lookup or invocation fails.
	 */
	public static void setCanvasZOrder(Canvas canvas, boolean z) {
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 29) {
			if (z) {
				canvas.enableZ();
				return;
			}
			canvas.disableZ();
			return;
		}
		if (!barrierMethodsResolved) {
			try {
				// On API 28 the lookup calls Class.getDeclaredMethod through reflection; other
				// older levels call it directly.
				if (sdk == 28) {
					Method method = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, new Class[0].getClass()});
					insertReorderBarrierMethod = (Method) method.invoke(Canvas.class, new Object[]{"insertReorderBarrier", new Class[0]});
					insertInorderBarrierMethod = (Method) method.invoke(Canvas.class, new Object[]{"insertInorderBarrier", new Class[0]});
				} else {
					insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
					insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
				}
				AccessibleObject reorder = insertReorderBarrierMethod;
				if (reorder != null) {
					reorder.setAccessible(true);
				}
				AccessibleObject inorder = insertInorderBarrierMethod;
				if (inorder != null) {
					inorder.setAccessible(true);
				}
			} catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
			}
			// Marked resolved even after a failure, so a missing method is not searched for again.
			barrierMethodsResolved = true;
		}
		try {
			if (z) {
				Method method2 = insertReorderBarrierMethod;
				if (method2 != null) {
					method2.invoke(canvas, new Object[0]);
				}
			}
			if (!z) {
				Method method3 = insertInorderBarrierMethod;
				if (method3 != null) {
					method3.invoke(canvas, new Object[0]);
				}
			}
		} catch (IllegalAccessException | InvocationTargetException unused2) {
		}
	}

	/**
	 * Returns the parsed override file, or the absent result, computing it once per process with
	 * double-checked locking on the class. Only builds whose type is eng or userdebug and whose
	 * tags contain dev-keys or test-keys read the file; all others get the absent result without
	 * touching disk. An IOException while reading becomes a RuntimeException and leaves nothing
	 * cached, so the next call retries.
	 */
	public static HermeticResult getHermeticFileOverrides(Context context) {
		HermeticResult hermeticResult = overrides;
		if (hermeticResult != null) {
			return hermeticResult;
		}
		HermeticResult result;
		synchronized (ApkUtil.class) {
			result = overrides;
			if (result == null) {
				String type = Build.TYPE;
				String tags = Build.TAGS;
				Boolean debugOverride = SubpackageUtils.debugOverride;
				// Example: type "userdebug" with tags "release-keys" fails the tag test and yields
				// the absent result.
				if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
					result = ResultFactory.ABSENT;
				} else {
					Context storageContext;
					// The file is looked up in device-protected storage, which is available before
					// the user unlocks the device.
					if (context.isDeviceProtectedStorage()) {
						storageContext = context;
					} else {
						storageContext = context.createDeviceProtectedStorageContext();
					}
					// Disk reads and writes are allowed on this thread only while the file is
					// found and parsed; the finally restores the policy saved here.
					StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
					try {
						StrictMode.allowThreadDiskWrites();
						File candidate;
						// getDir may create the directory; a RuntimeException here is logged and
						// treated as having no file.
						try {
							candidate = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
						} catch (RuntimeException e) {
							Log.e("HermeticFileOverrides", "no data dir", e);
							candidate = null;
						}
						HermeticResult fileResult;
						if (candidate != null && candidate.exists()) {
							fileResult = new ResultValue(candidate);
						} else {
							fileResult = ResultFactory.ABSENT;
						}
						if (!fileResult.isPresent()) {
							result = ResultFactory.ABSENT;
						} else {
							File file = (File) fileResult.get();
							try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
								StringMap sections = new StringMap(0);
								HashMap decodedValues = new HashMap<>();
								while (true) {
									String readLine = bufferedReader.readLine();
									if (readLine == null) {
										break;
									}
									// The limit of 3 keeps any further spaces inside the value.
									// Example: "pkg flag a b" gives pkg, flag and "a b", while a
									// line with fewer than three parts is logged and skipped.
									String[] split = readLine.split(" ", 3);
									if (split.length != 3) {
										int capacity = readLine.length() + 9;
										Log.e("HermeticFileOverrides", new StringBuilder(capacity).append("Invalid: ").append(readLine).toString());
										continue;
									}
									String packageKey = new String(split[0]);
									String flagName = Uri.decode(new String(split[1]));
									// decodedValues caches decodings keyed by the raw text, so
									// repeated values are decoded once.
									String value = (String) decodedValues.get(split[2]);
									if (value == null) {
										String rawValue = new String(split[2]);
										value = Uri.decode(rawValue);
										// cache short values and values that needed no decoding
										if (value.length() < 1024 || value == rawValue) {
											decodedValues.put(rawValue, value);
										}
									}
									// Overrides are grouped per package key, and a repeated flag
									// name within a package keeps the last line's value.
									StringMap flags = (StringMap) sections.get(packageKey);
									if (flags == null) {
										flags = new StringMap(0);
										sections.put(packageKey, flags);
									}
									flags.put(flagName, value);
								}
								String path = file.toString();
								String packageName = storageContext.getPackageName();
								int capacity = path.length() + 28 + String.valueOf(packageName).length();
								Log.w("HermeticFileOverrides", new StringBuilder(capacity).append("Parsed ").append(path).append(" for Android package ").append(packageName).toString());
								result = new ResultValue(new OverridesHolder(sections));
							} catch (IOException e) {
								throw new RuntimeException(e);
							}
						}
					} finally {
						StrictMode.setThreadPolicy(allowThreadDiskReads);
					}
				}
				// Cached even when absent, so later calls skip the build checks.
				overrides = result;
			}
		}
		return result;
	}

	/**
	 * True only when both system features are present; the answer is queried once and cached in
	 * servicesUpdaterFeature.
	 */
	public static boolean hasGoogleServicesUpdater(Context context) {
		Boolean bool = servicesUpdaterFeature;
		if (bool == null) {
			PackageManager packageManager = context.getPackageManager();
			bool = packageManager.hasSystemFeature("com.google.android.feature.services_updater")
					&& packageManager.hasSystemFeature("cn.google.services");
			servicesUpdaterFeature = bool;
		}
		return bool;
	}

	public static boolean isGoogleDevice(Context context) {
		Boolean bool = hasGoogleFeature;
		if (bool == null) {
			bool = context.getPackageManager().hasSystemFeature("cn.google");
			hasGoogleFeature = bool;
		}
		return bool;
	}

	/**
	 * The watch feature is cached, but the platform condition is checked on every call. The result
	 * is true for a watch when the platform is not recent, or when it is the latest.
	 */
	public static boolean isWearDevice(Context context) {
		PackageManager packageManager = context.getPackageManager();
		if (hasWatchFeature == null) {
			hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
		}
		return hasWatchFeature && (!FrameUtils.isRecentPlatform() || FrameUtils.isLatestPlatform());
	}

	/**
	 * Attaches th2 to th as suppressed, skipping self-suppression, which Throwable.addSuppressed
	 * rejects. An unknown SDK version (null) counts as 19 or above and calls addSuppressed
	 * directly. A known version below 19 goes through the reflective method, and does nothing if
	 * that method is null. Anything thrown is rethrown unchecked through sneakyThrow.
	 */
	public static void addSuppressedSafe(Throwable th, Throwable th2) {
		try {
			if (th != th2) {
				Integer num = VersionHolder.sdkVersion;
				if ((num != null && num.intValue() < 19 ? 0 : 1) != 0) {
					th.addSuppressed(th2);
					return;
				}
				Method method = SuppressionMethods.addSuppressed;
				if (method != null) {
					method.invoke(th, th2);
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Both arguments pack two floats, the first in the high 32 bits and the second in the low 32
	 * bits; the result is the smaller of j2/j per component. Example: j = (100, 50) and j2 = (200,
	 * 200) give min(2.0, 4.0) = 2.0.
	 */
	public static final float getMinScaleFactor(long j, long j2) {
		return Math.min(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L)));
	}

	/**
	 * Chars below '~' index the lookup table; '~' and anything above map to 0.
	 */
	public static final byte getByteForChar(char c) {
		if (c < '~') {
			return ByteTables.charToByte[c];
		}
		return 0;
	}

	/**
	 * Appends i question marks separated by commas, with no trailing comma. Example: 3 gives
	 * "?,?,?", and 0 or a negative count appends nothing.
	 */
	public static final void appendPlaceholders(int i, StringBuilder sb) {
		for (int i2 = 0; i2 < i; i2++) {
			sb.append("?");
			if (i2 < i - 1) {
				sb.append(",");
			}
		}
	}

	/**
	 * Parses a decimal bit rate and formats it. One million or more shows in Mbps with one
	 * decimal; anything lower shows in whole kbps, rounded down. Example: "2500000" gives "2.5
	 * Mbps", "640000" gives "640 kbps" and "999" gives "0 kbps"; null or non-numeric text gives
	 * "-".
	 */
	public static final String formatBitrate(String str) {
		if (str != null) {
			Long parsed = NumberParsing.toLongOrNull(10, str);
			if (parsed != null) {
				long longValue = parsed;
				if (longValue >= 1000000L) {
					// Locale.ENGLISH fixes the decimal point, so the text does not depend on the
					// device locale.
					return String.format(Locale.ENGLISH, "%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(longValue / 1E06)}, 1));
				}
				return longValue / 1000L + " kbps";
			}
		}
		return "-";
	}

	/**
	 * Packs f into the high 32 bits and f2 into the low 32 bits; the mask stops a negative low int
	 * from sign-extending over the high half. Example: 1.0f and 2.0f give 0x3F80000040000000.
	 */
	public static long packFloats(float f, float f2) {
		return (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L;
	}

	/**
	 * Emits a full-width button of minimum height 52 that calls onClick, styled from the current
	 * theme. Like the other UI functions here, it follows the restart-group protocol: a change-bit
	 * pair per parameter, a skip when nothing changed, and a restart lambda that re-invokes it
	 * with the same arguments.
	 */
	public static final void showPlaceholderIcon(Action2 onClick, Composer composer, int i) {
		composer.startRestartGroup(872778212);
		// 4 marks onClick as changed and 2 as unchanged; or-ing in i keeps the bits the caller
		// already supplied.
		int i2 = (composer.changedInstance(onClick) ? 4 : 2) | i;
		if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
			LocalKey theme = LocalTheme.current;
			ShapeSpec shape = ((ThemeHolder) composer.consume(theme)).shapes.cornerShape;
			MapState defaultPadding = ThemeDefaults.defaultPadding;
			ThemeValues colors = ThemeDefaults.buttonColors(((ThemeHolder) composer.consume(theme)).colors.buttonContainer, ((ThemeHolder) composer.consume(theme)).colors.buttonContent, composer);
			ButtonComposables.button(onClick, Paddings.minSize(Paddings.fillWidth, 52.0F, 0.0F, 2), false, shape, colors, null, null, null, DetailsContents.buttonLabel, composer, i2 & 0xe | 0x30000030, 484);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new ButtonRestart(onClick, i, (byte) 1);
		}
	}

	/**
	 * Shows the details dialog by handing DialogHost a remembered content lambda built from all
	 * four arguments. Each argument owns a slot in the change mask: 4/2, 32/16, 256/128 and
	 * 2048/1024.
	 */
	public static final void showDialogContent(DetailsState state, DetailsAction action, Action2 onCancel, Transform onConfirm, Composer composer, int i) {
		composer.startRestartGroup(-963481788);
		int i2 = (composer.changedInstance(state) ? 4 : 2) | i | (composer.changed(action) ? 32 : 16) | (composer.changedInstance(onCancel) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 2048 : 1024);
		if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
			DialogHost.show(false, ComposeUtils.rememberLambda(1889813488, new DetailsDialogLambda(state, onConfirm, action, onCancel, (byte) 1), composer), composer, 48, 1);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new DetailsDialogLambda(state, action, onCancel, onConfirm, i);
		}
	}

	/**
	 * Same pattern as showDialogContent with three arguments, showing the section lambda inside a
	 * dialog.
	 */
	public static final void showSection(DetailsState state, Transform onAction, Action2 onCancel, Composer composer, int i) {
		composer.startRestartGroup(1341868676);
		int i2 = (composer.changedInstance(state) ? 4 : 2) | i | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changedInstance(onCancel) ? 256 : 128);
		if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
			DialogHost.show(false, ComposeUtils.rememberLambda(-1825942224, new SectionLambda(state, onCancel, onAction, (byte) 0), composer), composer, 48, 1);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new SectionLambda(state, onAction, onCancel, i);
		}
	}

	/**
	 * Shows a confirmation dialog whose content shares one remembered boolean state, created false
	 * on the first composition and reused afterwards.
	 */
	public static final void showConfirmDialog(Action2 onDismiss, Action2 onConfirm, Composer composer, int i) {
		composer.startRestartGroup(-628776585);
		int i2 = (composer.changedInstance(onDismiss) ? 4 : 2) | i | (composer.changedInstance(onConfirm) ? 32 : 16);
		if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
			Object remembered = composer.rememberedValue();
			// EMPTY marks a slot with nothing remembered yet, so the state is created only then
			// and survives recomposition.
			if (remembered == ComposableRemember.EMPTY) {
				remembered = androidx.compose.runtime.e.h(Boolean.FALSE);
				composer.updateRememberedValue(remembered);
			}
			MutableStateHolder expanded = (MutableStateHolder) remembered;
			DialogHost.show(false, ComposeUtils.rememberLambda(-858617269, new ConfirmLambda(onDismiss, onConfirm, expanded, (byte) 0), composer), composer, 48, 1);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new PairRestart(onDismiss, onConfirm, i, (byte) 19);
		}
	}

	/**
	 * Lays out one label/value pair in a column: the label from string resource i in the secondary
	 * colour, then str in the value style. The background draw block is rebuilt only when the
	 * theme's row colour changes, and the semantics block is created once.
	 */
	public static final void showDetailRow(int i, String str, Modifier2 modifier, Composer composer, int i2) {
		composer.startRestartGroup(-1471067056);
		int i4 = i2 | (composer.changedInt(i) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
		if (composer.shouldExecute(i4 & 1, (i4 & 0x93) != 146)) {
			LocalKey theme = LocalTheme.current;
			long background = ((ThemeHolder) composer.consume(theme)).colors.rowBackground;
			Modifier2 filled = modifier.then(Paddings.fillBounds);
			boolean backgroundChanged = composer.changedLong(background);
			Object drawBlock = composer.rememberedValue();
			EmptyMarker empty = ComposableRemember.EMPTY;
			if (backgroundChanged || drawBlock == empty) {
				drawBlock = new BackgroundDraw(background, (byte) 6);
				composer.updateRememberedValue(drawBlock);
			}
			Modifier2 withBackground = VerticalCheck.drawBehind(filled, (Transform) drawBlock);
			Object semanticsBlock = composer.rememberedValue();
			if (semanticsBlock == empty) {
				semanticsBlock = new SemanticsBlock((byte) 4);
				composer.updateRememberedValue(semanticsBlock);
			}
			Modifier2 padded = GeometryUtils.paddingSymmetric(SemanticsModifiers.semantics(withBackground, true, (Transform) semanticsBlock), 0.0F, 12.0F, 1);
			ColumnPolicy policy = ColumnLayouts.measurePolicy(new SpacedArrangement(2.0F, true, new SpacingAlignment((byte) 7)), BoxAlign.start, composer, 6);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			Modifier2 materialized = StepMath.materialize(composer, padded);
			// A node is created on the first composition and reused afterwards; the measure
			// policy, locals, hash and modifier are then applied to whichever node is current.
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, policy);
			FrameUtils.updateNode(ComposeNodeFactories.setLocalMap, composer, localMap);
			Integer hash = hashCode;
			FrameUtils.updateNode(ComposeNodeFactories.setCompositeHash, composer, hash);
			FrameUtils.applyHash(composer);
			FrameUtils.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
			String label = LayoutUtils2.stringResource(i, composer);
			TextStyleSpec labelStyle = ((ThemeHolder) composer.consume(theme)).typography.labelStyle;
			TextBlock.text(label, null, ((ThemeHolder) composer.consume(theme)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
			// Shifting i4 down by 3 moves str's change bits into the first-parameter slot, so the
			// text call sees whether str changed.
			TextBlock.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					TextStyleSpec.copyWith(((ThemeHolder) composer.consume(theme)).typography.valueStyle, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151), composer, i4 >> 3 & 0xe, 0,
					131070);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new DetailRowRestart(i, str, modifier, i2);
		}
	}

	/**
	 * Builds the details card. Images show size and resolution; videos show duration, size,
	 * resolution, frame rate, both codecs, both bit rates and rotation. Both then add container,
	 * recorded date and folder. Rows are laid out two per line, and the file name follows in a
	 * selectable block.
	 */
	public static final void showFileDetails(DetailsState state, Composer composer, int i) {
		NodeSetter setModifier = ComposeNodeFactories.setModifier;
		NodeSetter setCompositeHash = ComposeNodeFactories.setCompositeHash;
		NodeSetter setLocalMap = ComposeNodeFactories.setLocalMap;
		NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
		HorizontalAlign start = BoxAlign.start;
		Integer pictureSizeRes = R.string.picture_size;
		Integer sizeRes = R.string.details_size;
		composer.startRestartGroup(585753341);
		int i2 = i | (composer.changedInstance(state) ? 4 : 2);
		if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
			DetailsTextInfo media = state.mediaInfo;
			FormattedDate file = state.fileInfo;
			Pair2 containerRow = new Pair2(R.string.details_container, media.container);
			String recorded = file.recorded;
			// A missing recorded date or folder shows "-".
			Pair2 recordedRow = new Pair2(R.string.details_recorded, recorded == null ? "-" : recorded);
			String folder = file.folder;
			Pair2 folderRow = new Pair2(R.string.details_folder, folder == null ? "-" : folder);
			List common = Lists.listOf(new Pair2[]{containerRow, recordedRow, folderRow});
			ArrayList rows;
			if (state.isImage) {
				composer.startReplaceGroup(-274008169);
				composer.endGroup(false);
				// Example: an image has 2 + 3 = 5 rows, giving lines of 2, 2 and 1.
				rows = ListUtils.plus(Lists.listOf(new Pair2[]{new Pair2(sizeRes, media.fileSize), new Pair2(pictureSizeRes, media.resolution)}), common);
			} else {
				composer.startReplaceGroup(-273815442);
				Pair2 durationRow = new Pair2(R.string.details_length, media.duration);
				Pair2 sizeRow = new Pair2(sizeRes, media.fileSize);
				Pair2 resolutionRow = new Pair2(pictureSizeRes, media.resolution);
				Pair2 frameRateRow = new Pair2(R.string.frame_rate, media.frameRate);
				Pair2 videoCodecRow = new Pair2(R.string.video_codec, media.videoCodec);
				Pair2 audioCodecRow = new Pair2(R.string.audio_codec, media.audioCodec);
				Pair2 videoBitrateRow = new Pair2(R.string.video_bitrate, media.videoBitrate);
				Pair2 audioBitrateRow = new Pair2(R.string.audio_bitrate, media.audioBitrate);
				String rotation = media.rotation;
				if (rotation == null) {
					// A null rotation shows the localized "none" string instead.
					rotation = StringTemplate.stringInGroup(composer, 268279243, R.string.details_rotation_none, composer, false);
				} else {
					composer.startReplaceGroup(268278685);
					composer.endGroup(false);
				}
				Pair2 rotationRow = new Pair2(R.string.rotation, rotation);
				rows = ListUtils.plus(Lists.listOf(new Pair2[]{durationRow, sizeRow, resolutionRow, frameRateRow, videoCodecRow, audioCodecRow, videoBitrateRow, audioBitrateRow, rotationRow}), common);
				composer.endGroup(false);
			}
			// chunked(2) pairs the rows for each line, and only the last chunk can hold a single
			// row.
			ArrayList chunks = ListUtils.chunked(2, rows);
			FillModifier fill = Paddings.fillWidth;
			LocalKey theme = LocalTheme.current;
			Modifier2 cardModifier = GeometryUtils.paddingXY(Backgrounds.background(Clips.clip(fill, ((ThemeHolder) composer.consume(theme)).shapes.cornerShape), ((ThemeHolder) composer.consume(theme)).colors.cardBackground, ShapeConstants.rectangle), 16.0F, 4.0F);
			ColumnPolicy policy = ColumnLayouts.measurePolicy(RowSpacing.top, start, composer, 0);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			Modifier2 materialized = StepMath.materialize(composer, cardModifier);
			composer.startNode();
			boolean inserting = composer.inserting;
			NodeConstructor constructor = NodeFactories.constructor;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(setMeasurePolicy, composer, policy);
			FrameUtils.updateNode(setLocalMap, composer, localMap);
			StringTemplate.setCompositeHash(hashCode, composer, setCompositeHash, composer);
			FrameUtils.updateNode(setModifier, composer, materialized);
			composer.startReplaceGroup(1623157030);
			int size = chunks.size();
			int index = 0;
			while (index < size) {
				Object item = chunks.get(index);
				index++;
				List chunk = (List) item;
				Modifier2 rowModifier = RowModifiers.fillRow();
				RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(16.0F, true, new SpacingAlignment((byte) 7)), BoxAlign.top, composer, 6);
				int rowHash = Long.hashCode(composer.compoundKeyHash);
				LocalMap rowLocalMap = composer.currentLocalMap();
				Modifier2 rowMaterialized = StepMath.materialize(composer, rowModifier);
				composer.startNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				FrameUtils.updateNode(setMeasurePolicy, composer, rowPolicy);
				FrameUtils.updateNode(setLocalMap, composer, rowLocalMap);
				StringTemplate.setCompositeHash(rowHash, composer, setCompositeHash, composer);
				FrameUtils.updateNode(setModifier, composer, rowMaterialized);
				composer.startReplaceGroup(-42848124);
				for (Pair2 row : (List<Pair2>) chunk) {
					showDetailRow(((Number) row.first).intValue(), (String) row.second, new WeightModifier(1.0F, true), composer, 0);
				}
				composer.endGroup(false);
				// A lone row gets a weighted spacer beside it, so it keeps half the width instead
				// of stretching across the line.
				if (chunk.size() == 1) {
					composer.startReplaceGroup(-42843140);
					DividerUtils.spacer(composer, new WeightModifier(1.0F, true));
				} else {
					composer.startReplaceGroup(-1328111391);
				}
				composer.endGroup(false);
				composer.endGroup(true);
			}
			composer.endGroup(false);
			Modifier2 nameModifier = GeometryUtils.paddingSymmetric(Paddings.fillWidth, 0.0F, 12.0F, 1);
			ColumnPolicy namePolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(2.0F, true, new SpacingAlignment((byte) 7)), start, composer, 6);
			int nameHash = Long.hashCode(composer.compoundKeyHash);
			LocalMap nameLocalMap = composer.currentLocalMap();
			Modifier2 nameMaterialized = StepMath.materialize(composer, nameModifier);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(setMeasurePolicy, composer, namePolicy);
			FrameUtils.updateNode(setLocalMap, composer, nameLocalMap);
			StringTemplate.setCompositeHash(nameHash, composer, setCompositeHash, composer);
			FrameUtils.updateNode(setModifier, composer, nameMaterialized);
			String fileNameLabel = LayoutUtils2.stringResource(R.string.details_file_name, composer);
			LocalKey nameTheme = LocalTheme.current;
			TextStyleSpec labelStyle = ((ThemeHolder) composer.consume(nameTheme)).typography.labelStyle;
			TextBlock.text(fileNameLabel, null, ((ThemeHolder) composer.consume(nameTheme)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
			UiPrimitives.selectionContainer(null, ComposeUtils.rememberLambda(-1435653682, new FileNameLambda(state), composer), composer, 48);
			composer.endGroup(true);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new FileNameLambda(state, i);
		}
	}

	/**
	 * Shows the project snackbar host. It collects the view model's deletion state and keep event,
	 * builds the deleted, undo and optional kept-file messages, and starts two effects that work
	 * with the remembered snackbar state. moveKeptFiles is passed only to the restart lambda.
	 */
	public static final void showProjectDeletedSnackbar(ProjectsViewModel projectsViewModel, ProjectEventState projectEventState, Action2 onUndo, Transform moveKeptFiles, Action2 clearEventState, Composer composer, int i) {
		composer.startRestartGroup(-1230122289);
		int i3 = i | (composer.changedInstance(projectsViewModel) ? 4 : 2) | (composer.changed(projectEventState) ? 32 : 16) | (composer.changedInstance(onUndo) ? 256 : 128) | (composer.changedInstance(clearEventState) ? 16384 : 8192);
		if (composer.shouldExecute(i3 & 1, (i3 & 0x2093) != 8338)) {
			MutableStateHolder deletionState = androidx.compose.runtime.e.b(projectsViewModel.deletionState, composer);
			MutableStateHolder keepEvent = androidx.compose.runtime.e.b(projectsViewModel.keepEvent, composer);
			Object remembered = composer.rememberedValue();
			EmptyMarker empty = ComposableRemember.EMPTY;
			if (remembered == empty) {
				remembered = new ResourceSource();
				composer.updateRememberedValue(remembered);
			}
			ResourceSource snackbarState = (ResourceSource) remembered;
			String deletedMessage = LayoutUtils2.stringResource(R.string.project_deleted, composer);
			String undoLabel = LayoutUtils2.stringResource(R.string.undo, composer);
			Context context = (Context) composer.consume(LocalAndroid.context);
			Resources resources = (Resources) composer.consume(LocalAndroid.resources);
			ProjectEvent event = (ProjectEvent) keepEvent.getValue();
			String keptName;
			if (event != null) {
				keptName = event.keptName;
			} else {
				keptName = null;
			}
			String keptMessage;
			// A kept name becomes a formatted message; without one, keptMessage stays null.
			if (keptName == null) {
				composer.startReplaceGroup(-1911573989);
				composer.endGroup(false);
				keptMessage = null;
			} else {
				composer.startReplaceGroup(-1911573988);
				keptMessage = LayoutUtils2.stringResourceArgs(R.string.keep_kept_replaced, new Object[]{keptName}, composer);
				composer.endGroup(false);
			}
			ProjectEvent currentEvent = (ProjectEvent) keepEvent.getValue();
			// The first effect is rebuilt when the event, any message text or the view model
			// changes, and it is launched with the current event as its key.
			boolean effectChanged = composer.changed(keepEvent) | composer.changed(keptMessage) | composer.changed(deletedMessage) | composer.changed(undoLabel) | composer.changedInstance(projectsViewModel);
			Object effectValue = composer.rememberedValue();
			Object effectBlock;
			if (!effectChanged && effectValue != empty) {
				effectBlock = effectValue;
			} else {
				effectBlock = new DeletedEffect(snackbarState, keptMessage, deletedMessage, undoLabel, projectsViewModel, keepEvent, null);
				composer.updateRememberedValue(effectBlock);
			}
			Effects.launchedEffect((SuspendBlock) effectBlock, composer, currentEvent);
			boolean eventChanged = composer.changedInstance(projectsViewModel) | composer.changedInstance(resources);
			Object eventValue = composer.rememberedValue();
			Object eventBlock;
			if (!eventChanged && eventValue != empty) {
				eventBlock = eventValue;
			} else {
				eventBlock = new EventEffect(projectsViewModel, snackbarState, resources, null, (byte) 7);
				composer.updateRememberedValue(eventBlock);
			}
			// The second effect restarts only when the view model or the resources change.
			Effects.launchedEffectWithKeys(projectsViewModel, resources, (SuspendBlock) eventBlock, composer);
			Object[] firstInputs = new Object[0];
			Object firstFactory = composer.rememberedValue();
			if (firstFactory == empty) {
				firstFactory = new StateFactory((byte) 6);
				composer.updateRememberedValue(firstFactory);
			}
			// Three saveable states, each with its own factory remembered once, are passed to both
			// the handler and the snackbar content.
			MutableStateHolder firstSavedState = (MutableStateHolder) LayoutUtils2.rememberSaveable(firstInputs, (Action2) firstFactory, composer, 48);
			Object[] secondInputs = new Object[0];
			Object secondFactory = composer.rememberedValue();
			if (secondFactory == empty) {
				secondFactory = new StateFactory((byte) 7);
				composer.updateRememberedValue(secondFactory);
			}
			MutableStateHolder secondSavedState = (MutableStateHolder) LayoutUtils2.rememberSaveable(secondInputs, (Action2) secondFactory, composer, 48);
			Object[] thirdInputs = new Object[0];
			Object thirdFactory = composer.rememberedValue();
			if (thirdFactory == empty) {
				thirdFactory = new StateFactory((byte) 8);
				composer.updateRememberedValue(thirdFactory);
			}
			MutableStateHolder thirdSavedState = (MutableStateHolder) LayoutUtils2.rememberSaveable(thirdInputs, (Action2) thirdFactory, composer, 48);
			// (i3 & 0x70) == 32 is true when projectEventState was marked changed, so the handler
			// is rebuilt then or when the resources change.
			boolean handlerChanged = (i3 & 0x70) == 32 | composer.changed(resources);
			Object handlerValue = composer.rememberedValue();
			if (handlerChanged || handlerValue == empty) {
				KeepFilesHandler created = new KeepFilesHandler(projectEventState, projectsViewModel, resources, context, thirdSavedState, secondSavedState, firstSavedState);
				composer.updateRememberedValue(created);
				handlerValue = created;
			}
			KeepFilesHandler handler = (KeepFilesHandler) handlerValue;
			DialogHost.show(false, ComposeUtils.rememberLambda(291633019, new SnackbarContent(clearEventState, thirdSavedState, projectsViewModel, resources, firstSavedState, onUndo, snackbarState, handler, deletionState, secondSavedState, (byte) 1), composer), composer, 48,
					1);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new SnackbarRestart(projectsViewModel, projectEventState, onUndo, moveKeptFiles, clearEventState, i);
		}
	}

	/**
	 * One menu entry: an icon of size 52 from drawable i2 above the label from string i. It is
	 * clickable only when z is true and is drawn at 0.38 alpha when disabled.
	 */
	public static final void showMenuItem(int i, int i2, WeightModifier weightModifier, boolean z, Action2 onClick, Composer composer, int i3) {
		composer.startRestartGroup(-1714771740);
		int i6 = i3 | (composer.changedInt(i) ? 4 : 2) | (composer.changedInt(i2) ? 32 : 16) | (composer.changed(weightModifier) ? 256 : 128) | (composer.changedBoolean(z) ? 2048 : 1024)
				| (composer.changedInstance(onClick) ? 16384 : 8192);
		if (composer.shouldExecute(i6 & 1, (i6 & 0x2493) != 9362)) {
			Modifier2 sized = Paddings.minSize(weightModifier, 88.0F, 0.0F, 2);
			LocalKey theme = LocalTheme.current;
			Modifier2 itemModifier = GeometryUtils.paddingSymmetric(AlphaModifiers.alpha(Clickables.clickable(Clips.clip(sized, ((ThemeHolder) composer.consume(theme)).shapes.cornerShape), z, null, new RippleSpec(0), onClick, 10), z ? 1.0F : 0.38F),
					0.0F, 4.0F, 1);
			HorizontalAlign center = BoxAlign.centerHorizontally;
			ColumnPolicy policy = ColumnLayouts.measurePolicy(new SpacedArrangement(6.0F, true, new SpacingAlignment((byte) 7)), center, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			Modifier2 materialized = StepMath.materialize(composer, itemModifier);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, policy);
			FrameUtils.updateNode(ComposeNodeFactories.setLocalMap, composer, localMap);
			Integer hash = hashCode;
			FrameUtils.updateNode(ComposeNodeFactories.setCompositeHash, composer, hash);
			FrameUtils.applyHash(composer);
			FrameUtils.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
			UiPrimitives.image(PainterResources.painter(i2, i6 >> 3 & 0xe, composer), Paddings.size(SliderDefaults.INSTANCE, 52.0F), null, null, 0.0F, composer, 440, 120);
			String label = LayoutUtils2.stringResource(i, composer);
			TextStyleSpec labelStyle = ((ThemeHolder) composer.consume(theme)).typography.labelStyle;
			TextBlock.text(label, null, 0L, 0L, null, null, 0L, null, new SpanSetter(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130046);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new MenuItemRestart(i, i2, weightModifier, z, onClick, i3);
		}
	}

	/**
	 * A row of equally weighted menu items: images get only Share, while videos get Extract MP3
	 * and then Share. Extract is disabled when the media has no audio; Share stays enabled.
	 */
	public static final void showShareMenu(DetailsState state, Transform onAction, Composer composer, int i) {
		composer.startRestartGroup(-783758056);
		int i3 = (composer.changedInstance(state) ? 4 : 2) | i | (composer.changedInstance(onAction) ? 32 : 16);
		if (composer.shouldExecute(i3 & 1, (i3 & 0x13) != 18)) {
			FillModifier fill = Paddings.fillWidth;
			RowPolicy policy = RowLayouts.measurePolicy(new SpacedArrangement(4.0F, true, new SpacingAlignment((byte) 7)), BoxAlign.top, composer, 6);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			Modifier2 materialized = StepMath.materialize(composer, fill);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, policy);
			FrameUtils.updateNode(ComposeNodeFactories.setLocalMap, composer, localMap);
			Integer hash = hashCode;
			FrameUtils.updateNode(ComposeNodeFactories.setCompositeHash, composer, hash);
			FrameUtils.applyHash(composer);
			FrameUtils.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
			composer.startReplaceGroup(240850724);
			boolean isImage = state.isImage;
			ShareKind share = ShareKind.SHARE;
			for (Iterator iterator = (isImage ? Lists.listOfSingle(share) : Lists.listOf(new ShareKind[]{ShareKind.EXTRACT_MP3, share})).iterator(); iterator.hasNext();) {
				ShareKind kind = (ShareKind) iterator.next();
				Pair2 item;
				if (kind == share) {
					Integer shareLabel = R.string.menu_share;
					Integer shareIcon = R.drawable.tool_icon_share;
					item = new Pair2(shareLabel, shareIcon);
				} else {
					Integer extractLabel = R.string.menu_extract_mp3;
					Integer extractIcon = R.drawable.tool_icon_extract_mp3;
					item = new Pair2(extractLabel, extractIcon);
				}
				int labelRes = ((Number) item.first).intValue();
				int iconRes = ((Number) item.second).intValue();
				WeightModifier weight = new WeightModifier(1.0F, true);
				boolean enabled;
				if (state.hasNoAudio && kind != share) {
					enabled = false;
				} else {
					enabled = true;
				}
				// The click lambda is rebuilt when onAction was marked changed or when the kind's
				// ordinal differs from what this slot held.
				boolean clickChanged = (i3 & 0x70) == 32 | composer.changedInt(kind.ordinal());
				Object onClick = composer.rememberedValue();
				if (clickChanged || onClick == ComposableRemember.EMPTY) {
					onClick = new ShareClick(onAction, kind, (byte) 28);
					composer.updateRememberedValue(onClick);
				}
				showMenuItem(labelRes, iconRes, weight, enabled, (Action2) onClick, composer, 0);
			}
			composer.endGroup(false);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new PairRestart(state, onAction, i, (byte) 20);
		}
	}

	/**
	 * Resolves defaults for a horizontal lazy list and forwards to Lists.lazyList. i2 marks which
	 * of modifier, state, padding and arrangement the caller left to defaults. When defaults are
	 * computed, alignment, fling, overscroll and range are replaced and z becomes true, whatever
	 * was passed. When bit 0 of i is set and defaults are still valid, all passed values are used
	 * as given.
	 */
	public static final void showSliderWithLabel(Modifier2 modifier, SwipeState state, MapState contentPadding, WeightValue arrangement, VerticalAlign verticalAlignment, SliderHandle handle, boolean z, FocusChange focusChange, SliderRange range, Transform content, Composer composer, int i, int i2) {
		composer.startRestartGroup(-903144185);
		int modifierDefault = i2 & 1;
		int i4;
		Modifier2 rowModifier;
		if (modifierDefault != 0) {
			i4 = i | 6;
			rowModifier = modifier;
		} else {
			rowModifier = modifier;
			i4 = (composer.changed(modifier) ? 4 : 2) | i;
		}
		SwipeState rowState;
		if ((i & 0x30) == 0) {
			int stateBits;
			if ((i2 & 2) == 0) {
				rowState = state;
				stateBits = composer.changed(state) ? 32 : 16;
			} else {
				rowState = state;
				stateBits = 16;
			}
			i4 |= stateBits;
		} else {
			rowState = state;
		}
		int paddingDefault = i2 & 4;
		MapState padding;
		if (paddingDefault != 0) {
			i4 |= 0x180;
			padding = contentPadding;
		} else if ((i & 0x180) == 0) {
			padding = contentPadding;
			i4 |= composer.changed(contentPadding) ? 256 : 128;
		} else {
			padding = contentPadding;
		}
		int i5 = i4 | 0xc00;
		WeightValue rowArrangement;
		if ((i & 0x6000) == 0) {
			int arrangementBits;
			if ((i2 & 0x10) == 0) {
				rowArrangement = arrangement;
				arrangementBits = composer.changed(arrangement) ? 16384 : 8192;
			} else {
				rowArrangement = arrangement;
				arrangementBits = 8192;
			}
			i5 |= arrangementBits;
		} else {
			rowArrangement = arrangement;
		}
		int dirty = i5 | 0x12cb0000;
		int contentDirty = composer.changedInstance(content) ? 4 : 2;
		int unchanged = 0;
		FocusChange effect;
		VerticalAlign alignment;
		SliderRange behavior;
		SliderHandle fling;
		if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (contentDirty & 3) != 2)) {
			composer.startDefaults();
			int resolved;
			if ((i & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((i2 & 2) != 0) {
					dirty &= ~0x70;
				}
				fling = handle;
				resolved = ((i2 & 0x10) != 0 ? dirty & ~0xe000 : dirty) & 0x81c7ffff;
				alignment = verticalAlignment;
				effect = focusChange;
				behavior = range;
			} else {
				if (modifierDefault != 0) {
					rowModifier = SliderDefaults.INSTANCE;
				}
				if ((i2 & 2) != 0) {
					rowState = SwipeUtils.remember(composer);
					dirty &= ~0x70;
				}
				if (paddingDefault != 0) {
					// A defaulted padding is zero on all four sides.
					padding = new MapState(0.0F, 0.0F, 0.0F, 0.0F);
				}
				if ((i2 & 0x10) != 0) {
					HorizontalArrangement startArrangement = RowSpacing.start;
					dirty &= ~0xe000;
					rowArrangement = startArrangement;
				}
				alignment = BoxAlign.top;
				fling = DividerUtils.flingBehavior(composer);
				effect = SliderUtils.overscroll(composer);
				int stateFlags = (0xf1c7ffff & dirty) >> 3 & 0xe | 0x30;
				int stateChanged = (stateFlags & 0xe ^ 6) > 4 && composer.changed(rowState) || (stateFlags & 6) == 4 ? 1 : unchanged;
				Object remembered = composer.rememberedValue();
				if (stateChanged != 0 || remembered == ComposableRemember.EMPTY) {
					// The range object wraps a fling tied to the list state, so it is recreated
					// whenever that state changes.
					remembered = new SliderRange(new ScrollFling(rowState, (byte) 27));
					composer.updateRememberedValue(remembered);
				}
				behavior = (SliderRange) remembered;
				resolved = dirty & 0x81c7ffff;
				z = true;
			}
			composer.endDefaults();
			Lists.lazyList(rowModifier, rowState, padding, false, fling, z, effect, null, null, alignment, rowArrangement, behavior, content, composer,
					0x180c00 | (resolved & 0xe | 0x6000 | resolved & 0x70 | resolved & 0x380),
					0x30 | resolved >> 6 & 0x380 | contentDirty << 12 & 0xe000, 1792);
		} else {
			composer.skipToGroupEnd();
			alignment = verticalAlignment;
			fling = handle;
			effect = focusChange;
			behavior = range;
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new RowRestart(rowModifier, rowState, padding, rowArrangement, alignment, fling, z, effect, behavior, content, i, i2);
		}
	}

	/**
	 * Vertical counterpart of showSliderWithLabel, without a defaults mask. When defaults are
	 * computed, every argument except modifier and content is replaced: a remembered state, zero
	 * padding, top arrangement, start alignment, and the default fling, overscroll and range. z
	 * also becomes true.
	 */
	public static final void showSlider(Modifier2 modifier, SwipeState state, MapState contentPadding, ColumnArrangement arrangement, HorizontalAlign horizontalAlignment, SliderHandle handle, boolean z, FocusChange focusChange, SliderRange range, Transform content, Composer composer, int i) {
		composer.startRestartGroup(2015069739);
		boolean modifierChanged = composer.changed(modifier);
		int contentDirty = 4;
		int dirty = i | (modifierChanged ? 4 : 2) | 0x12cb2d90;
		if (!composer.changedInstance(content)) {
			contentDirty = 2;
		}
		ColumnArrangement columnArrangement;
		SwipeState listState;
		FocusChange effect;
		HorizontalAlign alignment;
		SliderRange behavior;
		SliderHandle fling;
		MapState padding;
		if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (contentDirty & 3) != 2)) {
			composer.startDefaults();
			int resolved;
			if ((i & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
				columnArrangement = arrangement;
				alignment = horizontalAlignment;
				fling = handle;
				effect = focusChange;
				behavior = range;
				resolved = dirty & 0x81c71f8f;
				listState = state;
				padding = contentPadding;
			} else {
				listState = SwipeUtils.remember(composer);
				padding = new MapState(0.0F, 0.0F, 0.0F, 0.0F);
				TopArrangement top = RowSpacing.top;
				alignment = BoxAlign.start;
				fling = DividerUtils.flingBehavior(composer);
				effect = SliderUtils.overscroll(composer);
				boolean stateChanged = composer.changed(listState);
				Object remembered = composer.rememberedValue();
				if (stateChanged || remembered == ComposableRemember.EMPTY) {
					remembered = new SliderRange(new ScrollFling(listState, (byte) 27));
					composer.updateRememberedValue(remembered);
				}
				behavior = (SliderRange) remembered;
				resolved = dirty & 0x81c71f8f;
				columnArrangement = top;
				z = true;
			}
			composer.endDefaults();
			Lists.lazyList(modifier, listState, padding, true, fling, z, effect, alignment, columnArrangement, null, null, behavior, content, composer, resolved & 0xe | 0x30186d80,
					contentDirty << 12 & 0xe000, 6400);
		} else {
			composer.skipToGroupEnd();
			listState = state;
			padding = contentPadding;
			columnArrangement = arrangement;
			alignment = horizontalAlignment;
			fling = handle;
			effect = focusChange;
			behavior = range;
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new ColumnRestart(modifier, listState, padding, columnArrangement, alignment, fling, z, effect, behavior, content, i);
		}
	}

	/**
	 * Empty-state column tagged "projects.empty": a centred title, a body limited to a width of
	 * 280, and an import button that calls onImport.
	 */
	public static final void showEmptyProjects(Action2 onImport, Modifier2 modifier, Composer composer, int i) {
		composer.startRestartGroup(108633280);
		int i3 = i | (composer.changedInstance(onImport) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
		if (composer.shouldExecute(i3 & 1, (i3 & 0x13) != 18)) {
			Modifier2 tagged = FrameUtils.testTag(GeometryUtils.paddingEdges(modifier.then(Paddings.fillWidth), 0.0F, 32.0F, 0.0F, 0.0F, 13), "projects.empty");
			HorizontalAlign center = BoxAlign.centerHorizontally;
			ColumnPolicy policy = ColumnLayouts.measurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 7)), center, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			Modifier2 materialized = StepMath.materialize(composer, tagged);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.constructor);
			} else {
				composer.useNode();
			}
			FrameUtils.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, policy);
			FrameUtils.updateNode(ComposeNodeFactories.setLocalMap, composer, localMap);
			Integer hash = hashCode;
			FrameUtils.updateNode(ComposeNodeFactories.setCompositeHash, composer, hash);
			FrameUtils.applyHash(composer);
			FrameUtils.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
			String title = LayoutUtils2.stringResource(R.string.projects_empty_title, composer);
			SpanSetter centered = new SpanSetter(3);
			LocalKey theme = LocalTheme.current;
			TextBlock.text(title, null, 0L, 0L, null, null, 0L, null, centered, 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(theme)).typography.titleStyle, composer, 0, 0, 130046);
			String body = LayoutUtils2.stringResource(R.string.projects_empty_body, composer);
			SliderDefaults base = SliderDefaults.INSTANCE;
			Modifier2 bodyModifier = Paddings.widthIn(base, 0.0F, 280.0F, 1);
			TextStyleSpec bodyStyle = ((ThemeHolder) composer.consume(theme)).typography.bodyStyle;
			TextBlock.text(body, bodyModifier, ((ThemeHolder) composer.consume(theme)).colors.secondaryText, 0L, null, null, 0L, null, new SpanSetter(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0,
					130040);
			ButtonComposables.button(onImport, GeometryUtils.paddingEdges(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, ProjectContents.importButtonLabel, composer,
					i3 & 0xe | 0x30000030, 508);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new EmptyProjectsRestart(onImport, modifier, i, (byte) 5);
		}
	}

	/**
	 * Places a selection handle at the bottom of the offset's line, taking x from the offset's
	 * horizontal position. Both coordinates are clamped into the layout size and packed as a float
	 * pair. An offset on no line yields the unspecified value.
	 */
	public static final long getSelectionHandlePosition(LayoutResult layoutResult, int offset, boolean isStart, boolean handlesCrossed) {
		MultiParagraphLayout paragraphs = layoutResult.paragraphs;
		long size = layoutResult.size;
		int line = paragraphs.lineForOffset(offset);
		if (line >= paragraphs.lineCount) {
			// unspecified position
			return 9205357640488583168L;
		}
		// The start handle of uncrossed handles, or the end handle of crossed ones, measures at
		// offset; otherwise it measures at offset - 1, floored at 0. The primary horizontal is
		// used when that run's direction matches the paragraph direction, and the secondary
		// otherwise.
		int usePrimary = layoutResult.runDirection((isStart ? !handlesCrossed : handlesCrossed) ? offset : Math.max(offset - 1, 0)) == layoutResult.paragraphDirection(offset) ? 1 : 0;
		paragraphs.checkOffset(offset);
		int length = ((AnnotatedText) paragraphs.intrinsics.annotatedText).text.length();
		ArrayList infos = paragraphs.paragraphInfos;
		// An offset equal to the text length is assigned to the last paragraph directly; any other
		// offset is located by search.
		ParagraphInfo info = (ParagraphInfo) infos.get(offset == length ? infos.size() - 1 : StepMath.findParagraphIndex(offset, infos));
		ParagraphLayout paragraph = info.paragraph;
		int localOffset = info.toLocalOffset(offset);
		TextLineLayout lineLayout = paragraph.layout;
		// x is clamped into 0..width, taken from the high half of the layout size; y below uses
		// the low half as the height.
		float x = ComposeUtils.coerceIn(usePrimary != 0 ? lineLayout.primaryHorizontal(localOffset, false) : lineLayout.secondaryHorizontal(localOffset, false), 0.0F, (int) (size >> 32));
		float y = ComposeUtils.coerceIn(paragraphs.lineBottom(line), 0.0F, (int) (size & 0xffffffffL));
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
	}

	public static final Modifier2 thenLayer(Modifier2 modifier, LayerBlock block) {
		return modifier.then(new LayerElement(block));
	}

	public static Modifier2 thenInput(Modifier2 modifier, InputCallback callback) {
		return modifier.then(new InputElement(callback));
	}

	/**
	 * Rejects INITIALIZED and returns Unit at once if the lifecycle is already DESTROYED.
	 * Otherwise it runs the block in a coroutine scope, returning the suspension marker if it
	 * suspends and Unit once it completes.
	 */
	public static final Object repeatOnLifecycle(LifecycleOwnerState lifecycle, LifecycleState state, SuspendBlock block, ContinuationRef continuation) {
		if (state != LifecycleState.INITIALIZED) {
			if (lifecycle.currentState != LifecycleState.DESTROYED) {
				Object result = LangHelpers.coroutineScope(new CoroutineLambda(lifecycle, state, block, null, (byte) 16), continuation);
				if (result == CoroutineState.COROUTINE_SUSPENDED) {
					return result;
				}
			}
			return UnitValue.INSTANCE;
		}
		ApkSignerLogger.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
		return null;
	}

	public static TypedValue resolveAttribute(Resources.Theme theme, int attr) {
		TypedValue value = new TypedValue();
		// resolveRefs true follows references, so value holds the final data; null means the theme
		// does not define the attribute.
		if (theme.resolveAttribute(attr, value, true)) {
			return value;
		}
		return null;
	}

	public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
		TypedValue value = resolveAttribute(theme, attr);
		// TYPE_INT_BOOLEAN
		if (value != null && value.type == 18) {
			// Any non-zero data counts as true; a missing attribute or any other type returns
			// defaultValue.
			return value.data != 0;
		}
		return defaultValue;
	}

	public static int resolveInteger(Context context, int attr, int defaultValue) {
		TypedValue value = resolveAttribute(context.getTheme(), attr);
		// TYPE_INT_DEC
		if (value != null && value.type == 16) {
			return value.data;
		}
		return defaultValue;
	}

	/**
	 * Returns a synthesized typeface when the requested bits call for one. Bit 1 synthesizes
	 * weight when the requested weight differs, reaches the threshold, and the font's own weight
	 * is below it. Bit 2 synthesizes style when style is non-zero. Non-Typeface values, and cases
	 * that need nothing, return typeface unchanged.
	 */
	public static final Object applySynthesis(int synthesis, Object typeface, FontSpec font, FontWeightValue weight, int style) {
		if (!(typeface instanceof Typeface)) {
			return typeface;
		}
		int styleFlags = 0;
		int synthesizeWeight;
		if ((synthesis & 1) != 0 && !LangHelpers.areEqual(font.weight, weight)) {
			FontWeightValue threshold = FontWeightValue.THRESHOLD;
			if (weight.compareTo(threshold) >= 0 && LangHelpers.compare(font.weight.value, threshold.value) < 0) {
				synthesizeWeight = 1;
			} else {
				synthesizeWeight = 0;
			}
		} else {
			synthesizeWeight = 0;
		}
		int synthesizeStyle;
		if ((synthesis & 2) != 0 && style != 0) {
			synthesizeStyle = 1;
		} else {
			synthesizeStyle = 0;
		}
		if (synthesizeStyle == 0 && synthesizeWeight == 0) {
			return typeface;
		}
		// Before API 28 only style flags exist: 1 for bold, 2 for italic, 3 for both, and italic
		// applies only for style 1. Example: synthesizing both weight and italic gives 3.
		if (Build.VERSION.SDK_INT < 28) {
			int italic;
			if (synthesizeStyle != 0 && style == 1) {
				italic = 1;
			} else {
				italic = 0;
			}
			if (italic != 0 && synthesizeWeight != 0) {
				styleFlags = 3;
			} else if (synthesizeWeight != 0) {
				styleFlags = 1;
			} else if (italic != 0) {
				styleFlags = 2;
			}
			return Typeface.create((Typeface) typeface, styleFlags);
		}
		// API 28 and later pass a numeric weight, the requested one when weight is synthesized and
		// otherwise the font's own, plus an italic flag for style 1.
		int finalWeight = synthesizeWeight != 0 ? weight.value : font.weight.value;
		if (synthesizeStyle != 0 && style == 1) {
			styleFlags = 1;
		}
		return Typeface.create((Typeface) typeface, finalWeight, styleFlags != 0);
	}

	public static final Modifier2 thenStateful(Modifier2 modifier, StateOwner owner, Transform first, StateSpec spec, Transform second) {
		return modifier.then(new StatefulElement(owner, first, spec, second));
	}

	/**
	 * Unpacks density from the high 32 bits and font scale from the low 32 bits. Example:
	 * packFloats(2.0f, 1.5f) prints InlineDensity(density=2.0, fontScale=1.5).
	 */
	public static String inlineDensityToString(long packed) {
		return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale="
				+ Float.intBitsToFloat((int) (packed & 0xffffffffL)) + ")";
	}

	/**
	 * Maps bounds from source to target through window coordinates. The top-left goes from the
	 * source's root into window space and then into target-local space, while the size is kept. If
	 * either node is detached, the result is ZERO.
	 */
	public static final BoundsRect boundsInCoordinates(BoundsRect bounds, CoordinatesNode source, CoordinatesNode target) {
		if (source.isAttached() && target.isAttached()) {
			long topLeft = bounds.topLeft();
			return UiPrimitives.rectFromOffsetAndSize(target.windowToLocal(StepMath.rootOf(source).localToWindow(topLeft)), bounds.size());
		}
		return BoundsRect.ZERO;
	}

	public static String describeValue(int count, String value) {
		return Strings2.describe(count, value);
	}

	/**
	 * Returns effective_ad_unit_id from the first entry under key whose including patterns match
	 * adUnitId and whose excluding patterns do not; an entry without including can never match. A
	 * null config, a missing array or no matching entry gives an empty string, and so does a
	 * matching entry that lacks the field.
	 */
	public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
		if (config != null) {
			JSONArray entries = config.optJSONArray(key);
			if (entries != null) {
				for (int i = 0; i < entries.length(); i++) {
					JSONObject entry = entries.optJSONObject(i);
					if (entry != null) {
						JSONArray including = entry.optJSONArray("including");
						JSONArray excluding = entry.optJSONArray("excluding");
						if (hasAtLeastOneRegexMatch(including, adUnitId) && !hasAtLeastOneRegexMatch(excluding, adUnitId)) {
							return entry.optString("effective_ad_unit_id", "");
						}
					}
				}
			}
		}
		return "";
	}

	/**
	 * Returns the first element the iterator yields between head and tail, or fallback if there is
	 * none.
	 */
	public static Object firstOrDefault(LinkedView view, String fallback) {
		ViewNode head = view.head;
		ViewNode tail = view.tail;
		ViewIterator iterator = new ViewIterator(view, head, tail);
		if (iterator.hasNext()) {
			return iterator.next();
		}
		return fallback;
	}

	/**
	 * True when any pattern matches at the start of value, since lookingAt does not require the
	 * whole value to match. Flag 2 is Pattern.CASE_INSENSITIVE and is chosen by a runtime flag.
	 * Invalid patterns are logged and skipped, and null patterns or a null value give false.
	 */
	public static boolean hasAtLeastOneRegexMatch(JSONArray patterns, String value) {
		if (patterns != null && value != null) {
			for (int i = 0; i < patterns.length(); i++) {
				String pattern = patterns.optString(i);
				try {
					AdFlag flag = AdFlags.caseInsensitiveRegex;
					if ((((Boolean) zzba.zzc().a(flag)).booleanValue() ? Pattern.compile(pattern, 2) : Pattern.compile(pattern))
							.matcher(value).lookingAt()) {
						return true;
					}
				} catch (PatternSyntaxException e) {
					zzt.zzh().d("RtbAdapterMap.hasAtleastOneRegexMatch", e);
				}
			}
		}
		return false;
	}

	/**
	 * Integer percentage, rounded down and capped at 100; a total of 0 or less gives null.
	 * Example: 50 of 200 gives 25, and 250 of 200 gives 100.
	 */
	public static final Integer percentOf(long done, long total) {
		if (total <= 0L) {
			return null;
		}
		long percent = done * 100L / total;
		return (int) (percent <= 100L ? percent : 100L);
	}

	/**
	 * Encodes str and copies the bytes into bArr at i, treating i2 as the space available, and
	 * returns the index just past the copy. Example: "héllo" is 6 bytes, so at i = 10 it returns
	 * 16, and it throws if i2 is below 6.
	 */
	public static int copyUtf8(String str, byte[] bArr, int i, int i2) {
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > i2) {
			throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
		}
		System.arraycopy(bytes, 0, bArr, i, bytes.length);
		return i + bytes.length;
	}

	public static Drawable getDrawable(Context context, int resId) {
		return DrawableManager.get().getDrawable(context, resId);
	}

	public static final Object getSemanticsValue(SemanticsConfig config, SemanticsKey key) {
		Object value = config.entries.find(key);
		return value == null ? null : value;
	}

	/**
	 * The unchecked cast lets any Throwable, checked ones included, escape without a throws
	 * clause. Declaring a RuntimeException return lets callers write throw sneakyThrow(x), so the
	 * compiler sees that branch end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
