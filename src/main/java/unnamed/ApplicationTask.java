/*
 * Runs one of three background jobs chosen by variant, each reading media through the Application.
 * Variant 0 queries MediaStore for photos and videos, newest first. It turns each row into a
 * GalleryItem and drops duplicate URIs. Variants 1 and 2 both read trashed media, and only 1 wraps
 * the result. m clones the task through q and then runs t, so every run works on a fresh instance
 * that keeps the same application and variant.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ApplicationTask extends w26 implements zi2 {
    /**
     * Picks the branch of t: 0 is the gallery query, 1 the wrapped trash read, and any other value
     * the raw trash read; q copies it into every clone.
     */
    public final byte variant;

    public final Application application;

    public ApplicationTask(Application app, xv0 continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.application = app;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // All three branches do the same thing: obj2 is cast to the continuation and obj
                // to my0, q builds a fresh task, and t runs on it with jt6.a.
                return ((ApplicationTask) q((xv0) obj2, (my0) obj)).t(jt6.a);
            case 1:
                return ((ApplicationTask) q((xv0) obj2, (my0) obj)).t(jt6.a);
            default:
                return ((ApplicationTask) q((xv0) obj2, (my0) obj)).t(jt6.a);
        }
    }

    @Override
    public final xv0 q(xv0 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                // Each clone shares the application and keeps this variant; only the continuation
                // changes.
                return new ApplicationTask(this.application, continuation, (byte) 0);
            case 1:
                return new ApplicationTask(this.application, continuation, (byte) 1);
            default:
                return new ApplicationTask(this.application, continuation, (byte) 2);
        }
    }

    @Override
    public final Object t(Object obj) {
        int i = 0;
        Application app = this.application;
        switch (this.variant) {
            case 0:
                vf8.K(obj);
                String[] strArr = {"_id", "_display_name", "date_modified", "duration", "_size", "date_added", "datetaken", "bucket_display_name", "media_type"};
                int i2 = Build.VERSION.SDK_INT;
                // Columns 9 and 10 exist only on API 29 and above and are appended after the nine
                // base columns. On API 28 the projection has nine entries, so the length checks
                // below yield a null relative path and skip the ownership test.
                String[] strArr2 = i2 >= 29 ? new String[]{"relative_path", "owner_package_name"} : new String[0];
                int length = strArr2.length;
                Object[] copyOf = Arrays.copyOf(strArr, length + 9);
                System.arraycopy(strArr2, 0, copyOf, 9, length);
                String[] strArr3 = (String[]) copyOf;
                Set set = MediaTypeResolver.entries;
                DateLabelFormatter dateLabelFormatter = MediaTypeResolver.createFormatter(app);
                try {
                    ContentResolver contentResolver = app.getContentResolver();
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    // Only rows with media_type 1 or 3 are requested, sorted by date_added
                    // descending, so the list starts with the most recently added item.
                    Cursor query = contentResolver.query(contentUri, strArr3, "media_type IN (3, 1)", null, "date_added DESC");
                    // A null cursor returns xy1.D, the same value given when the query is refused
                    // or rejected.
                    if (query == null) {
                        return xy1.D;
                    }
                    ArrayList arrayList2;
                    try {
                        int count = query.getCount();
                        ArrayList arrayList = new ArrayList(count);
                        int i3 = 0;
                        while (i3 < count) {
                            if (!query.moveToPosition(i3)) {
                                // This IllegalStateException is caught below, where it returns
                                // null instead of xy1.D, so a read that broke off can be told
                                // apart from a refused query.
                                throw new IllegalStateException(("Gallery row " + i3 + " of " + query.getCount() + " could not be read").toString());
                            }
                            // media_type 1 becomes PHOTO, and every other value, which the
                            // selection limits to 3, becomes VIDEO.
                            MediaKind kind = query.getInt(8) == 1 ? MediaKind.PHOTO : MediaKind.VIDEO;
                            Set set2 = MediaTypeResolver.entries;
                            // Label parts are built from the display name, datetaken, date_added,
                            // date_modified, relative path and bucket name, in that order.
                            LabelParts labelParts = MediaTypeResolver.labelParts(query.getString(1), Long.valueOf(query.getLong(6)), Long.valueOf(query.getLong(5)), Long.valueOf(query.getLong(2)), strArr3.length > 9 ? query.getString(9) : null, query.getString(7), null);
                            Uri withAppendedId = ContentUris.withAppendedId(kind == MediaKind.PHOTO ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, query.getLong(0));
                            String string = query.getString(1);
                            if (string == null) {
                                string = kind == MediaKind.PHOTO ? "photo" : "video";
                            }
                            FileDetails fileDetails = dateLabelFormatter.formatLabel(labelParts.first, labelParts.second, labelParts.third);
                            // Items owned by this app get an adjusted copy of their details
                            if (strArr3.length > 10 && i13.i(query.getString(10), app.getPackageName())) {
                                fileDetails = FileDetails.copy(fileDetails, null, 895);
                            }
                            // Photos always get duration 0, while videos take the duration column.
                            arrayList.add(new GalleryItem(withAppendedId.toString(), string, query.getLong(2), kind == MediaKind.PHOTO ? 0L : query.getLong(3), query.getLong(4), query.getLong(5), kind, fileDetails, null, 256));
                            i3++;
                        }
                        // Duplicate URI strings are dropped, keeping the first occurrence, so the
                        // newest-first order is unchanged; for example, rows A, B, A yield A, B.
                        HashSet hashSet = new HashSet();
                        arrayList2 = new ArrayList();
                        int size = arrayList.size();
                        while (i < size) {
                            Object obj2 = arrayList.get(i);
                            i++;
                            if (hashSet.add(((GalleryItem) obj2).uri)) {
                                arrayList2.add(obj2);
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure while reading passes the cursor and throwable to av8.j and
                        // is rethrown to the outer handlers; the close below runs only when every
                        // row was read.
                        av8.j(query, th);
                        throw th;
                    }
                    query.close();
                    return arrayList2;
                } catch (SecurityException e) {
                    Log.w("VidTrim.Chooser", "The Gallery query was refused", e);
                    return xy1.D;
                } catch (IllegalArgumentException e2) {
                    Log.w("VidTrim.Chooser", "The Gallery query was rejected", e2);
                    return xy1.D;
                } catch (IllegalStateException e3) {
                    Log.w("VidTrim.Chooser", "The Gallery changed while it was read", e3);
                    return null;
                }
            case 1:
                vf8.K(obj);
                Bundle bundle = TrashedMediaReader.bundle;
                ArrayList list = TrashedMediaReader.read(app);
                // A non-null list is passed to xh7.Y, and a null one yields TrashTotal.NONE.
                return list != null ? xh7.Y(list) : TrashTotal.NONE;
            default:
                vf8.K(obj);
                Bundle bundle2 = TrashedMediaReader.bundle;
                // Returns whatever TrashedMediaReader.read gives, null included, with no wrapping.
                return TrashedMediaReader.read(app);
        }
    }
}
