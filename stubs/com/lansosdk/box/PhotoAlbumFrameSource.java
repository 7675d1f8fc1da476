/* Stand-in for the video SDK's engine part PhotoAlbumFrameSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class PhotoAlbumFrameSource {
    public PhotoAlbumFrameSource(java.util.List<com.lansosdk.box.PhotoAlbumSegment> arg0, int arg1) {
    }

    public void start() {
    }

    public boolean readFrame(byte[] arg0, long arg1) {
        return false;
    }

    public void release() {
    }
}
