/*
 * Renders one of five content sections from a single stored content lambda, chosen by tag. The
 * one-argument constructor fixes tag 3, the only branch that checks the composer before rendering;
 * the others call their section directly with updateChangedFlags(1).
 */
package unnamed;

public final class ContentLambda3 implements SuspendFunction2 {
    public final byte tag;
    public final CancelCheck content;

    public ContentLambda3(CancelCheck content, int paddingValues, byte tag) {
        this.tag = tag;
        this.content = content;
    }

    public ContentLambda3(CancelCheck content) {
        this.tag = 3;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Tags 0–3 are handled explicitly; any other tag runs safeZonesSection.
        switch (this.tag) {
            case 0: {
                ((Integer) changed).intValue();
                PermissionChecks.PermissionSection(this.content, (kk2) composer, Arrays.updateChangedFlags(1));
                return jt6.a;
            }
            case 1: {
                ((Integer) changed).intValue();
                MediaEditUtils.AddSoundtrackSection(this.content, (kk2) composer, Arrays.updateChangedFlags(1));
                return jt6.a;
            }
            case 2: {
                ((Integer) changed).intValue();
                MarkSheetComposables.RenderMarkSheet(this.content, (kk2) composer, Arrays.updateChangedFlags(1));
                return jt6.a;
            }
            case 3: {
                kk2 $dirty = (kk2) composer;
                int $force = (Integer) changed;
                // The composer's X receives bit 0 of the flags and whether the low two bits differ
                // from 2, so flags 2 pass (0, false) and flags 3 pass (1, true). When X returns
                // false, a0 is called instead of rendering.
                if ($dirty.X($force & 1, ($force & 3) != 2)) {
                    ep0 defaultContent = Arrangements.DEFAULT_CONTENT;
                    LayerParser.renderLayer(this.content, null, false, null, null, defaultContent, $dirty, 1572864, 62);
                } else {
                    $dirty.a0();
                }
                return jt6.a;
            }
            default: {
                ((Integer) changed).intValue();
                TitleSheetKt.safeZonesSection(this.content, (kk2) composer, Arrays.updateChangedFlags(1));
                return jt6.a;
            }
        }
    }
}
