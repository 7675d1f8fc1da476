/*
 * Plays one video received through a VIEW or SEND intent. onCreateContent restores saved state and
 * rejects other actions and any URI that is null or not content or file. It hands content URIs to
 * a background VideoLoader and sends file URIs with an acceptable type straight to initViews,
 * which sets up three Compose areas and starts the metadata and file loaders. The player is built
 * in preparePlayer from onStart or initViews and released in onStop. resumePosition and
 * playWhenReady carry position and play state across that cycle, onPause and the saved-state
 * bundle.
 */
package com.torvino.VidTrim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.e;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.PlayerProvider;
import unnamed.PlayerCallback;
import unnamed.StageContent;
import unnamed.Logger2;
import unnamed.DialogAction;
import unnamed.BaseAdActivity;
import unnamed.ComposeModifiers;
import unnamed.MediaInfo;
import unnamed.PlayerListener;
import unnamed.ComposableLambda;
import unnamed.VideoLoader;
import unnamed.ArrayFunctions;
import unnamed.PlayerCoroutine;
import unnamed.ObjectUtils;
import unnamed.PlayerBuilder;
import unnamed.PlayerFactoryWrapper;
import unnamed.ResultRequest;
import unnamed.ImmutableListBuilder;
import unnamed.ErrorLogger;
import unnamed.PlaybackState;
import unnamed.Assertions;
import unnamed.DialogCoroutine;
import unnamed.LifecycleState;
import unnamed.Named;
import unnamed.EdgeToEdgeConfig;
import unnamed.PlayerTrackFilter;
import unnamed.MediaInfoLoader;
import unnamed.StateHolder2;
import unnamed.Navigator;
import unnamed.Converters;
import unnamed.TitleBarContent;
import unnamed.MediaTimelineUtils;
import unnamed.MediaPlayer;
import unnamed.MutableStateImpl;
import unnamed.MediaUtils2;
import unnamed.ImageUrlResolver;
import unnamed.EmptyList2;
import unnamed.ExoPlayerBuilder;
import unnamed.MediaStoreUtil;

public class VideoPlayer extends BaseAdActivity implements Named {
    private static final String TAG = "Vendor.Player";

    public Uri videoUri;
    public MediaInfo mediaInfo;
    public PlayerView playerView;
    public MediaPlayer player;
    /**
     * Set by onPause or restored from the bundle; preparePlayer seeks to it only when it is above
     * zero.
     */
    public int resumePosition;
    /**
     * When set, applyTrackSelection keeps audio enabled regardless of pending lookups.
     */
    public Uri overrideUri;
    public final String screenName = "player";
    public final StateHolder2 positionState =
            e.h(new PlaybackState(0, 0, false));
    public final StateHolder2 controlsVisibleState =
            e.h(Boolean.TRUE);
    public final StateHolder2 errorState =
            e.h(null);
    /**
     * Starts true, so a first launch with no saved state begins playing as soon as the player is
     * prepared.
     */
    public boolean playWhenReady = true;

    /**
     * Passes no cause with not_supported true, so the failure is always reported before the dialog
     * appears.
     */
    public static void showUnsupported(VideoPlayer player) {
        player.showUnsupportedDialog(null, true);
    }

    @Override
    public final EdgeToEdgeConfig getPlacement() {
        return EdgeToEdgeConfig.PLAYER;
    }

    @Override
    public final String getName() {
        return screenName;
    }

    /**
     * Disables audio while ImageUrlResolver holds a non-empty collection of pending lookups under
     * this URI's key; a missing or empty entry, or a set overrideUri, leaves audio on. Example:
     * two pending lookups for the key give true, so audio is disabled.
     */
    public final void applyTrackSelection(MediaPlayer player) {
        boolean showFrom;
        if (overrideUri == null) {
            MediaUtils2 sound = ImageUrlResolver.sharedInstance;
            Logger2 logger = PlayerProvider.DEFAULT_LOGGER;
            Uri fileUri = videoUri;
            String key = Converters.uriKey(fileUri);
            Collection<?> tasks = (Collection<?>) ImageUrlResolver.pendingLookups.get(key);
            showFrom = tasks != null && !tasks.isEmpty();
        } else {
            showFrom = false;
        }
        // Track type 1 is audio.
        player.setTrackSelectionParameters(
                player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(1, showFrom).build());
    }

    /**
     * Publishes the player's position, duration and playing flag as a new PlaybackState, narrowing
     * both longs to int; with no player nothing changes.
     */
    public final void updatePlaybackState() {
        MediaPlayer p = player;
        if (p == null) return;

        long duration = p.getDuration();
        // This sentinel duration is published as 0. Example: a playing player at position 1500
        // that reports the sentinel yields PlaybackState(1500, 0, true).
        if (duration == -9223372036854775807L) {
            duration = 0;
        }

        boolean isPlaying = p.isPlaying();
        long position = p.getCurrentPosition();

        ((MutableStateImpl<PlaybackState>) positionState).setValue(new PlaybackState(
                (int) position,
                (int) duration,
                isPlaying
        ));
    }

    /**
     * Needs the view set by initViews and no existing player, so the calls from onStart and
     * initViews build at most one player until onStop releases it.
     */
    public final void preparePlayer() {
        PlayerView view = playerView;
        if (view == null) return;
        if (player != null) return;

        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        playerBuilder.logger = PlayerProvider.DEFAULT_LOGGER;
        ExoPlayerBuilder builder = new ExoPlayerBuilder(this, playerBuilder);
        PlayerCallback callback = new PlayerCallback(this, (byte) 0);
        PlayerProvider provider = new PlayerProvider(this, callback);
        // The builder was just created, so this state check passes; each builder may be built only
        // once.
        Assertions.checkState(!builder.built);
        builder.providerSupplier = new PlayerFactoryWrapper(provider, (byte) 3);
        MediaPlayer localPlayer = builder.build();
        localPlayer.applyTrackFilter(new PlayerTrackFilter(3), true);
        // The listener is attached before media is set and prepare is called, so it is in place
        // from the first load on.
        PlayerListener listener = new PlayerListener(view, this, localPlayer);
        localPlayer.listeners.add(listener);
        player = localPlayer;

        view.setPlayer(localPlayer);
        // Track selection is applied before the media item is set, so the first preparation
        // already uses it.
        applyTrackSelection(localPlayer);

        MediaPlayer p = localPlayer;
        Uri fileUri = videoUri;
        p.setMediaItems(ImmutableListBuilder.of(ResultRequest.forUri(fileUri)));
        int position = resumePosition;
        // A saved position of 0 or less starts playback from the beginning without seeking.
        if (position > 0) p.seekTo(position, 5);

        p.setPlayWhenReady(playWhenReady);
        p.prepare();
    }

    /**
     * Derives a name for the loader: the path for file URIs (empty when the path is null),
     * otherwise the whole URI string. It then runs VideoLoader in this activity's scope.
     */
    public final void resolveFileUri() {
        Uri currentUri = videoUri;
        if (currentUri == null) return;

        Context appCtx = getApplicationContext();
        String fileName;
        if (ObjectUtils.areEqual(currentUri.getScheme(), "file")) {
            String p = currentUri.getPath();
            fileName = (p != null) ? p : "";
        } else {
            fileName = currentUri.toString();
        }

        ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(this), null, null,
                new VideoLoader(this, currentUri, appCtx, fileName, null, (byte) 0), 3);
    }

    public final void initViews() {
        setActive(false);
        findAdView();
        playerView = (PlayerView) findViewById(R.id.videoView);

        MediaInfo info = mediaInfo;
        String currentSourceId = info != null ? info.sourceId : null;
        Set<?> keys = MediaStoreUtil.keys;
        // Seeded at once with the value MediaStoreUtil already holds for the source id, which may
        // be null, so the title bar has content before MediaInfoLoader completes.
        StateHolder2 mediaState = e.h(MediaStoreUtil.forContext(this).lookup(currentSourceId, null, null).value);
        Uri fileUri = videoUri;
        // Load the full MediaInfo for the title bar
        ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(this), null, null,
                new MediaInfoLoader(mediaState, fileUri, this, currentSourceId, null, (byte) 13), 3);

        // Title bar Compose
        ComposeView titleBar = (ComposeView) findViewById(R.id.playerTitleBar);
        TitleBarContent tbc = new TitleBarContent(mediaState, this, (byte) 8);
        titleBar.setContent(new ComposableLambda(-594348106, true, tbc));

        // Stage Compose
        ComposeView stage = (ComposeView) findViewById(R.id.playerStage);
        StageContent sc = new StageContent(this, (byte) 0);
        stage.setContent(new ComposableLambda(-1199238305, true, sc));

        // Transport bar Compose
        ComposeView transport = (ComposeView) findViewById(R.id.playerTransport);
        StageContent tc = new StageContent(this, (byte) 1);
        transport.setContent(new ComposableLambda(450898494, true, tc));

        // Respect lifecycle: only prepare when STARTED or later
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            // When the activity is not yet started, the player is left to onStart, which calls
            // preparePlayer itself.
            preparePlayer();
        }
        // The file loader runs whether or not the player was prepared here.
        resolveFileUri();

        ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(this), null, null,
                new PlayerCoroutine(this, null, (byte) 1), 3);
    }

    /**
     * Only not_supported reports the error, wrapping e as its cause; the dialog is launched in
     * both cases through a DialogCoroutine tagged notSupportedDialog.
     */
    public final void showUnsupportedDialog(Exception e, boolean not_supported) {
        if (not_supported) {
            // report the failure
            List<?> emptyList = EmptyList2.items;
            ErrorLogger.reportError(new Exception("Unsupported or unreadable video URI.", e));
        }

        DialogAction action = new DialogAction(this, (byte) 0);
        ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(this), null, null,
                new DialogCoroutine(this, "notSupportedDialog", action, null, (byte) 19), 3);
    }

    @Override
    public final void onPause() {
        // save position
        MediaPlayer p = player;
        if (p != null) {
            // A player still reporting the sentinel duration has nothing to save, so the previous
            // values are kept.
            if (p.getDuration() == -9223372036854775807L) p = null;
            if (p != null) {
                resumePosition = (int) p.getCurrentPosition();
                // Play intent survives only if the player wanted to play and its playback state is
                // not 4; otherwise the next start comes back paused.
                playWhenReady = (p.getPlayWhenReady() && p.getPlaybackState() != 4);
            }
        }

        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreateContent.
        outState.putInt("playerPosition", resumePosition);
        outState.putBoolean("playerPlaying", playWhenReady);
        outState.putBoolean("playerControlsVisible",
                ((MutableStateImpl<Boolean>) controlsVisibleState).getValue());
    }

    @Override
    public final void onStart() {
        super.onStart();
        preparePlayer();
    }

    @Override
    public final void onStop() {
        PlayerView view = playerView;
        // The view is detached before release, and player is cleared so the next onStart builds a
        // fresh one.
        if (view != null) view.setPlayer(null);
        MediaPlayer p = player;
        if (p != null) {
            p.release();
        }
        player = null;
        super.onStop();
    }

    @Override
    public final void onCreateContent(Bundle savedInstanceState) {
        new Navigator(this);
        findViewById(R.id.appbar).setVisibility(View.GONE);

        View adSlot = findViewById(R.id.adSlot);
        attachTo(this, (ViewGroup) adSlot);

        // Restore state
        if (savedInstanceState != null) {
            resumePosition = savedInstanceState.getInt("playerPosition");
            playWhenReady = savedInstanceState.getBoolean("playerPlaying");
            Boolean restoredControlsVisible = savedInstanceState.getBoolean("playerControlsVisible", true);
            ((MutableStateImpl<Boolean>) controlsVisibleState).setValue(restoredControlsVisible);
        }

        Intent intent = getIntent();
        // Result 1 is set before any early exit, so the caller receives it even when the activity
        // finishes on an unknown action.
        setResult(1);
        String action = intent.getAction();
        String type = intent.getType();

        if (!Intent.ACTION_VIEW.equals(action)
                && !Intent.ACTION_SEND.equals(action)) {
            Log.e(TAG, "Unknown action, exiting");
            finish();
            return;
        }

        videoUri = ComposeModifiers.fromIntent(intent);
        if (videoUri == null) {
            showUnsupported(this);
            return;
        }

        // Only content:// and file:// URIs are supported
        if (!ObjectUtils.areEqual(videoUri.getScheme(), "content")
                && !ObjectUtils.areEqual(videoUri.getScheme(), "file")) {
            showUnsupported(this);
            return;
        }

        // Prepare MediaInfo baseline
        mediaInfo = ComposeModifiers.mediaInfoFor(intent, videoUri, type);

        // Content URIs stop here, and the rest of setup is left to the VideoLoader task, which
        // receives the baseline MediaInfo and the intent type.
        if (ObjectUtils.areEqual(videoUri.getScheme(), "content")) {
            // For content:// URIs, load in the background first
            Uri finalVideoUri = videoUri;
            MediaInfo info = mediaInfo;
            ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(this), null, null,
                    new VideoLoader(this, finalVideoUri, info, type, null, (byte) 1), 3);
            return;
        }

        MediaInfo t = mediaInfo;
        String mime = t != null ? t.mimeType : null;
        // A missing MIME type passes. Example: video/mp4 and application/octet-stream go on to
        // initViews, while audio/mpeg shows the unsupported dialog.
        if (mime != null && !mime.startsWith("video/") && !mime.equals("application/octet-stream")) {
            showUnsupported(this);
            return;
        }

        initViews();
    }
}
