/*
 * Declares no members; all of its behaviour comes from ListAdapterBase.
 */
package unnamed;

public final class PlaceholderAdapter extends ListAdapterBase {
}
