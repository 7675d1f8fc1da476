package com.evtatro.sdk.payment;

import android.os.Message;

import com.normedex.sdk.ui.BaseAppCompatActivity;

/**
 * 带界面消息处理的基类：消息经 ActivitySafeHandler 回到 processUIMessage
 */
public class BaseHandlerACActivity extends BaseAppCompatActivity {
    protected final ActivitySafeHandler uiHandler = new ActivitySafeHandler(this);

    public void processUIMessage(Message message) {
    }

    public void postUIMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    public void postUIMessage(int what, int arg1, int arg2, Object obj) {
        uiHandler.sendMessage(uiHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHandler.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        uiHandler.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.onDestory();
    }
}
