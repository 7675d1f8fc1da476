/*
 * Final subclass of MediaUiUtils2 that adds no members of its own.
 */
package unnamed;

public final class EmptyExtension extends MediaUiUtils2 {
}
