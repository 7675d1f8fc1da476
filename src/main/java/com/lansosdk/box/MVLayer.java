/*
 * Plays an MV asset as a layer. Frames are decoded in order into one RGBA byte buffer, uploaded to
 * a single reused GL texture, and drawn through an MVColorFilter with an orthographic matrix. Two
 * pacing paths share the decode state (frameIndex, pendingFrameTime, loopOffset, playedTime).
 * syncFrameByPadTime follows the layer's currentTimeUs, while updatePlayback follows the wall
 * clock minus paused time. Each path decodes a frame when none is pending, then uploads it once
 * its presentation time is reached, which frees the slot for the next decode.
 */
package com.lansosdk.box;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MVLayer extends Layer {

    private final VertexArray vertexBuffer = new VertexArray(ShapeData.RECTANGLE);

    private final Object lock = new Object();

    private LSOMVAsset asset;

    /**
     * -1 means no decoded frame is waiting. Otherwise it holds the waiting frame's timestamp
     * within the current loop, in microseconds, and loopOffset is added to it when the frame is
     * presented.
     */
    private long pendingFrameTime = -1;

    /** 累计循环偏移时间，每次循环时累加上一轮最后解码帧的时间加一个帧间隔 */
    private long loopOffset = 0;

    /** 最近一次解码帧的时间，循环时累加到偏移 */
    private long lastFrameDuration = 0;

    /**
     * Index of the next frame to decode; it goes back to 0 only when a loop restarts.
     */
    private int frameIndex = 0;

    /**
     * Holds one RGBA frame at 4 bytes per pixel, so a 720×1280 asset needs 3,686,400 bytes. Every
     * decode overwrites it and the texture upload reads it.
     */
    private ByteBuffer pixelBuffer = null;

    /**
     * Stays -1 until the first upload. draw refuses to draw while it is -1, and onRelease sets it
     * back to -1.
     */
    private int textureId = -1;

    private MVColorFilter colorFilter;

    private float[] mvpMatrix = new float[16];

    private volatile boolean initialized = false;

    private long totalDuration; // Total MV video duration in microseconds
    private long playedTime = 0; // Accumulated playback time in microseconds
    private long startTime = 0; // Real-time start timestamp when playback began (microseconds)
    private long pauseTime = 0; // Real-time timestamp when playback was paused (microseconds)
    private long pausedDuration = 0; // Total accumulated pause duration (microseconds)

    private MVLayerENDMode endMode = MVLayerENDMode.LOOP;

    /** 影片帧间隔（微秒） */
    private long frameDuration = 0;

    private boolean ended = false; // Playback ended flag
    private boolean drawEnabled = true; // Draw frame enabled flag

    /** 基准时间戳，每次展示帧时重新设置为图层当前时间 */
    private long baseTime = -1;

    private boolean released = false;
    private boolean paused = false;

    /**
     * 创建一个layer图层
     *
     */
    public MVLayer(LSOMVAsset mvAsset, int width, int height, DrawPadUpdateMode updateMode) {
        super(width, height, null, updateMode);
        drawer = new ShapeDrawer(vertexBuffer);

        if (mvAsset != null) {
            this.asset = mvAsset;

            this.bitmapWidth = this.asset.width;
            this.bitmapHeight = this.asset.height;

            this.totalDuration = this.asset.getColorDurationUs();
            this.frameDuration = this.asset.getFrameIntervalUs();

            this.pixelBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight << 2);

            this.assetWidth = this.asset.width;
            this.assetHeight = this.asset.height;
        }
    }

    /**
     * If the asset cannot be opened the exception is only printed. asset stays null, so no frame
     * is ever decoded, and the bitmap size is not taken from an asset.
     */
    public MVLayer(String colorPath, String alphaPath, int width, int height, DrawPadUpdateMode updateMode) {
        super(width, height, null, updateMode);
        drawer = new ShapeDrawer(vertexBuffer);

        try {
            this.asset = new LSOMVAsset(colorPath, alphaPath);

            this.bitmapWidth = this.asset.width;
            this.bitmapHeight = this.asset.height;

            this.totalDuration = this.asset.getColorDurationUs();
            this.frameDuration = this.asset.getFrameIntervalUs();

            this.pixelBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight << 2);

            this.assetWidth = this.asset.width;
            this.assetHeight = this.asset.height;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final int onInit() {

        super.onInit();
        // Without a known asset size there is nothing to draw. The filter and drawer are then left
        // uninitialised and colorFilter stays null, which makes the colour and visibility setters
        // no-ops.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            colorFilter = new MVColorFilter();
            drawer.init();

            if (viewWidth > 0 && viewHeight > 0) {
                // Sets a projection in view pixels with the origin at the bottom-left, so the
                // drawer's size and position below are in pixels and the frame starts centred at
                // its native size.
                Matrix.orthoM(mvpMatrix, 0, 0, viewWidth, 0, viewHeight, -1, 1);

                drawer.setSize(bitmapWidth, bitmapHeight);

                drawer.setPosition(viewWidth / 2f, viewHeight / 2f);
            }
        }
        afterInit();
        // Setting the flag under lock and notifying wakes a thread blocked in waitForInit.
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

        // When the layer uses a time range, only passTimeRangeCheck gates drawing; otherwise
        // passDrawCheck does. Any other state, including no frame uploaded yet, only logs.
        if (drawEnabled && !isReleased() && textureId != -1) { // 有适合mv的texid才可以
            if (useTimeRangeCheck()) {
                if (passTimeRangeCheck()) {
                    drawer.draw(colorFilter, mvpMatrix, textureId);
                }
            } else if (passDrawCheck()) {
                drawer.draw(colorFilter, mvpMatrix, textureId);
            }
        } else {
            LSOLog.e("mv layer  draw error. id:" + textureId);
        }
    }

    /**
     * 按图层当前时间 currentTimeUs 同步刷新帧.
     */
    protected final void syncFrameByPadTime() {
        // While paused, baseTime follows the pad clock, so the paused span is not counted as
        // elapsed time after resuming.
        if (paused) {
            baseTime = currentTimeUs;
            return;
        }
        if (ended) {
            return;
        }

        if (isRunning()) {
            // 第一步：如果没有待处理帧，解码下一帧
            if (pendingFrameTime == -1 && asset != null) {
                if (asset.prepareFrame(frameIndex)) { // 已无可解码的帧
                    // In LOOP mode frame 0 is decoded at once and treated as time 0. loopOffset
                    // grows by the previous loop's last timestamp plus one frame interval, so the
                    // new loop continues one interval after it: with a last frame at 2,960,000 us,
                    // frame t of loop two presents at 2,960,000 + frameDuration + t.
                    if (endMode == MVLayerENDMode.LOOP) {
                        frameIndex = 0;
                        loopOffset += lastFrameDuration + frameDuration;
                        asset.decodeFrame(frameIndex++, pixelBuffer.array());
                        pendingFrameTime = 0;
                        lastFrameDuration = 0;
                    } else if (endMode == MVLayerENDMode.INVISIBLE) {
                        // frameIndex stays past the end and pendingFrameTime stays -1, so each
                        // later call lands in this branch again.
                        this.setVisibility(View.INVISIBLE);
                    } else {
                        ended = true; // 播放完毕 停止播放
                    }
                } else {
                    // The decoded timestamp becomes both the pending frame time and the value that
                    // is added to loopOffset if the asset ends after this frame.
                    lastFrameDuration = pendingFrameTime = asset.decodeFrame(frameIndex++, pixelBuffer.array()).timeUs;
                }
            }

            // 第二步：检查是否可以展示当前待处理帧
            if (pendingFrameTime >= 0) {
                long framePresentTimeUs = pendingFrameTime + loopOffset;
                boolean shouldDisplay = false;
                // The first frame after start shows at once and anchors baseTime.
                if (baseTime == -1) {
                    // 首帧：记录基准时间
                    baseTime = currentTimeUs;
                    pausedDuration = 0;
                    pauseTime = 0;
                    shouldDisplay = true;
                } else {
                    // This is the time still owed before this frame, clamped as follows. Below 0
                    // becomes 0, above 10 s becomes 5 s, and above one interval plus 5 ms becomes
                    // one interval. Take frameDuration 40,000 us and playedTime 40,000: a frame at
                    // 80,000 owes 40,000, while a frame at 160,000 owes 120,000 and is clamped to
                    // 40,000.
                    long frameNeedMaxTime = framePresentTimeUs - playedTime;
                    if (frameNeedMaxTime < 0) {
                        frameNeedMaxTime = 0;
                    } else if (frameNeedMaxTime > 1000000 * 10) {
                        frameNeedMaxTime = 1000000 * 5;
                    } else if (frameNeedMaxTime != 0 && frameNeedMaxTime > (frameDuration + 5 * 1000)) {
                        frameNeedMaxTime = frameDuration;
                    }

                    // 图层当前时间与基准的差值
                    long elapsedSinceBase = currentTimeUs - baseTime;
                    // The frame is shown once the pad clock has moved past the owed time, or to
                    // within 1 ms of it; owing 40,000 us, an elapsed 39,500 us qualifies.
                    // playedTime then advances by the owed amount, not by the real elapsed time.
                    if (elapsedSinceBase > frameNeedMaxTime || Math.abs(frameNeedMaxTime - elapsedSinceBase) < 1000) {
                        baseTime = currentTimeUs;
                        playedTime += frameNeedMaxTime;

                        shouldDisplay = true;
                    }
                }
                if (shouldDisplay) {
                    // Uploading clears the pending slot, so the next call decodes the following
                    // frame.
                    this.textureId = loadTexture(pixelBuffer, bitmapWidth, bitmapHeight, textureId);
                    pendingFrameTime = -1;
                }
            }
        }
    }

    @Override
    protected final boolean updatePlayback() {
        // This is the wall-clock pacing path, and every exit returns true. It shares the decode
        // state with syncFrameByPadTime but keeps its own startTime anchor.
        if (released || ended || paused) { // 停止后不再解码
            return true;
        }

        if (!isRunning()) { // 不可以是停止状态
            return true;
        }

        // 第一步：如果没有待处理帧，解码下一帧
        if (pendingFrameTime == -1 && asset != null) {
            if (asset.prepareFrame(frameIndex)) { // 已无可解码的帧
                if (endMode == MVLayerENDMode.LOOP) {
                    frameIndex = 0;
                    loopOffset += lastFrameDuration + frameDuration;
                    asset.decodeFrame(frameIndex++, pixelBuffer.array());
                    pendingFrameTime = 0;
                    lastFrameDuration = 0;
                } else if (endMode == MVLayerENDMode.INVISIBLE) {
                    this.setVisibility(View.INVISIBLE);
                } else {
                    ended = true; // 播放完毕 停止播放
                }
            } else {
                lastFrameDuration = pendingFrameTime = asset.decodeFrame(frameIndex++, pixelBuffer.array()).timeUs;
            }
        }

        // 第二步：按系统时间检查是否可以展示当前待处理帧
        if (pendingFrameTime >= 0 && drawEnabled) {
            long framePresentTimeUs = pendingFrameTime + loopOffset;
            boolean shouldDisplay = false;
            // A startTime of 0 means wall-clock playback has not begun. The first pending frame
            // then shows immediately and playedTime is reset.
            if (startTime == 0) {
                startTime = System.currentTimeMillis() * 1000;
                playedTime = 0;
                pausedDuration = 0;
                pauseTime = 0;
                shouldDisplay = true;
            } else {
                // playedTime is not advanced on this path. With it at 0, as set when the clock
                // started, a frame at 40,000 us shows once wall time minus startTime and
                // pausedDuration exceeds 45,000 us.
                long frameTime = framePresentTimeUs - playedTime;
                if (System.currentTimeMillis() * 1000 - startTime - pausedDuration > frameTime + 5000) {
                    shouldDisplay = true;
                }
            }
            if (shouldDisplay) {
                this.textureId = loadTexture(pixelBuffer, bitmapWidth, bitmapHeight, textureId);
                pendingFrameTime = -1;
            }
        }

        return true;
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // Nulling colorFilter makes later colour and visibility setters no-ops.
        if (colorFilter != null) {
            colorFilter.release();
            colorFilter = null;
        }
        // Resetting textureId to -1 makes draw stop drawing the deleted texture.
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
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
        // Waits once, for at most 500 ms, for onInit's notify, then returns the flag; false means
        // onInit had not finished in time. An interrupt is logged and the flag is returned as it
        // stands.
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
        synchronized (this) {
            released = true;
        }
    }

    /**
     * On the first call (reusedTexId -1) it creates the texture with linear filtering, edge
     * clamping and a full RGBA upload. Later calls rebind the given id and replace its contents
     * with texSubImage2D, so the size must stay within the first upload's size. It returns the id
     * the caller keeps.
     */
    private static int loadTexture(Buffer data, int width, int height, int reusedTexId) {
        final int[] textures = new int[1];
        if (-1 == reusedTexId) {
            GlUtils.genTextures(1, textures, 0);
            GlUtils.bindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GlUtils.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GlUtils.texImage2D(GLES20.GL_RGBA, width, height, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, data);
        } else {
            GlUtils.bindTexture(GLES20.GL_TEXTURE_2D, reusedTexId);
            GlUtils.texSubImage2D(width, height, GLES20.GL_UNSIGNED_BYTE, data);
            textures[0] = reusedTexId;
        }
        return textures[0];
    }

    @Override
    public void setVisibleRect(float offset, float offset2, float offset3, float offset4) {
        if (this.colorFilter != null) {
            this.colorFilter.setVisibleRect(offset, offset2, offset3, offset4);
        }
    }

    @Override
    public void setVisibleRectBorder(float border, float b, float b2, float b3, float wh) {
        if (colorFilter != null) {
            colorFilter.setVisibleRectBorder(border, b, b2, b3, wh);
        }
    }

    /**
     * 暂时只对外layer开放,不对背景开放
     *
     * @param radius     半径
     * @param distPointf 圆的中心位置
     */
    @Override
    public void setVisibleCircle(float radius, PointF distPointf) {
        if (this.colorFilter != null) {
            this.colorFilter.setVisibleCircle(radius, distPointf);
        }

    }

    /**
     * 设置圆形可见区域及其边框
     *
     * @param radius 半径
     * @param border 边框宽度
     * @param r,     r g b 颜色0-1
     */
    @Override
    public void setVisibleCircleBorder(float radius, float border, float r, float g, float b) {
        if (this.colorFilter != null) {
            this.colorFilter.setVisibleCircleBorder(radius, border, r, g, b);
        }
    }

    @Override
    public void setRGBAPercent(float percent) {
        if (colorFilter != null) {
            // Values are clamped to 0–1 and the same value goes to all four channels, so 1.3
            // becomes 1 and -0.2 becomes 0.
            percent = percent > 1 ? 1f : percent;
            percent = percent < 0 ? 0f : percent;
            colorFilter.setRedPercent(percent);
            colorFilter.setGreenPercent(percent);
            colorFilter.setBluePercent(percent);
            colorFilter.setAlphaPercent(percent);
        }

    }

    @Override
    public void setRedPercent(float percent) {
        if (colorFilter != null) {
            percent = percent > 1 ? 1f : percent;
            percent = percent < 0 ? 0f : percent;
            colorFilter.setRedPercent(percent);
        }
    }

    @Override
    public void setGreenPercent(float percent) {
        if (colorFilter != null) {
            percent = percent > 1 ? 1f : percent;
            percent = percent < 0 ? 0f : percent;
            colorFilter.setGreenPercent(percent);
        }
    }

    @Override
    public void setBluePercent(float percent) {
        if (colorFilter != null) {
            percent = percent > 1 ? 1f : percent;
            percent = percent < 0 ? 0f : percent;
            colorFilter.setBluePercent(percent);
        }

    }

    @Override
    public void setAlphaPercent(float percent) {
        if (colorFilter != null) {
            percent = (percent > 1 ? 1f : percent);
            percent = percent < 0 ? 0f : percent;
            colorFilter.setAlphaPercent(percent);
        }
    }

    /**
     * 设置结束后的模式
     *
     * @param mode
     */
    public void setEndMode(MVLayerENDMode mode) {
        // Clearing ended lets a layer that stopped at the end decode again. Because frameIndex is
        // still past the last frame, the next update applies the new mode immediately.
        synchronized (this) {
            this.endMode = mode;
            ended = false;
        }
    }

    public void setLooping(boolean isLooping) {
        // false selects INVISIBLE, so the layer hides at the end instead of stopping.
        synchronized (this) {
            if (!isLooping) {
                this.endMode = MVLayerENDMode.INVISIBLE;
                ended = false;
            } else {
                this.endMode = MVLayerENDMode.LOOP;
                ended = false;
            }
        }
    }

    /**
     * The paused flag stops both pacing paths. pauseTime is the wall-clock stamp in microseconds
     * that resume turns into pausedDuration.
     */
    public void pause() {
        synchronized (this) {
            paused = true;
            // 记录暂停的绝对时间（微秒）
            pauseTime = System.currentTimeMillis() * 1000;
        }
    }

    public void resume() {
        synchronized (this) {
            paused = false;
            // 累加暂停时长到 pausedDuration
            if (pauseTime != 0) {
                long currentTime = System.currentTimeMillis() * 1000;
                long pauseDuration = currentTime - pauseTime;
                // For example, pausing at 10,000,000 us and resuming at 12,500,000 us adds
                // 2,500,000 us, which updatePlayback subtracts from the elapsed wall time.
                pausedDuration += pauseDuration;
                // 重置 pauseTime，避免重复累加
                pauseTime = 0;
            }
        }
    }

    @Override
    public void setScale(float scale) {
        if (drawer != null) {
            // Scale is relative to the asset's native size, not the current size, so 0.5 on a
            // 720×1280 asset gives 360×640 regardless of earlier calls.
            float targetWidth = bitmapWidth * scale;
            float targetHeight = bitmapHeight * scale;
            drawer.setSize(targetWidth, targetHeight);
        }
    }
}
