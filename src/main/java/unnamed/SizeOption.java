/*
 * Five shared SizeOption instances, all built from the same byte 21, so they differ only by
 * identity and compare unequal under ==.
 */
package unnamed;

public final class SizeOption extends UiHelpers {
    public static final SizeOption Default = new SizeOption((byte) 21);
    public static final SizeOption Compact = new SizeOption((byte) 21);
    public static final SizeOption Expanded = new SizeOption((byte) 21);
    public static final SizeOption Wide = new SizeOption((byte) 21);
    public static final SizeOption Narrow = new SizeOption((byte) 21);

    /**
     * Forwards the byte to UiHelpers unchanged.
     */
    public SizeOption(byte b) {
        super(b);
    }
}
