/*
 * Drives one timed effect on a layer, either a mask clip or the first composition of an AE file,
 * loaded once in the constructor. Timing is kept in startTimeOfComp, displayDurationUs and the
 * layer window from layerStartTime to layerStartTime + maxDuration, and the setters keep the
 * effect inside that window. Each render call turns the current time into a fraction of the
 * display duration, then into a frame index. That index either drives a TransformRenderer with the
 * frame's center, rotation, scale and opacity, or goes to the mask renderer. cancel() raises a
 * flag that the next render consumes by releasing both renderers; render and the timing setters
 * synchronize on this instance.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.loader.AeLoader;
import com.lansosdk.aex.AeSource;
import com.lansosdk.aex.animation.transform.AeFrameTransform;
import com.lansosdk.aex.model.AeComposition;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LSOAnimation, for animate or mask by aex or aep.
 */
public class LSOAnimation extends LSOObject {

    private TransformRenderer transformer = null;
    private EffectRenderer maskRenderer = null;

    private long displayDurationUs;   // 当前特效的显示时长
    /**
     * Defaults to 3, which is neither entry nor exit; only the values 1 and 2 change how
     * setDisplayDurationUs and setStartTimeOfComp behave.
     */
    private int animationType = 3;    // 1: 入场动画, 2: 出场动画

    private long layerStartTime;   // 图层的开始时间. 入场/出场动画需要根据它计算.
    private long maxDuration;      // 图层的时长, 最大显示时长.

    private AeComposition asset;
    private long startTimeOfComp = 0; // 特效开始时间

    /**
     * Stays 0 when the file does not exist, and render then returns the background unchanged on
     * every call.
     */
    private long totalDuration;   // 当前aep或遮罩的总时长, 在构造函数中被赋值,作为基准时长

    /**
     * Set by cancel() and cleared again by the next render after it releases the renderers.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);

    protected LSOAnimation(String animationFileName, long layerStartTime, long maxDuration, int animationType)
            throws Exception {
        synchronized (this) {
            // A missing file loads nothing and throws nothing, so every duration stays 0.
            if (FileUtils2.fileExist(animationFileName)) {
                this.animationType = animationType;

                if (MediaUtils.isMaskFile(animationFileName)) { // 遮罩文件

                    this.maxDuration = maxDuration;
                    this.layerStartTime = layerStartTime;

                    EffectConfig mask = null;
                    // Mask configs are cached by file name: a cached one is reused, and a new one
                    // is cached only when load() succeeds, so a failed load is retried next time.
                    if (EffectCache.getInstance().contains(animationFileName)) {
                        mask = EffectCache.getInstance().get(animationFileName);
                        mask.reuse();
                    } else {
                        mask = new EffectConfig(animationFileName);
                        if (mask.load()) {
                            // The check is on pixel count and only logs: 960x544 passes, while
                            // 1080x1920 logs a warning but is still used.
                            if ((mask.getWidth() * mask.getHeight()) > (544 * 960)) {
                                LSOLog.e("遮罩请不要使用大于544x960分辨率. 以免内存过大;");
                            }
                            EffectCache.getInstance().put(animationFileName, mask);
                        } else {
                            mask = null;
                        }
                    }

                    if (mask == null) {
                        throw new Exception("LSOAnimation new error. mask not support.");
                    } else {
                        this.maskRenderer = new EffectRenderer();
                        this.maskRenderer.setConfig(mask);

                        this.totalDuration = mask.getDurationUs();
                        // The effect starts out showing for the whole mask length until
                        // setDisplayDurationUs narrows it.
                        this.displayDurationUs = this.totalDuration;
                        this.asset = null;
                    }
                } else {
                    this.maxDuration = maxDuration;
                    this.layerStartTime = layerStartTime;

                    AeSource source = AeLoader.load(animationFileName);
                    this.totalDuration = source.getDurationUs();
                    this.displayDurationUs = this.totalDuration;

                    // If the project or its composition list is missing, asset stays null; render
                    // then finds neither asset nor mask and passes the background through.
                    if (source.project != null) {
                        ArrayList<AeComposition> temp = source.project.getCompositions();
                        if (temp != null && temp.size() > 0) {
                            this.asset = temp.get(0);
                        }
                    }
                    // The source is released right after its duration and first composition are
                    // read; only that composition is used afterwards.
                    source.release();
                }
            }
        }
    }

    protected final int render(int backFbo, int backWidth, int backHeight, long curTimeUs) {

        // A pending cancel is handled inside render: renderers are freed, the flag is reset and
        // this frame shows the unmodified background.
        if (finished.get()) {
            releaseResources();
            finished.set(false);
            return backFbo;
        }
        if (this.totalDuration <= 0) {
            return backFbo;
        }

        synchronized (this) {
            if (curTimeUs >= this.startTimeOfComp) {

                // 特效的显示时长, 用以计算.
                long totalDurationUs = this.displayDurationUs;

                // Example: start 1,000,000 us, display 2,000,000 us, now 2,000,000 us gives
                // curDuration 1,000,000 and percent 0.5; at 3,000,000 us the range ends and the
                // background passes through.
                if (curTimeUs < this.startTimeOfComp + totalDurationUs && totalDurationUs > 0) {
                    long curDuration = curTimeUs - this.startTimeOfComp; //得到当前开始到现在, 播放了多长时间.

                    // 当前时间占显示时长的百分比
                    float percent = ((float) curDuration / totalDurationUs);
                    if (this.asset != null) {

                        // With 60 frames and percent 0.5 the index is 30; since percent stays
                        // below 1, the index never reaches frameCount.
                        int aepIndex = (int) (this.asset.frameCount * percent);
                        AeFrameTransform frameInfo = this.asset.getFrameTransform(aepIndex);

                        // Frame centers are fractions of the background size, so 0.5 on a 720-wide
                        // target gives 360.
                        float centerX = (frameInfo.centerX * backWidth);
                        float centerY = (frameInfo.centerY * backHeight);

                        if (this.transformer == null) {
                            // Created lazily with the size of the first background it sees and
                            // reused afterwards, even if later backgrounds differ in size.
                            this.transformer = new TransformRenderer(backWidth, backHeight);
                        }
                        this.transformer.setCenter(centerX, centerY);
                        this.transformer.setRotation(frameInfo.rotation);
                        this.transformer.setScale(frameInfo.scale);
                        this.transformer.setOpacity(frameInfo.opacity);

                        return this.transformer.render(backFbo);
                    } else if (this.maskRenderer != null) {
                        int aepIndex = (int) (this.maskRenderer.getFrameCount() * percent);
                        return this.maskRenderer.render(backFbo, backWidth, backHeight, aepIndex);
                    }
                }
            }

            // This is reached before the start time, after start plus duration, or when neither
            // asset nor mask is present.
            return backFbo;
        }
    }

    /**
     * 设置特效的开始时间.
     */
    protected final void setCurrentTimeUs(long curTimeUs) {
        synchronized (this) {

            this.startTimeOfComp = curTimeUs;
            //如果大于图层开始时间+图层时长,则是循环操作
            if (this.startTimeOfComp >= this.layerStartTime + this.maxDuration) {
                this.startTimeOfComp = this.layerStartTime;
            }
        }
    }

    protected final boolean deleteTempFiles() {
        // Reports whether cancel() was called and render has not yet consumed it.
        return finished.get();
    }

    protected final void cancel() {
        this.finished.set(true);
    }

    protected final void releaseResources() {
        // Both renderers and the asset are dropped, so a later render finds nothing to draw and
        // returns the background; totalDuration is kept.
        if (this.transformer != null) {
            this.transformer.release();
            this.transformer = null;
        }

        if (this.maskRenderer != null) {
            this.maskRenderer.release();
            this.maskRenderer = null;
        }
        this.asset = null;
    }

    /**
     * 获取特效的显示时长, 时间单位为微秒
     */
    public long getDisplayDurationUs() {
        return displayDurationUs;
    }

    /**
     * 获取当前图层的最大时长, 特效动画的时长不能超过图层时长
     */
    public long getMaxDuration() {
        return maxDuration;
    }

    public long getStartTimeOfComp() {
        return this.startTimeOfComp;
    }

    /**
     * 设置一个需要展现的特效时长，这个时长的最大时长为这个特效图层的时长。也就是视频或者图片的时长。
     *
     * @param duration
     */
    public void setDisplayDurationUs(long duration) {
        synchronized (this) {
            // Zero or negative input is logged and ignored; a value above maxDuration is logged
            // and clamped to maxDuration for the exit case.
            if (duration > 0) {
                long limitedDuration = this.maxDuration;
                if (duration > limitedDuration) {
                    LSOLog.w("setDisplayDurationUs error(不能超过图层的时长). layer max duration is :"
                            + this.maxDuration);
                } else {
                    limitedDuration = duration;
                }

                //如果是出场动画,则放到图层的末尾
                if (this.animationType == 2) {
                    // Exit animations are pinned to the layer end: layer 2,000,000 us + max
                    // 6,000,000 us with duration 3,000,000 us starts at 5,000,000 us.
                    this.startTimeOfComp = (this.layerStartTime + this.maxDuration) - limitedDuration;
                    this.displayDurationUs = limitedDuration;
                } else {
                    this.displayDurationUs = duration;
                    //重新设置了duration, 需要重新判断,是否超过图层时长.
                    long left = (this.maxDuration + this.layerStartTime) - this.startTimeOfComp;
                    if (duration > left) {
                        this.displayDurationUs = left;
                        LSOLog.e("checkDuration:: set duration  error. (特效时长不能大于图层的剩余长度) left:" + left);
                    }
                }
            } else {
                LSOLog.e("setDisplayDurationUs error. input is :" + duration);
            }
        }
    }

    public void setStartTimeOfComp(long startTimeUs) {
        synchronized (this) {
            // Entry and exit animations take their start from the layer, so explicit starts are
            // refused with a log message.
            if (this.animationType == 1 || this.animationType == 2) {
                LSOLog.e("出场动画和入场动画, 不支持设置开始时间(Start animation and end animation, do not support setting start time)");
            } else {
                this.startTimeOfComp = startTimeUs;
                //如果大于图层开始时间+图层时长,则是循环操作
                if (this.startTimeOfComp >= this.layerStartTime + this.maxDuration) {
                    this.startTimeOfComp = this.layerStartTime;
                }
            }
        }
    }

    /**
     * 给出当前特效的开始时间 和 图层的开始时间.
     *
     * @param startTimeOfComp 特效的开始时间
     * @param layerStartTime  图层的开始时间.
     */
    public void setStartTimeOfCompAndLayerStartTime(long startTimeOfComp, long layerStartTime) {
        synchronized (this) {
            // Both values are stored as given, with no wrap or range check, unlike
            // setStartTimeOfComp.
            this.layerStartTime = layerStartTime;
            this.startTimeOfComp = startTimeOfComp;
        }
    }

}
