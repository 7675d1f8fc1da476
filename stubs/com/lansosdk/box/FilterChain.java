/* Stand-in for the video SDK's engine part FilterChain (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FilterChain {
    public FilterChain(int arg0, int arg1) {
    }

    public void setInputTexture(int arg0) {
    }

    public void removeLayer(com.lansosdk.box.FilterLayer arg0) {
    }

    public void update() {
    }

    public void skipUpdate() {
    }

    public void draw() {
    }

    public void stop() {
    }

    public void setSize(int arg0, int arg1) {
    }

    public com.lansosdk.box.FilterLayer addLayer(com.lansosdk.box.VertexArray arg0) {
        return null;
    }
}
