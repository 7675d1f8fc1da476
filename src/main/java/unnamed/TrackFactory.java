/*
 * Builds the track alignment for one renderer from a track group and its adaptive support values.
 */
package unnamed;

public interface TrackFactory {
    Alignment createTracks(int rendererIndex, TrackGroup group, int[] adaptiveSupport);
}
