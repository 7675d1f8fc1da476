/*
 * Contract a player uses to manage loading for playlists: add, remove and release them, decide
 * whether playback may start, report buffered duration and create load tasks.
 */
package unnamed;

public interface PlaylistLoadControl {
    void addPlaylist(Playlist playlist);
    void removePlaylist(Playlist playlist);
    void releasePlaylist(Playlist playlist);
    boolean shouldStartPlayback(PlaylistTimeline playlistTimeline);
    boolean canPlay(PlaylistTimeline playlistTimeline);

    long getBufferedDurationUs();
    LoadTask createLoadTask(Playlist playlist);

    void onTracksSelected(PlaylistTimeline playlistTimeline, SelectedTrack[] trackSelections);

    /**
     * The default logs a warning and always returns false, so an implementation that enables
     * playlist preloading must override it.
     */
    default boolean shouldContinuePreloading() {
        RangeUtils.warn("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
        return false;
    }
}
