/*
 * Iterator over a JsString's value. Kind 0 yields each index as a string, and any other kind
 * yields each character as its own JsString.
 */
package unnamed;

import java.util.Iterator;

public final class StringCharIterator implements Iterator {

    public final JsString text;

    public final byte kind;

    /**
     * Next position to read; it only ever increases, one step per successful next().
     */
    public int index;

    public StringCharIterator(JsString text, byte k) {
        this.kind = k;
        this.text = text;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Both kinds stop at the current length of the value, so a text of length 0 yields
                // nothing.
                return this.index < this.text.value.length();
            default:
                return this.index < this.text.value.length();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                String keys = this.text.value;
                int index = this.index;
                if (index >= keys.length()) {
                    Errors.throwNoSuchElement();
                } else {
                    this.index = index + 1;
                    // Kind 0 yields positions, not contents: for "ab" it returns "0" and then "1".
                    return new JsString(String.valueOf(index));
                }
                return null;
            default:
                String chars = this.text.value;
                int position = this.index;
                if (position >= chars.length()) {
                    Errors.throwNoSuchElement();
                } else {
                    this.index = position + 1;
                    // Other kinds yield one UTF-16 char at a time: for "ab" they return "a" and
                    // then "b".
                    return new JsString(String.valueOf(chars.charAt(position)));
                }
                return null;
        }
    }
}
