/*
 * Runs one of twenty-three media jobs from a single coroutine body, chosen by the kind byte. The
 * jobs include filtering image URIs, saving and pruning unkept edits, probing audio and export
 * settings, reading image bounds or recording timestamps, trashing or untrashing media, updating
 * review counters, and launching child jobs. Callers build a task with a kind and up to three
 * arguments spread over payload, source and owner. invoke then calls create, which copies those
 * fields into a fresh task bound to the new continuation, and runs that copy's invokeSuspend.
 * Every case reads its fields with fixed casts, so the layout create writes must match what
 * invokeSuspend reads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AtomicFile;
import android.util.Log;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.SaveStatusActivity;
import com.torvino.VidTrim.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Coroutine body shared by several media tasks; {@code kind} selects which one runs.
 */
public final class SuspendMediaTask extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend. create keeps the value for kinds 0
     * to 21 and writes 22 for any other kind, which still reaches the default branch; that branch
     * treats payload as a Uri and owner as a VideoPlayer.
     */
    public final byte kind;
    /**
     * Usually a Context or a path, but the cast differs per kind: a MediaPlayer for kind 7, an
     * ArrayList of items for kind 6, a LayoutState for kinds 16 and 17.
     */
    public final Object source;
    /**
     * Not final because create assigns the CoroutineScope here after construction for kinds 2, 9,
     * 10, 12, 16, 17 and 21; several of those cases read it back as their scope.
     */
    public Object payload;
    /**
     * Holds the second context object for most kinds, such as the EditActivity for kinds 0, 2, 3,
     * 6 and 7 and the VideoPlayer for the default kind.
     */
    public final Object owner;

    /**
     * Writes source, payload and owner in that argument order; create reaches it for kinds 1, 5
     * and 18, whose first argument is a Context and whose second is Serializable.
     */
    public SuspendMediaTask(Context context, Serializable payload, Object owner, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = context;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Each call builds a fresh task through create with the incoming continuation and scope, then
     * runs that copy, so this instance's fields are never changed by running. Kinds 1, 4, 7, 9,
     * 11, 14 and 16 drop whatever invokeSuspend returns and hand back Unit. Every other kind
     * returns the copy's result directly, for example the filtered image list for kind 0 or the
     * Long timestamp for kind 18.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 1:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 3:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 4:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 6:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 7:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 9:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 11:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 13:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 14:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 16:
                ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 18:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 19:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 20:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            case 21:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
            default:
                return ((SuspendMediaTask) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    /**
     * Rebuilds this task for a new continuation, keeping the kind and carrying payload, source and
     * owner across. Several five-argument constructors differ only in parameter order, so Java
     * overload resolution on the cast types decides which field each argument lands in. Kind 1
     * passes a Context first and reaches the constructor that writes source, payload, owner. Kind
     * 13 passes a LinkedHashMap first and reaches the one that writes payload, owner, source.
     * Changing a cast can therefore move an argument into another field without any compile error.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte kind = this.kind;
        Object obj2 = this.source;
        Object obj3 = this.owner;
        switch (kind) {
            case 0:
                return new SuspendMediaTask((List) this.payload, (EditActivity) obj3, (Context) obj2, continuation, (byte) 0);
            case 1:
                return new SuspendMediaTask((Context) obj2, (String) this.payload, (TrimRequest) obj3, continuation, (byte) 1);
            case 2: {
                // the activity goes to owner and the path to source
                SuspendMediaTask task = new SuspendMediaTask(obj3, obj2, continuation, (byte) 2);
                // The scope handed to invoke becomes payload; case 2 of invokeSuspend reads it
                // back as the scope for the SoundSidecarCache callback.
                task.payload = obj;
                return task;
            }
            case 3:
                return new SuspendMediaTask((EditActivity) obj3, (Intent) this.payload, (String) obj2, continuation, (byte) 3);
            case 4:
                // The trailing false only selects the six-argument constructor, whose order is
                // payload, source, owner, so the Uri ends up in owner as case 4 expects.
                return new SuspendMediaTask((StateHolder) this.payload, (Context) obj2, (Uri) obj3, continuation, (byte) 4, false);
            case 5:
                return new SuspendMediaTask((Context) obj2, (LinkedHashSet) this.payload, (Uri) obj3, continuation, (byte) 5);
            case 6:
                return new SuspendMediaTask((EditActivity) obj3, (RenderOptions) this.payload, (ArrayList) obj2, continuation, (byte) 6);
            case 7:
                return new SuspendMediaTask((String) this.payload, (MediaPlayer) obj2, (EditActivity) obj3, continuation, (byte) 7, false);
            case 8:
                // the activity goes to payload, the paths to owner and source
                return new SuspendMediaTask(this.payload, obj3, obj2, continuation, (byte) 8);
            case 9: {
                // Kinds 9, 10, 12, 16, 17 and 21 use a four-argument constructor that leaves
                // payload null until the scope is stored right after.
                SuspendMediaTask task = new SuspendMediaTask((StateHolder2) obj3, (ScrollState2) obj2, continuation, (byte) 9);
                task.payload = obj;
                return task;
            }
            case 10: {
                SuspendMediaTask task = new SuspendMediaTask((Context) obj2, (ImageRef) obj3, continuation, (byte) 10);
                task.payload = obj;
                return task;
            }
            case 11:
                return new SuspendMediaTask((MediaExtractor) this.payload, (Context) obj2, (String) obj3, continuation, (byte) 11, false);
            case 12: {
                SuspendMediaTask task = new SuspendMediaTask((LayoutState) obj3, (PlaybackView) obj2, continuation, (byte) 12);
                task.payload = obj;
                return task;
            }
            case 13:
                return new SuspendMediaTask((LinkedHashMap) this.payload, (String) obj3, (Context) obj2, continuation, (byte) 13);
            case 14:
                return new SuspendMediaTask((String) this.payload, (ListController) obj3, (StateHolder2) obj2, continuation, (byte) 14);
            case 15:
                return new SuspendMediaTask((UUID) this.payload, (String) obj3, (SaveStatusActivity) obj2, continuation, (byte) 15);
            case 16: {
                SuspendMediaTask task = new SuspendMediaTask((PlayerController) obj3, (LayoutState) obj2, continuation, (byte) 16);
                task.payload = obj;
                return task;
            }
            case 17: {
                SuspendMediaTask task = new SuspendMediaTask((StatusHolder) obj3, (LayoutState) obj2, continuation, (byte) 17);
                task.payload = obj;
                return task;
            }
            case 18:
                return new SuspendMediaTask((Context) obj2, (String) this.payload, (Clip2) obj3, continuation, (byte) 18);
            case 19:
                return new SuspendMediaTask((TrashFragment) this.payload, (TrashAction) obj3, (Context) obj2, continuation, (byte) 19);
            case 20:
                return new SuspendMediaTask((PlayerState) this.payload, (Context) obj2, (Uri) obj3, continuation, (byte) 20, false);
            case 21: {
                SuspendMediaTask task = new SuspendMediaTask((Context) obj2, (String) obj3, continuation, (byte) 21);
                task.payload = obj;
                return task;
            }
            default:
                // Any kind above 21 lands here and the copy is marked 22, so it still takes the
                // default branch of invokeSuspend.
                return new SuspendMediaTask((Uri) this.payload, (VideoPlayer) obj3, (String) obj2, continuation, (byte) 22);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any throwable from a case, checked or not, reaches the catch at the end and is rethrown
        // unchanged through sneakyThrow. IOExceptions from MediaPlayer, MediaExtractor or file
        // access therefore leave the coroutine unwrapped.
        try {
            byte kind = this.kind;
            // The child jobs launched in kinds 12, 16 and 17 all use this start mode.
            StartMode start = StartMode.UNDISPATCHED;
            Unit unit = Unit.INSTANCE;
            // Doubles as the null result that cases return when there is nothing to report; kind 8
            // also reuses it to hold the matched AudioFormat.
            Object obj3 = null;
            Object obj4 = this.owner;
            Object obj5 = this.source;
            switch (kind) {
                case 0: {
                    // Every case checks the incoming result this way before doing any work; kinds
                    // 2, 12, 16, 17 and 21 first read the scope out of payload.
                    ResultChecks.throwOnFailure(obj);
                    // Keeps only URIs whose MIME type starts with image/, in input order. A URI
                    // whose type comes back null is dropped, so an empty list or a list of untyped
                    // URIs yields an empty result.
                    Iterable uris = (List) this.payload;
                    Context context = (Context) obj5;
                    ArrayList images = new ArrayList<>();
                    for (Object item : uris) {
                        Uri uri = (Uri) item;
                        String mimeType;
                        // file URIs are typed from their path; every other scheme is asked of the
                        // ContentResolver.
                        if (ObjectChecks.areEqual(uri.getScheme(), "file")) {
                            mimeType = MediaUtils2.mimeTypeOf(uri.getPath());
                        } else {
                            mimeType = context.getContentResolver().getType(uri);
                        }
                        if (mimeType != null && mimeType.startsWith("image/")) {
                            images.add(item);
                        }
                    }
                    return CollectionUtils.toList(images);
                }
                case 1: {
                    ResultChecks.throwOnFailure(obj);
                    Context context = (Context) obj5;
                    String occupiedName = (String) this.payload;
                    TrimRequest request = (TrimRequest) obj4;
                    // When this returns null, the case writes nothing, skips the pruning below and
                    // returns Unit.
                    File file = TrimUtils.unkeptEditFile(context, occupiedName);
                    if (file != null) {
                        try {
                            File filesDir = context.getFilesDir();
                            // Ensures the unkept-edits directory exists before writing; mkdirs
                            // returns false without error when it already does.
                            new File(filesDir, "unkept-edits").mkdirs();
                            String jSONObject = new JSONObject().put("source", request.source).put("title", request.title)
                                    .put("doc", request.doc).put("time", request.time).toString();
                            // AtomicFile writes to a separate file and replaces the target only on
                            // finishWrite, so a failed write leaves any earlier content of the
                            // same file intact. failWrite discards the partial data before the
                            // exception is rethrown to the outer handler.
                            AtomicFile atomicFile = new AtomicFile(file);
                            FileOutputStream startWrite = atomicFile.startWrite();
                            try {
                                byte[] bytes = jSONObject.getBytes(TextEncoding.DEFAULT);
                                startWrite.write(bytes);
                                atomicFile.finishWrite(startWrite);
                            } catch (IOException th) {
                                atomicFile.failWrite(startWrite);
                                throw th;
                            }
                        } catch (IOException e) {
                            // A failed save is only logged; pruning below still runs with the
                            // files already present.
                            Log.w("VidTrim.UnkeptEdits", "Couldn't keep the edit of ".concat(occupiedName), e);
                        }
                        // Captured once, so every file is compared against the same cutoff.
                        long currentTimeMillis = System.currentTimeMillis();
                        File filesDir2 = context.getFilesDir();
                        // listFiles returns null if the directory is missing or unreadable, and
                        // pruning is then skipped.
                        Object[] listFiles = new File(filesDir2, "unkept-edits").listFiles();
                        if (listFiles != null) {
                            MultiComparator comparator = new MultiComparator((byte) 24);
                            if (listFiles.length != 0) {
                                // The sort works on a copy, and this comparator alone decides
                                // which files count as the first ones kept.
                                listFiles = Arrays.copyOf(listFiles, listFiles.length);
                                if (listFiles.length > 1) {
                                    Arrays.sort(listFiles, comparator);
                                }
                            }
                            Iterable sorted = Arrays.asList(listFiles);
                            // keeps the first five files of the last week, deletes the rest
                            int i3 = 0;
                            for (Object obj6 : sorted) {
                                int i4 = i3 + 1;
                                // Guards the int index against wrapping past Integer.MAX_VALUE; an
                                // array-sized list can never reach it.
                                if (i3 < 0) {
                                    CommonUtils.throwIndexOverflow();
                                    throw null;
                                }
                                File oldFile = (File) obj6;
                                // Example with seven sorted files: positions 5 and 6 are deleted
                                // whatever their age, and positions 0 to 4 are deleted only if
                                // last modified more than 604800000 ms (seven days) before the
                                // captured time. The file just written is subject to the same
                                // rule, and delete failures are ignored.
                                if (i3 >= 5 || oldFile.lastModified() < currentTimeMillis - 604800000L) {
                                    oldFile.delete();
                                }
                                i3 = i4;
                            }
                        }
                    }
                    return unit;
                }
                case 2: {
                    CoroutineScope2 scope = (CoroutineScope2) this.payload;
                    ResultChecks.throwOnFailure(obj);
                    Context applicationContext = ((EditActivity) obj4).getApplicationContext();
                    // Hands SoundSidecarCache.load the path in source and the activity's
                    // application context, with a callback wrapping the scope from payload, and
                    // returns the load's result as is.
                    return SoundSidecarCache.load(applicationContext, (String) obj5, new SuspendFunction2Impl(scope, (byte) 0));
                }
                case 3:
                    ResultChecks.throwOnFailure(obj);
                    // Kind 3 delegates entirely: owner is the EditActivity, payload the Intent and
                    // source a String.
                    return MediaTypeResolver.handleIntent((EditActivity) obj4, (Intent) this.payload, (String) obj5);
                case 4: {
                    ResultChecks.throwOnFailure(obj);
                    StateHolder stateHolder = (StateHolder) this.payload;
                    Context context = (Context) obj5;
                    // The result is stored on the holder rather than returned, which is why invoke
                    // returns Unit for kind 4.
                    stateHolder.info = MediaFileResolver.readInfo(context, (Uri) obj4);
                    return unit;
                }
                case 5: {
                    ResultChecks.throwOnFailure(obj);
                    Context context2 = (Context) obj5;
                    // Kind 5 first passes the set to CommonUtils.registerAll, then returns the
                    // content query on the Uri in owner, with null as the third argument.
                    CommonUtils.registerAll(context2, (LinkedHashSet) this.payload);
                    return ContentQueries.query(context2.getContentResolver(), (Uri) obj4, null);
                }
                case 6: {
                    ResultChecks.throwOnFailure(obj);
                    EditActivity editActivity = (EditActivity) obj4;
                    Context applicationContext = editActivity.getApplicationContext();
                    RenderOptions renderOptions = (RenderOptions) this.payload;
                    ArrayList items = (ArrayList) obj5;
                    // Kind 6 composes the items in source with the payload options and the render
                    // settings read from the current EditState value at the moment this runs; the
                    // trailing 8 is passed through unchanged.
                    return ComposeItemsWithTransitions.compose(applicationContext, renderOptions, items,
                            ((EditState) editActivity.getEditViewModel().store.state.getValue()).renderSettings, 8);
                }
                case 7: {
                    ResultChecks.throwOnFailure(obj);
                    String path = (String) this.payload;
                    boolean isContent = path.startsWith("content://");
                    MediaPlayer mediaPlayer = (MediaPlayer) obj5;
                    if (isContent) {
                        Context applicationContext = ((EditActivity) obj4).getApplicationContext();
                        Uri fromFile;
                        if (path.startsWith("content://")) {
                            fromFile = Uri.parse(path);
                        } else {
                            fromFile = Uri.fromFile(new File(path));
                        }
                        mediaPlayer.setDataSource(applicationContext, fromFile);
                    } else {
                        mediaPlayer.setDataSource(path);
                    }
                    mediaPlayer.prepare();
                    return unit;
                }
                case 8: {
                    ResultChecks.throwOnFailure(obj);
                    MediaUtils2 mediaUtils2 = FrameExporter.mediaUtils;
                    Context context = (BaseActivity) this.payload;
                    String path = (String) obj4;
                    // Audio is confirmed in two steps: the track info first, then a full probe
                    // only when the track info is missing or reports no audio. A failed probe, or
                    // a probe with no ClipInfo or no audio, returns null, so the caller gets no
                    // ExportConfig for silent media.
                    TrackInfo q = mediaUtils2.readTrackInfo(context, path);
                    if (q == null || !q.hasAudio) {
                        ProbeResult probeResult = mediaUtils2.probe(context, path);
                        ProbeSuccess probeSuccess;
                        if (probeResult instanceof ProbeSuccess) {
                            probeSuccess = (ProbeSuccess) probeResult;
                        } else {
                            probeSuccess = null;
                        }
                        if (probeSuccess == null) {
                            return obj3;
                        }
                        ClipInfo clipInfo = probeSuccess.clipInfo;
                        if (clipInfo == null || !clipInfo.hasAudio) {
                            return obj3;
                        }
                    }
                    boolean z;
                    // hasDecoder is true only when a decoder lookup finds at least one candidate;
                    // a null path skips the lookup and gives false.
                    if (path != null) {
                        DecoderInfo decoderInfo = DecoderFinder.find(context, path,
                                new BoundFunctionReference(1, mediaUtils2, MediaUtils2.class, "hasDecoder",
                                        "hasDecoder$VidTrimCommon(Ljava/lang/String;)Z", 0, (byte) 3));
                        z = (decoderInfo != null ? MediaFormatUtil.firstOrNull((ArrayList) decoderInfo.candidates) : null) != null;
                    } else {
                        z = false;
                    }
                    String str3 = (String) obj5;
                    // When source holds no output name, one is derived from the media type
                    // resolved for the path.
                    if (str3 == null) {
                        str3 = MediaTypeResolver.outputName(context,
                                MediaTypeResolver.resolve(context, MediaTypeResolver.describePath(context, null, path, null, 8)));
                    }
                    Boolean hasDecoder = z;
                    // Reads the app's default preferences file, named after the package with the
                    // _preferences suffix.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                            + "_preferences", 0);
                    String string = sharedPreferences.getString("audio.export.format", null);
                    EnumEntryList entries = AudioFormat.ENTRIES;
                    EntryIterator it = EntryIterators.of(entries, entries);
                    // The stored value is matched against the enum entry names. A missing
                    // preference, or a name that matches no entry, leaves obj3 null and falls back
                    // to M4A; for example, a stored name that no longer exists as an entry yields
                    // M4A.
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (ObjectChecks.areEqual(((AudioFormat) next).name(), string)) {
                            obj3 = next;
                            break;
                        }
                    }
                    AudioFormat storedFormat = (AudioFormat) obj3;
                    AudioFormat audioFormat = storedFormat == null ? AudioFormat.M4A : storedFormat;
                    return new ExportConfig(str3, hasDecoder, audioFormat);
                }
                case 9: {
                    ResultChecks.throwOnFailure(obj);
                    // Kind 9 resets the scroll state only when the holder's Boolean value is
                    // false; a true value leaves the state as it is.
                    if (!(Boolean) ((StateHolder2) obj4).getValue()) {
                        ScrollState2 scrollState2 = (ScrollState2) obj5;
                        try {
                            ScrollState2.reset(scrollState2);
                        } catch (Throwable th3) {
                            // failures are ignored
                        }
                    }
                    return unit;
                }
                case 10: {
                    ResultChecks.throwOnFailure(obj);
                    Context context = (Context) obj5;
                    ImageRef image = (ImageRef) obj4;
                    Object result;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, only the image header is parsed and no
                        // bitmap is allocated; decodeStream then just fills outWidth and
                        // outHeight.
                        options.inJustDecodeBounds = true;
                        // openInputStream may return null. In that case no decode happens,
                        // outWidth keeps its initial 0, and the result is null.
                        InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(image.uri));
                        if (openInputStream != null) {
                            try {
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable th) {
                                // On a decode error the stream is closed with the error attached,
                                // then the error is rethrown to the outer catch.
                                Closeables.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                        int outWidth = options.outWidth;
                        // A width of 0 or less means the bounds could not be read, giving null.
                        // For example, a 1920 by 1080 image yields the pair (1920, 1080), width
                        // first.
                        if (outWidth > 0) {
                            result = new Pair2(new Integer(outWidth), new Integer(options.outHeight));
                        } else {
                            result = null;
                        }
                    } catch (Throwable th4) {
                        result = new Failure(th4);
                    }
                    // Any failure, such as a malformed URI or a SecurityException from the
                    // resolver, becomes null, so callers cannot tell a failed read from an
                    // undecodable image.
                    return !(result instanceof Failure) ? result : obj3;
                }
                case 11:
                    ResultChecks.throwOnFailure(obj);
                    // Kind 11 sets the extractor's source from the path in owner; invoke then
                    // returns Unit.
                    MediaSources.setExtractorSource((MediaExtractor) this.payload, (Context) obj5, (String) obj4);
                    return unit;
                case 12: {
                    CoroutineScope2 scope = (CoroutineScope2) this.payload;
                    ResultChecks.throwOnFailure(obj);
                    LayoutState layoutState = (LayoutState) obj4;
                    PlaybackView playbackView = (PlaybackView) obj5;
                    // Kind 12 starts SuspendMediaTask2 children with kinds 1 and 2 on the scope
                    // from payload, in that order. Only the second job is returned.
                    Launcher.launch(scope, null, start, new SuspendMediaTask2(layoutState, playbackView, null, (byte) 1), 1);
                    return Launcher.launch(scope, null, start, new SuspendMediaTask2(layoutState, playbackView, null, (byte) 2), 1);
                }
                case 13: {
                    ResultChecks.throwOnFailure(obj);
                    // Kind 13 looks up owner's key in the map and returns the stored path only
                    // when one exists and FileChecks.isAccessible accepts it; otherwise it returns
                    // null.
                    String str4 = (String) ((LinkedHashMap) this.payload).get((String) obj4);
                    return str4 != null && FileChecks.isAccessible((Context) obj5, str4) ? str4 : obj3;
                }
                case 14: {
                    ResultChecks.throwOnFailure(obj);
                    String str5 = (String) this.payload;
                    StateHolder2 stateHolder2 = (StateHolder2) obj5;
                    // The holder is updated and the list refreshed only when the string differs,
                    // so setting the same value again triggers no refresh.
                    if (!ObjectChecks.areEqual(str5, (String) stateHolder2.getValue())) {
                        stateHolder2.setValue(str5);
                        ListController.refresh((ListController) obj4);
                    }
                    return unit;
                }
                case 15: {
                    SaveStatusActivity activity = (SaveStatusActivity) obj5;
                    ResultChecks.throwOnFailure(obj);
                    UUID uuid = (UUID) this.payload;
                    ExportResult exportResult;
                    // A null work id skips the lookup, leaving the path in owner as the only
                    // candidate and the pending flag false.
                    if (uuid != null) {
                        Context applicationContext = activity.getApplicationContext();
                        exportResult = WorkInfoLoader.load(applicationContext, uuid);
                    } else {
                        exportResult = null;
                    }
                    String str6;
                    if (exportResult != null) {
                        ExportResult removed;
                        // The result's outputPath replaces the owner path only when its state is
                        // REMOVED and the path is non-null; any other state, or a null path, keeps
                        // the owner path.
                        if (exportResult.state == RemovalState.REMOVED) {
                            removed = exportResult;
                        } else {
                            removed = null;
                        }
                        if (removed != null) {
                            str6 = removed.outputPath;
                            if (str6 == null) {
                                str6 = (String) obj4;
                            }
                        } else {
                            str6 = (String) obj4;
                        }
                    } else {
                        str6 = (String) obj4;
                    }
                    // The pro_review counters are touched only when the chosen path maps to a
                    // media item; otherwise proReviewState stays null in the outcome.
                    MediaItem item = activity.findMediaItem(str6);
                    ProReviewState proReviewState = null;
                    if (item != null) {
                        Context applicationContext = activity.getApplicationContext();
                        String uuid2;
                        if (uuid != null) {
                            uuid2 = uuid.toString();
                        } else {
                            uuid2 = null;
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        ProReviewHelper.initialize(applicationContext, currentTimeMillis2);
                        SharedPreferences sharedPreferences2 = applicationContext.getSharedPreferences("pro_review", 0);
                        long j = sharedPreferences2.getLong("askedAt", 0L);
                        long j2 = sharedPreferences2.getLong("proSince", 0L);
                        int i5 = sharedPreferences2.getInt("saves", 0);
                        int i6 = sharedPreferences2.getInt("distinctSaveDays", 0);
                        long j3 = sharedPreferences2.getLong("lastSaveDay", 0L);
                        // This snapshot of the stored values is what the outcome carries when the
                        // save is not counted.
                        proReviewState = new ProReviewState(j, j2, i5, i6, j3);
                        // a work id is counted only once
                        if (uuid2 == null || !ObjectChecks.areEqual(sharedPreferences2.getString("countedWork", null), uuid2)) {
                            // Day numbers are whole days since the epoch in UTC, from integer
                            // division by 86400000 ms. Example: stored saves 4, distinctSaveDays
                            // 2, lastSaveDay 100. A save on day 101 gives 5, 3 and 101, and
                            // another save on day 101 gives 6, 3 and 101. A null work id is
                            // counted on every call.
                            long j4 = currentTimeMillis2 / 86400000L;
                            i5++;
                            // A stored day later than the current one, as after the clock is set
                            // back, keeps the stored day and adds no distinct day.
                            if (j3 == 0L || j4 > j3) {
                                i6++;
                            } else {
                                j4 = j3;
                            }
                            proReviewState = new ProReviewState(j, j2, i5, i6, j4);
                            SharedPreferences.Editor edit = sharedPreferences2.edit();
                            edit.putInt("saves", i5);
                            edit.putInt("distinctSaveDays", i6);
                            edit.putLong("lastSaveDay", j4);
                            if (uuid2 != null) {
                                edit.putString("countedWork", uuid2);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so a read right after sees the new counts.
                            edit.apply();
                        }
                    }
                    // The pending flag is true only for an existing result whose state is not
                    // finished.
                    boolean z = exportResult != null && !exportResult.state.isFinished();
                    return new SaveOutcome(str6, item, z, proReviewState);
                }
                case 16: {
                    CoroutineScope2 scope = (CoroutineScope2) this.payload;
                    ResultChecks.throwOnFailure(obj);
                    PlayerController playerController = (PlayerController) obj4;
                    StatusHolder statusHolder = playerController.status;
                    LayoutState layoutState = (LayoutState) obj5;
                    // One StatusCallback is shared by the second and third children, so both
                    // report through the same object. All three children share the controller's
                    // status holder and the layout state, and the case returns Unit.
                    StatusCallback callback = new StatusCallback(statusHolder, playerController, (byte) 2);
                    Launcher.launch(scope, null, start, new SuspendMediaTask3(statusHolder, layoutState, null, (byte) 0), 1);
                    Launcher.launch(scope, null, start,
                            new ControllerSyncTask(playerController, statusHolder, layoutState, callback, null, (byte) 28), 1);
                    Launcher.launch(scope, null, start,
                            new MultiCaseSuspendLambda(statusHolder, layoutState, callback, null, (byte) 23), 1);
                    return unit;
                }
                case 17: {
                    CoroutineScope2 scope = (CoroutineScope2) this.payload;
                    ResultChecks.throwOnFailure(obj);
                    StatusHolder statusHolder2 = (StatusHolder) obj4;
                    LayoutState layoutState = (LayoutState) obj5;
                    Launcher.launch(scope, null, start, new SuspendMediaTask3(statusHolder2, layoutState, null, (byte) 1), 1);
                    Launcher.launch(scope, null, start, new SuspendMediaTask3(statusHolder2, layoutState, null, (byte) 2), 1);
                    // Kinds 1 and 2 of SuspendMediaTask3 are launched first. The third child uses
                    // a constructor with no kind byte that takes the layout state first, and only
                    // its job is returned.
                    return Launcher.launch(scope, null, start, new SuspendMediaTask3(layoutState, statusHolder2, null), 1);
                }
                case 18: {
                    ResultChecks.throwOnFailure(obj);
                    Context context = (Context) obj5;
                    String path = (String) this.payload;
                    Clip2 clip = (Clip2) obj4;
                    // A null clip counts as not using the file date, so the metadata date is tried
                    // first.
                    boolean useFileDate = clip != null && clip.useFileDate;
                    long currentTimeMillis = System.currentTimeMillis();
                    // A null or empty path skips both sources, and the current time is returned.
                    if (path != null && path.length() != 0) {
                        boolean fromMetadata = false;
                        if (!useFileDate) {
                            // the recording date from the metadata wins over the file date
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                MediaSources.setRetrieverSource(retriever, context, path);
                                // The text is cut to 15 characters to match the 15-character
                                // pattern, so any trailing fraction or zone suffix is dropped.
                                // SimpleDateFormat then reads the value in UTC,
                                // with Locale.US fixing the digit format.
                                String dateText = retriever.extractMetadata(5);
                                if (dateText != null) {
                                    Locale locale = Locale.US;
                                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", locale);
                                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date date = format.parse(StringUtils.take(15, dateText));
                                    if (date != null) {
                                        long time = date.getTime();
                                        // Non-positive times are ignored, so a value parsed as the
                                        // epoch itself leads on to the file date.
                                        if (time > 0L) {
                                            currentTimeMillis = time;
                                            fromMetadata = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // falls back to the file date
                            } finally {
                                // release runs on every path, including parse failures, so the
                                // retriever is never left open.
                                retriever.release();
                            }
                        }
                        if (!fromMetadata) {
                            long lastModified = new File(path).lastModified();
                            // File.lastModified returns 0 for a missing or unreadable file, so
                            // such a path keeps the current time.
                            if (lastModified > 0L) {
                                currentTimeMillis = lastModified;
                            }
                        }
                    }
                    return new Long(currentTimeMillis);
                }
                case 19: {
                    ResultChecks.throwOnFailure(obj);
                    // Kind 19 walks ownPaths by index and returns the paths for which the action
                    // succeeded, in list order; an empty list gives an empty result.
                    ArrayList ownPaths = ((TrashFragment) this.payload).ownPaths;
                    TrashAction trashAction = (TrashAction) obj4;
                    Context context3 = (Context) obj5;
                    ArrayList done = new ArrayList<>();
                    int size = ownPaths.size();
                    int i9 = 0;
                    while (i9 < size) {
                        Object item = ownPaths.get(i9);
                        i9++;
                        String str7 = (String) item;
                        // Ordinal 1 deletes trashed items and ordinal 0 clears is_trashed on them.
                        // For ordinal 1, an item already missing counts as done and one not
                        // trashed counts as failed. For ordinal 0 it is the reverse: a not-trashed
                        // item counts as done and a missing one as failed.
                        int ordinal = trashAction.ordinal();
                        NotTrashed notTrashed = NotTrashed.INSTANCE;
                        MissingMedia missing = MissingMedia.INSTANCE;
                        boolean z2;
                        // Any ordinal or status outside the known ones ends the whole loop and
                        // returns null instead of a partial list.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Errors.noWhenBranchMatched();
                                return obj3;
                            }
                            Uri parse = Uri.parse(str7);
                            TrashStatus status = TrashedMediaReader.readStatus(context3, parse);
                            if (status instanceof TrashStatusTrashed) {
                                try {
                                    // The delete counts as done if it removed exactly one row, or
                                    // if a recheck finds the item missing anyway.
                                    if (context3.getContentResolver().delete(parse, TrashedMediaReader.QUERY_ARGS) != 1
                                            && !TrashedMediaReader.readStatus(context3, parse).equals(missing)) {
                                        z2 = false;
                                    } else {
                                        z2 = true;
                                    }
                                } catch (SecurityException unused) {
                                    // If the delete is refused, the item still counts as done when
                                    // a recheck shows it gone.
                                    z2 = TrashedMediaReader.readStatus(context3, parse).equals(missing);
                                }
                            } else if (status.equals(notTrashed)) {
                                z2 = false;
                            } else {
                                if (!status.equals(missing)) {
                                    Errors.noWhenBranchMatched();
                                    return obj3;
                                }
                                z2 = true;
                            }
                        } else {
                            Uri parse2 = Uri.parse(str7);
                            TrashStatus status2 = TrashedMediaReader.readStatus(context3, parse2);
                            if (status2 instanceof TrashStatusTrashed) {
                                try {
                                    ContentResolver contentResolver = context3.getContentResolver();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("is_trashed", Integer.valueOf(0));
                                    // Done only when exactly one row was updated; a refused update
                                    // counts as failed.
                                    z2 = contentResolver.update(parse2, contentValues, TrashedMediaReader.QUERY_ARGS) == 1;
                                } catch (SecurityException unused2) {
                                    z2 = false;
                                }
                            } else if (!status2.equals(notTrashed)) {
                                if (!status2.equals(missing)) {
                                    Errors.noWhenBranchMatched();
                                    return obj3;
                                }
                                z2 = false;
                            } else {
                                z2 = true;
                            }
                        }
                        if (z2) {
                            done.add(item);
                        }
                    }
                    return done;
                }
                case 20: {
                    ResultChecks.throwOnFailure(obj);
                    MutableValue title = ((PlayerState) this.payload).ui.title;
                    Context context4 = (Context) obj5;
                    Uri uri = (Uri) obj4;
                    // Kind 20 sets the player title before querying, so the title is already set
                    // even if the query then throws.
                    title.set(MediaTypeResolver.describeUri(context4, uri));
                    return ContentQueries.query(context4.getContentResolver(), uri, null);
                }
                case 21: {
                    CoroutineScope2 scope = (CoroutineScope2) this.payload;
                    ResultChecks.throwOnFailure(obj);
                    MediaUtils2 mediaUtils2 = FrameExporter.mediaUtils;
                    Context context5 = (Context) obj5;
                    String str8 = (String) obj4;
                    // Kind 21 probes the path in owner. Only a successful probe with audio loads
                    // from SoundSidecarCache; every other case returns null.
                    ProbeResult n2 = mediaUtils2.probe(context5, str8);
                    ProbeSuccess probeSuccess;
                    if (n2 instanceof ProbeSuccess) {
                        probeSuccess = (ProbeSuccess) n2;
                    } else {
                        probeSuccess = null;
                    }
                    if (probeSuccess != null) {
                        ClipInfo clipInfo3 = probeSuccess.clipInfo;
                        if (clipInfo3 != null && clipInfo3.hasAudio) {
                            obj3 = SoundSidecarCache.load(context5, str8, new SuspendFunction2Impl(scope, (byte) 2));
                        }
                    }
                    return obj3;
                }
                default: {
                    ResultChecks.throwOnFailure(obj);
                    Uri uri = (Uri) this.payload;
                    String path = null;
                    // Only file URIs give a path. Content URIs, other schemes and a null uri all
                    // pass a null path, along with the String in source.
                    if (uri != null && ObjectChecks.areEqual(uri.getScheme(), "file")) {
                        path = uri.getPath();
                    }
                    VideoPlayer videoPlayer = (VideoPlayer) obj4;
                    return MediaTypeResolver.resolve(videoPlayer,
                            MediaTypeResolver.describeSource(videoPlayer, uri, path, (String) obj5)).playable;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets only source and owner, leaving payload null until create stores the scope; it is chosen
     * for kinds 10 and 21, whose first argument is a Context.
     */
    public SuspendMediaTask(Context context, Object owner, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = context;
        this.owner = owner;
    }

    /**
     * Chosen when the first argument is an EditActivity and the third is Serializable, as for
     * kinds 3 and 6.
     */
    public SuspendMediaTask(EditActivity activity, Object payload, Serializable source, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = activity;
        this.payload = payload;
        this.source = source;
    }

    /**
     * Same fields as the Context variant, chosen for kinds 2, 9, 12, 16 and 17, whose first
     * argument is not a Context.
     */
    public SuspendMediaTask(Object owner, Object source, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Writes payload, owner, source in that order; create reaches it for kinds 0, 8, 13, 14, 15,
     * 19 and the default.
     */
    public SuspendMediaTask(Object payload, Object owner, Object source, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.source = source;
    }

    /**
     * The boolean only separates this overload from the one above. The order is payload, source,
     * owner, and it is used for kinds 4, 7, 11 and 20.
     */
    public SuspendMediaTask(Object payload, Object source, Object owner, Continuation continuation, byte kind, boolean z) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
        this.source = source;
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
