/*
 * Five constants naming the failure outcomes a media load can report.
 */
package unnamed;

public enum MediaLoadError {
    UNAVAILABLE,
    SHORT,
    NO_PICTURE,
    FAILED,
    NO_MP3_SOUND
}
