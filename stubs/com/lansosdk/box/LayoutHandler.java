/* Stand-in for the video SDK's engine part LayoutHandler (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LayoutHandler extends android.os.Handler {
    public LayoutHandler(com.lansosdk.box.ViewLayerRelativeLayout arg0) {
    }
}
