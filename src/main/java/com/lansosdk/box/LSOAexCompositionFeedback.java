/*
 * Collects callbacks for an AEX composition and delivers them on a Looper thread. The send methods
 * store each event's data in fields and post a message with one of the event codes to an
 * EventHandler built with this object. The dispatch methods then read those fields back and call
 * the matching listener. The handler is bound to the constructing thread's Looper, or to the main
 * Looper if that thread has none. Progress events carry the current time and a percent computed
 * against totalDurationUs and capped at 100. Because the data fields are shared by posting and
 * dispatching, a later send can overwrite a value before an earlier message is handled.
 */
package com.lansosdk.box;

import android.os.Looper;
import android.os.Message;

import com.lansosdk.aex.LSOAexImage;

/**
 * 提供Asset处理过程中的各种回调.
 * 
 * 可以实现各种事件监听
 *
 */
public class LSOAexCompositionFeedback extends LSOObject
{
    /**
     * Background colour components, stored unchanged by setBackGroundColor; alpha defaults to 1.
     */
    protected float bgRed = 0f;
    protected float bgGreen = 0f;
    protected float bgBlue = 0f;
    protected float bgAlpha = 1.0f;

    public void setBackGroundColor(float r, float g, float b, float a)
    {
        bgRed = r;
        bgGreen = g;
        bgBlue = b;
        bgAlpha = a;
    }

    /**
     * Caps the stored time at totalDurationUs before posting, so the dispatched percent stays at
     * or below 100. With no handler, nothing is stored and a warning is logged.
     */
    protected final void sendExportProgress(long timeUs)
    {
        if (eventHandler != null)
        {
            currentTime = timeUs; // 用来标记当前时间
            if (this.currentTime > totalDurationUs)
            {
                this.currentTime = totalDurationUs;
            }
            eventHandler.sendMessage(eventHandler.obtainMessage(VideoComp_EXPORT_PROGRESS));
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Percent is currentTime * 100 / totalDurationUs in long arithmetic, cut to an int. For
     * example, 2,500,000 us of 10,000,000 us gives 25. A zero total is first replaced by 1,000,000
     * us, and that replacement stays for later events.
     */
    protected final void dispatchExportProgress()
    {
        if (this.exportProgressListener != null)
        {

            if (totalDurationUs == 0) // 发生没有设置时间; 会导致除零操作;
            {
                totalDurationUs = 1 * 1000000; // 直接设置为1秒
                LSOLog.e("json error. total Duration is zero");
            }

            long leftTime = currentTime;
            int percent = (int) (leftTime * 100 / totalDurationUs);
            if (percent > 100)
            {
                percent = 100;
            }
            exportProgressListener.onLanSongSDKExportProgress(leftTime, percent);
        }
    }

    /**
     * Uses the same percent formula as export progress. sendPlayProgress does not cap currentTime,
     * so here the cap at 100 is the only bound on the percent.
     */
    static void dispatchPlayProgress(LSOAexCompositionFeedback feedback)
    {
        if (feedback.playProgressListener != null)
        {

            if (feedback.totalDurationUs == 0) // 发生没有设置时间; 会导致除零操作;
            {
                feedback.totalDurationUs = 1 * 1000000; // 直接设置为1秒
                LSOLog.e("json error. total Duration is zero");
            }

            long playTime = feedback.currentTime;
            int percent = (int) (playTime * 100 / feedback.totalDurationUs);
            if (percent > 100)
            {
                percent = 100;
            }
            feedback.playProgressListener.onLanSongSDKPlayProgress(playTime, percent);
        }
    }

    /**
     * Passes the index carried by the message together with the image stored by the latest
     * sendImageChanged or sendUserSelectLayer.
     */
    static void dispatchImageChanged(LSOAexCompositionFeedback feedback, int index)
    {
        if (feedback.imageChangedListener != null)
        {
            feedback.imageChangedListener.onAexPlayerAexImageChanged(index, feedback.selectedImage);
        }
    }

    /**
     * compressCount comes from the most recent sendCompressProgress, not from this message, so it
     * can be newer than totalFrameCount and index.
     */
    static void dispatchCompressProgress(LSOAexCompositionFeedback feedback, int totalFrameCount, int index)
    {
        if (feedback.compressListener != null)
        {
            feedback.compressListener.onCompressProgress(totalFrameCount, index, feedback.compressCount);
        }
    }

    /**
     * Time-changed events use the same zero-total guard and percent cap as the progress events.
     */
    static void dispatchTimeChanged(LSOAexCompositionFeedback feedback)
    {
        if (feedback.timeChangedListener != null)
        {

            if (feedback.totalDurationUs == 0) // 发生没有设置时间; 会导致除零操作;
            {
                feedback.totalDurationUs = 1 * 1000000; // 直接设置为1秒
                LSOLog.e("json error. total Duration is zero");
            }

            long changedTime = feedback.currentTime;
            int percent = (int) (changedTime * 100 / feedback.totalDurationUs);
            if (percent > 100)
            {
                percent = 100;
            }
            feedback.timeChangedListener.onLanSongSDKTimeChanged(changedTime, percent);
        }
    }

    static void dispatchPlayCompleted(LSOAexCompositionFeedback feedback)
    {
        if (feedback.playCompletedListener != null)
        {
            feedback.playCompletedListener.onLanSongSDKPlayCompleted();
        }
    }

    /**
     * exportPath holds whatever sendExportCompleted stored last.
     */
    static void dispatchExportCompleted(LSOAexCompositionFeedback feedback)
    {
        if (feedback.exportCompletedListener != null)
        {
            feedback.exportCompletedListener.onLanSongSDKExportCompleted(feedback.exportPath);
        }
    }

    static void dispatchCompressCompleted(LSOAexCompositionFeedback feedback)
    {
        if (feedback.compressListener != null)
        {
            feedback.compressListener.onCompressCompleted();
        }
    }

    /**
     * A null selection is reported as a cancel. The image field is shared with image-changed
     * events, so whichever of those sends ran last decides what is reported.
     */
    static void dispatchImageSelected(LSOAexCompositionFeedback feedback)
    {
        if (feedback.imageSelectedListener != null)
        {
            if (feedback.selectedImage != null)
            {
                feedback.imageSelectedListener.onSelected(feedback.selectedImage);
                return;
            }
            // 没有选中的图片时, 通知取消选择
            feedback.imageSelectedListener.onCancel();
        }
    }

    /**
     * Calls the listener directly on the caller's thread, whereas sendError posts the code to be
     * delivered on the handler's thread.
     */
    protected final void dispatchError(int arg)
    {
        if (this.errorListener != null)
        {
            errorListener.onLanSongSDKError(arg); // 发生一个错误.
        }
    }

    protected final void sendPlayCompleted()
    {
        if (eventHandler != null)
        {
            eventHandler.sendMessage(eventHandler.obtainMessage(VideoComp_PLAY_COMPLETED));
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Stores the capped time for dispatchTimeChanged; the same currentTime also feeds play and
     * export progress.
     */
    protected final void sendTimeChanged(long changedTimeUs)
    {
        if (eventHandler != null)
        {
            this.currentTime = changedTimeUs;
            if (this.currentTime > totalDurationUs)
            {
                this.currentTime = totalDurationUs;
            }
            eventHandler.sendMessage(eventHandler.obtainMessage(VideoComp_TIME_CHANGED));
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void sendExportCompleted(String path)
    {
        if (eventHandler != null)
        {
            this.exportPath = path;
            eventHandler.sendMessage(eventHandler.obtainMessage(VideoComp_EXPORT_COMPLETED));
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Stores the chosen image for dispatchImageSelected, which treats null as a cancel.
     */
    protected final void sendUserSelectLayer(LSOAexImage layer)
    {
        if (eventHandler != null)
        {
            this.selectedImage = layer;
            eventHandler.sendMessage(eventHandler.obtainMessage(VideoComp_USER_SELECT_LAYER));
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Unlike sendExportProgress and sendTimeChanged, this stores the time without capping it.
     */
    protected final void sendPlayProgress(long currentTimeUs)
    {
        if (eventHandler != null)
        {
            this.currentTime = currentTimeUs; // 用来标记当前时间
            eventHandler.sendMessage(eventHandler.obtainMessage(AEX_PLAY_PROGRESS));
        } else
        {
            LSOLog.w("event handler is null. send message error.");
        }
    }

    /**
     * The index travels in arg1, while the image goes into the shared field.
     */
    protected final void sendImageChanged(int index, LSOAexImage layer)
    {
        if (eventHandler != null)
        {
            this.selectedImage = layer;
            Message msg = eventHandler.obtainMessage(VideoComp_AexImage_CHANGED);
            msg.arg1 = index;
            eventHandler.sendMessage(msg);
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void sendError(int err)
    {
        if (eventHandler != null)
        {
            // The error code travels in arg1 for delivery on the handler's thread.
            Message msg = eventHandler.obtainMessage(VideoComp_ERROR);
            msg.arg1 = err;
            eventHandler.sendMessage(msg);
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * compressCount is stored even when there is no handler; the frame total and the current index
     * travel in arg1 and arg2.
     */
    protected final void sendCompressProgress(int totalFrameCount, int index, int compressCount)
    {
        this.compressCount = compressCount;
        if (eventHandler != null)
        {
            Message msg = eventHandler.obtainMessage(VideoComp_Compress_PROGRESS);
            msg.arg1 = totalFrameCount; // 总帧数
            msg.arg2 = index; // 当前帧数
            eventHandler.sendMessage(msg);
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void sendCompressCompleted()
    {
        if (eventHandler != null)
        {
            Message msg = eventHandler.obtainMessage(VideoComp_Compress_COMPLETED);
            eventHandler.sendMessage(msg);
        } else
        {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Message codes posted by the send methods; each must stay distinct so the receiving handler
     * can tell the events apart.
     */
    public static final int AEX_PLAY_PROGRESS = 0x130;
    public static final int VideoComp_PLAY_COMPLETED = 0x131; // 播放完成后的回调事件.
    public static final int VideoComp_EXPORT_PROGRESS = 0x132; // 正在导出过程中的进度事件.
    public static final int VideoComp_EXPORT_COMPLETED = 0x133;
    public static final int VideoComp_ERROR = 0x134;
    public static final int VideoComp_Compress_PROGRESS = 0x136;
    public static final int VideoComp_Compress_COMPLETED = 0x137;
    public static final int VideoComp_TIME_CHANGED = 0x135;
    public static final int VideoComp_USER_SELECT_LAYER = 0x139;
    public static final int VideoComp_AexImage_CHANGED = 0x13B;

    /**
     * Null when no Looper was available; every send method then logs a warning instead of posting.
     */
    private EventHandler eventHandler;

    /**
     * The export-progress and error listeners are set without taking the lock, unlike the play,
     * time and compress listener setters.
     */
    private OnLanSongSDKExportProgressListener exportProgressListener;
    private OnLanSongSDKErrorListener errorListener;
    OnLanSongSDKPlayProgressListener playProgressListener = null;
    OnLanSongSDKExportCompletedListener exportCompletedListener = null;
    OnLanSongSDKPlayCompletedListener playCompletedListener = null;
    OnLanSongSDKTimeChangedListener timeChangedListener = null;
    OnLSOAexImageChangedListener imageChangedListener = null;

    OnAexImageSelectedListener imageSelectedListener = null;
    OnLanSongSDKCompressListener compressListener = null;

    /**
     * 当前时间
     */
    long currentTime;
    /**
     * 总共的时间
     */
    long totalDurationUs = 1 * 1000000; // 默认是1秒.

    /**
     * Written by sendCompressProgress and read back when the compress-progress message is
     * dispatched.
     */
    int compressCount; // 压缩的帧数,

    String exportPath; // 导出的路径;

    /**
     * Shared by selection and image-changed events; it is read when their messages are dispatched.
     */
    LSOAexImage selectedImage;

    /**
     * Looper.myLooper returns null on a thread that never prepared a Looper; the main Looper is
     * used instead, so listeners then run on the main thread.
     */
    public LSOAexCompositionFeedback()
    {
        Looper tmpLooper;

        eventHandler = null;
        tmpLooper = Looper.myLooper();
        if (tmpLooper != null)
        {
            eventHandler = new EventHandler(this, this, tmpLooper);
        } else
        {
            tmpLooper = Looper.getMainLooper();
            if (tmpLooper != null)
            {
                eventHandler = new EventHandler(this, this, tmpLooper);
            } else
            {
                LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
                eventHandler = null;
            }
        }
    }

    /**
     * Nothing is freed here; the listeners and the handler stay in place.
     */
    @Override
    public void release()
    {

    }

    public void setOnAexImageChangedListener(OnLSOAexImageChangedListener imageChangedListener)
    {
        this.imageChangedListener = imageChangedListener;
    }

    public void setOnAexImageSelectedListener(OnAexImageSelectedListener imageSelectedListener)
    {
        this.imageSelectedListener = imageSelectedListener;
    }

    /**
     * 设置压缩过程的监听函数
     */
    public void setOnLanSongSDKCompressListener(OnLanSongSDKCompressListener listener)
    {
        // The play, time, completed and compress listener setters lock on this object while
        // assigning.
        synchronized (this)
        {
            this.compressListener = listener;
        }
    }

    /**
     * 设置预览(播放)过程的监听函数
     */
    public void setOnLanSongSDKPlayProgressListener(OnLanSongSDKPlayProgressListener listener)
    {
        synchronized (this)
        {
            this.playProgressListener = listener;
        }
    }

    /**
     * 设置播放完成的监听函数
     */
    public void setOnLanSongSDKPlayCompletedListener(OnLanSongSDKPlayCompletedListener listener)
    {
        synchronized (this)
        {
            this.playCompletedListener = listener;
        }
    }

    /**
     * 设置播放时间改变时的监听函数.
     */
    public void setOnLanSongSDKTimeChangedListener(OnLanSongSDKTimeChangedListener listener)
    {
        synchronized (this)
        {
            this.timeChangedListener = listener;
        }
    }

    /**
     * 导出视频过程中回调的进度监听函数
     */
    public void setOnLanSongSDKExportProgressListener(OnLanSongSDKExportProgressListener listener)
    {
        this.exportProgressListener = listener;
    }

    /**
     * 导出视频完成后的监听函数; 可以在回到事件中,获取到导出后的路径
     */
    public void setOnLanSongSDKExportCompletedListener(OnLanSongSDKExportCompletedListener listener)
    {
        this.exportCompletedListener = listener;
    }

    /**
     * 设置错误监听函数
     */
    public void setOnLanSongSDKErrorListener(OnLanSongSDKErrorListener listener)
    {
        this.errorListener = listener;
    }
}
