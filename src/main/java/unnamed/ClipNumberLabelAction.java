/*
 * Renders a clip label whose text is the edit_clip_number string formatted with the one-based clip
 * number.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class ClipNumberLabelAction implements SuspendFunction2 {
    public final int index;

    public ClipNumberLabelAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kk2 composer = (kk2) p1;
        int changed = ((Number) p2).intValue();
        // When composer.X returns true the text is emitted; otherwise composer.a0 is called and no
        // text is emitted.
        if (composer.X(changed & 1, (changed & 3) != 2)) {
            // The index is zero-based, so index 0 is shown as 1.
            TextBuilder.text(StringResources.format(R.string.edit_clip_number, new Object[]{Integer.valueOf(this.index + 1)}, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.a0();
        }
        return jt6.a;
    }
}
