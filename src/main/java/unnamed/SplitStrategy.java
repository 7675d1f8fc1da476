/*
 * Strategy that splits a character sequence for a MediaHolder into an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator split(MediaHolder mediaHolder, CharSequence charSequence);
}
