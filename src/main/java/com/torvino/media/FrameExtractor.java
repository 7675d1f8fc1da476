package com.torvino.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.torvino.ffmpeg.Media;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.ffmpeg.MediaInput;
import com.torvino.utils.CrashHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Extracts single frames from a video file.  This class will attempt to
 * use {@code MediaMetadataRetriever#getFrameAtTime} to retrieve the image.  If
 * there are any problems it will fall back on an implementation that uses
 * FFmpeg.
 */
public class FrameExtractor {

    /**
     * Prefers MediaMetadataRetriever and switches to FFmpeg for good after the first fallback.
     * Public methods are synchronized because both decoders hold native state.
     */
    private final String sourcePath;
    private MediaMetadataRetriever retriever;

    private com.torvino.ffmpeg.MediaInput	decoder;
    private com.torvino.ffmpeg.VideoFrame	frameSource;
    private ShortBuffer	pixelBuffer;
    private com.torvino.ffmpeg.MediaInfo info;

    public FrameExtractor(final String srcPath) {
        this.sourcePath = srcPath;

        // Attempt to use the normal framework first.
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(srcPath);
        }
        catch(final Exception e) {
            // If the MediaMetadataRetriever constructor itself threw, retriever is null here and
            // this call throws.
            try { retriever.release(); } catch (IOException ignored) { }
            retriever = null;
        }
    }

    /**
     * Safe to call more than once; every field is nulled, so a later getFrameAt starts again from
     * FFmpeg initialisation.
     */
    public synchronized void release() {
        if (retriever != null) {
            try { retriever.release(); } catch (IOException ignored) { }
            retriever = null;
        }

        if(frameSource != null) {
            frameSource.finish();
            frameSource = null;
        }

        if(info != null) {
            info = null;
        }

        if(decoder != null) {
            decoder.close();
            decoder = null;
        }

        if(pixelBuffer != null) {
            pixelBuffer = null;
        }
    }

    public synchronized Bitmap getFrameAt(int scrubTime, int height)
    {
        Bitmap nextScrubFrame = null;

        try
        {
            if(retriever != null)
            {
                // The time is passed unchanged to getFrameAtTime, which takes microseconds.
                nextScrubFrame = retriever.getFrameAtTime(scrubTime);
                if(nextScrubFrame != null)
                {
                    // The retriever's full-size bitmap is recycled after scaling.
                    nextScrubFrame = MediaOperations.scaleBitmap(nextScrubFrame, height, true);
                }
            }
        }
        catch(OutOfMemoryError ex)
        {
            CrashHelper.logException(ex);
        }

        // Also covers an out-of-memory error or a retriever that returned no frame.
        if(nextScrubFrame == null)
        {
            Log.v("MetadataRetriever", "Falling back to FFmpeg: " + sourcePath);
            nextScrubFrame = decodeFrameWithFfmpeg(scrubTime, height);
        }

        return nextScrubFrame;
    }

    /**
     * Attempts to decode a single frame with the given height.  It will fail
     * on memory problems, but won't throw up the exception.
     *
     * @param scrubTime The time within the video of the destination frame.
     * @param height The required height of the frame in pixels.
     * @return A frame that is decoded from the media source, scaled to the
     *      height specified, or null if none could be decoded.
     */
    private Bitmap decodeFrameWithFfmpeg(int scrubTime, int height) {
        Bitmap frame = null;

        try {
            // initFfmpeg runs first, so decoder and frameSource are set before getFrame.
            if (initFfmpeg() && decoder.getFrame(frameSource, scrubTime)) {
                pixelBuffer.clear();
                frameSource.getData(pixelBuffer);

                // RGB_565 uses 2 bytes per pixel, matching the short buffer filled by getData.
                Bitmap bmp = Bitmap.createBitmap(frameSource.getWidth(), frameSource.getHeight(), Bitmap.Config.RGB_565);
                frame = bmp;
                bmp.copyPixelsFromBuffer(pixelBuffer);
                // scaleBitmap recycles bmp only when a scaled copy was made.
                frame = MediaOperations.scaleBitmap(bmp, height, true);

                // Check if there is any embedded rotation fix in the metadata.
                int rotation = info.getRotation();
                // Rotation is applied after scaling so the matrix works on the smaller bitmap.
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    bmp = Bitmap.createBitmap(
                            frame, 0, 0, frame.getWidth(), frame.getHeight(),
                            matrix, true
                    );

                    // Free up the memory of the scaled, non-rotated frame.
                    frame.recycle();
                    frame = bmp;
                }
            }
        } catch (OutOfMemoryError ex) {
            CrashHelper.logException(ex);
        }

        return frame;
    }

    /**
     * Initializes the FFmpeg frame extractor if it is not already initialized.
     * This includes releasing the use of the {@link MediaMetadataRetriever}.
     *
     * @return True if a frame extractor was successfully initialized.
     */
    private boolean initFfmpeg() {
        boolean ok = true;
        // pixelBuffer doubles as the "initialised" flag; after a failure it stays null, so every
        // later call retries the open.
        if(pixelBuffer == null) {
            Media.init();
            info = new MediaInfo();
            decoder = new MediaInput();
            if (decoder.open(sourcePath)) {
                decoder.getMediaInfo(info);

                if ((frameSource = decoder.createFrame(decoder.getHeight())) != null) {
                    // A direct buffer sized to the frame's byte count; viewing it as shorts suits
                    // RGB_565 data.
                    pixelBuffer = ByteBuffer.allocateDirect(frameSource.getNumBytes()).asShortBuffer();

                    // Discard the Android media retriever now
                    if (retriever != null) {
                        try { retriever.release(); } catch (IOException ignored) { }
                        retriever = null;
                    }
                }
                else {
                    decoder.close();
                    decoder = null;
                    ok = false;
                }
            }
            else {
                ok = false;
            }
        }
        return ok;
    }
}
