package com.telverix.andbase;

/** 后台任务项：AbTaskPool执行的一个任务及其回调 */
public class AbTaskItem {
    private AbTaskListener listener;

    public AbTaskItem(AbTaskListener listener) {
        this.listener = listener;
    }

    public AbTaskListener getListener() {
        return listener;
    }
}
