package com.telverix.andbase;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 后台任务线程池 */
public class AbThreadFactory {
    private static ExecutorService mExecutorService = null;

    public static synchronized Executor getExecutorService() {
        if (mExecutorService == null)
            mExecutorService = Executors.newCachedThreadPool();
        return mExecutorService;
    }
}
