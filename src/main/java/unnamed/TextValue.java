/*
 * Immutable ni wrapper around one string that may be null; NULL_INSTANCE holds null. Equality
 * delegates to BitmapUtils.equal on the two strings.
 */
package unnamed;

import java.util.Arrays;

public final class TextValue implements ni {
    public static final TextValue NULL_INSTANCE = new TextValue(null);
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextValue)) {
            return false;
        }
        TextValue that = (TextValue) other;
        return BitmapUtils.equal(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, or 31 when value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
