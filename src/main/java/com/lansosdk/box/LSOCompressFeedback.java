/*
 * Reports compression progress and completion to an optional listener. It does this through a
 * MessageHandler bound to the constructing thread's looper, or to the main looper when that thread
 * has none. Subclasses call notifyProgress and notifyCompleted to queue messages with codes 310
 * and 311. The static dispatch methods read the current listener and stage, then invoke the
 * callbacks. The listener can be replaced at any time and is swapped under this object's monitor.
 */
package com.lansosdk.box;

import android.os.Looper;
import android.os.Message;

public class LSOCompressFeedback extends LSOObject {

    private MessageHandler handler;

    //压缩阶段; 发送进度时设为1.
    int stage;

    //提供给外界的监听.
    OnLanSongSDKCompressListener compressListener;

    public LSOCompressFeedback() {
        stage = 0;

        // Looper.myLooper returns null on a thread that never prepared a looper, so the code falls
        // back to the main looper before giving up.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new MessageHandler(this, this, looper);
        } else {
            Looper ma = Looper.getMainLooper();
            if (ma != null) {
                handler = new MessageHandler(this, this, ma);
            } else {
                LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
                // Without a handler, both notify methods only log a warning and no callback ever
                // runs.
                handler = null;
            }
        }
    }

    //通知监听: 压缩完成.
    static void dispatchCompleted(LSOCompressFeedback feedback) {
        OnLanSongSDKCompressListener listener = feedback.compressListener;
        if (listener != null) {
            listener.onCompressCompleted();
        }
    }

    //通知监听: 压缩进度.
    static void dispatchProgress(LSOCompressFeedback feedback, int arg1, int arg2) {
        OnLanSongSDKCompressListener listener = feedback.compressListener;
        if (listener != null) {
            listener.onCompressProgress(arg1, arg2, feedback.stage);
        }
    }

    protected final void notifyProgress(int percent) {
        // Stage is set before the message is built, so it is 0 until the first progress call and 1
        // from then on; arg2 carries the same value.
        stage = 1;
        if (handler != null) {
            // msg is: what ,arg.
            Message msg = handler.obtainMessage(310); //进度消息
            msg.arg1 = percent;
            msg.arg2 = stage;
            handler.sendMessage(msg);
        } else {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyCompleted() {
        if (handler != null) {
            // msg is: what ,arg.
            Message msg = handler.obtainMessage(311); //完成消息
            handler.sendMessage(msg);
        } else {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    @Override
    public void release() {
    }

    /**
     * 设置压缩进度和压缩完成的监听.
     *
     * @param listener 监听回调.
     */
    public void setOnLanSongSDKCompressListener(OnLanSongSDKCompressListener listener) {
        synchronized (this) {
            compressListener = listener;
        }
    }
}
