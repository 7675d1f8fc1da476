/*
 * Declares nothing itself; all of its behaviour comes from ViewUtils.
 */
package unnamed;

public final class ViewKeyHandler extends ViewUtils {
}
