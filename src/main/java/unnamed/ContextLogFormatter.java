/*
 * Appends key=value pairs to a shared StringBuilder under a "[CONTEXT " header, writing numbers
 * and booleans bare and quoting and escaping everything else. The first appendField call writes
 * the header and sets contextStarted, and later calls add only a space. The flag therefore has to
 * persist across calls on the same formatter.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextLogFormatter {
    /**
     * Character and String are not in this set, so their values are quoted.
     */
    public static final HashSet primitiveTypes = new HashSet<>(Arrays.asList(new Class[]{Boolean.class, Byte.class, Short.class,
            Integer.class, Long.class, Float.class, Double.class}));
    public boolean contextStarted = false;
    public final StringBuilder builder;

    public ContextLogFormatter(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns the first index at or after start that holds a control character, a double quote or
     * a backslash, or -1 if there is none.
     */
    public static int findEscapeIndex(int start, String text) {
        for (; start < text.length(); start++) {
            char charAt = text.charAt(start);
            if (charAt < ' ' || charAt == '"' || charAt == '\\') {
                return start;
            }
        }
        return -1;
    }

    public final void appendField(String key, Object value) {
        boolean started = this.contextStarted;
        int space = 32;
        StringBuilder sb = this.builder;
        if (started) {
            sb.append(' ');
        } else {
            if (sb.length() > 0) {
                // A separator is written only when the builder already has text. A newline is
                // chosen if that text is over 1000 chars or already contains a newline: 1200 chars
                // gives a newline, while 40 chars on one line gives a space.
                sb.append(sb.length() > 1000 || sb.indexOf("\n") != -1 ? '\n' : (char) space);
            }
            sb.append("[CONTEXT ");
            this.contextStarted = true;
        }
        sb.append(key);
        sb.append('=');
        // A null value is written as true.
        if (value == null) {
            sb.append(true);
            return;
        }
        if (primitiveTypes.contains(value.getClass())) {
            sb.append(value);
            return;
        }
        sb.append('"');
        String text = value.toString();
        int start = 0;
        while (true) {
            int escapeIndex = findEscapeIndex(start, text);
            if (escapeIndex == -1) {
                break;
            }
            sb.append(text, start, escapeIndex);
            start = escapeIndex + 1;
            char charAt = text.charAt(escapeIndex);
            // Tab, newline and carriage return become \t, \n and \r, and quote and backslash get a
            // backslash in front. Any other control character is replaced by U+FFFD with no
            // backslash.
            if (charAt != '\t') {
                if (charAt != '\n') {
                    if (charAt != '\r') {
                        if (charAt != '"' && charAt != '\\') {
                            sb.append('\ufffd');
                            continue;
                        }
                    } else {
                        charAt = 'r';
                    }
                } else {
                    charAt = 'n';
                }
            } else {
                charAt = 't';
            }
            sb.append('\\');
            sb.append(charAt);
        }
        // Copies the tail after the last escaped character, so the input a"b becomes "a\"b".
        sb.append(text, start, text.length()).append('"');
    }
}
