/*
 * Binary function that stores the arguments for drawBitmapPalette. combine casts its first
 * argument to Composer and unboxes the second without using it. It then calls drawBitmapPalette
 * with the stored values and flags derived from changed with bit 0 set. The kind 0 branch and the
 * default branch run the same call, so every kind behaves identically.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class TextLayoutRunner implements BinaryFunction {
    public final byte kind;
    public final String text;
    public final int ownerInfo;
    public final ValueMapper resultBuilder;
    public final List command;
    public final Bitmap bitmap;
    public final boolean mixedSizePolicy;
    public final boolean group;
    public final TimeSupplier modifier;
    public final int changed;

    public TextLayoutRunner(String text, int ownerInfo, ValueMapper resultBuilder, List command, Bitmap bitmap,
            boolean mixedSizePolicy, boolean group, TimeSupplier modifier, int changed, byte kind) {
        this.kind = kind;
        this.text = text;
        this.ownerInfo = ownerInfo;
        this.resultBuilder = resultBuilder;
        this.command = command;
        this.bitmap = bitmap;
        this.mixedSizePolicy = mixedSizePolicy;
        this.group = group;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object combine(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // OR-ing with 1 sets the lowest bit before the update, so changed 6 becomes 7.
                int n3 = JsonParser.updateChangedFlags(this.changed | 1);
                ColourPickerUi.drawBitmapPalette(this.text, this.ownerInfo, this.resultBuilder, this.command, this.bitmap, this.mixedSizePolicy, this.group, this.modifier, composer, n3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n2 = JsonParser.updateChangedFlags(this.changed | 1);
                ColourPickerUi.drawBitmapPalette(this.text, this.ownerInfo, this.resultBuilder, this.command, this.bitmap, this.mixedSizePolicy, this.group, this.modifier, composer, n2);
                return Unit.INSTANCE;
            }
        }
    }
}
