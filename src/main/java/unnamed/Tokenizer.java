/*
 * Splits a character sequence into tokens and returns them through an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface Tokenizer {
    public Iterator tokenIterator(TextSplitter splitter, CharSequence charSequence);
}
