/*
 * Holds one shared MultiTaskHandler, built from BaseStyles.DEFAULT, as the default style.
 */
package unnamed;

public final class DefaultStyles2 {
    public static final MultiTaskHandler DEFAULT_STYLE = new MultiTaskHandler(BaseStyles.DEFAULT, 86);
}
