/* Stand-in for the video SDK's engine part LayerList (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LayerList {
    public void addLayer(com.lansosdk.box.GifLayer arg0) {
    }

    public void addPendingLayer(com.lansosdk.box.GifLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.CanvasLayer arg0) {
    }

    public void addPendingLayer(com.lansosdk.box.CanvasLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.BitmapLayer arg0) {
    }

    public void addPendingLayer(com.lansosdk.box.BitmapLayer arg0) {
    }

    public void addPendingLayer(com.lansosdk.box.VideoConcatLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.MVLayer arg0) {
    }

    public void addPendingLayer(com.lansosdk.box.MVLayer arg0) {
    }

    public void applyPending() {
    }

    public void decodeLayers() {
    }

    public void updateLayers() {
    }

    public void releaseAll() {
    }

    public void setCurrentTime(long arg0) {
    }

    public java.util.List<com.lansosdk.box.Layer> getLayers() {
        return null;
    }
}
