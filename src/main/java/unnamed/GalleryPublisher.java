/*
 * Publishes a finished video, or other media bytes, into the device gallery and can later find,
 * discard or take it back. From Android Q on it inserts a MediaStore row marked pending, streams
 * the bytes in, reads them back, then clears the pending flag. Before Q it copies the file into a
 * writable folder through a temporary partial file and renames it. Each stage is reported to
 * EditorCallbacks as a PublishedItem (PendingItem, StagingDir or PublishedFile), and
 * discardPending, getPublishedLocation and retract take that item back to clean up or locate the
 * result. Most failures are wrapped in Failure and logged or reported, and the method then returns
 * null or an empty value rather than throwing.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class GalleryPublisher {

  /**
   * Log tag used for every warning in this class.
   */
  private static final String TAG = "GalleryPublication";

  public final Context context;
  /**
   * Prefix given to temporary partial files in copyToFolder, and the key PartialFilter uses to
   * find stale partials to delete.
   */
  public final String filePrefix;
  public final boolean debugLogging;

  public GalleryPublisher(
      Context context,
      String filePrefix,
      boolean debugLogging
  ) {
    this.context = context;
    this.filePrefix = filePrefix;
    this.debugLogging = debugLogging;
  }

  /**
   * Publishes through insertVideo into the media type's default collection, under the app-named
   * relative path. Strict mode is on, so a failure is reported through ErrorLogger instead of only
   * logged. EmptyNameIterator.INSTANCE is passed as the suggestions, so renameIfTaken runs only if
   * that iterator has a next name.
   */
  public static String publishPictureWithDefaults(
      GalleryPublisher source,
      MediaType mediaType,
      String fileName,
      String mimeType,
      StreamConsumer writer,
      StreamConsumer verifier,
      PublicationCallbacks callbacks,
      int changing
  ) {
    Uri collectionUri = mediaType.collectionUri();

    String appName = source.context.getString(R.string.app_name);
    String relativePath = mediaType.relativePathFor(appName);

    // Bit 0x200 selects the default callbacks instead of the given ones.
    EditorCallbacks effectiveCallbacks;
    if ((changing & 0x200) != 0) {
      effectiveCallbacks = DefaultCallbacks.NONE;
    } else {
      effectiveCallbacks = callbacks;
    }

    return source.insertVideo(
        mediaType,
        fileName,
        mimeType,
        writer,
        verifier,
        collectionUri,
        relativePath,
        true,
        EmptyNameIterator.INSTANCE,
        effectiveCallbacks
    );
  }

  /**
   * Picks a display name and a video MIME type, then inserts the file's bytes through insertVideo.
   * The same name iterator supplies the first display name and is then handed to insertVideo,
   * which passes any remaining names to renameIfTaken.
   */
  public static String doPublishVideoFile(
      SuspendFunction2 videoNameGenerator,
      GalleryPublisher source,
      String baseName,
      File sourceFile,
      EditorCallbacks callbacks,
      Uri targetCollection,
      String targetRelativePath,
      boolean strictInsert
  ) {
    NameSequence candidates;
    // Builds a lazy chain: indices 0 to 9999, each turned into a name by the generator, with names
    // already present in the target folder filtered out. The folder names are lowercased by
    // listNamesInFolder.
    if (videoNameGenerator != null) {
      Set existingNames = source.listNamesInFolder(targetCollection, targetRelativePath);
      IntRange indices = new IntRange(0, 9999, 1);
      RangeSequence indexSequence = new RangeSequence(indices, (byte) 0);
      StateMachineCallback nameForIndex = new StateMachineCallback(videoNameGenerator, baseName);
      ChainedSequence namedCandidates = new ChainedSequence(indexSequence, nameForIndex, (byte) 1);
      TakenNameFilter notTaken = new TakenNameFilter(existingNames, (byte) 0);
      candidates = new ChainedSequence(namedCandidates, notTaken, (byte) 0);
    } else {
      candidates = null;
    }
    Iterator seedNames = (candidates == null ? EmptySequence.INSTANCE : candidates).iterator();

    String displayName;
    // If a free generated name exists it is taken from the iterator, so insertVideo only sees the
    // names after it. Otherwise index 0 from the generator is used, or the plain base name when
    // there is no generator or it returns null.
    if (seedNames.hasNext()) {
      displayName = (String) seedNames.next();
    } else if (videoNameGenerator != null) {
      String generated = (String) videoNameGenerator.suggest(baseName, 0);
      displayName = generated != null ? generated : baseName;
    } else {
      displayName = baseName;
    }

    String sourceExtension = FileUtils.getExtension(sourceFile);
    String requestedMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceExtension.toLowerCase(Locale.ROOT));
    // Only a "video/" type from MimeTypeMap is trusted. Anything else, including a missing
    // extension mapping, falls through to the local rules below.
    String videoMimeType = requestedMimeType != null && requestedMimeType.startsWith("video/")
        ? requestedMimeType
        : null;
    if (videoMimeType == null) {
      // Example: "clip.M4V" lowercases to "m4v". If MimeTypeMap gave no video type, the third
      // branch picks "video/mp4". "3gpp" maps to "video/3gpp", and other extensions use
      // VideoMimeTypes.BY_EXTENSION, falling back to "video/mp4".
      String extension = FileUtils.getExtension(sourceFile).toLowerCase(Locale.ROOT);
      if (extension.equals("3gpp")) {
        videoMimeType = "video/3gpp";
      } else if (!extension.equals("m4v")) {
        videoMimeType = (String) VideoMimeTypes.BY_EXTENSION.get(extension);
        if (videoMimeType == null) {
          videoMimeType = "video/mp4";
        }
      } else {
        videoMimeType = "video/mp4";
      }
    }

    // FileCopier writes the source file into the MediaStore stream. The second consumer is given
    // the stream reopened for reading, which lets the written copy be checked against the source
    // file.
    return source.insertVideo(
        MediaType.VIDEO,
        displayName,
        videoMimeType,
        new FileCopier(sourceFile, (byte) 1),
        new StateMachineCallback(source, sourceFile, (byte) 9),
        targetCollection,
        targetRelativePath,
        strictInsert,
        seedNames,
        callbacks
    );
  }

  /**
   * Removes what an unfinished publish left behind, based on the last state reported to the
   * callbacks. A PendingItem on Q and later deletes only rows still marked pending, so a row that
   * was already published survives. A StagingDir deletes partial files with this prefix. A
   * PublishedFile is left alone.
   */
  public final void discardPending(PublishedItem publishedItem) {
    if (publishedItem instanceof PendingItem) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        List rows = queryPendingRows((PendingItem) publishedItem);
        ArrayList staleRows = new ArrayList<>();
        for (Object row : rows) {
          if ((Boolean) ((ClipPair) row).second) {
            staleRows.add(row);
          }
        }
        for (int index = 0; index < staleRows.size(); index++) {
          Uri mediaUri = (Uri) ((ClipPair) staleRows.get(index)).first;
          Object result;
          try {
            // Each delete is attempted on its own; a failure is reported and the loop continues
            // with the next row.
            result = context.getContentResolver().delete(mediaUri, null, null);
          } catch (Throwable e) {
            result = new Failure(e);
          }
          Throwable error = Results.exceptionOrNull(result);
          if (error != null) {
            ErrorLogger.report(error);
          }
        }
      }
    } else if (publishedItem instanceof StagingDir) {
      // listFiles returns null if the directory is missing or unreadable, so that case is skipped.
      File[] partials = ((StagingDir) publishedItem).dir.listFiles(new PartialFilter(null, filePrefix));
      if (partials != null) {
        for (File partial : partials) {
          if (!partial.delete())
            Log.w(TAG, "Could not delete stale partial " + partial);
        }
      }
    } else if (!(publishedItem instanceof PublishedFile)) {
      Errors.unreachable();
    }
  }

  /**
   * Turns a target location into a writable directory. The location is either an absolute path or
   * a MediaStore content URI whose DATA column gives the path. Example: "/x/Movies/a.mp4" yields
   * "/x/Movies" when that is an existing, writable directory. Any other authority, an empty
   * cursor, a failed query or an unusable parent yields null.
   */
  public final File resolveDirectory(String fileMediaUri) {
    String videoPath = fileMediaUri;
    if (!TextChecks.startsWith(fileMediaUri, "/")) {
      Uri mediaUri = Uri.parse(fileMediaUri);
      if (!ObjectUtils.equals(mediaUri.getAuthority(), MediaStore.AUTHORITY))
        return null;

      Object result;
      try (Cursor where = context.getContentResolver().query(
          mediaUri,
          new String[]{MediaStore.MediaColumns.DATA},
          null,
          null,
          null
      )) {
        result = where != null && where.moveToFirst() ? where.getString(0) : null;
      } catch (Throwable e) {
        result = new Failure(e);
      }
      Throwable error = Results.exceptionOrNull(result);
      if (error != null)
        Log.w(TAG, "Could not read where " + mediaUri + " is", error);
      // A failed query has already been logged here and is treated the same as no row.
      videoPath = (String) (result instanceof Failure ? null : result);
    }

    if (videoPath != null) {
      File parentDir = new File(videoPath).getAbsoluteFile().getParentFile();
      return parentDir != null && parentDir.isDirectory() && parentDir.canWrite()
          ? parentDir
          : null;
    }
    return null;
  }

  /**
   * Collects the lowercased display names of every file in one relative folder, on the same volume
   * as the collection. The Files table is queried rather than the collection, so names held by
   * other media types also count as taken. A null cursor or a failure gives an empty set, with
   * failures only logged.
   */
  public final Set listNamesInFolder(Uri collection, String relativePath) {
    Object fallback = EmptyNameSet.INSTANCE;
    Object result;
    try {
      String normalizedPath = LogUtils.trimSlashes(relativePath);
      try (Cursor rows = context.getContentResolver().query(
          MediaStore.Files.getContentUri(MediaStore.getVolumeName(collection)),
          new String[]{MediaStore.MediaColumns.DISPLAY_NAME},
          "relative_path IN (?, ?)",
          new String[]{normalizedPath, normalizedPath + "/"},
          null
      )) {
        if (rows == null) {
          result = null;
        } else {
          NameCollector collector = new NameCollector();
          while (rows.moveToNext()) {
            String displayName = rows.getString(0);
            if (displayName != null)
              collector.add(displayName.toLowerCase(Locale.ROOT));
          }
          result = ErrorLogger.toSet(collector);
        }
      }
      if (result == null)
        result = fallback;
    } catch (Throwable e) {
      result = new Failure(e);
    }
    Throwable error = Results.exceptionOrNull(result);
    if (error != null)
      Log.w(TAG, "Could not read the names in " + relativePath, error);
    return (Set) (!(result instanceof Failure) ? result : fallback);
  }

  /**
   * Builds the app's default folder for the media type under external storage. It is used both as
   * the pre-Q fallback target and as a directory deleteDiscarded accepts.
   */
  public final File getExternalAppDir(MediaType mediaType) {
    File externalStorage = Environment.getExternalStorageDirectory();
    String appName = context.getString(R.string.app_name);
    String relativePath = mediaType.relativePathFor(appName);
    return new File(externalStorage, relativePath);
  }

  /**
   * Pre-Q publish by file copy. Returns the absolute path of the new file, or null on any failure.
   * The file only takes its final name after a full-length copy, so a reader never sees a
   * half-written target. Every exception is caught; strictCopy chooses between ErrorLogger.report
   * and a warning.
   */
  public final String copyToFolder(
      File sourceFile,
      String fileName,
      SuspendFunction2 fileNameGenerator,
      File targetDirectory,
      boolean strictCopy,
      EditorCallbacks callbacks
  ) {
    String filePrefix = this.filePrefix;
    StateHolder partialFileHolder = new StateHolder();

    try {
      // The error message records the write permission and storage state, because a failed mkdirs
      // gives no reason of its own.
      if (!targetDirectory.isDirectory() && !targetDirectory.mkdirs()) {
        boolean mediaWritePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        String mediaState = Environment.getExternalStorageState();
        throw new IOException(
            "Could not create " + targetDirectory +
                " (write permission: " + mediaWritePermission +
                ", storage: " + mediaState + ")"
        );
      }

      // The staging directory is reported before any partial file exists, so discardPending can
      // clear partials even if the copy is interrupted.
      callbacks.onStateChanged(new StagingDir(targetDirectory));

      // Deletes partials left by earlier runs that share the prefix, before the new one is
      // created, so the new temp file is not among them.
      File[] staleFiles = targetDirectory.listFiles(new PartialFilter(null, filePrefix));
      if (staleFiles != null) {
        for (File stale : staleFiles)
          if (!stale.delete())
            Log.w(TAG, "Could not delete stale partial " + stale);
      }
      // The holder keeps the temp file reachable from the catch block and from RenameTask, which
      // does the rename.
      partialFileHolder.tempFile = File.createTempFile(filePrefix, ".partial", targetDirectory);

      try (
          FileInputStream source = new FileInputStream(sourceFile);
          FileOutputStream sink = new FileOutputStream((File) partialFileHolder.tempFile)
      ) {
        ObjectUtils.copy(source, sink);
      }

      File partialFile = (File) partialFileHolder.tempFile;
      // A short copy is rejected before renaming, so a truncated file never takes the final name.
      if (partialFile.length() != sourceFile.length()) {
        throw new IOException("Copied video size mismatch: " + partialFile.length() + " != " + sourceFile.length());
      }

      File target = UniqueFiles.uniqueFile(targetDirectory, fileName,
          fileNameGenerator == null ? NamingStrategies.DEFAULT : fileNameGenerator);
      // The final target is reported before the rename, so getPublishedLocation and retract can
      // find it even if a later step fails.
      callbacks.onStateChanged(new PublishedFile(target));

      boolean renamed = ObjectUtils.equals(
          callbacks.resolveValue(new RenameTask(partialFileHolder, target, (byte) 18)),
          Boolean.TRUE
      );
      // A zero-length target after a failed rename is deleted; a non-empty one is left in place.
      if (!renamed) {
        if (target.length() == 0L)
          target.delete();
        throw new IOException("Could not rename " + partialFileHolder.tempFile + " to " + target);
      }

      // Checks the length again after the rename and deletes a target that does not match the
      // source size.
      if (target.length() != sourceFile.length()) {
        target.delete();
        throw new IOException("Published video size mismatch: " + target);
      }

      // Hands the new path to MiscHelper.scanMediaFile before returning it.
      new MiscHelper(context).scanMediaFile(target.getAbsolutePath());
      return target.getAbsolutePath();
    } catch (Exception e) {
      // Deletes the partial file. If it cannot be deleted, that failure is attached to the
      // original exception instead of replacing it.
      File file = (File) partialFileHolder.tempFile;
      if (file != null) {
        File nullFile = file.exists() && !file.delete() ? file : null;
        if (nullFile != null)
          MediaFileResolver.attach(e, new IOException("Could not delete partial video " + nullFile));
      }

      if (strictCopy)
        ErrorLogger.report(e);
      else
        Log.w(TAG, "Could not publish video in " + targetDirectory, e);
    }
    return null;
  }

  /**
   * Q and later publish into MediaStore. Returns the new row's URI as a string, or null. The
   * required order is insert pending, report the URI, write, read back, clear pending, then rename
   * past taken names. A failure at any step after the insert deletes the row, so no half-written
   * item stays in the gallery.
   */
  public final String insertVideo(
      MediaType mediaType,
      String fileName,
      String mimeType,
      StreamConsumer writer,
      StreamConsumer reader,
      Uri collection,
      String relativePath,
      boolean strictInsert,
      Iterator suggestedNames,
      EditorCallbacks callbacks
  ) {
    String label = mediaType.label;
    ContentResolver resolver = context.getContentResolver();
    Uri mediaUri = null;
    try {
      PendingItem pendingItem = new PendingItem(collection, relativePath, fileName, null);
      // The item is reported before the insert, without a URI, so queryPendingRows can still find
      // the row by folder and name if the process stops right after inserting.
      callbacks.onStateChanged(pendingItem);

      ContentValues pendingValues = new ContentValues();
      pendingValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
      pendingValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
      pendingValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
      pendingValues.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));

      mediaUri = resolver.insert(collection, pendingValues);
      // A null insert returns at once, without a log or report and without going through the
      // catch.
      if (mediaUri == null) {
        return null;
      }

      PendingItem actualItem = new PendingItem(collection, relativePath, fileName, mediaUri);
      // Swaps the reported state for the same item now holding its URI, so later lookups query
      // that exact row.
      callbacks.onRangeChanged(pendingItem, actualItem);

      try (OutputStream output = resolver.openOutputStream(mediaUri)) {
        if (output == null)
          throw new IOException("Could not open MediaStore output stream");
        writer.accept(output);
      }

      // The row is read back through a fresh stream, so the reader checks what the store actually
      // holds rather than what was written.
      try (InputStream input = resolver.openInputStream(mediaUri)) {
        if (input == null)
          throw new IOException("Could not verify MediaStore " + label);
        reader.accept(input);
      }

      pendingValues.clear();
      pendingValues.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
      // The pending-to-published update goes through the callbacks. A null result is treated as a
      // failure, and so is any count other than exactly one row.
      Integer updated = (Integer) callbacks.resolveValue(new TaskDispatcher2(resolver, mediaUri, pendingValues, (byte) 13));

      if (updated == null)
        throw new IOException("A later run publishes this " + label);
      if (updated.intValue() != 1)
        throw new IOException("Could not publish MediaStore " + label);

      // A rename is attempted only if there are still names to suggest.
      if (suggestedNames.hasNext())
        renameIfTaken(mediaUri, fileName, suggestedNames);

      return mediaUri.toString();
    } catch (Exception e) {
      if (mediaUri != null) {
        try {
          // Cleanup failures, whether a wrong delete count or a thrown exception, are attached to
          // the original exception so the first cause stays primary.
          int deleted = resolver.delete(mediaUri, null, null);
          if (deleted != 1)
            MediaFileResolver.attach(
                e,
                new IOException(
                    "Could not delete incomplete " + label +
                        " row " + mediaUri + "; deleted=" + deleted
                )
            );
        } catch (Exception cleanup) {
          MediaFileResolver.attach(
              e,
              new IOException(
                  "Could not delete incomplete " + label +
                      " row " + mediaUri,
                  cleanup
              )
          );
        }
      }
      if (strictInsert)
        ErrorLogger.report(e);
      else
        Log.w(TAG, "Could not publish " + label + " in " + relativePath, e);
      return null;
    }
  }

  /**
   * Entry point: publishes a non-empty source file and returns its path or URI, or null. It first
   * tries the folder given by targetLocation without strict reporting. If that fails it falls back
   * to the app's default folder with strict reporting, so only a failure of the final attempt
   * reaches ErrorLogger.
   */
  public final String publishVideoFile(
      File sourceFile,
      String fileName,
      String targetLocation,
      SuspendFunction2 videoNameGenerator,
      EditorCallbacks callbacks
  ) {
    // A missing, non-regular or empty source is refused before any state is reported to the
    // callbacks.
    if (!sourceFile.isFile() || sourceFile.length() == 0L)
      return null;

    MediaType mediaType = MediaType.VIDEO;

    // Before Q, targetLocation is resolved to a real directory and copied into; MediaStore
    // relative paths are not used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      if (targetLocation != null) {
        File targetDirectory = resolveDirectory(targetLocation);
        if (targetDirectory != null) {
          String result = copyToFolder(sourceFile, fileName, videoNameGenerator, targetDirectory, false, callbacks);
          if (result != null)
            return result;
        }
      }
      return copyToFolder(sourceFile, fileName, videoNameGenerator, getExternalAppDir(mediaType), true, callbacks);
    }

    ResolvedLocation targetResolution = null;

    // On Q and later only MediaStore content URIs are routed; an absolute path is ignored and the
    // default collection is used.
    if (targetLocation != null && !targetLocation.startsWith("/")) {
      Uri mediaUri = Uri.parse(targetLocation);
      if (mediaUri != null && ObjectUtils.equals(mediaUri.getAuthority(), MediaStore.AUTHORITY)) {
        List<String> pathSegments = mediaUri.getPathSegments();
        String lastSegment = (String) ListUtils.lastOrNull(pathSegments);
        // URIs whose last segment starts with "picker" are skipped without a query.
        if (lastSegment != null && !lastSegment.startsWith("picker")) {
          Object result;
          try (Cursor routing = context.getContentResolver().query(
              mediaUri,
              new String[]{MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.VOLUME_NAME},
              null,
              null,
              null
          )) {
            // Reads the relative folder and volume of the given item, so the video goes into the
            // video collection on the same volume and in the same folder. A null volume counts as
            // unresolved.
            if (routing != null && routing.moveToFirst() && !routing.isNull(1)) {
              result = new ResolvedLocation(
                  Objects.requireNonNull(MediaStore.Video.Media.getContentUri(routing.getString(1))),
                  routing.getString(0)
              );
            } else {
              result = null;
            }
          } catch (Throwable e) {
            result = new Failure(e);
          }
          Throwable error = Results.exceptionOrNull(result);
          if (error != null)
            Log.w(TAG, "Could not read where " + mediaUri + " is", error);
          if (!(result instanceof Failure))
            targetResolution = (ResolvedLocation) result;
        }
      }
    }

    if (targetResolution != null) {
      // A resolved location without a relative path skips straight to the default collection.
      String targetPath = targetResolution.relativePath;
      if (targetPath != null) {
        String result = doPublishVideoFile(
            videoNameGenerator,
            this,
            fileName,
            sourceFile,
            callbacks,
            targetResolution.collection,
            targetPath,
            false
        );
        if (result != null)
          return result;
      }
    }

    Uri targetCollection = mediaType.collectionUri();
    String appName = context.getString(R.string.app_name);
    return doPublishVideoFile(
        videoNameGenerator,
        this,
        fileName,
        sourceFile,
        callbacks,
        targetCollection,
        mediaType.relativePathFor(appName),
        true
    );
  }

  /**
   * Finds where a published item ended up, or null if it is not published. For a PendingItem on Q
   * and later this is the first row whose pending flag is cleared. For a PublishedFile it is the
   * path, but only when the file is non-empty. A StagingDir, and a PendingItem before Q, give
   * null.
   */
  public final String getPublishedLocation(PublishedItem publishedItem) {
    if (publishedItem instanceof PendingItem) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The first row that is no longer pending is the published one.
        ClipPair publishedRow = null;
        for (Object row : queryPendingRows((PendingItem) publishedItem)) {
          if (!((Boolean) ((ClipPair) row).second)) {
            publishedRow = (ClipPair) row;
            break;
          }
        }
        if (publishedRow != null) {
          Uri mediaUri = (Uri) publishedRow.first;
          if (mediaUri != null)
            return mediaUri.toString();
        }
        return null;
      }
    } else if (publishedItem instanceof PublishedFile) {
      File publishedFile = ((PublishedFile) publishedItem).file;
      File nullFile = publishedFile.length() > 0L
          ? publishedFile
          : null;
      if (nullFile != null)
        return nullFile.getPath();
    } else if (!(publishedItem instanceof StagingDir)) {
      Errors.unreachable();
      return null;
    }
    return null;
  }

  /**
   * Lists the rows behind a PendingItem as ClipPair(uri, isPending). With a known URI only that
   * row is queried. Otherwise rows still pending with the same folder and display name are
   * matched. A null cursor gives an empty list, and a failure is reported and also gives an empty
   * list.
   */
  public final List queryPendingRows(PendingItem pendingItem) {
    Object fallback = EmptyRowList.INSTANCE;
    Object result;
    try {
      Uri collection = pendingItem.collection;
      Uri published = pendingItem.published;
      String pendingRelativePath = LogUtils.trimSlashes(pendingItem.relativePath);
      result = null;

      QuerySpec spec;
      if (published != null) {
        spec = new QuerySpec(published, null, null);
      } else {
        spec = new QuerySpec(
            collection,
            "relative_path IN (?, ?) AND _display_name=? AND is_pending=1",
            new String[]{pendingRelativePath, pendingRelativePath + "/", pendingItem.displayName}
        );
      }
      Uri specUri = (Uri) spec.uri;
      String selection = (String) spec.selection;
      String[] selectionArgs = (String[]) spec.selectionArgs;
      String[] projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.IS_PENDING};

      Cursor cursor;
      // Pending rows are hidden from normal queries. From R on, MATCH_INCLUDE is passed in the
      // query Bundle; before R, MediaStore.setIncludePending is applied to the URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bundle queryArgs = new Bundle();
        if (selection != null)
          queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        if (selectionArgs != null)
          queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);
        cursor = QueryCompat.query(context.getContentResolver(), specUri, projection, queryArgs);
      } else {
        cursor = context.getContentResolver().query(MediaStore.setIncludePending(specUri), projection, selection, selectionArgs, null);
      }

      try (Cursor rows = cursor) {
        if (rows != null) {
          RowListBuilder builder = RowLists.newBuilder();
          while (rows.moveToNext()) {
            Uri mediaUri;
            // In the folder and name case each row's URI is built from its _ID. With a known URI
            // that URI is used for every returned row.
            if (published == null) {
              mediaUri = ContentUris.withAppendedId(collection, rows.getLong(0));
            } else {
              mediaUri = published;
            }
            Boolean pending = rows.getInt(1) != 0;
            builder.add(new ClipPair(mediaUri, pending));
          }
          result = RowLists.build(builder);
        }
      }
      if (result == null)
        result = fallback;
    } catch (Throwable e) {
      result = new Failure(e);
    }
    Throwable error = Results.exceptionOrNull(result);
    if (error != null)
      ErrorLogger.report(error);
    return (List) (!(result instanceof Failure) ? result : fallback);
  }

  /**
   * Takes back a finished publish. A MediaStore item is deleted by its URI. A copied file has its
   * MediaStore row deleted by DATA path on the "external" volume, then the file itself. Nothing
   * happens when getPublishedLocation finds no published result.
   */
  public final void retract(PublishedItem publishedItem) {
    String publishedLocation = getPublishedLocation(publishedItem);
    if (publishedLocation == null)
      return;

    if (publishedItem instanceof PendingItem) {
      Object result;
      try {
        result = context.getContentResolver().delete(Uri.parse(publishedLocation), null, null);
      } catch (Throwable e) {
        result = new Failure(e);
      }
      Throwable error = Results.exceptionOrNull(result);
      if (error != null)
        ErrorLogger.report(error);
    } else if (publishedItem instanceof PublishedFile) {
      Object result;
      try {
        result = context.getContentResolver().delete(
            MediaStore.Files.getContentUri("external"),
            MediaStore.MediaColumns.DATA + "=?",
            new String[]{((PublishedFile) publishedItem).file.getAbsolutePath()}
        );
      } catch (Throwable e) {
        result = new Failure(e);
      }
      Throwable error = Results.exceptionOrNull(result);
      if (error != null)
        ErrorLogger.report(error);

      File exportFile = ((PublishedFile) publishedItem).file;
      if (exportFile.exists() && !exportFile.delete())
        Log.w(TAG, "Could not take back " + exportFile);
    } else if (!(publishedItem instanceof StagingDir)) {
      Errors.unreachable();
    }
  }

  /**
   * Runs after publishing when the store may have stored a different display name than requested.
   * Each pass reads the stored name. If MediaNames.needsRename says the request was kept, it
   * stops; otherwise it moves the row to the next suggestion. It also stops on a null cursor, a
   * missing name, an update that does not change exactly one row, or when the suggestions run out.
   * Failures are only logged.
   */
  public final void renameIfTaken(Uri mediaUri, String fileName, Iterator suggestedNames) {
    String requestedName = fileName;
    ContentResolver resolver = context.getContentResolver();
    Object outcome;
    try {
      // Moves the row on to the next suggested name while the store changed the requested one.
      while (suggestedNames.hasNext()) {
        String storedName;
        try (Cursor cursor = resolver.query(mediaUri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
          if (cursor == null)
            return;
          storedName = cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        if (storedName == null || !MediaNames.needsRename(requestedName, storedName))
          return;
        requestedName = (String) suggestedNames.next();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, requestedName);
        if (resolver.update(mediaUri, values, null, null) != 1)
          return;
      }
      outcome = NoValue.INSTANCE;
    } catch (Throwable e) {
      outcome = new Failure(e);
    }
    Throwable error = Results.exceptionOrNull(outcome);
    if (error != null)
      Log.w(TAG, "Could not rename " + mediaUri + " past a taken name", error);
  }

  /**
   * Deletes an export the user discarded, given its location as text. A content URI has its row
   * deleted directly. An absolute path is deleted, row first and then file, only if its parent is
   * the app's default folder or, for videos, the folder resolved from pendingMediaUri. Any other
   * string, or a null one, is ignored.
   */
  public final void deleteDiscarded(String mediaUri, MediaType mediaType, String pendingMediaUri) {
    if (mediaUri == null)
      return;

    Object parsed;
    try {
      parsed = Uri.parse(mediaUri);
    } catch (Throwable e) {
      parsed = new Failure(e);
    }
    Uri fileMediaUri = (Uri) (parsed instanceof Failure ? null : parsed);
    if (fileMediaUri == null)
      return;

    if (ObjectUtils.equals(fileMediaUri.getScheme(), "content")) {
      Object result;
      try {
        result = context.getContentResolver().delete(fileMediaUri, null, null);
      } catch (Throwable e) {
        result = new Failure(e);
      }
      Throwable error = Results.exceptionOrNull(result);
      if (error != null)
        Log.w(TAG, "Could not delete MediaStore row " + fileMediaUri, error);
      // A content URI is finished after its row is deleted; no file path is derived from it.
      return;
    }

    String directPath = mediaUri.startsWith("/")
        ? mediaUri
        : null;
    if (directPath == null)
      return;

    File target = new File(directPath);
    File targetDirectory = getExternalAppDir(mediaType);
    File taskDirectory = pendingMediaUri != null && mediaType == MediaType.VIDEO
        ? resolveDirectory(pendingMediaUri)
        : null;

    // Limits direct file deletion to the app's own export folders; null entries are dropped, so a
    // missing task directory just narrows the check.
    if (!NonNullItems.of(new File[]{targetDirectory, taskDirectory}).contains(target.getParentFile()))
      return;

    Object result;
    try {
      result = context.getContentResolver().delete(
          mediaType.collectionUri(),
          MediaStore.MediaColumns.DATA + "=?",
          new String[]{target.getAbsolutePath()}
      );
    } catch (Throwable e) {
      result = new Failure(e);
    }
    Throwable error = Results.exceptionOrNull(result);
    if (error != null)
      Log.w(TAG, "Could not delete MediaStore row of discarded export " + target, error);

    // The file is deleted even if removing its MediaStore row failed, and a failed delete is only
    // logged.
    if (target.exists() && !target.delete())
      Log.w(TAG, "Could not delete discarded export " + target);
  }
}
