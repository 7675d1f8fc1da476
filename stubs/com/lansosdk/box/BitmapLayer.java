/* Stand-in for the video SDK's picture layer of its renderer (not in the repository). */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class BitmapLayer {
    protected Bitmap bitmap;
    protected LSOLayerPosition position = LSOLayerPosition.NONE;

    public BitmapLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPosition(LSOLayerPosition position) {
        this.position = position;
    }
}
