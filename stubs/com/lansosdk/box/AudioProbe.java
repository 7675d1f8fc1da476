/* Stand-in for the video SDK's audio/video probe (not in the repository): the ffprobe reading of BoxMediaInfo. */
package com.lansosdk.box;

public class AudioProbe extends BoxMediaInfo {
    public AudioProbe(String path) {
        super(path);
    }
}
