/* Stand-in for the video SDK's AudioEditor (not in the repository): audio jobs run Debian's ffmpeg
 * (through BoxVideoEditor). Progress goes to the listener on the main thread. */
package com.lansosdk.videoeditor;

import android.os.Handler;
import android.os.Looper;

import com.lansosdk.box.BoxMediaInfo;
import com.lansosdk.box.BoxVideoEditor;
import com.lansosdk.box.FileUtils2;

import java.io.File;

public class AudioEditor extends BoxVideoEditor {

    public interface onAudioEditorProgressListener {
        void onProgress(AudioEditor v, int percent);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private onAudioEditorProgressListener progressListener;

    public void setOnAudioEditorProgressListener(onAudioEditorProgressListener listener) {
        progressListener = listener;
    }

    @Override
    protected void onEditorProgress(final int percent) {
        final onAudioEditorProgressListener l = progressListener;
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onProgress(AudioEditor.this, percent);
                }
            });
        }
    }

    /** Writes [startS, endS) of src to dst, in the format that dst's extension names. */
    public boolean executeCutAudio1(String src, String dst, float startS, float endS) {
        if (endS <= startS) {
            return false;
        }
        expectedDurationUs = (long) ((endS - startS) * 1e6);
        return executeVideoEditor(new String[]{"-ss", String.valueOf(startS), "-i", src, "-t", String.valueOf(endS - startS),
                "-map", "0:a:0", dst}) == 0 && new File(dst).length() > 0;
    }

    /** A new mp4 in the temp folder: the video of video with the sound of audio, as long as the video; null on failure. */
    public String executeVideoReplaceAudio(String video, String audio) {
        BoxMediaInfo info = new BoxMediaInfo(video);
        BoxMediaInfo sound = new BoxMediaInfo(audio);
        if (!info.prepare() || !info.hasVideo() || !sound.prepare() || !sound.hasAudio()) {
            return null;
        }
        String dst = FileUtils2.newPathWithSuffix("mp4");
        expectedDurationUs = (long) (info.vDuration * 1e6);
        if (executeVideoEditor(new String[]{"-i", video, "-i", audio, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy",
                "-c:a", "aac", "-t", String.valueOf(info.vDuration), dst}) == 0) {
            return dst;
        }
        FileUtils2.deleteFile(dst);
        return null;
    }
}
