/*
 * Supplies a default value chosen by the one-byte type given at construction, with get switching
 * on it. Most branches return constants, null or fresh objects, and two throw
 * IllegalStateException for a missing composition local. Type 13 does real work on every call: it
 * lists the device's audio-capable decoders, feeds each one a stored sample and returns the MIME
 * types that produced output within about a second. Types past 28 fall back to UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.e;

import com.torvino.VidTrim.ProjectsActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DefaultValueSupplier2 implements CancelCheck {
    /**
     * Selects the branch in get; the ConstructorMarker constructor fixes it at 21.
     */
    public final byte type;

    public DefaultValueSupplier2(ConstructorMarker marker) {
        this.type = 21;
    }

    public DefaultValueSupplier2(byte b) {
        this.type = b;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return UnitValue.INSTANCE;
            case 1:
                return e.h(null);
            case 2:
                return e.h("");
            case 3:
                return new IntOption(3);
            case 4:
                return UnitValue.INSTANCE;
            case 5:
                return null;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 7:
                return null;
            case 8:
                // read only so that LocalDefaults is initialized first
                LocalEntry localEntry = LocalDefaults.ENTRY;
                return CompatHelper.DEFAULT;
            case 9:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                return Boolean.FALSE;
            case 11:
                ThemeColors d = ThemeColorsFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
                ThemeTypography typography = new ThemeTypography(null, null, null, null, null, null, null, null, null, null, null, null, 32767);
                ThemeShapes shapes = new ThemeShapes();
                // read only so that ThemeDefaults is initialized first
                ThemeDefaults themeDefaults = ThemeDefaults.INSTANCE;
                return new ThemeHolder(d, typography, shapes);
            case 12:
                // Each call makes a new Handler bound to the main thread's looper.
                return new Handler(Looper.getMainLooper());
            case 13:
                // MediaCodecList(0) lists only the regular codecs, leaving out the full list with
                // all codecs.
                MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                codecInfos.getClass();
                ArrayList arrayList = new ArrayList();
                for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                    // Only decoders are kept; encoders are skipped.
                    if (!mediaCodecInfo.isEncoder()) {
                        arrayList.add(mediaCodecInfo);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String[] types = ((MediaCodecInfo) it.next()).getSupportedTypes();
                    types.getClass();
                    ArrayList arrayList3 = new ArrayList(types.length);
                    for (String str : types) {
                        str.getClass();
                        Locale locale = Locale.ROOT;
                        locale.getClass();
                        // Lowercasing with Locale.ROOT keeps the MIME types the same under any
                        // default locale, for example one where "I" does not lower to "i".
                        String lowerCase = str.toLowerCase(locale);
                        lowerCase.getClass();
                        arrayList3.add(lowerCase);
                    }
                    ListUtils.addAll(arrayList2, arrayList3);
                }
                // Converting to a set merges types that several decoders support.
                Set decodableTypes = CollectionUtils.toSet(arrayList2);
                Map<String, String> samples = AudioSamples.BY_MIME;
                // collects the types whose decoder fails on its sample
                LinkedHashMap filteredSamples = new LinkedHashMap();
                // Only sample types the device can decode are probed; the others do not appear in
                // the result.
                for (Map.Entry<String, String> entry2 : samples.entrySet()) {
                    String key = entry2.getKey();
                    String value = entry2.getValue();
                    if (decodableTypes.contains(key)) {
                        byte[] decode = Base64.decode(value, 0);
                        decode.getClass();
                        MediaCodec mediaCodec = null;
                        boolean workedCorrectly = false;
                        try {
                            mediaCodec = MediaCodec.createDecoderByType(key);
                            // Each decoder is set up for 48000 Hz mono before start.
                            mediaCodec.configure(MediaFormat.createAudioFormat(key, 48000, 1), null, null, 0);
                            mediaCodec.start();
                            int samplesIndex = 0;
                            // Each type has about one second to give output; each dequeue below
                            // waits up to 10 ms, so the limit can be passed slightly.
                            long elapsedRealtime = SystemClock.elapsedRealtime() + 1000;
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            while (true) {
                                if (SystemClock.elapsedRealtime() >= elapsedRealtime) {
                                    Log.w("VidTrim.MediaOperations", "No decoder output for " + key + " in time");
                                    break;
                                }
                                // At most two inputs are queued: the decoded sample first, then an
                                // empty buffer with flag 4, which marks end of stream.
                                if (samplesIndex < 2) {
                                    int dequeueInputBuffer = mediaCodec.dequeueInputBuffer(10000L);
                                    if (dequeueInputBuffer >= 0) {
                                        byte[] bArr = samplesIndex == 0 ? decode : new byte[0];
                                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(dequeueInputBuffer);
                                        inputBuffer.getClass();
                                        inputBuffer.put(bArr);
                                        mediaCodec.queueInputBuffer(dequeueInputBuffer, 0, bArr.length, 0L, samplesIndex == 0 ? 0 : 4);
                                        samplesIndex++;
                                    }
                                }
                                // A non-negative index means a real output buffer came back.
                                // Negative status codes, such as try-again or format-changed, keep
                                // the loop going until the deadline.
                                if (mediaCodec.dequeueOutputBuffer(bufferInfo, 10000L) >= 0) {
                                    workedCorrectly = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.w("VidTrim.MediaOperations", "The " + key + " decoder fails a frame", e);
                        } finally {
                            // Release runs even after an exception, and any error from release
                            // itself is dropped so the probe moves on to the next type.
                            if (mediaCodec != null) {
                                try {
                                    mediaCodec.release();
                                } catch (Throwable th) {
                                }
                            }
                        }
                        // A type counts as failing if it threw or gave no output in time.
                        if (!workedCorrectly) {
                            filteredSamples.put(entry2.getKey(), entry2.getValue());
                        }
                    }
                }
                // If the decodable types are a, b and c, and only b's sample failed, the result is
                // {a, c}.
                return SetUtils.minus(decodableTypes, filteredSamples.keySet());
            case 14:
                // A new random UUID on each call.
                return UUID.randomUUID();
            case 15:
                return SharedDefaults.VALUE;
            case 16:
                return new DefaultHolder();
            case 17:
                return new PathMeasureWrapper(new PathMeasure());
            case 18:
                return null;
            case 19:
                // read only so that ContextRegistry is initialized first
                ContextEntry contextEntry = ContextRegistry.ENTRY;
                return ContextDefaults.DEFAULT;
            case 20:
                return null;
            case 21:
                // Built from a new empty list on each call.
                return TextInputUtils.fromList(new ArrayList(0));
            case 22:
                return UnitValue.INSTANCE;
            case 23:
                int projectsMode = ProjectsActivity.mode;
                PurchaseHost purchaseHost = new PurchaseHost();
                // Each call builds a new PurchaseHost and passes K a bundle made from the pair
                // offer=projects; type 24 does the same with keepingEdit=true.
                purchaseHost.K(BundleUtils.toBundle(new ClipPair("offer", "projects")));
                return purchaseHost;
            case 24:
                int projectsMode2 = ProjectsActivity.mode;
                PurchaseHost purchaseHost2 = new PurchaseHost();
                purchaseHost2.K(BundleUtils.toBundle(new ClipPair("keepingEdit", true)));
                return purchaseHost2;
            case 25:
                return e.h(null);
            case 26:
                return e.h("");
            case 27:
                return e.h(null);
            case 28:
                return null;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
