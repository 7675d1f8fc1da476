/*
 * Plays an MV asset by seeking instead of decoding in sequence. updatePlayback turns wall-clock
 * time minus paused time into a playback position, asks the asset for the frame at that position,
 * and uploads it to one reused texture drawn through an MVColorFilter. An optional audio track is
 * started, sought and paused alongside this clock. The end mode decides what happens once the
 * position reaches the colour duration: wrap round, hide the layer, or stop updating.
 */
package com.lansosdk.box;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.View;

import java.nio.ByteBuffer;

public class MVLayer2 extends Layer {

    private final VertexArray vertexBuffer = new VertexArray(ShapeData.RECTANGLE);

    private final Object lock = new Object();

    private LSOMVAsset2 asset;

    private int textureId = -1;

    private MVColorFilter colorFilter;

    private float[] mvpMatrix = new float[16];

    private volatile boolean initialized = false;

    private long startTime = 0;
    private long pauseTime = 0;
    private volatile long pausedDuration = 0;
    private MVLayerENDMode endMode = MVLayerENDMode.LOOP;
    /** 影片帧间隔（微秒） */
    private long frameInterval;
    private long lastFrameTime;
    private boolean ended = false;
    private long duration;

    private AudioPlayer audioPlayer;

    private boolean drawEnabled = true;
    private boolean released = false;
    private volatile boolean paused = false;
    /**
     * Holds one RGBA frame at 4 bytes per pixel, overwritten by each readFrameAt.
     */
    private ByteBuffer pixelBuffer = null;

    /**
     * 创建一个layer图层
     *
     */
    public MVLayer2(LSOMVAsset2 mvAsset, int width, int height, DrawPadUpdateMode updateMode) throws Exception {
        super(width, height, null, updateMode);
        drawer = new ShapeDrawer(vertexBuffer);

        this.asset = mvAsset;
        if (this.asset != null) {
            this.frameInterval = this.asset.getFrameIntervalUs();

            this.bitmapWidth = this.asset.width;
            this.bitmapHeight = this.asset.height;

            this.duration = this.asset.getColorDurationUs();
            this.pixelBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight << 2);

            this.assetWidth = this.asset.width;
            this.assetHeight = this.asset.height;

            // The audio player is created and prepared only when the asset reports audio, and it
            // lasts until onRelease.
            if (asset.hasAudio()) {
                this.audioPlayer = new AudioPlayer(asset.getAudioPath(), this.asset.getColorDurationUs());
                this.audioPlayer.prepare();
            } else {
                this.audioPlayer = null;
            }
        }
    }

    @Override
    protected final int onInit() {

        super.onInit();
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            colorFilter = new MVColorFilter();
            drawer.init();

            if (viewWidth > 0 && viewHeight > 0) {
                Matrix.orthoM(mvpMatrix, 0, 0, viewWidth, 0, viewHeight, -1, 1);
                drawer.setSize(bitmapWidth, bitmapHeight);
                drawer.setPosition(viewWidth / 2f, viewHeight / 2f);
            }
        }
        afterInit();
        synchronized (lock) {
            initialized = true;
            lock.notify();
        }

        return 0;
    }

    @Override
    protected final void onStart() {
        super.onStart();

    }

    @Override
    protected final void onStop() {
        super.onStop();

    }

    @Override
    protected final void draw() {
        if (drawEnabled && !isReleased() && textureId != -1) { // 有适合mv的texid才可以
            if (useTimeRangeCheck()) {
                if (passTimeRangeCheck()) {
                    drawer.draw(colorFilter, mvpMatrix, textureId);
                }
            } else if (passDrawCheck()) {
                drawer.draw(colorFilter, mvpMatrix, textureId);
            }
        } else {
            LSOLog.w("mv layer  draw error. id:" + textureId);
        }
    }

    /**
     * The texture is replaced only when the asset delivers a frame; otherwise the previous frame
     * stays on screen. The current id is passed in and the returned id is kept for reuse.
     */
    private void renderFrame(long currentTime) {
        if (asset.readFrameAt(currentTime, pixelBuffer.array())) {
            textureId = TextureUploader.loadTexture(pixelBuffer, bitmapWidth, bitmapHeight, textureId);
        }
    }

    @Override
    protected final boolean updatePlayback() {
        if (released || ended || paused) { // 停止后不再解码
            return true;
        }
        if (!isRunning()) { // 不可以是停止状态
            return true;
        }

        if (asset != null) {
            long currentTime;
            // startTime 0 marks the first call. The position starts at 0 and the pause bookkeeping
            // is cleared.
            if (startTime == 0) { // 首次调用时记录起始时间
                startTime = System.currentTimeMillis() * 1000;

                currentTime = 0;

                pausedDuration = 0;
                pauseTime = 0;

            } else {
                currentTime = System.currentTimeMillis() * 1000 - startTime - pausedDuration;  // 扣除暂停时长后的播放时间
            }

            // Renders on the first call, then only when more than one frame interval has passed
            // since the last render. With a 40,000 us interval, a render at 0 is followed by one
            // at the first position above 40,000, such as 41,000.
            if (currentTime == 0 || currentTime - lastFrameTime > frameInterval){
                lastFrameTime = currentTime;

                // Audio that is not playing is first sought to the video position and then
                // started, which keeps it in line with the video clock.
                if (audioPlayer != null && !audioPlayer.isPlaying()) {
                    // 先定位, 再播放.
                    audioPlayer.seekTo(currentTime);
                    audioPlayer.play();
                }
                if (currentTime >= duration) {
                    if (endMode == MVLayerENDMode.LOOP) {
                        // startTime is moved forward by the wrapped span, so the next loop counts
                        // from the wrapped position. With duration 5,000,000 us, 12,300,000 wraps to 2,300,000.
                        long elapsed = currentTime;
                        while (currentTime >= duration) {
                            currentTime -= duration;
                        }
                        startTime += elapsed - currentTime;
                        lastFrameTime = currentTime;
                        renderFrame(currentTime);
                        if (audioPlayer != null) {
                            audioPlayer.seekTo(currentTime);
                            audioPlayer.play();
                        }
                    } else if (endMode == MVLayerENDMode.INVISIBLE) {
                        // The position stays at or beyond duration, so each later render tick
                        // takes this branch again.
                        this.setVisibility(View.INVISIBLE);
                    } else {
                        ended = true; // 播放完毕 停止播放
                    }
                } else {
                    renderFrame(currentTime);
                }
            }
        }
        return true;
    }

    @Override
    protected final void onRelease() {
        // Releases the texture, the filter and the audio player; nulling each one makes a second
        // call skip it.
        super.onRelease();
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        if (colorFilter != null) {
            colorFilter.release();
            colorFilter = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    public boolean isPlaying() {
        synchronized (this) {
            return !paused;
        }
    }

    @Override
    protected final boolean isReady() {
        return true;
    }

    /**
     * 等待图层初始化完成, 最多等待 500ms.
     *
     * @return 是否已初始化
     */
    @Override
    protected final boolean waitForInit() {
        synchronized (lock) {
            try {
                if (!initialized) {
                    lock.wait(500);
                }

            } catch (Exception e) {
                LSOLog.e("mv layer  init timeout...");
            }
        }
        return initialized;
    }

    @Override
    protected final boolean isReleased() {
        return released;
    }

    @Override
    protected final void markReleased() {
        released = true;
    }

    public void pause() {
        synchronized (this) {
            // Pausing records the wall-clock stamp and pauses audio, and the volatile flag makes
            // updatePlayback return early.
            paused = true;
            pauseTime = System.currentTimeMillis() * 1000;
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }
    }

    public void resume() {
        synchronized (this) {
            paused = false;
            // For example, a pause from 3,000,000 to 4,200,000 us adds 1,200,000 us, so the
            // position resumes where it stopped.
            if (pauseTime != 0) {
                long pauseDur = System.currentTimeMillis() * 1000 - pauseTime;
                pausedDuration += pauseDur;
                pauseTime = 0;
            }
            // Audio resumes whenever a player is present, even without a prior pause.
            if (audioPlayer != null) {
                audioPlayer.play();
            }
        }
    }

    /**
     * 设置结束后的模式
     *
     * @param mode
     */
    public void setEndMode(MVLayerENDMode mode) {
        synchronized (this) {
            this.endMode = mode;
            // Clearing ended lets updatePlayback run again. With the position still past the
            // duration, the new mode applies on the next tick.
            ended = false;
        }
    }

    public void setLooping(boolean isLooping) {
        synchronized (this) {
            if (!isLooping) {
                this.endMode = MVLayerENDMode.INVISIBLE;
            } else {
                this.endMode = MVLayerENDMode.LOOP;
            }
            ended = false;
        }
    }

    @Override
    public void setScale(float scale) {
        // Size is relative to the native bitmap size, so repeated scales do not compound.
        if (drawer != null) {
            float targetWidth = bitmapWidth * scale;
            float targetHeight = bitmapHeight * scale;
            drawer.setSize(targetWidth, targetHeight);
        }
    }
}
