/*
 * Acts as a single-argument callback whose behaviour is selected by a byte tag fixed at
 * construction. Thirteen shared instances cover tags 0–12. Tags 13–28 and the default branch are
 * reached through the public constructor; they read composition locals from the Applier argument
 * through BottomSheets.readLocal and return owner-view services, some failing through
 * ContextLocals.noProvider. The casts at the top of each branch mean an argument of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class TaggedLambda implements ValueCallback {

    public final byte tag;

    public TaggedLambda(byte b) {
        this.tag = b;
    }

    public static final TaggedLambda UNIT_PASS = new TaggedLambda((byte) 0);
    public static final TaggedLambda COLOR_TO_RECT = new TaggedLambda((byte) 1);
    public static final TaggedLambda FLOAT_ARRAY_A = new TaggedLambda((byte) 2);
    public static final TaggedLambda FLOAT_ARRAY_B = new TaggedLambda((byte) 3);
    public static final TaggedLambda NULL_NUMBER = new TaggedLambda((byte) 4);
    public static final TaggedLambda CLOSE_STATEMENT_A = new TaggedLambda((byte) 5);
    public static final TaggedLambda CLOSE_STATEMENT_B = new TaggedLambda((byte) 6);
    public static final TaggedLambda STRING_IDENTITY = new TaggedLambda((byte) 7);
    public static final TaggedLambda STRING_CHAR_MAP = new TaggedLambda((byte) 8);
    public static final TaggedLambda STRING_IDENTITY_B = new TaggedLambda((byte) 9);
    public static final TaggedLambda STRING_TAG_MAP = new TaggedLambda((byte) 10);
    public static final TaggedLambda BOXED_TO_SIZE = new TaggedLambda((byte) 11);
    public static final TaggedLambda IS_TYPE_MARKER = new TaggedLambda((byte) 12);

    @Override
    public final Object invoke(Object arg) {
        // Any tag outside 0–28, including negative bytes, runs the default branch and returns the
        // owner view's density.
        switch (this.tag) {
            case 0: {
                LayoutDirectionPainter value = (LayoutDirectionPainter) arg;
                return jt6.a;
            }
            case 1: {
                // Converts into ColorPalette.vectorSpace first, so the four channels are read in
                // that space; the result lists them as red, green, blue, alpha.
                long rgb = ColorUtils.convert(((ColorUtils) arg).packedValue, ColorPalette.vectorSpace);
                float green = ColorUtils.green(rgb);
                float blue = ColorUtils.blue(rgb);
                float alpha = ColorUtils.alpha(rgb);
                return new RgbaColor(ColorUtils.red(rgb), green, blue, alpha);
            }
            case 2: {
                // Tags 2 and 3 only read the matrix values, so their visible effect is the cast
                // check plus a NullPointerException on a null argument.
                float[] values = ((Matrix4) arg).values;
                return jt6.a;
            }
            case 3: {
                float[] values = ((Matrix4) arg).values;
                return jt6.a;
            }
            case 4: {
                ((Number) arg).intValue();
                // The argument is unboxed as a Number, so null throws, but the result is always
                // null.
                return null;
            }
            case 5: {
                // Tags 5 and 6 do the same work: they close the statement and return jt6.a.
                DbStatement statement = (DbStatement) arg;
                DbUtils.close(statement);
                return jt6.a;
            }
            case 6: {
                DbStatement statement = (DbStatement) arg;
                DbUtils.close(statement);
                return jt6.a;
            }
            case 7: {
                String value = (String) arg;
                return value;
            }
            case 8: {
                String value = (String) arg;
                // Passes the tag-7 identity instance to parseTimelineJson as its nested callback;
                // tag 10 does the same with the tag-9 instance.
                return MediaTimelineUtils.parseTimelineJson(value, STRING_IDENTITY);
            }
            case 9: {
                String value = (String) arg;
                return value;
            }
            case 10: {
                String value = (String) arg;
                return MediaTimelineUtils.parseTimelineJson(value, STRING_IDENTITY_B);
            }
            case 11: {
                // When i13.i matches the argument against Boolean.FALSE, the result packs all four
                // components as zero in ColorPalette.defaultSpace; otherwise the argument must be
                // an Integer.
                if (i13.i(arg, Boolean.FALSE)) {
                    return new ColorUtils(ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorPalette.defaultSpace));
                }
                // Widening to long before the shift is required, because an int shifted by 32
                // keeps its value (Java masks int shift counts to five bits). An argument of 5
                // becomes 5L << 32 = 21474836480.
                return new ColorUtils((long) ((Integer) arg).intValue() << 32);
            }
            case 12:
                // A null argument gives false.
                return arg instanceof TypeMarker;
            case 13: {
                Applier consumer = (Applier) arg;
                // The local lookup may yield null; the context is returned only when both the view
                // and its context are present.
                View view = (OwnerView) BottomSheets.readLocal(consumer, PathSegmentTokenIterator.ownerViewContextLocalKeySet);
                if (view != null) {
                    Context cur = view.getContext();
                    if (cur != null) {
                        return cur;
                    }
                }
                // If noProvider returns instead of throwing, throw null raises a
                // NullPointerException, so this branch never returns normally without a context.
                ContextLocals.noProvider("LocalContext");
                throw null;
            }
            case 14: {
                Applier consumer = (Applier) arg;
                // Tags 14 and 15 share this lookup and differ only in which cache of the
                // ComposeViewContext they return; a missing view or view context goes to
                // noProvider.
                OwnerView cur = (OwnerView) BottomSheets.readLocal(consumer, PathSegmentTokenIterator.ownerViewContextLocalKeySet);
                if (cur != null) {
                    ComposeViewContext vc = cur.getComposeViewContext();
                    if (vc != null) {
                        return vc.imageVectorCache;
                    }
                }
                ContextLocals.noProvider("LocalImageVectorCache");
                throw null;
            }
            case 15: {
                Applier consumer = (Applier) arg;
                OwnerView cur = (OwnerView) BottomSheets.readLocal(consumer, PathSegmentTokenIterator.ownerViewContextLocalKeySet);
                if (cur != null) {
                    ComposeViewContext vc = cur.getComposeViewContext();
                    if (vc != null) {
                        return vc.resourceIdCache;
                    }
                }
                ContextLocals.noProvider("LocalResourceIdCache");
                throw null;
            }
            case 16: {
                Applier consumer = (Applier) arg;
                OwnerView cur = (OwnerView) BottomSheets.readLocal(consumer, PathSegmentTokenIterator.ownerViewContextLocalKeySet);
                // Unlike tag 17, a missing view is reported through noProvider here rather than
                // returned as null.
                if (cur == null) {
                    ContextLocals.noProvider("LocalView");
                    throw null;
                }
                return cur;
            }
            case 17: {
                Applier consumer = (Applier) arg;
                OwnerView cur = (OwnerView) BottomSheets.readLocal(consumer, PathSegmentTokenIterator.ownerViewContextLocalKeySet);
                // A missing view yields null instead of a failure.
                return cur != null ? cur.getWindow$androidx_compose_ui_ui() : null;
            }
            case 18: {
                Applier consumer = (Applier) arg;
                // Tags 18 to 28 and the default read a different key set and call a getter without
                // a null check, so a null lookup result throws NullPointerException at the call;
                // casting through ProviderHolder first does not change that.
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getInputModeManager_2();
            }
            case 19: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getLayoutDirection_2();
            }
            case 20: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getLocaleList();
            }
            case 21: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getTextToolbar();
            }
            case 22: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getViewConfiguration();
            }
            case 23: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getWindowInfo();
            }
            case 24: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getTaskDispatchers();
            }
            case 25: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getAutofillTree();
            }
            case 26: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getClipboardManager();
            }
            case 27: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getClipboard();
            }
            case 28: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getGraphicsContext();
            }
            default: {
                Applier consumer = (Applier) arg;
                return ((OwnerView) (ProviderHolder) BottomSheets.readLocal(consumer, OwnerLocalKeys.ownerViewProviderHolderWindowKeySet)).getDensity();
            }
        }
    }
}
