/*
 * Static helpers for an editor of video projects. The JSON side restores a saved project:
 * parseProject reads the top-level settings and hands nested arrays to resolveEffect, parseSounds,
 * parseTitle, parseCropRect, parseLayers and parseFloatList, while soundToJson, soundsToJson and
 * floatsToJson write values back through floatToDouble so they come out as short decimals. The
 * binary side decodes mesh sample sets, checks the leading boxes of a media file, rewrites NAL
 * unit header bytes, picks a container MIME type and computes frame sizes from fixed tables.
 * Several composable functions share one pattern (restart group, dirty mask, skip check,
 * updateScope), and four walkers visit modifier nodes by traverse key. Snapshot list updates go
 * through mutateBoolean and compareAndSetRecord, which share the lock field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torvino.VidTrim.R;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaUtils {
    /**
     * Six bytes that rewriteNalUnits compares, one by one, against the payload that follows the
     * payload type; when keepTagged is set, a matching unit keeps its header byte.
     */
    public static final byte[] ITU_T35_PREFIX = {-75, 0, 60, 0, 1, 4};
    /**
     * Six content holders built once in the static initializer, each pairing a fixed integer key
     * and a false flag with one content block: the first wraps a SwitchingContent, the other five
     * wrap IndexedContent blocks 23 to 27.
     */
    public static final ContentLambda lambda1;
    public static final ContentLambda lambda2;
    public static final ContentLambda lambda3;
    public static final ContentLambda lambda4;
    public static final ContentLambda lambda5;
    public static final ContentLambda lambda6;
    /**
     * Monitor for the record reads in mutateBoolean and for the compare-and-set in
     * compareAndSetRecord, so that a record's modification counter and its list are read and
     * written together.
     */
    public static final Object lock;
    public static final int[] blocksPerSyncframe;
    /**
     * Indexed by sampleRateIndex in aacFrameLength. The chosen value, not the index, decides which
     * size formula applies.
     */
    public static final int[] mpegSampleRates;
    public static final int[] halfSampleRates;
    public static final int[] channelCounts;
    /**
     * Indexed by half the frame-size code in aacFrameLength and scaled by 4 or 6 for the 48000 and
     * 32000 rates. It has 19 entries, matching the bound checked there.
     */
    public static final int[] bitrateTable;
    /**
     * Parallel to bitrateTable, with the same 19 entries and the same index. It is read only for
     * the 44100 rate, where the low bit of the code adds one before the sum is doubled.
     */
    public static final int[] frameSizeTable;
    public static final StaticLambda staticLambda;
    public static final StaticHelper staticHelper;
    public static final StaticCallback staticCallback;

    static {
        SwitchingContent block3 = new SwitchingContent((byte) 3);
        lambda1 = new ContentLambda(-1257610405, false, block3);
        IndexedContent block23 = new IndexedContent((byte) 23);
        lambda2 = new ContentLambda(-1107000708, false, block23);
        IndexedContent block24 = new IndexedContent((byte) 24);
        lambda3 = new ContentLambda(1664160087, false, block24);
        IndexedContent block25 = new IndexedContent((byte) 25);
        lambda4 = new ContentLambda(1942058651, false, block25);
        IndexedContent block26 = new IndexedContent((byte) 26);
        lambda5 = new ContentLambda(696150714, false, block26);
        IndexedContent block27 = new IndexedContent((byte) 27);
        lambda6 = new ContentLambda(-1068427407, false, block27);
        lock = new Object();
        blocksPerSyncframe = new int[]{1, 2, 3, 6};
        mpegSampleRates = new int[]{48000, 44100, 32000};
        halfSampleRates = new int[]{24000, 22050, 16000};
        channelCounts = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
        bitrateTable = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
        frameSizeTable = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
        staticLambda = new StaticLambda((byte) 15);
        staticHelper = new StaticHelper();
        staticCallback = new StaticCallback((byte) 26);
    }

    // Effects 11 and 21 are migrated into adjustment values; other effects are kept as they are.
    public static RequestPair resolveEffect(int effect, List params, List adjustments) {
        // The effect's raw parameters are expanded first, so the fixed positions read below (index
        // 0, and index 1 for effect 11) are present even when the stored list is shorter.
        ArrayList expanded = MediaHelpers.expandEffectParams(effect, params);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Baseline adjustment list obtained from an empty input. It is copied into merged so the
        // migration can set single slots without touching the baseline, and it is used again at
        // the end to tell whether anything changed.
        ArrayList defaults = AdjustmentList.resolveSizes(emptyList);
        ArrayList merged = new ArrayList<>(defaults);
        Object customized = null;
        ArrayList converted;
        if (effect != 11) {
            if (effect != 21) {
                converted = null;
            } else {
                // Sharpen is rescaled by dividing by 0.015, so a stored parameter of 0.03 becomes
                // a sharpen adjustment of 2.0.
                merged.set(Adjustment.SHARPEN.ordinal(), ((Number) expanded.get(0)).floatValue() / 0.015F);
                converted = AdjustmentList.resolveSizes(merged);
            }
        } else {
            // Vignette is scaled by 100 and grain divided by 0.009. For example, parameters [0.5,
            // 0.018] give vignette 50 and grain 2.
            merged.set(Adjustment.VIGNETTE.ordinal(), ((Number) expanded.get(0)).floatValue() * 100.0F);
            merged.set(Adjustment.GRAIN.ordinal(), ((Number) expanded.get(1)).floatValue() / 0.009F);
            converted = AdjustmentList.resolveSizes(merged);
        }
        // Effects other than 11 and 21 come back unchanged, with the caller's params and
        // adjustments lists passed through as they are.
        if (converted == null) {
            Integer boxedEffect = effect;
            return new RequestPair(boxedEffect, params, adjustments);
        }
        // A migrated effect becomes effect 0 with empty params. The caller's adjustments argument
        // is dropped and replaced by the converted list.
        Integer noEffect = 0;
        ArrayList normalized = AdjustmentList.resolveSizes(converted);
        // When the converted values equal the baseline, the shared empty list is stored instead,
        // so a migration that changes nothing yields no adjustments at all.
        if (!normalized.equals(AdjustmentList.resolveSizes(emptyList))) {
            customized = normalized;
        }
        Object result = customized == null ? emptyList : customized;
        return new RequestPair(noEffect, emptyList, result);
    }

    /**
     * Optimistic update loop. The record's modification counter and list are read under lock,
     * block runs on a builder outside the lock, and the result is written back only if the counter
     * is still the same. On a lost race the loop starts over and block runs again, so block must
     * tolerate being run more than once.
     */
    public static final boolean mutateBoolean(SnapshotStateList list, Transform block) {
        while (true) {
            int modification;
            ImmutableListBase current;
            synchronized (lock) {
                ListStateRecord record = list.A;
                record.getClass();
                ListStateRecord readable = (ListStateRecord) Snapshots.readable(record, list);
                modification = readable.modification;
                current = readable.list;
            }
            current.getClass();
            ListBuilder builder = current.builder();
            Object result = block.transform(builder);
            ImmutableListBase built = builder.build();
            // When block left the list equal to the current one, nothing is written and the result
            // is returned straight away, without a snapshot write notification.
            if (!CoreKt.areEqual(built, current)) {
                ListStateRecord record = list.A;
                record.getClass();
                SnapshotHandle snapshot;
                boolean written;
                synchronized (Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot();
                    // The writable record for the current snapshot is compared against the counter
                    // read earlier. Passing true marks the write as structural, which also bumps
                    // structuralChange.
                    written = compareAndSetRecord((ListStateRecord) Snapshots.writableRecord(record, list, snapshot),
                            modification, built, true);
                }
                // The write notification is sent whether or not the compare-and-set succeeded. A
                // failure then falls through to continue and retries from a fresh read.
                Snapshots.notifyWrite(snapshot, list);
                if (!written) {
                    continue;
                }
            }
            return (Boolean) result;
        }
    }

    public static double floatToDouble(float f) {
        // The float goes through its shortest decimal string instead of a widening cast, so 0.1f
        // becomes 0.1 rather than 0.10000000149011612. This keeps JSON output readable.
        return Double.parseDouble(String.valueOf(f));
    }

    /**
     * Collects the JSON objects of array in index order. Elements that are not objects give null
     * from optJSONObject and are left out, so the result can be shorter than the array.
     */
    public static ArrayList objectsOf(JSONArray array) {
        IntRangeView range = ClampMath.until(0, array.length());
        ArrayList objects = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (((IntRangeIterator) iterator).hasNext) {
            JSONObject object = array.optJSONObject(((IntRangeIterator) iterator).nextInt());
            if (object != null) {
                objects.add(object);
            }
        }
        return objects;
    }

    public static final UiModifier paddingOf(UiModifier modifier, PaddingSpec values) {
        return modifier.then(new ValuesPaddingModifier(values));
    }

    public static final UiModifier paddingAll(UiModifier modifier, float all) {
        // One value is used for all four sides, in start, top, end, bottom order.
        return modifier.then(new FixedPaddingModifier(all, all, all, all));
    }

    public static final UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        // Horizontal goes to start and end, vertical to top and bottom.
        return modifier.then(new FixedPaddingModifier(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier paddingSymmetricWithDefaults(UiModifier modifier, float horizontal, float vertical, int mask) {
        // Bit 1 of mask resets horizontal to 0 and bit 2 resets vertical. Mask 3 gives no padding
        // at all, whatever values are passed.
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static final UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new FixedPaddingModifier(start, top, end, bottom));
    }

    public static UiModifier paddingEachWithDefaults(UiModifier modifier, float start, float top, float end, float bottom,
            int mask) {
        // Bits 1, 2, 4 and 8 of mask reset start, top, end and bottom to 0. For example, mask 5
        // keeps only top and bottom.
        return paddingEach(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    // Parses a (possibly deflated) list of "mesh" boxes into sample sets; returns null on malformed data.
    public static ArrayList parseSampleSets(ByteCursor input) {
        ByteCursor cursor = input;
        // Decoding happens only when remaining() reports 0. Any other input reaches the final
        // return null without being read.
        if (input.remaining() == 0) {
            input.skip(7);
            int encoding = input.readInt();
            // One tag value marks a raw deflate body (Inflater(true) expects no zlib header),
            // which is inflated into a fresh cursor. The second accepted tag means the boxes
            // follow uncompressed in input itself. Any other tag fails.
            if (encoding == 1684433976) {
                cursor = new ByteCursor();
                Inflater inflater = new Inflater(true);
                boolean inflated;
                try {
                    inflated = TimeUtils.inflateInto(input, cursor, inflater);
                } finally {
                    // end() runs in finally so the inflater's native buffers are released even if
                    // inflateInto throws.
                    inflater.end();
                }
                if (!inflated) {
                    return null;
                }
            } else if (encoding != 1918990112) {
                return null;
            }
            ArrayList sets = new ArrayList<>();
            int position = cursor.position;
            int limit = cursor.limit;
            int next;
            // Box walk: each box starts with its size counted from its own start. next must be
            // strictly greater than position and no greater than limit, which rules out zero or
            // negative sizes and boxes that run past the data.
            for (; position < limit; position = next) {
                next = cursor.readInt() + position;
                if (next <= position || next > limit) {
                    return null;
                }
                // Only boxes with this tag are decoded; any other box is skipped through the seek
                // at the end of the loop.
                if (cursor.readInt() == 1835365224) {
                    int coordinateCount = cursor.readInt();
                    SampleSet sampleSet;
                    parse: {
                        // The coordinate pool must hold 1 to 10000 floats, which caps the
                        // allocation that a corrupt count could cause.
                        if (coordinateCount > 0 && coordinateCount <= 10000) {
                            float[] coordinates = new float[coordinateCount];
                            for (int k = 0; k < coordinateCount; k++) {
                                // Coordinates are stored as raw IEEE bit patterns, four bytes
                                // each.
                                coordinates[k] = Float.intBitsToFloat(cursor.readInt());
                            }
                            int vertexCount = cursor.readInt();
                            if (vertexCount > 0 && vertexCount <= 32000) {
                                // Index width is ceil(log2(2 * coordinateCount)), wide enough for
                                // the zig-zag deltas below. For example, 100 coordinates give
                                // ceil(log2 200) = 8 bits.
                                int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / 0.6931471805599453);
                                byte[] data = cursor.data;
                                BitReader reader = new BitReader(data.length, data);
                                // The bit reader shares the cursor's byte array and starts at the
                                // cursor's byte position converted to bits. Bit reading does not
                                // advance the cursor, so the seek at the end of the box is what
                                // moves on.
                                reader.setPosition(cursor.position << 3);
                                // Each vertex has five components. The code below copies the first
                                // three into positions and the last two into texture coordinates.
                                float[] vertices = new float[vertexCount * 5];
                                int[] previous = new int[5];
                                int vertex = 0;
                                int vertexOffset = 0;
                                decode: while (true) {
                                    if (vertex < vertexCount) {
                                        int component = 0;
                                        while (component < 5) {
                                            int prior = previous[component];
                                            int bits = reader.readBits(coordinateBits);
                                            // Zig-zag delta against this component's previous
                                            // index: bits 0, 1, 2, 3 mean 0, -1, +1, -2. For
                                            // example, prior 10 and bits 5 give (2 ^ -1) + 10 = 7.
                                            int index = (bits >> 1 ^ -(bits & 1)) + prior;
                                            // An index outside the pool leaves the decode loop
                                            // with no sample set, which fails the whole parse.
                                            if (index >= coordinateCount || index < 0) {
                                                break decode;
                                            }
                                            vertices[vertexOffset] = coordinates[index];
                                            previous[component] = index;
                                            component++;
                                            vertexOffset++;
                                        }
                                        vertex++;
                                        continue;
                                    }
                                    // Rounds the bit position up to a byte boundary, so 83 becomes
                                    // 88, before the 32-bit block count is read.
                                    reader.setPosition(reader.getPosition() + 7 & ~7);
                                    int blockCount = reader.readBits(32);
                                    // A zero or negative block count falls through to the plain
                                    // break and so also gives a null sample set.
                                    if (blockCount > 0) {
                                        SampleBlock[] blocks = new SampleBlock[blockCount];
                                        for (int block = 0; block < blockCount; block++) {
                                            int textureId = reader.readBits(8);
                                            int mode = reader.readBits(8);
                                            int indexCount = reader.readBits(32);
                                            // Each block needs 1 to 128000 indices; anything else
                                            // fails the parse.
                                            if (indexCount <= 0 || indexCount > 128000) {
                                                break decode;
                                            }
                                            // Vertex index width follows the same rule as
                                            // coordinateBits, based on vertexCount. For example,
                                            // 1000 vertices give ceil(log2 2000) = 11 bits.
                                            int vertexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / 0.6931471805599453);
                                            float[] positions = new float[indexCount * 3];
                                            float[] textureCoordinates = new float[indexCount << 1];
                                            // The running vertex index restarts at 0 for each
                                            // block, so the deltas of one block do not carry into
                                            // the next.
                                            int vertexIndex = 0;
                                            for (int k = 0; k < indexCount; k++) {
                                                int bits = reader.readBits(vertexBits);
                                                vertexIndex = (bits >> 1 ^ -(bits & 1)) + vertexIndex;
                                                if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                                                    break decode;
                                                }
                                                // Vertices are expanded per index rather than
                                                // shared: a vertex referenced twice is copied twice
                                                // into positions and textureCoordinates.
                                                int positionOffset = k * 3;
                                                int sourceOffset = vertexIndex * 5;
                                                positions[positionOffset] = vertices[sourceOffset];
                                                positions[positionOffset + 1] = vertices[sourceOffset + 1];
                                                positions[positionOffset + 2] = vertices[sourceOffset + 2];
                                                int textureOffset = k << 1;
                                                textureCoordinates[textureOffset] = vertices[sourceOffset + 3];
                                                textureCoordinates[textureOffset + 1] = vertices[sourceOffset + 4];
                                            }
                                            blocks[block] = new SampleBlock(textureId, mode, positions, textureCoordinates);
                                        }
                                        sampleSet = new SampleSet(blocks);
                                        // Leaving through parse skips the null assignment that
                                        // every failure path falls into.
                                        break parse;
                                    }
                                    break;
                                }
                            }
                        }
                        sampleSet = null;
                    }
                    // One malformed mesh box fails the whole call instead of being skipped.
                    if (sampleSet == null) {
                        return null;
                    }
                    sets.add(sampleSet);
                }
                // Seeking to next ignores any unread bytes inside the box and also skips boxes
                // that were not decoded.
                cursor.seek(next);
            }
            return sets;
        }
        return null;
    }

    public static JSONObject soundToJson(SoundPart soundPart, DispatchTask5 dispatchTask5) throws JSONException {
        // source is passed through dispatchTask5 before being stored. volume and speed go through
        // floatToDouble so they are written as short decimals.
        JSONObject object = new JSONObject().put("source", dispatchTask5.transform(soundPart.source))
                .put("startMs", soundPart.startMs).put("fileMs", soundPart.fileMs)
                .put("fromMs", soundPart.fromMs).put("toMs", soundPart.toMs)
                .put("volume", floatToDouble(soundPart.volume)).put("fadeOut", soundPart.fadeOut)
                .put("speed", floatToDouble(soundPart.speed)).put("keepPitch", soundPart.keepPitch);
        object.getClass();
        return object;
    }

    public static JSONArray soundsToJson(List list, DispatchTask5 dispatchTask5) throws JSONException {
        // Converts each part in list order through soundToJson; the first JSONException stops the
        // conversion.
        ArrayList objects = new ArrayList<>(SizeUtils.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            objects.add(soundToJson((SoundPart) iterator.next(), dispatchTask5));
        }
        return new JSONArray(objects);
    }

    public static Project parseProject(String json, Transform resolveSource) {
        try {
            JSONObject object = new JSONObject(json);
            ArrayList joins = null;
            // Throwaway instance used only to read default values for missing keys (effect, times,
            // rotation, quality, video sound, soundtrack duration, speed, keepPitch, nextClipId,
            // crop shape). The final int argument is passed as written.
            Project defaults = new Project(0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null,
                    false, null, 0L, 0.0F, false, null, false, 0, null, null, null, null, false, false, false, null,
                    null, 0.0F, false, false, false, false, null, 0, null, null, false, false, 0.0F, false, 0, null,
                    null, 0, false, false, false, false, null, null, null, null, false, false, null, null, null, null,
                    -1, -1, 8388607);
            // The effect is resolved before anything else, so legacy effects 11 and 21 are
            // migrated into adjustments. Missing arrays reach resolveEffect as empty lists.
            RequestPair effect = resolveEffect(object.optInt("effect", defaults.effect),
                    parseFloatList(object.optJSONArray("effectParams")),
                    parseFloatList(object.optJSONArray("adjustments")));
            int effectId = ((Number) effect.first).intValue();
            List effectParams = (List) effect.second;
            List adjustments = (List) effect.third;
            int startMs = object.optInt("startMs", defaults.startMs);
            int endMs = object.optInt("endMs", defaults.endMs);
            int durationMs = object.optInt("durationMs", defaults.durationMs);
            int rotation = object.optInt("rotation", defaults.rotation);
            // height and frameRate stay null when the key is absent instead of taking a default. A
            // present but non-numeric value makes getInt throw, and that exception is rethrown.
            Integer height = object.has("height") ? Integer.valueOf(object.getInt("height")) : null;
            Integer frameRate = object.has("frameRate") ? Integer.valueOf(object.getInt("frameRate")) : null;
            // The quality is matched by exact, case-sensitive enum name. A missing key yields an
            // empty string that matches no constant, so the default quality is used.
            String qualityName = object.optString("quality");
            qualityName.getClass();
            Quality[] qualities = Quality.values();
            int qualityCount = qualities.length;
            int qualityIndex = 0;
            Quality quality;
            while (true) {
                if (qualityIndex >= qualityCount) {
                    quality = null;
                    break;
                }
                quality = qualities[qualityIndex];
                if (CoreKt.areEqual(quality.name(), qualityName)) {
                    break;
                }
                qualityIndex++;
            }
            if (quality == null) {
                quality = defaults.quality;
            }
            String soundName = object.optString("videoSound");
            soundName.getClass();
            VideoSound[] sounds = VideoSound.values();
            int soundCount = sounds.length;
            int soundIndex = 0;
            VideoSound videoSound;
            while (true) {
                if (soundIndex >= soundCount) {
                    videoSound = null;
                    break;
                }
                videoSound = sounds[soundIndex];
                if (CoreKt.areEqual(videoSound.name(), soundName)) {
                    break;
                }
                soundIndex++;
            }
            if (videoSound == null) {
                videoSound = defaults.videoSound;
            }
            // The video volume defaults to 1.0 directly instead of coming from defaults.
            float videoVolume = (float) object.optDouble("videoVolume", 1.0);
            JSONArray rangesArray = object.optJSONArray("videoSoundRanges");
            ArrayList soundRanges;
            // An absent videoSoundRanges key leaves soundRanges null, while an empty array gives
            // an empty list. The two cases reach Project differently.
            if (rangesArray != null) {
                ArrayList rangeObjects = objectsOf(rangesArray);
                int capacity = SizeUtils.sizeOrDefault(rangeObjects, 10);
                soundRanges = new ArrayList<>(capacity);
                int size = rangeObjects.size();
                int index = 0;
                while (index < size) {
                    Object item = rangeObjects.get(index);
                    index++;
                    JSONObject range = (JSONObject) item;
                    long rangeStartMs = range.optLong("startMs");
                    long rangeEndMs = range.optLong("endMs");
                    float rangeVolume = (float) range.optDouble("volume", 1.0);
                    boolean rangeFadeOut = range.optBoolean("fadeOut");
                    soundRanges.add(new SoundRange(rangeStartMs, rangeEndMs, rangeVolume, rangeFadeOut));
                }
            } else {
                soundRanges = null;
            }
            // parseSounds returns the shared empty list when the key is absent, so soundtrack and
            // voice are never null.
            List soundtrack = parseSounds(object.optJSONArray("soundtrack"), resolveSource);
            long soundtrackDurationMs = object.optLong("soundtrackDurationMs", defaults.soundtrackDurationMs);
            float speed = (float) object.optDouble("speed", defaults.speed);
            boolean keepPitch = object.optBoolean("keepPitch", defaults.keepPitch);
            String videoName = object.optString("video");
            videoName.getClass();
            // An empty video name is turned into null, so resolveSource is not asked to map an
            // empty string.
            if (videoName.length() <= 0) {
                videoName = null;
            }
            String video;
            if (videoName != null) {
                video = (String) resolveSource.transform(videoName);
            } else {
                video = null;
            }
            List voice = parseSounds(object.optJSONArray("voice"), resolveSource);
            JSONArray detachedArray = object.optJSONArray("detached");
            List detached;
            if (detachedArray != null) {
                ArrayList detachedObjects = objectsOf(detachedArray);
                int capacity = SizeUtils.sizeOrDefault(detachedObjects, 10);
                ArrayList detachedSounds = new ArrayList<>(capacity);
                detached = detachedSounds;
                int size = detachedObjects.size();
                int index = 0;
                while (index < size) {
                    Object item = detachedObjects.get(index);
                    index++;
                    JSONObject entry = (JSONObject) item;
                    SoundPart sound = parseSound(entry, resolveSource);
                    int clipIndex = entry.optInt("clip");
                    // A muted detached entry is replaced by a copy made through SoundPart.copy
                    // before being paired with its clip index; the clip index is kept as read.
                    if (entry.optBoolean("muted")) {
                        sound = SoundPart.copy(sound, null, 0L, 0L, 0L, 0L, 0.0F, false, 0.0F, false, 479);
                    }
                    detachedSounds.add(new DetachedSound(clipIndex, sound));
                }
            } else {
                detached = null;
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            // Absent detached, clips and joins arrays all become the shared empty list, unlike
            // soundRanges, which may stay null.
            List detachedList = detached == null ? emptyList : detached;
            JSONArray clipsArray = object.optJSONArray("clips");
            List clips;
            if (clipsArray != null) {
                ArrayList clipObjects = objectsOf(clipsArray);
                int capacity = SizeUtils.sizeOrDefault(clipObjects, 10);
                ArrayList clipList = new ArrayList<>(capacity);
                clips = clipList;
                int size = clipObjects.size();
                int index = 0;
                while (index < size) {
                    Object item = clipObjects.get(index);
                    index++;
                    JSONObject clipObject = (JSONObject) item;
                    int clipDurationMs = clipObject.optInt("durationMs");
                    JSONObject titleObject = clipObject.optJSONObject("title");
                    TitleSpec title;
                    Clip clip;
                    // A title object that parseTitle accepts produces a title clip. If parseTitle
                    // returns null, the same object is read as an ordinary media clip.
                    if (titleObject != null && (title = parseTitle(titleObject)) != null) {
                        clip = ClipFactory.titleClip(clipObject.optInt("id"), title);
                    } else {
                        // The default clip effect comes from a throwaway Clip instance, mirroring
                        // how project defaults are taken.
                        RequestPair clipEffect = resolveEffect(clipObject.optInt("effect",
                                new Clip(0, "", 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null, false,
                                        null, null, null, 0.0F, null, null, 4194296).effect),
                                parseFloatList(clipObject.optJSONArray("effectParams")),
                                parseFloatList(clipObject.optJSONArray("adjustments")));
                        int clipEffectId = ((Number) clipEffect.first).intValue();
                        List clipEffectParams = (List) clipEffect.second;
                        List clipAdjustments = (List) clipEffect.third;
                        int clipId = clipObject.optInt("id");
                        String sourceName = clipObject.optString("source");
                        sourceName.getClass();
                        String source = (String) resolveSource.transform(sourceName);
                        int clipStartMs = clipObject.optInt("startMs", 0);
                        // A clip without endMs ends at its own duration, so an untrimmed clip
                        // covers its whole source.
                        int clipEndMs = clipObject.optInt("endMs", clipDurationMs);
                        float clipSpeed = (float) clipObject.optDouble("speed", 1.0);
                        int clipRotation = clipObject.optInt("rotation");
                        float clipVolume;
                        // muted takes precedence: the stored volume is ignored and 0 is used.
                        if (clipObject.optBoolean("muted")) {
                            clipVolume = 0.0F;
                        } else {
                            clipVolume = (float) clipObject.optDouble("volume", 1.0);
                        }
                        boolean clipMirror = clipObject.optBoolean("mirror");
                        boolean clipFlip = clipObject.optBoolean("flip");
                        float clipStraighten = (float) clipObject.optDouble("straighten", 0.0);
                        CropRect2 clipCrop = parseCropRect(clipObject.optJSONArray("cropRect"));
                        boolean photo = clipObject.optBoolean("photo");
                        String motionName = clipObject.optString("motion");
                        motionName.getClass();
                        Motion[] motions = Motion.values();
                        int motionCount = motions.length;
                        int motionIndex = 0;
                        Motion motion;
                        while (true) {
                            if (motionIndex >= motionCount) {
                                motion = null;
                                break;
                            }
                            motion = motions[motionIndex];
                            if (CoreKt.areEqual(motion.name(), motionName)) {
                                break;
                            }
                            motionIndex++;
                        }
                        if (motion == null) {
                            // An unknown or missing motion name falls back to Motion.AUTO rather
                            // than to a default read from a template object.
                            motion = Motion.AUTO;
                        }
                        CropRect2 customStart = parseCropRect(clipObject.optJSONArray("customStart"));
                        CropRect2 customEnd = parseCropRect(clipObject.optJSONArray("customEnd"));
                        // 0.6000000238418579 is the double value of 0.6f, so the cast gives
                        // exactly 0.6f when the key is absent.
                        float ease = (float) clipObject.optDouble("ease", 0.6000000238418579);
                        clip = new Clip(clipId, source, clipDurationMs, clipStartMs, clipEndMs, clipSpeed, clipRotation,
                                clipEffectId, clipEffectParams, clipVolume, null, clipMirror, clipFlip, clipStraighten,
                                clipCrop, photo, motion, customStart, customEnd, ease, clipAdjustments, null, 2098176);
                    }
                    clipList.add(clip);
                }
            } else {
                clips = null;
            }
            if (clips == null) {
                clips = emptyList;
            }
            int nextClipId = object.optInt("nextClipId", defaults.nextClipId);
            String shapeName = object.optString("cropShape");
            shapeName.getClass();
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
                if (CoreKt.areEqual(shape.name(), shapeName)) {
                    break;
                }
                shapeIndex++;
            }
            CropShape cropShape = shape == null ? defaults.cropShape : shape;
            CropRect2 cropRect = parseCropRect(object.optJSONArray("cropRect"));
            boolean mirror = object.optBoolean("mirror");
            boolean flip = object.optBoolean("flip");
            float straighten = (float) object.optDouble("straighten", 0.0);
            boolean fit = object.optBoolean("fit");
            int fitBackground = object.optInt("fitBackground", 0);
            // freeRatio stays null when absent; getDouble throws if the value is present but not
            // numeric.
            Float freeRatio = object.has("freeRatio") ? Float.valueOf((float) object.getDouble("freeRatio")) : null;
            JSONArray joinsArray = object.optJSONArray("joins");
            if (joinsArray != null) {
                ArrayList joinObjects = objectsOf(joinsArray);
                int capacity = SizeUtils.sizeOrDefault(joinObjects, 10);
                joins = new ArrayList<>(capacity);
                int size = joinObjects.size();
                int index = 0;
                while (index < size) {
                    Object item = joinObjects.get(index);
                    index++;
                    JSONObject entry = (JSONObject) item;
                    int kind = entry.optInt("kind");
                    JoinKind joinKind = JoinKinds.fromKind(kind);
                    // The kind integer is mapped through JoinKinds.fromKind, and a missing length
                    // defaults to 500 ms.
                    long lengthMs = entry.optLong("lengthMs", 500L);
                    joins.add(new Join(joinKind, lengthMs));
                }
            }
            List joinList = joins == null ? emptyList : joins;
            List layers = parseLayers(object.optJSONArray("layers"));
            // Fields that are not read from JSON are passed as null, false or 0, and the trailing
            // int arguments are passed as written.
            return new Project(startMs, endMs, durationMs, rotation, height, quality, frameRate, effectId, effectParams,
                    adjustments, videoSound, videoVolume, soundRanges, detachedList, null, false, soundtrack,
                    soundtrackDurationMs, speed, keepPitch, null, false, 0, video, voice, null, null, false, false,
                    false, clips, null, 0.0F, false, false, false, false, null, nextClipId, cropShape, cropRect, mirror,
                    flip, straighten, fit, fitBackground, freeRatio, joinList, 0, false, false, false, false, layers,
                    null, null, null, false, false, null, null, null, null, -999424, 16776956, 8386554);
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException, is rethrown unchanged without a
            // wrapper, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public static final List readRowsFromCursor(Statement statement) {
        // Column positions are looked up once by name before stepping, and then reused for each
        // row.
        int idColumn = ContextUtils.columnIndexOf(statement, "id");
        int seqColumn = ContextUtils.columnIndexOf(statement, "seq");
        int fromColumn = ContextUtils.columnIndexOf(statement, "from");
        int toColumn = ContextUtils.columnIndexOf(statement, "to");
        MutableEntryList rows = EntryFactory.newList();
        while (statement.step()) {
            rows.add(new IndexEntry((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn),
                    statement.getText(fromColumn), statement.getText(toColumn)));
        }
        // Rows are collected first and sorted at the end, so the result order does not depend on
        // the order the statement returns rows in.
        return ArrayUtils2.toSortedList(EntryFactory.build(rows));
    }

    public static final IndexDefinition readIndexInfo(ViewOwner viewOwner, String name, boolean unique) {
        Statement statement = viewOwner.prepare("PRAGMA index_xinfo(`" + name + "`)");
        read: {
            IndexDefinition indexDefinition;
            try {
                int seqnoColumn = ContextUtils.columnIndexOf(statement, "seqno");
                int cidColumn = ContextUtils.columnIndexOf(statement, "cid");
                int nameColumn = ContextUtils.columnIndexOf(statement, "name");
                int descColumn = ContextUtils.columnIndexOf(statement, "desc");
                // If any of the four expected columns is missing, the statement is closed and null
                // is returned.
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break read;
                }
                LinkedHashMap columnsBySeq = new LinkedHashMap<>();
                LinkedHashMap ordersBySeq = new LinkedHashMap<>();
                while (statement.step()) {
                    // Rows with a negative column id are skipped, so only entries that refer to a
                    // table column are kept.
                    if ((int) statement.getLong(cidColumn) >= 0) {
                        int seqno = (int) statement.getLong(seqnoColumn);
                        String columnName = statement.getText(nameColumn);
                        // A desc value above 0 gives DESC; 0 gives ASC.
                        String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                        columnsBySeq.put(seqno, columnName);
                        ordersBySeq.put(seqno, order);
                    }
                }
                // Both maps are keyed by seqno and sorted by key, so columns and orders come out
                // in index order and the entries at the same position belong together.
                Iterable sortedColumns = ArrayUtils2.sortedBy((Iterable) columnsBySeq.entrySet(), new KeyComparator((byte) 19));
                ArrayList columnNames = new ArrayList<>(SizeUtils.sizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columns = ArrayUtils2.toUnmodifiableList(columnNames);
                Iterable sortedOrders = ArrayUtils2.sortedBy((Iterable) ordersBySeq.entrySet(), new KeyComparator((byte) 20));
                ArrayList orderNames = new ArrayList<>(SizeUtils.sizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List orders = ArrayUtils2.toUnmodifiableList(orderNames);
                indexDefinition = new IndexDefinition(name, columns, orders, unique);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    BitmapUtils.closeResource(statement, e);
                }
            }
            // On success the statement is closed with no throwable before the definition is
            // returned.
            BitmapUtils.closeResource(statement, null);
            return indexDefinition;
        }
        BitmapUtils.closeResource(statement, null);
        return null;
    }

    /**
     * Each layer object becomes an ordered key-to-value map for LayerFactory.fromMap. Arrays
     * become lists of doubles; other values, nested objects included, are passed through as JSON
     * returns them.
     */
    public static List parseLayers(JSONArray array) {
        ArrayList layers;
        if (array != null) {
            ArrayList layerObjects = objectsOf(array);
            layers = new ArrayList<>();
            int size = layerObjects.size();
            int index = 0;
            while (index < size) {
                Object item = layerObjects.get(index);
                index++;
                JSONObject object = (JSONObject) item;
                Iterator<String> keys = object.keys();
                keys.getClass();
                IteratorAdapter keyIterator = new IteratorAdapter(keys, (byte) 1);
                IterableAdapter keyIterable = new IterableAdapter(keyIterator);
                Map values = new LinkedHashMap<>();
                for (Iterator iterator = keyIterable.iterator(); iterator.hasNext();) {
                    Object key = iterator.next();
                    Object value = object.opt((String) key);
                    if (value instanceof JSONArray) {
                        JSONArray numbers = (JSONArray) value;
                        IntRangeView range = ClampMath.until(0, numbers.length());
                        ArrayList doubles = new ArrayList<>(SizeUtils.sizeOrDefault(range, 10));
                        Iterator rangeIterator = range.iterator();
                        while (((IntRangeIterator) rangeIterator).hasNext) {
                            // optDouble gives NaN for elements that are not numbers, so a mixed
                            // array keeps its length with NaN in place of the bad values.
                            doubles.add(Double.valueOf(numbers.optDouble(((IntRangeIterator) rangeIterator).nextInt())));
                        }
                        value = doubles;
                    }
                    values.put(key, value);
                }
                Layer layer = LayerFactory.fromMap(values);
                // Layers that fromMap cannot build come back as null and are dropped without
                // failing the project.
                if (layer != null) {
                    layers.add(layer);
                }
            }
        } else {
            layers = null;
        }
        if (layers == null) {
            return EmptyList.INSTANCE;
        }
        return layers;
    }

    /**
     * Missing keys give 0 for the four time fields, 1.0 for volume and speed, false for fadeOut
     * and true for keepPitch. source goes through transform even when it is an empty string.
     */
    public static SoundPart parseSound(JSONObject jSONObject, Transform transform) {
        String optString = jSONObject.optString("source");
        optString.getClass();
        String source = (String) transform.transform(optString);
        long startMs = jSONObject.optLong("startMs");
        long fileMs = jSONObject.optLong("fileMs");
        long fromMs = jSONObject.optLong("fromMs");
        long toMs = jSONObject.optLong("toMs");
        float volume = (float) jSONObject.optDouble("volume", 1.0d);
        boolean fadeOut = jSONObject.optBoolean("fadeOut");
        float speed = (float) jSONObject.optDouble("speed", 1.0d);
        boolean keepPitch = jSONObject.optBoolean("keepPitch", true);
        return new SoundPart(source, startMs, fileMs, fromMs, toMs, volume, fadeOut, speed, keepPitch);
    }

    /**
     * Parses each object element in order with parseSound. A null array gives the shared empty
     * list, so callers need no null check.
     */
    public static List parseSounds(JSONArray array, Transform transform) {
        ArrayList sounds;
        if (array != null) {
            ArrayList soundObjects = objectsOf(array);
            sounds = new ArrayList<>(SizeUtils.sizeOrDefault(soundObjects, 10));
            int size = soundObjects.size();
            int index = 0;
            while (index < size) {
                Object item = soundObjects.get(index);
                index++;
                sounds.add(parseSound((JSONObject) item, transform));
            }
        } else {
            sounds = null;
        }
        if (sounds == null) {
            return EmptyList.INSTANCE;
        }
        return sounds;
    }

    public static FrameRef parsePicture(JSONObject jSONObject) {
        // The crop is read first, so it applies whether the picture turns out to be a still or a
        // URI.
        CropRect2 cropRect2 = parseCropRect(jSONObject.optJSONArray("crop"));
        // A still key takes precedence over uri. When neither a still nor a non-empty uri is
        // present, null is returned and the caller drops the picture.
        if (jSONObject.has("still")) {
            return new StillFrame(jSONObject.optLong("still"), cropRect2);
        }
        String optString = jSONObject.optString("uri");
        optString.getClass();
        if (optString.length() > 0) {
            return new UriFrame(Objects.requireNonNull(jSONObject.optString("uri")), cropRect2);
        }
        return null;
    }

    public static TitleSpec parseTitle(JSONObject jSONObject) throws JSONException {
        // The kind is matched by exact name against the IndicatorType entries. An unknown or
        // missing kind makes the whole title null.
        EnumEntryList kinds = IndicatorType.ENTRIES;
        EntryIterator kindIterator = EntryIterators.of(kinds, kinds);
        Integer noColor;
        Object obj;
        do {
            boolean hasNext = kindIterator.hasNext();
            noColor = null;
            if (!hasNext) {
                obj = null;
                break;
            }
            obj = kindIterator.next();
        } while (!CoreKt.areEqual(((IndicatorType) obj).name(), jSONObject.optString("kind")));
        IndicatorType indicatorType = (IndicatorType) obj;
        if (indicatorType != null) {
            String optString = jSONObject.optString("template");
            optString.getClass();
            // An empty template also makes the title null, since the code needs one to build a
            // TitleSpec.
            if (optString.length() <= 0) {
                optString = null;
            }
            if (optString != null) {
                JSONArray optJSONArray = jSONObject.optJSONArray("pictures");
                int index = 0;
                Map emptyMap = EmptyMap.INSTANCE;
                Map map;
                // With a pictures array, each picture is keyed by its frame number (0 when
                // missing), and entries that parsePicture rejects are left out.
                if (optJSONArray != null) {
                    ArrayList pictureObjects = objectsOf(optJSONArray);
                    ArrayList arrayList = new ArrayList<>();
                    int size = pictureObjects.size();
                    while (index < size) {
                        Object item = pictureObjects.get(index);
                        index++;
                        JSONObject jSONObject2 = (JSONObject) item;
                        FrameRef frameRef = parsePicture(jSONObject2);
                        Pair2 pair2;
                        if (frameRef != null) {
                            Integer frame = jSONObject2.optInt("frame");
                            pair2 = new Pair2(frame, frameRef);
                        } else {
                            pair2 = null;
                        }
                        if (pair2 != null) {
                            arrayList.add(pair2);
                        }
                    }
                    map = MapBuilder.fromPairs(arrayList);
                } else {
                    // Without a pictures array, the title object itself may hold one picture,
                    // stored under frame 0. Otherwise the map is empty.
                    FrameRef frameRef = parsePicture(jSONObject);
                    if (frameRef != null) {
                        map = Collections.singletonMap(0, frameRef);
                        map.getClass();
                    } else {
                        map = null;
                    }
                    if (map == null) {
                        map = emptyMap;
                    }
                }
                JSONObject optJSONObject = jSONObject.optJSONObject("video");
                // The video reference is optional; when present, clip and startMs default to 0.
                DragSource dragSource = optJSONObject != null
                        ? new DragSource(optJSONObject.optInt("clip"), optJSONObject.optLong("startMs")) : null;
                JSONObject optJSONObject2 = jSONObject.optJSONObject("fields");
                Map map2;
                // Field values are read as strings in the object's key order; absent fields give
                // the shared empty map.
                if (optJSONObject2 != null) {
                    Iterator<String> keys = optJSONObject2.keys();
                    keys.getClass();
                    IteratorAdapter keyIterator = new IteratorAdapter(keys, (byte) 1);
                    IterableAdapter keyIterable = new IterableAdapter(keyIterator);
                    map2 = new LinkedHashMap<>();
                    for (Iterator iterator = keyIterable.iterator(); iterator.hasNext();) {
                        Object key = iterator.next();
                        map2.put(key, optJSONObject2.optString((String) key));
                    }
                } else {
                    map2 = null;
                }
                if (map2 == null) {
                    map2 = emptyMap;
                }
                EnumEntryList tones = TitleTone.ENTRIES;
                EntryIterator toneIterator = EntryIterators.of(tones, tones);
                Object toneEntry;
                // An unknown or missing tone leaves titleTone null. Unlike quality or motion, no
                // default is substituted.
                do {
                    if (!toneIterator.hasNext()) {
                        toneEntry = null;
                        break;
                    }
                    toneEntry = toneIterator.next();
                } while (!CoreKt.areEqual(((TitleTone) toneEntry).name(), jSONObject.optString("tone")));
                TitleTone titleTone = (TitleTone) toneEntry;
                Integer valueOf = jSONObject.has("color") ? Integer.valueOf(jSONObject.getInt("color")) : noColor;
                // The length defaults to 4000 ms and is clamped to 2000 to 10000 ms, so 15000
                // becomes 10000 and 500 becomes 2000.
                long lengthMs = ClampMath.clamp(jSONObject.optLong("lengthMs", 4000L), 2000L, 10000L);
                return new TitleSpec(indicatorType, optString, map2, map, dragSource, titleTone, valueOf, lengthMs)
                        .withMatchingFields();
            }
        }
        return null;
    }

    /**
     * A null array gives null, not an empty rect. Elements are read through parseFloatList, so bad
     * entries arrive as NaN.
     */
    public static CropRect2 parseCropRect(JSONArray array) {
        if (array != null) {
            return CropRectFactory.fromList(parseFloatList(array));
        }
        return null;
    }

    public static void setSystemBarsVisibility(Window window, boolean z) {
        int sdk = Build.VERSION.SDK_INT;
        // API 35 and above and API 30 to 34 use separate insets helpers. Older versions fall back
        // to the decor view's visibility flags.
        if (sdk >= 35) {
            WindowInsetsHelper.applyVisibilityApi35(window, z);
            return;
        }
        if (sdk >= 30) {
            WindowInsetsHelper.applyVisibilityApi30(window, z);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // When z is true, the three flag bits in 0x700 are cleared; otherwise they are set. All
        // other flag bits are kept as they were.
        decorView.setSystemUiVisibility(z ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    public static final long subtractOffsetClamped(float f, long j) {
        // j packs two floats, one in its high 32 bits and one in its low 32 bits. Each has f
        // subtracted and is floored at 0. For example, (10.0, 3.0) with f = 4 gives (6.0, 0.0).
        float max = Math.max(0.0f, Float.intBitsToFloat((int) (j >> 32)) - f);
        float max2 = Math.max(0.0f, Float.intBitsToFloat((int) (j & 4294967295L)) - f);
        // The low half is masked after widening so that its sign bit cannot fill the high half of
        // the result.
        return (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max2) & 4294967295L;
    }

    // Checks for an "ftyp" box with the "heic" brand and, when asked, for a following "moov" box.
    public static boolean seekToMoov(MediaInput extractorInput, boolean z) throws EOFException, InterruptedIOException,
            ParserError, ReadException, OutputException, UnsupportedException, LoadException2, TruncatedException {
        ByteCursor byteCursor = new ByteCursor(16);
        boolean expectFileType = true;
        while (true) {
            byteCursor.reset(8);
            // With allowEndOfInput set, readFully returns false at a clean end of input, and that
            // makes the whole check fail rather than throw.
            if (!extractorInput.readFully(byteCursor.data, 0, 8, true)) {
                return false;
            }
            long atomSize = byteCursor.readUnsignedInt();
            int atomType = byteCursor.readInt();
            int headerSize;
            // A 32-bit size of 1 means a 64-bit size follows the type, which makes the header 16
            // bytes instead of 8.
            if (atomSize == 1L) {
                if (!extractorInput.readFully(byteCursor.data, 8, 8, true)) {
                    return false;
                }
                byteCursor.setLimit(16);
                atomSize = byteCursor.readLong();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long headerLength = headerSize;
            // A size smaller than its own header fails, which also rejects a size of 0.
            if (atomSize < headerLength) {
                return false;
            }
            int bodySize = (int) (atomSize - headerLength);
            if (expectFileType) {
                // The first box must have the expected type and at least 8 body bytes, so the
                // 4-byte brand can be read.
                if (atomType != 1718909296 || bodySize < 8) {
                    return false;
                }
                byteCursor.reset(4);
                extractorInput.readFully(byteCursor.data, 0, 4, false);
                if (byteCursor.readInt() != 1751476579) {
                    return false;
                }
                // When z is false, the call succeeds right after the brand check. When it is true,
                // the rest of the first box is skipped and later boxes are scanned for the second
                // type.
                if (z) {
                    bodySize -= 4;
                    extractorInput.skipFully(bodySize, false);
                    expectFileType = false;
                    continue;
                }
            } else if (atomType != 1836086884) {
                // Boxes of any other type are skipped by their body size, and the loop reads the
                // next header from where the skip ends.
                if (bodySize != 0) {
                    extractorInput.skipFully(bodySize, false);
                }
                continue;
            }
            return true;
        }
    }

    // Overwrites the header byte of matching units with 31; with keepTagged, units starting with the T.35 prefix are left alone.
    public static void rewriteNalUnits(ByteBuffer buffer, boolean keepTagged) {
        // Units are parsed from a read-only view, so parsing does not move buffer's position.
        ArrayList units = MediaHelpers.parseNalUnits(buffer.asReadOnlyBuffer());
        int size = units.size();
        int index = 0;
        while (index < size) {
            Object item = units.get(index);
            index++;
            NalUnit unit = (NalUnit) item;
            byte type = unit.type;
            ByteBuffer data = unit.data;
            if (type == 5) {
                boolean matches = type == 5;
                ByteBuffer view;
                try {
                    // This check cannot fail, because the enclosing if already requires type 5.
                    Checks.checkArgument(matches);
                    view = data.asReadOnlyBuffer();
                    // Only payload type 4 is considered. A payload too short to read its type
                    // throws BufferUnderflowException, and that unit is skipped.
                    if (MediaHelpers.readPayloadType(view) != 4) {
                        continue;
                    }
                } catch (BufferUnderflowException e) {
                    continue;
                }
                prefix: {
                    // view has already moved past the payload type here, so the six-byte
                    // comparison starts at the bytes that follow it.
                    if (keepTagged && view.remaining() >= 6) {
                        int position = view.position();
                        for (int k = 0; k < 6; k++) {
                            if (view.get(position + k) != MediaUtils.ITU_T35_PREFIX[k]) {
                                break prefix;
                            }
                        }
                        continue;
                    }
                }
                // Absolute put at the unit data's own position: buffer's position is not moved,
                // and the parsed views must use the same indexing as buffer.
                buffer.put(data.position(), (byte) 31);
            }
        }
    }

    public static final void ThemedChipGroup(boolean z, BodyFormat bodyFormat, Action2 action2, UiComposer composer, int i) {
        bodyFormat.getClass();
        action2.getClass();
        composer.startRestartGroup(1298127183);
        // Each parameter takes a 3-bit slot in dirty. Bit 4 means z changed and 32 means the
        // format ordinal changed; 2 and 16 mean unchanged. Bits passed in i are merged in.
        int dirty = (composer.changed(z) ? 4 : 2) | i | (composer.changed(bodyFormat.ordinal()) ? 32 : 16);
        // The body is skipped only when the three checked slots all read as unchanged (the 146
        // pattern) and the force bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            EntryFactory.ThemedSurface(z, null, PaddingModifiers.padding(StepMath.spacingDp(200, 6, null)),
                    PaddingModifiers.paddingHorizontal(StepMath.spacingDp(200, 6, null)), null,
                    ClampMath.composableLambda(-2069237897, new ComposableBlock(action2, bodyFormat, (byte) 0), composer),
                    composer, dirty & 0xe | 0x30d80, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the same arguments, so recomposing this scope calls the
            // function again with them.
            endRestartGroup.updateScope = new ChipGroupUpdater(z, bodyFormat, action2, i, (byte) 3);
        }
    }

    public static final Bitmap.Config toBitmapConfig(int i) {
        // Codes 0, 1 and 2 map on any API level. Codes 3 and 4 need API 26 or above. Any other
        // code, or 3 and 4 on older devices, falls back to ARGB_8888.
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (i == 3) {
                return Bitmap.Config.RGBA_F16;
            }
            if (i == 4) {
                return Bitmap.Config.HARDWARE;
            }
        }
        return Bitmap.Config.ARGB_8888;
    }

    public static final void ObserveAnimation(AnimationHolder animationState, ContentLambda content, UiComposer composer, int i) {
        composer.startRestartGroup(-614342087);
        int dirty = (composer.changedInstance(animationState) ? 4 : 2) | i;
        // The 0x13 mask checks the animationState slot and the force bit. 18 is the all-unchanged
        // pattern, which lets the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-1009319487);
            // The content is wrapped in a modifier that attaches the collected state, the
            // animation target, an effect and a listener, all built around animationState.
            StepMath.ProvideContent(InputModifiers.attach(
                    CompositionLocalUtil.collectAsStateOf(new ExceptionHandlerBlock(animationState, null, (byte) 20)),
                    animationState.target, new AnimationEffect(animationState, null, (byte) 2), null,
                    new AnimationListener(animationState, (byte) 3)), content, composer, 48);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SelectionHandleComposable(animationState, content, i, (byte) 0);
        }
    }

    public static final void visitAncestorsWithKey(DelegatableRef start, Object key, Transform visitor) {
        // Walking from a node that is not attached is reported as an illegal state before any
        // traversal.
        if (!((TreeNode) start).node.attached) {
            Errors.illegalState("visitAncestors called on an unattached node");
        }
        // The search starts at the start node's parent within its own chain, so the start node
        // itself is never visited.
        TreeNode node = ((TreeNode) start).node.parent;
        LayoutTreeNode layout = NodeTraversal.requireLayoutNode(start);
        while (layout != null) {
            // The head's aggregate kind set says whether any node in this layout node's chain has
            // the traversable kind bit. If none does, the whole chain is skipped.
            if ((((TreeNode) layout.nodes.head).aggregateKindSet & 0x40000) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 0x40000) != 0) {
                        TreeNode current = node;
                        NodeVector stack = null;
                        while (current != null) {
                            boolean traversable = current instanceof TraversableNode;
                            boolean proceed = true;
                            if (traversable) {
                                TraversableNode candidate = (TraversableNode) current;
                                // The visitor runs only for nodes whose traverse key equals key.
                                // Returning false stops the whole walk, including the layout nodes
                                // above.
                                if (key.equals(candidate.traverseKey())) {
                                    proceed = (Boolean) visitor.transform(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingTreeNode) {
                                // A delegating node is opened up: with exactly one delegate that
                                // has the kind bit, the walk moves to it directly. With several,
                                // all of them go on a stack that is popped one at a time.
                                TreeNode delegate = ((DelegatingTreeNode) current).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++found == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new TreeNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            // A node that is neither traversable nor delegating (or that has no
                            // matching delegate) ends this branch, and the next stacked node is
                            // taken. An empty or null stack ends the inner loop.
                            current = NodeTraversal.pop(stack);
                        }
                    }
                }
            }
            layout = layout.parentNode();
            if (layout != null) {
                NodeChainRef nodes = layout.nodes;
                if (nodes != null) {
                    // After a layout node's chain is finished, the walk continues from the tail of
                    // the parent layout node's chain and moves upward through parents.
                    node = (TailNode) nodes.tail;
                    continue;
                }
            }
            node = null;
        }
    }

    public static final void ProvideStateContent(StateSource state, ContentLambda content, UiComposer composer, int i) {
        composer.startRestartGroup(1533506138);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-885604480);
            // When the state is disabled, the content gets an empty modifier and nothing is
            // attached. Otherwise the collected state, target, effect, disposer and listener are
            // attached.
            StepMath.ProvideContent(!state.isEnabled() ? EmptyModifier.INSTANCE
                    : InputModifiers.attach(CompositionLocalUtil.collectAsStateOf(new StateCollector(state, null, (byte) 0)),
                    state.target, new StateEffect(state, null), new StateDisposer(state, null, (byte) 0),
                    new StateListener(state, (byte) 2)), content, composer, 48);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new StateContentUpdater(state, content, i, (byte) 0);
        }
    }

    public static final void visitAncestorsOfSameType(TraversableNode start, Transform visitor) {
        TreeNode startNode = (TreeNode) start;
        if (!startNode.node.attached) {
            Errors.illegalState("visitAncestors called on an unattached node");
        }
        TreeNode node = startNode.node.parent;
        LayoutTreeNode layout = NodeTraversal.requireLayoutNode(start);
        while (layout != null) {
            if ((((TreeNode) layout.nodes.head).aggregateKindSet & 0x40000) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 0x40000) != 0) {
                        TreeNode current = node;
                        NodeVector stack = null;
                        while (current != null) {
                            boolean traversable = current instanceof TraversableNode;
                            boolean proceed = true;
                            if (traversable) {
                                TraversableNode candidate = (TraversableNode) current;
                                // A node matches only when its traverse key equals the start
                                // node's and its runtime class is exactly the same; subclasses do
                                // not match.
                                if (CoreKt.areEqual(start.traverseKey(), candidate.traverseKey())
                                        && start.getClass() == candidate.getClass()) {
                                    proceed = (Boolean) visitor.transform(candidate);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingTreeNode) {
                                TreeNode delegate = ((DelegatingTreeNode) current).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++found == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new TreeNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            current = NodeTraversal.pop(stack);
                        }
                    }
                }
            }
            layout = layout.parentNode();
            if (layout != null) {
                NodeChainRef nodes = layout.nodes;
                if (nodes != null) {
                    node = (TailNode) nodes.tail;
                    continue;
                }
            }
            node = null;
        }
    }

    public static final void ColorDot(long color, UiComposer composer, int i) {
        composer.startRestartGroup(2072758253);
        int dirty = (composer.changed(color) ? 4 : 2) | i;
        int one = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The dot's size (9) is fixed. The semantics block is created once and remembered,
            // since it does not depend on color.
            UiModifier sized = Sizes.size(EmptyModifier.INSTANCE, 9.0F);
            Object semantics = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            if (semantics == empty) {
                semantics = new SemanticsBlock((byte) 23);
                composer.updateRememberedValue(semantics);
            }
            UiModifier modifier = SemanticsModifiers.semantics(sized, (Transform) semantics);
            // The color slot reads 4 when color changed, and then the drawer is rebuilt. Otherwise
            // the remembered drawer is reused, so redrawing with the same color allocates nothing.
            int colorChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object drawer = composer.rememberedValue();
            if (colorChanged != 0 || drawer == empty) {
                drawer = new DotDrawer(color, (byte) 12);
                composer.updateRememberedValue(drawer);
            }
            ComposeKit.canvas(modifier, (Transform) drawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ColorDotUpdater(i, color);
        }
    }

    public static final void visitSubtreeWithKey(TreeNode start, String key, Transform visitor) {
        if (!start.node.attached) {
            Errors.illegalState("visitSubtreeIf called on an unattached node");
        }
        // Branch stack for a depth-first walk. It starts with the start node's child in its own
        // chain, or, when there is none, with the child layout nodes' chains.
        NodeVector branches = new NodeVector(new TreeNode[16]);
        TreeNode self = start.node;
        TreeNode child = self.child;
        if (child == null) {
            NodeTraversal.addChildren(branches, self);
        } else {
            branches.add(child);
        }
        outer: while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            // Branches are popped from the end, so the most recently added children are visited
            // first.
            TreeNode branch = (TreeNode) branches.removeAt(size);
            if ((branch.aggregateKindSet & 0x40000) != 0) {
                // Each branch is followed down through child links and stops at the first detached
                // node.
                for (TreeNode node = branch; node != null && node.attached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        TreeNode current = node;
                        NodeVector stack = null;
                        while (current != null) {
                            if (current instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) current;
                                TraversalAction action;
                                if (key.equals(candidate.traverseKey())) {
                                    action = (TraversalAction) visitor.transform(candidate);
                                } else {
                                    action = TraversalAction.ContinueTraversal;
                                }
                                // CancelTraversal ends the whole walk at once.
                                if (action == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                // SkipSubtreeAndContinueTraversal abandons the rest of this branch
                                // and does not add its children, then moves on to the next branch
                                // on the stack.
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingTreeNode) {
                                TreeNode delegate = ((DelegatingTreeNode) current).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++found == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new TreeNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            current = NodeTraversal.pop(stack);
                        }
                    }
                }
            }
            // Children of the branch are added only after the whole branch has been walked without
            // a skip or cancel.
            NodeTraversal.addChildren(branches, branch);
        }
    }

    public static final void KeepSheet(KeepMode mode, List items, Action2 onKeep, Transform onSelect, Action2 onDismiss,
            UiComposer composer, int i) {
        items.getClass();
        onKeep.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-344829655);
        int dirty = i | (composer.changed(items) ? 32 : 16) | (composer.changedInstance(onKeep) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024) | (composer.changedInstance(onDismiss) ? 16384 : 8192);
        // Each of the four checked parameters takes a 3-bit slot, and 9362 is the pattern in which
        // all of them read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Iterator iterator = items.iterator();
            Object oldest;
            if (!iterator.hasNext()) {
                oldest = null;
            } else {
                oldest = iterator.next();
                // The fallback is the item with the smallest timestamp. The comparison is strict,
                // so on a tie the earlier item wins; an empty list gives null.
                if (iterator.hasNext()) {
                    long minTimestamp = ((KeepItem) oldest).timestamp;
                    do {
                        Object candidate = iterator.next();
                        long timestamp = ((KeepItem) candidate).timestamp;
                        if (minTimestamp > timestamp) {
                            minTimestamp = timestamp;
                            oldest = candidate;
                        }
                    } while (iterator.hasNext());
                }
            }
            KeepItem fallback = (KeepItem) oldest;
            Object[] inputs = new Object[0];
            Object factory = composer.rememberedValue();
            if (factory == ComposerEmpty.INSTANCE) {
                factory = new NullStateFactory((byte) 15);
                composer.updateRememberedValue(factory);
            }
            // The selected id is saved across configuration changes. Its initial value comes from
            // the remembered NullStateFactory.
            MutableValue selectedId = (MutableValue) ComposeKit.rememberSaveable(inputs, (Action2) factory, composer, 48);
            Iterator selectedIterator = items.iterator();
            long id;
            Long value;
            Object match;
            do {
                if (!selectedIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = selectedIterator.next();
                id = ((KeepItem) match).id;
                value = (Long) selectedId.getValue();
            } while (value == null || id != value.longValue());
            KeepItem matched = (KeepItem) match;
            KeepItem selected = matched == null ? fallback : matched;
            boolean editing;
            if (mode == KeepMode.EDIT) {
                editing = true;
            } else {
                editing = false;
            }
            // EDIT mode uses the keep sheet title; every other mode uses the duplicate title.
            CoreKt.sheet(ComposeKit.stringResource(editing ? R.string.keep_sheet_title : R.string.keep_dup_title, composer),
                    onDismiss, null, false,
                    ClampMath.composableLambda(1209349216,
                            new KeepSheetContent(editing, items, onKeep, selected, onSelect, onDismiss, selectedId, fallback),
                            composer), composer, dirty >> 9 & 0x70 | 0x6000, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new KeepSheetUpdater(mode, items, onKeep, onSelect, onDismiss, i);
        }
    }

    public static final void visitSubtreeOfSameType(TraversableNode start, Transform visitor) {
        TreeNode startNode = (TreeNode) start;
        if (!startNode.node.attached) {
            Errors.illegalState("visitSubtreeIf called on an unattached node");
        }
        NodeVector branches = new NodeVector(new TreeNode[16]);
        TreeNode self = startNode.node;
        TreeNode child = self.child;
        if (child == null) {
            NodeTraversal.addChildren(branches, self);
        } else {
            branches.add(child);
        }
        outer: while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            TreeNode branch = (TreeNode) branches.removeAt(size);
            if ((branch.aggregateKindSet & 0x40000) != 0) {
                for (TreeNode node = branch; node != null && node.attached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        TreeNode current = node;
                        NodeVector stack = null;
                        while (current != null) {
                            if (current instanceof TraversableNode) {
                                TraversableNode candidate = (TraversableNode) current;
                                TraversalAction action;
                                // Same match rule as visitAncestorsOfSameType: equal traverse key
                                // and exactly the same runtime class as start.
                                if (CoreKt.areEqual(start.traverseKey(), candidate.traverseKey())
                                        && start.getClass() == candidate.getClass()) {
                                    action = (TraversalAction) visitor.transform(candidate);
                                } else {
                                    action = TraversalAction.ContinueTraversal;
                                }
                                if (action == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingTreeNode) {
                                TreeNode delegate = ((DelegatingTreeNode) current).delegate;
                                int found = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++found == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new TreeNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (found == 1) {
                                    continue;
                                }
                            }
                            current = NodeTraversal.pop(stack);
                        }
                    }
                }
            }
            NodeTraversal.addChildren(branches, branch);
        }
    }

    public static final void ConfirmDialog(boolean z, int i, Action2 action2, Action2 action22, UiComposer composer, int i2) {
        action2.getClass();
        action22.getClass();
        composer.startRestartGroup(1932299874);
        // Only z, i and action2 go into the dirty mask. action22 is passed to the content and to
        // the restart lambda without a change flag of its own.
        int dirty = i2 | (composer.changed(z) ? 4 : 2) | (composer.changed(i) ? 32 : 16)
                | (composer.changedInstance(action2) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The dark-theme flag is read during composition and passed into the dialog content.
            boolean isDarkTheme = ThemeUtils.isDarkTheme(composer);
            EntryFactory.ThemedSurface(z, null, PaddingModifiers.padding(StepMath.spacingDp(200, 6, null)),
                    PaddingModifiers.paddingHorizontal(StepMath.spacingDp(200, 6, null)), null,
                    ClampMath.composableLambda(623197498, new ConfirmDialogContent(isDarkTheme, action2, action22, i), composer),
                    composer, dirty & 0xe | 0x30d80, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ConfirmDialogUpdater(z, i, action2, action22, i2);
        }
    }

    public static final void checkIndex(int index, int size) {
        // Valid indices are 0 to size - 1. For example, index 3 with size 3 fails with the message
        // "index (3) is out of bound of [0, 3)".
        if (index >= 0 && index < size) {
            return;
        }
        Bounds.throwIndexOutOfBounds(Strings.concat("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    public static final void ActionBarLayout(int i, Action2 primary, Action2 secondary, Action2 tertiary, Action2 onDismiss,
            UiComposer composer, int i2) {
        primary.getClass();
        secondary.getClass();
        tertiary.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-162616233);
        int dirty = (composer.changed(i) ? 4 : 2) | i2 | (composer.changedInstance(primary) ? 32 : 16)
                | (composer.changedInstance(secondary) ? 256 : 128) | (composer.changedInstance(tertiary) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            RowLayouts.fillBox(onDismiss, null,
                    ClampMath.composableLambda(559879008,
                            new KeepLeaveContent(primary, secondary, tertiary, onDismiss, i, (byte) 0), composer),
                    composer, dirty >> 12 & 0xe | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new KeepLeaveContent(i, primary, secondary, tertiary, onDismiss, i2);
        }
    }

    public static int computeTimeScale(long j, long j2) {
        if (j > 0 && j2 > 0) {
            // Computes j * 8000000 / j2 rounded half up. For example, j = 3 and j2 = 1000000 give
            // 24, and j = 1 and j2 = 3 give 2666667.
            long multiplyDivideRound = RationalMath.multiplyDivideRound(j, 8000000L, j2, RoundingMode.HALF_UP);
            if (multiplyDivideRound > 0 && multiplyDivideRound <= 2147483647L) {
                return (int) multiplyDivideRound;
            }
        }
        // Non-positive inputs, a result of 0, or a result above Integer.MAX_VALUE all return
        // -2147483647 as the failure value.
        return -2147483647;
    }

    public static final void ObserveLifecycle(Boolean key, EffectKey extraKey, LifecycleHost host, Transform onChange,
            UiComposer composer, int i) {
        composer.startRestartGroup(696924721);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(extraKey) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // The host slot is marked without asking the composer, because host is replaced by the
            // lifecycle owner below.
            dirty |= 0x80;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // Defaults are skipped only when the call is a restart with valid defaults. Otherwise
            // host is taken from LocalLifecycle.OWNER, replacing the host argument.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                host = (LifecycleHost) composer.consume(LocalLifecycle.OWNER);
            }
            // The host slot is cleared after defaults, so the value taken from the local does not
            // carry the caller's change flags.
            int withDefaults = dirty & ~0x380;
            composer.endDefaults();
            boolean invalid = composer.changed(key) | composer.changed(extraKey) | composer.changed(host);
            Object watcher = composer.rememberedValue();
            // A new watcher is built on the host's lifecycle whenever key, extraKey or host
            // changes. Otherwise the remembered one is reused.
            if (invalid || watcher == ComposerEmpty.INSTANCE) {
                watcher = new LifecycleWatcher(host.lifecycle());
                composer.updateRememberedValue(watcher);
            }
            // Shifting by 3 moves onChange's change bits from this function's fourth slot into
            // ScrollableBinding's third slot.
            ScrollableBinding(host, (LifecycleWatcher) watcher, onChange, composer, withDefaults >> 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures the host after defaults, so a restart reuses the resolved
        // owner.
        LifecycleHost resolvedHost = host;
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LifecycleUpdater(key, extraKey, resolvedHost, onChange, i, (byte) 3);
        }
    }

    public static File resolveNamedFile(File file, String str, String str2) {
        // Returns null unless both names are non-empty. The directory is created through
        // getOrCreateDir, but the file itself is not.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            return new File(getOrCreateDir(file, str), str2);
        }
        return null;
    }

    public static final void ScrollableBinding(LifecycleHost host, LifecycleWatcher watcher, Transform onChange,
            UiComposer composer, int i) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(host) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(watcher) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(onChange) ? 256 : 128;
        }
        boolean unchanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The observer is rebuilt when watcher or host changes, or when onChange's slot reads
            // 256 (changed). Otherwise the remembered observer is kept.
            boolean invalid = composer.changedInstance(watcher) | ((dirty & 0x380) == 256 ? true : unchanged)
                    | composer.changedInstance(host);
            Object observer = composer.rememberedValue();
            if (invalid || observer == ComposerEmpty.INSTANCE) {
                observer = new ModifierOwner(host, watcher, onChange, (byte) 22);
                composer.updateRememberedValue(observer);
            }
            BindingKt.bindScrollable(host, watcher, (Transform) observer, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ScrollableUpdater2((byte) 13, i, host, watcher, onChange);
        }
    }

    public static void reportNonFatal(ReportContext reportContext, Throwable th, String str) {
        // The crash reporter is looked up for the context resolved from reportContext, and the
        // sampling rate comes from the NON_FATAL_SAMPLE_RATE setting.
        CrashReporter.forContext((Context) ContextResolver.resolveContext(reportContext))
                .logNonFatal(th, str, ((Double) CrashSettings.NON_FATAL_SAMPLE_RATE.get()).floatValue());
    }

    public static PaddingSet horizontalInsets(int i, float f) {
        // Bit 1 of i resets f to 0. The result pads only start and end, with top and bottom at 0.
        if ((i & 1) != 0) {
            f = 0.0F;
        }
        return new PaddingSet(f, 0.0F, f, 0.0F);
    }

    public static boolean writeBytesToFile(File file, byte[] bArr) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // On API 34 and above, the file is marked read-only after the stream has been opened
            // and before the bytes are written. The already-open stream performs the write.
            if (Build.VERSION.SDK_INT >= 34) {
                file.setReadOnly();
            }
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
        } catch (IOException e) {
            // Any IOException, including failure to open the file, gives false. The stream is
            // closed quietly on every path.
            return false;
        } finally {
            MediaChooserUtils.closeQuietly(fileOutputStream);
        }
        return true;
    }

    public static PaddingSet defaultInsets(int i, float f) {
        float f2;
        // Bit 1 resets start from 12 to 0, bit 4 resets end from 4 to 0 and bit 8 resets bottom
        // from f to 0. Top is always 0. For example, mask 0 and f = 8 give (12, 0, 4, 8).
        if ((i & 1) != 0) {
            f2 = 0.0f;
        } else {
            f2 = 12.0f;
        }
        float f3 = (i & 4) != 0 ? 0.0f : 4.0f;
        if ((i & 8) != 0) {
            f = 0.0f;
        }
        return new PaddingSet(f2, 0.0f, f3, f);
    }

    public static File getOrCreateDir(File file, String str) {
        // An empty or null name gives null. Otherwise the directory is created if it is missing;
        // the result of mkdirs is not checked, so the returned File may not exist.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        File dir = new File(file, str);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static final Bitmap toBitmap(BitmapImage image) {
        // The parameter is already a BitmapImage, so only null fails this test, and that case is
        // reported through Failures.unsupported.
        if (image instanceof BitmapImage) {
            return image.bitmap;
        }
        Failures.unsupported("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    public static boolean deleteRecursively(File file) {
        boolean z;
        // A file that does not exist counts as deleted.
        if (!file.exists()) {
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            z = true;
            for (int i = 0; i < listFiles.length; i++) {
                // Each child is deleted even after an earlier child failed, because the recursive
                // call comes before the check on z. z records whether every child succeeded.
                if (listFiles[i] == null || !deleteRecursively(listFiles[i]) || !z) {
                    z = false;
                } else {
                    z = true;
                }
            }
        } else {
            // A null listing, for a plain file or an unreadable directory, is treated as having no
            // children.
            z = true;
        }
        // Deletion of the file itself is attempted even when a child failed. True comes back only
        // if both succeeded.
        if (file.delete() && z) {
            return true;
        }
        return false;
    }

    public static final boolean compareAndSetRecord(ListStateRecord record, int expectedModification, ImmutableListBase list,
            boolean structural) {
        boolean written;
        synchronized (lock) {
            int modification = record.modification;
            // The write succeeds only if nothing has changed the record since expectedModification
            // was read. For example, expected 7 with the record at 7 stores the list and moves the
            // counter to 8; a record at 8 gives false and is left untouched.
            if (modification == expectedModification) {
                record.list = list;
                written = true;
                if (structural) {
                    // structuralChange counts only structural writes, and currentRecordCount
                    // reports it.
                    record.structuralChange++;
                }
                record.modification = modification + 1;
            } else {
                written = false;
            }
        }
        return written;
    }

    // Frame size in bytes for the given sample-rate code and frame-size code; -1 when out of range.
    public static int aacFrameLength(int sampleRateIndex, int channelConfigIndex) {
        // Only rate indices 0 to 2 and non-negative codes are accepted; anything else gives -1.
        if (sampleRateIndex < 0 || sampleRateIndex >= 3 || channelConfigIndex < 0) {
            return -1;
        }
        // The code is halved to index the tables, so it must be below 38 (half below 19).
        int ceil = channelConfigIndex >> 1;
        if (ceil >= 19) {
            return -1;
        }
        int sampleRate = mpegSampleRates[sampleRateIndex];
        if (sampleRate == 44100) {
            // At 44100 the size comes from frameSizeTable plus the code's low bit, doubled. For
            // example, code 3 gives (87 + 1) * 2 = 176.
            return (frameSizeTable[ceil] + (channelConfigIndex & 1)) << 1;
        }
        int bitrateKbps = bitrateTable[ceil];
        // Other rates scale the bitrate: 32000 multiplies by 6 (code 0 gives 192) and 48000
        // multiplies by 4 (code 8 gives 64 * 4 = 256).
        return sampleRate == 32000 ? bitrateKbps * 6 : bitrateKbps << 2;
    }

    public static final float calculateEndPadding(PaddingSpec paddingValues, LayoutDir direction) {
        // In left-to-right layouts the end is the right side; otherwise it is the left.
        if (direction == LayoutDir.Ltr) {
            return paddingValues.rightPadding(direction);
        }
        return paddingValues.leftPadding(direction);
    }

    public static final float calculateStartPadding(PaddingSpec paddingValues, LayoutDir direction) {
        // Mirror of calculateEndPadding: start is left in left-to-right layouts and right
        // otherwise.
        if (direction == LayoutDir.Ltr) {
            return paddingValues.leftPadding(direction);
        }
        return paddingValues.rightPadding(direction);
    }

    public static final Object collectUntilDone(ProjectFlow projectFlow, BinaryFunction binaryFunction, Continuation continuation) {
        int bufferSize = ChannelDefaults.DEFAULT_BUFFER_SIZE;
        CollectFunction collectFunction = new CollectFunction(binaryFunction, null, (byte) 0);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        // collectFunction runs inside a buffered flow over projectFlow, and the values it emits
        // are collected into NoOpCollector and discarded.
        Object collect = FlowOps.withBuffer(new BufferedFlow(collectFunction, projectFlow, context, -2, overflow), 0)
                .collect(NoOpCollector.INSTANCE, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is replaced by unit. The caller gets either
        // the marker, while suspended, or unit when finished.
        if (collect != suspended) {
            collect = unit;
        }
        if (collect == suspended) {
            return collect;
        }
        return unit;
    }

    // Gathers the filters registered by ancestors, dropping rejected entries and redundant separators.
    public static final FilterChain buildFilterChain(DelegatableRef node) {
        FilterCollector collector = new FilterCollector();
        MethodRef addFilter = new MethodRef(1, collector, FilterCollector.class, "addFilter",
                "addFilter$androidx_compose_foundation_foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 14);
        FilterVisitor visitor = new FilterVisitor(collector, (byte) 0);
        FilterVisitor chained = new FilterVisitor(visitor, addFilter);
        // Ancestors that carry FilterKey register their entries and their filter checks into the
        // collector through the chained visitor.
        visitAncestorsWithKey(node, FilterKey.KEY, chained);
        ObjectList result = new ObjectList();
        ObjectList entries = collector.items;
        Object[] content = entries.content;
        int count = entries.size;
        Object none = null;
        int index = 0;
        int atStart = 1;
        FilterEntry previous = null;
        FilterSeparator separator;
        while (true) {
            separator = FilterSeparator.INSTANCE;
            if (index >= count) {
                break;
            }
            FilterEntry entry = (FilterEntry) content[index];
            step: {
                // Separators are skipped while atStart is set, so leading separators are dropped.
                if (atStart == 0 || entry != separator) {
                    rejected: {
                        // A separator right after a kept separator is collapsed, and a
                        // non-separator entry must pass every registered check. Any rejection
                        // jumps to the rejected label.
                        if (entry != separator || previous != separator) {
                            if (entry != separator) {
                                ObjectList filters = collector.filters;
                                Object[] checks = filters.content;
                                int checkCount = filters.size;
                                for (int k = 0; k < checkCount; k++) {
                                    if (!(Boolean) ((Transform) checks[k]).transform(entry)) {
                                        break rejected;
                                    }
                                }
                            }
                            result.add(entry);
                            atStart = 0;
                            previous = entry;
                            break step;
                        }
                    }
                    // A dropped entry still clears atStart but leaves previous unchanged. For
                    // example, [sep, A, sep, sep, B (rejected), sep] keeps only A, because the
                    // last separator is removed below.
                    atStart = 0;
                }
            }
            index++;
        }
        // A trailing separator is removed, so the chain never ends with a separator.
        if ((FilterEntry) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator) {
            result.removeAt(result.size - 1);
        }
        ObjectListView view = result.view;
        // The read-only view is created once and cached on the list for later callers.
        if (view == null) {
            view = new ObjectListView(result, (byte) 0);
            result.view = view;
        }
        return new FilterChain(view);
    }

    // Orders components by their dependencies and throws when a dependency cycle remains.
    public static void detectCycles(ArrayList components) {
        HashMap providers = new HashMap<>(components.size());
        int size = components.size();
        int visited = 0;
        int index = 0;
        while (index < size) {
            Object item = components.get(index);
            index++;
            ComponentSpec component = (ComponentSpec) item;
            // One node is created per component, shared by all interfaces it provides, so a
            // component listed under several keys is still a single node.
            ComponentNode componentNode = new ComponentNode(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedInterfaces) {
                boolean multi;
                ComponentKey key = new ComponentKey(type, multi = component.multi);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }
                Set set = (Set) providers.get(key);
                // A second provider for the same type and multi flag is allowed only for multi
                // components. Otherwise an IllegalArgumentException names the type.
                if (!set.isEmpty() && !multi) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                set.add(componentNode);
            }
        }
        Iterator groups = providers.values().iterator();
        while (groups.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) groups.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges. The provider is looked up
                    // with dependency.type == 2 as the multi flag, so a set dependency connects to
                    // every multi provider.
                    if (dependency.injection == 0) {
                        Set set = (Set) providers.get(new ComponentKey(dependency.target, dependency.type == 2));
                        if (set != null) {
                            for (ComponentNode provider : (Set<ComponentNode>) set) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet nodes = new HashSet<>();
        for (Set group : (Collection<Set>) providers.values()) {
            nodes.addAll(group);
        }
        // Starting points are nodes nothing depends on. Removing a node takes it out of its
        // dependencies' dependents sets and promotes those that become free.
        HashSet roots = new HashSet<>();
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            ComponentNode node = (ComponentNode) roots.iterator().next();
            roots.remove(node);
            visited++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // A clean run visits one node per component. A shortfall means some nodes never became
        // free.
        if (visited == components.size()) {
            return;
        }
        ArrayList cyclic = new ArrayList<>();
        for (ComponentNode node : (HashSet<ComponentNode>) nodes) {
            // Nodes still holding both dependents and dependencies after the sort are the ones on
            // or between cycles, and they are listed in the error.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cyclic.add(node.component);
            }
        }
        throw new DependencyException("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()), (byte) 1);
    }

    public static List parseFloatList(JSONArray array) {
        ArrayList floats;
        if (array != null) {
            IntRangeView range = ClampMath.until(0, array.length());
            floats = new ArrayList<>(SizeUtils.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((IntRangeIterator) iterator).hasNext) {
                // optDouble gives NaN for missing or non-numeric elements, so the list always has
                // the array's length.
                floats.add(Float.valueOf((float) array.optDouble(((IntRangeIterator) iterator).nextInt())));
            }
        } else {
            floats = null;
        }
        // A null array gives the shared empty list instead of null.
        if (floats == null) {
            return EmptyList.INSTANCE;
        }
        return floats;
    }

    public static JSONArray floatsToJson(List list) {
        ArrayList arrayList = new ArrayList<>(SizeUtils.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each value is narrowed to float and then widened through floatToDouble, so 0.1f is
            // written as 0.1 rather than a long binary expansion.
            arrayList.add(Double.valueOf(floatToDouble(((Number) iterator.next()).floatValue())));
        }
        return new JSONArray(arrayList);
    }

    public static final UiModifier withInteraction(UiModifier modifier, boolean enabled, InteractionHolder interaction) {
        // When disabled, the chain gets an empty modifier, so no interaction node is attached.
        return modifier.then(enabled ? new InteractionModifier(interaction) : EmptyModifier.INSTANCE);
    }

    // Picks the container MIME type from the track formats: video wins, then audio, then HEIF/AVIF images.
    public static String containerMimeType(ArrayList tracks) {
        int size = tracks.size();
        int hasAudio = 0;
        String imageType = null;
        int index = 0;
        while (index < size) {
            Object item = tracks.get(index);
            index++;
            String mimeType = ((TrackEntry) item).track.format.sampleMimeType;
            // The first video track decides the result at once, regardless of later tracks.
            if (MimeKinds.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeKinds.isAudio(mimeType)) {
                // Audio is only noted here, because a video track later in the list still outranks
                // it.
                hasAudio = 1;
                continue;
            }
            // Image types are kept only for these two formats, and a later image track overwrites
            // an earlier one. Other image types are ignored.
            if (MimeKinds.isImage(mimeType)) {
                if (Objects.equals(mimeType, "image/heic")) {
                    imageType = "image/heif";
                    continue;
                }
                if (Objects.equals(mimeType, "image/avif")) {
                    imageType = "image/avif";
                }
            }
        }
        if (hasAudio != 0) {
            return "audio/mp4";
        }
        if (imageType != null) {
            return imageType;
        }
        // With no recognized track, or an empty list, the generic MP4 type is returned.
        return "application/mp4";
    }

    public static final ListStateRecord firstRecord(SnapshotStateList snapshotStateList) {
        ListStateRecord record = snapshotStateList.A;
        record.getClass();
        // Returns the record that is current for the active snapshot.
        return (ListStateRecord) Snapshots.current(record, snapshotStateList);
    }

    public static final int currentRecordCount(SnapshotStateList snapshotStateList) {
        ListStateRecord record = snapshotStateList.A;
        record.getClass();
        // Reads the structural change counter from the readable record; compareAndSetRecord
        // increments it on structural writes.
        return ((ListStateRecord) Snapshots.readable(record, snapshotStateList)).structuralChange;
    }

    public static boolean hasMatchingComparator(Comparator comparator, Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        // A SortedSet with no comparator is treated as using natural order, so it matches the
        // natural-order comparator. Other collections match only if they are a ComparatorSet.
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            if (comparator2 == null) {
                comparator2 = ComparatorDefaults.NATURAL_ORDER;
            }
        } else {
            if (!(collection instanceof ComparatorSet)) {
                return false;
            }
            comparator2 = ((ComparatorSet) collection).comparator;
        }
        return comparator.equals(comparator2);
    }

    public abstract FrameResult getParent();

    /**
     * Type erasure lets a checked throwable be thrown without being declared. The RuntimeException
     * return type lets callers write throw sneakyThrow(e) so the compiler sees that the statement
     * ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
