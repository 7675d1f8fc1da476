/* Stand-in for the video SDK's Aex player view (not in the repository). The Aex renderer behind it is
 * not rebuilt, and the one screen that uses this view (AEMakeUp2Activity) is started by nothing: the
 * view keeps the module and the music, runs and pauses, and an export ends in onLanSongSDKError. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansosdk.box.AudioProbe;
import com.lansosdk.box.LSOAexModule;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.OnLanSongSDKCompressListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportCompletedListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKPlayCompletedListener;
import com.lansosdk.box.OnLanSongSDKPlayProgressListener;

public class LSOAexPlayerView extends FrameLayout {

    public interface OnSizeReadyListener {
        void onSizeReady();
    }

    /** The code onLanSongSDKError reports for an export: the Aex renderer is not available. */
    private static final int ERROR_NO_RENDERER = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LSOAexModule module;
    private LSOAudioLayer audioLayer;
    private boolean running;
    private boolean playing;
    private OnLanSongSDKErrorListener errorListener;

    public LSOAexPlayerView(Context context) {
        this(context, null);
    }

    public LSOAexPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSOAexPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setAexPlayerViewSizeAsync(int width, int height, final OnSizeReadyListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSizeReady();
            }
        });
    }

    public void addAeModule(LSOAexModule module) {
        this.module = module;
    }

    /** The music as an audio layer; null when the file has no sound. */
    public LSOAudioLayer addAudioLayer(String path, long startUs) {
        AudioProbe probe = new AudioProbe(path);
        audioLayer = probe.prepare() && probe.hasAudio() ? new LSOAudioLayer(probe, false) : null;
        return audioLayer;
    }

    public void removeAudioLayerAsync(LSOAudioLayer layer) {
        if (layer == audioLayer) {
            audioLayer = null;
        }
    }

    public void setOnLanSongSDKPlayProgressListener(OnLanSongSDKPlayProgressListener listener) {
    }

    public void setOnLanSongSDKPlayCompletedListener(OnLanSongSDKPlayCompletedListener listener) {
    }

    public void setOnLanSongSDKErrorListener(OnLanSongSDKErrorListener listener) {
        errorListener = listener;
    }

    public void setOnLanSongSDKCompressListener(OnLanSongSDKCompressListener listener) {
    }

    public void setOnLanSongSDKExportProgressListener(OnLanSongSDKExportProgressListener listener) {
    }

    public void setOnLanSongSDKExportCompletedListener(OnLanSongSDKExportCompletedListener listener) {
    }

    public boolean isLayoutValid() {
        return getWidth() > 0 && getHeight() > 0;
    }

    public boolean isPlaying() {
        return running && playing;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts the player; forExport starts it paused, ready for startExport. */
    public void startPreview(boolean forExport) {
        running = module != null;
        playing = running && !forExport;
    }

    public void startExport(int width, int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onLanSongSDKError(ERROR_NO_RENDERER);
                }
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = running;
    }

    public void seekToTimeUs(long timeUs) {
    }

    public void release() {
        running = false;
        playing = false;
        module = null;
        audioLayer = null;
    }
}
