/*
 * Reads trashed videos from MediaStore. getTrashedVideos queries the projection with
 * ONLY_TRASHED_ARGS and skips rows owned by other apps unless DeviceFormats.detect reports FULL.
 * It builds one TrashedVideo per row and then keeps the first entry for each id.
 * getTrashedVideoStatus looks up one Uri with INCLUDE_TRASHED_ARGS and returns Trashed, NotTrashed
 * or UnknownTrashStatus. Both depend on the two Bundles built in the static block. A null cursor
 * or a caught exception gives null or UnknownTrashStatus instead of a result.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

/**
 * This class is a util for reading trashed media data.
 */
public abstract class TrashedMediaReader
{

    private static final String LOG_TAG = "TrashedVideos";
    public static final Bundle ONLY_TRASHED_ARGS;
    public static final Bundle INCLUDE_TRASHED_ARGS;

    public static ArrayList getTrashedVideos(final Context context) throws IOException
    {
        boolean shouldFilterOwnedByUser;
        // Order matters because rows are read by position: 0 is the id, 1 the name, 2 the relative
        // path, 3 the bucket, 4 to 9 the long columns, and 10 the owner package.
        final String[] projection =
                {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.RELATIVE_PATH,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_TAKEN,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.MediaColumns.DATE_EXPIRES,
                        MediaStore.MediaColumns.OWNER_PACKAGE_NAME
                };

        // Any result other than FULL turns filtering on.
        switch (DeviceFormats.detect(context))
        {
            case FULL:
                shouldFilterOwnedByUser = false;
                break;
            default:
                shouldFilterOwnedByUser = true;
                break;
        }

        final ArrayList videos;
        // try-with-resources closes the cursor on every exit, including the early return and the
        // catch.
        try (final Cursor cursor = MediaQueries.queryTrashedVideos(context.getContentResolver(), projection,
                ONLY_TRASHED_ARGS))
        {
            if (cursor == null)
            {
                // A null cursor gives null, not an empty list, so callers must handle both cases.
                return null;
            }

            PooledList vids = UiHelpers.createDefaultPool();

            while (cursor.moveToNext())
            {
                // Without full access, only items owned by this app are listed
                final String packageName = cursor.getString(10);
                // Also stored in each TrashedVideo, so even unfiltered rows record whether this
                // app owns them.
                final boolean isDeletedByApp = ObjectUtils.equalsNullable(packageName, context.getPackageName());
                if (shouldFilterOwnedByUser && !isDeletedByApp)
                {
                    continue;
                }
                // A non-null path is passed through LogUtils.stripMarker with ".trash-storage/"; a
                // null path stays null, and a null display name becomes "video".
                final String relativePath = cursor.getString(2);
                vids.add(new TrashedVideo(
                        Objects.requireNonNull(ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()),
                        Objects.requireNonNullElse(cursor.getString(1), "video"),
                        relativePath != null ? LogUtils.stripMarker(relativePath, ".trash-storage/") : null,
                        cursor.getString(3),
                        cursor.getLong(4),
                        cursor.getLong(5),
                        cursor.getLong(6),
                        cursor.getLong(7),
                        cursor.getLong(8),
                        cursor.getLong(9),
                        isDeletedByApp
                ));
            }
            // Deduplication runs on the list returned by UiHelpers.markCommitted, not on the raw
            // pooled list.
            videos = distinctIdentity(UiHelpers.markCommitted(vids));
        } catch (RuntimeException ex)
        {
            Log.w(LOG_TAG, "The trash query failed", ex);
            return null;
        }

        return videos;
    }

    private static ArrayList distinctIdentity(PooledList videos)
    {
        return distinctIdentityHelper(videos.listIterator(0), video -> ((TrashedVideo) video).id);
    }

    /**
     * Keeps the first item for each key, in iteration order; ids a, b, a yield the first a and
     * then b. Keys rely on equals and hashCode through the HashSet.
     */
    private static ArrayList distinctIdentityHelper(Iterator iterator, Function function)
    {
        Set seenIds = new HashSet();
        ArrayList result = new ArrayList();
        while (iterator.hasNext())
        {
            Object item = iterator.next();
            Object id = function.apply(item);
            if (seenIds.add(id))
            {
                result.add(item);
            }
        }
        return result;
    }

    public static TrashedStatus getTrashedVideoStatus(final Context context, final Uri mediaUri)
    {
        final TrashedStatus status;
        // One shared instance is returned for a null cursor, an empty cursor and a
        // SecurityException.
        UnknownTrashStatus unknownTrashStatus = UnknownTrashStatus.INSTANCE;
        try
        {
            String[] locals = {
                    MediaStore.Video.Media.IS_TRASHED,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.OWNER_PACKAGE_NAME
            };

            try (final Cursor cursor = MediaQueries.queryTrashedVideoStatus(
                    context.getContentResolver(), mediaUri, locals, INCLUDE_TRASHED_ARGS))
            {
                if (cursor == null)
                {
                    return unknownTrashStatus;
                }

                if (!cursor.moveToFirst())
                {
                    status = unknownTrashStatus;
                } else
                {
                    // Only the value 1 counts as trashed; any other value gives NotTrashed.
                    boolean isTrashed = cursor.getInt(0) == 1;
                    if (isTrashed)
                    {
                        long size = cursor.getLong(1);
                        // Trashed receives whether the owner package equals this app's package,
                        // together with the size column.
                        boolean isDeletedByUser = ObjectUtils.equalsNullable(
                                cursor.getString(2), context.getPackageName());
                        status = new Trashed(isDeletedByUser, size);
                    } else
                    {
                        status = NotTrashed.INSTANCE;
                    }
                }
                return status;
            }
        } catch (SecurityException t)
        {
            return unknownTrashStatus;
        }
    }

    static
    {
        // Both Bundles use the same key: the list query uses 3 and the status query uses 1.
        Bundle bundle = new Bundle();
        bundle.putInt("android:query-arg-match-trashed", 3);
        ONLY_TRASHED_ARGS = bundle;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("android:query-arg-match-trashed", 1);
        INCLUDE_TRASHED_ARGS = bundle2;
    }
}
