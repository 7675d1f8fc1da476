/*
 * Reads seek bar styling from XML attributes and draws a tick-mark drawable at every step of the
 * bar. loadFromAttributes lets the superclass read its attributes and may replace the view's
 * thumb. It stores the drawable at attribute index 1 in the thumb field and records any tint and
 * tint mode. applyTint mutates and tints that drawable. drawTicks paints it max + 1 times across
 * the padded width and draws nothing while no drawable is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.torvino.VidTrim.R;

public final class SeekBarDrawableHelper extends FileRecordStore {
    public final SeekBarView seekBar;
    /**
     * Holds the drawable read from attribute index 1, which drawTicks paints; the view's own thumb
     * is set separately through setThumb.
     */
    public Drawable thumb;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * Set once the tint attribute has been read. applyTint acts only when this flag or hasTintMode
     * is true.
     */
    public boolean hasTint;
    public boolean hasTintMode;

    public SeekBarDrawableHelper(SeekBarView seekBar) {
        super(seekBar);
        this.tintList = null;
        this.tintMode = null;
        this.hasTint = false;
        this.hasTintMode = false;
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not used. R.attr.seekBarStyle is the default style for both
        // attribute reads.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        SeekBarView view = this.seekBar;
        Context context = view.getContext();
        int[] styleable = Styleables.SEEK_BAR;
        StyledAttributes attributes = StyledAttributes.obtain(context, attrs, styleable, R.attr.seekBarStyle);
        TypedArray array = (TypedArray)attributes.array;
        ViewAttributes.saveAttributeData(view, view.getContext(), styleable, attrs, ((TypedArray)attributes.array), R.attr.seekBarStyle);
        // The view's thumb changes only when index 0 yields a drawable.
        Drawable knownThumb = attributes.getKnownDrawable(0);
        if(knownThumb != null) {
            view.setThumb(knownThumb);
        }

        Drawable tickMark = attributes.getDrawable(1);
        Drawable previous = this.thumb;
        // Clears the old drawable's callback before replacing it, so the old drawable no longer
        // invalidates this view.
        if(previous != null) {
            previous.setCallback(null);
        }

        this.thumb = tickMark;
        if(tickMark != null) {
            // Matches the new drawable's callback, layout direction and state to the view before
            // tinting.
            tickMark.setCallback(view);
            tickMark.setLayoutDirection(view.getLayoutDirection());
            if(tickMark.isStateful()) {
                tickMark.setState(view.getDrawableState());
            }

            // This call uses the tint values held before this method. The values read below lead
            // to a second applyTint at the end.
            this.applyTint();
        }

        view.invalidate();
        if(array.hasValue(3)) {
            // -1 is the default used when index 3 is read, and the current mode is passed as the
            // second argument to parse.
            this.tintMode = TintModes.parse(array.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }

        if(array.hasValue(2)) {
            this.tintList = attributes.getColorStateList(2);
            this.hasTint = true;
        }

        // Recycled before applyTint, which uses only the fields copied out above.
        attributes.recycle();
        this.applyTint();
    }

    /**
     * Does nothing without a drawable or without any tint setting. Otherwise it stores the mutated
     * drawable, which no longer shares state with other users, applies whichever tint list and
     * mode were set, and syncs the drawable's state with the view.
     */
    public final void applyTint() {
        Drawable drawable = this.thumb;
        if(drawable != null && (this.hasTint || this.hasTintMode)) {
            Drawable mutated = this.thumb = drawable.mutate();
            if(this.hasTint) {
                mutated.setTintList(this.tintList);
            }

            if(this.hasTintMode) {
                this.thumb.setTintMode(this.tintMode);
            }

            if(this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    /**
     * Draws only when max exceeds 1, with each tick centred on the bar's vertical midline.
     * Example: a width of 500, paddings of 20 each and max 4 give a spacing of 115, with ticks at
     * x = 20, 135, 250, 365 and 480.
     */
    public final void drawTicks(Canvas canvas) {
        if(this.thumb != null) {
            SeekBarView view = this.seekBar;
            int max = view.getMax();
            if(max > 1) {
                int width = this.thumb.getIntrinsicWidth();
                int height = this.thumb.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, so a half-extent of 1 is
                // used instead.
                int halfWidth = width >= 0 ? width / 2 : 1;
                int halfHeight = 1;
                if(height >= 0) {
                    halfHeight = height / 2;
                }

                this.thumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                float spacing = ((float)((view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight())) / ((float)max);
                // Saving and restoring around the translations leaves the canvas transform as it
                // was before.
                int saveCount = canvas.save();
                canvas.translate(((float)view.getPaddingLeft()), ((float)(view.getHeight() / 2)));
                for(int tick = 0; tick <= max; tick++) {
                    this.thumb.draw(canvas);
                    canvas.translate(spacing, 0f);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }
}
