/* Stand-in for the video SDK's engine part SubLayerManager (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class SubLayerManager {
    public SubLayerManager(int arg0, int arg1, int arg2) {
    }

    public com.lansosdk.box.SubLayer addSubLayer() {
        return null;
    }

    public com.lansosdk.box.SubLayer addSubLayer(boolean arg0) {
        return null;
    }

    public void pause() {
    }

    public void update() {
    }

    public void skipUpdate() {
    }

    public void draw() {
    }

    public void release() {
    }

    public void stop() {
    }

    public void removeAllSubLayers() {
    }

    public void removeSubLayer(com.lansosdk.box.SubLayer arg0) {
    }

    public void resume() {
    }

    public com.lansosdk.box.SubLayer addSubLayerUseMainFilter(boolean arg0) {
        return null;
    }

    public void removeAllSubLayer() {
    }

    public void updateTexture(int arg0, int arg1) {
    }

    public int getSubLayerSize() {
        return 0;
    }

    public void destroy() {
    }

    public void setLayerSize(int arg0, int arg1) {
    }

    public void drawSubLayers() {
    }

    public void prepareDraw() {
    }

    public void finishDraw() {
    }

    public void resetState() {
    }

    public com.lansosdk.box.SubLayer addDataSubLayer() {
        return null;
    }

    public void prepare() {
    }

    public void setSize(int arg0, int arg1) {
    }

    public void update(int arg0, Object arg1) {
    }

    public void updateTextures(int arg0, int arg1) {
    }

    public void renderSubLayers(int arg0, Object arg1) {
    }
}
