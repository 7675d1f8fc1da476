/*
 * Callback interface for player events. Only onReady must be implemented; every other callback
 * defaults to an empty body, so an implementer overrides just the events it handles.
 */
package unnamed;

public interface PlayerListener {

    void onReady();

    default void onRepeatModeChanged(int newRepeatMode) {}

    default void onPlaybackError(PlayerError error) {}
    default void onMetadataChanged(PlayerMetadata newMetadata) {}
    default void onPlayerErrorChanged(PlayerError error) {}
    /**
     * reason is a plain int code, and the interface puts no limit on its values.
     */
    default void onPositionDiscontinuity(PlayerPosition oldPosition, PlayerPosition newPosition, int reason) {}

    default void onSeekStarted() {}
    default void onSeekCompleted() {}

    default void onBufferingStarted() {}
    default void onBufferingEnded() {}
    default void onLoadingChanged() {}

    default void onIsPlayingChanged() {}
    default void onTimelineChanged() {}
    default void onAvailableCommandsChanged() {}
    default void onVolumeChanged() {}
    default void onSkipSilenceChanged() {}
    default void onCuesChanged() {}
    default void onDeviceChanged() {}

    default void onSurfaceSizeChanged() {}

    default void onRenderedFirstFrame() {}
    default void onPlaybackSpeedChanged() {}

}
