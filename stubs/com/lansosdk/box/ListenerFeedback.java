/* Stand-in for the video SDK's engine part ListenerFeedback (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ListenerFeedback {
    public void sendBuffering(boolean arg0) {
    }

    public void sendError(int arg0) {
    }

    public void sendProgress(long arg0) {
    }

    public java.util.List<String> tempFiles;

    public void sendExportProgress(long arg0) {
    }

    public long durationUs;
    public Object layerUpdateListener;
    public Object layerUpdateHandler;

    public void sendCompleted(Object arg0) {
    }

    public void sendCompleted(String arg0) {
    }

    public void releaseFeedback() {
    }

    public Object padRed;
    public Object padGreen;
    public Object padBlue;
    public Object padAlpha;

    public void notifyCompleted(String arg0) {
    }

    public void notifyThreadEnd() {
    }

    public void notifyError(int arg0) {
    }

    public void notifyFrameUpdate(long arg0) {
    }

    public void notifyProgress(long arg0) {
    }

    public long completedDurationUs;

    public void notifyFinished() {
    }

    public void release() {
    }
}
