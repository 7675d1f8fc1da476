/*
 * Moves playable video exports from the app's private Movies folder into a public Movies subfolder
 * named after the app, as a background WorkManager job. doWork first checks that storage is
 * mounted and writable. It then lists the private exports and, for each one, deletes an old empty
 * file, leaves it alone, or passes it to LegacyExportMigration.migrateFile with a GalleryPublisher
 * reference as the publishing function. Per-file failure counts live in the
 * "legacy_export_migration" preferences under "failures." plus the file name. A "done" flag is
 * written there only when a full pass leaves no export unhandled.
 */
package com.torvino.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torvino.VidTrim.R;

import java.io.File;
import java.util.List;
import java.util.Set;

import unnamed.ExportFileFilter;
import unnamed.EmptyList2;
import unnamed.ErrorLogger;
import unnamed.Errors;
import unnamed.GalleryPublisher;
import unnamed.LegacyExportMigration;
import unnamed.MigrationOutcome;
import unnamed.ObjectUtils;
import unnamed.OutputData;
import unnamed.PermissionChecks;
import unnamed.PublicationRecords;
import unnamed.PublishFunctionRef;
import unnamed.KeyBuilder;
import unnamed.NumberParser;
import unnamed.SuccessResult;
import unnamed.WorkResult2;

public final class LegacyExportMigrationWorker extends Worker {
   public LegacyExportMigrationWorker(Context context, WorkerParameters parameters) {
      super(context, parameters);
   }

   /**
    * Returns a success result with empty output whether exports were moved, kept or the run
    * stopped early. Any throwable, checked ones included, escapes through sneakyThrow instead of
    * becoming a failure result.
    */
   @Override
   public final WorkResult2 doWork() {
      try {
         MigrationOutcome failed = MigrationOutcome.FAILED;
         Set videoExtensions = LegacyExportMigration.VIDEO_EXTENSIONS;
         Context applicationContext = getApplicationContext();
         // Wraps GalleryPublisher.publishVideo as a function value, so migrateFile can publish
         // each file without knowing the publisher.
         PublishFunctionRef publish = new PublishFunctionRef(1,
               new GalleryPublisher(applicationContext, ".vidtrim-migration-", true), GalleryPublisher.class,
               "publishVideo",
               "publishVideo(Ljava/io/File;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function2;Lcom/torvino/media/PublicationRecord;)Ljava/lang/String;",
               0, (byte) 0);
         // Every break migration jumps past the write of the done flag straight to the success
         // result, so an interrupted run never marks the migration as finished.
         migration:
         {
            // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE; from 29 on the
            // permission check is skipped. If storage is unmounted or the permission is missing,
            // nothing is done and the run still succeeds.
            if (ObjectUtils.areEqual(Environment.getExternalStorageState(), "mounted")
                  && (Build.VERSION.SDK_INT >= 29
                  || PermissionChecks.checkSelfPermission(applicationContext,
                  "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
               String appName = applicationContext.getString(R.string.app_name);
               // getExternalFilesDir can return null when shared storage is unavailable; the run
               // then ends without doing any work.
               File externalFilesDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
               if (externalFilesDir != null) {
                  File privateDir = new File(externalFilesDir, appName);
                  File publicDir = new File(Environment.getExternalStorageDirectory(), "Movies/".concat(appName));
                  PublicationRecords records = PublicationRecords.getInstance(applicationContext);
                  SharedPreferences prefs = applicationContext.getSharedPreferences("legacy_export_migration", 0);
                  File[] listed = privateDir.listFiles(new ExportFileFilter());
                  // listFiles returns null for a missing or unreadable directory. The empty array
                  // then leaves allHandled true, so the done flag is written.
                  File[] exports = listed == null ? new File[0] : listed;
                  // Stays true only while every export has been handled
                  boolean allHandled = true;
                  for (File export : exports) {
                     // Checked before every file, so a cancelled job or a lost migration
                     // permission ends the run without setting the done flag.
                     if (isStopped() || !LegacyExportMigration.canMigrate(applicationContext, records)) {
                        break migration;
                     }
                     String failuresKey = KeyBuilder.concat("failures.", export.getName());
                     // Exports that already failed three times are skipped
                     if (prefs.getInt(failuresKey, 0) < 3) {
                        if (export.length() == 0L) {
                           // Empty leftovers are deleted once they are older than an hour
                           long lastModified = export.lastModified();
                           // A young file may still be being written, so it is kept. For example,
                           // a file modified 30 minutes ago gives 1800000 ms, which is not over
                           // 3600000, so allHandled turns false and a later run tries again. A
                           // failed delete also leaves the export pending.
                           if (System.currentTimeMillis() - lastModified <= 3600000L || !export.delete()) {
                              allHandled = false;
                           }
                        } else {
                           MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                           boolean playableVideo;
                           // A file counts as playable only if the retriever reports a video track
                           // and a positive duration in milliseconds. A missing or unparseable
                           // duration counts as zero, and any exception while reading marks the
                           // file as not playable.
                           try {
                              retriever.setDataSource(export.getPath());
                              if (ObjectUtils.areEqual(
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO), "yes")) {
                                 String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                 Long parsed;
                                 long durationMs;
                                 if (duration != null && (parsed = NumberParser.toLongOrNull(10, duration)) != null) {
                                    durationMs = parsed;
                                 } else {
                                    durationMs = 0L;
                                 }
                                 playableVideo = durationMs > 0L;
                              } else {
                                 playableVideo = false;
                              }
                           } catch (Exception e) {
                              playableVideo = false;
                           } finally {
                              // release runs in finally so the retriever is freed on every path;
                              // errors from release itself are ignored.
                              try {
                                 retriever.release();
                              } catch (Throwable ignored) {
                              }
                           }
                           // Non-empty files that are not playable are left in place without
                           // clearing allHandled, so they never hold back the done flag.
                           if (playableVideo) {
                              // A file whose canonical path is already among the pending
                              // publication records is not published again. It still clears
                              // allHandled, so the done flag waits for that publication to finish.
                              if (!LegacyExportMigration.getPendingCanonicalPaths(records)
                                    .contains(export.getCanonicalPath())) {
                                 // Keep 32 MiB of headroom on shared storage
                                 if (Environment.getExternalStorageDirectory().getUsableSpace()
                                       < export.length() + 33554432L) {
                                    Log.w("LegacyExportMigration",
                                          "Not enough space to migrate " + export + "; keeping private exports");
                                    break migration;
                                 }
                                 MigrationOutcome outcome;
                                 try {
                                    // Any exception from migrateFile is logged and counted as
                                    // FAILED, so one bad file does not end the loop.
                                    outcome = LegacyExportMigration.migrateFile(applicationContext, export, publicDir,
                                          publish, records);
                                 } catch (Exception e) {
                                    List emptyList = EmptyList2.EMPTY;
                                    ErrorLogger.log(e);
                                    outcome = failed;
                                 }
                                 // A failure caused by lost storage access is retried later
                                 if (outcome == failed && (!LegacyExportMigration.canMigrate(applicationContext, records)
                                       || !ObjectUtils.areEqual(Environment.getExternalStorageState(), "mounted"))) {
                                    outcome = MigrationOutcome.DEFERRED;
                                 }
                                 // Ordinal 0 clears this file's failure count, ordinal 1 adds one
                                 // to it, and ordinal 2 leaves it as it is.
                                 switch (outcome.ordinal()) {
                                    case 0:
                                       if (prefs.contains(failuresKey)) {
                                          SharedPreferences.Editor editor = prefs.edit();
                                          editor.remove(failuresKey);
                                          // commit writes synchronously, so the count is stored
                                          // before the next file is tried.
                                          editor.commit();
                                       }
                                       break;
                                    case 1: {
                                       SharedPreferences.Editor editor = prefs.edit();
                                       editor.putInt(failuresKey, prefs.getInt(failuresKey, 0) + 1);
                                       editor.commit();
                                       break;
                                    }
                                    case 2:
                                       break;
                                    default:
                                       Errors.noWhenBranchMatched();
                                       return null;
                                 }
                                 // Only MOVED skips both the log line and the reset of allHandled.
                                 // Every other outcome keeps the private file and prevents the
                                 // done flag from being written.
                                 if (outcome == MigrationOutcome.MOVED) {
                                    continue;
                                 }
                                 Log.w("LegacyExportMigration", "Kept private export " + export + " (" + outcome + ")");
                              }
                              allHandled = false;
                           }
                        }
                     }
                  }
                  if (allHandled) {
                     SharedPreferences.Editor editor = prefs.edit();
                     editor.putBoolean("done", true);
                     editor.commit();
                  }
               }
            }
         }
         return new SuccessResult(OutputData.EMPTY);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions, such as the IOException of getCanonicalPath, unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is. The method never
      // returns; its RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
