/* Stand-in for the video SDK's engine part LayerOrderChange (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LayerOrderChange {
    public LayerOrderChange(com.lansosdk.box.Layer arg0, com.lansosdk.box.Layer arg1) {
    }

    public LayerOrderChange(com.lansosdk.box.Layer arg0, int arg1) {
    }
}
