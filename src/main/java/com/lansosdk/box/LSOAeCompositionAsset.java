/*
 * Wraps an AeComposition that stacks a first video layer, a second AE JSON layer, an MV video
 * pair, and bitmap or logo layers, and renders frames from it. Layers have to be added before
 * rendering starts, because every add method refuses once the composition reports it is rendering.
 * prepare reads the duration and rejects compositions longer than 30 seconds, or longer than 15
 * seconds at more than 1280x720; startAeRender starts rendering only when prepare passes.
 * writeFrame maps each presentation time into the duration, and release frees the composition once
 * the count kept by retain drops to zero.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.LanSongAe.LSOAeDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LSOAeCompositionAsset extends LSOAsset
{
    private LSOAeDrawable drawable;
    private AeComposition aeComposition;

    /**
     * Allows addSecondLayer to succeed only once; it is set only when a JSON layer was actually
     * added.
     */
    private boolean hasSecondLayer = false; // 增加合成的 子animation

    private boolean ready = false; // 是否初始化成功.

    /**
     * Cleared once addFirstLayer adds a video layer. prepare passes the current value to the
     * composition, so the first layer should be added before prepare runs.
     */
    private boolean firstLayerPending = true; // 第一层是否位置未定, 默认是true, 需要排位置;

    private boolean looping = true; // 是否循环播放

    private long duration = 0;

    /**
     * retain increments it and release decrements it; the composition is freed when it reaches 0
     * or less.
     */
    private AtomicInteger refCount = new AtomicInteger(0); // 引用计数

    /**
     * Keeps the composition from being released more than once when release is called more often
     * than retain.
     */
    private AtomicBoolean released = new AtomicBoolean(false); // 用来记录这个Asset是否已经被释放了.

    /**
     * Returns false when there is no composition or its own prepare fails. For example, a
     * 20,000,000 us composition at 1920x1080 (2,073,600 pixels, which is more than 921,600) is
     * rejected, while the same length at 1280x720 passes.
     */
    public boolean prepare()
    {
        if (aeComposition != null && aeComposition.prepare())
        {

            // The duration is stored before the length checks, so isEnded and writeFrame see it
            // even when prepare returns false.
            duration = aeComposition.getDurationUs();
            aeComposition.setFirstLayerPending(firstLayerPending);
            if (duration > 30 * 1000 * 1000)
            {
                LSOLog.e("LSOAeCompositionAsset current not support duration >30s.\u5927\u4e8e30\u79d2\u4e0d\u652f\u6301; \u6216");
                return false;
            }

            // 如果大于15秒, 且分辨率超过了720P, 暂时不提供支持
            if (duration > 15 * 1000 * 1000)
            {
                if (getWidth() * getHeight() > 1280 * 720)
                {
                    LSOLog.e("LSOAeCompositionAsset \u8d44\u6e90\u8bf7\u52ff\u5927\u4e8e 720P.");
                    return false;
                } else
                {
                    return true;
                }
            }

            return true;
        }
        return false;
    }

    public void startAeRender()
    {
        if (prepare())
        {
            aeComposition.startRender();
        }
    }

    @Override
    public synchronized void release()
    {
        // The read, decrement and write run under the same object lock that retain takes, so
        // concurrent calls don't lose updates.
        int ref = refCount.get();
        ref--;
        refCount.set(ref);
        // Without any earlier retain, a single release takes the count to -1 and frees the
        // composition.
        if (ref <= 0 && released.get() == false)
        {
            if (aeComposition != null)
            {
                aeComposition.release();
            }
            LSOLog.d("LSOAeCompositionAsset released...");
            released.set(true);
        }
    }

    protected final void retain()
    {
        synchronized (this)
        {
            int ref = refCount.get();
            ref++;
            refCount.set(ref);
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        release();
        LSOLog.d("LSOAeCompositionAsset finalize...");
    }

    public LSOAeDrawable getDrawable()
    {
        return drawable;
    }

    /**
     * 检测第一层是否已经增加. 如果没有增加返回true表示要增加; 如果增加返回false
     */
    protected final boolean isFirstLayerPending()
    {
        return firstLayerPending;
    }

    public void setLooping(boolean isloop)
    {
        looping = isloop;
    }

    /**
     * Falls back to 640 when there is no composition; prepare's pixel-count check uses this value.
     */
    protected final int getWidth()
    {
        if (aeComposition != null)
        {
            return aeComposition.getWidth();
        }
        return 640;
    }

    protected final int getHeight()
    {
        if (aeComposition != null)
        {
            return aeComposition.getHeight();
        }
        return 640;
    }

    public LSOAeCompositionAsset()
    {
        aeComposition = new AeComposition();
    }

    public BitmapLayer addBitmapLayer(Bitmap bitmap)
    {
        if (aeComposition != null && !aeComposition.isRendering() && bitmap != null)
        {
            return aeComposition.addBitmapLayer(bitmap);
        } else
        {
            LSOLog.e("LSOAeCompositionAsset \u589e\u52a0\u56fe\u7247\u56fe\u5c42\u5931\u8d25...");
        }

        return null;
    }

    public BitmapLayer addBitmapLayer(ArrayList<Bitmap> bitmapList, long timePerFrameUs, boolean isloop)
    {
        if (aeComposition != null && !aeComposition.isRendering() && bitmapList != null)
        {
            return aeComposition.addBitmapLayer(bitmapList, timePerFrameUs, isloop);
        } else
        {
            LSOLog.e("LSOAeCompositionAsset \u589e\u52a0\u56fe\u7247\u56fe\u5c42\u5931\u8d25...");
        }
        return null;
    }

    public BitmapLayer addLogoLayer(Bitmap bitmap, LSOLayerPosition pos)
    {
        if (aeComposition != null && !aeComposition.isRendering() && bitmap != null)
        {
            return aeComposition.addLogoLayer(bitmap, pos);
        } else
        {
            LSOLog.e("LSOAeCompositionAsset \u589e\u52a0\u56fe\u7247\u56fe\u5c42\u5931\u8d25...");
        }

        return null;
    }

    /**
     * 从指定的资源获取视频图层
     * 
     * @param path 视频路径
     * @throws IOException
     */
    public AEVideoLayer addFirstLayer(String path) throws IOException
    {
        // Returns null if rendering has started or the file doesn't exist. Only a non-null layer
        // marks the first layer as placed.
        if (aeComposition != null && !aeComposition.isRendering() && FileUtils2.isFileExist(path))
        {
            AEVideoLayer videoLayer = aeComposition.addVideoLayer(path);

            if (videoLayer != null)
            {
                firstLayerPending = false;
            }
            return videoLayer;
        }
        return null;
    }

    /**
     * True only for non-looping playback past the duration, so a looping asset never reports an
     * end.
     */
    protected final synchronized boolean isEnded(long presentationTimeUs)
    {
        return (!looping && presentationTimeUs > duration) ? true : false;
    }

    /**
     * Example: with a duration of 5,000,000 us and looping on, a time of 12,000,000 us becomes
     * 7,000,000 and then 2,000,000 before the write. A time exactly equal to the duration is
     * written unchanged. Without looping, any later time writes nothing and returns false.
     */
    protected final synchronized boolean writeFrame(byte[] yuv, long presentationTimeUs)
    {
        if (aeComposition != null)
        {
            if (presentationTimeUs > duration)
            {
                if (looping)
                {
                    while (presentationTimeUs > duration)
                    {
                        presentationTimeUs -= duration;
                    }
                    return aeComposition.writeFrame(yuv, presentationTimeUs);
                } else
                {
                    return false;
                }
            }
            return aeComposition.writeFrame(yuv, presentationTimeUs);
        }
        return false;
    }

    /**
     * Only one JSON layer is accepted; later calls log an error and return null. The drawable is
     * stored even when adding the layer fails, so getDrawable returns it anyway.
     */
    public AEJsonLayer addSecondLayer(LSOAeDrawable animation)
    {
        if (hasSecondLayer)
        {
            LSOLog.e("\u5df2\u7ecf\u589e\u52a0\u7b2c\u4e8c\u5c42(AE\u56fe\u5c42). \u8bf7\u786e\u8ba4\u4f60\u7684\u589e\u52a0\u987a\u5e8f.");
            return null;
        }

        AEJsonLayer cl = null;
        if (aeComposition != null && !aeComposition.isRendering())
        {
            cl = aeComposition.addJsonLayer(animation);
            if (cl == null)
            {
                LSOLog.e("LSOAeCompositionAsset addSecondLayer error.");
            }
            hasSecondLayer = (cl != null) ? true : false;
            drawable = animation;
        }
        return cl;
    }

    /**
     * Needs both paths non-null and rendering not yet started; unlike addSecondLayer, nothing
     * limits how many times it is called.
     */
    public AEMVLayer addThirdLayer(String alphaPath, String colorPath)
    {
        AEMVLayer cl = null;
        if (aeComposition != null && !aeComposition.isRendering())
        {
            if (alphaPath != null && colorPath != null)
            {
                cl = aeComposition.addMVLayer(alphaPath, colorPath);
                if (cl == null)
                {
                    LSOLog.e("LSOAeCompositionAsset addThirdLayer MV Video error.");
                }
            }
        }
        return cl;
    }

}
