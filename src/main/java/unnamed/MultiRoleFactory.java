/*
 * One class plays many unrelated interface roles, and a kind byte chooses behaviour only in
 * toString and in the binder conversion. Every other override acts the same for each instance: it
 * returns fixed values, throws, or builds a fixed object. Static helpers decide whether a file or
 * content Uri may be deleted, by scheme, by document flags or by MediaStore path shape. Another
 * helper maps a stored sort setting to a SortField. serialize and fromList form a save/restore
 * pair for SavedClip that stores each long as two ints.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.DocumentsContract;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.util.client.zzq;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MultiRoleFactory 
    implements
        ConfigSupplier,
        SharingStrategy,
        MimeTypeSource,
        SubtitleParserFactory,
        EquivalencePolicy,
        StateSaver,
        TimeAdjuster,
        EventLogger,
        SinkFactory,
        zzq,
        TrackProvider,
        TrackSink,
        StreamSeeker,
        TrackSinkFactory
{

    public static MultiRoleFactory sharedInstance;

    public static MultiRoleFactory sharedInstanceAlt;

    // ----------
    // creator instances
    // ----------

    public static final MultiRoleFactory AD_OVERLAY_CREATOR =
        new MultiRoleFactory((byte) 20);
        
    /**
     * Kinds 20, 21, 22 and 25 each match a case in zza_3 that returns the matching ad creator
     * interface.
     */
    public static final MultiRoleFactory OUT_OF_CONTEXT_TESTER_CREATOR =
        new MultiRoleFactory((byte) 21);
        
    public static final MultiRoleFactory SIGNAL_GENERATOR_CREATOR =
        new MultiRoleFactory((byte) 22);

    public static final MultiRoleFactory H5_ADS_MANAGER_CREATOR =
        new MultiRoleFactory((byte) 25);

    /**
     * Kind 28 has no case of its own in zza_3 and reaches its default branch, which builds the
     * native ad view delegate creator.
     */
    public static final MultiRoleFactory NATIVE_AD_VIEW_DELEGATE_CREATOR =
        new MultiRoleFactory((byte) 28);
        
    /**
     * Chooses the branch in toString (0, 5, 16) and in zza_3 (20, 21, 22, 25, everything else).
     */
    public final byte kind;

    public MultiRoleFactory(byte kind) {
        this.kind = kind;
    }
    
    /**
     * Reads the single "flags" column of the Uri's first row. It returns 0 when the resolver gives
     * no cursor, when there are no rows, or when any exception is thrown along the way.
     */
    public static int queryFlags(
        Context context, 
        Uri uri
    ) {
        try {
            Cursor cursor = 
                context.getContentResolver().query(
                    uri, 
                    new String[]{"flags"}, 
                    null, 
                    null, 
                    null
                );
            if (cursor == null) {
                return 0;
            }
            int flags;
            try {
                flags = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } catch (Throwable t) {
                // Closes the cursor with the failure attached before rethrowing. The outer catch
                // then turns that failure into a result of 0.
                StringResources.closeFinally(cursor, t);
                throw t;
            }
            cursor.close();
            return flags;
        } catch (Exception ignored) {}
        return 0;
    }
    
    /**
     * Accepts either the name or its numeric code, for example "2" gives SIZE and "name" gives
     * NAME. Any other value falls back to DATE.
     */
    public static SortField sortFieldOf(String raw) {
        if (ObjectUtils.areEqual(raw, "size") || ObjectUtils.areEqual(raw, "2")) {
            return SortField.SIZE;
        }
        if (ObjectUtils.areEqual(raw, "duration") || ObjectUtils.areEqual(raw, "3")) {
            return SortField.DURATION;
        }
        if (ObjectUtils.areEqual(raw, "name") || ObjectUtils.areEqual(raw, "1")) {
            return SortField.NAME;
        }
        return SortField.DATE;
    }
    
    /**
     * True only for the "media" authority with a decimal last segment and one of two shapes. Three
     * segments need "file" or "downloads" second, as in [external, file, 42]. Four segments need
     * "video" or "images" second and "media" third, as in [external, video, media, 42].
     */
    public static boolean isMediaPath(
        String authority, 
        List pathSegments
    ) {
        if (!"media".equals(authority)) {
            return false;
        }
        String lastSegment = (String) CollectionUtils.lastOrNull(pathSegments);
        // An empty segment list gives a null last segment and so returns false before any size
        // check.
        if (lastSegment == null || NumberParser.parseOrNull(10, lastSegment) == null) {
            return false;
        }
        int size = pathSegments.size();
        if (size != 3) {
            if (size != 4) {
                return false;
            }
            return (ObjectUtils.areEqual(pathSegments.get(1), "video") || 
                ObjectUtils.areEqual(pathSegments.get(1), "images"))
                 && 
                "media".equals(pathSegments.get(2));
        }
        return (ObjectUtils.areEqual(pathSegments.get(1), "file") || 
            ObjectUtils.areEqual(pathSegments.get(1), "downloads"));
    }
    
    /**
     * True for a "media" Uri whose first segment starts with "picker", or for the photo picker
     * provider authority whatever its path.
     */
    public static boolean isPhotoPickerAuthority(
        String authority, 
        List pathSegments
    ) {
        if (authority.equals("media")) {
            String firstSegment = (String) CollectionUtils.firstOrNull(pathSegments);
            if (firstSegment != null && firstSegment.startsWith("picker")) {
                return true;
            }
        }
        return authority.equals("com.android.providers.media.photopicker");
    }
    
    /**
     * Decides deletability by scheme: a file Uri is always FULL, and any scheme other than file or
     * content is NONE. A content Uri that is a document gets support only when its flags column
     * has bit value 4 set. Other content Uris are FULL only if isMediaPath accepts their authority
     * and segments.
     */
    public static DeleteSupport classifyUri(
        Context context, 
        Uri uri
    ) {
        if (!ObjectUtils.areEqual(uri.getScheme(), "file")) {
            if (!ObjectUtils.areEqual(uri.getScheme(), "content")) {
                return DeleteSupport.NONE;
            }
            if (DocumentsContract.isDocumentUri(context, uri)) {
                return new DeleteSupport(
                    (queryFlags(context, uri) & 4) != 0
                );
            }
            String authority = uri.getAuthority();
            List pathSegments = uri.getPathSegments();
            if (!isMediaPath(authority, pathSegments)) {
                return DeleteSupport.NONE;
            }
        }
        return DeleteSupport.FULL;
    }
    
    @Override
    public Object get() {
        // Builds one PriorityConfig per event priority. DEFAULT gets 30000 and 86400000, HIGHEST
        // gets 1000 and 86400000, both with no flags.
        TimeSource validator = 
            new TimeSource((byte) 17);
        HashMap configMap = new HashMap();
        
        Set noFloatingFlags = 
            Collections.emptySet();
        if (noFloatingFlags == null) {
            Logger3.fail("Null flags");
            return null;
        }
        PriorityConfig lowConfig = 
            new PriorityConfig(
                30000L,
                86400000L,
                noFloatingFlags
            );
        configMap.put(EventPriority.DEFAULT, lowConfig);
        
        if (noFloatingFlags == null) {
            Logger3.fail("Null flags");
            return null;
        }
        PriorityConfig minimumConfig = 
            new PriorityConfig(
                1000L,
                86400000L,
                noFloatingFlags
            );
        configMap.put(EventPriority.HIGHEST, minimumConfig);
        
        if (noFloatingFlags == null) {
            Logger3.fail("Null flags");
            return null;
        }
        // VERY_LOW is the only entry that carries a flag, DEVICE_IDLE, with both values at
        // 86400000.
        Set userVisibleFlags = 
            Collections.unmodifiableSet(
                new HashSet(
                    Arrays.asList(JobFlag.DEVICE_IDLE)
                )
            );
        if (userVisibleFlags == null) {
            Logger3.fail("Null flags");
            return null;
        }
        PriorityConfig overrideConfig = 
            new PriorityConfig(
                86400000L,
                86400000L,
                userVisibleFlags
            );
        configMap.put(EventPriority.VERY_LOW, overrideConfig);
        
        // Only three priorities are put in the map. The result is null unless that covers every
        // value of EventPriority.
        if (configMap.keySet().size() < EventPriority.values().length) {
            Logger2.fail(
                "Not all priorities have been configured"
            );
            return null;
        }
        return new PriorityConfigs(validator, configMap);
    }
    
    // ----------
    // interface overrides
    // ----------
    
    @Override
    public MimeTypeList getSupportedMimeTypes(int trackType) {
        // Track type 1 lists Opus and Vorbis audio, type 2 lists VP8 and VP9 video, and any other
        // type gets the empty list.
        switch (trackType) {
            case 1 -> {
                MimeTypeList supportedMimeTypes3 =
                    MimeLists.of(
                        "audio/opus",
                        "audio/vorbis"
                    );
                // getClass() throws NullPointerException on a null list, so this line works as a
                // null check before returning.
                supportedMimeTypes3.getClass();
                return supportedMimeTypes3;
            }
            case 2 -> {
                MimeTypeList supportedMimeTypes2 =
                    MimeLists.of(
                        "video/x-vnd.on2.vp8",
                        "video/x-vnd.on2.vp9"
                    );
                supportedMimeTypes2.getClass();
                return supportedMimeTypes2;
            }
            default -> {
                ListCursor emptyCursor = MimeLists.emptyCursor;
                MimeTypeList h = MimeTypeList.EMPTY;
                h.getClass();
                return h;
            }
        }
    }

    @Override
    public int getFormatSupport(TrackFormat format) {
        // Reports the same support value, 1, for every format.
        return 1;
    }

    @Override
    public boolean canParse(TrackFormat format) {
        return false;
    }

    @Override
    public CueParser createDecoderFor(androidx.media3.common.b format) {
        // Always throws, which matches canParse answering false for every format.
        throw new IllegalStateException(
            "This SubtitleParser.Factory doesn't support any formats."
        );
    }

    @Override
    public FlowSource createSubtitleParser(SubscriptionCount subscriptions) {
        // Wraps the subscription count in a flow block of kind 26, then in a FlowWrapper of kind
        // 3.
        CommandFlowBlock obj = 
            new CommandFlowBlock(
                subscriptions, 
                null, 
                (byte) 26
            );
        return new FlowWrapper(obj, (byte) 3);
    }

    @Override
    public CaptionParser createParser(TrackFormat format) {
        throw new IllegalStateException(
            "This SubtitleParser.Factory doesn't support any formats."
        );
    }

    @Override
    public SampleSink createOutput(int id, int type) {
        // Creating outputs is not supported here, and neither are endTracks and setOutput.
        throw new UnsupportedOperationException();
    }

    @Override
    public void seek(long durationUs) {
        // Seeking does nothing, since there is no position to move.
        return;
    }

    @Override
    public boolean supportsFormat(
        androidx.media3.common.b format
    ) {
        return false;
    }

    @Override
    public TrackCallback createTrackCallback() {
        return new FixedTrackCallback(
            -9223372036854775807L, 
            0L
        );
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long adjustTimeUs(long durationUs) {
        // Leaves every time unchanged.
        return durationUs;
    }

    @Override
    public long getDurationUs(InputSource info) {
        // Reports -1 for every input, whatever it holds.
        return -1L;
    }
    
    @Override
    public boolean isSameItem(Object oldItem, Object newItem) {
        ClipItem oldInfo = (ClipItem) oldItem;
        ClipItem newInfo = (ClipItem) newItem;
        // Two nulls count as the same item; exactly one null does not.
        if (oldInfo == null || newInfo == null) {
            return (oldInfo == null) == (newInfo == null);
        }
        // Compares checked, enabled and key directly, title and subtitle through areEqual, and
        // tint through ColorUtils.equal. Any difference means the items differ.
        return oldInfo.checked == newInfo.checked &&
            oldInfo.enabled == newInfo.enabled &&
            oldInfo.key == newInfo.key &&
            ObjectUtils.areEqual(oldInfo.title, newInfo.title) &&
            ObjectUtils.areEqual(oldInfo.subtitle, newInfo.subtitle) &&
            ColorUtils.equal(oldInfo.tint, newInfo.tint);
    }
    
    @Override
    public void skipFirebaseLog(Bundle bundle) {
        // Writes the debug message only when the Crashlytics tag is loggable at level 3,
        // Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics", 
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", 
                null
            );
        }
    }
    
    @Override
    public Object fromList(Object data) {
        SavedClip info = SavedClip.DEFAULT;
        List cells = (List) data;
        Object value0 = cells.get(0);
        value0.getClass();
        Object value1 = cells.get(1);
        value1.getClass();
        Object value2 = cells.get(2);
        value2.getClass();
        Object value3 = cells.get(3);
        value3.getClass();
        int enclosed3 = (Integer) value3;
        Object value4 = cells.get(4);
        value4.getClass();
        Object value5 = cells.get(5);
        value5.getClass();
        Object value6 = cells.get(6);
        value6.getClass();
        Object value7 = cells.get(7);
        value7.getClass();
        // Passes the high half from cell 3 and the low half from cell 4 to BitmapUtils.pack. For
        // example, cells 1 and 2 came from the long 0x0000000100000002.
        long startMicros = BitmapUtils.pack(
            enclosed3, 
            ((Integer)value4).intValue()
        );
        long durationMicros = BitmapUtils.pack(
            ((Integer)value5).intValue(), 
            ((Integer)value6).intValue()
        );
        long frameDurationMicros = (Long) value7;
        return new SavedClip(
            (Integer) value0,
            (String) value1,
            (String) value2,
            startMicros,
            durationMicros,
            frameDurationMicros,
            false,
            64
        );
    }

    @Override
    public int getReplacementBehavior(androidx.media3.common.b format) {
        return 1;
    }

    @Override
    public OutputHandle openOutput(String path) {
        try {
            path.getClass();
            StreamSink sink = 
                new StreamSink(
                    new FileOutputStream(path)
                );
            return new FileOutput(
                new BufferedStreamSink(sink)
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setOutput(TrackCallback output) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public String toString() {
        // Kinds 0 and 16 give "CreationExtras.Key@" plus the hash in hex and a class name in angle
        // brackets, for example a hash of 255 with String gives "CreationExtras.Key@ff<String>".
        // Kind 5 gives a fixed text, and every other kind falls back to Object.toString.
        return switch (kind) {
            case 16 -> {
                int hash = hashCode();
                RadixChecks.check(16);
                yield "CreationExtras.Key@" + 
                    Integer.toString(hash, 16) + 
                    "<" + 
                    ViewModelClasses.classOf(String.class).simpleName() + 
                    ">";
            }
            case 5 -> 
                "SharingStarted.Lazily";
            case 0 -> {
                int hash = hashCode();
                RadixChecks.check(16);
                yield "CreationExtras.Key@" + 
                    Integer.toString(hash, 16) + 
                    "<" + 
                    ViewModelClasses.classOf(ExtrasOwner.class).simpleName() + 
                    ">";
            }
            default -> super.toString();
        };
    }
    
    @Override
    public Object serialize(SaveScope encoder, Object value) {
        Object[] fields = new Object[8];
        SavedClip info = (SavedClip) value;
        fields[0] = info.id;
        fields[1] = info.name;
        fields[2] = info.path;
        long position = info.position;
        int zero = IntPairs.zero;
        long size = info.size;
        fields[3] = (int) (position >> 32);
        // The low half is cast to int, so a low word of 0x80000000 is stored as -2147483648. The
        // sign is carried in the int and has to be masked off when the long is rebuilt.
        fields[4] = (int) (position & 0xffffffffL);
        fields[5] = (int) (size >> 32);
        fields[6] = (int) (size & 0xffffffffL);
        fields[7] = info.timestamp;
        return UiHelpers.listOf(fields);
    }
    
    @Override
    public Object zza_3(Object binder) {
        IBinder iBinder = (IBinder) binder;
        switch (kind) {
            case 20 -> {
                int i = AdOverlayCreatorStub.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = 
                    iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator"
                    );
                return 
                    queryLocalInterface instanceof AdOverlayCreator
                     ? (AdOverlayCreator) queryLocalInterface : 
                        new AdOverlayCreatorProxy(iBinder);
            }
            case 21 -> {
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface2 = 
                    iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
                    );
                return 
                    queryLocalInterface2 instanceof zzdu 
                     ? (zzdu) queryLocalInterface2 : 
                        new zzdu(
                            iBinder, 
                            "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
                        );
            }
            case 22 -> {
                int i2 = SignalGeneratorCreatorStub.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface3 = 
                    iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator"
                    );
                return 
                    queryLocalInterface3 instanceof SignalGeneratorCreator 
                     ? (SignalGeneratorCreator) queryLocalInterface3 : 
                        new SignalGeneratorCreatorProxy(
                            iBinder, 
                            "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator"
                        );
            }
            case 25 -> {
                int i3 = H5AdsManagerCreatorStub.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface4 = 
                    iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator"
                    );
                return 
                    queryLocalInterface4 instanceof H5AdsManagerCreator 
                     ? (H5AdsManagerCreator) queryLocalInterface4 : 
                        new H5AdsManagerCreatorProxy(
                            iBinder, 
                            "com.google.android.gms.ads.internal.h5.client.IH5AdsManagerCreator"
                        );
            }
            default -> {
                int i4 = NativeAdViewDelegateCreatorStub.version;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface5 = 
                    iBinder.queryLocalInterface(
                        "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator"
                    );
                return
                    queryLocalInterface5 instanceof NativeAdViewDelegateCreator
                    ? (NativeAdViewDelegateCreator) queryLocalInterface5 
                    : new NativeAdViewDelegateCreatorProxy(
                        iBinder
                    );
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so nothing checks the type at runtime and the original
        // throwable propagates as it is. The RuntimeException return type exists only so callers
        // can write throw sneakyThrow(x); the method never returns.
        throw (T) thrown;
    }
}
