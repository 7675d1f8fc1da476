/*
 * Six constants; values() and ordinal() follow the order declared here.
 */
package unnamed;

// Actions offered for a clip.
public enum ClipAction {
    EDIT,
    DETAILS,
    SHARE,
    REMOVE,
    DELETE,
    PLAY
}
