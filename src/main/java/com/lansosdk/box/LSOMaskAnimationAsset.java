/*
 * Holds a list of mask frames that LSOMaskAnimation reads by index and size. The frames come
 * either from a list passed to the constructor or from a JSON animation file rendered on a
 * background thread running MaskAssetLoader. waitForLoad blocks the caller until that thread
 * finishes, so frames read after it returns are complete. getIndex, getSize and waitForLoad are
 * synchronized, and release recycles the frames only after markReady has set ready.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.JsonReader;

import com.lansosdk.LanSongAe.AeDrawableCore;
import com.lansosdk.LanSongAe.parser.CompositionParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class LSOMaskAnimationAsset extends LSOAsset {

    /**
     * Null when creation failed or after release. The getters then report no frames.
     */
    protected List<Bitmap> frames = null;
    private long durationUs;
    /**
     * Set through markReady. It gates bitmap recycling in release.
     */
    boolean ready;
    /**
     * Thread rendering the JSON frames. waitForLoad joins it and then sets it to null.
     */
    Thread loadThread = null;

    /**
     * The reader is closed even if parsing throws. For an invalid composition no thread starts,
     * frames stays null and durationUs stays 0.
     */
    public LSOMaskAnimationAsset(String path, long durationUs) throws IOException {
        AeDrawableCore aeDrawableCore = new AeDrawableCore(path);
        JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(path)));
        try {
            aeDrawableCore.load(CompositionParser.parse(reader));
        } finally {
            reader.close();
        }

        if (aeDrawableCore.getWidth() <= 0 || aeDrawableCore.getHeight() <= 0 || aeDrawableCore.getFrameCount() <= 0) {
            frames = null;
            LSOLog.e("LSOMaskAnimation create error.");
        } else {
            this.durationUs = durationUs;
            if (loadThread == null) {
                loadThread = new Thread(new MaskAssetLoader(this, aeDrawableCore));
                loadThread.start();
            }
        }

    }


    public LSOMaskAnimationAsset(List<Bitmap> frames, long durationUs) {
        // On a null or empty list only an error is logged. frames stays null and durationUs stays
        // 0.
        if (frames == null || frames.size() <= 0) {
            this.frames = null;
            LSOLog.e("LSOMaskAnimation create error.");
        } else {
            this.frames = frames;
            this.durationUs = durationUs;
        }
    }

    /**
     * 把Ae动画的每一帧绘制到白色底图上, 生成bitmap列表.
     */
    static ArrayList<Bitmap> renderFrames(AeDrawableCore aeDrawableCore) throws IOException {
        // Same as LSOMaskAnimation.renderFrames: it draws every composition frame over a white
        // default image into its own bitmap, or returns null for an invalid size or frame count.
        if (aeDrawableCore.getWidth() > 0 && aeDrawableCore.getHeight() > 0 && aeDrawableCore.getFrameCount() > 0) {
            int pixelCount = aeDrawableCore.getWidth() * aeDrawableCore.getHeight();
            int[] pixels = new int[pixelCount];
            int frameIndex = 0;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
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
     * Returns true so the call fits into an expression.
     */
    static boolean markReady(LSOMaskAnimationAsset asset) {
        asset.ready = true;
        return true;
    }

    static Thread clearLoadThread(LSOMaskAnimationAsset asset) {
        asset.loadThread = null;
        return null;
    }

    protected final long getMaskDurationUs() {
        return durationUs;
    }

    /**
     * Because the method is synchronized, concurrent callers queue up. The first one joins the
     * thread, and later ones find it null and return at once.
     */
    protected final synchronized void waitForLoad() {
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

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    /**
     * An index at or past the end returns the last frame, so with 10 frames index 12 gives frame
     * 9. Returns null when there are no frames.
     */
    public synchronized Bitmap getIndex(int index) {
        Bitmap bitmap = null;
        if (frames != null) {
            if (index < frames.size()) {
                bitmap = frames.get(index);
            } else {
                bitmap = frames.get(frames.size() - 1);
            }
        }
        return bitmap;
    }

    /**
     * Returns 0 when there are no frames, either because creation failed or because the asset was
     * released.
     */
    public synchronized int getSize() {
        if (frames != null) {
            return frames.size();
        }
        return 0;
    }

    @Override
    public void release() {
        // Recycled bitmaps are removed and the list is set to null. After that getIndex returns
        // null and getSize returns 0.
        if (ready && frames != null) {
            for (Bitmap bitmap : frames) {
                bitmap.recycle();
            }
            frames.clear();
            frames = null;
        }
    }
}
