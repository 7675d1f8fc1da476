/* Stand-in for the video SDK's AE layer of its renderer (not in the repository): holds the template it shows. */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.AeDrawableCore;

public class AEJsonLayer extends com.lansosdk.box.Layer {
    private final AeDrawableCore drawable;
    public final int width;
    public final int height;

    public AEJsonLayer(AeDrawableCore drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }

    public AeDrawableCore getDrawable() {
        return drawable;
    }

    public boolean isJsonEnd() {
        return false;
    }

    public int compWidth;
    public int compHeight;

    public boolean isFinished() {
        return false;
    }

    public int aeWidth;
    public int aeHeight;
    public int jsonWidth;
    public int jsonHeight;

    public boolean isPlayEnd() {
        return false;
    }
}
