/*
 * Builds two static modifier chains at class load, one per edge, each combining a node factory, a
 * pointer callback and padding of 10 on one side.
 */
package unnamed;

public abstract class EdgeFadeSpecs {
    public static final MediaOperation leftEdgeFade;
    public static final MediaOperation rightEdgeFade;

    static {
        TableBuilderB customNodeFactory = new TableBuilderB((byte) 0);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // The byte tags pick variants: the left chain uses TableBuilderB 0 and WriterFunction 1
        // with pad arguments (10, 0, 2), the right uses 1 and 2 with (0, 10, 1).
        leftEdgeFade = PaddingModifiers.pad(PointerModifiers.withCallback(ComposeModifiers.withNode(modifierCompanion, customNodeFactory), true, new WriterFunction((byte) 1)), 10.0f, 0.0f, 2);
        rightEdgeFade = PaddingModifiers.pad(PointerModifiers.withCallback(ComposeModifiers.withNode(modifierCompanion, new TableBuilderB((byte) 1)), true, new WriterFunction((byte) 2)), 0.0f, 10.0f, 1);
    }
}
