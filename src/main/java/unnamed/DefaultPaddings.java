/*
 * Holds one shared ModifierChain built from 12.0 and PaddingSource.value's top and bottom.
 */
package unnamed;

public final class DefaultPaddings {
    public static final ModifierChain defaultPadding = new ModifierChain(12.0f, PaddingSource.value.top, 12.0f, PaddingSource.value.bottom);
}
