/* Stand-in for the video SDK's engine part EffectConfig (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EffectConfig {
    public void reset() {
    }

    public EffectConfig(String arg0) {
    }

    public boolean isValid() {
        return false;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public void rewind() {
    }

    public boolean prepare() {
        return false;
    }

    public long getDurationUs() {
        return 0;
    }

    public void reuse() {
    }

    public boolean load() {
        return false;
    }

    public Object videoFile;
}
