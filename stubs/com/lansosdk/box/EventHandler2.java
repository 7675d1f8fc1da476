/* Stand-in for the video SDK's engine part EventHandler2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EventHandler2 {
    public EventHandler2(com.lansosdk.box.LSOSegCompositionCallback arg0, com.lansosdk.box.LSOSegCompositionCallback arg1, android.os.Looper arg2) {
    }

    public android.os.Message obtainMessage(int arg0) {
        return null;
    }

    public void sendMessage(android.os.Message arg0) {
    }
}
