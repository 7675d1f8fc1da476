package unnamed;

public final class SingleCharMatcher extends BaseCharMatcher {

    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] charArray = new char[6];
        charArray[0] = '\\';
        charArray[1] = 'u';
        charArray[2] = 0;
        charArray[3] = 0;
        charArray[4] = 0;
        charArray[5] = 0;
        int i = 0;
        int i2 = this.character;
        // Writes the four hex digits of the character, lowest nibble last.
        while (i < 4) {
            charArray[5 - i] = "0123456789ABCDEF".charAt(i2 & 15);
            i2 >>= 4;
            i++;
        }
        String copyValueOf = String.copyValueOf(charArray);
        String valueOf = String.valueOf(copyValueOf);
        // 18 is the length of the fixed text: 16 for "CharMatcher.is('" and 2 for "')".
        return CanvasUtils.appendQuoted(new StringBuilder(valueOf.length() + 18), "CharMatcher.is('", copyValueOf, "')");
    }
}
