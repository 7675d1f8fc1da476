/*
 * RatingBar that checks the AppCompat theme and loads its styled attributes through a
 * FileRecordStore helper. When the helper holds a sample tile, the measured width is widened so
 * that one tile fits per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.torvino.VidTrim.R;

public final class TintedRatingBar extends RatingBar {

  public final FileRecordStore helper;

  public TintedRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.ratingBarStyle);
    ThemeUtils.ensureAppCompatTheme(getContext(), this);
    helper = new FileRecordStore(this);
    helper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
  }

  @Override
  public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Bitmap sampleTile = (Bitmap) helper.sampleTile;
    if (sampleTile != null) {
      // Requests tile width times star count, bounded by the spec; for example, a 24-pixel tile
      // and 5 stars request 120. The height stays as already measured.
      int width = resolveSizeAndState(sampleTile.getWidth() * getNumStars(),
          widthMeasureSpec, 0);
      setMeasuredDimension(width, getMeasuredHeight());
    }
  }
}
