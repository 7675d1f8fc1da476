/*
 * Describes a message type with colorSpace and hdrMode stored as raw ints behind a presence bit
 * field. The single default instance is built and registered with bi7 when the class loads, and s
 * answers bi7's numbered requests.
 */
package unnamed;

public final class ColorInfo extends bi7 {
    private static final ColorInfo DEFAULT_INSTANCE;
    private int bitField;
    private int colorSpace;
    private int hdrMode;

    static {
        ColorInfo colorInfo = new ColorInfo();
        DEFAULT_INSTANCE = colorInfo;
        bi7.o(ColorInfo.class, colorInfo);
    }

    @Override
    public final Object s(int i) {
        // The switch runs on i − 1, so a request of 4 builds a new ColorInfo and a request of 6
        // returns the shared DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = ColorPrimaries.DEFAULT;
                objArr[3] = "";
                objArr[4] = ColorPrimaries.DEFAULT;
                return new vj7(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ColorInfo();
            case 4:
                return new LazyInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return bi7.m(ColorInfo.class);
            default:
                return null;
        }
    }

    public final int getHdrMode() {
        int forNumber = EnumLookup.forNumber(this.hdrMode);
        // A lookup result of 0 is reported as 1, so a stored hdrMode that maps to 0 reads back as
        // 1. getColorSpace follows the same rule.
        return forNumber == 0 ? 1 : forNumber;
    }

    public final int getColorSpace() {
        int forNumber = EnumLookup.forNumber(this.colorSpace);
        return forNumber == 0 ? 1 : forNumber;
    }
}
