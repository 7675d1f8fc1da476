/*
 * When applied to a LayoutPlacer, places up to three drawables in layout direction: the primary
 * one always, and the secondary and tertiary ones only when they are non-null. Each placement uses
 * two ints stored at construction, and the return value is always Unit.
 */
package unnamed;

public final class TripleDrawCommand implements ValueMapper {
    public final DrawableRef primary;
    public final int primaryIndex;
    public final DrawableRef secondary;
    public final int secondaryIndex;
    public final int secondaryCount;
    public final DrawableRef tertiary;
    public final int tertiaryIndex;
    public final int tertiaryCount;

    public TripleDrawCommand(DrawableRef primary, int primaryIndex, DrawableRef secondary, int secondaryIndex, int secondaryCount, DrawableRef tertiary, int tertiaryIndex, int tertiaryCount) {
        this.primary = primary;
        this.primaryIndex = primaryIndex;
        this.secondary = secondary;
        this.secondaryIndex = secondaryIndex;
        this.secondaryCount = secondaryCount;
        this.tertiary = tertiary;
        this.tertiaryIndex = tertiaryIndex;
        this.tertiaryCount = tertiaryCount;
    }

    @Override
    public final Object transform(Object value) {
        LayoutPlacer placer = (LayoutPlacer) value;
        // The primary call passes 0 and primaryIndex, where the other two pass their own index and
        // count, so the primary has no count field.
        LayoutPlacer.placeInLayoutDirection(placer, this.primary, 0, this.primaryIndex);
        DrawableRef ref = this.secondary;
        // A null secondary or tertiary is skipped; the primary is passed without any null check.
        if (ref != null) {
            LayoutPlacer.placeInLayoutDirection(placer, ref, this.secondaryIndex, this.secondaryCount);
        }

        ref = this.tertiary;
        if (ref != null) {
            LayoutPlacer.placeInLayoutDirection(placer, ref, this.tertiaryIndex, this.tertiaryCount);
        }

        return Unit.VALUE;
    }
}
