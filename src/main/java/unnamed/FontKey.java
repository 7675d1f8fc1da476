/*
 * A map key that wraps a FontFile. equals compares the fonts through ObjectUtils.isEqual, and
 * hashCode is the font's hash times 31, so equal fonts give equal keys. toString always prints
 * loaderKey=null, a value the key does not hold.
 */
package unnamed;

public final class FontKey {
    public final FontFile font;

    public FontKey(FontFile font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object otherKey) {
        if (this != otherKey) {
            if (otherKey instanceof FontKey) {
                FontKey other = (FontKey) otherKey;

                if (ObjectUtils.isEqual(font, other.font)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // For example, a font hash of 2 gives 62.
        int result = font.hashCode() * prime;

        return result;
    }

    @Override
    public final String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
