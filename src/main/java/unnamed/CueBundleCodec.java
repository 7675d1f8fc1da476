/*
 * Picks one small function by the kind value fixed at construction, so one class can serve many
 * Interpolator callbacks. The two largest branches convert a SubtitleCue to and from a Bundle.
 * Kind 2 writes the text, the custom spans, the layout numbers and a PNG-encoded bitmap under
 * SubtitleCue and SpanBundler keys. Kind 1 reads those keys back, rebuilds the spans and fills in
 * defaults for missing keys. The span type numbers 1 to 4 that kind 2 writes must match the ones
 * kind 1 switches on, and the other kinds read a single field, format a label or wrap a value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class CueBundleCodec implements Interpolator {
    /**
     * Set once per instance and chooses the branch that apply runs; any value outside 0 to 10
     * reaches the default branch.
     */
    public final byte kind;

    public CueBundleCodec(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            case 0:
                {
                    // Kind 0 returns the extension's simple class name; a null argument throws
                    // NullPointerException at the first getClass call.
                    Extension extension = (Extension) obj;
                    extension.getClass();
                    return extension.getClass().getSimpleName();
                }
            case 1:
                {
                    // restores a cue from its bundle form
                    Bundle bundle = (Bundle) obj;
                    // A missing text key leaves text null, and the span list is then not read at
                    // all.
                    CharSequence text = bundle.getCharSequence(SubtitleCue.FIELD_TEXT);
                    if (text != null) {
                        // Spans are re-applied only when the bundle holds a span list; without
                        // that key the text stays as getCharSequence returned it.
                        ArrayList spanBundles = bundle.getParcelableArrayList(SubtitleCue.FIELD_CUSTOM_SPANS);
                        if (spanBundles != null) {
                            // The spannable replaces text so the spans set below end up in the
                            // cue.
                            SpannableString spannable = SpannableString.valueOf(text);
                            text = spannable;
                            int size = spanBundles.size();
                            int index = 0;
                            while (index < size) {
                                Object item = spanBundles.get(index);
                                index++;
                                Bundle spanBundle = (Bundle) item;
                                int start = spanBundle.getInt(SpanBundler.FIELD_START);
                                int end = spanBundle.getInt(SpanBundler.FIELD_END);
                                int flags = spanBundle.getInt(SpanBundler.FIELD_FLAGS);
                                // A missing type reads as -1, which matches no branch, so that
                                // entry is skipped; any other unknown type number is skipped the
                                // same way.
                                int type = spanBundle.getInt(SpanBundler.FIELD_TYPE, -1);
                                BaseBundle params = spanBundle.getBundle(SpanBundler.FIELD_PARAMS);
                                if (type == 1) {
                                    // getClass makes a missing params bundle throw
                                    // NullPointerException for the types that need parameters;
                                    // type 3 needs none and never touches params.
                                    params.getClass();
                                    // The ruby text must be present, otherwise
                                    // Objects.requireNonNull throws.
                                    spannable.setSpan(new RubyTextSpan(Objects.requireNonNull(params.getString(RubyTextSpan.FIELD_TEXT)),
                                            params.getInt(RubyTextSpan.FIELD_POSITION)), start, end, flags);
                                } else if (type == 2) {
                                    params.getClass();
                                    spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.FIELD_MARK_SHAPE), params.getInt(EmphasisSpan.FIELD_MARK_FILL),
                                            params.getInt(EmphasisSpan.FIELD_POSITION)), start, end, flags);
                                } else if (type == 3) {
                                    spannable.setSpan(new HorizontalInVerticalSpan(), start, end, flags);
                                } else if (type == 4) {
                                    params.getClass();
                                    // The speaker name is likewise required.
                                    spannable.setSpan(new SpeakerSpan(Objects.requireNonNull(params.getString(SpeakerSpan.FIELD_NAME))),
                                            start, end, flags);
                                }
                            }
                        }
                    } else {
                        text = null;
                    }
                    Layout.Alignment storedAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.FIELD_TEXT_ALIGNMENT);
                    Layout.Alignment textAlignment = storedAlignment != null ? storedAlignment : null;
                    Layout.Alignment storedMultiRowAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.FIELD_MULTI_ROW_ALIGNMENT);
                    Layout.Alignment multiRowAlignment = storedMultiRowAlignment != null ? storedMultiRowAlignment : null;
                    // A parcelled bitmap is tried first, then PNG bytes; finding either clears
                    // text, so text and a bitmap never both reach the constructor from this
                    // branch.
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.FIELD_BITMAP_PARCELABLE);
                    if (bitmap == null) {
                        byte[] bitmapBytes = bundle.getByteArray(SubtitleCue.FIELD_BITMAP_BYTES);
                        if (bitmapBytes == null) {
                            bitmap = null;
                        } else {
                            // decodeByteArray returns null for bytes it cannot decode, yet text is
                            // still cleared, so such a cue ends up with neither text nor bitmap.
                            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                    String lineKey = SubtitleCue.FIELD_LINE;
                    float line;
                    int lineType;
                    // Line and line type are read only as a pair: if either key is missing, both
                    // take the defaults below, so a stored line value is never paired with the
                    // default type.
                    if (bundle.containsKey(lineKey) && bundle.containsKey(SubtitleCue.FIELD_LINE_TYPE)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(SubtitleCue.FIELD_LINE_TYPE);
                    } else {
                        lineType = Integer.MIN_VALUE;
                        // -3.4028235E38F is -Float.MAX_VALUE; it and Integer.MIN_VALUE are the
                        // fallbacks for every absent numeric key here except window colour, shear
                        // and z index.
                        line = -3.4028235E38F;
                    }
                    String lineAnchorKey = SubtitleCue.FIELD_LINE_ANCHOR;
                    int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                    String positionKey = SubtitleCue.FIELD_POSITION;
                    float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                    String positionAnchorKey = SubtitleCue.FIELD_POSITION_ANCHOR;
                    int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                    String textSizeKey = SubtitleCue.FIELD_TEXT_SIZE;
                    float textSize;
                    int textSizeType;
                    // Text size and its type follow the same pair rule as line and line type.
                    if (bundle.containsKey(textSizeKey) && bundle.containsKey(SubtitleCue.FIELD_TEXT_SIZE_TYPE)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(SubtitleCue.FIELD_TEXT_SIZE_TYPE);
                    } else {
                        textSizeType = Integer.MIN_VALUE;
                        textSize = -3.4028235E38F;
                    }
                    String sizeKey = SubtitleCue.FIELD_SIZE;
                    float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                    String bitmapHeightKey = SubtitleCue.FIELD_BITMAP_HEIGHT;
                    float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                    String windowColorKey = SubtitleCue.FIELD_WINDOW_COLOR;
                    int windowColor;
                    boolean hasWindowColor;
                    // Without the colour key, windowColor gets a fixed default and hasWindowColor
                    // records that no colour was stored.
                    if (bundle.containsKey(windowColorKey)) {
                        windowColor = bundle.getInt(windowColorKey);
                        hasWindowColor = true;
                    } else {
                        windowColor = -16777216;
                        hasWindowColor = false;
                    }
                    // windowColorSet is true only when the stored flag is true and a colour was
                    // present; for example, flag true with no colour key gives false.
                    boolean windowColorSet = !bundle.getBoolean(SubtitleCue.FIELD_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                    String verticalTypeKey = SubtitleCue.FIELD_VERTICAL_TYPE;
                    int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                    String shearKey = SubtitleCue.FIELD_SHEAR_DEGREES;
                    // Shear and z index default to 0 instead of a marker value.
                    float shearDegrees = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0F;
                    String zIndexKey = SubtitleCue.FIELD_Z_INDEX;
                    int zIndex = bundle.containsKey(zIndexKey) ? bundle.getInt(zIndexKey) : 0;
                    return new SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight,
                            windowColorSet, windowColor, verticalType, shearDegrees, zIndex);
                }
            case 2:
                {
                    // writes a cue into its bundle form
                    SubtitleCue cue = (SubtitleCue) obj;
                    Bitmap bitmap = cue.bitmap;
                    Bundle bundle = new Bundle();
                    CharSequence text = cue.text;
                    if (text != null) {
                        bundle.putCharSequence(SubtitleCue.FIELD_TEXT, text);
                        // Plain strings carry no spans, so only Spanned text gets a custom span
                        // list.
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            String startKey = SpanBundler.FIELD_START;
                            ArrayList list = new ArrayList<>();
                            // Spans are gathered by class in a fixed order (ruby, emphasis,
                            // horizontal-in-vertical, speaker) and tagged 1 to 4; kind 1 reads
                            // each entry's start, end, flags, type and params keys and maps the
                            // same numbers back.
                            for (RubyTextSpan rubySpan : spanned.getSpans(0, spanned.length(), RubyTextSpan.class)) {
                                rubySpan.getClass();
                                Bundle params = new Bundle();
                                params.putString(RubyTextSpan.FIELD_TEXT, rubySpan.text);
                                params.putInt(RubyTextSpan.FIELD_POSITION, rubySpan.position);
                                list.add(SpanBundler.bundleSpan(spanned, rubySpan, 1, params));
                            }
                            for (EmphasisSpan emphasisSpan : spanned.getSpans(0, spanned.length(), EmphasisSpan.class)) {
                                emphasisSpan.getClass();
                                Bundle params = new Bundle();
                                params.putInt(EmphasisSpan.FIELD_MARK_SHAPE, emphasisSpan.markShape);
                                params.putInt(EmphasisSpan.FIELD_MARK_FILL, emphasisSpan.markFill);
                                params.putInt(EmphasisSpan.FIELD_POSITION, emphasisSpan.position);
                                list.add(SpanBundler.bundleSpan(spanned, emphasisSpan, 2, params));
                            }
                            HorizontalInVerticalSpan[] horizontalSpans = spanned.getSpans(0, spanned.length(), HorizontalInVerticalSpan.class);
                            for (HorizontalInVerticalSpan horizontalSpan : horizontalSpans) {
                                // Horizontal-in-vertical spans pass null params, and the reader
                                // builds them without reading params.
                                list.add(SpanBundler.bundleSpan(spanned, horizontalSpan, 3, null));
                            }
                            for (SpeakerSpan speakerSpan : spanned.getSpans(0, spanned.length(), SpeakerSpan.class)) {
                                speakerSpan.getClass();
                                Bundle params = new Bundle();
                                params.putString(SpeakerSpan.FIELD_NAME, speakerSpan.name);
                                list.add(SpanBundler.bundleSpan(spanned, speakerSpan, 4, params));
                            }
                            // The list key is left out when no span matched, and the reader then
                            // keeps the text without spans.
                            if (!list.isEmpty()) {
                                bundle.putParcelableArrayList(SubtitleCue.FIELD_CUSTOM_SPANS, list);
                            }
                        }
                    }
                    // Every layout field is written unconditionally, so bundles from this writer
                    // pass all of kind 1's containsKey checks and never fall back to its defaults;
                    // the alignments may be written as null.
                    bundle.putSerializable(SubtitleCue.FIELD_TEXT_ALIGNMENT, cue.textAlignment);
                    bundle.putSerializable(SubtitleCue.FIELD_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                    bundle.putFloat(SubtitleCue.FIELD_LINE, cue.line);
                    bundle.putInt(SubtitleCue.FIELD_LINE_TYPE, cue.lineType);
                    bundle.putInt(SubtitleCue.FIELD_LINE_ANCHOR, cue.lineAnchor);
                    bundle.putFloat(SubtitleCue.FIELD_POSITION, cue.position);
                    bundle.putInt(SubtitleCue.FIELD_POSITION_ANCHOR, cue.positionAnchor);
                    bundle.putInt(SubtitleCue.FIELD_TEXT_SIZE_TYPE, cue.textSizeType);
                    bundle.putFloat(SubtitleCue.FIELD_TEXT_SIZE, cue.textSize);
                    bundle.putFloat(SubtitleCue.FIELD_SIZE, cue.size);
                    bundle.putFloat(SubtitleCue.FIELD_BITMAP_HEIGHT, cue.bitmapHeight);
                    // Writing both the flag and the colour makes the reader's windowColorSet equal
                    // cue.windowColorSet.
                    bundle.putBoolean(SubtitleCue.FIELD_WINDOW_COLOR_SET, cue.windowColorSet);
                    bundle.putInt(SubtitleCue.FIELD_WINDOW_COLOR, cue.windowColor);
                    bundle.putInt(SubtitleCue.FIELD_VERTICAL_TYPE, cue.verticalType);
                    bundle.putFloat(SubtitleCue.FIELD_SHEAR_DEGREES, cue.shearDegrees);
                    bundle.putInt(SubtitleCue.FIELD_Z_INDEX, cue.zIndex);
                    // The bitmap is stored as PNG bytes, not as a parcelable, so the reader takes
                    // its decode branch; PNG is lossless and Android ignores the quality argument
                    // 0 for it.
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // compress returns false when the bitmap could not be written, and that
                        // result is passed to Checks.checkState before the bytes are stored.
                        Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                        bundle.putByteArray(SubtitleCue.FIELD_BITMAP_BYTES, stream.toByteArray());
                    }
                    return bundle;
                }
            case 3:
                // Kind 3 returns the z index boxed as an Integer.
                return ((SubtitleCue) obj).zIndex;
            case 4:
                {
                    long timeUs = ((TimedCueList) obj).timeUs;
                    // -9223372036854775807L marks an unset time
                    return timeUs == -9223372036854775807L ? 0L : timeUs;
                }
            case 5:
                {
                    Pair pair = (Pair) obj;
                    // Kind 5 ignores the pair and always returns -Float.MAX_VALUE.
                    return -3.4028235E38F;
                }
            case 6:
                // Kind 6 wraps the entry in a new MediaSourceHolder on each call.
                return new MediaSourceHolder((MediaSourceEntry) obj);
            case 7:
                {
                    LabeledValue labeledValue = (LabeledValue) obj;
                    // Kind 7 formats the pair as the label, a colon and a space, then the value.
                    return labeledValue.label + ": " + labeledValue.value;
                }
            case 8:
                return ((TimedCueList) obj).timeUs;
            case 9:
                return ((TimedCueList) obj).cues;
            case 10:
                // Kind 10 runs LookupUtil.lookupServices over the track formats with a new kind-11
                // codec and returns ListUtil's copy of the result.
                return ListUtil.copyOf(LookupUtil.lookupServices(((SourceItem) obj).getTracks().formats, new CueBundleCodec((byte) 11)));
            default:
                // Every kind outside 0 to 10 returns the event's targetFrame.
                return ((MediaBroadcastEvent) obj).targetFrame;
        }

    }
}
