/* Stand-in for the video SDK's engine part CleanupTask (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CleanupTask {
    public CleanupTask(com.lansosdk.box.LSOVideoOption arg0) {
    }
}
