/* Stand-in for the video SDK's AE layer of its renderer (not in the repository): holds the template it shows. */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.AeDrawableCore;

public class AEJsonLayer {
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
}
