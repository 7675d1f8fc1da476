/*
 * Builds and checks file names. It adds index or version suffixes, replaces characters that paths
 * cannot hold, caps the encoded length, names files by time and spots numbered duplicates.
 * nextVersionedName finds an earlier counter with SUFFIX_PATTERN and writes the new one with
 * formatVersionTag, so counters stay between 001 and 999.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FileNameUtils {
    public static final PatternHolder SUFFIX_PATTERN = new PatternHolder();

    /**
     * Index 0 keeps the name as it is. Otherwise the index goes before the extension: index 2 on
     * stem clip with extension mp4 gives clip_2.mp4, and a name without an extension just gains
     * _2.
     */
    public static final String insertIndexBeforeExtension(int index, String baseName) {
        if (index == 0) {
            return baseName;
        }
        String extension = LogUtils.substringAfterLast(baseName, '.', "");
        String dotExt = extension.length() == 0 ? "" : ".".concat(extension);
        String nameWithoutExtension = LogUtils.removeExtension(baseName);
        StringBuilder sb = new StringBuilder(nameWithoutExtension);
        sb.append("_");
        sb.append(index);
        sb.append(dotExt);
        return sb.toString();
    }

    public static final String nextVersionedName(int n, String baseName) {
        int previousVersion;
        Matcher matcher = SUFFIX_PATTERN.pattern.matcher(baseName);
        String withoutCounter = baseName;
        // If SUFFIX_PATTERN finds an earlier counter, it is cut off the name, and its group 1
        // digits, reduced modulo 999, become the starting version; with no match the version
        // starts at 0.
        MatcherMatchResult matchResult = matcher.find(0) ? new MatcherMatchResult(matcher, baseName) : null;
        if (matchResult != null) {
            withoutCounter = baseName.substring(0, matchResult.getRange().start);
            previousVersion = Integer.parseInt((String) ((GroupValues) matchResult.getGroups()).get(1)) % 999;
        } else {
            previousVersion = 0;
        }
        // From 999 upward the tag uses offset 0 and the overflow is appended after a space, so n
        // of 999 with version 0 gives tag 001 followed by " 2".
        if (n < 999) {
            return formatVersionTag(previousVersion, n, withoutCounter);
        }
        String versionedName = formatVersionTag(previousVersion, 0, withoutCounter);
        return new StringBuilder(versionedName).append(" ").append(n - 997).toString();
    }

    public static final String formatVersionTag(int version, int offset, String name) {
        Object[] args = new Object[1];
        // The sum wraps modulo 999 and then adds one, so tags run from 001 to 999: version 5 with
        // offset 1 gives 007, while 998 with offset 1 wraps to 001.
        args[0] = Integer.valueOf(((version + offset) % 999) + 1);
        String format = String.format(Locale.ROOT, "%03d", Arrays.copyOf(args, args.length));
        format.getClass();
        return HashUtils.concat(name, "-vt", format);
    }

    public static final boolean contentEquals(FileInputStream fileInputStream, InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192));
        byte[] buffer = new byte[65536];
        byte[] otherBuffer = new byte[65536];
        while (true) {
            int read = fileInputStream.read(buffer);
            if (read >= 0) {
                try {
                    // The other stream must supply exactly as many bytes as this file chunk; if it
                    // ends early, readFully throws EOFException and the contents count as
                    // different.
                    dataInputStream.readFully(otherBuffer, 0, read);
                    for (int i = 0; i < read; i++) {
                        if (buffer[i] != otherBuffer[i]) {
                            return false;
                        }
                    }
                } catch (EOFException e) {
                    return false;
                }
            } else {
                // At the end of the file the streams match only if the other stream has no bytes
                // left either.
                return dataInputStream.read() < 0;
            }
        }
    }

    public static final String sanitizeFileName(String fileName, boolean isRestricted) {
        // Each slash, backslash, colon, asterisk, question mark, double quote, angle bracket or
        // pipe becomes an underscore, so a:b?c turns into a_b_c.
        Matcher matcher = Pattern.compile("[/\\\\:*?\"<>|]").matcher(fileName);
        matcher.getClass();
        String collapsed = matcher.replaceAll("_");
        collapsed.getClass();
        String collapsed2 = LogUtils.trim(collapsed).toString();
        char[] trimChars = {'.'};
        String trimChars2 = collapsed2;
        trimChars2.getClass();
        CharSequence trimmed = "";
        int length = trimChars2.length();
        int startIdx = 0;
        // Skip leading dots; a name made only of dots becomes empty
        while (startIdx < length) {
            char ch = trimChars2.charAt(startIdx);
            int i = 0;
            while (true) {
                if (i < 1) {
                    if (ch != trimChars[i]) {
                        i++;
                    } else {
                        break;
                    }
                } else {
                    i = -1;
                    break;
                }
            }
            if (i == -1) {
                trimmed = trimChars2.subSequence(startIdx, trimChars2.length());
                break;
            } else {
                startIdx++;
            }
        }
        String trimDots = LogUtils.trim(trimmed.toString()).toString();
        // The limit is 245 bytes, or 239 when isRestricted is set. It is measured in the encoding
        // of CharsetHolder2.charset, not in characters.
        int maxBytes = 245 - (isRestricted ? 6 : 0);
        // Drop trailing characters until the encoded name fits the byte limit
        while (true) {
            byte[] bytes = trimDots.getBytes(CharsetHolder2.charset);
            bytes.getClass();
            if (bytes.length <= maxBytes) {
                break;
            }
            int pos = trimDots.length() - 1;
            int end = pos >= 0 ? pos : 0;
            trimDots = LogUtils.take(end, trimDots);
        }
        String result = LogUtils.trim(trimDots).toString();
        // A name left empty after trimming, such as one made only of dots, gives null rather than
        // an empty string.
        if (result.length() > 0) {
            return result;
        }
        return null;
    }

    public static final String buildTimestampName(long timestamp) {
        // The time is formatted in the default time zone, with dots between hour, minute and
        // second so the name holds no colons.
        return KeyBuilder.concat(
                "VidTrim ",
                new SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.ROOT).format(new Date(timestamp))
        );
    }

    public static final boolean isNumberedCopyOf(String original, String candidate) {
        String extensionWithDot;
        original.getClass();
        int dotIndex = LogUtils.lastIndexOf(original, '.');
        String base;
        // A dot at index 0, or no dot at all, means there is no extension, so a name like .nomedia
        // is matched whole.
        if (dotIndex <= 0) {
            extensionWithDot = "";
            base = original;
        } else {
            base = original.substring(0, dotIndex);
            extensionWithDot = original.substring(dotIndex);
        }
        String baseQuoted = Pattern.quote(base);
        baseQuoted.getClass();
        String extQuoted = Pattern.quote(extensionWithDot);
        extQuoted.getClass();
        // The pattern needs the stem, a space, a number in parentheses and then the extension.
        // Flag 66 is CASE_INSENSITIVE with UNICODE_CASE, so clip.mp4 matches Clip (2).MP4.
        Pattern pattern = Pattern.compile(baseQuoted + " \\(\\d+\\)" + extQuoted, 66);
        pattern.getClass();
        return pattern.matcher(candidate).matches();
    }
}
