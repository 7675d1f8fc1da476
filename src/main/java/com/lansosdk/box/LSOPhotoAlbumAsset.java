/*
 * Builds a photo-album clip by filling the image slots of an animation JSON template with the
 * caller's bitmaps, then serves rendered frames by time. Each constructor loads a fresh copy of
 * the template, fills its image layers in order from the next unused bitmaps and adds a
 * PhotoAlbumSegment. It repeats this until the bitmaps run out, so 7 bitmaps with a 3-layer
 * template make segments of 3, 3 and 1. The duration adds up, per segment, the endFrame of the
 * last filled layer. prepare starts a PhotoAlbumFrameSource over the segments and has to run
 * before readFrame. release stops that source and marks the asset released, so later reads fail.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.LanSongAe.LSOAeImageLayer;
import com.lansosdk.LanSongAe.AeDrawableCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOPhotoAlbumAsset {

    private List<PhotoAlbumSegment> segments;

    private long durationUs;
    /**
     * Sum over segments of the endFrame of each segment's last filled image layer.
     */
    private int totalFrames = 0;
    /**
     * Overwritten on every loop pass. It ends as the value from the last template load.
     */
    private long frameDurationUs;

    private int width;
    private int height;
    private int frameRate;
    /**
     * Checked by prepare and readFrame. Once set it is never cleared.
     */
    private AtomicBoolean released = new AtomicBoolean(false);

    private PhotoAlbumFrameSource frameSource;
    private boolean started = false;

    public LSOPhotoAlbumAsset(List<Bitmap> bitmapSources, String jsonPath) throws Exception {

        // Throws when the file is missing or there are no bitmaps.
        if (FileUtils2.fileExists(jsonPath) == false ||
                bitmapSources == null || bitmapSources.size() <= 0) {
            throw new Exception("input param is error. json videoPath is :" + jsonPath);
        }
        this.segments = new ArrayList<>();


        int bitMapIndex = 0;
        while (bitMapIndex < bitmapSources.size()) {
            AeDrawableCore drawableCore = AeDrawableCore.create(jsonPath);


            // Rejects templates over 30 fps or 30 s and more than 30 bitmaps. The bitmap count is
            // the same on every pass, so only the first pass can trip that check.
            if (drawableCore.getFrameRate() > 30 || drawableCore.getDurationMs() > 30 * 1000 || bitmapSources.size() > 30) {
                throw new LSOFileNotSupportException("帧率不能大于30, 总时长不能大于30秒 图片不能大于30张;(The frame rate cannot be greater than 30," +
                        " and duration cannot be greater than 30 seconds;Pictures cannot be larger than 30)");
            }

            frameDurationUs = drawableCore.getFrameDurationUs();
            width = drawableCore.getWidth();
            height = drawableCore.getHeight();
            frameRate = (int) drawableCore.getFrameRate();
            ArrayList<LSOAeImageLayer> imageLayers = drawableCore.getImageLayers();
            if (imageLayers == null || imageLayers.size() == 0) {
                throw new LSOFileNotSupportException("json has no image layer. json videoPath is :" + jsonPath);
            }

            int copiedTotalFrames = 0;
            //这里是把图片复制到资源的所有图片位置.
            for (int imageLayerIdx = 0; imageLayerIdx < imageLayers.size(); imageLayerIdx += 1) {
                Bitmap bitmap = bitmapSources.get(bitMapIndex);
                drawableCore.setImage("image_" + imageLayerIdx, bitmap);
                LSOAeImageLayer imageLayer = imageLayers.get(imageLayerIdx);
                // Keeps the end frame of the last layer that got a bitmap. Example: layers ending
                // at 60, 120 and 180 with 7 bitmaps give 180+180+60 = 420 frames, which is 16.8 s
                // at 40,000 µs per frame.
                copiedTotalFrames = imageLayer.endFrame;
                bitMapIndex += 1;
                if (bitMapIndex >= bitmapSources.size()) {
                    break;
                }
            }

            segments.add(new PhotoAlbumSegment(drawableCore, drawableCore.getWidth(), drawableCore.getHeight()));
            totalFrames += copiedTotalFrames;

        }

        durationUs = totalFrames * frameDurationUs;
        LSOLog.d("LSOPhotoAlbumAsset duration Us is :" + durationUs);
        // Only a warning is logged; the asset is still created.
        if (durationUs > 30 * 1000 * 1000) {
            LSOLog.w("duration  bigger then 30 second. maybe error.(时间不能大于30秒)");
        }
    }

    /**
     * Same as the constructor above, except that a true debug flag fills the slots in reverse.
     * With 3 layers, the bitmap for layer 0 goes to image_2, while the frame count still comes
     * from layer 0.
     */
    public LSOPhotoAlbumAsset(List<Bitmap> bitmapSources, String folder, boolean debug) throws Exception {

        if (FileUtils2.fileExists(folder) == false ||
                bitmapSources == null || bitmapSources.size() <= 0) {
            throw new Exception("input param is error. json videoPath is :" + folder);
        }
        this.segments = new ArrayList<>();


        int bitMapIndex = 0;
        while (bitMapIndex < bitmapSources.size()) {
            AeDrawableCore drawableCore = AeDrawableCore.create(folder);


            if (drawableCore.getFrameRate() > 30 || drawableCore.getDurationMs() > 30 * 1000
                    || bitmapSources.size() > 30) {
                throw new LSOFileNotSupportException("帧率不能大于30, 总时长不能大于30秒 图片不能大于30张;(The frame rate cannot be greater than 30," +
                        " and duration cannot be greater than 30 seconds;Pictures cannot be larger than 30)");
            }
            frameDurationUs = drawableCore.getFrameDurationUs();
            width = drawableCore.getWidth();
            height = drawableCore.getHeight();
            frameRate = (int) drawableCore.getFrameRate();
            ArrayList<LSOAeImageLayer> imageLayers = drawableCore.getImageLayers();
            if (imageLayers == null || imageLayers.size() == 0) {
                throw new LSOFileNotSupportException("json has no image layer. json videoPath is :" + folder);
            }

            int copiedTotalFrames = 0;
            //这里是把图片复制到资源的所有图片位置.
            for (int imageLayerIdx = 0; imageLayerIdx < imageLayers.size(); imageLayerIdx += 1) {
                Bitmap bitmap = bitmapSources.get(bitMapIndex);

                String imageName = "image_" + imageLayerIdx;
                if (debug) {
                    imageName = "image_" + (imageLayers.size() - 1 - imageLayerIdx);
                }

                drawableCore.setImage(imageName, bitmap);
                LSOAeImageLayer imageLayer = imageLayers.get(imageLayerIdx);
                copiedTotalFrames = imageLayer.endFrame;
                bitMapIndex += 1;
                if (bitMapIndex >= bitmapSources.size()) {
                    break;
                }
            }

            segments.add(new PhotoAlbumSegment(drawableCore, drawableCore.getWidth(), drawableCore.getHeight()));
            totalFrames += copiedTotalFrames;

        }

        durationUs = totalFrames * frameDurationUs;
        LSOLog.d("LSOPhotoAlbumAsset duration Us is :" + durationUs);
        if (durationUs > 30 * 1000 * 1000) {
            LSOLog.w("duration  bigger then 30 second. maybe error.(时间不能大于30秒)");
        }
    }



    protected final synchronized void prepare() {
        // Repeated calls do nothing once the source exists, and the call does nothing after
        // release.
        if (this.frameSource == null && !released.get()) {
            frameSource = new PhotoAlbumFrameSource(segments, totalFrames);
            frameSource.start();
        }
    }

    protected final synchronized boolean readFrame(byte[] frameBuffer, long targetTimeUs) {
        boolean hasFrame = false;
        if (released.get()) {
            LSOLog.e("error. photo album before frame error. is release.");
        } else {
            hasFrame = frameSource.readFrame(frameBuffer, targetTimeUs);
            int numTry = 0;
            // After a miss it retries up to 20 times, sleeping 10 ms after each try, which adds
            // about 200 ms at most before logging an error. Being synchronized, release waits
            // until the read finishes.
            while (hasFrame == false && numTry < 20) {
                hasFrame = frameSource.readFrame(frameBuffer, targetTimeUs);
                MediaUtils.sleep(10);
                numTry += 1;
            }
            if (!hasFrame) {
                LSOLog.e("LSOAECompositionLayer get frame data error. getUs: " + targetTimeUs);
            }
        }

        return hasFrame;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();

        LSOLog.d("LSOPhotoAlbumAsset finalize...");
    }

    public long getDurationUs() {
        return durationUs;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public synchronized void release() {
        // Set first so that any read after this returns false without touching the source.
        released.set(true);

        if (frameSource != null) {
            frameSource.release();
            frameSource = null;
        }

        LSOLog.d("LSOPhotoAlbumAsset released...");
    }

}
