/*
 * Collects unrelated static helpers that share only this class. The largest part turns an editing
 * project into JSON and back: parseProject and serializeProject, plus parse helpers for clips,
 * titles, audio, layers and float lists, with older data migrated on the way in. Other helpers
 * read motion photo metadata from XMP text or by peeking ISO box headers, convert between 4x4
 * column-major arrays and Android Matrix, and pack or unpack values in long bit fields. Some build
 * Compose-style popup and selectable content using composer restart groups. The shared media cache
 * and each lifecycle's scope are created lazily and then reused, so those paths keep state across
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class GraphicsModifier {

    public static final FloatValue negativeOneFloat = new FloatValue(-1.0F);
    public static final FloatValue positiveOneFloat = new FloatValue(1.0F);
    public static final IntValue negativeOneInt = new IntValue(-1.0F);
    public static final IntValue positiveOneInt = new IntValue(1.0F);
    public static final AnimSpec defaultComposable = new AnimSpec(-978959846, false, new ByteTag((byte) 16));
    public static final Object sentinel = new Object();
    /**
     * Attribute names that parseMotionPhotoXmp checks in this order; the first one present on an
     * rdf:Description decides whether it counts as a motion photo.
     */
    public static final String[] motionPhotoKeys = new String[]{
            "Camera:MotionPhoto",
            "GCamera:MotionPhoto",
            "Camera:MicroVideo",
            "GCamera:MicroVideo"
    };
    /**
     * Tried in order for the presentation timestamp; a present value of -1 is treated as if no
     * value were given.
     */
    public static final String[] motionPhotoTimestampKeys = new String[]{
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
    };
    /**
     * Either key gives the video offset, and the first one present wins.
     */
    public static final String[] microVideoOffsetKeys = new String[]{
            "Camera:MicroVideoOffset",
            "GCamera:MicroVideoOffset"
    };
    public static final PlaceholderProvider defaultPlaceholder = new PlaceholderProvider((byte) 9);
    public static final FactoryProvider defaultAnimationSpec = new FactoryProvider((byte) 23);
    /**
     * Guards creation of sharedCache in buildSource; sharedCache is volatile, so the unlocked
     * first read sees a fully built cache once one is stored.
     */
    public static final Object cacheLock = new Object();
    public static volatile SharedMediaCache sharedCache;

    // Goes through the decimal text so the double keeps the float's shortest representation.
    public static double floatToDouble(float value) {
        // Example: 0.1F widened directly gives 0.10000000149011612, while the text route gives
        // 0.1, which is what the JSON output then shows.
        return Double.parseDouble(String.valueOf(value));
    }

    /**
     * Walks every index and keeps only the entries that are JSON objects, in order. optJSONObject
     * returns null for numbers, strings or nulls, so [{...}, 5, {...}] yields two objects.
     */
    public static ArrayList jsonObjects(JSONArray array) {
        IntSpan indices = RangeUtil.until(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (((IntSpanIterator) iterator).hasMore) {
            JSONObject object = array.optJSONObject(((IntSpanIterator) iterator).nextInt());
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }

    /**
     * Returns null only when there is neither a shader nor a non-zero colour, and a shader always
     * wins over the colour. The int colour is sign-extended to long and shifted into the upper 32
     * bits, leaving the lower 32 bits zero; that long is what SolidFill receives.
     */
    public static final Fill toFill(ShaderOrColor spec) {
        Shader shader = (Shader) spec.shader;
        if (shader == null && spec.color == 0) {
            return null;
        }
        if (shader != null) {
            return new ShaderFill(shader);
        }
        return new SolidFill((long) spec.color << 32);
    }

    /**
     * Pull-parses XMP text and returns the presentation timestamp with a list of container items,
     * or null when no items were found. The first event must be the x:xmpmeta start tag, otherwise
     * ParseFailure.malformed is thrown, and parsing stops at the closing x:xmpmeta tag. Items come
     * from a motion photo flag on rdf:Description, which gives a JPEG plus MP4 pair, or from a
     * Container or GContainer directory. A later source replaces the items of an earlier one,
     * while only rdf:Description sets the timestamp.
     */
    public static MotionPhotoInfo parseMotionPhotoXmp(String xml) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        parser.next();
        if (!XmlTags.isStartTag(parser, "x:xmpmeta")) {
            throw ParseFailure.malformed("Couldn't find xmp metadata", null);
        }
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        AbstractCollection items = ArrayFrozenList.EMPTY;
        // -9223372036854775807 marks an unset timestamp
        long presentationTimestampUs = -9223372036854775807L;
        // Advances one event per pass until the closing x:xmpmeta tag and acts only on the three
        // kinds of start tag below. A timestamp read earlier is kept even when a later directory
        // supplies the items.
        do {
            parser.next();
            if (XmlTags.isStartTag(parser, "rdf:Description")) {
                int offsetIndex = 0;
                int flagIndex = 0;
                // Scans the four flag keys and lets the first present one decide. No flag at all,
                // or a first present flag other than 1, makes the whole method return null, even
                // if items were collected before. Integer.parseInt throws NumberFormatException on
                // non-numeric text.
                description: while (true) {
                    if (flagIndex >= 4) {
                        return null;
                    }
                    String flag = XmlTags.attributeValue(parser, GraphicsModifier.motionPhotoKeys[flagIndex]);
                    if (flag != null) {
                        if (Integer.parseInt(flag) == 1) {
                            int timestampIndex = 0;
                            // Takes the first present timestamp key. If that key holds -1, or no
                            // key is present, the timestamp reverts to the unset marker and later
                            // keys are not consulted. Example:
                            // Camera:MotionPhotoPresentationTimestampUs="-1" yields the unset
                            // value even if a GCamera key holds 500.
                            while (true) {
                                if (timestampIndex < 4) {
                                    String value = XmlTags.attributeValue(parser, motionPhotoTimestampKeys[timestampIndex]);
                                    if (value == null) {
                                        timestampIndex++;
                                        continue;
                                    }
                                    presentationTimestampUs = Long.parseLong(value);
                                    if (presentationTimestampUs != -1L) {
                                        break;
                                    }
                                }
                                presentationTimestampUs = -9223372036854775807L;
                                break;
                            }
                            // offsetIndex starts at 0 for each description. The first offset key
                            // found produces a JPEG item at 0 and an MP4 item whose first
                            // constructor argument holds the parsed offset; parseContainerItems
                            // fills that same slot from an item's Length. break description then
                            // leaves the flag loop.
                            for (; offsetIndex < 2; offsetIndex++) {
                                String value = XmlTags.attributeValue(parser, microVideoOffsetKeys[offsetIndex]);
                                if (value != null) {
                                    long videoOffset = Long.parseLong(value);
                                    items = FrozenList.of(new ContainerItem(0L, 0L, "image/jpeg"),
                                            new ContainerItem(videoOffset, 0L, "video/mp4"));
                                    break description;
                                }
                            }
                            // A flagged description with no offset key clears any earlier items,
                            // so the result is null unless a later directory supplies items.
                            FrozenListIterator unusedIterator = FrozenList.EMPTY_ITERATOR;
                            items = ArrayFrozenList.EMPTY;
                            break;
                        }
                        return null;
                    }
                    flagIndex++;
                }
            } else if (XmlTags.isStartTag(parser, "Container:Directory")) {
                // A directory replaces whatever items were collected so far; one invalid item
                // inside it makes the list empty.
                items = parseContainerItems(parser, "Container", "Item");
            } else if (XmlTags.isStartTag(parser, "GContainer:Directory")) {
                items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
        } while (!XmlTags.isEndTag(parser, "x:xmpmeta"));
        // An empty item list gives null even when a timestamp was read.
        if (!items.isEmpty()) {
            return new MotionPhotoInfo(presentationTimestampUs, items, (byte) 1);
        }
        return null;
    }

    /**
     * Reads items until the closing <containerPrefix>:Directory tag. Each <containerPrefix>:Item
     * start tag must carry <itemPrefix>:Mime and <itemPrefix>:Semantic; without either, the whole
     * directory returns an empty list at once and the parser is left inside the directory. Length
     * and Padding default to 0 when absent and go through Long.parseLong, which throws on
     * non-numeric text. Example: two items, image/jpeg with Length 0 and then video/mp4 with
     * Length 5000, give two items in document order.
     */
    public static ArrayFrozenList parseContainerItems(XmlPullParser parser, String containerPrefix, String itemPrefix)
            throws IOException, XmlPullParserException {
        FrozenListBuilder builder = FrozenList.builder();
        String itemTag = containerPrefix.concat(":Item");
        String directoryTag = containerPrefix.concat(":Directory");
        do {
            parser.next();
            if (XmlTags.isStartTag(parser, itemTag)) {
                String mimeKey = itemPrefix.concat(":Mime");
                String semanticKey = itemPrefix.concat(":Semantic");
                String lengthKey = itemPrefix.concat(":Length");
                String paddingKey = itemPrefix.concat(":Padding");
                String mime = XmlTags.attributeValue(parser, mimeKey);
                String semantic = XmlTags.attributeValue(parser, semanticKey);
                String length = XmlTags.attributeValue(parser, lengthKey);
                String padding = XmlTags.attributeValue(parser, paddingKey);
                if (mime == null || semantic == null) {
                    return ArrayFrozenList.EMPTY;
                }
                long paddingValue = 0L;
                // Arguments go as length, padding and mime; Semantic is only checked for presence
                // and is not stored.
                builder.add(new ContainerItem(length != null ? Long.parseLong(length) : 0L,
                        paddingValue = padding != null ? Long.parseLong(padding) : paddingValue, mime));
            }
        } while (!XmlTags.isEndTag(parser, directoryTag));
        return builder.build();
    }

    /**
     * Writes every field unconditionally, unlike clip serialisation, and maps the source through
     * pathMapper. volume and speed go through floatToDouble, so 0.8F appears as 0.8. parseAudio
     * reads the same keys back.
     */
    public static JSONObject audioToJson(AudioClip clip, Mapper pathMapper) throws JSONException {
        JSONObject object = new JSONObject().put("source", pathMapper.apply(clip.source)).put("startMs", clip.startMs)
                .put("fileMs", clip.fileMs).put("fromMs", clip.fromMs).put("toMs", clip.toMs)
                .put("volume", floatToDouble(clip.volume)).put("fadeOut", clip.fadeOut)
                .put("speed", floatToDouble(clip.speed)).put("keepPitch", clip.keepPitch);
        return object;
    }

    /**
     * Converts each clip with audioToJson, keeping list order.
     */
    public static JSONArray audioListToJson(List clips, Mapper pathMapper) throws JSONException {
        ArrayList objects = new ArrayList<>(CollectionUtil.sizeOrDefault(clips, 10));
        Iterator iterator = clips.iterator();
        while (iterator.hasNext()) {
            objects.add(audioToJson((AudioClip) iterator.next(), pathMapper));
        }
        return new JSONArray(objects);
    }

    /**
     * Rebuilds a Project from JSON written by serializeProject. Missing keys fall back to a
     * default-constructed Project, to per-clip fallbacks or to literal values. Older data is
     * upgraded through migrateEffect and, below version 2, by converting layer offsets. pathMapper
     * is applied to every stored media path: clip sources, audio sources and the video. Any
     * exception, including JSONException for malformed text, is rethrown unchecked through
     * sneakyThrow.
     */
    public static Project parseProject(String json, Mapper pathMapper) {
        try {
            JSONObject object = new JSONObject(json);
            // Built only to supply fallback values for missing top-level keys.
            Project defaults = new Project(0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                    null, false, null, 0L, 0.0F, false, null, false, 0, false, null, null, null, null, false, false,
                    false, null, null, 0.0F, false, false, false, false, false, null, 0, null, null, false, false,
                    0.0F, false, 0, null, null, 0, false, false, false, false, null, null, null, null, false, false,
                    null, null, null, null, -1, -1, -1);
            // Effects 11 and 21 come back as effect 0 with their values moved into adjustments;
            // any other effect passes through with its params and adjustments unchanged.
            Trio effectSetup = migrateEffect(object.optInt("effect", defaults.effect),
                    floatsOf(object.optJSONArray("effectParams")), floatsOf(object.optJSONArray("adjustments")));
            int effect = ((Number) effectSetup.first).intValue();
            List effectParams = (List) effectSetup.second;
            List adjustments = (List) effectSetup.third;
            JSONArray clipsArray = object.optJSONArray("clips");
            JSONArray layersArray = null;
            ArrayList parsedClips;
            // A missing clips array yields the shared empty list, never null.
            if (clipsArray != null) {
                ArrayList clipObjects = jsonObjects(clipsArray);
                int capacity = CollectionUtil.sizeOrDefault(clipObjects, 10);
                parsedClips = new ArrayList<>(capacity);
                int size = clipObjects.size();
                int i = 0;
                while (i < size) {
                    Object item = clipObjects.get(i);
                    i++;
                    JSONObject clipObject = (JSONObject) item;
                    int durationMs = clipObject.optInt("durationMs");
                    JSONObject titleObject = clipObject.optJSONObject("title");
                    TitleSpec title;
                    Clip clip;
                    // A title that parseTitle accepts makes a title clip from only the id and the
                    // title, and all other clip keys are ignored. A rejected title, with an
                    // unknown kind or no template text, falls through to a normal clip.
                    if (titleObject != null && (title = parseTitle(titleObject)) != null) {
                        Join defaultJoin = ClipFactory.DEFAULT_JOIN;
                        clip = ClipFactory.titleClip(clipObject.optInt("id"), title);
                    } else {
                        // The fallback effect is taken from a freshly built default Clip.
                        Trio clipEffect = migrateEffect(clipObject.optInt("effect",
                                new Clip(0, "", 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null, false,
                                        null, null, null, 0.0F, null, null, 4194296).effect),
                                floatsOf(clipObject.optJSONArray("effectParams")),
                                floatsOf(clipObject.optJSONArray("adjustments")));
                        int clipEffectId = ((Number) clipEffect.first).intValue();
                        List clipEffectParams = (List) clipEffect.second;
                        List clipAdjustments = (List) clipEffect.third;
                        int id = clipObject.optInt("id");
                        String rawSource = clipObject.optString("source");
                        String source = (String) pathMapper.apply(rawSource);
                        int startMs = clipObject.optInt("startMs", 0);
                        // A missing endMs defaults to this clip's durationMs, and a missing
                        // startMs defaults to 0.
                        int endMs = clipObject.optInt("endMs", durationMs);
                        // speed defaults to 1.0; rotation, mirror, flip and photo default to 0 or
                        // false.
                        float speed = (float) clipObject.optDouble("speed", 1.0);
                        int rotation = clipObject.optInt("rotation");
                        float volume;
                        // A true muted flag wins over any stored volume and forces 0.
                        if (clipObject.optBoolean("muted")) {
                            volume = 0.0F;
                        } else {
                            volume = (float) clipObject.optDouble("volume", 1.0);
                        }
                        boolean mirror = clipObject.optBoolean("mirror");
                        boolean flip = clipObject.optBoolean("flip");
                        float straighten = (float) clipObject.optDouble("straighten", 0.0);
                        CropRect cropRect = parseCropRect(clipObject.optJSONArray("cropRect"));
                        boolean photo = clipObject.optBoolean("photo");
                        String motionName = clipObject.optString("motion");
                        // Linear name match over the MotionMode values; an unknown or missing name
                        // falls back to AUTO.
                        MotionMode[] modes = MotionMode.values();
                        int length = modes.length;
                        int modeIndex = 0;
                        MotionMode motion;
                        while (true) {
                            if (modeIndex >= length) {
                                motion = null;
                                break;
                            }
                            motion = modes[modeIndex];
                            if (Checks.equal(motion.name(), motionName)) {
                                break;
                            }
                            modeIndex++;
                        }
                        if (motion == null) {
                            motion = MotionMode.AUTO;
                        }
                        CropRect customStart = parseCropRect(clipObject.optJSONArray("customStart"));
                        CropRect customEnd = parseCropRect(clipObject.optJSONArray("customEnd"));
                        // 0.6000000238418579 is 0.6F widened to double, so the cast back gives
                        // exactly 0.6F.
                        float ease = (float) clipObject.optDouble("ease", 0.6000000238418579);
                        clip = new Clip(id, source, durationMs, startMs, endMs, speed, rotation, clipEffectId,
                                clipEffectParams, volume, null, mirror, flip, straighten, cropRect, photo, motion,
                                customStart, customEnd, ease, clipAdjustments, null, 2098176);
                    }
                    parsedClips.add(clip);
                }
            } else {
                parsedClips = null;
            }
            NoItems empty = NoItems.INSTANCE;
            List clips;
            if (parsedClips == null) {
                clips = empty;
            } else {
                clips = parsedClips;
            }
            int startMs = object.optInt("startMs", defaults.startMs);
            int endMs = object.optInt("endMs", defaults.endMs);
            int durationMs = object.optInt("durationMs", defaults.durationMs);
            int rotation = object.optInt("rotation", defaults.rotation);
            // height and frameRate stay null when absent, unlike the int fields above, which take
            // the default Project's values. getInt throws if the value is not a number, and the
            // catch rethrows it.
            Integer height = object.has("height") ? Integer.valueOf(object.getInt("height")) : null;
            Integer frameRate = object.has("frameRate") ? Integer.valueOf(object.getInt("frameRate")) : null;
            String qualityName = object.optString("quality");
            // Same name lookup as for motion; an unknown name falls back to the default Project's
            // quality.
            QualityLevel[] qualities = QualityLevel.values();
            int qualityCount = qualities.length;
            int i = 0;
            QualityLevel quality;
            while (true) {
                if (i >= qualityCount) {
                    quality = null;
                    break;
                }
                quality = qualities[i];
                if (Checks.equal(quality.name(), qualityName)) {
                    break;
                }
                i++;
            }
            if (quality == null) {
                quality = defaults.quality;
            }
            boolean qualityAtOriginal = object.optBoolean("qualityAtOriginal", false);
            String videoSoundName = object.optString("videoSound");
            VideoSoundMode[] soundModes = VideoSoundMode.values();
            int soundModeCount = soundModes.length;
            int soundIndex = 0;
            VideoSoundMode videoSound;
            while (true) {
                if (soundIndex >= soundModeCount) {
                    videoSound = null;
                    break;
                }
                videoSound = soundModes[soundIndex];
                if (Checks.equal(videoSound.name(), videoSoundName)) {
                    break;
                }
                soundIndex++;
            }
            if (videoSound == null) {
                videoSound = defaults.videoSound;
            }
            // videoVolume defaults to 1.0, the value that serializeProject leaves out.
            float videoVolume = (float) object.optDouble("videoVolume", 1.0);
            // An absent videoSoundRanges stays null rather than becoming empty; serializeProject
            // writes the key only when the list is non-null.
            JSONArray rangesArray = object.optJSONArray("videoSoundRanges");
            ArrayList soundRanges;
            if (rangesArray != null) {
                ArrayList rangeObjects = jsonObjects(rangesArray);
                int capacity = CollectionUtil.sizeOrDefault(rangeObjects, 10);
                soundRanges = new ArrayList<>(capacity);
                int size = rangeObjects.size();
                int rangeIndex = 0;
                while (rangeIndex < size) {
                    Object item = rangeObjects.get(rangeIndex);
                    rangeIndex++;
                    JSONObject rangeObject = (JSONObject) item;
                    // Each range keeps its own volume, defaulting to 1.0, while startMs and endMs
                    // default to 0.
                    long rangeStartMs = rangeObject.optLong("startMs");
                    long rangeEndMs = rangeObject.optLong("endMs");
                    float rangeVolume = (float) rangeObject.optDouble("volume", 1.0);
                    boolean fadeOut = rangeObject.optBoolean("fadeOut");
                    soundRanges.add(new SoundRange(rangeStartMs, rangeEndMs, rangeVolume, fadeOut));
                }
            } else {
                soundRanges = null;
            }
            // Missing soundtrack or voice arrays become empty lists.
            List soundtrack = parseAudioList(object.optJSONArray("soundtrack"), pathMapper);
            long soundtrackDurationMs = object.optLong("soundtrackDurationMs", defaults.soundtrackDurationMs);
            float speed = (float) object.optDouble("speed", defaults.speed);
            boolean keepPitch = object.optBoolean("keepPitch", defaults.keepPitch);
            // A zero-length video string is treated as absent, so pathMapper only sees non-empty
            // paths.
            String rawVideo = object.optString("video");
            if (rawVideo.length() <= 0) {
                rawVideo = null;
            }
            String video = rawVideo != null ? (String) pathMapper.apply(rawVideo) : null;
            List voice = parseAudioList(object.optJSONArray("voice"), pathMapper);
            JSONArray detachedArray = object.optJSONArray("detached");
            List detached;
            // Each detached entry pairs an audio clip with the id of its clip; a muted entry is
            // replaced by a copy made through AudioClip.copyWith.
            if (detachedArray != null) {
                ArrayList detachedObjects = jsonObjects(detachedArray);
                int capacity = CollectionUtil.sizeOrDefault(detachedObjects, 10);
                ArrayList parsedDetached = new ArrayList<>(capacity);
                detached = parsedDetached;
                int size = detachedObjects.size();
                int detachedIndex = 0;
                while (detachedIndex < size) {
                    Object item = detachedObjects.get(detachedIndex);
                    detachedIndex++;
                    JSONObject detachedObject = (JSONObject) item;
                    AudioClip audio = parseAudio(detachedObject, pathMapper);
                    int clipId = detachedObject.optInt("clip");
                    if (detachedObject.optBoolean("muted")) {
                        audio = AudioClip.copyWith(audio, null, 0L, 0L, 0L, 0L, 0.0F, false, 0.0F, false, 479);
                    }
                    parsedDetached.add(new DetachedAudio(clipId, audio));
                }
            } else {
                detached = null;
            }
            if (detached == null) {
                detached = empty;
            }
            // nextClipId falls back to the default Project's value.
            int nextClipId = object.optInt("nextClipId", defaults.nextClipId);
            String cropShapeName = object.optString("cropShape");
            CropShape[] shapes = CropShape.values();
            int shapeCount = shapes.length;
            int shapeIndex = 0;
            CropShape shape;
            while (true) {
                if (shapeIndex >= shapeCount) {
                    shape = null;
                    break;
                }
                shape = shapes[shapeIndex];
                if (Checks.equal(shape.name(), cropShapeName)) {
                    break;
                }
                shapeIndex++;
            }
            // An unknown crop shape name falls back to the default Project's shape.
            CropShape cropShape = shape == null ? defaults.cropShape : shape;
            CropRect cropRect = parseCropRect(object.optJSONArray("cropRect"));
            boolean mirror = object.optBoolean("mirror");
            boolean flip = object.optBoolean("flip");
            float straighten = (float) object.optDouble("straighten", 0.0);
            boolean fit = object.optBoolean("fit");
            int fitBackground = object.optInt("fitBackground", 0);
            // freeRatio stays null when absent; a present value is narrowed to float.
            Float freeRatio = object.has("freeRatio") ? Float.valueOf((float) object.getDouble("freeRatio")) : null;
            JSONArray joinsArray = object.optJSONArray("joins");
            ArrayList parsedJoins;
            if (joinsArray != null) {
                ArrayList joinObjects = jsonObjects(joinsArray);
                int capacity = CollectionUtil.sizeOrDefault(joinObjects, 10);
                parsedJoins = new ArrayList<>(capacity);
                int size = joinObjects.size();
                int joinIndex = 0;
                while (joinIndex < size) {
                    Object item = joinObjects.get(joinIndex);
                    joinIndex++;
                    JSONObject joinObject = (JSONObject) item;
                    // Kinds are stored as numeric codes, the same code serializeProject writes
                    // from join.kind.code; lengthMs defaults to 500.
                    int kindCode = joinObject.optInt("kind");
                    JoinKind kind = JoinKindCodes.fromCode(kindCode);
                    long lengthMs = joinObject.optLong("lengthMs", 500L);
                    parsedJoins.add(new Join(kind, lengthMs));
                }
            } else {
                parsedJoins = null;
            }
            List joins = parsedJoins == null ? empty : parsedJoins;
            JSONArray layerArray = object.optJSONArray("layers");
            if (layerArray != null) {
                // Older projects stored layer offsets relative to their clip; compute absolute source times.
                if (object.optInt("v") < 2) {
                    // For layers whose clip no longer exists, the fallbacks come from the
                    // project's own startMs and speed keys, and then from this default Project.
                    Project legacyDefaults = new Project(0, 0, 0, 0, null, null, false, null, 0, null, null, null,
                            0.0F, null, null, null, false, null, 0L, 0.0F, false, null, false, 0, false, null, null,
                            null, null, false, false, false, null, null, 0.0F, false, false, false, false, false,
                            null, 0, null, null, false, false, 0.0F, false, 0, null, null, 0, false, false, false,
                            false, null, null, null, null, false, false, null, null, null, null, -1, -1, -1);
                    ArrayList layerObjects = jsonObjects(layerArray);
                    int size = layerObjects.size();
                    int layerIndex = 0;
                    while (layerIndex < size) {
                        Object item = layerObjects.get(layerIndex);
                        layerIndex++;
                        JSONObject layerObject = (JSONObject) item;
                        // Finds the first clip whose id equals the layer's clip key; candidate
                        // ends as null when nothing matches. Title clips take part in the search
                        // too.
                        Iterator iterator = clips.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((Clip) candidate).id != layerObject.optInt("clip"));
                        Clip owner = (Clip) candidate;
                        int clipStartMs;
                        float clipSpeed;
                        if (owner != null) {
                            clipStartMs = owner.startMs;
                            clipSpeed = owner.speed;
                        } else {
                            clipStartMs = object.optInt("startMs", legacyDefaults.startMs);
                            clipSpeed = (float) object.optDouble("speed", legacyDefaults.speed);
                        }
                        // Writes sourceMs into the layer object in place, before parseLayers reads
                        // it. Example: owner startMs 1000, speed 2.0 and offsetMs 1500 give 1000 +
                        // (long)(1500 * 2.0) = 4000. The product is a float and is truncated
                        // toward zero by the cast.
                        layerObject.put("sourceMs",
                                (long) clipStartMs + (long) (layerObject.optLong("offsetMs") * clipSpeed));
                    }
                }
                // Layers from version 2 or later pass through unchanged. With no layers key,
                // parseLayers gets null and returns an empty list.
                layersArray = layerArray;
            }
            List layers = parseLayers(layersArray);
            return new Project(startMs, endMs, durationMs, rotation, height, quality, qualityAtOriginal, frameRate,
                    effect, effectParams, adjustments, videoSound, videoVolume, soundRanges, detached, null, false,
                    soundtrack, soundtrackDurationMs, speed, keepPitch, null, false, 0, false, video, voice, null,
                    null, false, false, false, clips, null, 0.0F, false, false, false, false, false, null,
                    nextClipId, cropShape, cropRect, mirror, flip, straighten, fit, fitBackground, freeRatio, joins,
                    0, false, false, false, false, layers, null, null, null, false, false, null, null, null, null,
                    -1998848, -2073, -525824);
        } catch (Throwable thrown) {
            // JSONException and everything else escape as they are, undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns each layer object into an insertion-ordered map and lets LayerMaps.fromMap build the
     * Layer; layers it rejects with null are dropped. JSON arrays become lists of Double read with
     * optDouble, so a non-numeric entry becomes NaN. Other values are stored as org.json returns
     * them. A null array gives the shared empty list.
     */
    public static List parseLayers(JSONArray array) {
        ArrayList list;
        if (array != null) {
            ArrayList layerObjects = jsonObjects(array);
            list = new ArrayList<>();
            int size = layerObjects.size();
            int i = 0;
            while (i < size) {
                Object item = layerObjects.get(i);
                i++;
                JSONObject object = (JSONObject) item;
                // Keys are read once, in the order the object's key iterator yields them.
                Iterator<String> iterator = object.keys();
                IteratorSequence keys = new IteratorSequence(iterator, (byte) 2);
                OnceSequence onceKeys = new OnceSequence(keys);
                Map map = new LinkedHashMap<>();
                for (Iterator keyIterator = onceKeys.iterator(); keyIterator.hasNext();) {
                    Object key = keyIterator.next();
                    Object value = object.opt((String) key);
                    if (value instanceof JSONArray) {
                        JSONArray values = (JSONArray) value;
                        IntSpan indices = RangeUtil.until(0, values.length());
                        ArrayList numbers = new ArrayList<>(CollectionUtil.sizeOrDefault(indices, 10));
                        Iterator indexIterator = indices.iterator();
                        while (((IntSpanIterator) indexIterator).hasMore) {
                            numbers.add(Double.valueOf(values.optDouble(((IntSpanIterator) indexIterator).nextInt())));
                        }
                        value = numbers;
                    }
                    map.put(key, value);
                }
                Layer layer = LayerMaps.fromMap(map);
                if (layer != null) {
                    list.add(layer);
                }
            }
        } else {
            list = null;
        }
        if (list == null) {
            return NoItems.INSTANCE;
        }
        return list;
    }

    /**
     * Every key has a default: the longs 0, volume and speed 1.0, fadeOut false and keepPitch
     * true. The source string is always passed through pathMapper, even when the key is absent.
     */
    public static AudioClip parseAudio(JSONObject object, Mapper pathMapper) {
        String rawSource = object.optString("source");
        String source = (String) pathMapper.apply(rawSource);
        long startMs = object.optLong("startMs");
        long fileMs = object.optLong("fileMs");
        long fromMs = object.optLong("fromMs");
        long toMs = object.optLong("toMs");
        float volume = (float) object.optDouble("volume", 1.0);
        boolean fadeOut = object.optBoolean("fadeOut");
        float speed = (float) object.optDouble("speed", 1.0);
        boolean keepPitch = object.optBoolean("keepPitch", true);
        return new AudioClip(source, startMs, fileMs, fromMs, toMs, volume, fadeOut, speed, keepPitch);
    }

    /**
     * A null array gives the shared empty list; entries that are not objects are skipped by
     * jsonObjects.
     */
    public static List parseAudioList(JSONArray array, Mapper pathMapper) {
        ArrayList list;
        if (array != null) {
            ArrayList audioObjects = jsonObjects(array);
            list = new ArrayList<>(CollectionUtil.sizeOrDefault(audioObjects, 10));
            int size = audioObjects.size();
            int i = 0;
            while (i < size) {
                Object item = audioObjects.get(i);
                i++;
                list.add(parseAudio((JSONObject) item, pathMapper));
            }
        } else {
            list = null;
        }
        if (list == null) {
            return NoItems.INSTANCE;
        }
        return list;
    }

    /**
     * A still key takes priority over a uri key. With neither key, or a zero-length uri, no
     * picture is returned. The crop is read from crop in both cases and may be null.
     */
    public static PictureSource parsePicture(JSONObject object) {
        CropRect crop = parseCropRect(object.optJSONArray("crop"));
        if (object.has("still")) {
            return new StillPicture(object.optLong("still"), crop);
        }
        String uri = object.optString("uri");
        if (uri.length() > 0) {
            return new UriPicture(Objects.requireNonNull(object.optString("uri")), crop);
        }
        return null;
    }

    /**
     * Returns null unless kind names a TitleKind and template has text, and parseProject then
     * treats the clip as a normal one. Pictures come from the pictures array keyed by frame, which
     * defaults to 0. Without that array, picture keys on the title object itself are read as a
     * single picture at frame 0. lengthMs is clamped to 2000..10000 with a default of 4000, so
     * 12000 becomes 10000, and the result goes through normalized().
     */
    public static TitleSpec parseTitle(JSONObject object) throws JSONException {
        EnumEntryList kinds = TitleKind.ENTRIES;
        IndexedIterator kindIterator = EntryIterators.iterate(kinds, kinds);
        Integer noColor;
        Object match;
        do {
            boolean hasNext = kindIterator.hasNext();
            // noColor is null on every path; it is the colour used when the color key is absent.
            noColor = null;
            if (!hasNext) {
                match = null;
                break;
            }
            match = kindIterator.next();
        } while (!Checks.equal(((TitleKind) match).name(), object.optString("kind")));
        TitleKind kind = (TitleKind) match;
        if (kind != null) {
            String template = object.optString("template");
            if (template.length() <= 0) {
                template = null;
            }
            if (template != null) {
                JSONArray picturesArray = object.optJSONArray("pictures");
                int i = 0;
                Map empty = NoEntries.INSTANCE;
                Map pictures;
                if (picturesArray != null) {
                    ArrayList pictureObjects = jsonObjects(picturesArray);
                    ArrayList entries = new ArrayList<>();
                    int size = pictureObjects.size();
                    while (i < size) {
                        Object item = pictureObjects.get(i);
                        i++;
                        JSONObject pictureObject = (JSONObject) item;
                        PictureSource picture = parsePicture(pictureObject);
                        KeyValue entry;
                        if (picture != null) {
                            // frame defaults to 0, so two pictures without a frame share key 0 and
                            // only one of them can end up in the map.
                            Integer frame = pictureObject.optInt("frame");
                            entry = new KeyValue(frame, picture);
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            entries.add(entry);
                        }
                    }
                    pictures = MapUtil.toMap(entries);
                } else {
                    PictureSource picture = parsePicture(object);
                    if (picture != null) {
                        pictures = Collections.singletonMap(0, picture);
                    } else {
                        pictures = null;
                    }
                    if (pictures == null) {
                        pictures = empty;
                    }
                }
                JSONObject videoObject = object.optJSONObject("video");
                TitleVideo video;
                if (videoObject != null) {
                    int clipId = videoObject.optInt("clip");
                    long startMs = videoObject.optLong("startMs");
                    video = new TitleVideo(startMs, clipId);
                } else {
                    video = null;
                }
                JSONObject fieldsObject = object.optJSONObject("fields");
                Map fields;
                if (fieldsObject != null) {
                    Iterator<String> iterator = fieldsObject.keys();
                    IteratorSequence keys = new IteratorSequence(iterator, (byte) 2);
                    OnceSequence onceKeys = new OnceSequence(keys);
                    fields = new LinkedHashMap<>();
                    for (Iterator keyIterator = onceKeys.iterator(); keyIterator.hasNext();) {
                        Object key = keyIterator.next();
                        fields.put(key, fieldsObject.optString((String) key));
                    }
                } else {
                    fields = null;
                }
                if (fields == null) {
                    fields = empty;
                }
                EnumEntryList tones = TitleTone.ENTRIES;
                IndexedIterator toneIterator = EntryIterators.iterate(tones, tones);
                Object toneMatch;
                do {
                    if (!toneIterator.hasNext()) {
                        toneMatch = null;
                        break;
                    }
                    toneMatch = toneIterator.next();
                } while (!Checks.equal(((TitleTone) toneMatch).name(), object.optString("tone")));
                TitleTone tone = (TitleTone) toneMatch;
                Integer color = object.has("color") ? Integer.valueOf(object.getInt("color")) : noColor;
                long lengthMs = RangeUtil.coerceIn(object.optLong("lengthMs", 4000L), 2000L, 10000L);
                return new TitleSpec(kind, template, fields, pictures, video, tone, color, lengthMs).normalized();
            }
        }
        return null;
    }

    /**
     * A null array gives null; otherwise the floats are handed to SharedUtil.cropFromValues.
     */
    public static CropRect parseCropRect(JSONArray array) {
        if (array != null) {
            return SharedUtil.cropFromValues(floatsOf(array));
        }
        return null;
    }

    /**
     * Appends a SelectableNode with the given indication and interaction source after the existing
     * chain through then. Its fourth argument is false here and true in
     * selectableWithoutIndication.
     */
    public static final UiModifier selectable(UiModifier modifier, boolean selected, InteractionTracker interactionSource,
            IndicationSpec indication, boolean enabled, RoleSpec role, Thunk onClick) {
        UiModifier selectableModifier;
        if (indication != null) {
            selectableModifier = new SelectableNode(selected, interactionSource, indication, false, enabled, role, onClick);
        } else if (indication == null) {
            selectableModifier = new SelectableNode(selected, interactionSource, null, false, enabled, role, onClick);
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            selectableModifier = interactionSource != null
                    ? IndicationUtil.indication(emptyModifier, interactionSource, indication)
                            .then(new SelectableNode(selected, interactionSource, null, false, enabled, role, onClick))
                    : ComposedModifiers.composed(emptyModifier,
                            new SelectableFactory(indication, selected, enabled, role, onClick, (byte) 0));
        }
        return modifier.then(selectableModifier);
    }

    /**
     * Bit 2 of defaultsMask forces enabled to true whatever the argument says; otherwise the
     * argument is used. No interaction source or indication is attached.
     */
    public static UiModifier selectableWithoutIndication(UiModifier modifier, boolean selected, boolean enabled,
            RoleSpec role, Thunk onClick, int defaultsMask) {
        boolean resolvedEnabled = (defaultsMask & 2) != 0 ? true : enabled;
        return modifier.then(new SelectableNode(selected, null, null, true, resolvedEnabled, role, onClick));
    }

    // Writes a column-major 4x4 matrix into the 3x3 Android matrix, then restores the array.
    public static final void copyToAndroidMatrix(Matrix matrix, float[] values) {
        // values needs at least 16 entries. Elements 0, 4, 12 / 1, 5, 13 / 3, 7, 15 form the three
        // rows passed to setValues, and the z entries 2, 6, 8 to 11 and 14 are dropped.
        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];
        float v12 = values[12];
        float v13 = values[13];
        float v15 = values[15];
        values[0] = v0;
        values[1] = v4;
        values[2] = v12;
        values[3] = v1;
        values[4] = v5;
        values[5] = v13;
        values[6] = v3;
        values[7] = v7;
        values[8] = v15;
        matrix.setValues(values);
        // The nine saved entries are written back after setValues, so the caller's array is left
        // as it was.
        values[0] = v0;
        values[1] = v1;
        values[2] = v2;
        values[3] = v3;
        values[4] = v4;
        values[5] = v5;
        values[6] = v6;
        values[7] = v7;
        values[8] = v8;
    }

    // Expands the 3x3 Android matrix into a column-major 4x4 array.
    public static final void copyFromAndroidMatrix(Matrix matrix, float[] values) {
        // getValues fills the first nine entries, which are saved before the array is rewritten;
        // values needs at least 16 entries. The 3x3 rows land in columns 0, 1 and 3 of the 4x4,
        // and z gets the identity (values[10] = 1, the rest 0). Passing the result to
        // copyToAndroidMatrix reproduces the original nine values.
        matrix.getValues(values);
        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];
        values[0] = v0;
        values[1] = v3;
        values[2] = 0.0F;
        values[3] = v6;
        values[4] = v1;
        values[5] = v4;
        values[6] = 0.0F;
        values[7] = v7;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = v2;
        values[13] = v5;
        values[14] = 0.0F;
        values[15] = v8;
    }

    /**
     * Peeks ISO box headers without consuming input and reports whether the data looks like a
     * motion photo. Each header is a 32-bit size followed by a type; a size of 1 means a 64-bit
     * size follows, which makes the header 16 bytes. A size smaller than its header, or running
     * out of input, gives false. Without requireVideoBox the first box alone decides; with it,
     * later boxes are skipped until the expected video box type appears.
     */
    public static boolean sniffMotionPhoto(PeekableInput input, boolean requireVideoBox) throws IOException {
        ByteScanner scratch = new ByteScanner(16);
        int firstBox = 1;
        while (true) {
            scratch.reset(8);
            if (!input.peekFully(scratch.data, 0, 8, true)) {
                return false;
            }
            long boxSize = scratch.readUnsignedInt();
            int boxType = scratch.readInt();
            int headerSize;
            if (boxSize == 1L) {
                if (!input.peekFully(scratch.data, 8, 8, true)) {
                    return false;
                }
                scratch.setLimit(16);
                boxSize = scratch.readUnsignedLongToLong();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long header = headerSize;
            if (boxSize < header) {
                return false;
            }
            // The body length is truncated to int. For the first box it must leave at least 8
            // bytes for the brand check.
            int bodySize = (int) (boxSize - header);
            if (firstBox != 0) {
                // The first box must be 'ftyp' with the 'heic' major brand.
                if (boxType != 1718909296 || bodySize < 8) {
                    return false;
                }
                scratch.reset(4);
                // Only the first 4 bytes of the body are peeked here; the rest of the first box is
                // skipped below only when requireVideoBox needs the later boxes.
                input.peekFully(scratch.data, 0, 4, false);
                if (scratch.readInt() != 1751476579) {
                    return false;
                }
                if (requireVideoBox) {
                    // Subtracts the 4 brand bytes already peeked, so the peek position lands on
                    // the next box header.
                    bodySize -= 4;
                    input.advancePeek(bodySize, false);
                    firstBox = 0;
                    continue;
                }
            } else if (boxType != 1836086884) {
                // Skip boxes until the 'mpvd' video box.
                if (bodySize != 0) {
                    input.advancePeek(bodySize, false);
                }
                continue;
            }
            // Reached for the first box when requireVideoBox is false, and for the video box
            // otherwise.
            return true;
        }
    }

    /**
     * Unpacks the four bounds and packs them again with ConstraintFactory.create, giving a new
     * value built from the same minimum and maximum widths and heights.
     */
    public static final long copyConstraints(long constraints) {
        return ConstraintFactory.create(ConstraintOps.minWidth(constraints), ConstraintOps.maxWidth(constraints),
                ConstraintOps.minHeight(constraints), ConstraintOps.maxHeight(constraints));
    }

    public static ContentRef parseContentUri(String value) {
        if (value != null && value.startsWith("content://")) {
            int hashIndex = TextUtil.lastIndexOf(value, '#');
            if (hashIndex > 10 && hashIndex != value.length() - 1) {
                int idStart = hashIndex + 1;
                try {
                    long id = Long.parseLong(value.substring(idStart));
                    String base = value.substring(0, hashIndex);
                    ContentRef ref = new ContentRef();
                    ref.baseUri = base;
                    ref.id = id;
                    ref.rawUri = value;
                    return ref;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Normalises the project with CommonOps.normalizeProject, then writes version 2 JSON that
     * parseProject reads back. Many values are written only when they differ from a default:
     * qualityAtOriginal, adjustments, videoVolume, detached, layers and most clip fields. Every
     * media path goes through pathMapper. Exceptions are rethrown unchecked through sneakyThrow.
     */
    public static String serializeProject(Project project, Mapper pathMapper) {
        try {
            Project normalized = CommonOps.normalizeProject(project);
            List layers = normalized.layers;
            List detached = normalized.detached;
            List adjustments = normalized.adjustments;
            JSONObject object = new JSONObject();
            // Version 2 tells parseProject not to convert layer offsets again.
            object.put("v", 2);
            object.put("startMs", normalized.startMs);
            object.put("endMs", normalized.endMs);
            object.put("durationMs", normalized.durationMs);
            object.put("rotation", normalized.rotation);
            Number height = normalized.height;
            if (height != null) {
                object.put("height", height.intValue());
            }
            Number frameRate = normalized.frameRate;
            if (frameRate != null) {
                object.put("frameRate", frameRate.intValue());
            }
            // quality, videoSound and cropShape are written by enum name and read back by matching
            // names, so a renamed constant would make old files fall back to defaults.
            object.put("quality", normalized.quality.name());
            if (normalized.qualityAtOriginal) {
                object.put("qualityAtOriginal", true);
            }
            object.put("effect", normalized.effect);
            object.put("effectParams", floatsToJson(normalized.effectParams));
            // Empty adjustments are left out; parseProject reads a missing array as an empty list.
            if (!adjustments.isEmpty()) {
                object.put("adjustments", floatsToJson(adjustments));
            }
            object.put("videoSound", normalized.videoSound.name());
            float videoVolume = normalized.videoVolume;
            if (videoVolume != 1.0F) {
                object.put("videoVolume", floatToDouble(videoVolume));
            }
            Iterable soundRanges = normalized.videoSoundRanges;
            // videoSoundRanges is written only when non-null, so null and an empty list stay
            // distinct after a round trip.
            if (soundRanges != null) {
                int capacity = CollectionUtil.sizeOrDefault(soundRanges, 10);
                ArrayList rangeObjects = new ArrayList<>(capacity);
                for (SoundRange range : (Iterable<SoundRange>) soundRanges) {
                    rangeObjects.add(new JSONObject().put("startMs", range.startMs).put("endMs", range.endMs)
                            .put("volume", floatToDouble(range.volume)).put("fadeOut", range.fadeOut));
                }
                object.put("videoSoundRanges", new JSONArray(rangeObjects));
            }
            object.put("soundtrack", audioListToJson(normalized.soundtrack, pathMapper));
            object.put("soundtrackDurationMs", normalized.soundtrackDurationMs);
            object.put("speed", floatToDouble(normalized.speed));
            object.put("keepPitch", normalized.keepPitch);
            String video = normalized.video;
            if (video != null) {
                object.put("video", pathMapper.apply(video));
            }
            object.put("voice", audioListToJson(normalized.voice, pathMapper));
            // detached is written only when non-empty; each entry is the audio JSON plus its clip
            // id.
            if (!detached.isEmpty()) {
                int capacity = CollectionUtil.sizeOrDefault(detached, 10);
                ArrayList detachedObjects = new ArrayList<>(capacity);
                for (DetachedAudio entry : (List<DetachedAudio>) detached) {
                    detachedObjects.add(audioToJson(entry.audio, pathMapper).put("clip", entry.clip));
                }
                object.put("detached", new JSONArray(detachedObjects));
            }
            Iterable clips = normalized.clips;
            int clipCapacity = CollectionUtil.sizeOrDefault(clips, 10);
            ArrayList clipObjects = new ArrayList<>(clipCapacity);
            for (Clip clip : (Iterable<Clip>) clips) {
                int durationMs = clip.durationMs;
                List clipAdjustments = clip.adjustments;
                List clipEffectParams = clip.effectParams;
                // A default clip built with this clip's duration; fields equal to its values are
                // left out of the JSON, and parseProject supplies its own fallbacks when reading.
                Clip clipDefaults = new Clip(0, "", durationMs, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F,
                        null, false, null, null, null, 0.0F, null, null, 4194296);
                JSONObject clipObject = new JSONObject();
                // id, source and durationMs are always written, and the other clip fields are
                // optional.
                clipObject.put("id", clip.id);
                clipObject.put("source", pathMapper.apply(clip.source));
                clipObject.put("durationMs", clip.durationMs);
                int startMs = clip.startMs;
                if (startMs != clipDefaults.startMs) {
                    clipObject.put("startMs", startMs);
                }
                int endMs = clip.endMs;
                if (endMs != clipDefaults.endMs) {
                    clipObject.put("endMs", endMs);
                }
                float speed = clip.speed;
                if (speed != clipDefaults.speed) {
                    clipObject.put("speed", floatToDouble(speed));
                }
                int rotation = clip.rotation;
                if (rotation != clipDefaults.rotation) {
                    clipObject.put("rotation", rotation);
                }
                int effect = clip.effect;
                if (effect != clipDefaults.effect) {
                    clipObject.put("effect", effect);
                }
                if (!clipEffectParams.isEmpty()) {
                    clipObject.put("effectParams", floatsToJson(clipEffectParams));
                }
                if (!clipAdjustments.isEmpty()) {
                    clipObject.put("adjustments", floatsToJson(clipAdjustments));
                }
                float volume = clip.volume;
                if (volume != clipDefaults.volume) {
                    clipObject.put("volume", floatToDouble(volume));
                }
                if (clip.mirror) {
                    clipObject.put("mirror", true);
                }
                if (clip.flip) {
                    clipObject.put("flip", true);
                }
                float straighten = clip.straighten;
                if (straighten != clipDefaults.straighten) {
                    clipObject.put("straighten", floatToDouble(straighten));
                }
                CropRect cropRect = clip.cropRect;
                if (cropRect != null) {
                    float[] values = cropRect.toValues();
                    // Crop rectangles are written as the float list from toValues, the form that
                    // parseCropRect hands to SharedUtil.cropFromValues.
                    clipObject.put("cropRect", floatsToJson(new FloatArrayView(values, (byte) 1)));
                }
                if (clip.photo) {
                    clipObject.put("photo", true);
                }
                MotionMode motion = clip.motion;
                if (motion != clipDefaults.motion) {
                    clipObject.put("motion", motion.name());
                }
                CropRect customStart = clip.customStart;
                if (customStart != null) {
                    float[] values = customStart.toValues();
                    clipObject.put("customStart", floatsToJson(new FloatArrayView(values, (byte) 1)));
                }
                CropRect customEnd = clip.customEnd;
                if (customEnd != null) {
                    float[] values = customEnd.toValues();
                    clipObject.put("customEnd", floatsToJson(new FloatArrayView(values, (byte) 1)));
                }
                float ease = clip.ease;
                if (ease != clipDefaults.ease) {
                    clipObject.put("ease", floatToDouble(ease));
                }
                TitleSpec title = clip.title;
                // A title is written in full next to the clip's other fields, but on parse a valid
                // title builds a title clip from only the id and the title.
                if (title != null) {
                    JSONObject titleObject = new JSONObject();
                    titleObject.put("kind", title.kind.name());
                    titleObject.put("template", title.template);
                    Map fields = title.fields;
                    // fields must be non-null here; requireNonNull throws otherwise, and the catch
                    // rethrows it.
                    titleObject.put("fields", new JSONObject(Objects.requireNonNull(fields)));
                    Map pictures = title.pictures;
                    if (!pictures.isEmpty()) {
                        int size = pictures.size();
                        ArrayList pictureObjects = new ArrayList<>(size);
                        // Each picture becomes a still or uri key plus an optional crop, with its
                        // map key written as frame.
                        for (Map.Entry entry : (Set<Map.Entry>) pictures.entrySet()) {
                            int frame = ((Number) entry.getKey()).intValue();
                            PictureSource picture = (PictureSource) entry.getValue();
                            JSONObject pictureObject = new JSONObject();
                            if (picture instanceof StillPicture) {
                                pictureObject.put("still", ((StillPicture) picture).timeMs);
                            } else {
                                if (!(picture instanceof UriPicture)) {
                                    Failures.noBranch();
                                    return null;
                                }
                                pictureObject.put("uri", ((UriPicture) picture).uri);
                            }
                            CropRect crop = picture.crop();
                            if (crop != null) {
                                float[] values = crop.toValues();
                                pictureObject.put("crop", floatsToJson(new FloatArrayView(values, (byte) 1)));
                            }
                            pictureObjects.add(pictureObject.put("frame", frame));
                        }
                        titleObject.put("pictures", new JSONArray(pictureObjects));
                    }
                    TitleVideo titleVideo = title.video;
                    if (titleVideo != null) {
                        titleObject.put("video",
                                new JSONObject().put("clip", titleVideo.clip).put("startMs", titleVideo.startMs));
                    }
                    TitleTone tone = title.tone;
                    if (tone != null) {
                        titleObject.put("tone", tone.name());
                    }
                    Number color = title.color;
                    if (color != null) {
                        titleObject.put("color", color.intValue());
                    }
                    // lengthMs is written as stored, and parseTitle clamps it again on read.
                    titleObject.put("lengthMs", title.lengthMs);
                    clipObject.put("title", titleObject);
                }
                clipObjects.add(clipObject);
            }
            object.put("clips", new JSONArray(clipObjects));
            object.put("nextClipId", normalized.nextClipId);
            object.put("cropShape", normalized.cropShape.name());
            CropRect cropRect = normalized.cropRect;
            if (cropRect != null) {
                float[] values = cropRect.toValues();
                object.put("cropRect", floatsToJson(new FloatArrayView(values, (byte) 1)));
            }
            // Unlike the clip fields, the project's mirror, flip, straighten and fit are always
            // written.
            object.put("mirror", normalized.mirror);
            object.put("flip", normalized.flip);
            object.put("straighten", floatToDouble(normalized.straighten));
            object.put("fit", normalized.fit);
            object.put("fitBackground", normalized.fitBackground);
            Number freeRatio = normalized.freeRatio;
            if (freeRatio != null) {
                object.put("freeRatio", floatToDouble(freeRatio.floatValue()));
            }
            Iterable joins = normalized.joins;
            int joinCapacity = CollectionUtil.sizeOrDefault(joins, 10);
            ArrayList joinObjects = new ArrayList<>(joinCapacity);
            for (Join join : (Iterable<Join>) joins) {
                // Join kinds are stored as their numeric code and read back with
                // JoinKindCodes.fromCode.
                joinObjects.add(new JSONObject().put("kind", join.kind.code).put("lengthMs", join.lengthMs));
            }
            object.put("joins", new JSONArray(joinObjects));
            // Layers are written as LayerMaps.toMap produces them. List values must hold Float
            // elements; both those elements and Float values go through decimal text the same way
            // floatToDouble does.
            if (!layers.isEmpty()) {
                Iterable layerIterable = layers;
                int layerCapacity = CollectionUtil.sizeOrDefault(layerIterable, 10);
                ArrayList layerObjects = new ArrayList<>(layerCapacity);
                for (Layer layer : (Iterable<Layer>) layerIterable) {
                    JSONObject layerObject = new JSONObject();
                    Iterator iterator = LayerMaps.toMap(layer).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof List) {
                            Iterable values = (Iterable) value;
                            int valueCapacity = CollectionUtil.sizeOrDefault(values, 10);
                            ArrayList numbers = new ArrayList<>(valueCapacity);
                            for (Object element : values) {
                                numbers.add(Double.valueOf(Double.parseDouble(String.valueOf(((Float) element).floatValue()))));
                            }
                            value = new JSONArray(numbers);
                        } else if (value instanceof Float) {
                            value = floatToDouble(((Number) value).floatValue());
                        }
                        layerObject.put(key, value);
                    }
                    layerObjects.add(layerObject);
                }
                object.put("layers", new JSONArray(layerObjects));
            }
            String result = object.toString();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores each byte array as a codec-specific-data buffer, keyed by TextConcat.withIndex from
     * the index and the csd- prefix. The builder's capacity is the 4-character prefix plus the
     * digit count of i. ByteBuffer.wrap shares the array rather than copying it.
     */
    public static void setCodecSpecificData(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            int length = String.valueOf(i).length();
            format.setByteBuffer(TextConcat.withIndex(i, "csd-", new StringBuilder(length + 4)),
                    ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    /**
     * Logs only when the tag is loggable at verbose level (2).
     */
    public static void logVerbose(String message) {
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    /**
     * -1 means unset, so the key is not written for it.
     */
    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Same check at warning level (5).
     */
    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /**
     * Wraps the colour in a SolidFill, the same fill type that toFill builds for plain colours.
     */
    public static final BorderSpec border(float width, long color) {
        return new BorderSpec(width, new SolidFill(color));
    }

    /**
     * Composable-style popup. It records which arguments changed in a dirty mask, skips the body
     * when the composer allows, and otherwise keeps one PopupHost in the composer's remembered
     * slots, rebuilt only when the view or density changes. The host gets its content once,
     * through a ContentWrapper around currentContent. A disposable effect keyed on the host runs
     * DisposeAction, and a side effect applies a PopupUpdater. The restart scope re-invokes the
     * function with the same arguments.
     */
    public static final void popup(Thunk onDismissRequest, long offset, PopupSettings properties, AnimSpec content,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-85756322);
        int dirty;
        // An argument is compared only when the caller left its two bits in changed clear. The
        // composer's answer sets the higher flag (4, 32, 256, 2048) for changed or the lower one
        // (2, 16, 128, 1024) for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(offset) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(properties) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        // The second argument is false only when bit 0 is clear and all four argument slots hold
        // their unchanged flag.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            View view = (View) composer.consume(AndroidLocals.VIEW);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.DENSITY);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(UiLocals.LAYOUT_DIRECTION);
            androidx.compose.runtime.CompositionContext parentContext = ComposeContexts.rememberContext(composer);
            StateHolder currentContent = androidx.compose.runtime.e.i(content, composer);
            Object[] inputs = new Object[0];
            // The remembered-slot pattern used throughout: read the next slot, and build and store
            // the value when it is the empty marker, as on first composition, or when an input
            // changed.
            Object idFactory = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (idFactory == empty) {
                idFactory = new IdSupplier((byte) 14);
                composer.updateRememberedValue(idFactory);
            }
            // The id factory is remembered once, and SaveableState.rememberSaveable with no inputs
            // supplies the popup's UUID.
            UUID popupId = (UUID) SaveableState.rememberSaveable(inputs, (Thunk) idFactory, composer, 48);
            boolean hostChanged = composer.changed(view) | composer.changed(density);
            Object hostValue = composer.rememberedValue();
            LayoutDir direction;
            boolean always;
            // An existing host is reused unless the view or density changed; a layout direction
            // change goes to the updater instead.
            if (!hostChanged && hostValue != empty) {
                direction = layoutDirection;
                always = true;
            } else {
                always = true;
                PopupHost host = new PopupHost(onDismissRequest, properties, offset, view, direction = layoutDirection,
                        density, popupId);
                ContentWrapper wrapper = new ContentWrapper(currentContent, (byte) 4);
                AnimSpec hostContent = new AnimSpec(1379699857, true, wrapper);
                PopupContentView contentView = host.contentView;
                contentView.setParentCompositionContext(parentContext);
                ((MutableValue) contentView.contentState).setValue(hostContent);
                contentView.shouldCreateComposition = true;
                contentView.createComposition();
                composer.updateRememberedValue(host);
                hostValue = host;
            }
            PopupHost host = (PopupHost) hostValue;
            boolean hostInstanceChanged = composer.changedInstance(host);
            Object disposer = composer.rememberedValue();
            // A new disposer is made whenever the host instance changes, and
            // Effects.disposableEffect is keyed on the host.
            if (hostInstanceChanged || disposer == empty) {
                disposer = new DisposeAction(host, (byte) 9);
                composer.updateRememberedValue(disposer);
            }
            Effects.disposableEffect(host, (Mapper) disposer, composer);
            // A change to the host, onDismissRequest (slot 0xe equal to 4), properties (0x380
            // equal to 256), offset or layout direction forces a new PopupUpdater. always is true
            // on every path, so the offset term is true when offset's slot holds its changed flag,
            // or when the slot is undecided and the composer reports a changed offset.
            boolean updateNeeded = composer.changedInstance(host) | (dirtyAll & 0xe) == 4 | (dirtyAll & 0x380) == 256
                    | (((dirtyAll & 0x70 ^ 0x30) <= 32 || !composer.changedLong(offset)) && (dirtyAll & 0x30) != 32
                            ? false : always)
                    | composer.changedInt(direction.ordinal());
            Object updater = composer.rememberedValue();
            if (updateNeeded || updater == empty) {
                PopupUpdater popupUpdater = new PopupUpdater(host, onDismissRequest, properties, offset, direction);
                composer.updateRememberedValue(popupUpdater);
                updater = popupUpdater;
            }
            // The updater runs as a side effect of each composition that reaches this point.
            Effects.sideEffect((Thunk) updater, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original arguments and changed, so recomposition can
            // enter this function again.
            scope.updater = new PopupRestarter(onDismissRequest, offset, properties, content, changed);
        }
    }

    /**
     * Draws selectable content whose content colour animates between selectedColor and
     * unselectedColor. The dirty mask always has 0x192c00 ORed in for the later arguments. Unless
     * the defaults are skipped, selectedColor is replaced by the current CONTENT_COLOR,
     * unselectedColor is set equal to it and enabled becomes true, so the passed colours and flag
     * survive only when the defaults are skipped. A ripple tinted with selectedColor and a
     * SelectableContent lambda are handed to animatedContentColor.
     */
    public static final void animatedSelectable(boolean selected, Thunk onClick, UiModifier modifier, boolean enabled,
            long selectedColor, long unselectedColor, AnimSpec content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1573136853);
        int dirty = changed | (composer.changedBoolean(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | 0x192c00;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            int resolvedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear bits 13 to 18 of the dirty mask before it is shifted below.
                resolvedDirty = dirty & ~0x7e000;
            } else {
                selectedColor = ((ColorValue) composer.consume(ColorLocals.CONTENT_COLOR)).value;
                resolvedDirty = dirty & ~0x7e000;
                enabled = true;
                unselectedColor = selectedColor;
            }
            composer.endDefaults();
            IndicationSpec ripple = Ripples.rememberRipple(true, 0.0F, selectedColor, null, 250);
            // Shifts selected's dirty bits into animatedContentColor's third slot (0x380) and sets
            // both content bits (0xc00).
            animatedContentColor(selectedColor, unselectedColor, selected,
                    ComposableLambdas.create(1128552423,
                            new SelectableContent(modifier, selected, ripple, enabled, onClick, content), composer),
                    composer, 0xc00 | resolvedDirty << 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new SelectableRestarter(selected, onClick, modifier, enabled, selectedColor, unselectedColor,
                    content, changed);
        }
    }

    /**
     * Builds a transition on selected and reads its current and target states. It picks the
     * matching colour for each and animates between them with a converter remembered per colour
     * space, then provides the animated colour as CONTENT_COLOR to content. The spring spec
     * depends on direction: springSpec(3) from false to true, and springSpec(4) otherwise.
     */
    public static final void animatedContentColor(long selectedColor, long unselectedColor, boolean selected,
            AnimSpec content, UiComposer composer, int changed) {
        composer.startRestartGroup(-833145221);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedLong(selectedColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(unselectedColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Boolean target = selected;
            int shifted = dirty >> 6;
            // dirty >> 6 moves selected's bits from 0x180 down to 0x6, the first slot that
            // updateTransition reads.
            TransitionState transition = Transitions.updateTransition(target, null, composer, shifted & 0xe, 2);
            boolean targetSelected = (Boolean) ((MutableValue) transition.targetHolder).getValue();
            composer.startReplaceGroup(-1069234984);
            long targetColor = targetSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup(false);
            ColorSpaceRef colorSpace = ColorValue.colorSpace(targetColor);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object converterValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            // The converter depends only on the colour space of the target colour, so it is
            // rebuilt only when that changes.
            if (colorSpaceChanged || converterValue == empty) {
                ColorToVector toVector = ColorToVector.INSTANCE;
                VectorToColor toColor = new VectorToColor(colorSpace, (byte) 2);
                BidirectionalConverter converter = new BidirectionalConverter(toVector, toColor);
                composer.updateRememberedValue(converter);
                converterValue = converter;
            }
            BidirectionalConverter converter = (BidirectionalConverter) converterValue;
            Object current;
            // While not seeking, the current state is read once per transition instance and
            // remembered; while seeking, it is read fresh on every composition.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                current = composer.rememberedValue();
                if (transitionChanged || current == empty) {
                    // Read the current state without registering a snapshot read.
                    SnapshotRef snapshot = CoreOps.currentSnapshot();
                    Mapper readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    SnapshotRef previous = CoreOps.enterNonObservable(snapshot);
                    try {
                        current = transition.currentValue();
                    } finally {
                        // The finally block restores the previous snapshot state even if
                        // currentValue throws.
                        CoreOps.exitNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(current);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup(false);
                current = transition.currentValue();
            }
            boolean currentSelected = (Boolean) current;
            composer.startReplaceGroup(-1069234984);
            long initialColor;
            if (currentSelected) {
                initialColor = selectedColor;
            } else {
                initialColor = unselectedColor;
            }
            composer.endReplaceGroup(false);
            ColorValue initial = new ColorValue(initialColor);
            boolean transitionChanged = composer.changed(transition);
            Object targetState = composer.rememberedValue();
            if (transitionChanged || targetState == empty) {
                // Derived states with reader 0 and reader 1 supply the target state and the
                // segment; both are rebuilt only when the transition instance changes.
                targetState = DerivedStates.derivedStateOf(new TransitionReader(transition, (byte) 0));
                composer.updateRememberedValue(targetState);
            }
            boolean targetSelectedNow = (Boolean) ((DerivedValue) targetState).getValue();
            composer.startReplaceGroup(-1069234984);
            long finalColor = targetSelectedNow ? selectedColor : unselectedColor;
            composer.endReplaceGroup(false);
            ColorValue last = new ColorValue(finalColor);
            boolean segmentChanged = composer.changed(transition);
            Object segmentState = composer.rememberedValue();
            if (segmentChanged || segmentState == empty) {
                segmentState = DerivedStates.derivedStateOf(new TransitionReader(transition, (byte) 1));
                composer.updateRememberedValue(segmentState);
            }
            SegmentState segment = (SegmentState) ((DerivedValue) segmentState).getValue();
            composer.startReplaceGroup(1058649156);
            TimedSpec spec;
            if (segment.isTransitioningTo(Boolean.FALSE, Boolean.TRUE)) {
                composer.startReplaceGroup(272207019);
                spec = CoreOps.springSpec(3, composer);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(272326989);
                spec = CoreOps.springSpec(4, composer);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(false);
            AnimatedValue animatedColor = Transitions.animateValue(transition, initial, last, spec, converter, composer, 0);
            ProvidedLocal contentColor = ColorLocals.CONTENT_COLOR;
            ColorValue colorValue = (ColorValue) animatedColor.getValue();
            long unusedValue = colorValue.value;
            // 8 | shifted & 0x70 forwards content's slot, moved from 0xc00 down to 0x30.
            Providers.provide(contentColor.provides(colorValue), content, composer, 8 | shifted & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ColorTransitionRestarter(selectedColor, unselectedColor, selected, content, changed);
        }
    }

    /**
     * Adds one menu item per text-processing activity returned by TextActions.QUERY, placed
     * between two dividers. Nothing is added when the selection is collapsed, the text is empty or
     * no activity is found. Item keys are the list indices, labels come from
     * ResolveInfo.loadLabel, and each ProcessTextAction captures the context, activity, editable
     * flag, text and selection.
     */
    public static final void addProcessTextItems(MenuScope menu, Context context, boolean editable, CharSequence text,
            long selection) {
        if (!TextRangeOps.isCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) TextActions.QUERY.apply(context);
            if (!activities.isEmpty()) {
                menu.addDivider();
                int size = activities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = (ResolveInfo) activities.get(i);
                    ItemKey key = new ItemKey(i);
                    String label = info.loadLabel(packageManager).toString();
                    ProcessTextAction action = new ProcessTextAction(context, info, editable, text, selection);
                    MenuItem item = new MenuItem(key, label, 0, action);
                    menu.entries.add(item);
                }
                menu.addDivider();
            }
        }
    }

    /**
     * Collects flow through a buffered BlockFlow whose block runs action, with a downstream
     * collector that does nothing. Returns the coroutine-suspended marker when collection suspends
     * and Done.UNIT otherwise, so callers treat it as a suspending call that yields no value.
     */
    public static final Object collectFlow(FlowSource flow, BiCallback action, ResumeHandle continuation) {
        int defaultValue = FlowDefaults.DEFAULT;
        CollectBlock block = new CollectBlock(action, null, (byte) 0);
        Overflow overflow = Overflow.SUSPEND;
        NoContext context = NoContext.INSTANCE;
        Object result = CommonOps.buffer(new BlockFlow(block, flow, context, -2, overflow), 0)
                .collect(NoOpCollector.INSTANCE, continuation);
        Done unit = Done.UNIT;
        Suspension suspended = Suspension.COROUTINE_SUSPENDED;
        // Any non-suspended result is replaced with unit, and the second check then returns it.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * At least one mapper is required; an empty call goes to Requirements.fail with the message
     * shown.
     */
    public static MapperChain chainMappers(Mapper... mappers) {
        if (mappers.length > 0) {
            return new MapperChain(mappers, (byte) 0);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    /**
     * Orders null before any value and treats two nulls as equal; otherwise it uses
     * first.compareTo(second).
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    // Packs the value into the high 32 bits and the edge (0 start, 1 end) into the low 32 bits.
    public static long packEdge(int value, RangeEnd edge) {
        int edgeBits = -1;
        switch (edge) {
            case Start:
                edgeBits = 0;
                break;
            case End:
                edgeBits = 1;
                break;
            default:
                Failures.noBranch();
                return 0L;
        }
        // Example: value 5 with End gives 0x0000000500000001. A negative value keeps its sign in
        // the high half, because the int is sign-extended before the shift. edgeOf reads the low
        // half back.
        return (long) value << 32 | edgeBits & 0xffffffffL;
    }

    /**
     * Reorders the bounds into main axis then cross axis. Horizontal keeps width first and any
     * other axis puts height first, so a vertical caller can lay out along height as if it were
     * width.
     */
    public static long orientConstraints(long constraints, Axis orientation) {
        int minMain;
        int maxMain;
        int minCross;
        int maxCross;
        if (orientation == Axis.Horizontal) {
            minMain = ConstraintOps.minWidth(constraints);
            maxMain = ConstraintOps.maxWidth(constraints);
            minCross = ConstraintOps.minHeight(constraints);
            maxCross = ConstraintOps.maxHeight(constraints);
        } else {
            minMain = ConstraintOps.minHeight(constraints);
            maxMain = ConstraintOps.maxHeight(constraints);
            minCross = ConstraintOps.minWidth(constraints);
            maxCross = ConstraintOps.maxWidth(constraints);
        }
        return ConstraintFactory.create(minMain, maxMain, minCross, maxCross);
    }

    /**
     * Minimum width is always 0, and minimum height is kept only when bit 4 of mask is set; both
     * maxima are kept. Example: minimums 10x20 with mask 0 give 0x0, and with mask 4 give 0x20.
     */
    public static long resetMinimums(long constraints, int mask) {
        return ConstraintFactory.create(0, ConstraintOps.maxWidth(constraints),
                (mask & 4) != 0 ? ConstraintOps.minHeight(constraints) : 0, ConstraintOps.maxHeight(constraints));
    }

    /**
     * This and the next two helpers append a new element wrapping callback after the existing
     * chain.
     */
    public static final UiModifier withCallback(UiModifier modifier, Mapper callback) {
        return modifier.then(new CallbackElement(callback));
    }

    public static final UiModifier onChanged(UiModifier modifier, Mapper callback) {
        return modifier.then(new ChangeListenerElement(callback));
    }

    public static final UiModifier onEvent(UiModifier modifier, Mapper callback) {
        return modifier.then(new EventListenerElement(callback));
    }

    public static final boolean sameValue(long first, long second) {
        return first == second;
    }

    /**
     * Reads every index with optDouble, so null or non-numeric entries become NaN, and narrows
     * each value to float. A null array gives the shared empty list.
     */
    public static List floatsOf(JSONArray array) {
        ArrayList list;
        if (array != null) {
            IntSpan indices = RangeUtil.until(0, array.length());
            list = new ArrayList<>(CollectionUtil.sizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (((IntSpanIterator) iterator).hasMore) {
                list.add(Float.valueOf((float) array.optDouble(((IntSpanIterator) iterator).nextInt())));
            }
        } else {
            list = null;
        }
        if (list == null) {
            return NoItems.INSTANCE;
        }
        return list;
    }

    /**
     * Elements can be any Number; each is narrowed to float and widened through floatToDouble, so
     * 0.3F is written as 0.3.
     */
    public static JSONArray floatsToJson(List values) {
        ArrayList numbers = new ArrayList<>(CollectionUtil.sizeOrDefault(values, 10));
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            numbers.add(Double.valueOf(floatToDouble(((Number) iterator.next()).floatValue())));
        }
        return new JSONArray(numbers);
    }

    // Halves both floats packed into the high and low 32 bits.
    public static final long halve(long packed) {
        float first = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float second = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
        // Example: packed 4.0 and 6.0 become 2.0 and 3.0. The low float's bits are masked to 32
        // bits so its sign bit can't spill into the high half.
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Looks up the column through CommonOps.columnIndex and treats any negative index as missing.
     * The exception message then lists every column name of the cursor, joined by
     * Joining.joinToString.
     */
    public static final int columnIndexOrThrow(SqlCursor cursor, String name) {
        int index = CommonOps.columnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = cursor.getColumnCount();
        ArrayList names = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            names.add(cursor.getColumnName(i));
        }
        String joined = Joining.joinToString(names, null, null, null, null, 63);
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + joined + "]");
    }

    /**
     * Fetches the ServiceClient held by the registry's lazy provider for this context.
     */
    public static ServiceClient clientOf(Context context) {
        return (ServiceClient) ((LazyProvider) ComponentRegistry.getInstance(context).provider).get();
    }

    /**
     * Returns the scope stored in the lifecycle's holder, creating it on first use. Creation
     * builds a scope on a new supervisor job plus the immediate main dispatcher and publishes it
     * with compareAndSet. Only the thread that wins launches RegisterTask. A losing thread drops
     * its unused scope: the inner loop exits once the reference is non-null, and the outer loop
     * returns the winner's scope.
     */
    public static final BoundScope lifecycleScopeOf(LifecycleHolder owner) {
        LifecycleImpl lifecycle = owner.lifecycle();
        AtomicHolder holder = lifecycle.scopeHolder;
        while (true) {
            BoundScope existing = (BoundScope) ((AtomicReference) holder.ref).get();
            if (existing != null) {
                return existing;
            }
            SupervisorHandle job = SharedUtil.newSupervisor();
            DispatcherRef unusedDispatcher = DispatcherSet.DEFAULT;
            ContextRef context = Contexts.plus(job, MainDispatchers.INSTANCE.immediate);
            BoundScope scope = new BoundScope(lifecycle, context);
            AtomicReference reference = (AtomicReference) holder.ref;
            do {
                if (reference.compareAndSet(null, scope)) {
                    DispatcherRef dispatcher = DispatcherSet.DEFAULT;
                    Launcher.launch(scope, MainDispatchers.INSTANCE.immediate, null,
                            new RegisterTask(scope, null, (byte) 17), 2);
                    return scope;
                }
            } while (reference.get() == null);
        }
    }

    /**
     * Reads the low 32 bits written by packEdge: a negative value gives null, 0 gives Start and
     * any positive value gives End.
     */
    public static final RangeEnd edgeOf(long packed) {
        int edgeBits = (int) (packed & 0xffffffffL);
        if (edgeBits < 0) {
            return null;
        }
        if (edgeBits == 0) {
            return RangeEnd.Start;
        }
        return RangeEnd.End;
    }

    // Converts the legacy effects 11 and 21 into adjustment values.
    public static Trio migrateEffect(int effect, List params, List adjustments) {
        // values starts as a copy of the normalized defaults and is indexed by Adjustment ordinal;
        // expandedParams supplies the effect's parameters.
        ArrayList expandedParams = CoreOps.expandEffectParams(effect, params);
        NoItems empty = NoItems.INSTANCE;
        ArrayList defaultValues = AdjustmentLists.normalize(empty);
        ArrayList values = new ArrayList<>(defaultValues);
        Object migratedValues = null;
        ArrayList migrated;
        if (effect != 11) {
            if (effect != 21) {
                migrated = null;
            } else {
                // Example: a sharpen param of 0.03 becomes 0.03 / 0.015 = 2.0.
                values.set(Adjustment.SHARPEN.ordinal(), ((Number) expandedParams.get(0)).floatValue() / 0.015F);
                migrated = AdjustmentLists.normalize(values);
            }
        } else {
            // Example: params 0.5 and 0.0045 give vignette 50 and grain 0.5.
            values.set(Adjustment.VIGNETTE.ordinal(), ((Number) expandedParams.get(0)).floatValue() * 100.0F);
            values.set(Adjustment.GRAIN.ordinal(), ((Number) expandedParams.get(1)).floatValue() / 0.009F);
            migrated = AdjustmentLists.normalize(values);
        }
        // Other effects return their original params, not the expanded ones, and their adjustments
        // untouched.
        if (migrated == null) {
            Integer unchanged = effect;
            return new Trio(unchanged, params, adjustments);
        }
        // A migrated effect becomes effect 0 with empty params. Any adjustments passed in are
        // replaced by the migrated values, or by an empty list when those equal the defaults.
        Integer noEffect = 0;
        Join defaultJoin = ClipFactory.DEFAULT_JOIN;
        ArrayList normalized = AdjustmentLists.normalize(migrated);
        if (!normalized.equals(AdjustmentLists.normalize(empty))) {
            migratedValues = normalized;
        }
        Object resultAdjustments = migratedValues == null ? empty : migratedValues;
        return new Trio(noEffect, empty, resultAdjustments);
    }

    /**
     * An empty array returns initial unchanged.
     */
    public static int maxOf(int[] values, int initial) {
        for (int value : values) {
            initial = Math.max(initial, value);
        }
        return initial;
    }

    public static final BuiltSource buildSource(Context context, String path, LoadListener listener) {
        Context applicationContext = context.getApplicationContext();
        Uri uri;
        if (path.startsWith("content://")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        MediaRef media = MediaRef.fromUri(uri);
        SourceBuilder builder = new SourceBuilder(applicationContext, media);
        builder.listener = listener;
        SharedMediaCache cache = sharedCache;
        if (cache == null) {
            synchronized (cacheLock) {
                cache = sharedCache;
                if (cache == null) {
                    Context appContext = context.getApplicationContext();
                    DefaultFactory factory = new DefaultFactory();
                    FactoryWrapper wrapper = new FactoryWrapper(factory, (byte) 9);
                    SupplierHolder supplier = new SupplierHolder(wrapper);
                    cache = new SharedMediaCache(appContext, supplier);
                    sharedCache = cache;
                }
            }
        }
        builder.cache = cache;
        return new BuiltSource(builder);
    }

    /**
     * Returns first on a tie.
     */
    public static Comparable earlier(TimeValue first, TimeValue second) {
        if (first.compareTo(second) <= 0) {
            return first;
        }
        return second;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
