/*
 * Deletes original video files once an identical copy is confirmed, and reports MOVED, DEFERRED or
 * FAILED for each file. migrate first snapshots the file's stat identity. It then checks a copy: a
 * MediaStore entry on API 29 and above, or else a same-content file in the export folder or at the
 * published location. The original is deleted only when its identity is unchanged, isIdle holds
 * and no work item's data names its path. Copies that are not kept are removed through
 * GalleryPublisher. schedule enqueues LegacyExportMigrationWorker unless the done preference is
 * set.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.system.Os;
import android.system.StructStat;
import android.util.Log;

import com.torvino.VidTrim.VidTrimApplication;
import com.torvino.media.LegacyExportMigrationWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LegacyExportMigration {
    public static final Set VIDEO_EXTENSIONS = kp.x0(new String[]{"mp4", "3gp", "3gpp", "webm", "mkv", "mov"});

    // True when every tracked work item has finished and no export is registered
    public static boolean isIdle(Context context, p77 work) throws InterruptedException {
        Object value = work.d().E.get();
        value.getClass();
        Iterable iterable = (Iterable) value;
        // The emptiness test only skips the loop for an empty collection. The first item whose
        // b.a() is false returns false before the export registry is checked.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object info : iterable) {
                if (!((o77) info).b.a()) {
                    return false;
                }
            }
        }
        ExportRegistry registry = ExportRegistry.INSTANCE;
        return ExportRegistry.entries(context).isEmpty();
    }

    public static boolean isInMediaStore(Context context, File file) throws IOException {
        // Matches the _data column against the absolute path, so a row is found only if MediaStore
        // recorded this exact path string.
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?",
                new String[]{file.getAbsolutePath()}, null);
        if (cursor != null) {
            boolean found;
            try {
                found = cursor.moveToFirst();
            } catch (Throwable e) {
                av8.j(cursor, e);
                throw e;
            }
            cursor.close();
            return found;
        }
        // A null cursor from the resolver is reported as not found rather than as an error.
        return false;
    }

    // Device, inode, size and modification time, or null when the file cannot be stat'ed
    public static List fileIdentity(File file) {
        // Any failure, such as Os.stat throwing ErrnoException for a missing file, yields null.
        // migrate treats a null first snapshot as FAILED.
        try {
            Long[] values = new Long[4];
            StructStat stat = Os.stat(file.getPath());
            values[0] = stat.st_dev;
            values[1] = stat.st_ino;
            values[2] = stat.st_size;
            values[3] = stat.st_mtime;
            // migrate later takes new snapshots and compares them with this list through i13.i, to
            // see whether the file changed while copies were checked.
            return io9.P(values);
        } catch (Exception e) {
            return null;
        }
    }

    public static MigrationOutcome migrate(Context context, File file, File exportDir, li2 publishedLocation, p77 work) throws IOException, InterruptedException {
        List identity = fileIdentity(file);
        MigrationOutcome failed = MigrationOutcome.FAILED;
        if (identity == null) {
            return failed;
        }
        int sdk = Build.VERSION.SDK_INT;
        MigrationOutcome moved = MigrationOutcome.MOVED;
        MigrationOutcome deferred = MigrationOutcome.DEFERRED;
        if (sdk >= 29) {
            // The copy lives in MediaStore; it only counts once it is no longer pending and matches the original
            String location = (String) publishedLocation.c(file);
            if (location != null) {
                Uri uri = Uri.parse(location);
                if (uri != null) {
                    Object result;
                    try {
                        boolean published = false;
                        Cursor cursor = context.getContentResolver()
                                .query(uri, new String[]{"is_pending"}, null, null, null);
                        if (cursor != null) {
                            boolean notPending;
                            try {
                                // A missing row, or a copy still flagged is_pending, is never
                                // accepted. Only then does contentEquals read both streams in
                                // full.
                                notPending = cursor.moveToFirst() && cursor.getInt(0) == 0;
                            } catch (Throwable e) {
                                av8.j(cursor, e);
                                throw e;
                            }
                            cursor.close();
                            published = notPending && contentEquals(file, new UriLambda(context, uri, (byte) 7));
                        }
                        result = published;
                    } catch (Throwable e) {
                        // Any failure in the query or comparison is kept as an m45 and turned into
                        // false below, so it takes the unverified path.
                        result = new m45(e);
                    }
                    Boolean verified = (Boolean) (result instanceof m45 ? Boolean.FALSE : result);
                    // The unverified copy is discarded. If i13.i finds no match between a fresh
                    // snapshot and the first one the result is DEFERRED, otherwise FAILED.
                    if (!verified) {
                        deleteDiscarded(context, uri.toString());
                        if (!i13.i(fileIdentity(file), identity)) {
                            return deferred;
                        }
                        return failed;
                    }
                    // Even a verified copy is discarded and the original kept when the file
                    // changed, when isIdle fails, or when a work item references its canonical
                    // path.
                    if (!i13.i(fileIdentity(file), identity) || !isIdle(context, work) || referencedPaths(work).contains(file.getCanonicalPath())) {
                        deleteDiscarded(context, uri.toString());
                        return deferred;
                    }
                    // A failed delete is only logged; the exists check below decides between MOVED
                    // and FAILED.
                    if (!file.delete()) {
                        Log.w("LegacyExportMigration", "Could not delete " + file);
                    }
                    if (!file.exists()) {
                        return moved;
                    }
                    return failed;
                }
            }
            return failed;
        }
        // Look for an identical copy among the numbered candidate names already in the export folder
        String[] names = exportDir.list();
        File copy = null;
        // list returns null when the folder is missing or unreadable. The search is then skipped
        // and only the published location is tried.
        if (names != null) {
            Set existing = kp.x0(names);
            // Indices 0 to 9999 in steps of 1 are turned into names by NamingLambda from the
            // original and passed through SetLambda over the folder listing. The first regular
            // file with equal length and equal bytes wins.
            d03 range = new d03(0, 9999, 1);
            rk0 indices = new rk0(range, (byte) 0);
            NamingLambda naming = new NamingLambda(file, (byte) 2);
            t72 candidates = new t72(indices, naming, (byte) 1);
            SetLambda filter = new SetLambda(existing, (byte) 1);
            Iterator iterator = new t72(candidates, filter, (byte) 0).iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                File candidate = new File(exportDir, name);
                // The cheap length test comes before contentEquals, so only files of the same size
                // are read.
                if (candidate.isFile() && file.length() == candidate.length() && contentEquals(file, new FileLambda(candidate, (byte) 1))) {
                    copy = candidate;
                    break;
                }
            }
        }
        // Records where the copy came from: a copy found in the folder is kept on deferral, while
        // one taken from the published location is discarded.
        boolean foundInDir = copy != null;
        if (copy == null) {
            String location = (String) publishedLocation.c(file);
            if (location == null) {
                return failed;
            }
            copy = new File(location);
            // A published copy that differs in size or bytes is discarded. If i13.i matches a
            // fresh snapshot with the first one the result is FAILED, otherwise DEFERRED.
            if (file.length() != copy.length() || !contentEquals(file, new FileLambda(copy, (byte) 1))) {
                deleteDiscarded(context, copy.getPath());
                if (i13.i(fileIdentity(file), identity)) {
                    return failed;
                }
                return deferred;
            }
        }
        // A copy not yet indexed is scanned once; if the index still lacks it, the original stays
        // and the result is DEFERRED.
        if (!isInMediaStore(context, copy)) {
            MediaScanHelper scanner = new MediaScanHelper(context);
            scanner.scanFile(copy.getAbsolutePath());
            if (!isInMediaStore(context, copy)) {
                return deferred;
            }
        }
        // The same three checks as on API 29 and above guard the deletion: unchanged identity,
        // isIdle, and no reference from work data.
        if (i13.i(fileIdentity(file), identity) && isIdle(context, work) && !referencedPaths(work).contains(file.getCanonicalPath())) {
            Object result;
            try {
                result = context.getContentResolver()
                        .delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?",
                        new String[]{file.getAbsolutePath()});
            } catch (Throwable e) {
                result = new m45(e);
            }
            // A failed MediaStore delete is logged but does not stop deletion of the file itself.
            Throwable error = n45.a(result);
            if (error != null) {
                Log.w("LegacyExportMigration", "Could not delete MediaStore row of " + file, error);
            }
            if (file.exists() && !file.delete()) {
                Log.w("LegacyExportMigration", "Could not delete " + file);
            }
            // MOVED requires the file to be gone, whatever delete reported.
            return !file.exists() ? moved : failed;
        }
        if (!foundInDir) {
            deleteDiscarded(context, copy.getPath());
        }
        return deferred;
    }

    // Canonical paths of absolute file paths held in the data of tracked work items
    public static Set referencedPaths(p77 work) throws IOException, InterruptedException {
        Object value = work.d().E.get();
        value.getClass();
        Iterable<o77> iterable = (Iterable) value;
        ArrayList arrayList = new ArrayList();
        // Only String values from each item's d.a() map are collected; values of other types are
        // ignored.
        for (o77 workInfoState : iterable) {
            Iterable iterable2 = (Iterable) workInfoState.d.a().values();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : iterable2) {
                if (obj instanceof String) {
                    arrayList2.add(obj);
                }
            }
            qk0.l0(arrayList, arrayList2);
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList) {
            String path = (String) obj2;
            if (sz5.v0(path, "/")) {
                arrayList3.add(obj2);
            }
        }
        // Each kept path is made canonical so migrate can compare it with file.getCanonicalPath().
        // An IOException from getCanonicalPath propagates to the caller.
        ArrayList arrayList4 = new ArrayList(mk0.j0(arrayList3, 10));
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            String path2 = (String) it.next();
            arrayList4.add(new File(path2).getCanonicalPath());
        }
        return lk0.Y0(arrayList4);
    }

    public static boolean contentEquals(File file, ji2 opener) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            boolean equal = false;
            try {
                // The opener supplies the copy's stream; a null stream leaves the result false
                // without comparing.
                InputStream inputStream = (InputStream) opener.a();
                if (inputStream != null) {
                    try {
                        equal = FileNameUtils.contentEquals(fileInputStream, inputStream);
                    } catch (Throwable th) {
                        av8.j(inputStream, th);
                        throw th;
                    }
                    inputStream.close();
                }
            } catch (Throwable th) {
                av8.j(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            return equal;
        } catch (IOException e) {
            Log.w("LegacyExportMigration", "Could not compare " + file + " with its copy", e);
            return false;
        }
    }

    public static final void schedule(VidTrimApplication application) {
        // Mode 0 is Context.MODE_PRIVATE. The done flag is only read here and never set by this
        // method.
        if (application.getSharedPreferences("legacy_export_migration", 0).getBoolean("done", false)) {
            return;
        }
        p77 work = p77.b(application);
        hva builder = new hva(LegacyExportMigrationWorker.class);
        ((c87) builder.F).g = 300000L;
        // Keeps the current time plus the 300000 ms delay within long range: when Long.MAX_VALUE
        // minus now exceeds the delay, their sum cannot overflow. Otherwise Checks.fail is
        // reached.
        if (Long.MAX_VALUE - System.currentTimeMillis() > ((c87) builder.F).g) {
            i44 network = new i44(null);
            Set set = lk0.Y0(new LinkedHashSet<>());
            du0 requirements = new du0(network, n44.NOT_REQUIRED, false, false, true, true, -1L, -1L, set);
            ((c87) builder.F).j = requirements;
            List list = io9.O(builder.i());
            // Submits the single request from builder.i() under the fixed name
            // legacy-export-migration.
            new f77(work, "legacy-export-migration", list).a();
            return;
        }
        Checks.fail("The given initial delay is too large and will cause an overflow!");
    }

    public static void deleteDiscarded(Context context, String str) {
        // str may be a Uri string or a plain file path, since migrate passes both.
        new GalleryPublisher(context, ".vidtrim-export-", false).deleteDiscarded(str, MediaType.VIDEO, null);
    }
}
