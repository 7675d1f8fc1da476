/*
 * Turns a video's title, capture time and source into the set of display strings carried by
 * FormattedDate. All dates are rendered in one locale and time zone and compared against a fixed
 * reference timestamp. Patterns come from skeletons resolved by PatternResolver and cached by
 * getFormat. The two public formatting methods share that cache and the SimpleDateFormat
 * instances, which are not thread-safe, so both are synchronized.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class RelativeDateFormatter {
    public final long timestamp;
    public final Locale locale;
    public final TimeZone timeZone;
    public final VideoTitleWords strings;
    public final PatternResolver patternProvider;
    public final HashMap<String, SimpleDateFormat> formatCache;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat yearFormat;
    public final String currentYear;

    public RelativeDateFormatter(final long timestamp, final Locale locale, final boolean use24HourClock, final TimeZone timeZone, final VideoTitleWords strings, final PatternResolver patternProvider) {
        this.timestamp = timestamp;
        this.locale = locale;
        this.timeZone = timeZone;
        this.strings = strings;
        this.patternProvider = patternProvider;
        this.formatCache = new HashMap<String, SimpleDateFormat>();
        // The 12-hour or 24-hour time skeleton is chosen once, and every time label below reuses
        // this formatter.
        this.timeFormat = this.getFormat(use24HourClock ? "Hm" : "hm");
        // Years are formatted with Locale.ROOT so the same-year test compares locale-independent
        // strings.
        final SimpleDateFormat yearFormat = new SimpleDateFormat("y", Locale.ROOT);
        yearFormat.setTimeZone(timeZone);
        this.yearFormat = yearFormat;
        this.currentYear = yearFormat.format(new Date(timestamp));
    }

    /**
     * The cache is keyed by skeleton, not by resolved pattern. A miss resolves the skeleton,
     * builds the format in this locale and sets this time zone, so every cached format renders in
     * the same zone.
     */
    public final SimpleDateFormat getFormat(final String s) {
        final HashMap<String, SimpleDateFormat> formatCache = this.formatCache;
        Object value = formatCache.get(s);
        if (value == null) {
            final PatternResolver patternProvider = this.patternProvider;
            value = new SimpleDateFormat((String)patternProvider.resolve(s), this.locale);
            final TimeZone timeZone = this.timeZone;
            ((SimpleDateFormat)value).setTimeZone(timeZone);
            formatCache.put(s, (SimpleDateFormat)value);
        }
        return (SimpleDateFormat)value;
    }

    public final synchronized String formatDateTime(final long n) {
        return String.format(this.strings.dayAndTime, Arrays.copyOf(new Object[] { this.getFormat("dMMMy").format(new Date(n)), this.timeFormat.format(new Date(n)) }, 2));
    }

    public final synchronized FormattedDate formatRelative(String anObject, final Long n, final VideoSource videoSource) {
        String folder;
        if (videoSource != null) {
            final VideoTitleWords strings = this.strings;
            // Ordinals 0 to 5 pick the folder label, with 5 using the source's own folder name;
            // any other ordinal throws SpanException.
            switch (videoSource.kind.ordinal()) {
                default: {
                    throw new SpanException((byte)5);
                }
                case 5: {
                    folder = videoSource.folder;
                    break;
                }
                case 4: {
                    folder = strings.unknownTitle;
                    break;
                }
                case 3: {
                    folder = strings.downloads;
                    break;
                }
                case 2: {
                    folder = strings.whatsApp;
                    break;
                }
                case 1: {
                    folder = strings.screenRecordings;
                    break;
                }
                case 0: {
                    folder = strings.camera;
                    break;
                }
            }
        }
        else {
            folder = null;
        }
        VideoSourceKind videoSourceKind;
        if (videoSource != null) {
            videoSourceKind = videoSource.kind;
        }
        else {
            videoSourceKind = null;
        }
        final boolean b = videoSourceKind == VideoSourceKind.VIDTRIM;
        final RegexPattern prefixPattern = DateParser.PREFIX_PATTERN;
        String s;
        if (anObject == null) {
            s = "";
        }
        else {
            s = anObject;
        }
        // The title is kept only if cleanup and trimming leave text that none of the empty, date
        // or prefix patterns match. Otherwise it becomes null, and the date strings take its place
        // below.
        final String normalize = DateParser.FALLBACK_PATTERN.normalize(StringUtils.replaceCharOr(s, '/', s));
        final String string = StringUtils.trim(normalize).toString();
        if (string.length() != 0 && !DateParser.EMPTY_PATTERN.regex.matcher(string).find() && !DateParser.DATE_PATTERN.regex.matcher(string).find() && !DateParser.PREFIX_PATTERN.regex.matcher(string).find()) {
            anObject = string;
        }
        else {
            anObject = null;
        }
        String s2;
        if (n != null) {
            s2 = this.formatDateTime(n);
        }
        else {
            s2 = null;
        }
        String format3;
        if (n != null) {
            final long longValue = n;
            format3 = this.timeFormat.format(new Date(longValue));
        }
        else {
            format3 = null;
        }
        // Number of calendar days between the reference timestamp and the given one, in local time.
        Integer value;
        if (n != null) {
            final long longValue2 = n;
            // Adding each instant's own zone offset before dividing by the milliseconds in a day
            // counts the local midnights crossed. With the reference at 10:00 and n at 23:00 the
            // day before, only 11 hours apart, value is 1. A positive value means n is earlier,
            // and a future n gives a negative value.
            value = (int)(Math.floorDiv(this.timestamp + this.timeZone.getOffset(this.timestamp), 86400000L) - Math.floorDiv(longValue2 + this.timeZone.getOffset(longValue2), 86400000L));
        }
        else {
            value = null;
        }
        String format2;
        if (n == null) {
            format2 = null;
        }
        else {
            final NumberProgression intRange = new BoundedProgression(2, 6, 1);
            // Days from 2 up to intRange.last use the weekday name. A value of 0 or 1, null or a
            // negative value falls through to a day-month label, which adds the year only outside
            // the current year.
            if (value != null && 2 <= value && value <= intRange.last) {
                final DateFormat format = this.getFormat("EEEE");
                format2 = format.format(new Date(n));
            }
            else if (Objects2.equal(this.yearFormat.format(new Date(n)), this.currentYear)) {
                format2 = this.getFormat("dMMM").format(new Date(n));
            }
            else {
                format2 = this.getFormat("dMMMy").format(new Date(n));
            }
        }
        String format4;
        if (format3 == null) {
            format4 = null;
        }
        else {
            final String dayAndTime = this.strings.dayAndTime;
            String s3;
            if (Objects2.equal(this.yearFormat.format(new Date(n)), this.currentYear)) {
                s3 = "dMMM";
            }
            else {
                s3 = "dMMMy";
            }
            format4 = String.format(dayAndTime, Arrays.copyOf(new Object[] { this.getFormat(s3).format(new Date(n)), format3 }, 2));
        }
        String format5;
        if (format3 == null) {
            format5 = null;
        }
        else if (value != null) {
            // Today and yesterday use their own templates, which hold only the time; other days
            // combine the day label with the time.
            if (value == 0) {
                format5 = String.format(this.strings.today, Arrays.copyOf(new Object[] { format3 }, 1));
            }
            else if (value == 1) {
                format5 = String.format(this.strings.yesterday, Arrays.copyOf(new Object[] { format3 }, 1));
            }
            else {
                format5 = String.format(this.strings.dayAndTime, Arrays.copyOf(new Object[] { format2, format3 }, 2));
            }
        }
        else {
            format5 = String.format(this.strings.dayAndTime, Arrays.copyOf(new Object[] { format2, format3 }, 2));
        }
        String s4;
        if (anObject == null) {
            if (format5 == null) {
                s4 = this.strings.untitled;
            }
            else {
                s4 = format5;
            }
        }
        else {
            s4 = anObject;
        }
        String s5;
        // The short label is just the time when there is no usable title and the date is today or
        // yesterday; otherwise it matches the main label.
        if (anObject != null || format3 == null || value == null || (value != 0 && value != 1)) {
            s5 = s4;
        }
        else {
            s5 = format3;
        }
        // format5 is reused as the sentence form. It is the title when there is one, and otherwise
        // the in-sentence today or yesterday text for 0 or 1. For any other day it keeps the
        // day-and-time label already built.
        if (anObject == null) {
            if (value != null) {
                if (value == 0) {
                    format5 = String.format(this.strings.todayInSentence, Arrays.copyOf(new Object[] { format3 }, 1));
                }
                else if (value == 1) {
                    format5 = String.format(this.strings.yesterdayInSentence, Arrays.copyOf(new Object[] { format3 }, 1));
                }
            }
        }
        else {
            format5 = anObject;
        }
        if (anObject == null) {
            anObject = format4;
        }
        // For a null title with n at 14:05 today in 24-hour mode, the short label is "14:05", and
        // the main label and the sentence hold the today templates filled with "14:05". The last
        // string is the day-month date followed by the time.
        return new FormattedDate(s5, s4, folder, format5, s2, anObject, value, b);
    }
}
