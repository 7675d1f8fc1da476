/* Stand-in for the video SDK's engine part AssetManager (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AssetManager {
    private static final AssetManager INSTANCE = new AssetManager();

    public static AssetManager getInstance() {
        return INSTANCE;
    }

    public void release(String arg0) {
    }

    public void releaseAsset(String arg0) {
    }
}
