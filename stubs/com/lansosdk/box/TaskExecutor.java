/* Stand-in for the video SDK's engine part TaskExecutor (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(com.lansosdk.box.ReleaseTask arg0) {
    }

    public void execute(com.lansosdk.box.CleanupTask arg0) {
    }

    public void execute(com.lansosdk.box.MergeTask arg0) {
    }

    public void execute(com.lansosdk.box.CacheCleanupTask arg0) {
    }

    public Object execute(Runnable arg0) {
        return null;
    }
}
