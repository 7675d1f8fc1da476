/*
 * Two license dialog kinds: an uninstall prompt and a not-licensed notice.
 */
package unnamed;

public enum LicenseDialogType {
    UNINSTALL_PROMPT,
    NOT_LICENSED_NOTICE
}
