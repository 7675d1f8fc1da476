/*
 * Runs one of three media operations on an item given by a Uri and a file name, chosen by the kind
 * byte each instance carries. invoke casts its two arguments to a scope and a continuation and has
 * create build a fresh instance with the same context, uri, fileName and kind bound to that
 * continuation. It then runs invokeSuspend on that copy. invokeSuspend resolves a media type,
 * resolves a file path, or renames the item's display name and checks what the provider stored.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Set;

public final class VideoRenamer extends SuspendBlock implements TwoArgFunction {
    // 0: resolve the media type, 1: resolve the file, anything else: rename the display name
    public final byte kind;
    public final Context context;
    public final Uri uri;
    public final String fileName;

    public VideoRenamer(Context context, Uri uri, String fileName, TaskContinuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.uri = uri;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        TaskScope scope = (TaskScope) p1;
        TaskContinuation completion = (TaskContinuation) p2;
        switch (kind) {
            case 0:
                // All three branches do the same thing; the copy keeps the kind, so the operation
                // is chosen later in invokeSuspend.
                return ((VideoRenamer) create(completion, scope)).invokeSuspend(unit);
            case 1:
                return ((VideoRenamer) create(completion, scope)).invokeSuspend(unit);
            default:
                return ((VideoRenamer) create(completion, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation completion, Object value) {
        // Any kind other than 0 or 1 becomes 2, which invokeSuspend handles in its default branch
        // just as it handled the original value.
        switch (kind) {
            case 0:
                return new VideoRenamer(context, uri, fileName, completion, (byte) 0);
            case 1:
                return new VideoRenamer(context, uri, fileName, completion, (byte) 1);
            default:
                return new VideoRenamer(context, uri, fileName, completion, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        byte kind = this.kind;
        Object result = null;
        String fileName = this.fileName;
        Uri uri = this.uri;
        Context context = this.context;
        switch (kind) {
            case 0:
                {
                    // Each branch passes the incoming outcome to checkResult before doing any
                    // work.
                    ResultChecks.checkResult(outcome);
                    Set types = MediaTypeResolver.types;
                    // The query result, built with a null argument and 8, goes straight to
                    // resolve, and only its value field is returned.
                    return MediaTypeResolver.resolve(context, MediaTypeResolver.query(context, uri, fileName, null, 8)).value;
                }
            case 1:
                {
                    ResultChecks.checkResult(outcome);
                    // Non-content URIs are resolved through the file path instead
                    if (!UriHelpers.equal(uri.getScheme(), "content")) {
                        // A Uri with a file scheme, for example, is replaced by one built from
                        // fileName, so fileName must then be a usable path.
                        uri = Uri.fromFile(new File(fileName));
                    }
                    ResolvedFile resolve = MediaFileResolver.resolve(context, uri);
                    // Returns null when the resolver finds nothing.
                    return resolve != null ? resolve.path : result;
                }
            default:
                {
                    ResultChecks.checkResult(outcome);
                    // A null name means the row could not be read, so no update is tried and null
                    // is returned.
                    String displayName = UriHelpers.getString(context, uri, "_display_name");
                    if (displayName != null) {
                        if (displayName.equals(fileName)) {
                            // The name already matches, so nothing is written.
                            result = new RenameResult(uri, displayName, fileName, false);
                        } else {
                            ContentResolver contentResolver = context.getContentResolver();
                            try {
                                ContentValues values = new ContentValues();
                                values.put("_display_name", fileName);
                                contentResolver.update(uri, values, null, null);
                            } catch (RuntimeException exception) {
                                // A rejected update returns null without re-reading the row.
                                Log.w("VideoRenamer", "Android refused the new name", exception);
                                return result;
                            }
                            // The name is read back because the provider may store something other
                            // than what was requested.
                            String str = UriHelpers.getString(context, uri, "_display_name");
                            if (UriHelpers.equal(str, fileName)) {
                                result = new RenameResult(uri, displayName, fileName, false);
                            } else if (!UriHelpers.equal(str, displayName) && str != null) {
                                // MediaStore picked a different name; restore the original one
                                Log.w("VideoRenamer", "MediaStore named it " + str + ", so it goes back to " + displayName);
                                // Example: old "a.mp4", requested "b.mp4", stored "b (1).mp4": the
                                // row is set back to "a.mp4". Any failure is ignored, and null is
                                // returned either way.
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put("_display_name", displayName);
                                    contentResolver.update(uri, values, null, null);
                                } catch (Throwable ignored) {}
                            }
                        }
                    }
                    // Null unless the name already matched or the update stored exactly fileName.
                    return result;
                }
        }
    }
}
