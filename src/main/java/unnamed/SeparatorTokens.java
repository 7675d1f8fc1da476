/*
 * Holds a mutable token list with a position index and a state byte, plus shared colon and
 * asterisk separators.
 */
package unnamed;

import java.util.ArrayList;

public final class SeparatorTokens {
    public final ArrayList tokens = new ArrayList();
    public int index;
    public byte state = 0;

    public static final CharSeparator COLON_SEPARATOR = CharSeparator.of(':');
    public static final CharSeparator STAR_SEPARATOR = CharSeparator.of('*');

    public SeparatorTokens() {
    }
}
