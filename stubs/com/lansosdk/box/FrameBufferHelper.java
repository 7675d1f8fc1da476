/* Stand-in for the video SDK's engine part FrameBufferHelper (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FrameBufferHelper {
    public static void setViewport(int arg0, int arg1) {
    }

    public static void create(int arg0, int arg1) {
    }

    public static void bind() {
    }

    public static void prepare() {
    }

    public static void setup(int arg0, int arg1) {
    }

    public static void clear() {
    }

    public static void init(int arg0, int arg1) {
    }

    public static void setSize(int arg0, int arg1) {
    }

    public static void init() {
    }
}
