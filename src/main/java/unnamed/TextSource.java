/*
 * Builds a text value from a fixed string. Kind 0 goes through androidx.compose.runtime.e.h. Any
 * other kind makes a TextFieldState whose range covers the whole string, from 0 to its length.
 */
package unnamed;

public final class TextSource implements CancelCheck {

    public final String text;

    public final byte kind;

    public TextSource(String str, byte b) { this.kind = b; this.text = str; }

    @Override // unnamed.CancelCheck
    public final Object createValue() {
        byte b = this.kind;
        String str = this.text;
        switch (b) {
            case 0:
                return androidx.compose.runtime.e.h(str);
            default:
                return new TextFieldState(str, BitmapUtils.fullRange(0, str.length()));
        }
    }
}
