/*
 * Runs AbTaskItem listeners on the executor from AbThreadFactory and delivers their results
 * through a Handler. The worker stores the listener's result in a static map keyed by
 * item.toString() and posts the item. The handler calls the matching update with the stored value,
 * then removes the entry. getInstance must run before execute, because the constructor creates the
 * map and the executor.
 */
package com.telverix.andbase;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

/** 后台任务工具类 */
public class AbTaskPool {
    private static AbTaskPool abTaskPool = null;
    private static HashMap<String, Object> result = null;
    public static Executor mExecutorService = null;

    // 后台任务完成后在主线程回调update
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that initializes this
            // class, so update runs on that thread.
            final AbTaskItem item = (AbTaskItem) msg.obj;
            if (item.getListener() instanceof AbTaskListListener) {
                ((AbTaskListListener) item.getListener()).update((List<?>) getResult(item.toString()));
            } else if (item.getListener() instanceof AbTaskObjectListener) {
                ((AbTaskObjectListener) item.getListener()).update(getResult(item.toString()));
            } else {
                item.getListener().update();
            }
            // Removing the entry after update keeps the map from growing with finished tasks.
            removeResult(item.toString());
        }
    };

    /**
     * Synchronized because worker threads write entries while the handler thread reads and removes
     * them.
     */
    private static synchronized void putResult(String key, Object value) {
        result.put(key, value);
    }

    private static synchronized Object getResult(String key) {
        return result.get(key);
    }

    private static synchronized void removeResult(String key) {
        result.remove(key);
    }

    private AbTaskPool() {
        result = new HashMap<String, Object>();
        // Each construction replaces the static map and executor; getInstance constructs only
        // while abTaskPool is null.
        mExecutorService = AbThreadFactory.getExecutorService();
    }

    public static AbTaskPool getInstance() {
        if (abTaskPool == null)
            abTaskPool = new AbTaskPool();
        return abTaskPool;
    }

    public void execute(final AbTaskItem item) {
        mExecutorService.execute(new Runnable() {
            public void run() {
                try {
                    // A null listener produces no message, so no callback follows.
                    if (item.getListener() != null) {
                        if (item.getListener() instanceof AbTaskListListener) {
                            putResult(item.toString(), ((AbTaskListListener) item.getListener()).getList());
                        } else if (item.getListener() instanceof AbTaskObjectListener) {
                            putResult(item.toString(), ((AbTaskObjectListener) item.getListener()).getObject());
                        } else {
                            item.getListener().get();
                            putResult(item.toString(), null);
                        }
                        Message msg = handler.obtainMessage();
                        msg.obj = item;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If get, getList or getObject throws, null is stored and the message is still
                    // sent, so update runs with null.
                    putResult(item.toString(), null);
                    Message msg = handler.obtainMessage();
                    msg.obj = item;
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
