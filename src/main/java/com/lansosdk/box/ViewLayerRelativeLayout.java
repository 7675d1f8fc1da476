/*
 * Redirects a view tree's drawing into a ViewLayer. While a layer is bound, draw() renders the
 * children onto the canvas from that layer's Surface instead of the screen; when no layer is bound
 * it draws normally. bindViewLayer and unBindViewLayer swap the layer under the same lock that
 * draw() holds, so no frame is drawn into a layer while it is being unbound.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ViewLayerRelativeLayout extends RelativeLayout {

    private ViewLayer boundLayer;
    private final Object lock = new Object();
    private boolean needsLayout = false;
    Handler handler;
    public ViewLayerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public ViewLayerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ViewLayerRelativeLayout(Context context) {
        super(context);
        init();
    }
    private void init() {
        // The software layer type keeps drawing on software canvases, the same kind that
        // Surface.lockCanvas returns.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        handler = new LayoutHandler(this);
        handler.sendEmptyMessage(0);
    }
    public void bindViewLayer(ViewLayer layer) {
        synchronized (lock) {
            this.boundLayer = layer;
            // A relayout is requested on the next draw after binding.
            needsLayout = true;
        }
    }
    @Override
    public void draw(Canvas canvas) {
        if (boundLayer != null) {
            synchronized (lock) {
                // Checked again under the lock, because unBindViewLayer may have cleared it since
                // the first check.
                if (boundLayer == null) {
                    super.draw(canvas);
                    return;
                }
                Canvas surfaceCanvas = boundLayer.lockCanvas();
                if (surfaceCanvas != null) {
                    super.draw(surfaceCanvas);
                }
                // Called even when locking failed; unlockCanvas skips posting a null canvas.
                boundLayer.unlockCanvas();
                if (needsLayout) {
                    requestLayout();
                    needsLayout = false;
                }
            }
        } else {
            super.draw(canvas);
        }
    }

    public Bitmap toggleSnatShot(){
            // Needs a laid-out view, because a width or height of 0 makes createBitmap throw. It
            // draws through super.draw, so the snapshot bypasses any bound layer.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas can = new Canvas(bitmap);
            super.draw(can);
            return bitmap;
    }
    public void unBindViewLayer() {
        synchronized (lock) {
            this.boundLayer = null;
        }
    }
}
