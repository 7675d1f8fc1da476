/*
 * A coroutine body with two jobs selected by mode: mode 0 builds a LoadedResult for a content Uri,
 * and mode 1 only resolves its SourceInfo. q copies the captured context, uri, option and mode
 * into a new instance bound to the given continuation, and m runs t on that copy. In mode 0, t
 * reads the display name and MIME type and, on API 29 and newer, the lowercased names of the other
 * MediaStore entries in the same folder and volume. Any failure of that folder lookup is logged
 * and replaced by cz1.D.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Locale;
import java.util.Set;

public final class SiblingNameLoader extends w26 implements zi2 {
   public final byte mode;
   public final Context context;
   public final Uri uri;
   public final boolean option;

   public SiblingNameLoader(Context context, Uri uri, boolean option, xv0 continuation, byte mode) {
      super(2, continuation);
      this.mode = mode;
      this.context = context;
      this.uri = uri;
      this.option = option;
   }

   @Override
   public final Object m(Object scope, Object continuation) {
      byte current = this.mode;
      jt6 unit = jt6.a;
      my0 coroutineScope = (my0)scope;
      xv0 next = (xv0)continuation;
      // Both branches do the same thing, so mode only matters inside q and t.
      switch (current) {
         case 0 -> {
            return ((SiblingNameLoader)this.q(next, coroutineScope)).t(unit);
         }
         default -> {
            return ((SiblingNameLoader)this.q(next, coroutineScope)).t(unit);
         }
      }
   }

   @Override
   public final xv0 q(xv0 continuation, Object value) {
      boolean flag = this.option;
      switch (this.mode) {
         case 0 -> {
            return new SiblingNameLoader(
               this.context, this.uri, flag, continuation, (byte)0
            );
         }
         default -> {
            return new SiblingNameLoader(
               this.context, this.uri, flag, continuation, (byte)1
            );
         }
      }
   }

   @Override
   public final Object t(Object result) {
      byte current = this.mode;
      boolean flag = this.option;
      Context ctx = this.context;
      switch (current) {
         case 0 -> {
            // result goes to vf8.K before any work is done, and it is not used again.
            vf8.K(result);
            Uri target = this.uri;
            String displayName = ObjectUtils.queryColumn(ctx, target, "_display_name");
            // loaded stays null, so t returns null, when the display name column gives null or
            // lz5.H0 accepts the name.
            Object loaded = null;
            if (displayName != null) {
               if (lz5.H0(displayName)) {
                  displayName = null;
               }

               if (displayName != null) {
                  SourceInfo source = ObjectUtils.resolveSource(ctx, target, flag);
                  Object type;
                  // A failure from getType is wrapped in an m45 instead of being thrown, and the
                  // next step turns that wrapper into a null MIME type.
                  try {
                     type = ctx.getContentResolver().getType(target);
                  } catch (Throwable e) {
                     type = new m45(e);
                  }

                  String mimeType = (String)(type instanceof m45 ? null : type);
                  // For example, "image/jpeg" gives true, while "video/mp4" or a null type gives
                  // false.
                  boolean isImage = mimeType != null && mimeType.startsWith("image/");
                  PatternHolder patterns = ParsedName.patterns;
                  ParsedName parsed = av8.x(displayName);
                  Set siblingNames = cz1.D;
                  Object fallback = siblingNames;
                  lookup: {
                     // This lookup is skipped when resolveSource returned a FailedSource or the
                     // device is below API 29, where MediaStore has no relative_path or
                     // volume_name column; siblingNames then stays cz1.D.
                     if (!(source instanceof FailedSource) && Build.VERSION.SDK_INT >= 29) {
                        Object outcome = null;
                        try {
                           ContentResolver contentResolver = ctx.getContentResolver();
                           Cursor cursor = contentResolver.query(target, new String[]{"relative_path", "volume_name"}, null, null, null);
                           if (cursor == null) {
                              // Each break lookup skips the final assignment, so siblingNames
                              // stays cz1.D and nothing is logged.
                              break lookup;
                           }

                           rd4 location;
                           try {
                              if (cursor.moveToFirst()) {
                                 String relative = cursor.getString(0);
                                 String volume = cursor.getString(1);
                                 location = new rd4(relative, volume);
                              } else {
                                 location = null;
                              }
                           } catch (Throwable e) {
                              // av8.j receives the cursor and the error before the error is
                              // rethrown; the outer catch then turns it into an m45.
                              av8.j(cursor, e);
                              throw e;
                           }

                           cursor.close();
                           if (location == null) {
                              break lookup;
                           }

                           String relativePath = (String)location.D;
                           String volumeName = (String)location.E;
                           // A null path or volume leaves no folder to match. Past this point
                           // ContentUris.parseId reads the id from the uri's last path segment,
                           // and a segment that is not a number throws into the outer catch.
                           if (relativePath == null || volumeName == null) {
                              break lookup;
                           }

                           // other entries in the same folder, excluding this one
                           Cursor siblings = contentResolver.query(
                              MediaStore.Files.getContentUri(volumeName),
                              new String[]{"_display_name"},
                              "relative_path = ? AND _id != ?",
                              new String[]{relativePath, String.valueOf(ContentUris.parseId(target))},
                              null
                           );
                           // A null siblings cursor leaves outcome null, which is then replaced by
                           // cz1.D.
                           if (siblings != null) {
                              try {
                                 jk5 names = new jk5();

                                 while (siblings.moveToNext()) {
                                    String sibling = siblings.getString(0);
                                    if (sibling != null) {
                                       Locale locale = Locale.ROOT;
                                       // Lowercasing with Locale.ROOT keeps the result independent
                                       // of the device locale: "Clip.MP4" becomes "clip.mp4".
                                       String lower = sibling.toLowerCase(locale);
                                       names.add(lower);
                                    }
                                 }

                                 outcome = jy9.h(names);
                              } catch (Throwable e) {
                                 av8.j(siblings, e);
                                 throw e;
                              }

                              siblings.close();
                           }

                           if (outcome == null) {
                              outcome = siblingNames;
                           }
                        } catch (Throwable e) {
                           outcome = new m45(e);
                        }

                        // When n45.a reports a throwable for the outcome, it is logged with the
                        // uri, and the m45 is then dropped in favour of cz1.D.
                        Throwable error = n45.a(outcome);
                        if (error != null) {
                           Log.w("VideoRenamer", "Could not read the names beside " + target, error);
                        }

                        if (!(outcome instanceof m45)) {
                           fallback = outcome;
                        }

                        siblingNames = (Set)fallback;
                     }
                  }

                  loaded = new LoadedResult(target, parsed, siblingNames, source, isImage);
               }
            }

            return loaded;
         }
         default -> {
            vf8.K(result);
            // Mode 1 resolves through the application context rather than the given one and
            // returns whatever resolveSource gives, unchanged.
            Context applicationContext = ctx.getApplicationContext();
            return ObjectUtils.resolveSource(applicationContext, this.uri, flag);
         }
      }
   }
}
