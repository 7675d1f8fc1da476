/* Stand-in for the video SDK's engine part ShapeDrawer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ShapeDrawer {
    public ShapeDrawer(com.lansosdk.box.VertexArray arg0) {
    }

    public void init() {
    }

    public void setSize(float arg0, int arg1) {
    }

    public void setPosition(float arg0, float arg1) {
    }

    public void draw(com.lansosdk.box.MVColorFilter arg0, float[] arg1, int arg2) {
    }

    public void setSize(float arg0, float arg1) {
    }

    public void setSize(int arg0, int arg1) {
    }

    public void draw(Object arg0, float[] arg1, Object arg2) {
    }

    public void setFlip(boolean arg0, boolean arg1) {
    }

    public void drawTexture(Object arg0, Object arg1, float[] arg2, float[] arg3) {
    }

    public void prepareDraw() {
    }

    public void finishDraw() {
    }

    public void setScaleRatio(float arg0, float arg1) {
    }

    public void drawToFrameBuffer(com.lansosdk.box.FrameBuffer arg0, int arg1) {
    }

    public void setRotation(float arg0) {
    }

    public void setCenter(float arg0, float arg1) {
    }

    public void drawExternal(Object arg0, int arg1, float[] arg2, float[] arg3) {
    }

    public void setScale(float arg0, float arg1) {
    }

    public void setInput(com.lansosdk.box.FrameBuffer arg0, int arg1) {
    }

    public void setCenter(float arg0, int arg1) {
    }

    public void setScale(int arg0, int arg1) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void update() {
    }

    public void setUpdate(boolean arg0, boolean arg1) {
    }

    public void setFlip(float x, float y) {
    }

    public void draw(Object target, int texture, float[] projection, float[] transform) {
    }

    public void drawTexture(Object program, float[] matrix, int texture) {
    }
}
