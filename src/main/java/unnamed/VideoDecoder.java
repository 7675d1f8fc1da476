/*
 * Contract for a decoder handling several codecs, where the per-codec calls take an index choosing
 * the codec. Input arrives as bitmaps, buffers or a surface. Lifecycle, seeking, listener,
 * callback and render mode are set through the other methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;

public interface VideoDecoder {

    void release();

    void flush();

    void start();

    void stop();

    boolean queueInputBitmap(int codecIndex, Bitmap bitmap, FrameTimestamps info);

    boolean canQueueInput(int codecIndex);

    int dequeueOutputIndex(int codecIndex);

    void queueInputBuffer(int codecIndex, int index, long presentationTimeUs, androidx.media3.common.Format format, List bufferIdList);

    void setBufferHints(List bufferHints);

    void prepare(int codecIndex) throws TimestampedException;

    Surface getSurface(int inputIndex);

    void seekTo(long positionUs);

    boolean hasOutput();

    void setListener(OutputListener outputListener);

    void setRenderMode(int mode);

    void setCallback(DecoderCallback callback);
}
