/*
 * Time-limited effect applied to a texture, loaded from a JSON file. A file with any line
 * containing "Mask" becomes a mask effect drawn by EffectRenderer. Any other file is loaded as an
 * AE document, and its first layer's transform drives a TransformRenderer. applyEffect keeps only
 * times inside [startTimeOfComp, startTimeOfComp+displayDurationUs), loops them over the source
 * duration, and turns them into a frame index. Renderers are created lazily inside applyEffect.
 * requestReset makes the next applyEffect release them instead of drawing.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.util.AeFileUtils;
import com.lansosdk.aex.AeDocument;
import com.lansosdk.aex.layer.AeLayer;
import com.lansosdk.aex.model.transform.LayerTransform;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mask效果或AE图层变换的特效.
 */
public class LSOEffect extends LSOObject {
    //mask方式处理.
    private EffectRenderer maskRenderer = null;
    private EffectConfig maskEffectConfig = null;

    //AE方式处理. 这时参数使用aeLayer来获取;
    private AeLayer aeLayer;

    private TransformRenderer transformRenderer = null;

    //开始的时间
    private long startTimeOfComp = 0;// 单位是us
    private long displayDurationUs;//当前总的播放时间.
    private long sourceDurationUs;
    /**
     * Set by requestReset and cleared by the next applyEffect after it releases the renderers.
     */
    private AtomicBoolean resetPending = new AtomicBoolean(false);

    /**
     * compTimeUs plus layerDurationUs is the end bound that setDisplayDurationUs clamps against.
     */
    private long compTimeUs;
    private long layerDurationUs;


    /**
     * 构造函数
     *
     * @param jsonPath         json路径
     * @param layerDurationUs  添加到图层的时间.
     * @param compTimeAddedUs  添加到合成的时间。
     */
    public LSOEffect(String jsonPath, long layerDurationUs, long compTimeAddedUs) throws Exception {

        if (!FileUtils2.fileExist(jsonPath)) {
            throw new Exception("json path is not exist. jsonPath : " + jsonPath);
        }

        this.compTimeUs = compTimeAddedUs;
        this.layerDurationUs = layerDurationUs;

        if (isMaskJson(jsonPath)) {
            EffectConfig maskConfig = null;
            // Parsed mask configs are shared through EffectCache by path, and a cached config is
            // rewound before reuse. A config that fails prepare is not cached and leaves no
            // renderer and a zero duration, so applyEffect passes its input through.
            if (EffectCache.getInstance().contains(jsonPath)) {
                maskConfig = EffectCache.getInstance().get(jsonPath);
                maskConfig.rewind();
            } else {
                EffectConfig effect = new EffectConfig(jsonPath);
                if (effect.prepare()) {
                    int width = effect.getWidth();
                    int height = effect.getHeight();
                    // Sizes over 544x960 pixels are only logged; the config is still cached and
                    // used.
                    if (width * height > 544 * 960) {
                        LSOLog.e("遮罩请不要使用大于544x960分辨率. 以免内存过大;");
                    }
                    EffectCache.getInstance().put(jsonPath, effect);
                    maskConfig = effect;
                }
            }
            if (maskConfig != null) {
                maskEffectConfig = maskConfig;
                maskRenderer = new EffectRenderer();
                maskRenderer.setConfig(maskConfig);
                sourceDurationUs = maskConfig.getDurationUs();           /*此特效文件的单次时长*/
                displayDurationUs = sourceDurationUs;
            }
        } else {
            this.compTimeUs = compTimeAddedUs;
            this.layerDurationUs = layerDurationUs;

            //如果不是mask文件, 默认为AE文件;
            AeDocument aeDocument = AeFileUtils.loadDocument(jsonPath);

            sourceDurationUs = aeDocument.getDurationUs();           /*此特效文件的单次时长*/
            displayDurationUs = sourceDurationUs;

            if (aeDocument.composition != null) {
                ArrayList<AeLayer> layers = aeDocument.composition.getLayers();
                if (layers != null && layers.size() > 0) {
                    // Only the first layer is kept. A missing or empty composition leaves aeLayer
                    // null, so applyEffect returns its input unchanged.
                    aeLayer = layers.get(0);
                }
            }
            aeDocument.release();
        }
    }

    /**
     * Classifies by a plain substring scan over lines, not by parsing the JSON. A read error is
     * printed and counts as not a mask, which sends the path to the AE loader.
     */
    private static boolean isMaskJson(String jsonPath) {
        try {
            FileReader fr = new FileReader(jsonPath);
            BufferedReader reader = new BufferedReader(fr, 8192);

            String line = "";
            boolean findMask = false;
            while ((line = reader.readLine()) != null) {
                if (line.contains("Mask")) {
                    findMask = true;
                    break;
                }
            }
            reader.close();
            return findMask;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 实际工作的函数
     *
     * @param width      画面宽度
     * @param height     画面高度
     * @param inputTexId 输入的纹理
     * @param key        绝对时间戳; 外部计算好后传进来. 内部会按特效时长循环;
     * @return 处理后的纹理; 不在显示时间内时返回输入的纹理.
     */
    protected final int applyEffect(int width, int height, int inputTexId, long key) {
        // A pending reset skips drawing for this call and returns the input texture unchanged.
        if (resetPending.get()) {
            releaseRenderers();
            resetPending.set(false);
            return inputTexId;
        }

        // The window is half-open: a key equal to the start draws, but a key equal to start plus
        // displayDurationUs does not.
        if (sourceDurationUs <= 0 || key < startTimeOfComp || key >= (startTimeOfComp + displayDurationUs)) {
            return inputTexId;
        }
        long postion = (key - startTimeOfComp);
        // Loops when the display duration exceeds one pass. For example, with a source of
        // 2,000,000 us and an offset of 4,500,000 us, the position becomes 500,000 and percent
        // 0.25.
        while (postion >= sourceDurationUs) {
            postion -= sourceDurationUs;
        }
        float percent = postion / (float) sourceDurationUs;
        // Rebuilds the mask renderer after a reset, rewinding the shared config first so frames
        // start from the beginning.
        if (maskRenderer == null && maskEffectConfig != null) {
            maskEffectConfig.rewind();
            maskRenderer = new EffectRenderer();
            maskRenderer.setConfig(maskEffectConfig);
        }
        if (maskRenderer != null) {
            // The frame index is percent times the frame count, truncated; for example, 0.25 of 40
            // frames is frame 10.
            final int destFrame = (int) (percent * maskRenderer.getFrameCount());
            return maskRenderer.draw(inputTexId, width, height, destFrame);
        }else if(aeLayer !=null){
            final int destFrame = (int) (percent * aeLayer.frameCount);

            LayerTransform aeInfo = aeLayer.getTransform(destFrame);

            // The AE position is scaled by the output size, so x 0.5 on width 720 places the
            // texture at 360.
            float x=aeInfo.x*width;
            float y=aeInfo.y*height;

            if(transformRenderer==null){
                // Built once with the first width and height seen; later calls reuse it regardless
                // of size.
                transformRenderer=new TransformRenderer(width,height);
            }
            transformRenderer.setPosition(x, y);
            transformRenderer.setRotation(aeInfo.rotation);
            transformRenderer.setScale(aeInfo.scale);
            transformRenderer.setOpacity(aeInfo.opacity);

            return transformRenderer.draw(inputTexId);
        }
        return inputTexId;
    }

    protected final boolean isResetPending() {
        return resetPending.get();
    }

    protected final void requestReset() {
        resetPending.set(true);
    }

    protected final void releaseRenderers() {
        if (maskRenderer != null) {
            maskRenderer.release();
            maskRenderer = null;
        }
        if(transformRenderer!=null){
            transformRenderer.release();
            transformRenderer=null;
        }
    }

    public long getDisplayDurationUs() {
        return displayDurationUs;
    }

    public long getStartTimeOfComp() {
        return startTimeOfComp;
    }

    /**
     * 设置当前特效的显示 时长;
     *
     * @param newdurationUs 单位是us
     */
    public void setDisplayDurationUs(long newdurationUs) {
        // Non-positive values are ignored. The duration is clamped to what remains of the layer
        // after startTimeOfComp. For example, added at 1,000,000 us with a length of 5,000,000 us
        // and a start of 4,000,000 us, the duration is capped at 2,000,000 us.
        if (newdurationUs > 0) {
            displayDurationUs = newdurationUs;
            long left = (compTimeUs + layerDurationUs) - startTimeOfComp;
            if (newdurationUs > left) {
                displayDurationUs = left;
                LSOLog.e("set duration  error. (特效时长不能大于图层的剩余长度) left:" + left);
            }
        }
    }

    /**
     * 单位是us  当前效果层,在合成的多少us时间开始显示。
     *
     * @param startTimeUs 开始显示的时间.
     */
    public void setStartTimeOfComp(long startTimeUs) {
        this.startTimeOfComp = startTimeUs;
        if(startTimeUs>=(layerDurationUs+compTimeUs)){
            this.startTimeOfComp=layerDurationUs;
        }
    }

    /**
     * 设置当前Effect layer在合成中的开始时间和图层的开始时间.
     * @param StartTimeOfComp  从整个合成的开始时间,也就是在整个图层中的时间.
     * @param layerStartTime   总体图层的开始时间.
     */
    public void setStartTimeOfCompAndLayerStartTime(long StartTimeOfComp,long layerStartTime){
        this.layerDurationUs=layerStartTime;
        this.startTimeOfComp=StartTimeOfComp;
    }
}
