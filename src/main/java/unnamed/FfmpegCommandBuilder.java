/*
 * Turns a source path into an argument list for a media conversion run. The list holds fixed
 * leading flags, an optional start offset and duration, the input, encoding options carrying the
 * bitrate, optional title metadata, and the output file path last. The trim window and title are
 * fixed at construction, while invoke takes the source each time.
 */
package unnamed;

import java.io.File;

public final class FfmpegCommandBuilder implements ValueCallback {
    public final File file;
    public final int bitrate;
    public final long startMicros;
    public final long endMicros;
    public final String title;

    public FfmpegCommandBuilder(File file, int bitrate, long startMicros, long endMicros, String title) {
        this.file = file;
        this.bitrate = bitrate;
        this.startMicros = startMicros;
        this.endMicros = endMicros;
        this.title = title;
    }

    @Override
    public final Object invoke(Object input) {
        String source = (String) input;
        // Fails fast with a NullPointerException when no source string is passed.
        source.getClass();
        MediaConverter converter = MediaConverter.INSTANCE;
        String path = this.file.getPath();
        path.getClass();
        MutableArgList args = UiHelpers.createDefaultPool();
        args.addAll(UiHelpers.asListOrEmpty(new String[]{
                "-hide_banner",
                "-nostdin",
                ""
        }));
        // Trimming is on only when the window is non-empty: start 2,000,000 and end 5,000,000 turn
        // it on, while both 0 or end before start emit no offset and no duration.
        boolean trimmed;
        if (this.endMicros > this.startMicros) {
            trimmed = true;
        } else {
            trimmed = false;
        }

        // A window that starts at 0 gets only a duration pair, with no offset pair.
        if (trimmed && this.startMicros > 0L) {
            args.addAll(UiHelpers.asListOrEmpty(new String[]{"", MediaConverter.formatSeconds(this.startMicros)}));
        }

        // Order matters here: the optional offset pair comes before the source pair and the
        // duration pair follows it.
        args.addAll(UiHelpers.asListOrEmpty(new String[]{"", source}));
        // The duration is end minus start, so the example window passes 3,000,000 microseconds to
        // formatSeconds.
        if (trimmed) {
            args.addAll(UiHelpers.asListOrEmpty(
                    new String[]{"", MediaConverter.formatSeconds(this.endMicros - this.startMicros)}));
        }

        args.addAll(
                UiHelpers.asListOrEmpty(
                        new String[]{
                                "",
                                KeyBuilder.format(this.bitrate, ""),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "-1"
                        }
                )
        );
        String title = this.title;
        // Only a null title skips the metadata pair; an empty title still adds "title=" with
        // nothing after it.
        if (title != null) {
            args.addAll(UiHelpers.asListOrEmpty(new String[]{
                    "-metadata", "title=" + title
            }));
        }

        // The output file path always closes the list.
        args.addAll(UiHelpers.asListOrEmpty(new String[]{"", "3", "", "", path}));
        return UiHelpers.markCommitted(args);
    }
}
