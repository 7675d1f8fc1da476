/*
 * Formats one date/time argument through String.format. It rebuilds a %t or %T pattern from the
 * spec's flags, its case and the conversion symbol. Arguments of the wrong type get a mismatch
 * note instead of a formatted value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatterBase {
    public final ConversionSpec spec;

    public DateTimeConversion(FormatSpec fs, int arg, ConversionSpec conv) {
        super(fs, arg);
        this.spec = conv;
        StringBuilder sb = new StringBuilder("%");
        fs.appendFlags(sb);
        sb.append(fs.isUpperCase() ? 'T' : 't').append(conv.symbol);
    }

    @Override
    public final void format(FormatAppender b, Object arg) {
        ConversionSpec spec = this.spec;
        char sc = spec.symbol;
        FormatSpec fs = (FormatSpec) super.options;
        StringBuilder sb = (StringBuilder) b.out;
        // Only Date, Calendar and Long are formatted, the types that %t conversions accept.
        if (!(arg instanceof Date) && !(arg instanceof Calendar) && !(arg instanceof Long)) {
            FormatAppender.appendMismatch(sb, arg, "%t" + sc);
            return;
        }
        StringBuilder builder = new StringBuilder("%");
        fs.appendFlags(builder);
        builder.append(fs.isUpperCase() ? 'T' : 't').append(sc);
        String format = builder.toString();
        // The pattern is rebuilt on every call and applied with FormatLocale.LOCALE, so the output
        // follows that locale rather than the device default.
        sb.append(String.format(FormatLocale.LOCALE, format, arg));
    }
}
