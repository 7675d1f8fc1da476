/*
 * Forwards handler messages to the weakly referenced BaseHandlerACActivity's processUIMessage, and
 * drops them once that activity has been garbage collected or the handler has been marked
 * destroyed. Callers drive mState through onResume, onPause, onStop and onDestory. Only DESTORYED
 * stops delivery, so paused or stopped activities still receive messages.
 */
package com.evtatro.sdk.payment;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.utils.Spu;

import java.lang.ref.WeakReference;

/**
 * 活动页面安全Handler
 * 当页面destory时，消息将不再转发
 * 安全的ui线程和handler交互,消除handler持有Activity实例导致内存泄漏的问题
 *
 */
public class ActivitySafeHandler extends Handler {
    private final static String TAG="ActivitySafeHandler";
    /**
     * Weak reference so queued messages do not keep the activity alive.
     */
    private WeakReference<BaseHandlerACActivity> weakReferenceHandler;
    private ActivityState mState = ActivityState.CREATED;// 当前状态

    /**
     * 构造函数
     */
    public ActivitySafeHandler(BaseHandlerACActivity bp) {
        weakReferenceHandler = new WeakReference<>(bp);
    }

    // 信息处理转发到UI线程
    @Override
    public void handleMessage(Message msg) {
        BaseHandlerACActivity ap = weakReferenceHandler.get();
        // Both checks are needed: the referent can be gone before onDestory runs, and it can still
        // be alive after it.
        if (ap != null && mState != ActivityState.DESTORYED)
            ap.processUIMessage(msg);
    }

    public void onResume() {
        if(Spu.isSucK(TAG))
            LogUtils.dTag(TAG,"onResume...");
        this.mState = ActivityState.RESUMED;
    }

    public void onPause() {
        if(Spu.isSucK(TAG))
            LogUtils.dTag(TAG,"onPause...");
        this.mState = ActivityState.PAUSED;
    }

    public void onStop() {
        if(Spu.isSucK(TAG))
            LogUtils.dTag(TAG,"onStop...");
        this.mState = ActivityState.STOPED;
    }

    public void onDestory() {
        if(Spu.isSucK(TAG))
            LogUtils.dTag(TAG,"onDestory...");
        // Nothing here resets the state, so no later message is ever delivered by this handler.
        this.mState = ActivityState.DESTORYED;
    }

    /**
     * Activity状态枚举
     */
    public enum ActivityState {
        CREATED, RESUMED, PAUSED, STOPED, DESTORYED;
    }
}
