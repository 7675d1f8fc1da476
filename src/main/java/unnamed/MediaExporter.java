/*
 * Turns an export request into one background job and tracks it until it is handed off.
 * exportMedia picks a destination file by request kind and asks buildExportRequest to flatten the
 * request into key/value work input. It then tags every input URI and stores a reservation of the
 * output path under the work id, and enqueues the job under one unique name. The same work id
 * links the tags, the reservation and the completion callback, so a failed enqueue must undo both
 * before returning REJECTED. The static block precomputes a format of longest names and a fixed
 * pseudo-random string.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.torvino.VidTrim.R;
import com.torvino.media.Media3EditingWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Holds only static members; being abstract, it is not instantiated directly.
 */
public abstract class MediaExporter {
    /** Format made of the entry and the surface with the longest names. */
    public static final ExportFormat LONGEST_FORMAT;
    /** 255 CJK ideographs drawn from a fixed-seed random sequence. */
    public static final String CJK_SAMPLE;

    static {
        // Scans OriginEntry.ENTRIES for the entry whose name() is longest; the strict less-than
        // keeps the first of several equally long names. Errors.noSuchElement is called before
        // next() when the list is empty.
        EnumEntryList entryList = OriginEntry.ENTRIES;
        EntryIterator entries = ComposeHelpers.iterate(entryList, entryList);
        if (!entries.hasNext()) {
            Errors.noSuchElement();
        }
        Object longestEntry = entries.next();
        if (entries.hasNext()) {
            int longestLength = ((OriginEntry) longestEntry).name().length();
            do {
                Object candidate = entries.next();
                int length = ((OriginEntry) candidate).name().length();
                if (longestLength < length) {
                    longestEntry = candidate;
                    longestLength = length;
                }
            } while (entries.hasNext());
        }

        // Same scan for OriginSurface.ENTRIES; for names of length 4, 7 and 7 the first surface of
        // length 7 wins.
        EnumEntryList surfaceList = OriginSurface.ENTRIES;
        EntryIterator surfaces = ComposeHelpers.iterate(surfaceList, surfaceList);
        if (!surfaces.hasNext()) {
            Errors.noSuchElement();
        }
        Object longestSurface = surfaces.next();
        if (surfaces.hasNext()) {
            int longestLength = ((OriginSurface) longestSurface).name().length();
            do {
                Object candidate = surfaces.next();
                int length = ((OriginSurface) candidate).name().length();
                if (longestLength < length) {
                    longestSurface = candidate;
                    longestLength = length;
                }
            } while (surfaces.hasNext());
        }
        LONGEST_FORMAT = new ExportFormat((OriginEntry) longestEntry, (OriginSurface) longestSurface);

        // A fixed starting state makes CJK_SAMPLE identical on every run; the 64 draws that follow
        // are discarded before any character is produced.
        SeededRandom random = new SeededRandom();
        random.x = 191;
        random.y = 0;
        random.z = 0;
        random.w = 0;
        random.v = -192;
        random.addend = 195584;
        for (int i = 0; i < 64; i++) {
            random.nextInt();
        }
        char[] chars = new char[255];
        for (int i = 0; i < 255; i++) {
            int value;
            int offset;
            // Uniform value in [0, 20000) by rejection
            do {
                // The unsigned shift drops the sign bit, so value lies in 0 to 2147483647.
                value = random.nextInt() >>> 1;
                // value - offset is the start of value's 20000-wide block; adding 19999 overflows
                // to a negative int when that block runs past the int range, and such values are
                // redrawn so every offset is equally likely. Example: value 2147480000 gives
                // offset 0 and 2147499999, which wraps negative, so it is rejected.
                offset = value % 20000;
            } while (value - offset + 19999 < 0);
            // offset is in 0..19999, so each char falls between 19968 and 39967.
            chars[i] = (char) (offset + 19968);
        }
        CJK_SAMPLE = new String(chars);
    }

    /**
     * Starts an export of {@code request} as unique background work.
     *
     * @return {@link ExportResult#PENDING} once the work is enqueued; {@link ExportResult#REJECTED}
     * when no output file or work request could be made or the enqueue failed
     */
    public static final ExportResult exportMedia(
            final UserPreferences manager,
            final ExportRequest request,
            final ExportFormat format,
            final Intent callbackIntent,
            final String exportName,
            final boolean incrementSaveNumber,
            final ExportListener onResult) {
        // Each branch below may leave dstFile null, which ends the export as REJECTED before
        // anything is tagged or reserved.
        final File dstFile;
        if (request instanceof SingleFileExport) {
            final String srcPath = ((SingleFileExport) request).path;
            dstFile = MediaUtils2.buildOutputFile(srcPath, "mp4", manager);
        } else if (request instanceof MergeExport) {
            // Merges are named from this fixed source name, with the extension taken from the
            // request.
            final String nameSource = "VidTrim.mp4";
            dstFile = MediaUtils2.buildOutputFile(
                    nameSource, ((MergeExport) request).fileExtension, manager);
        } else if (request instanceof TimelineExport) {
            final String nameSource = "VidTrim.mp4";
            dstFile = MediaUtils2.buildOutputFile(nameSource, "mp4", manager);
        } else if (request instanceof AudioExport) {
            final String ext = ((AudioExport) request).audioFormat.extension;
            // On API 29 and later the audio goes to a temporary file under the app cache; a failed
            // mkdirs or createTempFile leaves created null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File dir = new File(manager.getCacheDir(), "audio-exports");
                File created = null;
                if (dir.exists() || dir.mkdirs()) {
                    try {
                        created = File.createTempFile("vidtrim-", "." + ext, dir);
                    } catch (IOException ignored) { }
                }
                dstFile = created;
            } else {
                // Before API 29 the file is created directly in the public Music directory, in a
                // folder named after the app; the leading dot and .partial suffix mark it as
                // unfinished. The result of mkdirs is ignored, so a missing folder shows up as an
                // IOException from createTempFile.
                File dir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        manager.getString(R.string.app_name));
                dir.mkdirs();
                File created;
                try {
                    created = File.createTempFile(".vidtrim-audio-", ".partial", dir);
                } catch (IOException e) {
                    created = null;
                }
                dstFile = created;
            }
        } else {
            // Unknown request kinds return null rather than REJECTED after Errors.unsupported() is
            // called, so callers must handle both.
            Errors.unsupported();
            return null;
        }

        if (dstFile == null) return ExportResult.REJECTED;

        // Runs before the work request exists, so it happens even when the export is later
        // rejected.
        CollectionUtils.touchPickedMediaFiles(manager, ClipModifiers.namesOf(request));
        final String dstPath = dstFile.getPath();
        ExportWorkRequest workItem = null;
        try {
            // Only IllegalStateException is caught here; buildExportRequest rethrows any other
            // throwable unchanged, and that propagates out of exportMedia.
            workItem = buildExportRequest(
                    request,
                    dstPath,
                    format,
                    exportName,
                    incrementSaveNumber);
        } catch (IllegalStateException ignored) { }

        if (workItem == null) {
            // The destination was already created above, so it is deleted to leave no empty file
            // behind when no work could be built.
            dstFile.delete();
            return ExportResult.REJECTED;
        }

        // Tag each input with the work id
        List<String> names = ClipModifiers.namesOf(request);
        // This id string keys the URI tags, the reservation entry and the completion, tying them
        // to this one job.
        final String workIdStr = workItem.id.toString();
        for (String inputUri : names) {
            Delays.tagMediaUri(manager, inputUri, workIdStr);
        }

        // Reserve the output path under the work id
        SharedPreferences reservations = manager.getApplicationContext()
                .getSharedPreferences("export_reservations", 0);
        SharedPreferences.Editor editor = reservations.edit();
        editor.putString(workItem.id.toString(), dstFile.getPath());
        // commit() writes synchronously, so the reservation is stored before notifyChanged tells
        // listeners and before the work is enqueued.
        editor.commit();
        ExportReservations.notifyChanged(manager);

        // Bundles what is needed when the job finishes; it is only used if the enqueue succeeds,
        // through the callback added below.
        final ExportCompletion completion = new ExportCompletion(
                names,
                manager,
                workItem,
                callbackIntent,
                dstFile,
                onResult,
                workIdStr);

        WorkScheduler scheduler = WorkScheduler.getInstance(manager);
        ExportSupport support = MediaExportWorkEnqueuer.helper;
        ExportResult result = ExportResult.REJECTED;
        EnqueueOperation operation = null;
        try {
            List requests = CollectionUtils.listOf(workItem);
            // An empty list is rejected by this exception, which the catch below turns into
            // REJECTED.
            if (requests.isEmpty()) {
                throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
            }
            // A unique name keeps two exports from running in parallel
            operation = new UniqueWorkContinuation(scheduler, "media-export", requests).enqueue();
        } catch (RuntimeException e) {
            // Any runtime failure while enqueueing removes the output file and leaves result at
            // REJECTED, which triggers the rollback below.
            MediaExportWorkEnqueuer.discard(dstFile);
            Log.w("MediaExportWorkEnqueuer", "Could not enqueue export", e);
        }
        if (operation != null) {
            ExportWorkCallback callback =
                    new ExportWorkCallback(support, scheduler, workItem, dstFile, completion, (byte) 2);
            // DirectExecutor runs the callback on whichever thread completes the enqueue result;
            // the callback receives the work item, destination file and completion.
            operation.result.listeners.add(callback, DirectExecutor.INSTANCE);
            result = ExportResult.PENDING;
        }

        // Reached only when the enqueue failed; the tags and the reservation written above are
        // removed so nothing stays linked to a work id that never ran.
        if (result == ExportResult.REJECTED) {
            // Undo the tags and the reservation
            for (String inputUri : names) {
                File noBackupFilesDir = manager.getNoBackupFilesDir();
                // Each URI's tag is edited under the no-backup files directory with the same URI
                // and work id used when tagging.
                Delays.updateTags(noBackupFilesDir, new UriTagEditor(inputUri, workIdStr, (byte) 8));
            }
            ExportReservations.clearReservation(manager, workItem.id);
        }
        return result;
    }

    /**
     * Builds the work request for {@link Media3EditingWorker}, with the request's parameters,
     * a {@code type} marker and the destination file as input data. When the data is too large,
     * everything except {@code type} and {@code dstFile} is packed into a compressed blob.
     *
     * @return null for an unsupported request type
     */
    public static ExportWorkRequest buildExportRequest(
            ExportRequest request,
            String dstFile,
            ExportFormat format,
            String name,
            boolean distinctFlag) {
        try {
            // Every request runs Media3EditingWorker; only the input data differs by request kind.
            ExportWorkRequestBuilder builder =
                    new ExportWorkRequestBuilder(Media3EditingWorker.class);

            new EditingParams(request, dstFile, true, format, name, distinctFlag);

            // Keys common to all kinds; nameBySaveTime is always true.
            Map map = ResultBuilder.mapOf(
                    new ClipPair("type", request.getType()),
                    new ClipPair("dstFile", dstFile),
                    new ClipPair("nameBySaveTime", Boolean.TRUE));

            // Optional keys are merged in only when present, so a job without a watermark, format,
            // name or numbering carries no key for them.
            if (request.hasWatermark()) {
                map = ResultBuilder.merge(
                        map, Collections.singletonMap("watermark", Boolean.TRUE));
            }

            // The format travels as its two enum names.
            if (format != null) {
                map = ResultBuilder.merge(
                        map, ResultBuilder.mapOf(
                                new ClipPair(
                                        "originEntry", format.entry.name()),
                                new ClipPair(
                                        "originSurface", format.surface.name())));
            }

            if (name != null) {
                map = ResultBuilder.merge(map, Collections.singletonMap("name", name));
            }

            if (distinctFlag) {
                map = ResultBuilder.merge(
                        map, Collections.singletonMap("nameNumbered", Boolean.TRUE));
            }

            if (request instanceof SingleFileExport) {
                SingleFileExport dispositionHost = (SingleFileExport) request;
                Map source = dispositionHost.media.toMap();
                String probePath = dispositionHost.path;
                // An empty media map becomes an immutable single-entry map; otherwise it is copied
                // into a LinkedHashMap so put does not write into the map returned by toMap.
                if (source.isEmpty()) {
                    source = Collections.singletonMap("srcFile", probePath);
                } else {
                    source = new LinkedHashMap(source);
                    source.put("srcFile", probePath);
                }
                Map disposition = null;
                WorkSpecInfo preflight = dispositionHost.removeOriginal;
                // The removeOriginal keys are sent only when the request has a WorkSpecInfo;
                // removeOriginalName is added only if that info has a name.
                if (preflight != null) {
                    disposition = ResultBuilder.mapOf(
                            new ClipPair("removeOriginal", preflight.removeOriginal),
                            new ClipPair(
                                    "removeOriginalGrantModes", preflight.grantModes),
                            new ClipPair("removeOriginalSize", preflight.size),
                            new ClipPair(
                                    "removeOriginalModified", preflight.modified));
                    String preflightName = preflight.name;
                    if (preflightName != null) {
                        disposition = ResultBuilder.merge(
                                disposition,
                                Collections.singletonMap(
                                        "removeOriginalName",
                                        preflightName));
                    }
                }
                // Source keys and the disposition are merged first, then added to the common keys;
                // EmptyMap is merged when no disposition exists.
                map = ResultBuilder.merge(
                        map, ResultBuilder.merge(
                                source, disposition == null ? EmptyMap.INSTANCE : disposition));
            } else if (request instanceof MergeExport) {
                MergeExport host = (MergeExport) request;
                // The file list is sent as a String[] and scale as its decimal string;
                // mergeQuality is null when no quality is set.
                map = ResultBuilder.merge(
                        map, ResultBuilder.mapOf(
                                new ClipPair("files", host.files.toArray(new String[0])),
                                new ClipPair("scale", String.valueOf(host.scale)),
                                new ClipPair("quickMerge", host.quickMerge),
                                new ClipPair(
                                        "fileExtension", host.fileExtension),
                                new ClipPair(
                                        "mergeQuality",
                                        host.quality != null
                                                ? host.quality.name()
                                                : null)));
            } else if (request instanceof TimelineExport) {
                // Timeline data is a set of parallel arrays with one slot per clip in clip order,
                // so index i of every clip array describes the same clip.
                LayerMap bucket = new LayerMap();
                TimelineExport host = (TimelineExport) request;
                List<JoinInfo> join = host.joins;
                List<ClipItem> clipList = host.clips;

                bucket.putAll(host.source.toMap());
                bucket.put("quickMerge", host.quickMerge);

                ArrayList<String> paths = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    paths.add(item.path);
                }
                bucket.put("clips", paths.toArray(new String[0]));

                ArrayList<Long> starts = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    starts.add(Long.valueOf(item.start));
                }
                bucket.put("clipStarts", ArrayConversions.toLongArray(starts));

                ArrayList<Long> ends = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    ends.add(Long.valueOf(item.end));
                }
                bucket.put("clipEnds", ArrayConversions.toLongArray(ends));

                ArrayList<Float> speeds = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    speeds.add(Float.valueOf(item.speed));
                }
                bucket.put("clipSpeeds", ArrayConversions.toFloatArray(speeds));

                ArrayList<Integer> rotations = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    rotations.add(Integer.valueOf(item.rotation));
                }
                bucket.put("clipRotations", ArrayConversions.toIntArray(rotations));

                ArrayList<Integer> effects = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    effects.add(Integer.valueOf(item.effect));
                }
                bucket.put("clipEffects", ArrayConversions.toIntArray(effects));

                ArrayList<Integer> paramCounts = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    // Effect parameters are flattened into one array, and this count array tells
                    // how to split it. Example: counts 2, 0, 3 give five parameters, clip 0 using
                    // indices 0 to 1 and clip 2 indices 2 to 4.
                    paramCounts.add(Integer.valueOf(item.effectParams.size()));
                }
                bucket.put("clipEffectParamCounts", ArrayConversions.toIntArray(paramCounts));

                ArrayList effectParams = new ArrayList();
                for (ClipItem item : clipList) {
                    ListAppends.addAll(effectParams, item.effectParams);
                }
                bucket.put("clipEffectParams", ArrayConversions.toFloatArray(effectParams));

                ArrayList<Boolean> mutes = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                for (ClipItem item : clipList) {
                    mutes.add(Boolean.valueOf(item.muted));
                }
                bucket.put("clipMutes", ArrayConversions.toBooleanArray(mutes));

                // Volumes only when some clip is not at full volume
                boolean anyVolume = false;
                for (ClipItem item : clipList) {
                    if (item.volume != 1.0F) {
                        anyVolume = true;
                        break;
                    }
                }
                // When the key is written it covers every clip, including those at 1.0, so the
                // array stays aligned with the clips.
                if (!clipList.isEmpty() && anyVolume) {
                    ArrayList<Float> volumes = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        volumes.add(Float.valueOf(item.volume));
                    }
                    bucket.put("clipVolumes", ArrayConversions.toFloatArray(volumes));
                }

                boolean anySidecar = false;
                for (ClipItem item : clipList) {
                    if (item.soundFromSidecar) {
                        anySidecar = true;
                        break;
                    }
                }
                // As with volumes, the sidecar flags are sent for all clips or for none, and are
                // absent when no clip takes sound from its sidecar.
                if (!clipList.isEmpty() && anySidecar) {
                    ArrayList<Boolean> sidecars = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        sidecars.add(Boolean.valueOf(item.soundFromSidecar));
                    }
                    bucket.put("clipSoundFromSidecar", ArrayConversions.toBooleanArray(sidecars));
                }

                // Geometry only when some clip is mirrored, flipped, straightened or cropped
                boolean anyGeometry = false;
                for (ClipItem item : clipList) {
                    if (item.mirror || item.flip || item.straighten != 0.0F || item.crop != null) {
                        anyGeometry = true;
                        break;
                    }
                }
                // All four geometry arrays are written together once any clip needs one, so a clip
                // with only a crop still gets mirror, flip and straighten slots.
                if (!clipList.isEmpty() && anyGeometry) {
                    ArrayList<Boolean> mirrors = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        mirrors.add(Boolean.valueOf(item.mirror));
                    }
                    bucket.put("clipMirrors", ArrayConversions.toBooleanArray(mirrors));

                    ArrayList<Boolean> flips = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        flips.add(Boolean.valueOf(item.flip));
                    }
                    bucket.put("clipFlips", ArrayConversions.toBooleanArray(flips));

                    ArrayList<Float> straightens = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        straightens.add(Float.valueOf(item.straighten));
                    }
                    bucket.put("clipStraightens", ArrayConversions.toFloatArray(straightens));

                    ArrayList crops = new ArrayList();
                    // A clip without a crop contributes EditingParams.EMPTY_FLOATS instead; unlike
                    // effect parameters, no per-clip count is written for crops.
                    for (ClipItem item : clipList) {
                        CropQuad cropRegion = item.crop;
                        Iterable values;
                        if (cropRegion != null) {
                            values = new ArrayView(cropRegion.toFloats(), (byte) 1);
                        } else {
                            values = EditingParams.EMPTY_FLOATS;
                        }
                        ListAppends.addAll(crops, values);
                    }
                    bucket.put("clipCrops", ArrayConversions.toFloatArray(crops));
                }

                boolean anyAdjustments = false;
                for (ClipItem item : clipList) {
                    if (!item.adjustments.isEmpty()) {
                        anyAdjustments = true;
                        break;
                    }
                }
                // Adjustments are flattened through ExportSupport.adjustmentValues, one run per
                // clip, and sent only when some clip has non-empty adjustments.
                if (!clipList.isEmpty() && anyAdjustments) {
                    ArrayList adjustments = new ArrayList();
                    for (ClipItem item : clipList) {
                        ListAppends.addAll(adjustments, ExportSupport.adjustmentValues(item.adjustments));
                    }
                    bucket.put("clipAdjustments", ArrayConversions.toFloatArray(adjustments));
                }

                boolean anyPhoto = false;
                for (ClipItem item : clipList) {
                    if (item.photo != null) {
                        anyPhoto = true;
                        break;
                    }
                }
                // Photo arrays cover every clip; clips without PhotoSettings get length 0, ease 0
                // and EditingParams.EMPTY_FRAMES so the slots stay aligned.
                if (!clipList.isEmpty() && anyPhoto) {
                    ArrayList<Long> lengths = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        PhotoSettings ph = item.photo;
                        lengths.add(Long.valueOf(ph != null ? ph.durationMs : 0L));
                    }
                    bucket.put("clipPhotoLengths", ArrayConversions.toLongArray(lengths));

                    ArrayList frames = new ArrayList();
                    for (ClipItem item : clipList) {
                        PhotoSettings ph = item.photo;
                        Iterable values;
                        if (ph != null) {
                            float[] start = ph.startQuad.toFloats();
                            float[] end = ph.endQuad.toFloats();
                            // Start quad followed by the first four values of the end quad
                            float[] merged = Arrays.copyOf(start, 8);
                            System.arraycopy(end, 0, merged, 4, 4);
                            values = new ArrayView(merged, (byte) 1);
                        } else {
                            values = EditingParams.EMPTY_FRAMES;
                        }
                        ListAppends.addAll(frames, values);
                    }
                    bucket.put("clipPhotoFrames", ArrayConversions.toFloatArray(frames));

                    ArrayList<Float> eases = new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        PhotoSettings ph = item.photo;
                        eases.add(Float.valueOf(ph != null ? ph.ease : 0.0F));
                    }
                    bucket.put("clipPhotoEases", ArrayConversions.toFloatArray(eases));
                }

                // Titles go as one Java-serialized ArrayList of maps in a byte[], with null for
                // each clip that has no title, rather than as parallel arrays.
                if (host.hasTitles()) {
                    ArrayList<DrawScopeHost> snapshot =
                            new ArrayList<>(IterableSizes.sizeOrDefault(clipList, 10));
                    for (ClipItem item : clipList) {
                        snapshot.add(item.title);
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Titles are written as serializable maps
                    try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
                        ArrayList<Object> mapped = new ArrayList<>(IterableSizes.sizeOrDefault(snapshot, 10));
                        for (DrawScopeHost input : snapshot) {
                            mapped.add(input != null ? TitleSerialization.toMap(input) : null);
                        }
                        // Closing the stream at the end of the try flushes it, so baos holds the
                        // complete serialized list when read below; an IOException is rethrown by
                        // the outer catch.
                        oos.writeObject(new ArrayList<>(mapped));
                    }
                    byte[] bytes = baos.toByteArray();
                    bucket.put("clipTitles", bytes);
                }

                // Join arrays are written only when some join has a kind other than NONE; each
                // kind goes as its code and each length is cast to int.
                if (join == null || !join.isEmpty()) {
                    boolean anyJoin = false;
                    for (JoinInfo it : join) {
                        if (it.kind != JoinPosition.NONE) {
                            anyJoin = true;
                            break;
                        }
                    }
                    if (anyJoin) {
                        ArrayList<Integer> kinds = new ArrayList<>(IterableSizes.sizeOrDefault(join, 10));
                        for (JoinInfo item : join) {
                            kinds.add(Integer.valueOf(item.kind.code));
                        }
                        bucket.put("joinKinds", ArrayConversions.toIntArray(kinds));

                        ArrayList<Integer> joinLengths = new ArrayList<>(IterableSizes.sizeOrDefault(join, 10));
                        for (JoinInfo item : join) {
                            joinLengths.add(Integer.valueOf((int) item.length));
                        }
                        bucket.put("joinLengths", ArrayConversions.toIntArray(joinLengths));
                    }
                }

                // bucket is converted and merged into the common keys in one step.
                map = ResultBuilder.merge(map, bucket.toMap());
            } else if (request instanceof AudioExport) {
                AudioExport host = (AudioExport) request;
                // Audio jobs carry their source range, title and the format's enum name.
                map = ResultBuilder.merge(
                        map, ResultBuilder.mapOf(
                                new ClipPair("srcFile", host.srcFile),
                                new ClipPair("title", host.title),
                                new ClipPair("start", host.start),
                                new ClipPair("end", host.end),
                                new ClipPair("audioFormat", host.audioFormat.name())));
            } else {
                // As in exportMedia, unsupported kinds yield null after Errors.unsupported() is
                // called.
                Errors.unsupported();
                return null;
            }

            WorkData data;
            try {
                // Building the data inline is tried first; any IllegalStateException from putAll
                // or build switches to the packed form.
                WorkDataBuilder ecb = new WorkDataBuilder((byte) 6);
                ecb.putAll(map);
                data = ecb.build();
            } catch (IllegalStateException ignored) {
                // Too large for inline data: everything but dstFile goes into a deflated blob
                ByteArrayOutputStream typeSet = new ByteArrayOutputStream();
                Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
                // Closing the ObjectOutputStream also closes the DeflaterOutputStream, which
                // writes the final compressed bytes into typeSet before toByteArray reads it.
                try (ObjectOutputStream oos = new ObjectOutputStream(new DeflaterOutputStream(
                        typeSet, deflater))) {
                    // Each remaining value, type included, is wrapped by ValueWrapper before being
                    // written as a HashMap, so key order is not kept in the blob.
                    Map tail = ResultBuilder.withoutKey("dstFile", map);
                    Map boxed = new LinkedHashMap(ResultBuilder.capacityFor(tail.size()));
                    for (Object entry : tail.entrySet()) {
                        Map.Entry e = (Map.Entry) entry;
                        Object key = e.getKey();
                        Object value = e.getValue();
                        boxed.put(key, ValueWrapper.wrap(value));
                    }
                    oos.writeObject(new HashMap(boxed));
                } finally {
                    deflater.end();
                }

                // Only type and dstFile stay readable without inflating; type therefore appears
                // both here and inside the blob.
                Map packedMap = new LinkedHashMap();
                packedMap.put("type", request.getType());
                packedMap.put("dstFile", dstFile);
                byte[] bytes = typeSet.toByteArray();
                // The compressed bytes are copied one by one into a boxed Byte[] for the packed
                // key.
                Byte[] boxedBytes = new Byte[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    boxedBytes[i] = bytes[i];
                }
                packedMap.put("packed", boxedBytes);

                data = new WorkData(packedMap);
                VideoEditorUtilsKt.serializeData(data);
            }
            ((WorkSpecification) builder.workSpec).input = data;
            // The chosen input data was stored on the builder's work spec just above, so build()
            // includes it.
            return builder.build();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged; exportMedia catches
            // only IllegalStateException from here.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows {@code thrown} unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object while the
        // compiler treats it as unchecked; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
