/* Stand-in for the video SDK's progress callback of VideoEditor (not in the repository). */
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}
