/*
 * Keeps a process-wide set of tags together with a comma-joined summary string.
 */
package unnamed;

import java.util.HashSet;

public abstract class MediaTagRegistry {

    public static synchronized void register(final String tag) {

        // add returns false for a duplicate, so each tag is appended once; registering "x" twice
        // gives "media3.common, x".
        if (MediaTagRegistry.registeredTags.add(tag)) {
            MediaTagRegistry.tagSummary = MediaTagRegistry.tagSummary + ", " + tag;
        }
    }

    public static final HashSet registeredTags = new HashSet();

    public static String tagSummary = "media3.common";
}
