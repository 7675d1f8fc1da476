/*
 * Stores the arguments for one ClipUiHelpers.ToolsSection call and replays them each time m runs
 * with a composer, returning UnitValue.INSTANCE.
 */
package unnamed;

public final class ConditionalBlock
implements zi2 {
    public final int flags;
    public final boolean enabled;
    public final EditState2 block;
    public final byte mask;
    public final boolean flag;

    public ConditionalBlock(EditState2 block, boolean enabled, boolean flag, int flags, int mask) {
        this.block = block;
        this.enabled = enabled;
        this.flag = flag;
        this.flags = flags;
        this.mask = (byte)mask;
    }

    @Override
    public final Object m(Object object, Object object2) {
        kk2 composer = (kk2)object;
        ((Integer)object2).getClass();
        // The second argument is only cast and null-checked; the flag value passed on comes from
        // flags with its low bit set, e.g. 6 becomes 7 before withDefaultFlag.
        int changed = SpacerModifiers.withDefaultFlag(this.flags | 1);
        ClipUiHelpers.ToolsSection(this.block, this.enabled, this.flag, composer, changed, this.mask);
        return UnitValue.INSTANCE;
    }
}
