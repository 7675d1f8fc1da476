/*
 * Wraps one string value; the class also exposes a fixed default value of "0".
 */
package unnamed;

public final class StringHolder {
    public static final String defaultValue;
    public final String value;

    static {
        String mediumValue = StringConstants.VALUE;
        defaultValue = "0";
    }

    public StringHolder(String str) {
        this.value = str;
    }
}
