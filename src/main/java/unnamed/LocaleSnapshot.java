/*
 * Captures the device's current UTC offset in minutes and a lowercase language-country tag in
 * prepare, and exposes them through getters that call checkInitialized first.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleSnapshot
extends ServiceComponent {
    public String localeTag;
    public long offsetMinutes;

    public LocaleSnapshot(ServiceHost host) {
        super(host, 0);
    }

    public final long getOffsetMinutes() {
        super.checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        super.checkInitialized();
        return this.localeTag;
    }

    @Override
    public final boolean prepare() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        // Zone and daylight offsets are in milliseconds, so UTC+5:30 gives 19800000 / 60000 = 330;
        // zones west of UTC give a negative value.
        this.offsetMinutes = (zoneOffset + dstOffset) / 60000L;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale english = Locale.ENGLISH;
        String languageLower = language.toLowerCase(english);
        String countryLower = locale.getCountry().toLowerCase(english);
        // Lowercasing uses English rules whatever the default locale; en_US becomes "en-us", and a
        // locale with no country gives a tag like "fr-".
        this.localeTag = new StringBuilder(languageLower.length() + 1 + countryLower.length()).append(languageLower).append('-').append(countryLower).toString();
        return false;
    }
}
