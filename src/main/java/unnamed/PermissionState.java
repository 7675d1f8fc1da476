/*
 * Two-value permission result, GRANTED or DENIED, in that ordinal order.
 */
package unnamed;

public enum PermissionState {
    GRANTED,
    DENIED;

    PermissionState() {
    }
}
