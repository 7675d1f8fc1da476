/*
 * Maps MIME types to short codec and container names, and classifies a list of media streams into
 * a playback result. buildTrackInfo drops excluded streams and splits the rest into video and
 * audio. It picks the first default stream of each kind. It then returns either a CodecInfo
 * carrying a ContentFlag, built by createResult, or a MediaTrackResult holding decoder state. The
 * static tables are read-only lookups: the two MIME methods scan ordered pair lists, while
 * getFormatName and the classification use maps and sets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class MediaFormatUtil {

    /**
     * Codec names counted as lossless, in addition to any name starting with pcm_.
     */
    public static final Set losslessCodecs = ArrayUtils.toSet(new String[]{"", "", "", "wmav1", "wmav2", "wmapro", "wmalossless", "", "alac", "", "wavpack", "opus", "vorbis"});
    /**
     * Codecs that findAudioIndex skips even when they are default or lossless.
     */
    public static final Set truehdCodecs = ArrayUtils.toSet(new String[]{"", "truehd"});
    /**
     * Container formats with a preset ContentFlag; buildTrackInfo uses that flag as soon as it
     * finds one.
     */
    public static final Map mimeTypeKinds = ResultBuilder.mapOf(new ClipPair("", ContentFlag.UNSEEKABLE), new ClipPair("", ContentFlag.CONTAINER));
    /**
     * Formats that, like forceCheck, move buildTrackInfo past the generic CONTAINER result and on
     * to the per-stream checks.
     */
    public static final Set containerExtensions = ErrorLogger.setOf("avi");
    /**
     * The lookup takes the first pair whose key matches, so a later pair with the same key is
     * never reached.
     */
    public static final List videoMimeMappings = UiHelpers.asListOrEmpty(new ClipPair[]{new ClipPair("video/avc", ""), new ClipPair("video/hevc", "hevc"), new ClipPair("video/3gpp", ""), new ClipPair("video/mp4v-es", "mpeg4"), new ClipPair("video/mpeg2", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("video/av01", ""), new ClipPair("audio/mp4a-latm", ""), new ClipPair("audio/3gpp", ""), new ClipPair("", ""), new ClipPair("audio/mpeg", ""), new ClipPair("audio/mpeg-l2", ""), new ClipPair("audio/mpeg-l1", ""), new ClipPair("audio/vorbis", "vorbis"), new ClipPair("audio/opus", "opus"), new ClipPair("audio/flac", "flac"), new ClipPair("audio/raw", ""), new ClipPair("audio/g711-alaw", "pcm_alaw"), new ClipPair("audio/g711-mlaw", "pcm_mulaw"), new ClipPair("audio/ac3", ""), new ClipPair("audio/eac3", ""), new ClipPair("", ""), new ClipPair("audio/ac4", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("audio/true-hd", "truehd")});
    public static final List containerMimeMappings = UiHelpers.asListOrEmpty(new ClipPair[]{new ClipPair("video/mp4", ""), new ClipPair("video/quicktime", ""), new ClipPair("video/3gpp", ""), new ClipPair("video/3gpp2", ""), new ClipPair("audio/mp4", ""), new ClipPair("video/x-matroska", "matroska"), new ClipPair("", "matroska"), new ClipPair("", "matroska"), new ClipPair("", "mpegts"), new ClipPair("video/mp2t", "mpegts"), new ClipPair("video/avi", "avi"), new ClipPair("video/x-msvideo", "avi"), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("video/ogg", "ogg"), new ClipPair("audio/ogg", "ogg"), new ClipPair("application/ogg", "ogg"), new ClipPair("video/mpeg", "mpeg"), new ClipPair("audio/mpeg", ""), new ClipPair("audio/x-wav", "wav"), new ClipPair("audio/wav", "wav"), new ClipPair("audio/flac", "flac"), new ClipPair("audio/aac", "")});
    /**
     * Maps a codec or container name to a display label; getFormatName checks this map first.
     */
    public static final Map formatNames = ResultBuilder.mapOf(new ClipPair("prores", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("", "MPEG-1"), new ClipPair("", "MPEG-2"), new ClipPair("", "Motion JPEG"), new ClipPair("theora", "Theora"), new ClipPair("", ""), new ClipPair("", ""), new ClipPair("truehd", "TrueHD"), new ClipPair("wmav1", ""), new ClipPair("wmav2", ""), new ClipPair("wmapro", ""), new ClipPair("", ""), new ClipPair("matroska", "MKV"), new ClipPair("mpegts", "MPEG-TS"), new ClipPair("ogg", "Ogg"));

    public static final String mimeTypeToCodec(String mimeType) {
        Locale locale = Locale.ROOT;
        // Lowercasing uses Locale.ROOT so matching does not depend on the device locale; a null
        // mimeType throws here.
        String lowerCase = mimeType.toLowerCase(locale);
        Iterator iterator = videoMimeMappings.iterator();
        ClipPair clipPair = null;
        while (iterator.hasNext()) {
            ClipPair next = (ClipPair) iterator.next();
            if (ObjectUtils.areEqual(next.first, lowerCase)) {
                clipPair = next;
                break;
            }
        }
        // Without a match the lowercased input comes back; for example "VIDEO/HEVC" lowercases to
        // "video/hevc" and returns "hevc".
        if (clipPair == null || clipPair.second == null) {
            return lowerCase;
        } else {
            return (String) clipPair.second;
        }
    }

    /**
     * Works like mimeTypeToCodec over the container table, except that null input returns null;
     * for example "Video/X-MSVideo" returns "avi".
     */
    public static final String containerToFormat(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        Locale locale = Locale.ROOT;
        String lowerCase = mimeType.toLowerCase(locale);
        Iterator iterator = containerMimeMappings.iterator();
        ClipPair clipPair = null;
        while (iterator.hasNext()) {
            ClipPair next = (ClipPair) iterator.next();
            if (ObjectUtils.areEqual(next.first, lowerCase)) {
                clipPair = next;
                break;
            }
        }
        if (clipPair == null || clipPair.second == null) {
            return lowerCase;
        } else {
            return (String) clipPair.second;
        }
    }

    /**
     * True for any pcm_ name such as "pcm_alaw", or for a member of losslessCodecs; codec must not
     * be null.
     */
    public static final boolean isLosslessCodec(String codec) {
        return codec.startsWith("pcm_") || losslessCodecs.contains(codec);
    }

    /**
     * Classifies one container's streams. forceCheck skips the CONTAINER shortcut, and audioOnly
     * allows the fallback audio to be marked lossless.
     */
    public static final MediaAnalysisResult buildTrackInfo(String containerFormat, List<StreamInfo> streams, boolean forceCheck, boolean audioOnly) {
        ArrayList<StreamInfo> list2 = new ArrayList<>();
        Iterator<StreamInfo> iterator = streams.iterator();

        // Excluded streams are dropped first, so they never count toward defaults or the audio
        // total.
        while (iterator.hasNext()) {
            StreamInfo element = iterator.next();
            if (!element.isExcluded) {
                list2.add(element);
            }
        }

        ArrayList<StreamInfo> videoStreams = new ArrayList<>();
        int size = list2.size();

        for (int i = 0; i < size; ++i) {
            StreamInfo element = list2.get(i);
            if (element.kind == StreamType.VIDEO) {
                videoStreams.add(element);
            }
        }

        ArrayList<StreamInfo> audioStreams = new ArrayList<>();
        size = list2.size();

        for (int i = 0; i < size; ++i) {
            StreamInfo element = list2.get(i);
            if (element.kind == StreamType.AUDIO) {
                audioStreams.add(element);
            }
        }

        // Only the first stream flagged default is taken for each kind; any later defaults are
        // ignored.
        StreamInfo defaultVideoStream = null;
        for (StreamInfo item : videoStreams) {
            if (item.isDefault) {
                defaultVideoStream = item;
                break;
            }
        }

        StreamInfo defaultAudioStream = null;
        for (StreamInfo item : audioStreams) {
            if (item.isDefault) {
                defaultAudioStream = item;
                break;
            }
        }

        ContentFlag knownKind = (ContentFlag) mimeTypeKinds.get(containerFormat);
        Object result;
        // Checks run in a fixed order: preset kind first, then CONTAINER, then PICTURE, then
        // UNREADABLE, and otherwise a full track result.
        if (!videoStreams.isEmpty() || !audioStreams.isEmpty()) {
            if (knownKind != null) {
                result = createResult(containerFormat, defaultVideoStream, videoStreams, defaultAudioStream, audioStreams, knownKind);
            } else if (!forceCheck && !CollectionUtils.contains((Iterable) containerExtensions, containerFormat)) {
                result = createResult(containerFormat, defaultVideoStream, videoStreams, defaultAudioStream, audioStreams, ContentFlag.CONTAINER);
            } else if (!videoStreams.isEmpty() && defaultVideoStream == null) {
                result = createResult(containerFormat, defaultVideoStream, videoStreams, defaultAudioStream, audioStreams, ContentFlag.PICTURE);
            } else if (defaultVideoStream == null && defaultAudioStream == null) {
                result = createResult(containerFormat, defaultVideoStream, videoStreams, defaultAudioStream, audioStreams, ContentFlag.UNREADABLE);
            } else {
                // The first DecoderState argument is true exactly when a default audio stream
                // exists.
                boolean muted = defaultAudioStream != null;

                String videoCodec;
                if (defaultVideoStream != null) {
                    videoCodec = defaultVideoStream.codec;
                    // Empty codec strings become null, so the decoder state never carries a blank
                    // codec.
                    if (videoCodec.length() <= 0) {
                        videoCodec = null;
                    }
                } else {
                    videoCodec = null;
                }

                String audioCodec;
                if (defaultAudioStream != null) {
                    audioCodec = defaultAudioStream.codec;
                    if (audioCodec.length() <= 0) {
                        audioCodec = null;
                    }
                } else {
                    audioCodec = null;
                }

                // Index 0 is used when there is no default audio stream.
                int audioIndex = defaultAudioStream != null ? defaultAudioStream.index : 0;
                // Only the flag, the two codecs and the audio index vary; every other argument is
                // fixed.
                DecoderState trackInfo = new DecoderState(muted, (long) 0, null, 0, 0.0, null, videoCodec, audioCodec, null, (long) 0, null, null, audioIndex, 12094);
                ClipInfo fallbackAudio = null;
                if (defaultAudioStream == null) {
                    // No default audio track: describe the first audio track instead
                    StreamInfo firstStream = (StreamInfo) CollectionUtils.firstOrNull((List) audioStreams);
                    if (firstStream != null) {
                        audioCodec = firstStream.codec;
                        if (audioCodec.length() <= 0) {
                            audioCodec = null;
                        }

                        // A first audio stream with an empty codec is still described, labelled
                        // "unknown".
                        if (audioCodec == null) {
                            audioCodec = "unknown";
                        }

                        // Lossless is reported only with audioOnly set; for example "alac" gives
                        // true with audioOnly true and false without it.
                        boolean isLossless = audioOnly && isLosslessCodec(audioCodec);
                        fallbackAudio = new ClipInfo(audioCodec, isLossless);
                    }
                }

                // The count covers audio streams left after exclusion filtering.
                result = new MediaTrackResult(trackInfo, fallbackAudio, audioStreams.size());
            }
        } else {
            // With no video or audio left after filtering, the result is always UNREADABLE, even
            // for a format with a preset kind.
            result = createResult(containerFormat, defaultVideoStream, videoStreams, defaultAudioStream, audioStreams, ContentFlag.UNREADABLE);
        }

        return (MediaAnalysisResult) result;
    }

    /**
     * For each kind, uses the given default stream or else the first stream of that kind; a
     * missing stream or an empty codec yields null.
     */
    public static final CodecInfo createResult(String containerFormat, StreamInfo videoInfo, ArrayList videoStreams, StreamInfo audioInfo, ArrayList audioStreams, ContentFlag kind) {
        StreamInfo videoStream = videoInfo;
        if (videoInfo == null) {
            videoStream = (StreamInfo) CollectionUtils.firstOrNull((List) videoStreams);
        }

        String videoCodec;
        if (videoStream != null) {
            videoCodec = videoStream.codec;
            if (videoCodec.length() <= 0) {
                videoCodec = null;
            }
        } else {
            videoCodec = null;
        }

        StreamInfo audioStream = audioInfo;
        if (audioInfo == null) {
            audioStream = (StreamInfo) CollectionUtils.firstOrNull((List) audioStreams);
        }

        String audioCodec = null;
        if (audioStream != null) {
            String codec = audioStream.codec;
            if (codec.length() > 0) {
                audioCodec = codec;
            }
        }

        return new CodecInfo(kind, containerFormat, videoCodec, audioCodec);
    }

    /**
     * Returns the position, counted among audio streams only and without exclusion filtering, of
     * the first stream that is not in truehdCodecs and is default or lossless. Returns null if
     * none qualifies. For example, audio codecs [truehd (default), alac] give 1.
     */
    public static final Integer findAudioIndex(List streams) {
        ArrayList result = new ArrayList();
        Iterator iterator = streams.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((StreamInfo) element).kind == StreamType.AUDIO) {
                result.add(element);
            }
        }

        int index = 0;
        // Breaking out of the labelled block keeps the current index, while finishing the loop
        // sets -1.
        search:
        {
            Iterator iter2 = result.iterator();

            while (iter2.hasNext()) {
                Object item = iter2.next();
                StreamInfo streamInfo = (StreamInfo) item;
                if (!truehdCodecs.contains(streamInfo.codec) && (streamInfo.isDefault || isLosslessCodec(streamInfo.codec))) {
                    break search;
                }

                ++index;
            }

            index = -1;
        }

        if (index >= 0) {
            return index;
        }
        return null;
    }

    /**
     * Known names map straight to labels, for example "matroska" to "MKV". Otherwise, when
     * LogUtils.indexOf reports a slash, the text after it is uppercased with Locale.ROOT; with no
     * slash the whole name is uppercased.
     */
    public static final String getFormatName(String codec) {
        String mapped = (String) formatNames.get(codec);
        if (mapped == null) {
            int slash = LogUtils.indexOf(codec, '/', 0, 6);
            String name;
            if (slash != -1) {
                name = codec.substring(slash + 1, codec.length());
            } else {
                name = codec;
            }

            Locale locale = Locale.ROOT;
            mapped = name.toUpperCase(locale);
        }

        return mapped;
    }
}
