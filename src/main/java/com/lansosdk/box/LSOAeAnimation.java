/*
 * Loads an AE JSON composition from the given path when constructed and stores its frame count;
 * any exception thrown by the load propagates out of the constructor. releaseResources has nothing
 * to free.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.LanSongAe.AeJsonComposition;

import java.util.ArrayList;

public class LSOAeAnimation extends LSOAnimationOld
{
    private LSOBitmapAsset bitmapAsset = null;
    private AeJsonComposition composition; // lottie的资源
    private int frameCount; // 总帧数
    private boolean loaded = false;
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private int frameIndex = 0;
    private long lastFrameTime = -1;
    private int startFrame = 0;
    private boolean drawn = false;

    public LSOAeAnimation(String ae_json_path) throws Exception
    {
        composition = AeJsonComposition.load(ae_json_path);
        frameCount = composition.getFrameCount();
    }

    @Override
    protected final void releaseResources()
    {
    }

    @Override
    public int draw(int textureId, Layer layer, long currentTimeUs)
    {
        return 0;
    }
}
