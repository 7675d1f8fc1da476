/* Stand-in for the video SDK's engine part EventHandler (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EventHandler {
    public android.os.Message obtainMessage(int arg0) {
        return null;
    }

    public void sendMessage(android.os.Message arg0) {
    }

    public EventHandler(com.lansosdk.box.LSOAexCompositionFeedback arg0, com.lansosdk.box.LSOAexCompositionFeedback arg1, android.os.Looper arg2) {
    }
}
