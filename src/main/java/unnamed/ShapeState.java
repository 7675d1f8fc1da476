/*
 * Holds the settings a shape drawable can share: shape model, tints, tint mode, stroke, alpha,
 * shadow and paint style. newDrawable builds a ShapeDrawable on this state and flags both its fill
 * and stroke paths dirty, so each new drawable starts with both paths marked for rebuilding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShapeState extends Drawable.ConstantState {
    public ShapeAppearance shapeModel;
    public ShapeTint shapeSource;
    public ColorStateList tintList;
    public ColorStateList secondaryTintList;
    public ColorStateList strokeTintList;
    public PorterDuff.Mode tintMode;
    public Rect bounds;
    public float scale;
    public float strokeWidth;
    public float cornerRadius;
    public int alpha;
    public float shadowRadius;
    public float shadowOffset;
    public int shadowColor;
    public int elevation;
    public Paint.Style paintStyle;

    public ShapeState(ShapeAppearance shapeModel) {
        this.tintList = null;
        this.secondaryTintList = null;
        this.strokeTintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;
        this.strokeWidth = 1.0F;
        this.cornerRadius = 1.0F;
        this.alpha = 255;
        this.shadowRadius = 0.0F;
        this.shadowOffset = 0.0F;
        this.shadowColor = 0;
        this.elevation = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeModel;
        this.shapeSource = null;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(this);
        drawable.pathDirty = true;
        drawable.strokePathDirty = true;
        return drawable;
    }

    /**
     * Leaves every field at its Java default, so alpha is 0 and tintMode, paintStyle and
     * shapeModel are null, unlike the constructor that takes a model.
     */
    public ShapeState() {}
}
