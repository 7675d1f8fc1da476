/*
 * The contract for a drawable layer that holds transform, pivot, shadow, blending, compositing,
 * clip and outline properties, plus a display list that can be discarded. Only isVisible has a
 * default, which returns true; every other member must be supplied by the implementation. Position
 * can be set as a packed long, as separate coordinates with a packed size, or as four edges.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {

    void discardDisplayList();

    int getBlendMode();

    LayerRenderEffect getRenderEffect();

    long getAmbientShadowColor();

    float getCameraDistance();

    int getCompositingStrategy();

    default boolean isVisible() {
        return true;
    }

    float getPivotX();

    float getPivotY();

    void resetPivot();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    float getScaleX();

    float getScaleY();

    long getSize();

    void draw(Density density, BodyFormat layoutDirection, Task graphicsLayer, ObfuscatedDispatcher block);

    void setAmbientShadowColor(long j);

    void setBlendMode(int i);

    void setPosition(int i, int i2, long j);

    void setScaleX(float f);

    void setCameraDistance(float f);

    void setClip(boolean z);

    void setCompositingStrategy(int i);

    void setDensity(SessionInfo density);

    /**
     * The size comes packed into a single long together with the outline.
     */
    void setOutline(Outline graphicsLayer, long size);

    void setPosition(long topLeftPosition);

    /**
     * Takes the edges as left, top, right and bottom in that order.
     */
    void setPositionAndSize(int dstLeft, int dstTop, int dstRight, int dstBottom);

    void setRotationX(float f);

    void setRotationY(float f);

    void setRotationZ(float f);

    void setScaleY(float f);

    void setSize(long j);

    Matrix getMatrix();

    float getTranslationX();

    float getTranslationY();

    void setTranslationX(float f);

    void setTranslationY(float f);

    void invalidate();

    void release();
}
