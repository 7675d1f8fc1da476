/* Stand-in for the video SDK's engine part LSOVideoBody (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LSOVideoBody {
    public int width;
    public int height;

    public float getDurationS() {
        return 0;
    }

    public float frameRate;
    public boolean hasAudio;
    public int aDurationS;
    public int vDurationS;
    public String videoPath;
    public int rotateAngle;
}
