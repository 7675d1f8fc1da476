/*
 * Static helpers for a settings screen and a media-editing pipeline, grouped in one abstract class
 * that also declares a few instance members. The composable functions share one recomposition
 * pattern. Each opens a restart group, folds change flags for its arguments into a dirty bitmask,
 * and skips its body when nothing tracked has changed. It then closes the group and registers an
 * update block that calls the function again with the same arguments. Settings rows are built
 * through SettingsCard, and VersionSettingsItem nests ExternalLinkIcon. The other helpers cover
 * frame extraction, MIME guessing, HEIF sniffing, EXIF-aware decoding, text deletion, transaction
 * dispatch, task awaiting and layout constraints.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.HandwritingGesture;
import android.widget.EdgeEffect;

import com.google.android.gms.ads.internal.zzt;
import com.torvino.VidTrim.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;

public abstract class MediaUiUtils2 {
    public static final IndexedAction DEFAULT_ACTION = new IndexedAction((byte) 0);
    public static final IndexedAction ALTERNATE_ACTION = new IndexedAction((byte) 1);
    public static final ComposableLambda CONTENT_LAMBDA;
    public static final ComposableLambda ITEM_LAMBDA;
    public static final ComposableLambda SECONDARY_ITEM_LAMBDA;
    public static final SelectorFunction SELECTOR_FUNCTION;
    public static final SelectorFactory SELECTOR_FACTORY;
    public static final SelectorCallback SELECTOR_CALLBACK;

    static {
        ContentBlock contentBlock = new ContentBlock((byte) 27);
        CONTENT_LAMBDA = new ComposableLambda(-1722431065, false, contentBlock);
        ItemBlock itemBlock = new ItemBlock((byte) 20);
        ITEM_LAMBDA = new ComposableLambda(-431551339, false, itemBlock);
        ItemBlock secondaryItemBlock = new ItemBlock((byte) 21);
        SECONDARY_ITEM_LAMBDA = new ComposableLambda(-677827505, false, secondaryItemBlock);
        SELECTOR_FUNCTION = new SelectorFunction((byte) 3);
        SELECTOR_FACTORY = new SelectorFactory((byte) 12);
        SELECTOR_CALLBACK = new SelectorCallback((byte) 22);
    }

    /**
     * Returns null when the retriever yields no frame; otherwise the frame is passed through
     * BitmapScaler.scale with targetSize, so callers get one scaling path on every API level.
     */
    public static final Bitmap extractFrame(MediaMetadataRetriever retriever, long timeUs, int targetSize) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= 27) {
            // The API 27+ path asks for a frame already bounded to 4×targetSize wide and
            // targetSize high (targetSize << 2, so 100 becomes 400), which keeps the decoded
            // bitmap small before the final scale.
            bitmap = FrameRetrieverApi27.getScaledFrame(retriever, timeUs, targetSize << 2, targetSize);
        } else {
            // Older platforms have no scaled-frame call, so the full frame is taken with option 2,
            // MediaMetadataRetriever's closest-sync-frame mode, and scaled afterwards.
            bitmap = retriever.getFrameAtTime(timeUs, 2);
        }
        if (bitmap != null) {
            Set supportedFormats = FrameFormats.SUPPORTED;
            return BitmapScaler.scale(targetSize, bitmap);
        }
        return null;
    }

    /**
     * EdgeEffect.getDistance only exists from API 31, so older devices report 0, meaning no
     * stretch is tracked.
     */
    public static float getEdgeDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect);
        }
        return 0.0F;
    }

    /**
     * Resolves the period twice by the same uid, once for its index and once for its data. The tag
     * must be a WrappedPeriodTag or Checks.checkState fails, so this only works on timelines whose
     * periods carry that wrapper.
     */
    public static PeriodEntry getPeriodEntry(MediaTimeline timeline, PeriodId periodId) {
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        TimelinePeriod period = timeline.getPeriodByUid(periodId.periodUid, new TimelinePeriod());
        Checks.checkState(period.tag instanceof WrappedPeriodTag);
        return WrappedPeriodTag.getEntry((WrappedPeriodTag) period.tag, periodIndex);
    }

    /**
     * Resolves a MIME type in this order: null when there is no local config, the explicit
     * mimeType when set, the content resolver for content URIs, and finally a guess from the
     * path's file extension. Unknown extensions, paths with no dot and paths ending in a dot all
     * give null.
     */
    public static String getMimeType(Context context, MediaEntry entry) {
        LocalConfig config = entry.localConfig;
        if (config == null) {
            return null;
        }
        String mimeType = config.mimeType;
        Uri uri = config.uri;
        if (mimeType == null) {
            // Objects.equals tolerates a URI with no scheme, which then falls through to the
            // extension guess.
            if (Objects.equals(uri.getScheme(), "content")) {
                return context.getContentResolver().getType(uri);
            }
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            // Only the text after the last dot counts, so "clip.backup.PNG" is judged by "PNG".
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                int length = path.length();
                // Starts at 1 because the "bmp" case only breaks without assigning, so 1 is the
                // index that maps to image/bmp.
                int extensionIndex = 1;
                // A trailing dot, as in "photo.", leaves no extension to read; the code skips to
                // the final return, which yields the null mimeType.
                if (lastIndexOf < length - 1) {
                    // Lower-casing first makes the match case-insensitive: "/DCIM/IMG.JPG" becomes
                    // "jpg", index 10, which returns image/jpeg.
                    String extension = StringCase.toLowerInvariant(path.substring(lastIndexOf + 1));
                    switch (extension) {
                        case "arw":
                            extensionIndex = 0;
                            break;
                        case "bmp":
                            break;
                        case "cr2":
                            extensionIndex = 2;
                            break;
                        case "dib":
                            extensionIndex = 3;
                            break;
                        case "gif":
                            extensionIndex = 4;
                            break;
                        case "ico":
                            extensionIndex = 5;
                            break;
                        case "k25":
                            extensionIndex = 6;
                            break;
                        case "jfi":
                            extensionIndex = 7;
                            break;
                        case "jif":
                            extensionIndex = 8;
                            break;
                        case "jpe":
                            extensionIndex = 9;
                            break;
                        case "jpg":
                            extensionIndex = 10;
                            break;
                        case "png":
                            extensionIndex = 11;
                            break;
                        case "raw":
                            extensionIndex = 12;
                            break;
                        case "svg":
                            extensionIndex = 13;
                            break;
                        case "tif":
                            extensionIndex = 14;
                            break;
                        case "avif":
                            extensionIndex = 15;
                            break;
                        case "heic":
                            extensionIndex = 16;
                            break;
                        case "heif":
                            extensionIndex = 17;
                            break;
                        case "jfif":
                            extensionIndex = 18;
                            break;
                        case "jpeg":
                            extensionIndex = 19;
                            break;
                        case "svgz":
                            extensionIndex = 20;
                            break;
                        case "tiff":
                            extensionIndex = 21;
                            break;
                        case "webp":
                            extensionIndex = 22;
                            break;
                        default:
                            extensionIndex = -1;
                            break;
                    }
                    // Several extensions share one type. arw, cr2, k25 and raw give image/raw;
                    // jfi, jif, jpe, jpg, jfif and jpeg give image/jpeg; svg and svgz share
                    // image/svg+xml; tif and tiff share image/tiff.
                    switch (extensionIndex) {
                        case 0:
                        case 2:
                        case 6:
                        case 12:
                            return "image/raw";
                        case 1:
                        case 3:
                            return "image/bmp";
                        case 4:
                            return "image/gif";
                        case 5:
                            return "image/x-icon";
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 18:
                        case 19:
                            return "image/jpeg";
                        case 11:
                            return "image/png";
                        case 13:
                        case 20:
                            return "image/svg+xml";
                        case 14:
                        case 21:
                            return "image/tiff";
                        case 15:
                            return "image/avif";
                        case 16:
                            return "image/heic";
                        case 17:
                            return "image/heif";
                        case 22:
                            return "image/webp";
                        default:
                            return null;
                    }
                }
            }
        }
        return mimeType;
    }

    public static long toPeriodPosition(MediaTimeline timeline, PeriodId periodId, long windowPositionUs) {
        // The result is windowPositionUs minus positionInWindowUs; 2,000,000 and 500,000 give
        // 1,500,000.
        return windowPositionUs - timeline.getPeriodByUid(periodId.periodUid, new TimelinePeriod()).positionInWindowUs;
    }

    /**
     * A track type of 4 from MimeTypeUtil is reported as 2; every other value, including unknown
     * ones, passes through unchanged.
     */
    public static int getNormalizedTrackType(String mimeType) {
        int trackType = MimeTypeUtil.getTrackType(mimeType);
        return trackType == 4 ? 2 : trackType;
    }

    /**
     * Finds the last value actually reached when stepping from start toward end, so it is never
     * past end. Empty progressions (start >= end for a positive step, start <= end for a negative
     * one) return end unchanged. A zero step is reported through Errors.illegalArgument.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the dividend's sign, so each remainder is shifted into [0, step):
                // -7 % 3 is -1 and becomes 2.
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                // For 1..9 step 3: end rem 0, start rem 1, diff (0-1)%3 = -1 becomes 2, so the
                // result is 9-2 = 7, matching 1, 4, 7.
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                Errors.illegalArgument("Step is zero.");
                return 0;
            }
            if (start > end) {
                // Descending case works on the magnitude. For 10 down to 2 step -3: start rem 1,
                // end rem 2, diff -1 becomes 2, so the result is 2+2 = 4, matching 10, 7, 4.
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    /**
     * Returns the nested bundle stored under key. A missing entry, or an entry that is not a
     * Bundle, is reported through Errors.illegalArgument with the key in the message.
     */
    public static final Bundle requireSavedStateBundle(String key, Bundle bundle) {
        Bundle savedBundle = bundle.getBundle(key);
        if (savedBundle != null) {
            return savedBundle;
        }
        Errors.illegalArgument(Strings.concat("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    public static boolean hasMainLooper() {
        boolean found = false;
        try {
            // Reached through reflection so the check can run where android.os.Looper is absent;
            // in that case the lookup throws and the result stays false. A static call needs no
            // receiver, hence the null target.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", null).invoke(null, null) != null) {
                found = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}
        return found;
    }

    // Sums the rotations of the effects, or returns -1 if any effect is not a plain multiple-of-90 rotation.
    public static float getTotalRotation(ReadOnlyList effects, androidx.media3.common.b format) {
        // format.C is treated as a degree count here. When it divides by 180 the working pair is
        // (w, x), otherwise (x, w); that pair is what later no-op checks compare against.
        int rotation = format.C;
        int xSize = format.x;
        int wSize = format.w;
        int first;
        int second;
        if (rotation % 180 == 0) {
            first = wSize;
            second = xSize;
        } else {
            second = wSize;
            first = xSize;
        }
        float total = 0.0F;
        // Each effect must be a MatrixEffect. A scale-rotate effect with unit scale and a rotation
        // that is a multiple of 90 adds to the total and re-swaps the size pair for the new
        // orientation. Any other matrix effect must be a no-op at the current size, otherwise the
        // result is -1.
        for (int index = 0; index < effects.size(); index++) {
            VideoEffect effect = (VideoEffect) effects.get(index);
            if (!(effect instanceof MatrixEffect)) {
                return -1.0F;
            }
            MatrixEffect matrixEffect = (MatrixEffect) effect;
            if (effect instanceof ScaleRotateEffect) {
                ScaleRotateEffect scaleRotate = (ScaleRotateEffect) effect;
                if (scaleRotate.scaleX != 1.0F || scaleRotate.scaleY != 1.0F) {
                    return -1.0F;
                }
                float degrees = scaleRotate.rotationDegrees;
                if (degrees % 90.0F != 0.0F) {
                    return -1.0F;
                }
                total += degrees;
                if (total % 180.0F == 0.0F) {
                    first = wSize;
                    second = xSize;
                } else {
                    second = wSize;
                    first = xSize;
                }
            } else if (!matrixEffect.isNoOp(first, second)) {
                return -1.0F;
            }
        }
        // Wraps the sum into one turn: 90 + 270 + 90 = 450 gives 90. Java keeps the sign, so a
        // total of -90 is returned as -90.
        float normalized = total % 360.0F;
        if (normalized % 90.0F == 0.0F) {
            return normalized;
        }
        return -1.0F;
    }

    /**
     * Same as applyModifier except that PressedModifier gets true as its second argument.
     */
    public static final Modifier2 applyPressedModifier(Modifier2 receiver, ValueMapper block) {
        return receiver.then(new PressedModifier(block, true));
    }

    /**
     * Differs from absoluteOffset only by passing true as the element's third argument.
     */
    public static final Modifier2 offset(float x, float y) {
        return new OffsetElement(x, y, true);
    }

    /**
     * From API 31 the platform reports how much of the pull it consumed. Earlier versions only
     * have onPull, so the whole delta is returned as consumed.
     */
    public static float pullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
        }
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Maps integer codes to blend modes: 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to
     * MULTIPLY, 15 to SCREEN and 16 to ADD. Any other value falls back to SRC_IN, the same as 5.
     */
    public static PorterDuff.Mode parseTintMode(int value) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        if (value != 3) {
            if (value != 5) {
                if (value == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (value) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                    default:
                        break;
                }
            }
            return mode;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    // Optionally widens the range over adjacent whitespace, then deletes it.
    public static void deleteTextRange(long range, AnnotatedText text, boolean adjustWhitespace, CommandSink sink) {
        if (adjustWhitespace) {
            int zero = TextRangeUtil.ZERO;
            // The range packs start in the high 32 bits and end in the low 32 bits.
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);
            // A position outside the text reads as code point 10, a line feed, so the start and
            // end of the text behave like line breaks in the tests below.
            int after = 10;
            int before;
            if (start > 0) {
                before = Character.codePointBefore(text, start);
            } else {
                before = 10;
            }
            if (end < text.text.length()) {
                after = Character.codePointAt(text, end);
            }
            // Whitespace before the range and punctuation or a line break after it widens the
            // range backward across the whitespace. In "hello world." deleting "world" (6..11),
            // the space at 5 is absorbed, so " world" goes and "hello." remains.
            if (TextUtil.isWhitespace(before) && (TextUtil.isPunctuation(after) || TextUtil.isLineBreak(after))) {
                do {
                    start -= Character.charCount(before);
                    // Stops at index 0 because codePointBefore has nothing to read there.
                    if (start == 0) {
                        break;
                    }
                    before = Character.codePointBefore(text, start);
                } while (TextUtil.isWhitespace(before));
                range = StringResources.packRange(start, end);
            } else if (TextUtil.isWhitespace(after) && (TextUtil.isPunctuation(before) || TextUtil.isLineBreak(before))) {
                while (true) {
                    end += Character.charCount(after);
                    // Stops at the text length because codePointAt cannot read past the end.
                    if (end != text.text.length()) {
                        after = Character.codePointAt(text, end);
                        if (TextUtil.isWhitespace(after)) {
                            continue;
                        }
                    }
                    range = StringResources.packRange(start, end);
                    break;
                }
            }
        }
        int cursor;
        // The cursor collapses at the range end; deleting length characters before it then removes
        // exactly the adjusted range. Both commands go in one composite so they are applied
        // together.
        SetSelectionCommand selection = new SetSelectionCommand(cursor = (int) (0xffffffffL & range), cursor);
        int length = TextRangeUtil.getLength(range);
        EditCommand[] commands = {selection, new DeleteSurroundingCommand(length, 0)};
        sink.apply(new CompositeEditCommand(commands));
    }

    /**
     * Anonymous classes have an empty simple name, so they use the full binary name instead. The
     * identity hash is printed as at least seven hex digits: 0x1a2b gives "Foo@0001a2b".
     */
    public static final String toDebugString(Object value) {
        return Strings.concat(value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1)));
    }

    /**
     * Rebuilds the packed constraints from their four bounds in min-width, max-width, min-height,
     * max-height order.
     */
    public static final long copyConstraints(long constraints) {
        return ConstraintsFactory.create(ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints),
                ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints));
    }

    /**
     * Reuses the dispatcher of a transaction already in the coroutine context. Otherwise it
     * suspends on a cancellable continuation that a TransactionRunnable on the database's
     * transaction executor resumes. The return is whatever getResult yields, either the block's
     * value or a suspension marker.
     */
    public static final Object runTransactionOnExecutor(SuspendCall call, ValueMapper block, Database database) {
        TransactionBlock transactionBlock = new TransactionBlock(block, null);
        TransactionElement element = (TransactionElement) call.getContext().get(TransactionElement.KEY);
        TransactionDispatcher dispatcher;
        if (element != null) {
            dispatcher = element.dispatcher;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return RuntimeHelpers.withContext(dispatcher, transactionBlock, call);
        }
        CancellableCall continuation = new CancellableCall(1, CommonHelpers.intercepted(call));
        // Cancellability is set up before the task is queued, so a rejected submit can cancel the
        // continuation below.
        continuation.initCancellability();
        try {
            TransactionExecutor executor = database.transactionExecutor;
            if (executor == null) {
                // Reports the executor as an uninitialized property; the throw after it keeps the
                // compiler from treating the path as falling through.
                SharedHelpers.throwUninitializedProperty("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable((byte) 2, continuation, database, transactionBlock, false));
        } catch (RejectedExecutionException e) {
            // A saturated or shut-down executor surfaces to the caller as an IllegalStateException
            // through the cancelled continuation, not as a thrown RejectedExecutionException.
            continuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return continuation.getResult();
    }

    /**
     * Returns false for null URLs, other schemes and URLs that cannot be parsed. A URL whose
     * scheme matches always counts as handled and returns true, even when its method is missing,
     * unknown, or fails while being processed.
     */
    public static boolean handleOmidNativeUrl(String url) {
        if (url != null && url.startsWith("omid-native")) {
            Uri uri;
            Exception failure;
            Exception ignored;
            handling: {
                String method;
                int hashCode;
                try {
                    uri = Uri.parse(url);
                    // The prefix test alone is not enough: "omid-nativex:x" passes startsWith, but
                    // its parsed scheme differs, so it is rejected here.
                    if (!"omid-native".equals(uri.getScheme())) {
                        return false;
                    }
                    try {
                        method = uri.getQueryParameter("method");
                        if (TextUtils.isEmpty(method)) {
                            uri.toString();
                            return true;
                        }
                        hashCode = method.hashCode();
                    } catch (Exception e) {
                        failure = e;
                        break handling;
                    }
                } catch (Exception e) {
                    ignored = e;
                    return false;
                }
                // The hash comparison is a quick filter before the string comparison. Any method
                // other than "attest" is accepted and ignored.
                if (hashCode != -1407254715 || !method.equals("attest")) {
                    return true;
                }
                try {
                    HashMap parameters = new HashMap<>();
                    // Each query parameter name maps to the first value getQueryParameter returns,
                    // so a repeated name keeps only its first value.
                    for (String name : uri.getQueryParameterNames()) {
                        parameters.put(name, uri.getQueryParameter(name));
                    }
                    try {
                        String mechanism = (String) parameters.get("mechanism");
                        // The "mechanism" parameter picks the attestation mechanism. The whole map
                        // goes to the callback so it can read the remaining parameters.
                        SharedHelpers.requestAttestation(AdsRuntime.INSTANCE.context.getApplicationContext(), mechanism,
                                new AttestationCallback(parameters));
                        return true;
                    } catch (Exception e) {
                        MediaUiUtils.logWarning("Error processing attestation request in OmidNativeUrlHandler", e);
                        return true;
                    }
                } catch (Exception e) {
                    failure = e;
                }
            }
            try {
                String uriText = uri.toString();
                // Presizes the builder to the URI length plus the 44 characters of fixed text
                // around it, 43 before the URI and 1 after.
                int capacity = String.valueOf(uriText).length() + 44;
                MediaUiUtils.logWarning(new StringBuilder(capacity).append("OmidNativeUrlHandler failed to handle url [").append(uriText).append("]")
                        .toString(), failure);
                return true;
            } catch (Exception e) {
                ignored = e;
            }
            return false;
        }
        return false;
    }

    /**
     * Peeks box headers without consuming input, so the caller's read position is unchanged. Each
     * header is a 32-bit size and a 32-bit type, and a size of 1 means a 64-bit size follows.
     * Running out of input or meeting a size below the header length returns false.
     */
    public static boolean isHeifFile(SeekableInput input, boolean requireMovieBox) throws IOException {
        ParsableBytes scratch = new ParsableBytes(16);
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
                // The limit is raised to 16 so the 64-bit size stored right after the type can be
                // read from the same scratch buffer.
                scratch.setLimit(16);
                boxSize = scratch.readUnsignedLongToLong();
                headerSize = 16;
            } else {
                headerSize = 8;
            }
            long headerLength = headerSize;
            // A declared size smaller than its own header, including 0, cannot be walked, so the
            // scan gives up and reports false.
            if (boxSize < headerLength) {
                break;
            }
            int bodySize = (int) (boxSize - headerLength);
            if (firstBox != 0) {
                // The first box must be "ftyp" with the "heic" major brand.
                if (boxType != 1718909296 || bodySize < 8) {
                    return false;
                }
                scratch.reset(4);
                input.peekFully(scratch.data, 0, 4, false);
                if (scratch.readInt() != 1751476579) {
                    return false;
                }
                // Without requireMovieBox the brand check is enough. Otherwise the rest of the
                // ftyp body is skipped: a 24-byte ftyp has 16 body bytes, 4 already read as the
                // brand, so 12 are skipped.
                if (!requireMovieBox) {
                    return true;
                }
                bodySize -= 4;
                input.advancePeekPosition(bodySize, false);
            } else {
                // Stop at the "moov" box.
                if (boxType == 1836086884) {
                    return true;
                }
                if (bodySize != 0) {
                    input.advancePeekPosition(bodySize, false);
                }
            }
            firstBox = 0;
        }
        return false;
    }

    /**
     * Fills resolvers with every activity that matches the intent and returns the system's
     * resolved choice only when its activity name appears in that list; otherwise it returns null.
     * 65536 is PackageManager's default-only match flag. Any throwable is logged and the current
     * result returned.
     */
    public static final ResolveInfo getDefaultBrowserResolver(Intent intent, ArrayList resolvers, Context context) {
        ResolveInfo defaultInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo resolved = packageManager.resolveActivity(intent, 65536);
            if (activities != null && resolved != null) {
                for (int i = 0; i < activities.size(); i++) {
                    ResolveInfo candidate = activities.get(i);
                    // Only the activity class names are compared, not package names.
                    if (resolved.activityInfo.name.equals(candidate.activityInfo.name)) {
                        defaultInfo = resolved;
                        break;
                    }
                }
            }
            resolvers.addAll(activities);
            return defaultInfo;
        } catch (Throwable e) {
            zzt.zzh().d("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent", e);
            return defaultInfo;
        }
    }

    public static final Intent withResolvedComponent(Intent intent, ResolveInfo info) {
        // Works on a copy, so the caller's intent keeps its implicit form while the copy targets
        // the resolved package and class.
        Intent resolvedIntent = new Intent(intent);
        ActivityInfo activityInfo = info.activityInfo;
        resolvedIntent.setClassName(activityInfo.packageName, activityInfo.name);
        return resolvedIntent;
    }

    /**
     * Builds a settings row: the app icon, a title with an optional pro badge, the version line
     * and an external-link icon. Checked exceptions from the package lookups are rethrown
     * unwrapped through sneakyThrow.
     */
    public static final void VersionSettingsItem(boolean isPro, NoArgCallback onClick, Composer composer, int changed) {
        try {
            composer.startRestartGroup(414725508);
            // Each argument gets a bit slot: 4 or 32 if it changed, 2 or 16 if not. With both
            // unchanged and no forced bit, dirty is 18, 18 & 0x13 equals 18, and the body may be
            // skipped.
            int dirty = changed | (composer.changedBoolean(isPro) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
            if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                Context context = (Context) composer.consume(LocalProviders.LOCAL_CONTEXT);
                PackageManager packageManager = context.getPackageManager();
                // The icon bitmap is computed on the first composition only; recompositions read
                // the remembered ImageSource back from the slot table.
                Object rememberedIcon = composer.rememberedValue();
                SentinelValue empty = RememberSentinel.EMPTY;
                if (rememberedIcon == empty) {
                    Drawable applicationIcon = packageManager.getApplicationIcon(context.getPackageName());
                    Bitmap bitmap = MediaUiUtils.toBitmap(applicationIcon, 7);
                    ImageSource iconSource = new ImageSource(bitmap);
                    composer.updateRememberedValue(iconSource);
                    rememberedIcon = iconSource;
                }
                ImageSource icon = (ImageSource) rememberedIcon;
                Object rememberedVersion = composer.rememberedValue();
                if (rememberedVersion == empty) {
                    String versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                    // A package without a version name shows an empty string, so the formatted
                    // version text never receives null.
                    rememberedVersion = versionName == null ? "" : versionName;
                    composer.updateRememberedValue(rememberedVersion);
                }
                Object[] formatArgs = {(String) rememberedVersion};
                String appName = StringResources.loadString(R.string.app_name, composer);
                String versionText = StringResources.loadFormattedString(R.string.settings_version, formatArgs, composer);
                String description = appName + " " + StringResources.loadString(R.string.edit_pro_badge, composer) + ", " + versionText;
                Modifier2 clickableModifier = ClickableModifiers.clickable$default(SizeModifiers.FILL_MAX_WIDTH, false, null, new SemanticRole(0), onClick, 11);
                BaseModifier base = BaseModifier.INSTANCE;
                Modifier2 semanticsModifier;
                // The semantics description, such as "AppName ProBadge, 1.0", is attached only for
                // pro users. It is re-created whenever the description text changes.
                if (isPro) {
                    composer.startReplaceGroup(-880722386);
                    boolean descriptionChanged = composer.changed(description);
                    Object rememberedSetter = composer.rememberedValue();
                    if (descriptionChanged || rememberedSetter == empty) {
                        rememberedSetter = new DescriptionSetter(description, (byte) 13);
                        composer.updateRememberedValue(rememberedSetter);
                    }
                    semanticsModifier = Semantics.semantics(base, true, (ValueMapper) rememberedSetter);
                    composer.end(false);
                } else {
                    // The empty replace group keeps the group structure the same in both branches,
                    // so switching isPro does not misalign the remembered slots that follow.
                    composer.startReplaceGroup(-880719892);
                    composer.end(false);
                    semanticsModifier = base;
                }
                Modifier2 rowModifier = PaddingModifiers.paddingSymmetric(clickableModifier.then(semanticsModifier), 16.0F, 12.0F);
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentFunction((byte) 7)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocalsMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
                // Opens the outer row node. A fresh node is created while inserting and the
                // existing one reused otherwise. Measure policy, locals, key hash and modifier are
                // then set in that order for both paths.
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
                if (inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdater.set(setLocals, composer, locals);
                Integer keyHashValue = keyHash;
                NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                NodeUpdater.set(setKeyHash, composer, keyHashValue);
                NodeUpdater.applyKeyHash(composer);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdater.set(setModifier, composer, materialized);
                ImageComposables.image(icon, CommonHelpers.clip(SizeModifiers.size(base, 44.0F), RoundedShapes.roundedCorner(12.0F)), null, composer, 48, 248);
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new AlignmentFunction((byte) 7)), Alignments.START, composer, 6);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap columnLocals = composer.currentLocalsMap();
                Modifier2 columnModifier = ModifierMaterializer.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                Strings.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, columnModifier);
                RowPolicy titleRowPolicy = RowLayout.rowMeasurePolicy(TextUtil.START_ARRANGEMENT, centerVertically, composer, 48);
                int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap titleLocals = composer.currentLocalsMap();
                Modifier2 titleModifier = ModifierMaterializer.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, titleRowPolicy);
                NodeUpdater.set(setLocals, composer, titleLocals);
                Strings.updateCompositeKeyHash(titleKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, titleModifier);
                CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
                TextComposables.text(appName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeKey)).typography.titleStyle, composer, 0, 0,
                        131070);
                // The badge sits in its own replace group so it can appear and disappear without
                // disturbing the title text's slots.
                if (isPro) {
                    composer.startReplaceGroup(596376002);
                    Badges.proBadge(6, 0, composer, true);
                } else {
                    composer.startReplaceGroup(1307813788);
                }
                // Closes, in order, the badge's replace group, then the title row node; the end
                // calls at 719 and 721 close the column and the outer row. The order must mirror
                // the opening calls.
                composer.end(false);
                composer.end(true);
                TextStyleSpec captionStyle = ((AppTheme) composer.consume(themeKey)).typography.captionStyle;
                TextComposables.text(versionText, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0,
                        131066);
                composer.end(true);
                ExternalLinkIcon(R.drawable.ic_open_in_new, 0, composer);
                composer.end(true);
            } else {
                composer.skipToGroupEnd();
            }
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                // Stores a block that recomposes this item with the same arguments when only this
                // scope is invalidated.
                scope.updateBlock = new ToggleItemUpdater(isPro, onClick, changed, (byte) 2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void ThemeSelector(ThemeOption option, NoArgCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-316163095);
        // The option is tracked by its ordinal, so two options with the same ordinal count as
        // unchanged.
        int dirty = (composer.changedInt(option.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            SemanticRole role = new SemanticRole(0);
            // The card receives defaults bit 2, so the 0.0F min height is replaced by
            // SettingsCard's 56 default. The content is marked as unchanging through the 384
            // flags.
            SettingsCard(ClickableModifiers.clickable$default(BaseModifier.INSTANCE, false, null, role, onClick, 11), 0.0F,
                    RuntimeHelpers.rememberComposableLambda(321970055, new ThemeLabelContent(option, (byte) 13), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeSelectorUpdater(option, onClick, changed, (byte) 15);
        }
    }

    public static final void VideowallPromo(boolean isEditPro, NoArgCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(458762466);
        // The fixed resource ids are tracked like arguments. Five slots are used, and 0x2493
        // against 9362 means every slot reports unchanged.
        int dirty = (composer.changedInt(R.drawable.ic_videowall) ? 4 : 2) | changed | (composer.changedInt(R.string.more_apps_videowall_line) ? 256 : 128)
                | (composer.changedBoolean(isEditPro) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ComposableLambda content = RuntimeHelpers.rememberComposableLambda(1558182020, new VideowallLambda(isEditPro, onClick), composer);
            // Defaults are 0, so the 72 passed here is the card's real minimum height.
            SettingsCard(BaseModifier.INSTANCE, 72.0F, content, composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleItemUpdater(isEditPro, onClick, changed, (byte) 1);
        }
    }

    public static final void AdFreeCard(boolean isEditPro, NoArgCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(1138016952);
        int dirty = (composer.changedBoolean(isEditPro) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The application context keys the remembered coroutine, which is rebuilt only when
            // that context instance changes.
            Context applicationContext = ((Context) composer.consume(LocalProviders.LOCAL_CONTEXT)).getApplicationContext();
            boolean contextChanged = composer.changedInstance(applicationContext);
            Object remembered = composer.rememberedValue();
            if (contextChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new SetValueCoroutine(applicationContext, null, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            // The collected state is handed to the card content, which recomposes when new values
            // arrive.
            StateHolder state = FlowMerger.collectAsState((BinaryFunction) remembered, composer);
            CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
            long containerColor = ((AppTheme) composer.consume(themeKey)).colors.cardContainer;
            long contentColor = ((AppTheme) composer.consume(themeKey)).colors.cardContent;
            SurfaceCompat.surface(null, RoundedShapes.roundedCorner(14.0F), containerColor, contentColor, 0.0F, 0.0F,
                    RuntimeHelpers.rememberComposableLambda(608487187, new AdFreeContent(isEditPro, onClick, state, (byte) 0), composer), composer, 12582912,
                    113);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleItemUpdater(isEditPro, onClick, changed, (byte) 3);
        }
    }

    public static final void SettingsDivider(int changed, Composer composer) {
        composer.startRestartGroup(-1995138856);
        // There are no arguments to compare, so the body is skipped only when the caller passes 0
        // change flags.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Dividers.horizontalDivider(PaddingModifiers.paddingEachOptional(BaseModifier.INSTANCE, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                    ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.outlineVariant, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DividerUpdater(changed);
        }
    }

    /**
     * Defaults bit 2 marks the modifier as omitted; it is then treated as unchanged (0x30) and
     * replaced by BaseModifier.INSTANCE inside the body.
     */
    public static final void SettingsLabel(int textRes, Modifier2 modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(501432813);
        int flags = changed | (composer.changedInt(textRes) ? 4 : 2);
        int modifierDefault = defaults & 2;
        int dirty;
        Modifier2 actualModifier;
        if (modifierDefault != 0) {
            dirty = flags | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = flags | (composer.changed(modifier) ? 32 : 16);
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = BaseModifier.INSTANCE;
            }
            TextComposables.text(StringResources.loadString(textRes, composer), actualModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).typography.labelStyle, composer, dirty & 0x70, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block captures the modifier that was actually used, which is
            // BaseModifier.INSTANCE when the default applied.
            scope.updateBlock = new LabelUpdater(textRes, actualModifier, changed, defaults);
        }
    }

    /**
     * Lays out a column with 8 spacing: a caption-styled, emphasized title in the secondary text
     * color, then a surface in the section container color and medium shape that hosts content.
     */
    public static final void SettingsSection(String title, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-59479032);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 7)), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocalsMap();
            BaseModifier base = BaseModifier.INSTANCE;
            Modifier2 materialized = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
            TextStyleSpec titleStyle = TextStyleSpec.copy(((AppTheme) composer.consume(themeKey)).typography.captionStyle, 0L, 0L, FontWeights.EMPHASIS, null, 0L, null, 0, 0L, null, 16777211);
            long titleColor = ((AppTheme) composer.consume(themeKey)).colors.secondaryText;
            Modifier2 titleModifier = PaddingModifiers.paddingSymmetricOptional(base, 4.0F, 0.0F, 2);
            // The heading semantics block does not depend on arguments, so it is created once and
            // reused on every recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == RememberSentinel.EMPTY) {
                remembered = new HeadingSemantics((byte) 6);
                composer.updateRememberedValue(remembered);
            }
            TextComposables.text(title, Semantics.semantics(titleModifier, false, (ValueMapper) remembered), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe, 0, 131064);
            long sectionColor = ((AppTheme) composer.consume(themeKey)).colors.sectionContainer;
            SurfaceCompat.surface(null, ((AppTheme) composer.consume(themeKey)).shapes.medium, sectionColor, 0L, 0.0F, 0.0F,
                    RuntimeHelpers.rememberComposableLambda(1876050711, new SectionContent(content, (byte) 11), composer), composer,
                    12582912, 121);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionUpdater(title, content, changed, (byte) 2);
        }
    }

    /**
     * Wraps content in a full-width row with a minimum height, 16 horizontal and 8 vertical
     * padding, 12 spacing and vertical centering. Content runs in row scope with fixed flags 54.
     */
    public static final void SettingsCard(Modifier2 modifier, float minHeight, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1623130111);
        int dirty;
        // When the caller's flags already describe the modifier slot (bits 6 non-zero), they are
        // trusted and no comparison is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int minHeightDefault = defaults & 2;
        if (minHeightDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedFloat(minHeight) ? 32 : 16;
        }
        // Slots for modifier, minHeight and content are checked. Callers pass 384 for content,
        // putting that slot in its unchanged state, so skipping turns on the first two.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (minHeightDefault != 0) {
                // The default takes effect only inside the executing body; an omitted min height
                // becomes 56.
                minHeight = 56.0F;
            }
            Modifier2 rowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.heightIn(modifier.then(SizeModifiers.FILL_MAX_WIDTH), minHeight, 0.0F, 2), 16.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentFunction((byte) 7)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocalsMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            content.invoke(RowScopeInstance.INSTANCE, composer, 54);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardUpdater(modifier, minHeight, content, changed, defaults);
        }
    }

    /**
     * Fills the screen with a background-colored surface and hands the state and all fifteen
     * callbacks to one remembered content lambda.
     */
    public static final void ScaffoldLayout(ScaffoldState state, NoArgCallback onBack, NoArgCallback onOpenPro, ValueMapper onThemeSelected,
            ValueMapper onSortSelected, ValueMapper onToggle, NoArgCallback onRate, NoArgCallback onShare, NoArgCallback onFeedback,
            NoArgCallback onPrivacy, NoArgCallback onTerms, NoArgCallback onLicenses, NoArgCallback onMoreApps, NoArgCallback onVideowall,
            NoArgCallback onRestore, Composer composer, int changed) {
        composer.startRestartGroup(-1296277384);
        // Ten slots fit in the first mask; the last five callbacks go into dirty1. The body runs
        // if either mask shows a change.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onOpenPro) ? 256 : 128)
                | (composer.changedInstance(onThemeSelected) ? 2048 : 1024) | (composer.changedInstance(onSortSelected) ? 16384 : 8192)
                | (composer.changedInstance(onToggle) ? 131072 : 65536) | (composer.changedInstance(onRate) ? 1048576 : 524288)
                | (composer.changedInstance(onShare) ? 8388608 : 4194304) | (composer.changedInstance(onFeedback) ? 67108864 : 33554432)
                | (composer.changedInstance(onPrivacy) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onTerms) ? 4 : 2) | (composer.changedInstance(onLicenses) ? 32 : 16) | (composer.changedInstance(onMoreApps) ? 256 : 128)
                | (composer.changedInstance(onVideowall) ? 2048 : 1024) | (composer.changedInstance(onRestore) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            long background = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.background;
            SurfaceCompat.surface(SizeModifiers.fillMaxSize(BaseModifier.INSTANCE, 1.0F), null, background, 0L, 0.0F, 0.0F,
                    RuntimeHelpers.rememberComposableLambda(-284844333, new ScaffoldLambda(onBack, state, onRate, onOpenPro, onThemeSelected, onRestore,
                            onSortSelected, onToggle, onShare, onFeedback, onPrivacy, onTerms, onLicenses, onMoreApps, onVideowall), composer),
                    composer, 12582918, 122);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScaffoldLambda(state, onBack, onOpenPro, onThemeSelected, onSortSelected, onToggle, onRate, onShare, onFeedback,
                    onPrivacy, onTerms, onLicenses, onMoreApps, onVideowall, onRestore, changed);
        }
    }

    /**
     * Looks up the stored value in the values array and shows the display string at the same
     * index. A value not in the array gives index -1, and getOrNull yields a null label.
     */
    public static final void SortOrderPreference(int changed, NoArgCallback onClick, Composer composer, String value) {
        composer.startRestartGroup(-1280514518);
        int dirty = (composer.changed(value) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LocalKey resourcesKey = LocalProviders.LOCAL_RESOURCES;
            String label = (String) CollectionLists.getOrNull(((Resources) composer.consume(resourcesKey)).getStringArray(R.array.UiSortOrderPreferences),
                    CollectionLists.indexOf(value, ((Resources) composer.consume(resourcesKey)).getStringArray(R.array.UiSortOrderPreferenceValues)));
            SemanticRole role = new SemanticRole(0);
            SettingsCard(ClickableModifiers.clickable$default(BaseModifier.INSTANCE, false, null, role, onClick, 11), 0.0F,
                    RuntimeHelpers.rememberComposableLambda(-835331764, new SortLambda(label, (byte) 1), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SortUpdater(value, onClick, changed, (byte) 1);
        }
    }

    public static final void SelectionChip(int labelRes, Integer subtitleRes, boolean selected, ValueMapper onSelect, Composer composer, int changed) {
        composer.startRestartGroup(1678719464);
        int flags = (composer.changedInt(labelRes) ? 4 : 2) | changed;
        // The subtitle slot is compared only when the caller's flags leave it undetermined.
        int dirty = ((changed & 0x30) == 0 ? flags | (composer.changed(subtitleRes) ? 32 : 16) : flags) | (composer.changedBoolean(selected) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            SemanticRole role = new SemanticRole(2);
            // The card is selectable with role 2 and is taller (64 versus 56) when a subtitle is
            // present, leaving room for the second line.
            SettingsCard(Checks.selectable(BaseModifier.INSTANCE, selected, false, role, onSelect, 10), subtitleRes != null ? 64.0F : 56.0F,
                    RuntimeHelpers.rememberComposableLambda(157928330, new ChipLambda(selected, labelRes, subtitleRes), composer), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChipUpdater(labelRes, subtitleRes, selected, onSelect, changed);
        }
    }

    public static final void ExternalLinkIcon(int iconRes, int changed, Composer composer) {
        composer.startRestartGroup(855599975);
        int dirty = (composer.changedInt(iconRes) ? 4 : 2) | changed;
        // Only one argument slot exists, so the mask is 3 and "unchanged" is 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            IconPainter painter = PainterResources.painterResource(iconRes, dirty & 0xe, composer);
            long tint = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.secondaryText;
            // A 20-unit icon in the secondary text color, with no content description.
            IconComposables.icon(painter, null, SizeModifiers.size(BaseModifier.INSTANCE, 20.0F), tint, composer, 440, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconUpdater(iconRes, changed, (byte) 8);
        }
    }

    public static final Modifier2 applyModifier(Modifier2 receiver, ValueMapper block) {
        return receiver.then(new PressedModifier(block, false));
    }

    public static final Modifier2 absoluteOffset(float x, float y) {
        return new OffsetElement(x, y, false);
    }

    public static final void attachHandleIfNeeded(TaggedViewModel viewModel, SavedStateRegistryRef registry, LifecycleRegistryRef lifecycle) {
        // Only view models tagged with a saved-state controller are handled, and each controller
        // is attached at most once because of the attached check.
        SavedStateController controller = (SavedStateController) viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (controller != null && !controller.attached) {
            controller.attachToLifecycle(registry, lifecycle);
            LifecycleState state = lifecycle.state;
            // Below STARTED but past INITIALIZED (for example CREATED), recreation handling waits
            // for an observer. At INITIALIZED or at STARTED and above it runs immediately.
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycle.addObserver(new RecreationObserver(lifecycle, registry, (byte) 1));
                return;
            }
            registry.runOnNextRecreation();
        }
    }

    /**
     * A completed task is unwrapped at once: its exception is rethrown first, then cancellation
     * becomes a CancellationException, else the result is returned. A pending task suspends until
     * its completion listener resumes the continuation on the completing thread.
     */
    public static final Object awaitTask(TaskResult task, TaskContinuation continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.canceled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableCall call = new CancellableCall(1, CommonHelpers.intercepted(continuation));
            call.initCancellability();
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new TaskCompletionListener(call, (byte) 17));
            return call.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the color against the current theme and packs the 32-bit ARGB into the high half of
     * a long, leaving the low half zero: 0xFF336699 becomes 0xFF33669900000000.
     */
    public static final long colorResource(int colorRes, Composer composer) {
        Context context = (Context) composer.consume(LocalProviders.LOCAL_CONTEXT);
        Resources resources = (Resources) composer.consume(LocalProviders.LOCAL_RESOURCES);
        Resources.Theme theme = context.getTheme();
        ThreadLocal typedValues = ColorCache.TYPED_VALUE;
        return (long) resources.getColor(colorRes, theme) << 32;
    }

    /**
     * Runs the block inline when the database already holds an open transaction on an active
     * connection, or when the context carries a transaction marker. Only otherwise is a
     * transaction dispatched.
     */
    public static final Object withTransaction(SuspendCall call, ValueMapper block, Database database) {
        if (database.isOpen() && database.inTransaction() && database.hasActiveConnection()) {
            return block.invoke(call);
        }
        if (call.getContext().get(TransactionMarker.KEY) != null) {
            return block.invoke(call);
        }
        return runTransactionOnExecutor(call, block, database);
    }

    /**
     * Rewrites constraints into main-axis and cross-axis form. Horizontal keeps width first.
     * Vertical puts height bounds in the width slots, so width 0..100 and height 0..50 become
     * 0..50 and 0..100.
     */
    public static long orientedConstraints(long constraints, LayoutOrientation orientation) {
        int minMain;
        int maxMain;
        int minCross;
        int maxCross;
        if (orientation == LayoutOrientation.Horizontal) {
            minMain = ConstraintsUtil.minWidth(constraints);
            maxMain = ConstraintsUtil.maxWidth(constraints);
            minCross = ConstraintsUtil.minHeight(constraints);
            maxCross = ConstraintsUtil.maxHeight(constraints);
        } else {
            minMain = ConstraintsUtil.minHeight(constraints);
            maxMain = ConstraintsUtil.maxHeight(constraints);
            minCross = ConstraintsUtil.minWidth(constraints);
            maxCross = ConstraintsUtil.maxWidth(constraints);
        }
        return ConstraintsFactory.create(minMain, maxMain, minCross, maxCross);
    }

    public static boolean requiresProcessing(EffectChain chain, boolean skipFirst) {
        // With skipFirst the first audio step is ignored when deciding.
        int index = skipFirst ? 1 : 0;
        ReadOnlyList videoEffects;
        while (true) {
            ReadOnlyList audioSteps = chain.audioSteps;
            videoEffects = chain.videoEffects;
            if (index >= audioSteps.size()) {
                break;
            }
            // A speed-adjusting step, or any step that changes a 1,000,000,000 probe duration,
            // needs processing; a step returning 500,000,000 counts.
            if (audioSteps.get(index) instanceof SpeedAdjustingStep
                    || ((AudioProcessorStep) audioSteps.get(index)).getDurationAfterProcessing(1000000000L) != 1000000000L) {
                return true;
            }
            index++;
        }
        for (int i = 0; i < videoEffects.size(); i++) {
            VideoEffect effect = (VideoEffect) videoEffects.get(i);
        }
        return false;
    }

    /**
     * Always clears the minimum width. The minimum height survives only when bit 4 of flags is
     * set: flags 4 keeps it, flags 0 drops it.
     */
    public static long withoutMinWidth(int flags, long constraints) {
        return ConstraintsFactory.create(0, ConstraintsUtil.maxWidth(constraints), (flags & 4) != 0 ? ConstraintsUtil.minHeight(constraints) : 0,
                ConstraintsUtil.maxHeight(constraints));
    }

    // Decodes the image, downsampling to at most maxSize when given, and applies the EXIF orientation.
    public static Bitmap decodeBitmap(byte[] data, int length, BitmapFactory.Options options, int maxSize) throws IOException {
        int rotationDegrees = 0;
        int orientation = 1;
        // A first pass reads only the bounds. The sample size then doubles while the larger side
        // exceeds maxSize: 4000 against 1000 gives 2, then 4, and stops at 1000. Passing -1
        // decodes at full size.
        if (maxSize != -1) {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options);
            int max = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            for (; max > maxSize; max /= 2) {
                options.inSampleSize <<= 1;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            // Resetting inSampleSize stops a caller's reused options object from carrying this
            // call's downsampling into later decodes.
            options.inSampleSize = 1;
        }
        // A null decode means the bytes are not a supported image; it is raised as a wrapped
        // IllegalStateException.
        if (bitmap == null) {
            throw ImageErrors.wrap(new IllegalStateException(), "Could not decode image data");
        }
        ExifReader exif;
        // EXIF is read from the full byte array even when length is shorter.
        try (ByteArrayInputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifReader(stream);
        }
        ExifAttribute attribute = exif.getAttribute("Orientation");
        if (attribute != null) {
            try {
                // An unreadable orientation keeps the default of 1, so the bitmap is returned
                // unrotated.
                orientation = attribute.getIntValue(exif.byteOrder);
            } catch (NumberFormatException e) {}
        }
        // Only rotation is applied. Mirrored codes rotate like their paired codes (4 as 3, 5 as 8,
        // 7 as 6), and 2 and 1 rotate nothing.
        switch (orientation) {
            case 3:
            case 4:
                rotationDegrees = 180;
                break;
            case 5:
            case 8:
                rotationDegrees = 270;
                break;
            case 6:
            case 7:
                rotationDegrees = 90;
                break;
            default:
                break;
        }
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Returns the flow itself when it is already cancellable or already wrapped; only other flows
     * get a CancellableFlow wrapper.
     */
    public static final DataFlow cancellable(DataFlow flow) {
        if (flow instanceof CancellableFlowMarker) {
            return flow;
        }
        if (flow instanceof CancellableFlow) {
            return flow;
        }
        return new CancellableFlow(flow);
    }

    /**
     * Without fallback text it returns 3, the platform's failed handwriting-gesture result.
     * Otherwise it commits the text with the cursor placed after it and returns 5, the fallback
     * result.
     */
    public static int performFallbackText(HandwritingGesture gesture, CommandSink sink) {
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        sink.apply(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    public float getValue(ValueTarget target) {
        com.google.android.material.button.b button = (com.google.android.material.button.b) (Object) target;
        throw null;
    }

    public void setValue(ValueTarget target, float value) {
        com.google.android.material.button.b button = (com.google.android.material.button.b) (Object) target;
        throw null;
    }

    public void reset() {}

    public abstract int compute(int first, int second, MeasureInput input);

    /**
     * Casting to a caller-chosen T lets checked exceptions leave methods that do not declare them.
     * The RuntimeException return type is never produced; it only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
