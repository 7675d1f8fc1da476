/* Stand-in for the video SDK's decoder check of a video (not in the repository): the file can be
 * decoded when ffprobe (BoxMediaInfo) reads a video stream from it. */
package com.lansosdk.box;

public class SliceChecker {
    private final String path;

    public SliceChecker(String path) {
        this.path = path;
    }

    public boolean check() {
        AudioProbe probe = new AudioProbe(path);
        return probe.prepare() && probe.hasVideo();
    }

    public void complete() {
    }
}
