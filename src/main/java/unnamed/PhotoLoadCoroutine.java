/*
 * Suspend lambda of two arguments whose kind selects one of three jobs: 0 loads the video details
 * through LockHolder.loadDetails, 1 reads metadata with MetadataReader and applies it to the
 * details, and 2 decodes the photo at the URI into a bitmap paired with a dimension string.
 * combine turns the scope and continuation into a fresh instance through create, which copies the
 * details, URI and kind, and then runs invokeSuspend with Unit. Each branch first rethrows any
 * failure carried in the value it was resumed with.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.torvino.VidTrim.VideoDetails;

import java.io.InputStream;
import java.util.Set;

public final class PhotoLoadCoroutine extends SuspendLambda2 implements BinaryFunction {
    public final byte kind;
    public final VideoDetails details;
    public final Uri uri;

    public PhotoLoadCoroutine(VideoDetails videoDetails, Uri uri, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.details = videoDetails;
        this.uri = uri;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                return ((PhotoLoadCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((PhotoLoadCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((PhotoLoadCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    /**
     * The kind is copied into the new instance, so it runs the same invokeSuspend branch as this
     * one.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new PhotoLoadCoroutine(this.details, this.uri, continuation, (byte) 0);
            case 1:
                return new PhotoLoadCoroutine(this.details, this.uri, continuation, (byte) 1);
            default:
                return new PhotoLoadCoroutine(this.details, this.uri, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = null;
        switch (this.kind) {
            case 0:
                ResultHolder3.throwOnFailure(obj);
                return LockHolder.loadDetails(this.details, this.uri);
            case 1: {
                ResultHolder3.throwOnFailure(obj);
                VideoDetails videoDetails = this.details;
                Set supportedTypes = MetadataReader.SUPPORTED_TYPES;
                String stagedPath = videoDetails.stagedPath;
                FileInfo fileInfo = videoDetails.mediaInfo;
                // The media info path is passed as null when the details have no mediaInfo.
                return MetadataReader.applyResult(videoDetails, MetadataReader.read(videoDetails, this.uri, stagedPath, fileInfo != null ? fileInfo.path : str));
            }
            default:
                ResultHolder3.throwOnFailure(obj);
                int noFlags = VideoDetails.NO_FLAGS;
                try {
                    // On API 28 and later, ImageDecoder decodes in one pass with a header
                    // listener; older versions read the bounds first and then decode a downsampled
                    // bitmap with BitmapFactory.
                    if (Build.VERSION.SDK_INT >= 28) {
                        EditBoxHolder editBoxHolder = new EditBoxHolder();
                        editBoxHolder.value = "-";
                        // The listener receives the holder, so the pair's first value is whatever
                        // the holder contains after decoding, still "-" if it was not changed.
                        Bitmap bitmapDecodeBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.details.getContentResolver(), this.uri), new PhotoHeaderListener(editBoxHolder));
                        bitmapDecodeBitmap.getClass();
                        return new Pair2(editBoxHolder.value, bitmapDecodeBitmap);
                    }
                    // First pass reads only the bounds to pick a sample size.
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    int defaultSampleSize = 1;
                    options2.inJustDecodeBounds = true;
                    InputStream inputStreamOpenInputStream = this.details.getContentResolver().openInputStream(this.uri);
                    // Closing with the caught throwable and then rethrowing, or closing with null
                    // on success, gives the same stream handling as try-with-resources.
                    try {
                        BitmapFactory.decodeStream(inputStreamOpenInputStream, null, options2);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(inputStreamOpenInputStream, th);
                        throw th;
                    }
                    CloseUtils.closeFinally(inputStreamOpenInputStream, null);
                    BitmapFactory.Options options3 = new BitmapFactory.Options();
                    // The sample size is the longer side divided by 1280 using integer division,
                    // with a minimum of 1; for example, 4000x3000 gives 3, and 1000x800 gives 0,
                    // which becomes 1.
                    int sampleSize = Math.max(options2.outWidth, options2.outHeight) / 1280;
                    options3.inSampleSize = sampleSize >= 1 ? sampleSize : defaultSampleSize;
                    String imageDimension = options2.outWidth + "" + options2.outHeight;
                    InputStream inputStreamOpenInputStream2 = this.details.getContentResolver().openInputStream(this.uri);
                    Bitmap bitmapDecodeStream;
                    try {
                        bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream2, null, options3);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(inputStreamOpenInputStream2, th);
                        throw th;
                    }
                    CloseUtils.closeFinally(inputStreamOpenInputStream2, null);
                    return new Pair2(imageDimension, bitmapDecodeStream);
                } catch (Exception e) {
                    Log.w("VidTrim.Details", "Could not read the photo", e);
                    return new Pair2("-", null);
                }
        }
    }
}
