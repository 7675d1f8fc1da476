/*
 * Reads a media file's probe data and turns it into a DecoderInfo that holds the container name,
 * one StreamInfo per stream and a TrackInfo summary. The summary is built from the first real
 * video stream and the first audio stream. Content URIs are first resolved to a file path. A
 * caller-supplied callback decides, per MIME type, whether a stream counts as supported. Any
 * failure is logged and reported as null, so callers only ever see a full result or null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MediaProbe {
    /**
     * Lowercase codec tags. A stream whose tag is in this set is never marked as supported, even
     * when its MIME type is accepted. The comparison works because tags are lowercased before the
     * check.
     */
    public static final Set PCM_FORMATS = ArrayUtils.setOf(new String[]{"in24", "in32", "fl32", "fl64"});

    /**
     * The two getClass calls throw at once on a null context or path. The method returns null when
     * the converter is unavailable, when parsing yields no data, or when any step throws.
     */
    public static DecoderInfo probe(Context context, String path, ValueCallback lowCostMaxBitsPerPixel) {
        context.getClass();
        path.getClass();
        if (MediaConverter.isAvailable()) {
            try {
                String probePath = path;
                if (path.startsWith("content://")) {
                    // The prefix was just checked, so this always takes the Uri.parse branch. Only
                    // probePath changes; the original path is still used later for the file size.
                    Uri contentUri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                    contentUri.getClass();
                    probePath = FFmpegUtils.getPathFromUri(context, contentUri);
                }
                ProbeData probeData = (ProbeData) ClipModifiers.parse(probePath).root;
                if (probeData == null) {
                    return null;
                }
                
                List streams = (List) probeData.streams;
                // Sized from the stream list so that it can hold one StreamInfo per stream without
                // growing.
                ArrayList streamInfoList = new ArrayList(CollectionSizes.mapCapacity(streams, 10));
                Iterator streamsIter = streams.iterator();
                while (streamsIter.hasNext()) {
                    ProbeStream ps = (ProbeStream) streamsIter.next();
                    String codecName = ps.getString("codec_name");
                    
                    String codecLower;
                    if (codecName != null) {
                        String lower = codecName;
                        Locale locale = Locale.ROOT;
                        locale.getClass();
                        // Locale.ROOT keeps the lowercasing independent of the device language. A
                        // missing codec name becomes an empty string, which matches no MIME
                        // mapping and no "pcm_" prefix.
                        codecLower = lower.toLowerCase(locale);
                        codecLower.getClass();
                    } else {
                        codecLower = "";
                    }
                    
                    String codecType = ps.getString("codec_type");
                    boolean isVideo = ObjectUtils.equals(codecType, "video");
                    // AUDIO is the starting value. It stays only when codec_type is "audio";
                    // "video" gives VIDEO, and anything else, including a missing type, gives
                    // OTHER.
                    StreamType streamType = StreamType.AUDIO;
                    if (isVideo) {
                        streamType = StreamType.VIDEO;
                    } else if (!ObjectUtils.equals(codecType, "audio")) {
                        streamType = StreamType.OTHER;
                    }
                    
                    String mimeType = null;
                    // The first mapping whose second element equals the lowercased codec wins, and
                    // its first element is taken as the MIME type.
                    Iterator mimesIter = MediaFormatUtil.videoMimeMappings.iterator();
                    while (mimesIter.hasNext()) {
                        Object mappingObj = mimesIter.next();
                        ClipPair mapping = (ClipPair) mappingObj;
                        if (ObjectUtils.equals(mapping.second, codecLower)) {
                            mimeType = (String) mapping.first;
                            break;
                        }
                    }
                    
                    // Unmapped PCM codecs are reported as raw audio
                    if (mimeType == null && codecLower.startsWith("pcm_")) {
                        mimeType = "audio/raw";
                    }
                    
                    String tagString = ps.getString("codec_tag_string");
                    String tagLower;
                    if (tagString != null) {
                        String tag = tagString;
                        Locale upperLocale = Locale.ROOT;
                        upperLocale.getClass();
                        tagLower = tag.toLowerCase(upperLocale);
                        tagLower.getClass();
                    } else {
                        tagLower = null;
                    }
                    
                    boolean supportsLowCost;
                    if (mimeType != null) {
                        // The callback is only consulted when a MIME type was found; streams with
                        // no MIME type are always unsupported.
                        supportsLowCost = (Boolean) lowCostMaxBitsPerPixel.apply(mimeType);
                    } else {
                        supportsLowCost = false;
                    }
                    
                    boolean supportsLowCost2 = false;
                    // For example, an accepted "audio/raw" stream tagged "fl32" ends up false,
                    // while the same stream with any tag outside the set ends up true.
                    if (supportsLowCost && !CollectionUtils.contains(PCM_FORMATS, tagLower)) {
                        supportsLowCost2 = true;
                    }
                    
                    int channels = 0;
                    if (streamType == StreamType.AUDIO) {
                        // Channels are only read for audio streams and stay 0 for every other
                        // type. optInt gives 0 when the key is absent.
                        channels = ps.json.optInt("channels");
                    }
                    
                    boolean isAttachedPic = false;
                    JSONObject disposition = ps.json.optJSONObject("disposition");
                    if (disposition != null && disposition.optInt("attached_pic") == 1) {
                        isAttachedPic = true;
                    }
                    
                    streamInfoList.add(new StreamInfo(streamType, codecLower, supportsLowCost2, isAttachedPic, channels, tagLower));
                }
                
                String formatNameRaw = probeData.getString("format_name");
                String detectedContainer = null;
                if (formatNameRaw != null) {
                    // Only the first comma-separated name is kept, so "mov,mp4,m4a" becomes "mov".
                    // An empty result leaves the container null.
                    String container = StringUtils.substringBefore(formatNameRaw, ',');
                    Locale locale = Locale.ROOT;
                    locale.getClass();
                    String lowercase = container.toLowerCase(locale);
                    lowercase.getClass();
                    if (lowercase.length() > 0) {
                        detectedContainer = lowercase;
                    }
                }
                
                // First video stream that is not an attached cover picture
                ProbeStream firstVideo = null;
                Iterator videosIter = streams.iterator();
                while (true) {
                    if (videosIter.hasNext()) {
                        ProbeStream elem = (ProbeStream) videosIter.next();
                        if (ObjectUtils.equals(elem.getString("codec_type"), "video")) {
                            JSONObject disp = elem.json.optJSONObject("disposition");
                            // A stream with no disposition object counts as attached_pic 0, so it
                            // is accepted as the video stream.
                            int attached_pic = disp != null ? disp.optInt("attached_pic") : 0;
                            if (attached_pic != 1) {
                                firstVideo = elem;
                                break;
                            }
                        }
                    } else {
                        firstVideo = null;
                        break;
                    }
                }
                
                // Unlike the video search, no attached-picture check is made here: the first
                // stream typed "audio" is taken.
                ProbeStream firstAudio = null;
                Iterator audiosIter = streams.iterator();
                while (true) {
                    if (audiosIter.hasNext()) {
                        ProbeStream elem = (ProbeStream) audiosIter.next();
                        if (ObjectUtils.equals(elem.getString("codec_type"), "audio")) {
                            firstAudio = elem;
                            break;
                        }
                    } else {
                        firstAudio = null;
                        break;
                    }
                }
                
                long durationMs = 0L;
                String dtRaw = probeData.getString("duration");
                Double dtSec = null;
                if (dtRaw != null) {
                    Number parsedD = DoubleParser.parseOrNull(dtRaw);
                    if (parsedD != null) {
                        dtSec = parsedD.doubleValue();
                    }
                }
                
                // Without a container duration, fall back to the stream durations
                if (dtSec == null) {
                    ArrayList durs = new ArrayList();
                    Iterator durIter = streams.iterator();
                    while (durIter.hasNext()) {
                        ProbeStream s = (ProbeStream) durIter.next();
                        String dr = s.getString("duration");
                        Number parsedDr = null;
                        if (dr != null) {
                            Double valDbl = DoubleParser.parseOrNull(dr);
                            parsedDr = (valDbl != null) ? valDbl : null;
                        }
                        if (parsedDr != null) {
                            durs.add(parsedDr);
                        }
                    }
                    Number avg = CollectionUtils.averageOrNull(durs);
                    // For example, stream durations "10.0" and "12.0" average to 11.0 seconds,
                    // which gives 11000 ms. Unparsable or absent durations are skipped. If none
                    // are left, the duration is 0.
                    dtSec = avg != null ? avg.doubleValue() : 0.0;
                }
                // The cast truncates toward zero, so 1.9999 s becomes 1999 ms.
                durationMs = (long) (dtSec * 1000.0);
                
                boolean hasAudio = firstAudio != null;
                
                String formattedDuration = MediaUtils2.formatDuration(durationMs);
                
                int rotation = 0;
                if (firstVideo != null) {
                    rotation = getRotation(firstVideo);
                }
                
                double fps = 0.0;
                if (firstVideo != null) {
                    String fpsRaw = firstVideo.getString("avg_frame_rate");
                    if (fpsRaw != null) {
                        fps = parseRatio(fpsRaw);
                    }
                }
                
                String weakMime = null;
                String formatName = detectedContainer;
                // Same first-match lookup as the codec mapping, but keyed on the container name to
                // get a MIME type for the file.
                Iterator contMimesIter = MediaFormatUtil.containerMimeMappings.iterator();
                while (contMimesIter.hasNext()) {
                    Object obj = contMimesIter.next();
                    ClipPair pair = (ClipPair) obj;
                    if (ObjectUtils.equals(pair.second, formatName)) {
                        weakMime = (String) pair.first;
                        break;
                    }
                }
                
                String videoCodec = firstVideo != null ? firstVideo.getString("codec_name") : null;
                String audioCodec = firstAudio != null ? firstAudio.getString("codec_name") : null;
                
                String resolutionStr = null;
                if (firstVideo != null) {
                    Number widthLong = null;
                    // Both keys must be present before a resolution string is made, for example
                    // "1920x1080". A missing width or height leaves it null.
                    if (firstVideo.json.has("width")) {
                        widthLong = firstVideo.json.optLong("width");
                    }
                    if (widthLong != null) {
                        Number heightLong = null;
                        if (firstVideo.json.has("height")) {
                            heightLong = firstVideo.json.optLong("height");
                        }
                        if (heightLong != null) {
                            resolutionStr = widthLong.longValue() + "x" + heightLong.longValue();
                        }
                    }
                }
                
                long fileSize = PaddingModifiers.getFileSize(context, path);
                String videoBitRate = null;
                if (firstVideo != null) {
                    String branchVideoBr = firstVideo.getString("bit_rate");
                    // A video stream without its own bit_rate falls back to the container's
                    // bit_rate. The audio bitrate has no such fallback.
                    if (branchVideoBr == null) {
                        branchVideoBr = probeData.getString("bit_rate");
                    }
                    videoBitRate = branchVideoBr;
                }
                String audioBitRate = firstAudio != null ? firstAudio.getString("bit_rate") : null;
                
                int audioChannels = 0;
                if (firstAudio != null) {
                    audioChannels = firstAudio.json.optInt("channels");
                }
                
                TrackInfo trackInfo = new TrackInfo(hasAudio, durationMs, formattedDuration, rotation, fps, weakMime, videoCodec, audioCodec, resolutionStr, fileSize, videoBitRate, audioBitRate, audioChannels, 8192);
                
                return new DecoderInfo(detectedContainer, streamInfoList, trackInfo, (byte) 16);
            } catch (Exception e) {
                Log.w("FfmpegProbe", "FFprobe could not read the file", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Parses an "a/b" frame rate. For example, "30000/1001" gives 29.97..., and "25" gives 25/1 =
     * 25. Parts that cannot be parsed become 0, and a denominator of 0 or less makes the result 0,
     * so "0/0" gives 0.
     */
    public static double parseRatio(String fps) {
        Iterable parts = StringUtils.split(fps, new char[]{'/'});
        ArrayList nums = new ArrayList(CollectionSizes.mapCapacity(parts, 10));
        Iterator dividesIter = parts.iterator();
        while(dividesIter.hasNext()){
            String p = (String) dividesIter.next();
            Double pDouble = DoubleParser.parseOrNull(p);
            Number pNumber = pDouble;
            if(pDouble == null){
                pNumber = 0.0;
            }
            nums.add(pNumber);
        }
        Object num = nums.size() > 0 ? nums.get(0) : 0.0;
        Object den = 1 < nums.size() ? nums.get(1) : 1.0;
        double numD = ((Number)num).doubleValue();
        double denD = ((Number)den).doubleValue();
        return denD > 0.0 ? numD / denD : 0.0;
    }

    /**
     * Prefers the first side_data_list entry that has a "rotation" key, and negates that value.
     * Without one, it uses the "rotate" tag as given. The result is normalized into 0..359:
     * side-data rotation 90 becomes -90, then ((-90 % 360) + 360) % 360 = 270. With no rotation
     * found, the result is 0.
     */
    public static int getRotation(ProbeStream ps){
        Number sDataRot = null;
        JSONArray sDataJson = ps.json.optJSONArray("side_data_list");
        if(sDataJson != null){
            IntSpan indices = IntRanges.until(0, sDataJson.length());
            ArrayList sideData = new ArrayList();
            Iterator indexIter = indices.iterator();
            // Array elements that are not JSON objects are skipped, so they cannot hide a later
            // entry that does hold a rotation.
            while (((IntSpanIterator) indexIter).hasNext) {
                JSONObject entry = sDataJson.optJSONObject(((IntSpanIterator) indexIter).nextInt());
                if (entry != null) {
                    sideData.add(entry);
                }
            }
            Iterator sIter = sideData.iterator();
            while(true){
                if (!sIter.hasNext()) {
                    sDataRot = null;
                    break;
                }
                JSONObject s = (JSONObject) sIter.next();
                if (s.has("rotation")) {
                    sDataRot = s.optInt("rotation");
                    break;
                }
            }
        }
        int rot = 0;
        if (sDataRot != null) {
            rot = -sDataRot.intValue();
        } else {
            Integer tagRot = null;
            JSONObject tags = ps.json.optJSONObject("tags");
            if (tags != null) {
                String rotate = tags.optString("rotate");
                if (rotate != null) {
                    tagRot = NumberParser.parseInt(rotate);
                }
            }
            if (tagRot != null) {
                rot = tagRot;
            }
        }
        return ((rot % 360 ) + 360 ) % 360;
    }
}
