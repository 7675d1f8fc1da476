/* Stand-in for the video SDK's engine part EffectCache (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EffectCache {
    private static final EffectCache INSTANCE = new EffectCache();

    public static EffectCache getInstance() {
        return INSTANCE;
    }

    public boolean contains(String arg0) {
        return false;
    }

    public com.lansosdk.box.EffectConfig get(String arg0) {
        return null;
    }

    public void put(String arg0, com.lansosdk.box.EffectConfig arg1) {
    }

    public void clear() {
    }
}
