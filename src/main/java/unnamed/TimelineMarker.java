/*
 * Four fixed timeline marker positions: start, end, playhead and seek.
 */
package unnamed;

public enum TimelineMarker {

    START, END, PLAYHEAD, SEEK;
}
