/*
 * Animates a list of filters over a time window. On the first draw inside that window it builds a
 * chain of FilterStage objects from the filters. On every in-range draw it computes a progress
 * from 0 to 1, hands the filters and that progress to the listener so their parameters can change,
 * and then runs the incoming texture through every stage in order. A filter of either of the two
 * blur types becomes two stages, and any other filter becomes one. setDimensions has to run before
 * the first in-range draw so the stages get real sizes, and releaseResources frees the stages so
 * the next in-range draw builds them again.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongFilter.LanSongBlurFilter;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 调色滤镜动画, 用来增加调整渐变动画 
 * 可以设置被动画的滤镜;
 * 比如可以给亮度滤镜加入动画; 颜色渐变滤镜加动画等
 *
 */
public class LSOAdjustAnimation extends LSOAnimationOld
{
    /**
     * Filters whose parameters the listener changes each frame; the chain is built from this list
     * once, so filters added after that get no stage until releaseResources clears the chain.
     */
    private List<LanSongFilter> filters;
    private OnLanSongSDKAdjustAnimationListener listener;
    /**
     * Set once the end guard is passed, so later in-range draws keep progress at 1.0; it is
     * cleared whenever a draw falls outside the time range.
     */
    private boolean finished = false;

    /**
     * Built lazily by draw and kept until releaseResources. Its order follows the filters list,
     * with each blur filter taking two consecutive slots.
     */
    private ArrayList<FilterStage> stages;
    /**
     * Texture id carried along the chain: it starts as the input value and ends as the last
     * stage's output, which draw returns.
     */
    private int chainValue;

    /**
     * Output size for every stage; if either value is 0 when the chain is built, both fall back to
     * width and height.
     */
    private int outWidth;
    private int outHeight;

    private int width;
    private int height;

    @Override
    protected final void releaseResources()
    {
        if (stages != null && stages.size() > 0)
        {
            for (FilterStage stage : stages)
            {
                stage.release();
            }
            stages.clear();
            stages = null;
        }
    }

    @Override
    protected final void setDimensions(int outwidth, int outheight, int vw, int vh)
    {
        outWidth = outwidth;
        outHeight = outheight;
        width = vw;
        height = vh;
    }

    /**
     * Feeds value into the first stage and each stage's texture id into the next. When value is
     * -1, chainValue is left as it was, so draw returns the previous frame's result. With no
     * stages, chainValue simply becomes value.
     */
    private void applyValue(int value)
    {
        if (value == -1)
        {
            return;
        }
        chainValue = value;
        if (stages != null && stages.size() > 0)
        {
            // 依次经过每一级滤镜, 上一级的输出作为下一级的输入
            for (int i = 0; i < stages.size(); i++)
            {
                FilterStage filterStage = stages.get(i);

                filterStage.drawFrame(chainValue);

                chainValue = filterStage.getTextureId();
            }
        }
    }

    /**
     * Returns the input texture unchanged outside the time range; inside it, returns the texture
     * produced by the last filter stage.
     */
    @Override
    public int draw(int value, Layer layer, long currentTimeUs)
    {
        if (!isInTimeRange(currentTimeUs))
        {
            finished = false;
            return value;
        }

        // 首次需要创建过程Filter
        if (stages == null)
        {

            if (stages != null && stages.size() > 0)
            {
                for (FilterStage stage : stages)
                {
                    stage.release();
                }
                stages.clear();
                stages = null;
            }
            // For example, filters [Gaussian blur, brightness] give three stages: blur body 1,
            // blur body 2, then brightness.
            stages = new ArrayList<FilterStage>();

            for (LanSongFilter lanSongFilter : filters)
            {
                if (lanSongFilter instanceof LanSongGaussianBlurFilter)
                {
                    LanSongGaussianBlurFilter filter = (LanSongGaussianBlurFilter) lanSongFilter;

                    if (stages != null)
                    {
                        if (filter != null)
                        {
                            // Each branch applies the same zero-size fallback before it creates a
                            // stage.
                            if (outWidth == 0 || outHeight == 0)
                            {
                                outWidth = width;
                                outHeight = height;
                            }
                            FilterStage stage = new FilterStage(outWidth, outHeight, width, height);
                            stage.setFilter(filter.getBlurBody1());
                            stages.add(stage);

                            FilterStage stage2 = new FilterStage(outWidth, outHeight, width, height);
                            stage2.setFilter(filter.getBlurBody2());
                            stages.add(stage2);
                        }
                    }
                } else if (lanSongFilter instanceof LanSongBlurFilter)
                {
                    LanSongBlurFilter filter = (LanSongBlurFilter) lanSongFilter;

                    if (stages != null)
                    {
                        if (filter != null)
                        {
                            if (outWidth == 0|| outHeight == 0)
                            {
                                outWidth = width;
                                outHeight = height;
                            }

                            FilterStage stage = new FilterStage(outWidth, outHeight, width, height);
                            stage.setFilter(filter.getBlurTime1());
                            stages.add(stage);

                            FilterStage stage2 = new FilterStage(outWidth, outHeight, width, height);
                            stage2.setFilter(filter.getBlurTime2());
                            stages.add(stage2);
                        }
                    }
                } else
                {
                    if (outWidth == 0|| outHeight == 0)
                    {
                        outWidth = width;
                        outHeight = height;
                    }
                    FilterStage stage = new FilterStage(outWidth, outHeight, width, height);
                    stage.setFilter(lanSongFilter);
                    stages.add(stage);
                }
            }
        }

        // Progress is (t - start) / duration, capped at 1. For example, start 0, duration
        // 2,000,000 us and t 500,000 us give 0.25. Within the last 40,000 us progress jumps to
        // 1.0, and finished holds it there on later frames.
        float progress = 1.0f;
        if (finished || (currentTimeUs > this.startTime + this.duration - 40000L))
        {
            finished = true;
        } else
        {
            progress = (currentTimeUs - startTime) / (float) this.duration;
            if (progress > 1.0)
            {
                progress = 1.0f;
            }
        }

        // The listener is the only place filter parameters change here. Without one, the stages
        // still run with whatever values the filters already hold, and an error is logged on every
        // frame.
        if (listener != null)
        {
            listener.onAdjustAnimation(filters, progress);
        } else
        {
            LSOLog.e("LSOAdjustAnimation is not OnLanSongSDKAdjustAnimationListener. MUST SET!!!");
        }
        // Runs after the listener so the stages draw with this frame's updated parameters.
        applyValue(value);
        return chainValue;
    }

    /**
     * 设置调色滤镜动画的参数
     */
    public void setFilter(LanSongFilter filter)
    {
        // Null is ignored and each call appends, so repeated calls build up the list.
        if (filter != null)
        {
            if (filters == null)
                filters = (new ArrayList<LanSongFilter>());
            filters.add(filter);
        }
    }

    /**
     * Replaces the list with the caller's own object; null keeps the current list.
     */
    public void setFilters(List<LanSongFilter> filters)
    {
        if (filters != null)
        {
            this.filters = filters;
        }
    }

    /**
     * 设置动画
     *
     * @param duration 需要动画的时间
     */
    public LSOAdjustAnimation(long duration)
    {
        this.duration = duration;
        filters = new ArrayList<LanSongFilter>();
    }

    public LSOAdjustAnimation(LanSongFilter filter, long duration)
    {
        if (filter != null)
        {
            this.duration = duration;
            filters = new ArrayList<LanSongFilter>();
            filters.add(filter);
        }
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes to it before the chain is built
     * are picked up.
     */
    public LSOAdjustAnimation(List<LanSongFilter> filtesr, long duration)
    {
        this.duration = duration;
        filters = filtesr;
    }

    public void setOnLanSongSDKAdjustAnimationListener(OnLanSongSDKAdjustAnimationListener listener)
    {
        this.listener = listener;
    }

}
