/*
 * Collects unrelated static helpers: ASCII case handling, checked integer math, decoding of packed
 * longs for text ranges and corner radii, media probing, and composition helpers that keep values
 * across recompositions. The longest path is buildImageRequest, which branches on the request's
 * runtime type. It probes media through FrameExporter.sharedInstance and gets durations and sizes
 * from collectMediaSizes and resolveImageSizes, then builds sequences into an rq0 builder.
 * rememberCachedValue and rememberKeyed both lead into rememberKeyedSaved, which keeps a holder
 * and an updater in two composer slots read one after the other. The class is abstract: its
 * instance hooks default to doing nothing, and a subclass supplies the abstract input and focus
 * methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.ExtractedText;
import android.webkit.WebView;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every static constant below is built once in the static initializer and is shared by all
 * callers, so none of them should be changed in place.
 */
public abstract class TextInputUtils {
    /**
     * Built in the static block with the name "RESUME_TOKEN" and a byte tag; its meaning lies in
     * q5a.
     */
    public static final q5a resumeToken;
    public static final ep0 defaultParams;
    public static final l47 whitePointC;
    public static final l47 whitePointD50;
    public static final l47 whitePointD55;
    public static final l47 whitePointD65;
    /**
     * Three components whose middle value is 1, kept next to the two-component l47 values above.
     */
    public static final float[] whitePointD50Xyz;
    /**
     * A shared zero-length array, returned by toDescriptorArray in place of a fresh empty array.
     */
    public static final bj5[] noElements;
    /**
     * Each sentinel is a new plain Object, so it is equal only to itself and can act as an
     * identity marker that no real value can match.
     */
    public static final Object sentinelOne;
    public static final Object sentinelTwo;
    public static final Object sentinelThree;
    public static final Object sentinelFour;
    public static final Object sentinelFive;
    public static final RegistryHolder defaultSaveable;
    public static final FactoryProvider defaultHolder;

    static {
        resumeToken = new q5a("RESUME_TOKEN", (byte) 6, false);
        LayoutKey key = new LayoutKey((byte) 14);
        defaultParams = new ep0(641200809, false, key);
        whitePointC = new l47(0.31006F, 0.31616F);
        whitePointD50 = new l47(0.34567F, 0.3585F);
        whitePointD55 = new l47(0.32168F, 0.33767F);
        whitePointD65 = new l47(0.31271F, 0.32902F);
        whitePointD50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        noElements = new bj5[0];
        sentinelOne = new Object();
        sentinelTwo = new Object();
        sentinelThree = new Object();
        sentinelFour = new Object();
        sentinelFive = new Object();
        defaultSaveable = new RegistryHolder((byte) 1);
        defaultHolder = new FactoryProvider((byte) 6);
    }

    /**
     * Returns one entry per segment in renderOptions.segments, in the same order, so a caller can
     * match entries to segments by index. An entry is null when the segment has an overlay, when
     * an image file's bounds can't be read, or when the probe returns null.
     */
    public static final ArrayList resolveImageSizes(Context context, RenderOptions renderOptions) {
        Iterable iterable = renderOptions.segments;
        // The list is filled in one pass and is never shortened, so its size always equals the
        // number of segments.
        ArrayList arrayList = new ArrayList(mk0.j0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            SegmentItem media = (SegmentItem) it.next();
            DrawScopeHost overlay = media.overlay;
            String str = media.path;
            TrackInfo track = null;
            // A segment with an overlay is never probed; its slot stays null.
            if (overlay == null) {
                if (media.imageSource != null) {
                    str.getClass();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds makes BitmapFactory fill only outWidth and outHeight
                    // without decoding pixels, which keeps the size check cheap for large images.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(str, options);
                    int outWidth = options.outWidth;
                    rd4 dimensions;
                    // When the file is missing or isn't an image, the bounds stay non-positive, so
                    // the dimensions stay null and no TrackInfo is made.
                    if (outWidth > 0 && options.outHeight > 0) {
                        dimensions = new rd4(Integer.valueOf(outWidth), Integer.valueOf(options.outHeight));
                    } else {
                        dimensions = null;
                    }
                    if (dimensions != null) {
                        track = TimeFormatter.forSize(((Number) dimensions.D).intValue(), ((Number) dimensions.E).intValue());
                    }
                } else {
                    // Non-image segments are probed as media files through the shared
                    // FrameExporter instance.
                    track = FrameExporter.sharedInstance.probe(context, str);
                }
            }
            arrayList.add(track);
        }
        return arrayList;
    }

    /**
     * The rounding mode is fixed to UNNECESSARY, so only the first case runs. It passes to me7.x
     * whether arg is a power of two, then falls through with no break into the floor formula.
     * Example: arg 8 has 28 leading zeros, so the result is 31 - 28 = 3.
     */
    public static int log2Ceil(int arg) {
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (arg > 0) {
            boolean z = true;
            switch (roundingMode) {
                case UNNECESSARY:
                    // For a power of two, clearing the lowest set bit with arg - 1 & arg leaves 0.
                    // Example: 8 & 7 = 0, while 6 & 5 = 4 sets z to false.
                    if ((arg - 1 & arg) != 0) {
                        z = false;
                    }
                    me7.x(z & (arg > 0));
                case DOWN:
                case FLOOR:
                    return 31 - Integer.numberOfLeadingZeros(arg);
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(arg - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int numberOfLeadingZeros = Integer.numberOfLeadingZeros(arg);
                    return 31 - numberOfLeadingZeros + (~~((-1257966797 >>> numberOfLeadingZeros) - arg) >>> 31);
                default:
                    throw new AssertionError();
            }
        }
        // For zero or negative input, the message goes to cf4.A and 0 is returned if that call
        // returns.
        StringBuilder sb = new StringBuilder("x (");
        sb.append(arg);
        sb.append(") must be > 0");
        cf4.A(sb.toString());
        return 0;
    }

    public static final rw3 findAncestorWithMask(vd1 delegatable, int i) {
        rw3 node = ((rw3) delegatable).D.I;
        // G on the starting node acts as a quick filter: if it has none of the mask bits, the walk
        // is skipped and null is returned at once.
        if (node == null || (node.G & i) == 0) {
            return null;
        }
        while (node != null) {
            int flags = node.F;
            if ((flags & 2) != 0) {
                return null;
            }
            if ((flags & i) != 0) {
                return node;
            }
            node = node.I;
        }
        return null;
    }

    /**
     * Copies inputs and passes the fixed saver lka.K. It moves the caller's flag bits up six
     * places into the range 7168 and always sets 384. Example: i = 16 becomes 1024 | 384 = 1408.
     */
    public static final Object rememberCachedValue(Object[] inputs, ji2 init, kk2 composer,
            int i) {
        return rememberKeyedSaved(Arrays.copyOf(inputs, inputs.length), lka.K, init, composer,
                ((i << 6) & 7168) | 384);
    }

    /**
     * Returns the current value for a composition slot. On first use it restores the value from
     * the registry through the saver, or builds it with init. On later calls it reuses the held
     * value while inputs match. It then registers or refreshes an updater through vz0.v every
     * time.
     */
    public static final Object rememberKeyedSaved(Object[] inputs,
                                                  pb5 saver, ji2 init, kk2 composer, int i) {
        // The key is the composer's compound key written in base 36, so the same call site gets
        // the same registry key on each composition.
        long compoundKey = composer.U;
        me7.w(36);
        String a = Long.toString(compoundKey, 36);

        a.getClass();
        saver.getClass();

        qa5 registry = (qa5) composer.k(sa5.a);

        // composer.S() is read twice, first for the la5 holder and then for the pe updater. The
        // casts on both values rely on this order staying the same on every call.
        Object remembered = composer.S();
        gq7 empty = iq0.a;
        // Only an empty slot, marked by the shared iq0.a value, makes a new holder. A value from
        // the registry is used only if the saver can turn it back into an object, and init.a() is
        // used otherwise.
        if (remembered == empty) {
            Object e = registry != null ? registry.e(a) : null;
            Object h = e != null ? saver.h(e) : null;
            Object a2 = h != null ? h : init.a();
            la5 newHolder = new la5(saver, registry, a, a2, inputs);
            composer.p0(newHolder);
            remembered = newHolder;
        }
        la5 holder = (la5) remembered;

        Object restored = null;
        // The held value is reused only when the new inputs equal the stored ones element by
        // element. Otherwise init.a() runs again, and it also runs when the held value is null.
        if (Arrays.equals(inputs, holder.H)) {
            restored = holder.G;
        }
        Object a3 = restored != null ? restored : init.a();

        // Bitwise | is used instead of ||, so every composer.i and composer.g check runs and none
        // is skipped. The saver is compared only when bits 4 to 6 of i are clear (0 ^ 48 = 48 >
        // 32). It counts as changed when those bits equal 32, and it is ignored when they equal
        // 48.
        boolean z = composer.i(holder)
                | (((i & 0b1110000) ^ 0b110000) > 0b100000 && composer.i(saver) || (i & 0b110000) == 0b100000)
                | composer.i(registry) | composer.g(a) | composer.i(a3) | composer.i(inputs);

        Object updater = composer.S();
        // A new updater is stored when any input changed or the slot is still empty, so it always
        // holds the latest holder, key, value and inputs.
        if (z || updater == empty) {
            pe newUpdater = new pe(holder, saver, registry, a, a3, inputs, (byte) 2);
            composer.p0(newUpdater);
            updater = newUpdater;
        }
        vz0.v((ji2) updater, composer);
        return a3;
    }

    /**
     * Like rememberCachedValue, but with a caller-given saver. It keeps the caller's bits 4 to 6
     * in place, shifts the caller's bits up three places into the range 7168, and always sets 384.
     */
    public static final Object rememberKeyed(Object[] inputs, pb5 saver,
                                             ji2 init, kk2 composer, int i) {
        return rememberKeyedSaved(Arrays.copyOf(inputs, inputs.length), saver, init, composer, (i & 112) | 384
                | ((i << 3) & 7168));
    }

    /**
     * Builds a map from audio file path to probed duration for audio parts whose fixedDuration is
     * zero or negative. Parts with a positive fixedDuration are left out. A path whose probe
     * returns null maps to 0.
     */
    public static final LinkedHashMap collectMediaSizes(Context context, EditSpec editSpec) {
        Iterable iterable = editSpec.audioParts;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((AudioPart) obj).fixedDuration <= 0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(mk0.j0(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AudioPart) it.next()).path);
        }
        // The paths pass through lk0.X0 and then lk0.T0 before probing, and the map keeps the
        // order of the resulting iterable.
        Iterable paths = lk0.T0(lk0.X0(arrayList2));
        int capacity = on3.S(mk0.j0(paths, 10));
        // The LinkedHashMap is given a capacity of at least 16 even when there are few or no
        // paths.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = paths.iterator();
        while (iterator.hasNext()) {
            Object obj2 = iterator.next();
            TrackInfo track = FrameExporter.sharedInstance.probe(context, (String) obj2);
            linkedHashMap.put(obj2, Long.valueOf(track != null ? track.duration : 0L));
        }
        return linkedHashMap;
    }

    /**
     * Always throws ew3. The bits set in i2 but not in i are the indexes to report, and each one
     * is turned into a name with descriptor.g. Example: i = 0b101 and i2 = 0b111 leave 0b010, so
     * only descriptor.g(1) is listed.
     */
    public static final void throwMissingFields(int i, int i2, bj5 descriptor) {
        descriptor.getClass();
        int i3 = i2 & (~i);
        ArrayList arrayList = new ArrayList();
        for (int i5 = 0; i5 < 32; i5++) {
            if ((i3 & 1) != 0) {
                arrayList.add(descriptor.g(i5));
            }
            // An unsigned shift is used, so bit 31 is checked like the other bits and the loop
            // ends after 32 steps without a sign bit spreading.
            i3 = i3 >>> 1;
        }
        throw new ew3(descriptor.a(), arrayList);
    }

    /**
     * Reports the whole value to the input method as one ExtractedText. The selection bounds come
     * from the packed long in field G, unpacked by xb6.g and xb6.f.
     */
    public static final ExtractedText toExtractedText(m76 textFieldValue) {
        ExtractedText outText = new ExtractedText();
        outText.text = textFieldValue;
        outText.startOffset = 0;
        outText.partialEndOffset = textFieldValue.F.length();
        // A partialStartOffset of -1 tells the input method that the whole text is reported, not a
        // changed range.
        outText.partialStartOffset = -1;
        long selection = textFieldValue.G;
        outText.selectionStart = xb6.g(selection);
        outText.selectionEnd = xb6.f(selection);
        // The flag is 1 (ExtractedText.FLAG_SINGLE_LINE) only when the text has no newline;
        // otherwise no flags are set.
        outText.flags = !lz5.z0(textFieldValue, '\n') ? 1 : 0;
        return outText;
    }

    /**
     * Returns the same String instance when it has no A to Z letters, so no copy is made in the
     * common case. Only ASCII letters change; other characters are left alone.
     */
    public static String toLowerAscii(String str) {
        String result;
        int strLength = str.length();

        for (int i = 0; i < strLength; i++) {
            if (isUpperAsciiLetter(str.charAt(i))) {
                // The copy is made only at the first uppercase letter, and conversion goes on from
                // that index, because nothing before it needs changing.
                char[] resultArr = str.toCharArray();
                for (; i < strLength; i++) {
                    char c = resultArr[i];
                    if (isUpperAsciiLetter(c)) {
                        // XOR with 32 flips the ASCII case bit: 'A' (65) ^ 32 = 97, which is 'a'.
                        resultArr[i] = (char) (c ^ 32);
                    }
                }
                result = String.valueOf(resultArr);
                return result;
            }
        }
        result = str;
        return result;
    }

    /**
     * The long packs two float bit patterns: the high 32 bits give the x radius and the low 32
     * bits give the y radius. Equal radii print one value as circular; anything else prints both
     * as elliptical. A NaN radius never equals itself, so it always takes the elliptical form.
     */
    public static String cornerRadiusToString(long l) {
        int i = (int) (l >> 32);
        int i2 = (int) (l & 0xffffffffL);
        if (Float.intBitsToFloat(i) == Float.intBitsToFloat(i2)) {
            return "CornerRadius.circular(" + av8.H(Float.intBitsToFloat(i)) + ')';
        }
        StringBuilder sb = new StringBuilder("CornerRadius.elliptical(");
        sb.append(av8.H(Float.intBitsToFloat(i)));
        sb.append(", ");
        sb.append(av8.H(Float.intBitsToFloat(i2)));
        sb.append(')');
        return sb.toString();
    }

    /**
     * Scans once to find any a to z letter and returns the input unchanged if there is none.
     * Otherwise it copies the characters and flips each lowercase ASCII letter with XOR 32, so 'a'
     * (97) becomes 'A' (65).
     */
    public static String toUpperAscii(String str) {
        String result;
        boolean found;
        int strLength;

        strLength = str.length();

        found = false;
        for (int i = 0; i < strLength; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                found = true;
                break;
            }
        }
        if (found) {
            char[] resultArr = str.toCharArray();
            for (int i2 = 0; i2 < strLength; i2++) {
                char c2 = resultArr[i2];
                if (c2 >= 'a' && c2 <= 'z') {
                    resultArr[i2] = (char) (c2 ^ 32);
                }
            }
            result = String.valueOf(resultArr);
        } else {
            result = str;
        }
        return result;
    }

    /**
     * Sums the size of every element and counts the elements; an empty list gives 0 bytes and a
     * count of 0. Each element must be an ItemWithSize, or the cast throws ClassCastException.
     */
    public static final TrashTotal totalSize(ArrayList arrayList) {
        int count = arrayList.size();
        long bytes = 0;
        for (Object item : arrayList) {
            bytes += ((ItemWithSize) item).size;
        }
        return new TrashTotal(bytes, count);
    }

    /**
     * Turns context into an Android Context with i64.E1, then passes the throwable, the message
     * and a float read from i88.f to the object returned by ni8.m.
     */
    public static void reportError(yt2 context, Throwable t, String msg) {
        Context ctx = (Context) i64.E1(context);

        ni8.m(ctx).b(t, msg, ((Double) i88.f.c()).floatValue());
    }

    /**
     * Widens a positive span to long. For zero or negative input, iy2.a gets the message; if that
     * call returns, the value is still returned unchanged.
     */
    public static final long toSpanLong(int i) {
        boolean result = !(i <= 0);
        if (!result) {
            iy2.a("The span value should be higher than 0");
        }
        return i;
    }

    /**
     * Walks boxes from the current read position, each with an 8-byte header of a 32-bit size and
     * a 32-bit type. When isMetaAtom is false, success needs only the first box and its brand.
     * When it is true, the walk goes on until a box of the target type is found. End of input, or
     * a size smaller than its header, gives false.
     */
    public static boolean findMetadataAtom(qi7 input, boolean isMetaAtom)
            throws IOException {
        je9 buffer = new je9(16);
        boolean first = true;

        while (true) {
            // The buffer is reset to 8 bytes before each header read, so every box starts parsing
            // from offset 0 of the same array.
            buffer.y(8);
            if (!input.d0(buffer.a, 0, 8, true)) {
                return false;
            }
            long atomSize = buffer.N();

            int type = buffer.b();
            int headerSize;
            // A size of 1 means a 64-bit size follows the type, making the header 16 bytes; those
            // bytes are read into offsets 8 to 15 of the same buffer.
            if (atomSize == 1) {
                if (!input.d0(buffer.a, 8, 8, true)) {
                    return false;
                }
                buffer.C(16);
                atomSize = buffer.j();
                headerSize = 16;
            } else {
                headerSize = 8;
            }

            long minAtomSize = headerSize;
            // A size of 0 or any size below the header length ends the walk with false, because
            // the payload length would be negative.
            if (atomSize < minAtomSize) {
                break;
            }

            // skipSize is the payload length after the header. Example: a 24-byte box with an
            // 8-byte header has 16 payload bytes.
            int skipSize = (int) (atomSize - minAtomSize);
            if (first) {
                // The first atom has to be an "ftyp" box whose major brand is "heic".
                if (type != 1718909296 || skipSize < 8) {
                    return false;
                }
                buffer.y(4);
                input.d0(buffer.a, 0, 4, false);
                if (buffer.b() != 1751476579) {
                    return false;
                }
                if (!isMetaAtom) {
                    return true;
                }
                // Four payload bytes are already used by the brand, so only the rest is skipped to
                // reach the next box header.
                skipSize -= 4;
                input.c(skipSize, false);
            } else {
                if (type == 1836086884) {
                    return true;
                }
                // Boxes that aren't the target are skipped whole; an empty payload needs no skip
                // call.
                if (skipSize != 0) {
                    input.c(skipSize, false);
                }
            }
            first = false;
        }

        return false;
    }

    /**
     * Draws one selection or cursor handle for textState. isStartHandle picks which end of the
     * packed selection the handle follows. The drag observer, position provider and pointer
     * handler are kept in composer slots and rebuilt only when their key changes. When the
     * composer reports nothing changed, the body is skipped.
     */
    public static final void TextCursorHandle(boolean isStartHandle, a45 cursorHandleKind, t96 textState, kk2 composer, int i) {
        composer.h0(-1344558920);
        // Change bits are added to the caller's i: 32 if the handle kind's ordinal changed (16 if
        // not), and 256 if textState changed (128 if not).
        int currentIndex = i | (composer.e(cursorHandleKind.ordinal()) ? 32 : 16) | (composer.i(textState) ? 256 : 128);
        // The body is skipped only when the masked bits equal 146, meaning bit 2 comes from i, the
        // kind is unchanged (16) and the state is unchanged (128). Example: i = 2 gives 146, which
        // may skip, while i = 0 gives 144 and always runs.
        if (composer.X(currentIndex & 1, (currentIndex & 147) != 146)) {
            boolean stateChanged = composer.g(textState);
            Object observer = composer.S();
            gq7 empty = iq0.a;
            // The observer is rebuilt when composer.g(textState) reports a change, while the
            // provider below uses composer.i. Both also rebuild when their slot is still empty.
            if (stateChanged || observer == empty) {
                observer = new p96(textState, isStartHandle);
                composer.p0(observer);
            }
            h76 dragObserver = (h76) observer;
            boolean stateInstanceChanged = composer.i(textState);
            Object provider = composer.S();
            if (stateInstanceChanged || provider == empty) {
                provider = new u96(textState, isStartHandle);
                composer.p0(provider);
            }
            y64 positionProvider = (y64) provider;
            boolean collapsed = xb6.h(textState.l().b);
            // The selection long packs the start offset in the high 32 bits and the end offset in
            // the low 32 bits. Example: a selection from 3 to 7 gives offset 3 for the start
            // handle and 7 for the end handle.
            int offset = (int) (isStartHandle ? textState.l().b >> 32 : textState.l().b & 0xffffffffL);
            re3 layoutState = textState.d;
            mb6 layoutResult;
            float position;
            // With no layout state or no layout result yet, the position falls back to 0.
            if (layoutState != null && (layoutResult = layoutState.e()) != null) {
                position = er8.p(layoutResult.a, offset);
            } else {
                position = 0.0F;
            }
            boolean observerChanged = composer.i(dragObserver);
            Object handler = composer.S();
            // The pointer handler depends only on the drag observer, so it is rebuilt only when a
            // new observer was made.
            if (observerChanged || handler == empty) {
                handler = new cg5(dragObserver, (byte) 1);
                composer.p0(handler);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handler;
            // The caller's bits are shifted up three places and masked to 1008 so they line up
            // with the parameters g60.d takes.
            g60.d(positionProvider, isStartHandle, cursorHandleKind, collapsed, 0L, position,
                    y26.a(pw3.D, dragObserver, pointerInputEventHandler), composer, (currentIndex << 3) & 1008, 16);
        } else {
            composer.a0();
        }
        // When the composer gives a scope, ve0 stores the same arguments, so the scope can run
        // this handle again with identical inputs.
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new ve0(isStartHandle, cursorHandleKind, textState, i, (byte) 13);
        }
    }

    public static qh7 loadExtensionRegistry() {
        // The registry is loaded through this class's own class loader.
        ClassLoader loader = TextInputUtils.class.getClassLoader();
        if (qh7.class.equals(qh7.class)) {
            try {
                Class clazz = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, loader);
                try {
                    if (clazz.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException reflectiveOperationException) {
                    throw new IllegalStateException(reflectiveOperationException);
                }
                throw new NullPointerException();
            } catch (ClassNotFoundException e) {
                // No bundled loader: fall back to the service lookup below.
            }
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new TextInputUtils[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e2) {
                Logger.getLogger(oh7.class.getName()).logp(Level.SEVERE,
                        "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                        "Unable to load ".concat(qh7.class.getSimpleName()), (Throwable) e2);
                continue;
            }
            throw new NullPointerException();
        }

        // One loaded registry is returned as is and none gives null. Several are merged by calling
        // qh7's static combine(Collection) through reflection; if that call fails, cf4.v gets the
        // error and null is returned.
        if (arrayList.size() == 1) {
            return (qh7) arrayList.get(0);
        } else if (arrayList.size() == 0) {
            return null;
        }

        try {
            Class[] paramTypes = { Collection.class };

            return (qh7) qh7.class.getMethod("combine", paramTypes).invoke(null, arrayList);
        } catch (ReflectiveOperationException e2) {
            cf4.v(e2);
            return null;
        }
    }

    /**
     * Checks only the axis that scrolls: a Vertical orientation checks the maximum height from
     * eu0.h, and any other orientation checks the maximum width from eu0.i. A maximum of
     * Integer.MAX_VALUE is treated as infinite and reported through iy2.c.
     */
    public static final void checkScrollConstraints(long j, va4 orientation) {
        if (orientation == va4.Vertical) {
            if (eu0.h(j) == Integer.MAX_VALUE) {
                iy2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
            return;
        } else if (eu0.i(j) == Integer.MAX_VALUE) {
            iy2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * Picks one of two i2a decoders. For the alternative decoder, if its field b is set, a g2a is
     * built from only its a field. The decoded bytes are then returned.
     */
    public static byte[] decodeBase64(String encodedData, boolean alternativeLibModel) {
        byte[] decodedData;
        i2a result = alternativeLibModel ? i2a.e : i2a.d;
        if (alternativeLibModel && result.b != null) {
            result = new g2a(result.a, null);
        }
        decodedData = result.h(encodedData);
        // An empty result from non-empty input counts as a failure: the input goes to cf4.A in the
        // message and null is returned. Empty input returns the decoder's empty array, not null.
        if (decodedData.length == 0 && encodedData.length() > 0) {
            cf4.A("Unable to decode " + encodedData);
            return null;
        }
        return decodedData;
    }

    /**
     * Adds in long arithmetic, where the exact sum always fits, then checks that the narrowed int
     * gives back the same value. Example: Integer.MAX_VALUE + 1 is 2147483648L, which narrows to
     * -2147483648, so the call throws ArithmeticException.
     */
    public static int checkedAdd2(int index1, int index2){
        long longResult = (long) index1 + index2;
        int result = (int) longResult;

        if ((longResult == result) == false) {
            throw new ArithmeticException("overflow: checkedAdd(" + index1 + ", " + index2 + ")");
        }

        return result;
    }

    /**
     * Clamps index to the range 0 to limit. The negative check comes first, so with a negative
     * limit any negative index returns 0, and other indexes above the limit return the limit.
     */
    public static int coerceInRange(int index, int limit) {
        if (index < 0) {
            return 0;
        } else if (index > limit) {
            return limit;
        } else {
            return index;
        }
    }

    /**
     * Null and empty lists both return the shared noElements array, so callers get the same
     * instance for every empty case and no new array is allocated.
     */
    public static final bj5[] toDescriptorArray(List list) {
        bj5[] result;

        if (list == null || list.isEmpty()) {
            list = null;
        }

        if (list != null) {
            result = (bj5[]) list.toArray(new bj5[0]);
        } else {
            result = null;
        }

        return (result == null) ? noElements : result;
    }

    /**
     * Orders two packed values. A set bit 0 always sorts first. Next comes the float in the high
     * 32 bits, but when both floats are non-negative, a set bit 1 sorts first before the floats
     * are compared. Example: a value with bit 1 set and high float 5.0 sorts before one without
     * bit 1 and high float 1.0, giving -1.
     */
    public static final int compareTextRange(long j, long j2) {
        int signum;

        if (hasFirstFlag(j) != hasFirstFlag(j2)) {
            return hasFirstFlag(j) ? -1 : 1;
        }

        signum = (int) Math.signum(highFloat(j) - highFloat(j2));

        // When either float is negative, only their order counts and bit 1 is ignored. A NaN makes
        // the minimum NaN, which isn't below 0, so the bit 1 check still runs, and signum(NaN)
        // narrows to 0.
        if (!(Math.min(highFloat(j), highFloat(j2)) < 0.0f)) {
            if (hasSecondFlag(j) == hasSecondFlag(j2)) {
                return signum;
            }

            return hasSecondFlag(j) ? -1 : 1;
        }

        return signum;
    }

    /**
     * Builds an rq0 result from one of four request types and returns null for any other type
     * after h82.t(). Bits of i pick defaults: bit 4 keeps z true, bit 8 clears requestOptions, bit
     * 16 swaps the collection for the empty xy1.D, and bit 32 turns off includeEffects.
     */
    public static sq0 buildImageRequest(Context context, MediaRequest mediaRequest, RequestOptions requestOptions, ArrayList arrayList, int i) {
        Integer integer = 1;
        xy1 emptyCollection = xy1.D;
        boolean z = true;
        if ((i & 4) != 0) {
        } else {
            z = false;
        }
        if ((i & 8) != 0) {
            requestOptions = null;
        }
        Collection collection = arrayList;
        if ((i & 16) != 0) {
            collection = emptyCollection;
        }
        int includeEffects = (i & 32) != 0 ? 0 : 1;
        EffectPreviewHelper effectPreviewHelper = EffectPreviewHelper.INSTANCE;
        Integer integer1 = 2;
        mediaRequest.getClass();
        Integer num = null;
        // The single-file path probes the file and works out which audio sources take part. It
        // returns one video sequence when no extra audio is mixed, and otherwise the video
        // sequence together with audio, music and sound-effect sequences.
        if (mediaRequest instanceof SingleMediaOp) {
            SingleMediaOp singleMediaOp = (SingleMediaOp) mediaRequest;
            String str = singleMediaOp.path;
            EditSpec editSpec = singleMediaOp.editSpec;
            long j = 0;
            // The source duration is probed only when music or voice-over is present; otherwise j
            // stays 0 and outputDuration below uses 0.
            if (editSpec.hasMusic() || editSpec.hasVoiceOver()) {
                TrackInfo probedTrack = FrameExporter.sharedInstance.probe(context, singleMediaOp.path);
                j = probedTrack != null ? probedTrack.duration : 0L;
            }
            LinkedHashMap linkedHashMapCollectMediaSizes = collectMediaSizes(context, singleMediaOp.editSpec);
            TrackInfo track = FrameExporter.sharedInstance.probe(context, singleMediaOp.path);
            SeekSpec seekSpec = SeekSpec.DEFAULT;
            str.getClass();
            // Original audio is kept when the spec allows it and either it is forced, the probe
            // failed, or the track has audio. A failed probe therefore counts as having audio.
            boolean z2 = editSpec.keepsOriginalAudio() && (editSpec.forceOriginalAudio || track == null || track.hasAudio);
            boolean z3 = editSpec.hasMusic() || (editSpec.hasVoiceOver() && z2);
            // z4 is true when MixCalculator finds no active segments over the whole timeline
            // (Long.MAX_VALUE as the end). With no segments, the extra effects are dropped.
            boolean z4 = MixCalculator.activeSegments(editSpec, Long.MAX_VALUE).items.isEmpty();
            boolean z5 = z && z3 && z4;
            List extraEffects = z4 ? emptyCollection : lk0.G0(collection, io9.Q(requestOptions));
            long outputDuration = MixCalculator.outputDuration(editSpec.trimStart, editSpec.trimEnd, editSpec.speed, j);
            VolumeEffects volumeEffects = new VolumeEffects((byte) 1);
            volumeEffects.configure(editSpec.volumeKeyframes, editSpec.audioParts, editSpec.musicTracks, editSpec.soundEffects);
            ((VolumeParams) volumeEffects.masterVolume).level = editSpec.volume;
            int channels = track != null ? track.channelCount : 0;
            // When original audio is forced, more than two channels count as 2 for the
            // supportsChannels check. Example: a 6-channel track is checked as 2 channels.
            boolean z6 = z3 && z2 && TextInputUtils2.supportsChannels(io9.O(editSpec.forceOriginalAudio && channels > 2 ? 2 : channels), editSpec);
            boolean dropOriginalAudio = z5 || includeEffects != 0 && z4;
            List volumeKeyframes = editSpec.volumeKeyframes;
            VolumeEnvelope volumeEnvelope;
            if (volumeKeyframes != null) {
                volumeEnvelope = new VolumeEnvelope(volumeKeyframes, 0L, outputDuration, (Matrix2) volumeEffects.clipVolume);
            } else {
                volumeEnvelope = null;
            }
            VolumeParams volumeParams = (VolumeParams) volumeEffects.masterVolume;
            // The envelope is added only when keyframes exist, and the master stage only when the
            // volume isn't 1.0.
            ArrayList volumeStages = kp.e0(new VolumeStage[]{volumeEnvelope, editSpec.volume == 1.0F ? null : volumeParams});
            SizeSpec size = editSpec.size;
            ScaleSize scaleSize = size instanceof ScaleSize ? (ScaleSize) size : null;
            xw1 itemBuilder = EffectPreviewHelper.buildItem(str, editSpec.trimStart, editSpec.trimEnd, dropOriginalAudio, !z2,
                    editSpec.speed, editSpec.reversed, volumeStages,
                    EffectPreviewHelper.applySpeed(editSpec.speed, editSpec.rotation,
                    EffectPreviewHelper.buildEffects(lka.F(editSpec.filterType, editSpec.flipHorizontal, editSpec.flipVertical,
                    editSpec.crop, scaleSize != null ? Integer.valueOf(scaleSize.value) : null, editSpec.brightness,
                    editSpec.contrast, editSpec.saturation), editSpec.overlayMode, editSpec.overlays, editSpec.textOverlays,
                    true), 0.0), z6);
            yw1 item = new yw1(itemBuilder);
            rd4 dimensions;
            FrameClip frameClip;
            // The trailing frame gets the probed dimensions and filter effects with no overlays.
            // When the probe or sizing fails, it falls back to the hold duration alone.
            if (track != null && (dimensions = PhotoUtils.sizeOf(track)) != null) {
                SizeSpec frameSize = editSpec.size;
                ScaleSize frameScale = frameSize instanceof ScaleSize ? (ScaleSize) frameSize : null;
                FilterConfig filter = lka.F(editSpec.filterType, editSpec.flipHorizontal, editSpec.flipVertical, editSpec.crop,
                        frameScale != null ? Integer.valueOf(frameScale.value) : null, editSpec.brightness, editSpec.contrast,
                        editSpec.saturation);
                ArrayList frameEffects = EffectPreviewHelper.buildEffects(filter, 0, emptyCollection, emptyCollection, false);
                frameClip = new FrameClip(editSpec.holdDuration, dimensions, editSpec.rotation, frameEffects);
            } else {
                frameClip = new FrameClip(editSpec.holdDuration, null, null, 14);
            }
            boolean stillHold = editSpec.holdDuration > 0L && track != null && track.isStill;
            // With no mixed audio, one sequence is enough. Its track types are 1 and 2 when
            // original audio is kept, and 2 alone when it isn't.
            if (!z3) {
                Set trackTypes = z2 ? kp.x0(new Integer[]{integer, integer1}) : jy9.v(integer1);
                mab sequenceBuilder = new mab(trackTypes);
                ((cw2) sequenceBuilder.E).b(item);
                EffectPreviewHelper.addTrailingFrame(sequenceBuilder, frameClip);
                zw1 mainSequence = new zw1(sequenceBuilder);
                zw1[] otherSequences = new zw1[0];
                rq0 builder = new rq0(mainSequence, otherSequences);
                EffectPreviewHelper.applyEffects(builder, extraEffects);
                if (stillHold) {
                    builder.e = r77.S();
                }
                return builder.a();
            }
            Set trackTypes2 = kp.x0(new Integer[]{integer, integer1});
            mab sequenceBuilder2 = new mab(trackTypes2);
            ((cw2) sequenceBuilder2.E).b(item);
            EffectPreviewHelper.addTrailingFrame(sequenceBuilder2, frameClip);
            zw1 mainSequence2 = new zw1(sequenceBuilder2);
            // Audio and music items are laid out up to the output duration plus the hold time;
            // when the output duration is 0, the end stays 0.
            long audioEnd = outputDuration > 0 ? outputDuration + editSpec.holdDuration : 0L;
            AudioPart firstAudio = (AudioPart) lk0.w0(editSpec.audioParts);
            zw1 audioSequence;
            // When mixFirstAudio is set, only the first audio part is used, as a single item with
            // its first volume stage and an optional fade processor.
            if (firstAudio != null && editSpec.mixFirstAudio) {
                String firstPath = firstAudio.path;
                firstPath.getClass();
                Uri uri;
                if (firstPath.startsWith("content://")) {
                    uri = Uri.parse(firstPath);
                } else {
                    uri = Uri.fromFile(new File(firstPath));
                }
                uri.getClass();
                js3 mediaItem = js3.b(uri);
                VolumeParams firstVolume = ((Matrix2) volumeEffects.audioVolume).volumeAt(0);
                xw1 audioItem = new xw1(mediaItem);
                ad0 extraProcessor = TextInputUtils2.createFadeProcessor();
                ArrayList processors = kp.e0(new ks[]{!z6 ? null : extraProcessor, new EffectSourceImpl(firstVolume)});
                audioItem.f = new px1(processors, emptyCollection);
                List audioItems = io9.O(new yw1(audioItem));
                int setSize = ow2.F;
                lp5 audioTrackTypes = new lp5(integer);
                mab audioBuilder = new mab(audioTrackTypes);
                ((cw2) audioBuilder.E).c(audioItems);
                zw1 audioOnly = new zw1(audioBuilder);
                mab loopBuilder = new mab();
                xv2 itemsBuilder = new cw2(4);
                itemsBuilder.c(audioOnly.a);
                loopBuilder.E = itemsBuilder;
                loopBuilder.D = audioOnly.c;
                loopBuilder.F = audioOnly.b;
                // D is set to true after being copied from audioOnly.c, so the copied value is
                // always replaced.
                loopBuilder.D = true;
                audioSequence = new zw1(loopBuilder);
            } else {
                audioSequence = EffectPreviewHelper.buildAudioSequence(EffectPreviewHelper.audioItems(editSpec.audioParts, audioEnd,
                        new DurationLookup(linkedHashMapCollectMediaSizes, (byte) 2)), 0L, null, seekSpec, z6,
                        new VolumeLookup(volumeEffects, (byte) 0));
            }
            zw1 musicSequence = EffectPreviewHelper.buildAudioSequence(EffectPreviewHelper.musicItems(audioEnd, editSpec.musicTracks),
                    0L, null, seekSpec, z6, new VolumeLookup(volumeEffects, (byte) 1));
            ArrayList effectSequences = EffectPreviewHelper.effectSequences(editSpec.soundEffects, outputDuration, 0L, null,
                    seekSpec, (Matrix2) volumeEffects.effectVolume, z6);
            ArrayList sequences = lk0.G0(kp.e0(new zw1[]{mainSequence2, audioSequence, musicSequence}),
                    effectSequences);
            rq0 builder2 = new rq0(sequences);
            // d on the builder carries z5, which needs z, mixed audio and no active segments
            // together.
            builder2.d = z5;
            EffectPreviewHelper.applyEffects(builder2, extraEffects);
            if (stillHold) {
                builder2.e = r77.S();
            }
            return builder2.a();
        } else if (mediaRequest instanceof RenderOptions) {
            RenderOptions renderOptions = (RenderOptions) mediaRequest;
            ArrayList arrayListResolveImageSizes = resolveImageSizes(context, renderOptions);
            LinkedHashMap linkedHashMapCollectMediaSizes2 = collectMediaSizes(context, renderOptions.editSpec);
            OverlayStyle overlayStyle = OverlayDefaults.shared;
            Map overlays = OverlayRenderer.render(context, renderOptions, arrayListResolveImageSizes, false, null, null, 120);
            OverlayLookup overlayLookup = new OverlayLookup(overlays, (byte) 2);
            ArrayList segmentJoins = renderOptions.joinsFor(arrayListResolveImageSizes);
            EditSpec editSpec2 = renderOptions.editSpec;
            editSpec2.getClass();
            VolumeEffects volumeEffects2 = new VolumeEffects((byte) 1);
            volumeEffects2.configure(editSpec2.volumeKeyframes, editSpec2.audioParts, editSpec2.musicTracks, editSpec2.soundEffects);
            ((VolumeParams) volumeEffects2.masterVolume).level = editSpec2.volume;
            DurationLookup durationLookup = new DurationLookup(linkedHashMapCollectMediaSizes2, (byte) 1);
            if (!segmentJoins.isEmpty()) {
                Iterator it2 = segmentJoins.iterator();
                while (it2.hasNext()) {
                    if (((JoinInfo) it2.next()).position != JoinPosition.NONE) {
                        return effectPreviewHelper.buildJoined(renderOptions, arrayListResolveImageSizes, segmentJoins,
                                durationLookup, volumeEffects2, null, lk0.G0(collection, io9.Q(requestOptions)), overlayLookup);
                    }
                }
            }
            return EffectPreviewHelper.buildDefault(effectPreviewHelper, renderOptions, arrayListResolveImageSizes,
                    durationLookup, z, volumeEffects2, null, false, null, null, null,
                    lk0.G0(collection, io9.Q(requestOptions)), false, overlayLookup, null, null, 121728);
        } else if (mediaRequest instanceof MultiMediaOp) {
            MultiMediaOp multiMediaOp = (MultiMediaOp) mediaRequest;
            Iterable iterable = multiMediaOp.paths;
            Integer num2 = multiMediaOp.rotation;
            // The rotation is used only when ignoreRotation is false; otherwise num stays null and
            // the shared px1.c is used.
            if (!multiMediaOp.ignoreRotation) {
                num = num2;
            }
            px1 effects;
            if (num != null) {
                Object emptyEffects = px1.c;
                List videoEffects = io9.O(ExtraIntUtils.rotationEffect(num));
                effects = new px1(emptyCollection, videoEffects);
            } else {
                effects = px1.c;
                effects.getClass();
            }
            // Every path becomes one item with the same shared effects, and all items go into a
            // single sequence with track types 1 and 2.
            ArrayList arrayList2 = new ArrayList(mk0.j0(iterable, 10));
            Iterator it3 = iterable.iterator();
            while (it3.hasNext()) {
                String path = (String) it3.next();
                path.getClass();
                Uri uri;
                if (path.startsWith("content://")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                uri.getClass();
                js3 mediaItem = js3.b(uri);
                xw1 itemBuilder = new xw1(mediaItem);
                itemBuilder.f = effects;
                arrayList2.add(new yw1(itemBuilder));
            }
            ow2 emptySequences = zw1.f;
            Object builderDefaults = mab.G;
            ow2 trackTypes = ow2.q(integer, integer1);
            mab sequenceBuilder = new mab(trackTypes);
            ((cw2) sequenceBuilder.E).c(arrayList2);
            zw1 sequence = new zw1(sequenceBuilder);
            zw1[] otherSequences = new zw1[0];
            return new rq0(sequence, otherSequences).a();
        } else if (mediaRequest instanceof TrimmedMediaOp) {
            // The trimmed path builds one media item by hand and clips it only when endMs is
            // greater than startMs; otherwise the default clipping from bs3 is kept. The sequence
            // uses track type 1 alone.
            TrimmedMediaOp trimmedMediaOp = (TrimmedMediaOp) mediaRequest;
            String str2 = trimmedMediaOp.path;
            long j2 = trimmedMediaOp.startMs;
            long j3 = trimmedMediaOp.endMs;
            str2.getClass();
            bs3 clipping = new bs3((byte) 0);
            new hv0();
            List emptyList = Collections.EMPTY_LIST;
            jc2 defaultList = jw2.E;
            j15 subtitles = j15.H;
            es3 liveBuilder = new es3();
            hs3 requestMetadata = hs3.a;
            Uri uri;
            if (str2.startsWith("content://")) {
                uri = Uri.parse(str2);
            } else {
                uri = Uri.fromFile(new File(str2));
            }
            uri.getClass();
            if (j3 > j2) {
                bs3 clippingBuilder = new bs3((byte) 0);
                // Both bounds are converted with qu6.S before they are stored, and mc9.o gets the
                // check that the converted start isn't negative.
                long startUs = qu6.S(j2);
                mc9.o(startUs >= 0L);
                clippingBuilder.a = startUs;
                clippingBuilder.b(qu6.S(j3));
                clipping = new cs3(clippingBuilder).a();
            }
            gs3 localConfig = new gs3(uri, null, null, emptyList, subtitles, -9223372036854775807L);
            Object mediaDefaults = js3.g;
            ds3 clippingConfig = new ds3(clipping);
            fs3 liveConfig = new fs3(liveBuilder);
            os3 metadata = os3.C;
            js3 mediaItem = new js3("", clippingConfig, localConfig, liveConfig, metadata, requestMetadata);
            xw1 itemBuilder = new xw1(mediaItem);
            itemBuilder.c = true;
            List items = io9.O(new yw1(itemBuilder));
            ow2 emptySequences = zw1.f;
            Object builderDefaults = mab.G;
            int setSize = ow2.F;
            lp5 trackTypes = new lp5(integer);
            mab sequenceBuilder = new mab(trackTypes);
            ((cw2) sequenceBuilder.E).c(items);
            zw1 sequence = new zw1(sequenceBuilder);
            zw1[] otherSequences = new zw1[0];
            return new rq0(sequence, otherSequences).a();
        }
        h82.t();
        return null;
    }

    /**
     * Returns the start of the day that contains the time j in the given zone. It clears
     * HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, which are Calendar fields 11 to 14.
     */
    public static final long startOfDayMillis(long j, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(j);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The rounding mode is fixed to CEILING, so a non-zero remainder rounds up when the signs
     * match. Example: 7 / 2 gives quotient 3 with remainder 1 and sign code 1, so the result is 4.
     * For -7 / 2 the quotient is -3 and the sign code is -1, so -3 is returned.
     */
    public static int divideCeil(int i, int i2) {
        RoundingMode roundingMode = RoundingMode.CEILING;

        roundingMode.getClass();
        if (i2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        // Java division truncates toward zero, and the remainder keeps the dividend's sign; an
        // exact division returns at once.
        int quotient = i / i2;
        int difference = i - (i2 * quotient);
        if (difference == 0) {
            return quotient;
        }

        // The sign code is -1 when the operands' signs differ and 1 when they match, so adding it
        // moves the quotient one step away from zero.
        int signRoundingCode = ((i ^ i2) >> 31) | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                me7.x(difference == 0);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signRoundingCode < 0) {
                    return quotient + signRoundingCode;
                }
                return quotient;
            case UP:
                return quotient + signRoundingCode;
            case CEILING:
                if (signRoundingCode > 0) {
                    return quotient + signRoundingCode;
                } else {
                    return quotient;
                }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int differenceAbsolute = Math.abs(difference);
                int difference2 = differenceAbsolute - (Math.abs(i2) - differenceAbsolute);
                if (difference2 != 0) {
                    if (difference2 > 0) {
                        return quotient + signRoundingCode;
                    }

                    return quotient;
                }

                return quotient;
            default:
                throw new AssertionError();
        }
    }

    public static final boolean isSameLong(long j, long j2) {
        return j == j2;
    }

    /**
     * Returns true when both strings are the same reference. Otherwise they must have the same
     * length and match char by char, with case ignored only for ASCII letters. A null str1 throws
     * before any check.
     */
    public static boolean equalsIgnoreCaseAscii(String str1, String str2) {
        int length = str1.length();

        if (str1 != str2) {
            if (length != str2.length()) {
                return false;
            }

            for (int i = 0; i < length; i++) {
                char c = str1.charAt(i);
                char c2 = str2.charAt(i);

                if (c == c2) {
                    continue;
                }

                // OR with a space sets the ASCII lowercase bit. Subtracting 'a' as a char wraps
                // below 'a' to a large value, so only letters give 0 to 25. Example: 'Q' becomes
                // 'q', giving 16, while '@' becomes 96 and wraps to 65535.
                char i2 = (char) ((c | ' ') - 'a');

                if ((i2 < 26) && (i2 == ((char) ((c2 | ' ') - 'a')))) {
                    continue;
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Finds the class loader of the installed WebView provider and calls its static
     * createWebViewProviderFactory through reflection. API 28 and above use the public
     * getWebViewClassLoader. Older versions call the hidden WebView.getFactory instead, and a
     * reflection failure there goes to wl6.i and returns null.
     */
    public static InvocationHandler loadWebViewFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader loader = null;

        if (Build.VERSION.SDK_INT >= 28) {
            loader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                getFactory.setAccessible(true);

                Object factory = getFactory.invoke(null, new Object[0]);
                loader = factory.getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                wl6.i(e);
                return null;
            }
        }

        // The glue class is loaded without being initialized; errors from loading it or calling
        // the factory method go to the caller.
        Class checker = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader);
        Method creator = checker.getDeclaredMethod("createWebViewProviderFactory", new Class[0]);
        return (InvocationHandler) creator.invoke(null, new Object[0]);
    }

    /**
     * Builds the message by appending a fixed explanation to t's string form; a null t prints as
     * "null".
     */
    public static final String unsavableMessage(Object t) {
        return t + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    public static final float highFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    /**
     * Picks the offset's affinity from line membership. If the previous or next character is on
     * the same line as the offset, textLayout.a decides; otherwise, and always for empty text,
     * textLayout.j decides. Example: an offset whose neighbours are both on other lines uses j.
     */
    public static final a45 resolveOffsetAffinity(lb6 textLayout,
                                                  int textOffset) {
        kb6 input = textLayout.a;
        ez3 textLayout2 = textLayout.b;
        if (input.a.E.length() != 0) {
            int prevLineNumber = textLayout2.d(textOffset);
            if (textOffset != 0 && prevLineNumber == textLayout2.d(textOffset - 1)) {
                return textLayout.a(textOffset);
            }
            if (textOffset != input.a.E.length() && prevLineNumber == textLayout2.d(textOffset + 1)) {
                return textLayout.a(textOffset);
            }
        }
        return textLayout.j(textOffset);
    }

    public static final boolean hasSecondFlag(long j) {
        return (j & 2) != 0;
    }

    public static final boolean hasFirstFlag(long j) {
        return (j & 1) != 0;
    }

    /**
     * Returns false until a layout state with coordinates exists. Otherwise it checks, through
     * zn.n, whether the handle position from textState.j(z) lies within the bounds that zn.M
     * derives from the coordinates.
     */
    public static final boolean isHandleVisible(t96 textState,
                                                boolean z) {
        re3 layoutState = textState.d;
        if (layoutState != null) {
            s83 coordinates = layoutState.d();
            if (coordinates == null) {
                return false;
            }
            vz4 bounds = zn.M(coordinates);
            return zn.n(textState.j(z), bounds);
        }
        return false;
    }

    public static boolean isUpperAsciiLetter(char letter) {
        return (letter >= 'A') && (letter <= 'Z');
    }

    /**
     * The hooks below return nothing, false or null by default, so a subclass overrides only those
     * it needs.
     */
    public void onDetached() {}

    public void onAttached() {}

    public void onFragmentCreated(androidx.fragment.app.d fm, androidx.fragment.app.b fragment) {}

    public void onFragmentStarted(androidx.fragment.app.d fm, androidx.fragment.app.b fragment) {}

    public void onFragmentResumed(androidx.fragment.app.d fm, androidx.fragment.app.b fragment) {}

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean hasCurrentFocus() {
        return false;
    }

    public void setActive(boolean isActive) {}

    public void onVisibilityChanged(boolean isVisible) {}

    public e5 createRegistry(c09 callback) {
        return null;
    }

    public boolean onBackPressedEnabled() {
        return false;
    }

    public boolean isInteractive() {
        return false;
    }

    /**
     * Every subclass must supply the abstract methods from here down, since they have no default.
     */
    public abstract boolean handleKeyCode(int keyCode, KeyEvent keyEvent);

    public abstract void setComposingText(CharSequence text);

    public abstract boolean isSupported();

    public abstract void onFocusChanged(boolean hasFocus);

    public abstract int getCount();

    public abstract Context getHostContext();
}
