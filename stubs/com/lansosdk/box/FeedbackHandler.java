/* Stand-in for the video SDK's engine part FeedbackHandler (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FeedbackHandler {
    public FeedbackHandler(com.lansosdk.box.LSOCompositionFeedback arg0, com.lansosdk.box.LSOCompositionFeedback arg1, android.os.Looper arg2) {
    }

    public android.os.Message obtainMessage(int arg0) {
        return null;
    }

    public void sendMessage(android.os.Message arg0) {
    }
}
