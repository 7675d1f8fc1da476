/*
 * Builds the ffmpeg command line that trims a media file into this.file by stream copy.
 * buildArguments takes the input path and may probe the temp file to choose the output container.
 * It then appends, in order, the global flags, seek, input, duration, stream maps, copy and
 * metadata options, an optional format and the output path. Start and end are in seconds, and a
 * value of 0 or less omits -ss or -t.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class FfmpegTrimTask implements ValueCallback {

    public final boolean videoOnly;

    public final long startSeconds;

    public final long endSeconds;

    public final File file;

    public final String tempFilePath;

    public final Context context;

    public FfmpegTrimTask(File file, long j, long j2, boolean z, Context context, String str) {
        this.file = file;
        this.startSeconds = j;
        this.endSeconds = j2;
        this.videoOnly = z;
        this.context = context;
        this.tempFilePath = str;
    }

    @Override
    public final Object invoke(Object input) {
        return buildArguments(input);
    }

    public final Object buildArguments(Object input) {
        String inputPath = (String) input;
        inputPath.getClass();
        String outputPath = this.file.getPath();
        outputPath.getClass();
        String outputFormat = null;
        boolean videoOnly = this.videoOnly;
        // Probing happens only when audio is kept and the output extension, lowercased with
        // Locale.ROOT, is one of the known video extensions.
        if (!videoOnly) {
            String extension = FileUtils.getExtension(file);
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerExtension = extension.toLowerCase(locale);
            lowerExtension.getClass();
            if (MediaFormats.VIDEO_EXTENSIONS.contains(lowerExtension)) {
                Set audioPcm = MediaProbe.PCM_FORMATS;

                ExportActionHandler decoderCheck = new ExportActionHandler(1, ImageUrlResolver.sharedInstance, MediaUtils2.class, "hasDecoder", "hasDecoder$VidTrimCommon(Ljava/lang/String;)Z", 0, (byte) 4);
                // The probe is given a handler referring to MediaUtils2.hasDecoder. A null result
                // counts as no streams, which leaves outputFormat null.
                DecoderInfo probeResult = MediaProbe.probe(context, tempFilePath, decoderCheck);

                Collection formats = null;

                if (probeResult != null) {
                    ArrayList formats2 = (ArrayList) probeResult.formats;
                    formats = formats2;
                }

                if (formats == null) {
                    formats = EmptyCollection.INSTANCE;
                }
                // force MOV output when an audio stream uses a PCM codec
                if (!formats.isEmpty()) {
                    Iterator it = formats.iterator();
                    while (it.hasNext()) {
                        StreamInfo streamInfo = (StreamInfo) it.next();
                        if (streamInfo.type == StreamType.AUDIO && CollectionUtils.containsAny2((Iterable) MediaConverter.pcmCodecs, streamInfo.codecName)) {
                            outputFormat = "mov";
                            break;
                        }
                    }
                }
            }
        }
        MediaConverter mediaConverter = MediaConverter.INSTANCE;

        MutableArgList lh = UiHelpers.createDefaultPool();

        String[] globalOptions = {"-hide_banner", "-nostdin", "-y"};
        lh.addAll(UiHelpers.asListOrEmpty(globalOptions));

        long startSeconds = this.startSeconds;
        // -ss is placed before -i, so the seek applies to the input.
        if (startSeconds > 0) {

            String str2 = MediaConverter.formatSeconds(startSeconds);

            String[] seekOptions = {"-ss", str2};
            lh.addAll(UiHelpers.asListOrEmpty(seekOptions));
        }
        lh.addAll(UiHelpers.asListOrEmpty(new String[]{"-i", inputPath}));

        long endSeconds = this.endSeconds;
        if (endSeconds > 0) {
            // -t takes a duration, not an end time: start 10 and end 25 give formatSeconds(15),
            // and with start 0 the end itself is used.
            String str3 = MediaConverter.formatSeconds(endSeconds - startSeconds);
            String[] durationOptions = {"-t", str3};
            lh.addAll(UiHelpers.asListOrEmpty(durationOptions));
        }

        String[] videoMap = {"-map", "0:v"};
        lh.addAll(UiHelpers.asListOrEmpty(videoMap));
        if (!videoOnly) {
            // The trailing ? makes the audio and subtitle maps optional, so inputs without those
            // streams still succeed.
            String[] audioMap = {"-map", "0:a?"};
            lh.addAll(UiHelpers.asListOrEmpty(audioMap));
        }

        // -c copy keeps the streams without re-encoding, and -map_metadata 0 copies metadata from
        // the first input.
        String[] copyOptions = {"-map", "0:s?", "-c", "copy", "-map_metadata", "0"};
        lh.addAll(UiHelpers.asListOrEmpty(copyOptions));

        if (outputFormat != null) {
            String[] formatOptions = {"-f", outputFormat};
            lh.addAll(UiHelpers.asListOrEmpty(formatOptions));
        }
        // The output path goes last, after every option that applies to it.
        lh.add(outputPath);

        return UiHelpers.markCommitted(lh);
    }
}
