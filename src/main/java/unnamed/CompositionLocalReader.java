/*
 * Applies one of a fixed set of conversions to an object, picked by the byte given at
 * construction; transform is the only entry point and holds no state beyond that byte. Selectors 0
 * to 7 work on plain values: they cast the input, then return a fixed marker object, repack a
 * color, echo a string or parse one. The higher selectors treat the input as a composition local
 * key, fetch a ua view through CompositionLocalUtil.getValue and return the view or one of its
 * services. Almost every branch casts its input, so passing the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

// Maps a value with the operation chosen by the selector; selectors from 8 on read values from the hosting compose view.
public final class CompositionLocalReader implements ValueMapper {

    /**
     * Chooses the branch in transform. As a byte it can be negative, and negative values, like any
     * value from 29 up, fall to the default branch.
     */
    public final byte selector;

    public CompositionLocalReader(byte b) {
        this.selector = b;
    }

    /**
     * Constants exist only for selectors 0 to 7; any higher selector needs a reader made with the
     * constructor.
     */
    public static final CompositionLocalReader UNIT = new CompositionLocalReader((byte) 0);

    public static final CompositionLocalReader RECT = new CompositionLocalReader((byte) 1);
    public static final CompositionLocalReader FLOAT_ARRAY_A  = new CompositionLocalReader((byte) 2);
    public static final CompositionLocalReader FLOAT_ARRAY_B  = new CompositionLocalReader((byte) 3);
    public static final CompositionLocalReader NULL_NUMBER = new CompositionLocalReader((byte) 4);
    public static final CompositionLocalReader STRING = new CompositionLocalReader((byte) 5);
    public static final CompositionLocalReader FONT_FAMILY = new CompositionLocalReader((byte) 6);
    public static final CompositionLocalReader OFFSET = new CompositionLocalReader((byte) 7);

    @Override
    public final Object transform(Object o) {
        switch(selector) {
            case 0: {
                // The cast only checks the argument type; this branch returns jy5.a whatever the
                // input is.
                LayoutPlacer placer = (LayoutPlacer) o;
                return jy5.a;
            }
            case 1: {
                PackedRectangle packedRect = (PackedRectangle) o;
                // The packed value is converted with sh0.x before being split into channels, and
                // Rect2 receives red, green, blue and alpha in that order, whatever order they are
                // read in.
                long cs = PackedRectangle.convert(packedRect.packedValue, sh0.x);

                float green = PackedRectangle.getGreen(cs);
                float blue = PackedRectangle.getBlue(cs);
                float alpha = PackedRectangle.getAlpha(cs);
                float red = PackedRectangle.getRed(cs);
                return new Rect2(
                        red,
                        green,
                        blue,
                        alpha
                );
            }
            case 2: {
                FloatArrayHolder arrayHolder = (FloatArrayHolder) o;
                // Reading values makes a null holder throw NullPointerException; otherwise the
                // array goes unused and jy5.a is returned, as in case 3.
                float[] floats0 = arrayHolder.values;
                return jy5.a;
            }
            case 3: {
                FloatArrayHolder other = (FloatArrayHolder) o;
                float[] floats1 = other.values;
                return jy5.a;
            }
            case 4: {
                ((Number) o).intValue();
                return null;
            }
            case 5: {
                String s0 = (String) o;
                // Rejects null, then returns the same string unchanged.
                s0.getClass();
                String s = s0;
                return s;
            }
            case 6: {
                String s1 = (String) o;
                s1.getClass();
                // Hands the string to MediaUtils.parseProjectJson together with the selector-5
                // reader.
                return MediaUtils.parseProjectJson(s1, STRING);
            }
            case 7: {
                PackedRectangle packedRectangle;
                // Boolean false maps to the packed value of four zero components in sh0.u; any
                // other input must be an Integer, whose bits fill the upper 32 bits with the lower
                // half zero. 3 becomes 0x0000000300000000, and -1, sign-extended before the shift,
                // becomes 0xFFFFFFFF00000000. Boolean true throws ClassCastException.
                if (ObjectEquality.areEqual(o, Boolean.valueOf(false))) {
                    long color = ContextUtils.pack(0.0f, 0.0f, 0.0f, 0.0f, sh0.u);
                    packedRectangle = new PackedRectangle(color);
                } else {
                    int i = ((Integer) o).intValue();
                    long color = ((long) (int) i << 32);
                    packedRectangle = new PackedRectangle(color);
                }
                return packedRectangle;
            }
            case 8: {
                // Cases 8 to 12 look up the view with DefaultSpecHolder.DEFAULT_SPEC as the second
                // argument and check the result for null. Cases from 13 on pass
                // ComposeLocalKeys.LOCAL_KEY and call the view directly, so a null view there
                // throws NullPointerException.
                CompositionLocalKey key = (CompositionLocalKey) o;
                LocalKey key2 = DefaultSpecHolder.DEFAULT_SPEC;
                key.getClass();
                View view = (ua) CompositionLocalUtil.getValue(key, key2);
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        return context;
                    }
                }
                // Reached when the view or its context is null; fail receives the local's name,
                // and the throw null after it keeps the branch from ever returning normally.
                ComposeErrors.fail("LocalContext");
                throw null;
            }
            case 9: {
                CompositionLocalKey key3 = (CompositionLocalKey) o;
                LocalKey key4 = DefaultSpecHolder.DEFAULT_SPEC;
                key3.getClass();

                ua view1 = (ua) CompositionLocalUtil.getValue(key3, key4);
                if (view1 != null) {
                    // Both this image vector cache and the resource id cache of case 10 are held
                    // by the view's ComposeViewContext, so the view and that context must both be
                    // non-null.
                    ComposeViewContext context = view1.getComposeViewContext();
                    if (context != null) {
                        return context.imageVectorCache;
                    }
                }
                ComposeErrors.fail("LocalImageVectorCache");
                throw null;
            }
            case 10: {
                CompositionLocalKey key5 = (CompositionLocalKey) o;
                LocalKey key7 = DefaultSpecHolder.DEFAULT_SPEC;
                key5.getClass();
                ua view2 = (ua) CompositionLocalUtil.getValue(key5, key7);
                if (view2 != null) {
                    ComposeViewContext context = view2.getComposeViewContext();
                    if (context != null) {
                        return context.resourceIdCache;
                    }
                }
                ComposeErrors.fail("LocalResourceIdCache");
                throw null;
            }
            case 11: {
                CompositionLocalKey key6 = (CompositionLocalKey) o;
                LocalKey key8 = DefaultSpecHolder.DEFAULT_SPEC;
                key6.getClass();
                ua view3 = (ua) CompositionLocalUtil.getValue(key6, key8);
                if (view3 != null) {
                    // Returns the view itself; only a null view fails.
                    return view3;
                }
                ComposeErrors.fail("LocalView");
                throw null;
            }
            case 12: {
                CompositionLocalKey key9 = (CompositionLocalKey) o;
                LocalKey key11 = DefaultSpecHolder.DEFAULT_SPEC;
                key9.getClass();
                ua androidComposeView = (ua) CompositionLocalUtil.getValue(key9, key11);
                // Unlike cases 8 to 11, a missing view gives null instead of a failure.
                return androidComposeView == null ? null : androidComposeView.getWindow$androidx_compose_ui_ui();
            }
            case 13: {
                CompositionLocalKey key10 = (CompositionLocalKey) o;
                LocalKey key12 = ComposeLocalKeys.LOCAL_KEY;
                key10.getClass();
                return ((ua) CompositionLocalUtil.getValue(key10, key12)).getInputModeManager_2();
            }
            case 14: {
                CompositionLocalKey key11 = (CompositionLocalKey) o;
                LocalKey key13 = ComposeLocalKeys.LOCAL_KEY;
                key11.getClass();
                return ((ua) CompositionLocalUtil.getValue(key11, key13)).getLayoutDirection_2();
            }
            case 15: {
                CompositionLocalKey key12 = (CompositionLocalKey) o;
                LocalKey key14 = ComposeLocalKeys.LOCAL_KEY;
                key12.getClass();

                return ((ua) CompositionLocalUtil.getValue(key12, key14)).getLocaleList();
            }
            case 16: {
                CompositionLocalKey key13 = (CompositionLocalKey) o;
                LocalKey key15 = ComposeLocalKeys.LOCAL_KEY;
                key13.getClass();
                return ((ua) CompositionLocalUtil.getValue(key13, key15)).getTextToolbar();
            }
            case 17: {
                CompositionLocalKey key14 = (CompositionLocalKey) o;
                LocalKey key16 = ComposeLocalKeys.LOCAL_KEY;
                key14.getClass();
                return ((ua) CompositionLocalUtil.getValue(key14, key16)).getViewConfiguration();
            }
            case 18: {
                CompositionLocalKey key15 = (CompositionLocalKey) o;
                LocalKey key17 = ComposeLocalKeys.LOCAL_KEY;
                key15.getClass();
                return ((ua) CompositionLocalUtil.getValue(key15, key17)).getWindowInfo();
            }
            case 19: {
                CompositionLocalKey key16 = (CompositionLocalKey) o;
                LocalKey key18 = ComposeLocalKeys.LOCAL_KEY;
                key16.getClass();
                return ((ua) CompositionLocalUtil.getValue(key16, key18)).getTaskDispatchers();
            }
            case 20: {
                CompositionLocalKey key17 = (CompositionLocalKey) o;
                LocalKey key19 = ComposeLocalKeys.LOCAL_KEY;
                key17.getClass();
                return ((ua) CompositionLocalUtil.getValue(key17, key19)).getAutofillTree();
            }
            case 21: {
                CompositionLocalKey key18 = (CompositionLocalKey) o;
                LocalKey key20 = ComposeLocalKeys.LOCAL_KEY;
                key18.getClass();
                return ((ua) CompositionLocalUtil.getValue(key18, key20)).getClipboardManager();
            }
            case 22: {
                CompositionLocalKey key19 = (CompositionLocalKey) o;
                LocalKey key21 = ComposeLocalKeys.LOCAL_KEY;
                key19.getClass();
                return ((ua) CompositionLocalUtil.getValue(key19, key21)).getClipboard();
            }
            case 23: {
                CompositionLocalKey key20 = (CompositionLocalKey) o;
                LocalKey key22 = ComposeLocalKeys.LOCAL_KEY;
                key20.getClass();
                return ((ua) CompositionLocalUtil.getValue(key20, key22)).getGraphicsContext();
            }
            case 24: {
                CompositionLocalKey key21 = (CompositionLocalKey) o;
                LocalKey key23 = ComposeLocalKeys.LOCAL_KEY;
                key21.getClass();
                return ((ua) CompositionLocalUtil.getValue(key21, key23)).getDensity();
            }
            case 25: {
                CompositionLocalKey key22 = (CompositionLocalKey) o;
                LocalKey key24 = ComposeLocalKeys.LOCAL_KEY;
                key22.getClass();
                return ((ua) CompositionLocalUtil.getValue(key22, key24)).getFocusOwner();
            }
            case 26: {
                CompositionLocalKey key23 = (CompositionLocalKey) o;
                LocalKey key25 = ComposeLocalKeys.LOCAL_KEY;
                key23.getClass();
                return ((ua) CompositionLocalUtil.getValue(key23, key25)).getFontLoader();
            }
            case 27: {
                CompositionLocalKey key24 = (CompositionLocalKey) o;
                LocalKey key26 = ComposeLocalKeys.LOCAL_KEY;
                key24.getClass();
                return ((ua) CompositionLocalUtil.getValue(key24, key26)).getFontFamilyResolver();
            }
            case 28: {
                CompositionLocalKey key25 = (CompositionLocalKey) o;
                LocalKey key27 = ComposeLocalKeys.LOCAL_KEY;
                key25.getClass();
                return ((ua) CompositionLocalUtil.getValue(key25, key27)).getHapticFeedBack();
            }
            // Covers selector 29 and above plus every negative selector, returning the
            // accessibility manager.
            default: {
                CompositionLocalKey key26 = (CompositionLocalKey) o;
                LocalKey key28 = ComposeLocalKeys.LOCAL_KEY;
                key26.getClass();
                return ((ua) CompositionLocalUtil.getValue(key26, key28)).getAccessibilityManager();
            }
        }
    }

}
