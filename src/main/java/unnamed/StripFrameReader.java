/*
 * Produces bitmap frames of one video source for a strip. It tries the platform decoder first,
 * then MediaMetadataRetriever, then a Media3 frame reader. getFrameBetween is the entry point: it
 * checks the shared cache, lazily opens an extractor on the first video track, seeks and chooses a
 * timestamp. getFrameDecoder then runs decodeFrame, which converts the decoder's YUV output with
 * imageToBitmap. A failing tier sets a sticky flag, so later calls go straight to the next tier.
 * The extractor, codec, retriever and Media3 reader are kept between calls until release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class StripFrameReader {
    /**
     * One cache is shared by every reader, and its keys include the source string, so readers of
     * the same source reuse each other's frames.
     */
    public static final FrameCache FRAME_CACHE = new FrameCache(16777216, (byte) 0);

    public final Context context;
    public final String source;

    public MediaExtractor extractor;
    public MediaFormat format;
    public MediaCodec codec;

    public MediaMetadataRetriever retriever;
    public Media3FrameReader media3Reader;

    /**
     * Set by configureDecoder for heights of at least 720. It selects the BT.709 rather than the
     * BT.601 coefficients in imageToBitmap.
     */
    public boolean highResolution;
    /**
     * Rotation in degrees read from the track format, used when sizing and rotating the output
     * bitmap.
     */
    public int rotation;
    public boolean extractorFailed;
    public boolean decoderFailed;
    /**
     * Set after the first decode, so every later decode flushes the codec before seeking and drops
     * buffers left from the previous position.
     */
    public boolean needsFlush;
    /**
     * Set when a decode with hasHasIndex true finds no frame; later requests with hasHasIndex then
     * skip the decoder.
     */
    public boolean noMoreFrames;

    /**
     * Once set, getFrameRetriever always delegates to Media3.
     */
    public boolean media3Fallback;
    /**
     * After one Media3 timeout, getFrameMedia3 returns null for the rest of this instance.
     */
    public boolean media3TimedOut;

    public StripFrameReader(Context context, String str) {
        this.context = context;
        this.source = str;
    }

    /**
     * Requires the extractor and codec to exist already, which getFrameBetween and getFrameDecoder
     * arrange. Returns the first decoded frame at or after timeUs, or null if end of stream or the
     * 3000 ms deadline comes first.
     */
    public final Bitmap decodeFrame(long timeUs, int maxSize) {
        MediaExtractor extractor = this.extractor;
        MediaCodec codec = this.codec;
        if (this.needsFlush) {
            codec.flush();
        }
        this.needsFlush = true;
        extractor.seekTo(timeUs, 0);
        // When the seek lands at or after the target, only one sample is fed, and the next free
        // input buffer gets end of stream so the decoder drains that frame. Otherwise samples keep
        // flowing until an output reaches timeUs. Example: a target of 2000000 whose sample is at
        // 2000000 feeds exactly one sample.
        boolean precisePts = extractor.getSampleTime() >= timeUs;
        boolean sampleEffectivelyRead = false;
        boolean sawOutputEOS = false;
        Bitmap target = null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long deadline = SystemClock.uptimeMillis() + 3000;
        while (SystemClock.uptimeMillis() < deadline) {
            if (!sawOutputEOS) {
                // Waits at most 10000 microseconds for an input buffer, so the loop keeps checking
                // output and the deadline.
                int inputIndex = codec.dequeueInputBuffer(10000L);
                if (inputIndex >= 0) {
                    int readSize = -1;
                    if (!sampleEffectivelyRead || !precisePts) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        readSize = extractor.readSampleData(inputBuffer, 0);
                    }
                    if (readSize < 0) {
                        // Flag 4 is MediaCodec's end-of-stream flag; once it is queued, no more
                        // input is fed.
                        codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                        sawOutputEOS = true;
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, readSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                        sampleEffectivelyRead = true;
                    }
                }
            }
            int outputIndex = codec.dequeueOutputBuffer(info, 10000L);
            if (outputIndex >= 0) {
                // Empty buffers and frames before timeUs are dequeued but not converted, since the
                // seek may start before the target.
                if (target == null && info.size > 0 && info.presentationTimeUs >= timeUs) {
                    Image image = codec.getOutputImage(outputIndex);
                    if (image != null) {
                        try (Image frameImage = image) {
                            target = imageToBitmap(frameImage, maxSize);
                        }
                    }
                }
                // Every dequeued buffer is handed back without rendering, including the one just
                // converted, so the codec can reuse it.
                codec.releaseOutputBuffer(outputIndex, false);
                // Stops at the first converted frame or when the output carries the end-of-stream
                // flag.
                if (target != null || (info.flags & 4) != 0){
                    break;
                }
            }
        }
        return target;
    }

    /**
     * Returns a frame for the requested range or null. Only non-null results are cached, so
     * failures are tried again on later calls.
     */
    public final FrameResult getFrameBetween(int maxSize, long currentTimeUs, long maxTimeUs) {
        // Example key for source s, times 1000000 and 2000000, and size 96: s|1000000|2000000|96.
        String cacheKey = this.source + "|" + currentTimeUs + "|" + maxTimeUs + "|" + maxSize;
        LruCache cache = FRAME_CACHE;
        FrameResult cachedResult = (FrameResult) cache.get(cacheKey);
        if (cachedResult != null) {
            return cachedResult;
        }
        MediaExtractor extractor = this.extractor;
        Long sampleTime = null;
        if (extractor == null) {
            MediaExtractor newExtractor = null;
            if (!this.extractorFailed) {
                newExtractor = new MediaExtractor();
                try {
                    Arrangements.openExtractor(newExtractor, this.context, this.source);
                    // Select the first video track
                    Iterator iterator = RangeUtils.until(0, newExtractor.getTrackCount()).iterator();
                    int trackIndex;
                    String mime;
                    do {
                        // With no track whose mime starts with video/, this exception is caught
                        // below like any other open failure.
                        if (!((IntProgressionIterator) iterator).hasNext) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        trackIndex = ((IntProgressionIterator) iterator).nextInt();
                        mime = newExtractor.getTrackFormat(trackIndex).getString("mime");
                    } while (mime == null || !mime.startsWith("video/"));
                    this.format = newExtractor.getTrackFormat(trackIndex);
                    newExtractor.selectTrack(trackIndex);
                    this.extractor = newExtractor;
                } catch (Exception exception) {
                    Log.w("StripFrameReader", "The platform can't open the video", exception);
                    // The failed extractor is released and extractorFailed stops later attempts.
                    // sampleTime stays null, so the retriever is used.
                    newExtractor.release();
                    this.extractorFailed = true;
                    newExtractor = null;
                }
            }
            if (newExtractor != null) {
                newExtractor.seekTo(currentTimeUs, 0);
                sampleTime = Long.valueOf(newExtractor.getSampleTime());
            }
        } else {
            extractor.seekTo(currentTimeUs, 0);
            sampleTime = Long.valueOf(extractor.getSampleTime());
        }
        FrameResult result = null;
        // Without an extractor, the retriever reads currentTimeUs with hasHasIndex set.
        if (sampleTime == null) {
            Bitmap retrieverFrame = getFrameRetriever(maxSize, currentTimeUs, true);
            if (retrieverFrame != null) {
                result = new FrameResult(currentTimeUs, retrieverFrame);
            }
        } else if (sampleTime.longValue() >= maxTimeUs) {
            Bitmap sampleFrame = getFrameDecoder(maxSize, sampleTime.longValue(), false);
            if (sampleFrame != null) {
                result = new FrameResult(sampleTime.longValue(), sampleFrame);
            }
        } else if (currentTimeUs > maxTimeUs) {
            // A start past the end is retried as the single point maxTimeUs, whose result is
            // cached under its own key as well as this one.
            result = getFrameBetween(maxSize, maxTimeUs, maxTimeUs);
        } else {
            // Otherwise the frame at maxTimeUs itself is decoded. Example: current 5000000, max
            // 6000000 and sample 4000000 give a frame at 6000000.
            Bitmap maxFrame = getFrameDecoder(maxSize, maxTimeUs, true);
            if (maxFrame != null) {
                result = new FrameResult(maxTimeUs, maxFrame);
            }
        }
        if (result == null) {
            return null;
        }
        cache.put(cacheKey, result);
        return result;
    }

    /**
     * Builds the Media3 reader on first use and waits up to 3000 ms for the frame. Microseconds
     * become milliseconds, e.g. 2500000 becomes 2500.
     */
    public final Bitmap getFrameMedia3(long timeUs, int size) {
        try {
            if (this.media3TimedOut) {
                return null;
            }
            Media3FrameReader reader = this.media3Reader;
            if (reader == null) {
                DecoderOptions options = DecoderOptions.DEFAULT;
                reader = MediaTimelineUtils.createFrameReader(this.context, this.source, options);
                this.media3Reader = reader;
            }
            Media3Frame frame = (Media3Frame) reader.getFrame(timeUs / 1000L).get(3000L, TimeUnit.MILLISECONDS);
            return BitmapUtils.scaleToSize(size, frame.bitmap);
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt status that the exception cleared, so callers can still
                // see it.
                Thread.currentThread().interrupt();
            }
            if (e instanceof TimeoutException) {
                // A timeout disables Media3 for this instance; any other failure only loses this
                // frame.
                this.media3TimedOut = true;
            }
            Log.w("StripFrameReader", "Media3 could not read a strip frame", e);
            return null;
        }
    }

    /**
     * Opens the retriever once. If it cannot open, Media3 replaces it for good on this instance.
     */
    public final Bitmap getFrameRetriever(int maxSize, long timeUs, boolean hasHasIndex) {
        if (this.media3Fallback) {
            return getFrameMedia3(timeUs, maxSize);
        }
        MediaMetadataRetriever retriever = this.retriever;
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
            try {
                Arrangements.openRetriever(retriever, this.context, this.source);
                this.retriever = retriever;
            } catch (Exception exception) {
                Log.w("StripFrameReader", "The platform can't open the video, using Media3", exception);
                try {
                    retriever.release();
                } catch (Exception releaseError) {
                    // A failure while releasing the unopened retriever escapes as an unchecked
                    // exception instead of being logged.
                    throw rethrowUnchecked(releaseError);
                }
                this.media3Fallback = true;
                retriever = null;
            }
            if (retriever == null) {
                return getFrameMedia3(timeUs, maxSize);
            }
        }
        try {
            boolean bestEffort = hasHasIndex;
            // hasHasIndex selects option 3, otherwise option 0 is passed to TrimUtils.
            return TrimUtils.getScaledFrameAtTime(retriever, timeUs, bestEffort ? 3 : 0, maxSize);
        } catch (Exception e) {
            // Read errors return null here without falling back to Media3.
            Log.w("StripFrameReader", "Could not read a strip frame", e);
            return null;
        }
    }

    /**
     * Requires format, which getFrameBetween sets when it opens the extractor. Changes that format
     * in place, then creates and starts a decoder for its mime type and stores it in codec.
     */
    public final void configureDecoder() throws IOException {
        MediaFormat format = this.format;
        if (format.containsKey("color-transfer")) {
            int colorTransfer = format.getInteger("color-transfer");
            // Transfer values 6 and 7 are reported as HDR, and the method returns before any codec
            // is created, leaving codec null.
            if (colorTransfer == 6 || colorTransfer == 7) {
                Logger2.reportUnsupported("HDR");
                return;
            }
        }
        this.rotation = format.containsKey("rotation-degrees") ? format.getInteger("rotation-degrees") : 0;
        boolean atLeast720p = true;
        if (format.getInteger("height") < 720) {
            atLeast720p = false;
        }
        this.highResolution = atLeast720p;
        format.setInteger("color-format", 2135033992);
        Integer integerOrNull = null;
        if (format.containsKey("frame-rate")) {
            try {
                integerOrNull = format.getInteger("frame-rate");
            } catch (ClassCastException e) {
                integerOrNull = Integer.valueOf((int) format.getFloat("frame-rate"));
            }
        }
        int valueForLimit = integerOrNull != null ? integerOrNull : 30;
        // Caps both rates at 30 and uses 30 when none is given: 60 becomes 30, while 24 stays 24.
        int validRate = Math.min(valueForLimit, 30);
        format.setInteger("frame-rate", validRate);
        format.setInteger("operating-rate", validRate);
        MediaCodec decoder = MediaCodec.createDecoderByType(format.getString("mime"));
        this.codec = decoder;
        decoder.configure(format, null, null, 0);
        decoder.start();
    }

    /**
     * Uses the decoder unless it has failed, or unless hasHasIndex is set and an earlier such
     * request found no frame. Every path without a bitmap falls back to getFrameRetriever with the
     * same arguments.
     */
    public final Bitmap getFrameDecoder(int maxSize, long timeUs, boolean hasHasIndex) {
        Bitmap bitmap = null;
        decode: {
            if (!this.decoderFailed && (!hasHasIndex || !this.noMoreFrames)) {
                try {
                    if (this.codec == null) {
                        configureDecoder();
                    }
                    Bitmap decodedFrame = decodeFrame(timeUs, maxSize);
                    if (decodedFrame != null) {
                        bitmap = decodedFrame;
                        break decode;
                    }
                    // A miss with hasHasIndex only sets noMoreFrames and keeps the decoder for
                    // requests without it.
                    if (hasHasIndex) {
                        this.noMoreFrames = true;
                        break decode;
                    }
                } catch (Exception e) {
                    Log.w("StripFrameReader", "Decoder can't make strip frames, using the retriever", e);
                }
                // The decoder is given up on and the retriever takes over
                this.decoderFailed = true;
                // Errors while releasing are ignored, and codec is cleared so release does not
                // free it again.
                try {
                    MediaCodec codec = this.codec;
                    if (codec != null) {
                        codec.release();
                    }
                } catch (Throwable ignored) {
                }
                this.codec = null;
            }
        }
        return bitmap == null ? getFrameRetriever(maxSize, timeUs, hasHasIndex) : bitmap;
    }

    /**
     * Frees each resource in its own try, so one failure cannot skip the rest, then clears the
     * fields. The failure flags stay set, and a later getFrameBetween reopens the extractor unless
     * extractorFailed is set.
     */
    public final void release() {
        try {
            MediaCodec codec = this.codec;
            if (codec != null) {
                codec.release();
            }
        } catch (Throwable ignored) {
        }
        try {
            MediaExtractor extractor = this.extractor;
            if (extractor != null) {
                extractor.release();
            }
        } catch (Throwable ignored) {
        }
        try {
            MediaMetadataRetriever retriever = this.retriever;
            if (retriever != null) {
                retriever.release();
            }
        } catch (Throwable ignored) {
        }
        try {
            Media3FrameReader media3FrameReader = this.media3Reader;
            if (media3FrameReader != null) {
                media3FrameReader.close();
            }
        } catch (Throwable ignored) {
        }
        this.codec = null;
        this.extractor = null;
        this.format = null;
        this.retriever = null;
        this.media3Reader = null;
    }

    /**
     * Requires image format 35 and a Y pixel stride of 1, else throws IllegalStateException.
     * Samples down to at most twice maxSize in displayed height, then the matrix scales to at most
     * maxSize and rotates. Example: a 1280x720 crop with rotation 0 and maxSize 90 samples to
     * 320x180, then scales by 0.5 to 160x90.
     */
    public final Bitmap imageToBitmap(Image image, int maxSize) {
        if (image.getFormat() != 35) {
            throw new IllegalStateException(Strings.appendInt(image.getFormat(), "Output format ").toString());
        }
        Image.Plane[] planes = image.getPlanes();
        Image.Plane plane = planes[0];
        Image.Plane plane2 = planes[1];
        Image.Plane plane3 = planes[2];
        if (plane.getPixelStride() != 1) {
            throw new IllegalStateException(Strings.appendInt(plane.getPixelStride(), "Y pixel stride ").toString());
        }
        Rect cropRect = image.getCropRect();
        // At 90 or 270 degrees the crop width becomes the displayed height.
        int displayHeight = this.rotation % 180 == 0 ? cropRect.height() : cropRect.width();
        float scale = Math.min(1.0f, (maxSize * 2.0f) / displayHeight);
        int width = Math.max(1, (int) (cropRect.width() * scale));
        int height = Math.max(1, (int) (cropRect.height() * scale));
        ByteBuffer buffer = plane.getBuffer();
        byte[] yBytes = new byte[buffer.remaining()];
        buffer.get(yBytes);
        ByteBuffer buffer2 = plane2.getBuffer();
        byte[] uBytes = new byte[buffer2.remaining()];
        buffer2.get(uBytes);
        ByteBuffer buffer3 = plane3.getBuffer();
        byte[] vBytes = new byte[buffer3.remaining()];
        buffer3.get(vBytes);
        // Sample the YUV 4:2:0 planes down to ARGB pixels
        int[] pixels = new int[width * height];
        int row = 0;
        while (row < height) {
            // Nearest-neighbour sampling: output row r reads crop row r * cropHeight / height,
            // offset by the crop's top; columns map the same way from the left edge.
            int top = row * cropRect.height();
            int sourceY = (top / height) + cropRect.top;
            int column = 0;
            while (column < width) {
                int offset = (cropRect.width() * column) / width;
                int sourceX = offset + cropRect.left;
                // Luma is offset by 16 and stretched by 1.164, while chroma is centred on 128.
                float luma = ((yBytes[plane.getRowStride() * sourceY + sourceX] & 255) - 16) * 1.164f;
                // Chroma has half the resolution in each direction, so the luma position is halved
                // and each plane's own pixel and row strides locate the byte.
                int chromaRow = sourceY / 2;
                int chromaColumn = sourceX / 2;
                int u = (uBytes[plane2.getPixelStride() * chromaColumn + plane2.getRowStride() * chromaRow] & 255) - 128;
                int v = (vBytes[plane3.getPixelStride() * chromaColumn + plane3.getRowStride() * chromaRow] & 255) - 128;
                int index = (row * width) + column;
                // Each channel is clamped to 0..255 before the pixel is packed.
                if (this.highResolution) {
                    // BT.709 coefficients
                    pixels[index] = Color.rgb(RangeUtils.coerceIn((int) ((1.793f * v) + luma), 0, 255), RangeUtils.coerceIn((int) ((luma - (0.213f * u)) - (v * 0.533f)), 0, 255), RangeUtils.coerceIn((int) ((u * 2.112f) + luma), 0, 255));
                } else {
                    // BT.601 coefficients
                    pixels[index] = Color.rgb(RangeUtils.coerceIn((int) ((1.596f * v) + luma), 0, 255), RangeUtils.coerceIn((int) ((luma - (0.392f * u)) - (v * 0.813f)), 0, 255), RangeUtils.coerceIn((int) ((u * 2.017f) + luma), 0, 255));
                }
                column++;
            }
            row++;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        int scaledDisplayHeight = this.rotation % 180 == 0 ? height : width;
        float finalScale = Math.min(1.0f, (float) maxSize / scaledDisplayHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(finalScale, finalScale);
        matrix.postRotate(this.rotation);
        // The scale is filtered, and the result is a new bitmap sized to the scaled and rotated
        // image.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return rotatedBitmap;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
