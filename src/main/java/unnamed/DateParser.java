/*
 * Pulls a timestamp out of text and returns it as epoch milliseconds or null. The first match of a
 * pattern is taken, and its first capture group is parsed as a UTC date. The static patterns are
 * built once at class load.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DateParser {

    public static final RegexPattern PREFIX_PATTERN;

    static {
        List prefixes = EntryFactory.listOf(new String[]{"", "", "", "", "", "", "", ""});
        // The joined prefixes follow an anchoring ^(?:, so the result can only match at the start
        // of the input.
        PREFIX_PATTERN = new RegexPattern(StringTemplate.concat("^(?:", ArrayUtils2.joinToString(prefixes, "|", null, null, new LambdaDispatch((byte) 12), 30), ""), 0);
    }

    public static final RegexPattern ALTERNATE_PATTERN = new RegexPattern("");
    /**
     * Matches eight consecutive digits, for example 12345678.
     */
    public static final RegexPattern DATE_PATTERN = new RegexPattern("[0-9]{8}");
    public static final RegexPattern FALLBACK_PATTERN = new RegexPattern("");

    public static Long parseTimestamp(String input) {
        Pattern pattern = Pattern.compile("");
        pattern.getClass();
        String text;
        // A null input is searched as an empty string instead of failing.
        if (input == null) {
            text = "";
        } else {
            text = input;
        }

        Matcher matcher = pattern.matcher(text);
        matcher.getClass();
        RegexMatch match = CompositionLocalUtil.findMatch(matcher, 0, text);
        ListProvider groups;
        DateFormat format;
        if (match != null) {
            groups = match.groupList;
            if (groups == null) {
                groups = new ListProvider(match);
                match.groupList = groups;
            }

            // A new formatter is made on each call, so no SimpleDateFormat (which isn't
            // thread-safe) is shared. Lenient parsing is off, so out-of-range fields fail instead
            // of rolling over.
            format = new SimpleDateFormat("", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);

            try {
                Date date = format.parse((String) groups.get(1));
                if (date != null) {
                    long time = date.getTime();
                    // Only times after the epoch count; a result on or before the epoch returns
                    // null, just like a failed match.
                    if (time > 0L) {
                        return time;
                    }
                }
            } catch (ParseException e) {
                // unparsable date: fall through to null
            }
        }

        return null;
    }
}
