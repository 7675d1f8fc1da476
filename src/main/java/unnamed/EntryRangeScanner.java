/*
 * Searches metadata text, comment entries first and then internal entries, for the first line that
 * matches LINE_PATTERN with at least one positive captured hex field, and stores both fields.
 * firstValue and secondValue stay -1 when no line qualifies.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EntryRangeScanner {

  /**
   * Matches a leading space and three 8-digit hex fields; groups 1 and 2 are the second and third
   * fields.
   */
  public static final Pattern LINE_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  public int firstValue = -1;

  public int secondValue = -1;

  public final void scanEntries(MetadataEntries metadata) {
    {
      EntryList childEntries = metadata.entriesOfType(CommentEntry.class, EntryFilters.COMMENTS);
      for (int index = 0, size = childEntries.size; index < size; index++) {
        if (parseLine(((CommentEntry) childEntries.get(index)).text)) {
          return;
        }
      }
    }

    EntryList childEntries = metadata.entriesOfType(InternalEntry.class, EntryFilters.INTERNAL);
    for (int index = 0, size = childEntries.size; index < size; index++) {
      if (parseLine(((InternalEntry) childEntries.get(index)).text)) {
        return;
      }
    }
  }

  public final boolean parseLine(String line) {
    final Matcher matcher = LINE_PATTERN.matcher(line);
    if (!matcher.find()) {
      return false;
    }
    try {
      final String firstGroup = matcher.group(1);
      final String platformDefault = PlatformStrings.DEFAULT;
      // Integer.parseInt rejects 8-digit values above 7fffffff, so such a line throws
      // NumberFormatException and is treated as no match.
      final int firstRvaValue = Integer.parseInt(firstGroup, 16);
      final int secondRvaValue = Integer.parseInt(matcher.group(2), 16);
      if (firstRvaValue > 0 || secondRvaValue > 0) {
        this.firstValue = firstRvaValue;
        this.secondValue = secondRvaValue;
        return true;
      }
      return false;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
