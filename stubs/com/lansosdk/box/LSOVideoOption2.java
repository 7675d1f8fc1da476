/* Stand-in for the video SDK's engine part LSOVideoOption2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LSOVideoOption2 {
    public long cutStartUS;
    public Object cutEndUS;
    public long overLapTimeUS;

    public boolean isAudioAvaiable() {
        return false;
    }

    public float audioVolume;
}
