package com.torvino.utils;

/**
 * VideoListener is an interface used to report a picked video.
 */
public interface VideoListener {
    /**
     * Called with the Video that was picked.
     */
    void onVideoPicked(Video video);
}
