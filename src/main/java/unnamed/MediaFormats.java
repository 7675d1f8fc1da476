/*
 * Holds tables of extension-to-MIME mappings and codecs, and decides how an edited video can be
 * exported. exportStrategies lists strategies in order of preference and always ends with a full
 * transcode. needsProcessing reports whether a speed change or the copiesUnplayableSound flag is
 * set.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class MediaFormats {
    public static final Map MIME_TYPES_BY_EXTENSION;
    public static final Set PCM_CODECS;
    public static final Set VIDEO_EXTENSIONS = ArrayUtils.toSet(new String[]{"mp4", "m4v", "mov", "3gp", "3g2"});
    public static final Set ALT_EXTENSIONS = ArrayUtils.toSet(new String[]{"mp4", "m4v", "mov", "3gp", "3g2"});

    static {
        Set pcmCodecs = ArrayUtils.toSet(new String[]{"pcm_s16le", "pcm_s16be", "pcm_alaw", "pcm_mulaw"});
        PCM_CODECS = pcmCodecs;
        // Keys are lower-case extensions, and several container extensions share one MIME type,
        // such as ts, m2ts and mts.
        MIME_TYPES_BY_EXTENSION = ResultBuilder.mapOfPairs(new ClipPair("mp4", "video/mp4"), new ClipPair("m4v", "video/x-m4v"), new ClipPair("mov", "video/quicktime"), new ClipPair("3gp", "video/3gpp"), new ClipPair("3g2", "video/3gpp2"), new ClipPair("mkv", "video/x-matroska"), new ClipPair("webm", "video/webm"), new ClipPair("ts", "video/mp2ts"), new ClipPair("m2ts", "video/mp2ts"), new ClipPair("mts", "video/mp2ts"), new ClipPair("avi", "video/avi"), new ClipPair("flv", "video/x-flv"), new ClipPair("mpg", "video/mpeg"), new ClipPair("mpeg", "video/mpeg"), new ClipPair("wmv", "video/x-ms-wmv"), new ClipPair("asf", "video/x-ms-asf"), new ClipPair("ogv", "video/ogg"));
    }

    public static final List exportStrategies(EditSpec editSpec, String str) {
        // Passthrough is only possible without rotation, crop or flip.
        boolean canPassThrough = (editSpec.rotation % 360 + 360) % 360 == 0 && !editSpec.hasCrop() && !editSpec.hasFlip();
        String str2 = null;
        if (str != null) {
            Locale locale = Locale.ROOT;
            // Lower-casing under Locale.ROOT keeps the lookup independent of the device language;
            // an extension missing from the table leaves str2 null.
            String lowerCase = str.toLowerCase(locale);
            if (MIME_TYPES_BY_EXTENSION.containsKey(lowerCase)) {
                str2 = lowerCase;
            }
        }
        TranscodeStrategy transcode = TranscodeStrategy.INSTANCE;
        if (canPassThrough && str2 != null) {
            List passthrough = UiHelpers.singletonListOf(new PassthroughStrategy(str2));
            // Example: "MP4" with no edits gives passthrough mp4 followed by transcode, while
            // "webm" puts the webm fallback between the two. In every other case only transcode is
            // returned.
            return CollectionUtils.concat(passthrough, str2.equals("webm") ? UiHelpers.asListOrEmpty(new ExportStrategy[]{WebmFallbackStrategy.INSTANCE, transcode}) : UiHelpers.singletonListOf(transcode));
        }
        return UiHelpers.singletonListOf(transcode);
    }

    public static final boolean needsProcessing(EditSpec editSpec) {
        return editSpec.hasSpeedChange() || editSpec.copiesUnplayableSound;
    }
}
