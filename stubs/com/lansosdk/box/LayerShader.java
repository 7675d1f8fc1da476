/* Stand-in for the video SDK's engine part LayerShader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LayerShader {
    public static void init() {
    }

    public static void release() {
    }

    public static boolean drawBackground(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }

    public static void endFrame() {
    }

    public static int a(String arg0) {
        return 0;
    }

    public static int b(String arg0) {
        return 0;
    }

    public static long fox1(String arg0) {
        return 0;
    }

    public static void fox3(long arg0) {
    }

    public static boolean prepareFrame(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }

    public static boolean clearScreen(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }

    public static void finishDraw() {
    }

    public static boolean clearFrame(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }

    public static void beginLoop() {
    }

    public static void endLoop() {
    }

    public static boolean begin(float arg0, int arg1, int arg2, int arg3, int arg4) {
        return false;
    }

    public static void end() {
    }

    public static boolean begin(int arg0, int arg1, int arg2, int arg3, int arg4) {
        return false;
    }

    public static void enableEditMode() {
    }

    public static boolean beginFrame(int arg0, int arg1, int arg2, int arg3, int arg4) {
        return false;
    }

    public static void prepare() {
    }

    public static void gxo7(byte[] arg0, byte[] arg1, int arg2) {
    }

    public static void clearFrame(int arg0, int arg1, int arg2, int arg3, int arg4) {
    }

    public static void drawLayers() {
    }

    public static boolean beginFrame(Object arg0, Object arg1, Object arg2, Object arg3, int arg4) {
        return false;
    }

    public static boolean clearFrame(float arg0, float arg1, float arg2, int arg3, int arg4) {
        return false;
    }

    public static void finishFrame() {
    }

    public static void reset() {
    }

    public static boolean clear(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }

    public static void finish() {
    }

    public static boolean bindFrameBuffer(Object arg0, Object arg1, Object arg2, Object arg3, int arg4) {
        return false;
    }

    public static void submitFrame() {
    }

    public static void beginDraw() {
    }

    public static void endDraw() {
    }

    public static boolean clearColor(float arg0, float arg1, float arg2, float arg3, int arg4) {
        return false;
    }
}
