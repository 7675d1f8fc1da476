/*
 * Computes TAG once, at class load, through TagUtil.makeTag.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final String TAG;

    static {
        String value = TagUtil.makeTag("");
        TAG = value;
    }
}
