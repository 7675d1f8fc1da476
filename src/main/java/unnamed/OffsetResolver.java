/*
 * Maps a character offset in a TextLayout to a long value.
 */
package unnamed;

public interface OffsetResolver {

    long resolve(TextLayout textLayout, int offset);
}
