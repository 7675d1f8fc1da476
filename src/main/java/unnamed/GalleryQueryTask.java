/*
 * Runs one of three content-resolver jobs against the application context, chosen by the kind byte
 * and fed the single string arg. Each j call builds a fresh copy through m that carries the given
 * continuation, then runs that copy's p with jy5.a. Every branch of p first hands its input to
 * zga.H before doing its work.
 */
package unnamed;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

// Kind 0 lists the gallery's photos and videos, kind 1 resolves the MIME type of a URI,
// kind 2 reads the length of a media entry.
public final class GalleryQueryTask extends vc5 implements m52 {
    /**
     * 0 and 1 pick their own branches in p, and any other value falls to the default branch.
     */
    public final byte kind;
    public final Application application;
    /**
     * For kind 0 it is the query's sort order, for kind 1 a URI string, and otherwise the argument
     * passed to MediaUtils.readMediaInfo.
     */
    public final String arg;

    public GalleryQueryTask(Application application, String arg, zp0 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.application = application;
        this.arg = arg;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        // p2 is taken as the continuation and p1 as the other argument.
        return ((GalleryQueryTask) m((zp0) p2, (nr0) p1)).p(jy5.a);
    }

    @Override
    public final zp0 m(zp0 continuation, Object obj) {
        // Carries kind, application and arg over unchanged, so only the continuation differs.
        return new GalleryQueryTask(this.application, this.arg, continuation, this.kind);
    }

    @Override
    public final Object p(Object obj) {
        Context context2 = this.application;
        switch (this.kind) {
            case 0: {
                String[] queryColumns;
                zga.H(obj);
                String sortOrder = this.arg;
                String[] columns = {"_id", "_display_name", "date_modified", "duration", "_size", "date_added", "datetaken", "bucket_display_name", "media_type"};
                // relative_path and owner_package_name are requested only on API 29 and up. Later
                // reads check the column count before touching index 9 or 10.
                if (Build.VERSION.SDK_INT >= 29) {
                    queryColumns = new String[]{"relative_path", "owner_package_name"};
                } else {
                    queryColumns = new String[0];
                }
                // Appends the extra names after the base ones, giving 9 + 2 = 11 columns on API 29
                // and up, or just 9 below it.
                Object[] copyOf = Arrays.copyOf(columns, columns.length + queryColumns.length);
                System.arraycopy(queryColumns, 0, copyOf, columns.length, queryColumns.length);
                String[] columns2 = (String[]) copyOf;
                RelativeDateFormatter formatter = MetadataReader.createFormatter(context2);
                try {
                    // The selection keeps MediaStore image (1) and video (3) rows only, so isPhoto
                    // below treats every row that is not 1 as a video.
                    Cursor query = context2.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns2, "media_type IN (3, 1)", null, sortOrder);
                    // A null cursor yields tm1.A, the same as a refused or rejected query.
                    if (query == null) {
                        return tm1.A;
                    }
                    ArrayList videos;
                    // The cursor is closed on every path; a failure while reading is passed on after closing.
                    try {
                        int count2 = query.getCount();
                        videos = new ArrayList<>(count2);
                        for (int i = 0; i < count2; i++) {
                            // This IllegalStateException reaches the outer handler below, so the
                            // whole call returns null rather than tm1.A.
                            if (!query.moveToPosition(i)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Gallery row ");
                                sb.append(i);
                                sb.append(" of ");
                                sb.append(query.getCount());
                                sb.append(" could not be read");
                                throw new IllegalStateException(sb.toString().toString());
                            }
                            boolean isPhoto = query.getInt(8) == 1;
                            // The indexes follow the columns array: 1 name, 6 datetaken, 5
                            // date_added, 2 date_modified, 7 bucket. relative_path is passed only
                            // when 11 columns were requested.
                            ChooserMetadata chooserMetadata = MetadataReader.buildMetadata(query.getString(1), query.getLong(6), query.getLong(5), query.getLong(2), columns2.length > 9 ? query.getString(9) : null, query.getString(7), null);
                            // The row's _id is appended to the image or video collection URI, and
                            // that string becomes the entry id.
                            Uri contentUri = isPhoto ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            String id = ContentUris.withAppendedId(contentUri, query.getLong(0)).toString();
                            String name = query.getString(1);
                            if (name == null) {
                                name = isPhoto ? "photo" : "video";
                            }
                            long dateModified = query.getLong(2);
                            // Photos always get duration 0, whatever column 3 holds.
                            long duration = isPhoto ? 0L : query.getLong(3);
                            long size = query.getLong(4);
                            long dateAdded = query.getLong(5);
                            MediaType2 type = isPhoto ? MediaType2.PHOTO : MediaType2.VIDEO;
                            FormattedDate details = formatter.formatRelative(chooserMetadata.title, chooserMetadata.modified, chooserMetadata.extra);
                            // Entries written by this app itself get their details adjusted.
                            if (columns2.length > 10 && qk2.n(query.getString(10), context2.getPackageName())) {
                                details = FormattedDate.copy(details, null, 127);
                            }
                            videos.add(new ChooserVideo(id, name, dateModified, duration, size, dateAdded, type, details, null, 256));
                        }
                    } catch (Throwable th) {
                        aj2.k(query, th);
                        throw th;
                    }
                    // Reached only after every row was read.
                    query.close();
                    return videos;
                } catch (SecurityException e) {
                    Log.w("VidTrim.Chooser", "The Gallery query was refused", e);
                    return tm1.A;
                } catch (IllegalArgumentException e) {
                    Log.w("VidTrim.Chooser", "The Gallery query was rejected", e);
                    return tm1.A;
                } catch (IllegalStateException e) {
                    Log.w("VidTrim.Chooser", "The Gallery changed while it was read", e);
                    return null;
                }
            }
            case 1:
                zga.H(obj);
                // Returns whatever the resolver reports for the parsed URI, which may be null.
                return context2.getContentResolver().getType(Uri.parse(this.arg));
            default: {
                zga.H(obj);
                MediaInfo info = MediaUtils.readMediaInfo(context2, this.arg);
                // Boxes the length, or returns null when readMediaInfo found nothing.
                return info != null ? Long.valueOf(info.length) : null;
            }
        }
    }
}
