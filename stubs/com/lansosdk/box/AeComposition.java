/* Stand-in for the video SDK's AE composition of its renderer (not in the repository): collects the
 * layers of an LSOAeCompositionAsset; its size and length are the template's. Rendering was the
 * SDK's, which is not rebuilt. */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.LanSongAe.LSOAeDrawable;

import java.util.ArrayList;
import java.util.List;

public class AeComposition {
    private final List<Object> layers = new ArrayList<>();
    private LSOAeDrawable drawable;
    private boolean rendering;

    public boolean prepare() {
        return drawable != null;
    }

    public long getDurationUs() {
        return drawable != null ? drawable.getDurationUS() : 0;
    }

    public int getWidth() {
        return drawable != null ? drawable.getJsonWidth() : 0;
    }

    public int getHeight() {
        return drawable != null ? drawable.getJsonHeight() : 0;
    }

    public void setFirstLayerPending(boolean pending) {
    }

    public boolean isRendering() {
        return rendering;
    }

    public void startRender() {
        rendering = true;
    }

    public void release() {
        rendering = false;
        layers.clear();
    }

    private <T> T add(T layer) {
        layers.add(layer);
        return layer;
    }

    public BitmapLayer addBitmapLayer(Bitmap bitmap) {
        return add(new BitmapLayer(bitmap));
    }

    public BitmapLayer addBitmapLayer(ArrayList<Bitmap> bitmaps, long timePerFrameUs, boolean loop) {
        return bitmaps.isEmpty() ? null : add(new BitmapLayer(bitmaps.get(0)));
    }

    public BitmapLayer addLogoLayer(Bitmap bitmap, LSOLayerPosition position) {
        BitmapLayer layer = add(new BitmapLayer(bitmap));
        layer.setPosition(position);
        return layer;
    }

    public AEVideoLayer addVideoLayer(String path) {
        AudioProbe probe = new AudioProbe(path);
        return probe.prepare() && probe.hasVideo() ? add(new AEVideoLayer(probe, probe.getWidth(), probe.getHeight(), null, DrawPadUpdateMode.AUTO_FLUSH)) : null;
    }

    public AEJsonLayer addJsonLayer(LSOAeDrawable d) {
        drawable = d;
        return add(new AEJsonLayer(d.getAeDrawable(), d.getJsonWidth(), d.getJsonHeight()));
    }

    public AEMVLayer addMVLayer(String colorPath, String maskPath) {
        AudioProbe color = new AudioProbe(colorPath), mask = new AudioProbe(maskPath);
        return color.prepare() && mask.prepare() ? add(new AEMVLayer(color, mask)) : null;
    }

    /** Frames of the first layer come from the renderer, which is not rebuilt: none is taken. */
    public boolean writeFrame(byte[] yuv, long presentationTimeUs) {
        return false;
    }

    public java.util.ArrayList<com.lansosdk.aex.layer.AeLayer> getLayers() {
        return null;
    }
}
