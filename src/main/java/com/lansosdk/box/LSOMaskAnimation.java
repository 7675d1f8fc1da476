/*
 * Applies a sequence of mask bitmaps to an input texture over a time window, one mask frame at a
 * time, through a mask-blend GPU filter. The frames come from one of three places: a shared
 * LSOMaskAnimationAsset, a bitmap list passed in directly, or a JSON animation file rendered on a
 * background thread running MaskAnimationLoader. The static helpers take the instance as an
 * argument and set its ready flag or clear its thread. draw is the per-frame entry point. Outside
 * the time range it tears the filter down and passes the input through; inside it waits for
 * loading, builds the filter stage on first use and picks a frame by elapsed time. setViewport has
 * to run before the first in-range draw, because its width and height size the FilterStage.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.JsonReader;

import com.lansosdk.LanSongAe.AeDrawableCore;
import com.lansosdk.LanSongAe.parser.CompositionParser;
import com.lansosdk.LanSongFilter.LSOXMaskBlendFilter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供蒙版动画层;
 */
public class LSOMaskAnimation extends LSOAnimationOld {
    /**
     * Index of the final mask frame. Each in-range draw recomputes it from the current frame count
     * and uses it to clamp the chosen index.
     */
    private int lastIndex;

    /**
     * Mask frames for the list and JSON constructors. It stays null when an asset supplies the
     * frames or when creation failed.
     */
    List<Bitmap> bitmaps = null;
    private int viewX, viewY, viewWidth, viewHeight;

    /**
     * Created together with blendFilter on the first in-range draw. Both are dropped on leaving
     * the range, so re-entering the range rebuilds them.
     */
    private FilterStage renderer = null;
    private LSOXMaskBlendFilter blendFilter = null;

    /**
     * True once draw has passed the range check. It tells the out-of-range path that there is a
     * filter and stage to destroy.
     */
    private boolean filterActive = false;
    /**
     * Latches once the last frame is reached, so later in-range draws keep showing the last frame.
     * It is reset whenever draw runs outside the range.
     */
    private boolean finished = false;

    private LSOMaskAnimationAsset asset;

    /**
     * Set by markReady. releaseResources recycles the bitmaps only when this is true.
     */
    boolean ready;
    Thread loadThread = null;

    /**
     * 创建本对象.
     */
    public LSOMaskAnimation(LSOMaskAnimationAsset asset) throws NullPointerException {
        if (asset == null || asset.isReleased()) {
            throw new NullPointerException("LSOMaskAnimationAsset maybe null or is released.");
        }
        this.asset = asset;
        this.durationUs = asset.getMaskDurationUs();
    }

    /**
     * The reader is closed in the finally block even if parsing throws. If the composition is
     * invalid, no thread starts, bitmaps stays null and every in-range draw logs an error and
     * returns its input.
     */
    public LSOMaskAnimation(String jsonFile, long durationUs) throws IOException {
        AeDrawableCore aeDrawableCore = new AeDrawableCore(jsonFile);
        JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(jsonFile)));
        try {
            aeDrawableCore.load(CompositionParser.parse(reader));
        } finally {
            reader.close();
        }

        if (aeDrawableCore.getWidth() <= 0 || aeDrawableCore.getHeight() <= 0 || aeDrawableCore.getFrameCount() <= 0) {
            bitmaps = null;
            LSOLog.e("LSOMaskAnimation create error.");
        } else {
            this.durationUs = durationUs;
            if (loadThread == null) {
                loadThread = new Thread(new MaskAnimationLoader(this, aeDrawableCore));
                loadThread.start();
            }
        }
    }

    /**
     * 创建本对象.
     *
     * @param bitmaps    按顺序的bitmap列表
     * @param durationUs 持续时间,单位微秒
     */
    public LSOMaskAnimation(List<Bitmap> bitmaps, long durationUs) {
        // On a null or empty list, only an error is logged and durationUs is left unchanged.
        if (bitmaps == null || bitmaps.size() <= 0) {
            this.bitmaps = null;
            LSOLog.e("LSOMaskAnimation create error.");
        } else {
            this.bitmaps = bitmaps;
            this.durationUs = durationUs;
            this.lastIndex = this.bitmaps.size() - 1;
        }
    }

    /**
     * 把Ae动画的每一帧绘制到白色底图上, 生成bitmap列表.
     */
    static ArrayList<Bitmap> renderFrames(AeDrawableCore aeDrawableCore) throws IOException {
        // Returns null unless width, height and frame count are all positive. Every frame gets its
        // own full-size ARGB_8888 bitmap of 4 bytes per pixel, so 100 frames at 720x1280 hold
        // about 369 MB.
        if (aeDrawableCore.getWidth() > 0 && aeDrawableCore.getHeight() > 0 && aeDrawableCore.getFrameCount() > 0) {
            int pixelCount = aeDrawableCore.getWidth() * aeDrawableCore.getHeight();
            int[] pixels = new int[pixelCount];
            int frameIndex = 0;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                // An int of -1 has every bit set, which is an opaque white ARGB pixel. This
                // matches the white base image described above.
                pixels[pixelIndex] = -1;
            }
            Bitmap whiteBitmap = Bitmap.createBitmap(aeDrawableCore.getWidth(), aeDrawableCore.getHeight(), Bitmap.Config.ARGB_8888);
            whiteBitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
            aeDrawableCore.setDefaultBitmap(whiteBitmap);
            ArrayList<Bitmap> list = new ArrayList<>();
            for (; frameIndex < aeDrawableCore.getFrameCount(); frameIndex++) {
                Bitmap frame = Bitmap.createBitmap(aeDrawableCore.getWidth(), aeDrawableCore.getHeight(), Bitmap.Config.ARGB_8888);
                aeDrawableCore.setFrame(frameIndex);
                aeDrawableCore.draw(new Canvas(frame));
                list.add(frame);
            }
            return list;
        }
        return null;
    }

    /**
     * Returns true so the call can be used inside an expression.
     */
    static boolean markReady(LSOMaskAnimation animation) {
        animation.ready = true;
        return true;
    }

    /**
     * Returns null so the call can be used as an assignment value.
     */
    static Thread clearLoadThread(LSOMaskAnimation animation) {
        animation.loadThread = null;
        return null;
    }


    @Override
    protected final void releaseResources() {
        if (ready && bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
            bitmaps = null;
        }

        blendFilter = null;
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }

    }


    @Override
    protected final void setViewport(int x, int y, int width, int height) {
        viewX = x;
        viewY = y;
        viewWidth = width;
        viewHeight = height;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public int draw(int inputTexture, Layer layer, long timeUs) {
        // Resetting finished lets a later pass through the range start again from the time-based
        // index.
        if (!isInTimeRange(timeUs)) {
            finished = false;
            if (filterActive) {
                blendFilter.onDestroy();
                blendFilter = null;
                if (renderer != null) {
                    renderer.release();
                    renderer = null;
                }
                filterActive = false;
            }
            return inputTexture;
        }

        // Blocks until the frames exist, either through the asset's waitForLoad or by joining this
        // object's own loader. If the join is interrupted, the interrupt flag is restored and
        // drawing continues.
        if (asset != null) {
            asset.waitForLoad();
        } else if (loadThread != null) {
            if (loadThread != null) {
                try {
                    loadThread.join();
                    loadThread = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (asset == null && (bitmaps == null || bitmaps.size() == 0)) {
            LSOLog.e("LSOMaskAnimation  ERROR  bitmap list size()==0");
            return inputTexture;
        }

        filterActive = true;
        int size;
        if (asset != null) {
            size = asset.getSize();
        } else {
            size = bitmaps.size();
        }

        lastIndex = size - 1;

        // The first in-range draw always shows frame 0, whatever the time, and returns at once.
        if (renderer == null) {
            blendFilter = new LSOXMaskBlendFilter();

            if (asset != null) {
                blendFilter.setBitmapOnGPU(asset.getIndex(0), false);
            } else if (bitmaps != null) {
                Bitmap map = bitmaps.get(0);
                blendFilter.setBitmapOnGPU(map, false);
            }

            renderer = new FilterStage(viewWidth, viewHeight, viewWidth, viewHeight);
            renderer.setFilter(blendFilter);
            renderer.setInputTexture(inputTexture);

            return renderer.render();

        } else {
            int maskFrameIdx;
            // watch time, send appropriate bitmap
            if (finished || timeUs > (startTimeUs + durationUs - 40 * 1000)) {
                maskFrameIdx = size - 1;
                finished = true;
            } else {
                float tsec = ((float) (timeUs - startTimeUs)) / ((float) durationUs);
                // Snapping to 1 makes the index equal to size. The clamp below brings it back to
                // lastIndex.
                if (tsec > 0.99) {
                    tsec = 1;
                }
                maskFrameIdx = (int) (tsec * size);
                finished = maskFrameIdx == (size - 1);
            }

            maskFrameIdx = MediaUtils.min(maskFrameIdx, lastIndex);

            if (asset != null) {
                blendFilter.setBitmapOnGPU(asset.getIndex(maskFrameIdx), false);
            } else {
                blendFilter.setBitmapOnGPU(bitmaps.get(maskFrameIdx), false);
            }


            renderer.setInputTexture(inputTexture);
            return renderer.render();
        }

    }

}
