/*
 * Gathers static pass-through helpers for Android platform APIs (notifications, menu items, views,
 * scroll factors, broadcast receivers). Three helpers carry real logic: converting the app's
 * GraphicsColorSpace model to android.graphics.ColorSpace, loading the app's typeface set with a
 * fallback for each font, and moving files atomic-first. The class has no fields, so calls share
 * no state and need no particular order.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Has no instance members; every method is static.
 */
public abstract class ApiCompat {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Compares the input by equality against the known named spaces and returns the platform's
     * built-in instance on a match. BT2020 HLG and PQ are tried only on SDK 34 and up, and OK Lab
     * only on 36 and up. Any other RgbColorSpace is rebuilt from its own parameters. Every
     * remaining input falls through to sRGB, including an unmatched non-RGB space or a newer named
     * space on an older SDK.
     */
    public static final ColorSpace toColorSpace(GraphicsColorSpace space) {
        // Stays null unless an SDK-gated branch matches, which is how each gated block tells a
        // match from a miss before falling through.
        ColorSpace colorSpace = null;

        if (Objects2.areEqual(space, KnownColorSpaces.srgb)) {
            ColorSpace colorSpace2 = ColorSpace.get(ColorSpace.Named.SRGB);
            return colorSpace2;
        } else if (Objects2.areEqual(space, KnownColorSpaces.aces)) {
            ColorSpace colorSpace3 = ColorSpace.get(ColorSpace.Named.ACES);
            return colorSpace3;
        } else if (Objects2.areEqual(space, KnownColorSpaces.acescg)) {
            ColorSpace colorSpace4 = ColorSpace.get(ColorSpace.Named.ACESCG);
            return colorSpace4;
        } else if (Objects2.areEqual(space, KnownColorSpaces.adobeRgb)) {
            ColorSpace colorSpace5 = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            return colorSpace5;
        } else if (Objects2.areEqual(space, KnownColorSpaces.bt2020)) {
            ColorSpace colorSpace6 = ColorSpace.get(ColorSpace.Named.BT2020);
            return colorSpace6;
        } else if (Objects2.areEqual(space, KnownColorSpaces.bt709)) {
            ColorSpace colorSpace7 = ColorSpace.get(ColorSpace.Named.BT709);
            return colorSpace7;
        } else if (Objects2.areEqual(space, KnownColorSpaces.cieLab)) {
            ColorSpace colorSpace8 = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            return colorSpace8;
        } else if (Objects2.areEqual(space, KnownColorSpaces.cieXyz)) {
            ColorSpace colorSpace9 = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            return colorSpace9;
        } else if (Objects2.areEqual(space, KnownColorSpaces.dciP3)) {
            ColorSpace colorSpace10 = ColorSpace.get(ColorSpace.Named.DCI_P3);
            return colorSpace10;
        } else if (Objects2.areEqual(space, KnownColorSpaces.displayP3)) {
            ColorSpace colorSpace11 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            return colorSpace11;
        } else if (Objects2.areEqual(space, KnownColorSpaces.extendedSrgb)) {
            ColorSpace colorSpace12 = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            return colorSpace12;
        } else if (Objects2.areEqual(space, KnownColorSpaces.linearExtendedSrgb)) {
            ColorSpace colorSpace13 = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            return colorSpace13;
        } else if (Objects2.areEqual(space, KnownColorSpaces.linearSrgb)) {
            ColorSpace colorSpace14 = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            return colorSpace14;
        } else if (Objects2.areEqual(space, KnownColorSpaces.ntsc1953)) {
            ColorSpace colorSpace15 = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            return colorSpace15;
        } else if (Objects2.areEqual(space, KnownColorSpaces.proPhotoRgb)) {
            ColorSpace colorSpace16 = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            return colorSpace16;
        } else if (Objects2.areEqual(space, KnownColorSpaces.smpteC)) {
            ColorSpace colorSpace17 = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            return colorSpace17;
        } else {
            if (Build.VERSION.SDK_INT >= 34) {
                if (Objects2.areEqual(space, KnownColorSpaces.bt2020Hlg)) {
                    colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                } else if (Objects2.areEqual(space, KnownColorSpaces.bt2020Pq)) {
                    colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                }
                if (colorSpace != null) {
                    return colorSpace;
                }
            }
            if (Build.VERSION.SDK_INT >= 36) {
                if (Objects2.areEqual(space, KnownColorSpaces.okLab)) {
                    colorSpace = ColorSpace.get(ColorSpace.Named.OK_LAB);
                }
                if (colorSpace != null) {
                    return colorSpace;
                }
            }
            if (space instanceof RgbColorSpace) {
                String name = space.name;
                RgbColorSpace rgbSpace = (RgbColorSpace) space;
                float[] whitePoint = rgbSpace.whitePoint.toArray();
                ColorSpace.Rgb.TransferParameters transferParameters = null;
                RgbTransferParameters params = rgbSpace.transferParameters;
                // Transfer parameters are optional. When present they are copied field by field
                // into the platform type, whose constructor takes gamma last.
                if (params != null) {
                    transferParameters = new ColorSpace.Rgb.TransferParameters(params.a, params.b, params.c, params.d, params.e, params.f, params.gamma);
                }
                float[] transform = rgbSpace.transform;
                if (transferParameters != null) {
                    AndroidCompat.noOp();
                    ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, rgbSpace.primaries, whitePoint, transferParameters);
                    // The space built from primaries and white point is returned in two cases:
                    // when the stored transform's first element is NaN, or when the transform it
                    // computes equals the stored one element for element. Otherwise a second space
                    // is built directly from the stored transform.
                    if (Float.isNaN(transform[0]) || Arrays.equals(rgb.getTransform(), transform)) {
                        return rgb;
                    }
                    AndroidCompat.noOp();
                    return new ColorSpace.Rgb(name, transform, transferParameters);
                } else {
                    // Without parametric transfer functions, the OETF and EOTF are wrapped as operators.
                    AndroidCompat.noOp();
                    float[] primaries = rgbSpace.primaries;
                    TransferOperator oetf = new TransferOperator(rgbSpace.oetf, (byte) 0);
                    TransferOperator eotf = new TransferOperator(rgbSpace.eotf, (byte) 1);
                    // This path also carries the model's min and max through as the platform
                    // space's value range.
                    return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, rgbSpace.min, rgbSpace.max);
                }
            }
            ColorSpace colorSpace18 = ColorSpace.get(ColorSpace.Named.SRGB);
            return colorSpace18;
        }
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }

    /**
     * Both horizontal getters return the platform's scaled horizontal scroll factor; the two
     * vertical getters below do the same for the vertical factor.
     */
    public static float getHorizontalScrollFactor(ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    public static float getScaledHorizontalScrollFactor(ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    public static float getScaledVerticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    public static TextClassifier getTextClassifier(TextView view) {
        // getSystemService can return null, in which case the no-op classifier is returned instead
        // of calling through.
        TextClassificationManager service = (TextClassificationManager) view.getContext().getSystemService(TextClassificationManager.class);
        return service != null ? service.getTextClassifier() : TextClassifier.NO_OP;
    }

    public static float getVerticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    /**
     * Loads six typefaces with a fallback for each, so a throwing asset load or a null font
     * resource does not fail the call. The AppTypefaces constructor takes them in a fixed order:
     * Nunito light, Nunito bold, serif regular, serif italic, serif bold, Inter. Swapping
     * arguments there changes which slot each font fills.
     */
    public static AppTypefaces loadTypefaces(Context context) {
        // Throws NullPointerException here when context is null, before any font is touched.
        context.getClass();
        AssetManager am = context.getAssets();

        Object serifResult;
        // Catches every Throwable, not only I/O errors, and records it as a FailureResult so the
        // line below can detect failure with instanceof.
        try {
            serifResult = Typeface.createFromAsset(am, "fonts/LibreBaskerville.ttf");
        } catch (Throwable e) {
            serifResult = new FailureResult(e);
        }
        Typeface tfSerif = serifResult instanceof FailureResult ? null : (Typeface) serifResult;
        if (tfSerif == null) tfSerif = Typeface.SERIF;

        Typeface serifBold;
        // On SDK 26 and up, bold serif is the same asset with its weight axis set to 700 via
        // Typeface.Builder. Below that, or if the build throws, bold is synthesized from the
        // regular serif instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Object serifBoldResult;
            try {
                serifBoldResult = new Typeface.Builder(am, "fonts/LibreBaskerville.ttf").setFontVariationSettings("'wght' 700")
                        .build();
            } catch (Throwable e) {
                serifBoldResult = new FailureResult(e);
            }
            serifBold = serifBoldResult instanceof FailureResult ? null : (Typeface) serifBoldResult;
        } else {
            serifBold = null;
        }
        if (serifBold == null) {
            serifBold = Typeface.create(tfSerif, Typeface.BOLD);
        }

        // The light Nunito resource fills the regular slot; a null from FontLoader is replaced by
        // the default face.
        Typeface nunitoRegular = FontLoader.getFont(context, R.font.nunito_light);
        if (nunitoRegular == null) nunitoRegular = Typeface.DEFAULT;
        // These getClass() calls act as null checks that would throw NullPointerException; the
        // fallbacks above already supply a value.
        nunitoRegular.getClass();
        Typeface nunitoBold = FontLoader.getFont(context, R.font.nunito_bold);
        if (nunitoBold == null) nunitoBold = Typeface.DEFAULT_BOLD;
        nunitoBold.getClass();
        tfSerif.getClass();

        Object serifItalicResult;
        try {
            serifItalicResult = Typeface.createFromAsset(am, "fonts/LibreBaskerville-Italic.ttf");
        } catch (Throwable e) {
            serifItalicResult = new FailureResult(e);
        }
        Typeface serifItalic = serifItalicResult instanceof FailureResult ? null : (Typeface) serifItalicResult;
        // The italic fallback styles the platform SERIF, not tfSerif, so a missing italic asset
        // yields a platform italic even when the regular asset loaded.
        if (serifItalic == null) serifItalic = Typeface.create(Typeface.SERIF, Typeface.ITALIC);
        serifItalic.getClass();
        serifBold.getClass();

        Typeface interRegular = FontLoader.getFont(context, R.font.inter);
        if (interRegular == null) interRegular = Typeface.DEFAULT;
        interRegular.getClass();
        return new AppTypefaces(nunitoRegular, nunitoBold, tfSerif, serifItalic, serifBold, interRegular);
    }

    // Falls back to a plain replacing move when an atomic move is unsupported or the target exists.
    public static void moveFile(File from, File to) throws IOException {
        // The first attempt requests an atomic replacing move. Only
        // AtomicMoveNotSupportedException and FileAlreadyExistsException lead to the plain retry;
        // any other IOException from this call propagates unchanged.
        Path fromPath = from.toPath();
        Path toPath = to.toPath();
        try {
            Files.move(fromPath, toPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (AtomicMoveNotSupportedException atomicMoveEx) {
            fromPath.getClass();
            toPath.getClass();
            try {
                Files.move(fromPath, toPath, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ioException) {
                // The first failure is handed to ApkUtil.addSuppressedSafe together with the
                // retry's exception, and the retry's exception is the one rethrown.
                ApkUtil.addSuppressedSafe(ioException, atomicMoveEx);
                throw ioException;
            }
        } catch (FileAlreadyExistsException fileExistsEx) {
            fromPath.getClass();
            toPath.getClass();
            try {
                Files.move(fromPath, toPath, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ioException2) {
                ApkUtil.addSuppressedSafe(ioException2, fileExistsEx);
                throw ioException2;
            }
        }
    }

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int flags) {
        // Branches on bits of flags. When bit value 4 is clear, or a permission is given, the
        // platform call gets flags masked down to bit value 1 alone; for example, flags 5 with a
        // permission registers with flags 1. Only when bit 4 is set and no permission is given
        // does it use MediaUiUtils.getDynamicReceiverPermission and the overload without flags.
        if ((flags & 4) == 0 || broadcastPermission != null) {
            return context.registerReceiver(receiver, filter, broadcastPermission, null, flags & 1);
        }
        return context.registerReceiver(receiver, filter, MediaUiUtils.getDynamicReceiverPermission(context), null);
    }

    public static Intent registerReceiverUnchecked(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int flags) {
        // Passes flags through unmasked, unlike registerReceiverCompat.
        return context.registerReceiver(receiver, filter, broadcastPermission, null, flags);
    }

    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void clearBadgeIconType(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    public static void setGroupAlertBehaviorDefault(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        item.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }

}
