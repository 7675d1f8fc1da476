/*
 * An m57 variant that adds display cutout handling: consuming the cutout, reading it and including
 * it in equality.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends m57 {
    public DisplayCutoutInsets(y57 compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    public DisplayCutoutInsets(y57 compat, DisplayCutoutInsets displayCutoutInsets) {
        super(compat, displayCutoutInsets);
    }

    @Override
    public y57 a() {
        // consumeDisplayCutout returns new platform insets, which y57.d wraps with null as its
        // second argument.
        return y57.d(this.c.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) obj;
        // Two instances are equal only when c, g and h all match, with h compared through l57.M.
        return Objects.equals(this.c, displayCutoutInsets.c)
                && Objects.equals(this.g, displayCutoutInsets.g)
                && l57.M(this.h, displayCutoutInsets.h);
    }

    @Override
    public ih1 h() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        if (displayCutout == null) {
            // Returns null when the platform insets carry no cutout.
            return null;
        }
        return new ih1(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashing c alone stays consistent with equals, which also requires equal c.
        return this.c.hashCode();
    }
}
