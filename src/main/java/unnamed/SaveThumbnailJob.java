/*
 * Coroutine body with two modes picked by type. Mode 0 saves a Bitmap and packs a timestamp,
 * content Uri, thumbnail, size label and capped preview into a ThumbnailResult, recycling the
 * source; other modes call a BinaryAction with the context and the int. invoke runs a copy that
 * create binds to the new continuation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

public final class SaveThumbnailJob extends SuspendLambda implements Function2 {

    // 0: export a frame and build its preview, otherwise: pass the index on to an action
    public final byte type;
    /**
     * A Bitmap in mode 0, which the job recycles, and a BinaryAction otherwise.
     */
    public final Object input;
    public final Object context;
    /**
     * Formatted as elapsed time in the mode 0 label, and passed to the action as an Integer
     * otherwise.
     */
    public final int maxSize;

    public SaveThumbnailJob(Object p1, Object p2, int p3, Continuation c, byte messageType) {
        super(2, c);
        this.type = messageType;
        this.input = p1;
        this.context = p2;
        this.maxSize = p3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        CoroutineScope p0 = (CoroutineScope) p1;
        Continuation p = (Continuation) p2;
        switch (b) {
            case 0:
                // Both branches run a fresh copy; create ignores the scope.
                return ((SaveThumbnailJob) create(p, p0)).invokeSuspend(unit);
            default:
                return ((SaveThumbnailJob) create(p, p0)).invokeSuspend(unit);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Continuation continuation, Object param) {
        switch (this.type) {
            case 0:
                return new SaveThumbnailJob((Bitmap) this.input, (Context) this.context, this.maxSize, continuation, (byte) 0);
            default:
                // Any non-zero type becomes 1 in the copy.
                return new SaveThumbnailJob((BinaryAction) this.input, this.context, this.maxSize, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte typeValue = this.type;
        int maxSize = this.maxSize;
        Object input = this.input;
        Object context = this.context;
        switch (typeValue) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Taken first, so even the empty results carry it.
                long captureFrame2 = System.nanoTime();
                Bitmap bitmap = (Bitmap) input;
                if (bitmap == null) {
                    return new ThumbnailResult(captureFrame2);
                }
                try {
                    String saved = new FrameExporter((Context) context).saveFrame(bitmap);
                    // This gives the same timestamp-only result as a null bitmap, but the finally
                    // block still recycles the bitmap.
                    if (saved == null) {
                        return new ThumbnailResult(captureFrame2);
                    }
                    String parsedUri = null;
                    // Only content: strings become a Uri; other paths leave it null.
                    if (saved.startsWith("content:")) {
                        parsedUri = saved;
                    }
                    Uri uri = parsedUri == null ? null : Uri.parse(parsedUri);
                    Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 176, 176);
                    StringBuilder sb = new StringBuilder();
                    sb.append(PolicyKind.formatElapsedTime(maxSize));
                    sb.append(" · ");
                    sb.append(bitmap.getWidth());
                    sb.append(" × ");
                    sb.append(bitmap.getHeight());
                    String captureFrame = sb.toString();
                    // The preview is capped at 720 px on its longer side.
                    float scaleFactor = ((float) 720) / ((float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    Bitmap scaledBitmap;
                    // The copy is needed because the source is recycled below; for example,
                    // 640×480 gives 1.125 and is copied at full size.
                    if (scaleFactor >= 1.0f) {
                        scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    } else {
                        // Sides are floored and kept at least 1 px; for example, 1920×1080 gives
                        // 0.375 and a 720×405 preview.
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (((float) bitmap.getWidth()) * scaleFactor)), Math.max(1, (int) (((float) bitmap.getHeight()) * scaleFactor)), true);
                    }
                    return new ThumbnailResult(captureFrame2, false, uri, thumb, captureFrame, scaledBitmap);
                } finally {
                    // Runs after the result is built or on exception; the null-bitmap path never
                    // reaches it.
                    bitmap.recycle();
                }
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // The action's return value becomes the job's result.
                return ((BinaryAction) input).invoke(context, new Integer(maxSize));
            }
        }
    }
}
