/*
 * Holds one shared VideoTrimHelper built with code 2, created once at class initialization.
 */
package unnamed;

public final class Defaults4 {
    public static final VideoTrimHelper DEFAULT_OPTIONS = new VideoTrimHelper((byte) 2);
}
