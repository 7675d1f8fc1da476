/* Stand-in for the video SDK's engine part Layer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class Layer {
    protected Layer() {
    }

    public Layer(int arg0, int arg1, Object arg2, com.lansosdk.box.DrawPadUpdateMode arg3) {
    }

    public com.lansosdk.box.ShapeDrawer shapeDrawer;
    public int layerWidth;
    public int layerHeight;

    public void updateLayout() {
    }

    public int drawPadWidth;
    public int drawPadHeight;

    public void setSourceSize(int arg0, int arg1) {
    }

    public long frameTimeUs;

    public void setLayerTexture(int arg0) {
    }

    public Object layerTextureId;

    public Object getOpacity() {
        return null;
    }

    protected void onStop() {
    }

    protected void onUpdateFrame() {
    }

    protected void onResume() {
    }

    public void setFrameTimeUs(long arg0) {
    }

    protected void onDraw() {
    }

    protected void onStart() {
    }

    public void setDrawPadSize(int arg0, int arg1) {
    }

    public void setMainFilter(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public int padWidth;
    public int padHeight;
    public int displayWidth;
    public int displayHeight;

    public void onPrepared() {
    }

    public void setFilterSize(int arg0, int arg1) {
    }

    public void setInputTexture(int arg0) {
    }

    public int getFilteredTexture() {
        return 0;
    }

    public boolean isDrawable() {
        return false;
    }

    public Object drawTarget;

    public void switchFilterTo(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public com.lansosdk.box.ShapeDrawer drawer;

    public boolean isVisible() {
        return false;
    }

    public int getLayerOutput() {
        return 0;
    }

    public Layer(int arg0, int arg1, com.lansosdk.LanSongFilter.LanSongFilter arg2, com.lansosdk.box.DrawPadUpdateMode arg3) {
    }

    public Object frameTime;

    public void prepareLayer() {
    }

    public void updateLayer() {
    }

    public void beginDraw() {
    }

    protected void drawLayer(long arg0) {
    }

    public void endDraw() {
    }

    public void releaseLayer() {
    }

    public void prepareFrame() {
    }

    public void syncFrame() {
    }

    public void initGL() {
    }

    public void releaseGL() {
    }

    public void beforeDraw() {
    }

    protected void draw(long arg0) {
    }

    public void updateTime(long arg0) {
    }

    protected void updateFrame() {
    }

    public void activate() {
    }

    public void deactivate() {
    }

    protected void draw() {
    }

    protected void release() {
    }

    public void processPending() {
    }

    public void updateState() {
    }

    public void onQueued() {
    }

    public void beforePause() {
    }

    public void afterPause() {
    }

    public void markRemoved() {
    }

    public int bitmapWidth;
    public int bitmapHeight;
    public int viewWidth;
    public int viewHeight;

    public void afterInit() {
    }

    public boolean useTimeRangeCheck() {
        return false;
    }

    public boolean passTimeRangeCheck() {
        return false;
    }

    public boolean passDrawCheck() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public int sourceWidth;
    public int sourceHeight;

    public void resetVertexPosition() {
    }

    public long currentPtsUs;

    protected void setTextureId(int arg0) {
    }

    public Object getTextureMatrix() {
        return null;
    }

    public boolean isDrawEnabled() {
        return false;
    }

    public Object renderTextureId;

    public void setScaledValue(float arg0, float arg1) {
    }

    public int width;
    public int height;
    public int drawWidth;
    public int drawHeight;

    public void initMatrices() {
    }

    protected boolean isReady() {
        return false;
    }

    public Object textureTarget;

    public int getTextureId() {
        return 0;
    }

    public void initGl() {
    }

    public void prepareAsync() {
    }

    public void addDisplayTimeRange(long arg0, long arg1) {
    }

    public Object pixelRenderMode;

    public void setConcatRange(long arg0, long arg1) {
    }

    protected void updateTexture() {
    }

    public void resetFrameState() {
    }

    public void drawFrame(long arg0) {
    }

    public void finishFrame() {
    }

    public long currentTimeUs;

    public void setScaledToPadSize() {
    }

    public void onInitDone() {
    }

    public void setInputTextureId(int arg0) {
    }

    public int getOutputTextureId() {
        return 0;
    }

    public void prepareGL() {
    }

    public void setPts(long arg0) {
    }

    protected void drawLayer() {
    }

    public void drawFinished() {
    }

    public void refresh() {
    }

    public void drawCanvas() {
    }

    public void markPending() {
    }

    public void beginFrame() {
    }

    public void endFrame() {
    }

    public void setInitFilter(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public void useRecordTarget() {
    }

    public void useDisplayTarget() {
    }

    public void render() {
    }

    public void applyFullScreen(boolean arg0) {
    }

    public void destroy() {
    }

    public void runPendingTasks() {
    }

    public void markPendingAdd() {
    }

    public void beforeRefresh() {
    }

    public void afterRefresh() {
    }

    public void finishInitialize() {
    }

    public Object getDrawParams() {
        return null;
    }

    public float getPositionX() {
        return 0;
    }

    public float getPositionY() {
        return 0;
    }

    public float getScaleX() {
        return 0;
    }

    public float getScaleY() {
        return 0;
    }

    public float getRotation() {
        return 0;
    }

    public void setPosition(float arg0, float arg1) {
    }

    public void setScale(float arg0, float arg1) {
    }

    public void setRotate(float arg0) {
    }

    public void setAlphaPercent(float arg0) {
    }

    public void setRedPercent(float arg0) {
    }

    public void setGreenPercent(float arg0) {
    }

    public void setBluePercent(float arg0) {
    }

    public void applyLayout() {
    }

    public boolean isFilterMode() {
        return false;
    }

    public boolean canDrawFiltered() {
        return false;
    }

    public boolean canDrawDirect() {
        return false;
    }

    public Object updateMode;
    public Object layerTag;
    public boolean updateFlag;

    public void setFrameSize(int arg0, int arg1) {
    }

    public boolean isShowing() {
        return false;
    }

    public void setMaskFilter(com.lansosdk.LanSongFilter.LanSongMaskBlendFilter arg0) {
    }

    public int applyMaskFilter(int arg0) {
        return 0;
    }

    protected int onInit() {
        return 0;
    }

    protected boolean updatePlayback() {
        return false;
    }

    protected void onRelease() {
    }

    protected boolean waitForInit() {
        return false;
    }

    protected boolean isReleased() {
        return false;
    }

    protected void markReleased() {
    }

    public void setScale(float s) {
    }

    protected int initialize() {
        return 0;
    }

    protected void drawFrame() {
    }

    protected boolean waitForFrame() {
        return false;
    }

    protected void stop() {
    }

    public void setDisplayTimeRange(long start, long end) {
    }

    protected int prepare() {
        return 0;
    }

    protected void onUpdate() {
    }

    protected boolean isRealtime() {
        return false;
    }

    protected boolean isStatic() {
        return false;
    }

    protected void stopLayers() {
    }

    protected int setupTexture() {
        return 0;
    }

    protected void releaseResources() {
    }

    protected void updateFrameTexture() {
    }

    protected boolean isFrameSource() {
        return false;
    }

    protected boolean refreshTexture() {
        return false;
    }

    protected void reset() {
    }

    public void setVisibleRect(float offset, float offset2, float offset3, float offset4) {
    }

    public void setVisibleRectBorder(float border, float b, float b2, float b3, float wh) {
    }

    public void setVisibleCircle(float radius, android.graphics.PointF distPointf) {
    }

    public void setVisibleCircleBorder(float radius, float border, float r, float g, float b) {
    }

    public void setRGBAPercent(float percent) {
    }

    protected boolean isFlipped() {
        return false;
    }

    protected boolean isOesTexture() {
        return false;
    }

    protected void stopPreview() {
    }

    protected void renderFrame() {
    }

    protected boolean awaitFrameAvailable() {
        return false;
    }

    protected void prepareDraw() {
    }

    protected void finishDraw() {
    }

    protected void resetState() {
    }

    protected int initLayer() {
        return 0;
    }

    protected boolean isFrameReady() {
        return false;
    }

    protected boolean readUpdateFlag() {
        return false;
    }

    protected int onSizeChanged() {
        return 0;
    }

    protected boolean awaitFrame() {
        return false;
    }

    protected boolean supportsTexture() {
        return false;
    }

    protected void onPause() {
    }

    protected void onDrawFrame() {
    }

    protected void onDestroy() {
    }

    public void setTAG(String tag) {
    }

    protected void onPrepareFrame() {
    }

    protected boolean isAlwaysVisible() {
        return false;
    }

    protected boolean isAlwaysReady() {
        return false;
    }

    public int assetWidth;
    public int assetHeight;

    public void setVisibility(int arg0) {
    }

    public Object getLayerWidth() {
        return null;
    }

    public Object getLayerHeight() {
        return null;
    }

    public Object drawProgram;

    public void addAnimationAtTimeUs(com.lansosdk.box.LSOAnimationOld arg0, long arg1) {
    }

    protected void pause() {
    }

    protected void resume() {
    }

    protected void onSizeChanged(int width, int height) {
    }
}
