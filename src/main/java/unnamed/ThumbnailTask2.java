/*
 * Suspendable task that does one of four jobs, chosen by variant. Variant 0 reads clip details, 1
 * makes a 32-pixel icon, 2 extracts a frame bitmap, and 3 saves a bitmap and returns thumbnails.
 * The Bitmap constructor fixes variant 3, which is handled as the default case; the path
 * constructor takes variants 0 to 2. m obtains a fresh instance through q for the given completion
 * and runs its t with jt6.a. q copies input, context and size into that instance, and each branch
 * of t calls vf8.K on the result before working.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.File;

public final class ThumbnailTask2 extends w26 implements zi2 {
   public final Object input;
   public final Context context;
   public final byte variant;
   public final int size;

   /**
    * In this form, t recycles the bitmap once it has been processed, so callers must not use it
    * afterwards.
    */
   public ThumbnailTask2(Bitmap bitmap, Context context, int size, xv0 continuation) {
      super(2, continuation);
      this.variant = (byte)3;
      this.input = bitmap;
      this.context = context;
      this.size = size;
   }

   @Override
   public final Object m(Object scope, Object continuation) {
      xv0 completion = (xv0)continuation;
      jt6 unit = jt6.a;
      my0 coroutineScope = (my0)scope;
      // Every branch does the same thing, so the switch only mirrors the variant.
      switch(this.variant) {
         case 0:
            return ((ThumbnailTask2)this.q(completion, coroutineScope)).t(unit);
         case 1:
            return ((ThumbnailTask2)this.q(completion, coroutineScope)).t(unit);
         case 2:
            return ((ThumbnailTask2)this.q(completion, coroutineScope)).t(unit);
         default:
            return ((ThumbnailTask2)this.q(completion, coroutineScope)).t(unit);
      }
   }

   @Override
   public final xv0 q(xv0 completion, Object value) {
      switch(this.variant) {
         case 0: {
            String path = (String)this.input;
            int size = this.size;
            return new ThumbnailTask2(this.context, path, size, completion, (byte)0);
         }
         case 1: {
            String path = (String)this.input;
            int size = this.size;
            return new ThumbnailTask2(this.context, path, size, completion, (byte)1);
         }
         case 2: {
            String path = (String)this.input;
            int size = this.size;
            return new ThumbnailTask2(this.context, path, size, completion, (byte)2);
         }
         default:
            return new ThumbnailTask2((Bitmap)this.input, this.context, this.size, completion);
      }
   }

   @Override
   public final Object t(Object result) {
      switch(this.variant) {
         case 0: {
            vf8.K(result);
            Context context = this.context;
            context.getClass();
            String videoPath = (String)this.input;
            // -1 fills both ends of the range when readRange returns null.
            Long missing = -1L;
            rd4 clipRange = CancelTokens.readRange(context, videoPath);
            if (clipRange == null) {
               clipRange = new rd4(missing, missing);
            }

            long rangeStart = ((Number)clipRange.D).longValue();
            long rangeEnd = ((Number)clipRange.E).longValue();

            // Display name of a file path or uri; a thrown error is kept as a failed result
            Object displayName;
            try {
               // A leading slash marks a plain file path; anything else is parsed as a uri, and a
               // uri with no scheme or an unknown scheme gives no name.
               if (videoPath.startsWith("/")) {
                  displayName = new File(videoPath).getName();
               } else {
                  Uri uri = Uri.parse(videoPath);
                  String scheme = uri.getScheme();
                  if (scheme == null) {
                     displayName = null;
                  } else if (scheme.equals("file")) {
                     String path = uri.getPath();
                     displayName = path != null ? new File(path).getName() : null;
                  } else if (scheme.equals("content")) {
                     // Content uris ask the resolver for the _display_name column; a null cursor
                     // or an empty result gives no name.
                     Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                     if (cursor == null) {
                        displayName = null;
                     } else {
                        try {
                           displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                        } catch (Throwable e) {
                           // On failure, av8.j receives the cursor and the error before the
                           // rethrow, and the outer catch then wraps the error in m45.
                           av8.j(cursor, e);
                           throw e;
                        }
                        cursor.close();
                     }
                  } else {
                     displayName = null;
                  }
               }
            } catch (Throwable e) {
               displayName = new m45(e);
            }

            String nameOrNull = (String)(displayName instanceof m45 ? null : displayName);
            // Names for which lz5.H0 returns true become null, as does a failed lookup.
            String clipName = nameOrNull != null && !lz5.H0(nameOrNull) ? nameOrNull : null;
            int size = this.size;
            return new ClipInfo(size, rangeStart, rangeEnd, videoPath, clipName);
         }
         case 1: {
            vf8.K(result);
            Context context = this.context;
            // The frame is read with this size and 32, then scaled to 32 by 32. The source is
            // recycled only when createScaledBitmap returns a different object.
            Bitmap frame = EffectPreviewHelper.readFrameBitmap(context, (String)this.input, this.size, 32);
            Bitmap icon = null;
            if (frame != null) {
               icon = Bitmap.createScaledBitmap(frame, 32, 32, true);
               if (icon != frame) {
                  frame.recycle();
               }
            }

            // Null when no frame could be read.
            return icon;
         }
         case 2: {
            vf8.K(result);
            Context context = this.context;
            context.getClass();
            return EffectPreviewHelper.extractFrameBitmap(this.size, context, (String)this.input);
         }
         default: {
            vf8.K(result);
            // This start time in nanoseconds goes into every result from this branch.
            long startNanos = System.nanoTime();
            Bitmap inputBitmap = (Bitmap)this.input;
            if (inputBitmap == null) {
               // A null input gives a result that carries only the start time.
               return new ThumbnailResult(startNanos);
            } else {
               try {
                  Context context = this.context;
                  int size = this.size;
                  FrameExporter exporter = new FrameExporter(context);
                  String savedPath = exporter.saveFrame(inputBitmap);
                  if (savedPath == null) {
                     return new ThumbnailResult(startNanos);
                  }

                  // Only a saved path that starts with content: is kept as the image uri; any
                  // other saved path gives a null uri.
                  savedPath = savedPath.startsWith("content:") ? savedPath : null;
                  Uri imageUri = savedPath != null ? Uri.parse(savedPath) : null;
                  // ThumbnailUtils.extractThumbnail center-crops the input to 176 by 176.
                  Bitmap thumbnail = ThumbnailUtils.extractThumbnail(inputBitmap, 176, 176);
                  // Width and height are appended with no separator, so 1440 by 1080 gives the
                  // prefix followed by 14401080.
                  String perfTag = StringResources.tagPrefix(size) + "" + inputBitmap.getWidth() + "" + inputBitmap.getHeight();
                  // The longest side is capped at 720: 1440 by 1080 gives a scale of 0.5 and a 720
                  // by 540 bitmap. Inputs of 720 or smaller are copied unscaled as ARGB_8888.
                  float scale = 720.0F / (float)Math.max(inputBitmap.getWidth(), inputBitmap.getHeight());
                  Bitmap scaledBitmap;
                  if (scale >= 1.0F) {
                     scaledBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, false);
                     scaledBitmap.getClass();
                  } else {
                     // Math.max keeps each side at least 1 pixel for very thin images.
                     scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, Math.max(1, (int)((float)inputBitmap.getWidth() * scale)), Math.max(1, (int)((float)inputBitmap.getHeight() * scale)), true);
                     scaledBitmap.getClass();
                  }

                  return new ThumbnailResult(startNanos, false, imageUri, (Bitmap)thumbnail, perfTag, scaledBitmap);
               } finally {
                  // The input is recycled on every path inside the try, including the early return
                  // for a null saved path and any exception.
                  inputBitmap.recycle();
               }

            }
         }
      }
   }

   public ThumbnailTask2(Context context, String path, int size, xv0 continuation, byte variant) {
      super(2, continuation);
      this.variant = variant;
      this.context = context;
      this.input = path;
      this.size = size;
   }
}
