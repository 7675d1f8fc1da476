/*
 * Base callbacks: get runs in the background and update runs afterwards on the handler thread; all
 * three default to no-ops.
 */
package com.telverix.andbase;

/** 后台线程方式，MainThread提供UI回调，WorkThread后台工作 */
public class AbTaskListener {
    public void get() {
    }

    public void update() {
    }

    public void onProgressUpdate(Integer... values) {
    }
}
