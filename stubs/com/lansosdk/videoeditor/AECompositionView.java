/* Stand-in for the video SDK's AE composition view (not in the repository). The SDK drew the layers
 * with its GL renderer, which is not rebuilt. This view plays the timeline (progress events, looping,
 * pause, the added music) over a black area, and its export writes a real H.264 mp4 of the template's
 * size, frame rate and length in the temp folder with Debian's ffmpeg: the background video and the
 * MV layers (colour video, with the mask video's brightness as transparency) stacked in order. The AE
 * (JSON) layers themselves are not drawn. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.box.BoxMediaInfo;
import com.lansosdk.box.BoxVideoEditor;
import com.lansosdk.box.FileUtils2;
import com.lansosdk.box.LSOAudioAsset;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LanSoEditorBox;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.OnLanSongSDKRenderProgressListener;
import com.lansosdk.box.onDrawPadSizeChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AECompositionView extends FrameLayout {

    /** One layer, bottom to top: a background video, an AE template, or an MV (colour and mask videos). */
    private static class Layer {
        String video;
        String mask;
        LSOAeDrawable drawable;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Layer> layers = new ArrayList<>();
    private int padWidth;
    private int padHeight;
    private LSOAudioAsset audioAsset;
    private MediaPlayer player;
    private boolean looping;
    private boolean running;
    private boolean playing;
    private boolean exporting;
    private long positionUs;
    private long lastTickMs;
    private int generation;
    private BoxVideoEditor exportEditor;

    private OnLanSongSDKErrorListener errorListener;
    private OnLanSongSDKRenderProgressListener renderProgressListener;
    private OnLanSongSDKProgressListener progressListener;
    private OnLanSongSDKExportProgressListener exportProgressListener;
    private OnLanSongSDKCompletedListener completedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || exporting) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            long durationUs = getAeDurationUs();
            if (playing && durationUs > 0) {
                positionUs += (now - lastTickMs) * 1000;
                if (positionUs >= durationUs) {
                    if (!looping) {
                        positionUs = durationUs;
                        stopPlayback();
                        return;
                    }
                    positionUs %= durationUs;
                    if (player != null) {
                        player.seekTo((int) (positionUs / 1000));
                    }
                }
                if (progressListener != null) {
                    progressListener.onLanSongSDKProgress(positionUs, (int) (positionUs * 100 / durationUs));
                }
            }
            lastTickMs = now;
            mainHandler.postDelayed(this, (long) (1000 / frameRate()));
        }
    };

    public AECompositionView(Context context) {
        this(context, null);
    }

    public AECompositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AECompositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public static void printDrawableInfo(LSOAeDrawable drawable) {
        if (drawable != null) {
            LSOLog.i("AE json " + drawable.getJsonWidth() + "x" + drawable.getJsonHeight() + " fps:" + drawable.getJsonFrameRate()
                    + " duration(us):" + drawable.getDurationUS() + " texts:" + drawable.getJsonTexts() + " images:" + drawable.getJsonImages());
        }
    }

    /** Sets the size of the composition; the listener is called on the main thread afterwards. */
    public void setDrawPadSize(final int width, final int height, final onDrawPadSizeChangedListener listener) {
        padWidth = width;
        padHeight = height;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSizeChanged(width, height);
                }
            }
        });
    }

    private void addLayer(String video, String mask, LSOAeDrawable drawable) {
        Layer l = new Layer();
        l.video = video;
        l.mask = mask;
        l.drawable = drawable;
        layers.add(l);
    }

    /** The background video. */
    public void addFirstLayer(String videoPath) throws IOException {
        if (!FileUtils2.fileExist(videoPath)) {
            throw new IOException("no such video: " + videoPath);
        }
        addLayer(videoPath, null, null);
    }

    public void addSecondLayer(LSOAeDrawable drawable) {
        addLayer(null, null, drawable);
    }

    public void addThirdLayer(String colorPath, String maskPath) {
        addLayer(colorPath, maskPath, null);
    }

    public void addForthLayer(LSOAeDrawable drawable) {
        addLayer(null, null, drawable);
    }

    public void addFifthLayer(String colorPath, String maskPath) {
        addLayer(colorPath, maskPath, null);
    }

    /** Music heard during the preview. */
    public void addAeModuleAudio(LSOAudioAsset asset) {
        audioAsset = asset;
    }

    public void setPreviewLooping(boolean loop) {
        looping = loop;
    }

    public void setOnLanSongSDKErrorListener(OnLanSongSDKErrorListener listener) {
        errorListener = listener;
    }

    public void setOnLanSongSDKRenderProgressListener(OnLanSongSDKRenderProgressListener listener) {
        renderProgressListener = listener;
    }

    public void setOnLanSongSDKProgressListener(OnLanSongSDKProgressListener listener) {
        progressListener = listener;
    }

    public void setOnLanSongSDKExportProgressListener(OnLanSongSDKExportProgressListener listener) {
        exportProgressListener = listener;
    }

    public void setOnLanSongSDKCompletedListener(OnLanSongSDKCompletedListener listener) {
        completedListener = listener;
    }

    public boolean isLayoutValid() {
        return getWidth() > 0 && getHeight() > 0;
    }

    /** The first template's length, else the background video's. */
    public long getAeDurationUs() {
        for (Layer l : layers) {
            if (l.drawable != null) {
                return l.drawable.getDurationUS();
            }
        }
        for (Layer l : layers) {
            if (l.video != null) {
                BoxMediaInfo info = new BoxMediaInfo(l.video);
                return info.prepare() ? (long) (info.vDuration * 1e6) : 0;
            }
        }
        return 0;
    }

    private float frameRate() {
        for (Layer l : layers) {
            if (l.drawable != null && l.drawable.getJsonFrameRate() > 0) {
                return l.drawable.getJsonFrameRate();
            }
        }
        return 25;
    }

    /** Starts playing the layers; false when there is nothing to play or it already runs. */
    public boolean startPreview() {
        if (running || layers.isEmpty() || padWidth <= 0 || padHeight <= 0) {
            return false;
        }
        running = true;
        playing = true;
        positionUs = 0;
        lastTickMs = SystemClock.uptimeMillis();
        if (audioAsset != null) {
            try {
                player = new MediaPlayer();
                player.setDataSource(audioAsset.getAudioPath());
                player.setLooping(looping);
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                LSOLog.e("preview music cannot play", e);
                player = null;
            }
        }
        final int gen = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation && renderProgressListener != null) {
                    renderProgressListener.onLanSongSDKRenderProgress(0, 100);
                }
            }
        });
        mainHandler.post(tick);
        return true;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPlaying() {
        return running && playing;
    }

    public void pausePreview() {
        playing = false;
        if (player != null) {
            player.pause();
        }
    }

    public void resumePreview() {
        if (running && !exporting) {
            playing = true;
            lastTickMs = SystemClock.uptimeMillis();
            if (player != null) {
                player.start();
            }
        }
    }

    private void stopPlayback() {
        running = false;
        playing = false;
        mainHandler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Writes the composition into a new mp4 in the temp folder; false when the preview was not started. */
    public boolean startExport() {
        if (!running || exporting) {
            return false;
        }
        final long durationUs = getAeDurationUs();
        if (durationUs <= 0) {
            return false;
        }
        exporting = true;
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
        final int gen = generation;
        final String dst = FileUtils2.createFile(LanSoEditorBox.getTempFileDir(), ".mp4");
        final String[] cmd = exportCommand(dst, durationUs);
        final BoxVideoEditor editor = new BoxVideoEditor() {
            {
                expectedDurationUs = durationUs;
            }

            @Override
            protected void onEditorProgress(final int percent) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen == generation && exportProgressListener != null) {
                            exportProgressListener.onLanSongSDKExportProgress(durationUs * percent / 100, percent);
                        }
                    }
                });
            }
        };
        exportEditor = editor;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int rc = editor.executeVideoEditor(cmd);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) {
                            FileUtils2.deleteFile(dst);
                            return;
                        }
                        exporting = false;
                        stopPlayback();
                        if (rc == 0) {
                            if (completedListener != null) {
                                completedListener.onLanSongSDKCompleted(dst);
                            }
                        } else {
                            FileUtils2.deleteFile(dst);
                            if (errorListener != null) {
                                errorListener.onLanSongSDKError(rc);
                            }
                        }
                    }
                });
            }
        }, "AECompositionExport").start();
        return true;
    }

    private String[] exportCommand(String dst, long durationUs) {
        int w = padWidth & ~1, h = padHeight & ~1;
        String fps = String.valueOf(frameRate());
        String seconds = String.valueOf(durationUs / 1e6);
        List<String> a = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "color=c=black:s=" + w + "x" + h + ":r=" + fps + ":d=" + seconds));
        StringBuilder graph = new StringBuilder("[0:v]null[l0]");
        int input = 1, out = 0;
        for (Layer l : layers) {
            if (l.video == null) {
                continue;
            }
            String scale = "scale=" + w + ":" + h + ",setsar=1";
            a.addAll(Arrays.asList("-stream_loop", "-1", "-i", l.video));
            if (l.mask == null) {
                graph.append(String.format(";[%d:v]%s[v%d]", input, scale, input));
            } else {
                a.addAll(Arrays.asList("-stream_loop", "-1", "-i", l.mask));
                graph.append(String.format(";[%d:v]%s,format=rgba[c%d];[%d:v]%s,format=gray[m%d];[c%d][m%d]alphamerge[v%d]",
                        input, scale, input, input + 1, scale, input, input, input, input));
            }
            graph.append(String.format(";[l%d][v%d]overlay=shortest=1[l%d]", out, input, out + 1));
            out++;
            input += l.mask == null ? 1 : 2;
        }
        a.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[l" + out + "]", "-t", seconds, "-r", fps,
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-an", dst));
        return a.toArray(new String[0]);
    }

    /** Stops the preview or the export and removes the layers and the music. */
    public void cancel() {
        generation++;
        if (exportEditor != null) {
            exportEditor.cancel();
            exportEditor = null;
        }
        exporting = false;
        stopPlayback();
        layers.clear();
        audioAsset = null;
    }

    public void release() {
        cancel();
    }
}
