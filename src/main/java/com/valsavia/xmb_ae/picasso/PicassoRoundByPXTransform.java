/*
 * Rounds the corners of a bitmap for Picasso. It draws an anti-aliased rounded rectangle of radius
 * roundPX onto a blank ARGB_8888 bitmap of the same size. Then it paints the source over that
 * rectangle with SRC_ATOP and recycles the source.
 */
package com.valsavia.xmb_ae.picasso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class PicassoRoundByPXTransform implements Transformation {
    private int roundPX;

    public PicassoRoundByPXTransform(int roundPX){
        this.roundPX = roundPX;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Canvas canvas = new Canvas(output);
        final RectF rectF = new RectF(new Rect(0, 0, width, height));

        /**
         * 先画出圆角矩形作为遮罩，
         * 再用SRC_ATOP把原图画到圆角矩形上。
         */
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        final Paint bitmapPaint = new Paint();
        // SRC_ATOP keeps source pixels only where the rounded rectangle is already drawn, so the
        // cut-off corners stay transparent.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        canvas.drawBitmap(source, 0, 0, bitmapPaint);
        source.recycle();
        return output;

    }

    @Override
    public String key() {
        // The radius is part of the cache key, so each radius is cached separately; for example, 8
        // gives "roundcorner8".
        return "roundcorner" + roundPX;
    }
}
