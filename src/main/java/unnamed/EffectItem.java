/*
 * Holds one effect entry: a type code narrowed to a byte, an icon resource, a label resource and a
 * parameter list. The mask constructor derives the label and params, then hands off to the
 * four-argument constructor.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.List;

public final class EffectItem {
    public final byte type;
    public final int iconRes;
    public final List params;
    public final int labelRes;

    // Bit 8 of the mask picks iconRes as the label, bit 4 picks the empty default params.
    public EffectItem(int type, int iconRes, List params, int mask, int marker) {
        // With mask 12 both flags apply, giving labelRes equal to iconRes and the empty list.
        this(type, iconRes, (mask & 8) != 0 ? iconRes : R.string.edit_effect_short_black_white,
                (mask & 4) != 0 ? CollectionDefaults.EMPTY_LIST : params);
    }

    public EffectItem(int type, int iconRes, int labelRes, List params) {
        // Types outside the byte range wrap, e.g. 300 is stored as 44.
        this.type = (byte) type;
        this.iconRes = iconRes;
        this.params = params;
        this.labelRes = labelRes;
    }
}
