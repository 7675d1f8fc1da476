/*
 * Turns one timeline layer into a bitmap for each frame, and into draw properties for that frame.
 * Text layers are laid out with the layer's font and look. Sticker layers draw a bundled drawable
 * that wipes in with a reveal amount. Other layers load a picture or GIF from a URI once. The
 * current bitmap lives in cachedBitmap, and the bitmap it replaced stays in previousBitmap until
 * the next swap recycles it. scale ties bitmap size to the shorter output side, and
 * getDrawProperties divides keyframe size by it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Pair;

import com.torvino.VidTrim.R;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Iterator;

public final class TextStickerLayer extends BaseLayer {
    public final Context context;
    /**
     * Crop window inside the scaled GIF frame, or null when no crop applies; drawing is offset by
     * its origin.
     */
    public CropRect cropBounds;
    public Bitmap cachedBitmap;
    /**
     * Text length the cached bitmap was drawn for; -1 marks no text render.
     */
    public int cachedTextLength;
    /**
     * Quantized sticker reveal the cached bitmap was drawn for; -1 marks no sticker render.
     */
    public float cachedAlpha;
    public Bitmap previousBitmap;
    public Movie movie;
    /**
     * GIF size after fitting it to the target edge; each movie frame is drawn scaled to this size.
     */
    public int scaledWidth;
    public int scaledHeight;
    /**
     * Movie time last drawn into the cached bitmap; -1 forces the next draw.
     */
    public int lastMovieTime;
    /**
     * Shorter output side in pixels; render sizes are computed as scale × minSide.
     */
    public float minSide;
    public final LayerData layerInfo;
    /**
     * Ratio of rendered size to minSide. It shrinks when a render would pass 4096 px and is reset
     * from the layer on resize.
     */
    public float scale;
    public final Layer layerModel;
    public final Integer stickerResId;

    public TextStickerLayer(Context context, LayerData layerInfo) {
        this.context = context;
        this.layerInfo = layerInfo;
        this.layerModel = layerInfo.layer;
        Layer layerModel2 = this.layerModel;
        // Only sticker layers look up a drawable id, keyed by the layer content; if the entry is
        // missing, the id stays null and renderFrame treats the layer as a picture.
        this.stickerResId = layerModel2.kind == ClipKind.STICKER ? (Integer) StickerCatalog2.stickers.get(layerModel2.content) : null;
        this.scale = ColorPalette.maxHeight(this.layerModel);
        // The -1 markers match no cached render, so the first frame draws fresh.
        this.cachedTextLength = -1;
        this.cachedAlpha = -1.0f;
        this.lastMovieTime = -1;
    }

    @Override
    public final void onSizeChanged(Size2 sizePx) {
        // Only a change in the shorter side matters; for example, 1080×1920 and 1920×1080 both
        // give 1080 and return early.
        float u = Math.min((float) sizePx.width, (float) sizePx.height);
        if (u == this.minSide) {
            return;
        }
        this.minSide = u;
        this.scale = ColorPalette.maxHeight(this.layerModel);
        // The current bitmap is moved to previousBitmap instead of being recycled here, and it is
        // recycled on the next swap.
        Bitmap bitmap = this.previousBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.previousBitmap = this.cachedBitmap;
        this.cachedBitmap = null;
        this.cachedTextLength = -1;
        this.cachedAlpha = -1.0f;
    }

    @Override
    public final Bitmap renderFrame(long j) throws TimestampedException {
        // Layer-relative time: the frame time is divided by 1000 before startTimeMs is subtracted.
        long j2 = (j / 1000) - this.layerInfo.startTimeMs;
        Layer layer = this.layerModel;
        String str = layer.content;
        // With no keyframe at this time, any cached bitmap is returned unchanged, and reveal and
        // GIF updates are skipped.
        if (layer.frameAt(j2) == null) {
            Bitmap bitmap = this.cachedBitmap;
            if (bitmap != null) {
                return bitmap;
            }
        }
        if (layer.kind == ClipKind.TEXT) {
            // Reveal is read at the time clamped into 0..lengthMs-1, so times past either end use
            // the first or last millisecond; no keyframe there means the text is fully shown.
            Scale frameAt = layer.frameAt(ClampMath.coerceIn(j2, 0L, layer.lengthMs - 1L));
            float f;
            if (frameAt != null) {
                f = frameAt.reveal;
            } else {
                f = 1.0f;
            }
            if (!(f >= 1.0f)) {
                // Partial reveal keeps a prefix of the text; for example, 10 characters at reveal
                // 0.4 keep the first 4.
                str = StringUtils.take(EntryFactory.roundToInt(str.length() * f), str);
            }
            Bitmap bitmap7 = this.cachedBitmap;
            // Every shown string is a prefix of the same content, so its length alone identifies
            // the cached render.
            if (bitmap7 != null && this.cachedTextLength == str.length()) {
                return bitmap7;
            }
            // Text size is scale × minSide; for example, 0.1 × 1080 gives 108 px.
            Bitmap renderText = renderText(str, this.scale * this.minSide);
            int max2 = Math.max(renderText.getWidth(), renderText.getHeight());
            // A render with a side over 4096 px is discarded and redrawn with scale cut in
            // proportion. For example, a 5120 px side multiplies scale by 0.8, and the smaller
            // scale stays for later frames.
            if (max2 > 4096) {
                renderText.recycle();
                this.scale = 4096.0f / max2 * this.scale;
                renderText = renderText(str, this.scale * this.minSide);
            }
            // Swap: recycle the old spare, keep the current bitmap as the spare, then install the
            // new render.
            Bitmap bitmap9 = this.previousBitmap;
            if (bitmap9 != null) {
                bitmap9.recycle();
            }
            this.previousBitmap = this.cachedBitmap;
            this.cachedBitmap = null;
            this.cachedTextLength = str.length();
            this.cachedBitmap = renderText;
            return renderText;
        }
        Integer num2 = this.stickerResId;
        if (num2 != null) {
            // The reveal below is quantized to 30 steps, so small changes reuse the cache; for
            // example, 0.51 gives round(15.3) = 15, which is 0.5.
            int intValue = num2;
            // only these stickers are revealed progressively
            float f2 = EntryFactory.roundToInt((str.equals("sun") || str.equals("heart") || str.equals("arrow")
                    ? DelayUtils.poseAt(str, j2).reveal : 1.0f) * 30.0f) / 30.0f;
            Bitmap bitmap2 = this.cachedBitmap;
            if (bitmap2 != null && this.cachedAlpha == f2) {
                return bitmap2;
            }
            Drawable drawable = this.context.getDrawable(intValue);
            Drawable mutate = drawable.mutate();
            // Width-to-height ratio of the drawable, with the height floored at 1 so the division
            // cannot be by zero.
            float intrinsicWidth = ((float) mutate.getIntrinsicWidth()) / Math.max(mutate.getIntrinsicHeight(), 1);
            Bitmap bitmap4 = this.cachedBitmap;
            // The bitmap is allocated once and later erased and redrawn. Its height is scale ×
            // minSide and its width is that times the ratio, with scale cut so the larger side
            // stays at or below 4096. For example, ratio 2 at height 300 gives 600×300.
            if (bitmap4 == null) {
                float f3 = this.scale * this.minSide;
                float max = Math.max(f3, f3 * intrinsicWidth);
                if (max > 4096.0f) {
                    this.scale = 4096.0f / max * this.scale;
                    f3 = this.minSide * this.scale;
                }
                bitmap4 = Bitmap.createBitmap(Math.max(EntryFactory.roundToInt(intrinsicWidth * f3), 1), Math.max(EntryFactory.roundToInt(f3), 1), Bitmap.Config.ARGB_8888);
            }
            bitmap4.eraseColor(0);
            Canvas canvas = new Canvas(bitmap4);
            // Clipping to the left fraction f2 of the width makes the sticker wipe in from the
            // left; 0.5 shows the left half.
            canvas.clipRect(0.0f, 0.0f, ((float) bitmap4.getWidth()) * f2, (float) bitmap4.getHeight());
            mutate.setBounds(0, 0, bitmap4.getWidth(), bitmap4.getHeight());
            mutate.draw(canvas);
            this.cachedAlpha = f2;
            this.cachedBitmap = bitmap4;
            return bitmap4;
        }
        Bitmap bitmap5 = this.cachedBitmap;
        // Pictures and GIFs load only once; later frames only advance GIF playback.
        if (bitmap5 == null) {
            CropRect2 cropRect = layer.crop;
            // Target longest edge: scale divided by the crop ratio, times minSide times 2, clamped
            // to 1..4096; for example, scale 0.25 with no crop at minSide 1080 gives 540.
            int n = ClampMath.coerceIn(EntryFactory.roundToInt(this.scale / (cropRect != null ? cropRect.ratio() : 1.0f) * this.minSide * 2.0f), 1, 4096);
            Movie D0 = null;
            try {
                Uri uri = Uri.parse(str);
                // Only four header bytes are read for the check; the stream is then closed and
                // reopened to read the whole file for decoding.
                byte[] header = new byte[4];
                InputStream stream = this.context.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    try {
                        new DataInputStream(stream).readFully(header);
                    } catch (Throwable e) {
                        Closeables.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    // only GIF files are decoded as animations
                    if (new String(header, TextCharsets.defaultCharset).equals("GIF8")) {
                        InputStream gifStream = this.context.getContentResolver().openInputStream(uri);
                        if (gifStream != null) {
                            try {
                                byte[] bytes = StreamUtils.readBytes(gifStream);
                                // Files under 6 bytes or over 32 MiB are not decoded, and a movie
                                // without positive duration, width and height is dropped, which
                                // leads to the still-image path.
                                if (bytes.length >= 6 && bytes.length <= 33554432) {
                                    D0 = Movie.decodeByteArray(bytes, 0, bytes.length);
                                    if (D0 == null || D0.duration() <= 0 || D0.width() <= 0 || D0.height() <= 0) {
                                        D0 = null;
                                    }
                                }
                            } catch (Throwable e) {
                                Closeables.closeFinally(gifStream, e);
                                throw e;
                            }
                            gifStream.close();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while probing or decoding falls back to loading a still bitmap.
                D0 = null;
            }
            this.movie = D0;
            if (D0 != null) {
                // The fit factor never exceeds 1, so GIFs are only shrunk; for example, 800×600
                // with n 400 gives 0.5 and a 400×300 frame.
                float min = Math.min(1.0f, ((float) n) / ((float) Math.max(D0.width(), D0.height())));
                this.scaledWidth = Math.max(EntryFactory.roundToInt(((float) D0.width()) * min), 1);
                this.scaledHeight = Math.max(EntryFactory.roundToInt(((float) D0.height()) * min), 1);
                CropRect2 resolveCropRect = layer.resolveCropRect(((float) D0.width()) / ((float) D0.height()));
                CropRect w = null;
                // Cropping needs at least 2 px on each side; the bitmap is the crop size, or the
                // full scaled size when there is no crop.
                if (resolveCropRect != null && this.scaledWidth >= 2 && this.scaledHeight >= 2) {
                    w = CropRectFactory.fit(this.scaledWidth, this.scaledHeight, resolveCropRect);
                }
                this.cropBounds = w;
                if (w != null) {
                    bitmap5 = Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap5 = Bitmap.createBitmap(this.scaledWidth, this.scaledHeight, Bitmap.Config.ARGB_8888);
                }
            } else {
                // Still images are loaded at target edge n, and a null result ends the frame with
                // a TimestampedException.
                bitmap5 = MediaChooserUtils.loadBitmap(n, this.context, str);
                if (bitmap5 == null) {
                    throw new TimestampedException("A layer's picture can't be read");
                }
                CropRect2 resolveCropRect2 = layer.resolveCropRect(((float) bitmap5.getWidth()) / ((float) bitmap5.getHeight()));
                if (resolveCropRect2 != null && bitmap5.getWidth() >= 2 && bitmap5.getHeight() >= 2) {
                    CropRect w2 = CropRectFactory.fit(bitmap5.getWidth(), bitmap5.getHeight(), resolveCropRect2);
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap5, w2.left, w2.top, w2.width, w2.height);
                    // Bitmap.createBitmap can return its source when the region covers all of it,
                    // so the source is recycled only when a different bitmap comes back.
                    if (createBitmap != bitmap5) {
                        bitmap5.recycle();
                    }
                    bitmap5 = createBitmap;
                }
            }
            // scale is derived again from the real bitmap height, so draw properties match it;
            // lastMovieTime -1 forces the first GIF draw.
            this.scale = ((float) bitmap5.getHeight()) / this.minSide;
            this.cachedBitmap = bitmap5;
            this.lastMovieTime = -1;
        }
        Movie movie2 = this.movie;
        if (movie2 != null) {
            // Playback loops: negative time counts as 0 and time wraps by duration, so 2500 ms
            // into a 1000 ms GIF draws time 500; a redraw happens only when that time changes.
            int intValue2 = (int) ((j2 < 0 ? 0 : j2) % movie2.duration());
            if (intValue2 != this.lastMovieTime) {
                bitmap5.eraseColor(0);
                Canvas canvas2 = new Canvas(bitmap5);
                CropRect s = this.cropBounds;
                if (s != null) {
                    // Shifting by the crop origin puts the crop window at the bitmap's origin,
                    // then the native frame is scaled to scaledWidth × scaledHeight.
                    canvas2.translate(-((float) s.left), -((float) s.top));
                }
                canvas2.scale(((float) this.scaledWidth) / movie2.width(), ((float) this.scaledHeight) / movie2.height());
                movie2.setTime(intValue2);
                movie2.draw(canvas2, 0.0f, 0.0f);
                this.lastMovieTime = intValue2;
            }
        }
        return bitmap5;
    }

    @Override
    public final Frame2 getDrawProperties(long j) {
        long j2 = (j / 1000) - this.layerInfo.startTimeMs;
        // Stickers add a time-based pose from DelayUtils; other layers use a fixed StickerPose.
        StickerPose d0 = this.stickerResId != null ? DelayUtils.poseAt(this.layerModel.content, j2) : new StickerPose(0.0f, 0.0f, 0.0f, 7);
        Scale d1 = this.layerModel.frameAt(j2);
        // Keyframe x and y in 0..1 map to -1..1 with y flipped, so 0.25, 0.25 gives -0.5, 0.5.
        // Size is divided by scale because the bitmap is already rendered at that scale, and both
        // rotations are summed and negated. No keyframe gives IDENTITY.
        LayerTransform transform = d1 == null ? LayerTransform.IDENTITY
                : new LayerTransform((d1.x * 2.0f) - 1.0f, 1.0f - (2.0f * d1.y), d1.size * d0.scale / this.scale, -(d1.rotation + d0.rotation), d1.alpha);
        Pair anchor = Frame2.defaultAnchor;
        float x = transform.x;
        float y = transform.y;
        // checkArgument rejects a translation outside -1..1 and a negative alpha.
        Checks.checkArgument(-1.0f <= x && x <= 1.0f);
        Checks.checkArgument(-1.0f <= y && y <= 1.0f);
        Pair translation = Pair.create(x, y);
        float size = transform.scale;
        Pair scalePair = Pair.create(size, size);
        float rotation = transform.rotation;
        float alpha = transform.alpha;
        Checks.checkArgument("alphaScale needs to be greater than or equal to zero.", 0.0f <= alpha);
        return new StaticFrame(alpha, translation, anchor, scalePair, rotation);
    }

    @Override
    public final void release() throws TimestampedException {
        super.release();
        // Both bitmaps are recycled and the references cleared, and the movie is dropped, so no
        // pixels are held after release.
        Bitmap bitmap = this.previousBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = this.cachedBitmap;
        this.previousBitmap = bitmap2;
        this.cachedBitmap = null;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        this.previousBitmap = null;
        this.movie = null;
    }

    public final Bitmap renderText(String str, float f) {
        Typeface typeface;
        // A null box_colour under the box look makes the box take the text colour and switches the
        // text to a contrasting colour.
        Integer boxColour = this.layerModel.box_colour;
        int i = this.layerModel.colour;
        LayerLook look = this.layerModel.look;
        boolean z2 = look == LayerLook.BOX;
        TextPaint textPaint = new TextPaint(1);
        // Font ordinal 0 loads a bundled bold font, falling back to DEFAULT_BOLD; 1 to 3 are bold
        // sans-serif, serif and cursive.
        int ordinal = this.layerModel.font.ordinal();
        if (ordinal == 0) {
            Typeface a = FontLoader.load(this.context, R.font.nunito_bold);
            if (a == null) {
                a = Typeface.DEFAULT_BOLD;
            }
            typeface = a;
        } else if (ordinal == 1) {
            typeface = Typeface.create(Typeface.SANS_SERIF, 1);
        } else if (ordinal == 2) {
            typeface = Typeface.create(Typeface.SERIF, 1);
        } else if (ordinal == 3) {
            typeface = Typeface.create("cursive", 1);
        } else {
            Logger2.noWhenBranchMatched();
            return null;
        }
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(f);
        int textColour;
        if (z2 && boxColour == null) {
            // black or white text, whichever contrasts with the box colour
            double I = CoroutineBuilder.toLinear((i >> 16) & 255) * 0.2126d;
            // Each channel is converted to linear light and weighted 0.2126, 0.7152 and 0.0722; a
            // sum above 0.45 picks black.
            double d = CoroutineBuilder.toLinear((i >> 8) & 255) * 0.7152d + I;
            textColour = CoroutineBuilder.toLinear(i & 255) * 0.0722d + d > 0.45d ? -16777216 : -1;
        } else {
            textColour = i;
        }
        textPaint.setColor(textColour);
        if (look == LayerLook.SHADOW) {
            // Shadow blur is 0.12 × size with a downward offset of 0.05 × size and an alpha of
            // round(140.25) = 140 out of 255.
            textPaint.setShadowLayer(f * 0.12f, 0.0f, f * 0.05f, Color.argb(EntryFactory.roundToInt(140.25f), 0, 0, 0));
        }
        // f2 is the inner padding and the box corner radius (0.3 × size for a box, else 0.1), and
        // f3 is the outer margin (0.17 × size for shadow, else 0.06); each side gets f2 + f3, so
        // size 100 with a box gives 36 px.
        float f2 = (look == LayerLook.BOX ? 0.3f : 0.1f) * f;
        float f3 = (look == LayerLook.SHADOW ? 0.17f : 0.06f) * f;
        // Empty text gets a 1×1 bitmap without any measuring.
        if (str.length() == 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Iterator it = StringUtils.lines(str).iterator();
        if (it.hasNext()) {
            // Layout width is the widest line measured with this paint, rounded up to at least 1
            // px.
            float measureText = textPaint.measureText((String) it.next());
            while (it.hasNext()) {
                measureText = Math.max(measureText, textPaint.measureText((String) it.next()));
            }
            int ceil = (int) ((float) Math.ceil((double) measureText));
            if (ceil < 1) {
                ceil = 1;
            }
            StaticLayout buildLayout = buildLayout(str, textPaint, ceil);
            float f4 = f2 + f3;
            Bitmap createBitmap2 = Bitmap.createBitmap((int) ((float) Math.ceil((double) (((float) ceil) + (2.0f * f4)))), (int) ((float) Math.ceil((double) (((float) buildLayout.getHeight()) + (2.0f * f4)))), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap2);
            if (z2) {
                // The box is inset by the outer margin and rounded with radius f2.
                RectF rectF = new RectF(f3, f3, ((float) createBitmap2.getWidth()) - f3, ((float) createBitmap2.getHeight()) - f3);
                Paint paint = new Paint(1);
                paint.setColor(boxColour != null ? boxColour.intValue() : i);
                canvas.drawRoundRect(rectF, f2, f2, paint);
            }
            canvas.translate(f4, f4);
            // Outline first draws a round-joined stroke, 0.12 × size wide, in the contrasting
            // colour, and the filled layout is drawn over it.
            if (look == LayerLook.OUTLINE) {
                TextPaint textPaint2 = new TextPaint(textPaint);
                textPaint2.setStyle(Paint.Style.STROKE);
                textPaint2.setStrokeWidth(f * 0.12f);
                textPaint2.setStrokeJoin(Paint.Join.ROUND);
                double I2 = CoroutineBuilder.toLinear((i >> 16) & 255) * 0.2126d;
                double d2 = CoroutineBuilder.toLinear((i >> 8) & 255) * 0.7152d + I2;
                textPaint2.setColor(CoroutineBuilder.toLinear(i & 255) * 0.0722d + d2 > 0.45d ? -16777216 : -1);
                buildLayout(str, textPaint2, ceil).draw(canvas);
            }
            buildLayout.draw(canvas);
            return createBitmap2;
        }
        // Reached when StringUtils.lines yields nothing for non-empty text; Logger2.noSuchElement
        // is called and null is returned.
        Logger2.noSuchElement();
        return null;
    }

    public final StaticLayout buildLayout(String str, TextPaint textPaint, int i) {
        Layout.Alignment alignment;
        // The stored alignment applies only when the layer content has a line break, so
        // single-line content is centred; ordinals 0, 1 and 2 map to normal, centre and opposite.
        Alignment2 b = StringUtils.contains(this.layerModel.content, '\n') ? this.layerModel.alignment : Alignment2.CENTRE;
        int ordinal = b.ordinal();
        if (ordinal == 0) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (ordinal == 1) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (ordinal == 2) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            Logger2.noWhenBranchMatched();
            return null;
        }
        // The spacing multiplier targets a line height of about 1.15 × text size; for example,
        // size 100 with font spacing 117 gives about 0.983.
        float textSize = textPaint.getTextSize() * 1.15f / textPaint.getFontSpacing();
        return StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, i).setAlignment(alignment).setLineSpacing(0.0f, textSize).setIncludePad(false).build();
    }
}
