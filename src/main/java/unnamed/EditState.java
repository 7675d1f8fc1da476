/*
 * Holds one immutable snapshot of a video editor's state, covering either a single trimmed video
 * or a timeline of clips, plus sound tracks, layers, crop settings and titles. Almost every method
 * derives a value from these fields: export and preview specs, render jobs, size and bitrate
 * estimates, frame rates, and conversions between video and output time. isMultiClip decides
 * whether the single-video fields or the per-clip values apply, so most methods branch on it
 * first. A change produces a new instance through copyWith or the masked constructor, whose mask
 * bits choose between arguments and defaults or kept values. Costly derived values live in
 * LazyValue fields that the full constructor creates last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Every field is public and final, so a change never alters an instance; callers build a new one
 * through copyWith. Many methods recompute lists such as readyClips on every call, so repeated
 * calls inside one method repeat the scan.
 */
public final class EditState {
    /**
     * Start of the kept selection within the single video, in source milliseconds;
     * selectionOutputMs and videoToOutputMs subtract it before dividing by speed.
     */
    public final int startMs;
    /**
     * End of the selection in source milliseconds. exportSpec sends 0 when it is at or beyond
     * durationMs, and needsConversion treats a value below 1 or at or past durationMs as
     * untrimmed.
     */
    public final int endMs;
    public final int durationMs;
    /**
     * Degrees passed to Frames.rotated; frameRatio swaps width and height when the clip's value
     * modulo 180 is not 0.
     */
    public final int rotationDegrees;
    /**
     * Chosen output height; null makes exportSpec use OriginalHeight, a value makes it a
     * FixedHeight.
     */
    public final Integer height;
    /**
     * Its ordinal indexes the bitrate row in videoBitrate, so reordering QualityLevel constants
     * changes every computed bitrate.
     */
    public final QualityLevel quality;
    public final boolean qualityAtOriginal;
    /**
     * Frame rate the user picked, or null for automatic; outputFrameRate clamps it to
     * maxFrameRate.
     */
    public final Integer frameRate;
    /**
     * Effect number for the single video; 0 counts as no effect in toolIsUsed.
     */
    public final int effect;
    public final List effectParams;
    public final List adjustments;
    public final Presence videoSound;
    /**
     * Volume of the single video's own sound, 1.0 being unchanged; hasChanges, needsConversion and
     * exportSpec compare it against exactly 1.0F.
     */
    public final float videoVolume;
    /**
     * Sound ranges of the video, or null for none; effectiveSoundRanges reduces a list that
     * changes nothing to null.
     */
    public final List videoSoundRanges;
    /**
     * DetachedSound entries, each tied to a clip through clipId; the single video counts as clip
     * id 0, as clipsOrVideo and detachedSoundOf(0) show.
     */
    public final List detachedSounds;
    /**
     * Clip id, not index, of the clip awaiting a delete prompt; deletePromptIndex turns it into a
     * position.
     */
    public final Integer deletePrompt;
    public final boolean detachPrompt;
    public final List soundtrackParts;
    public final long soundtrackDurationMs;
    public final float speed;
    public final boolean keepPitch;
    /**
     * May be null, which is its masked default; every check compares it with ==, so null simply
     * matches no tool.
     */
    public final EditMode tool;
    public final boolean loopSelection;
    public final int positionMs;
    public final boolean isPlaying;
    public final boolean saveSheetOpen;
    public final boolean sizePageOpen;
    public final boolean sizePageAlone;
    public final boolean convert;
    /**
     * Source width of the single video; outputWidth and croppedSize fall back to it when no crop
     * applies.
     */
    public final int videoWidth;
    public final int videoHeight;
    /**
     * Size of the single video file; estimatedBytes scales it by the kept share of the duration in
     * the plain case.
     */
    public final long fileBytes;
    public final ThumbnailResult frameSaved;
    public final Map effectPreviews;
    public final Map trackPeaks;
    public final String videoPath;
    public final List voiceTakes;
    /**
     * Track and index of the selected sound part; partsOf(track) resolves the index.
     */
    public final Cursor2 selectedAudio;
    /**
     * Clip id whose attached sound is picked; pickedSoundClip honours it only in the AUDIO tool.
     */
    public final Integer pickedClipSound;
    public final boolean audioTrimOpen;
    public final boolean audioSpeedOpen;
    public final boolean volumeOpen;
    public final Long recordingFromMs;
    /**
     * Timeline clips. An empty list means the single-video fields apply, though isMultiClip has
     * further cases for one clip.
     */
    public final List clips;
    /**
     * Id of the selected clip, not its position; selectedIndex scans clips to find the position,
     * giving -1 when absent.
     */
    public final Integer selectedClip;
    /**
     * Timeline zoom, defaulting to 12 in the masked constructor.
     */
    public final float pxPerSecond;
    public final boolean markRemovedByAd;
    public final boolean sizesUnlockedByAd;
    public final boolean speedForAll;
    public final boolean effectsForAll;
    public final boolean adjustForAll;
    public final AdjustGroup adjustGroup;
    public final boolean showOriginal;
    /**
     * MediaInfo keyed by file path; many methods read it with get and accept null for files not
     * yet probed.
     */
    public final Map clipInfos;
    /**
     * LeftOutSound keyed by path; isSoundSeparate reads its separate flag and canMakeSidecar
     * requires no entry.
     */
    public final Map soundLeftOut;
    /**
     * Paths for which a sidecar is recorded; usesSidecar also requires the sound to be separate or
     * makeable.
     */
    public final Set sidecars;
    public final Set sidecarsNotMade;
    public final float[] songPeaks;
    public final long songPositionMs;
    public final boolean songPlaying;
    public final ClipItem undo;
    public final Announcement announced;
    public final Integer message;
    public final String messageName;
    /**
     * Id handed to the next added clip; the masked constructor starts it at 1, leaving 0 for the
     * single video.
     */
    public final int nextClipId;
    /**
     * Shape whose ratio() drives cropping; FitMode.FREE with no fixed ratio takes freeRatio
     * instead, as cropRatio shows.
     */
    public final FitMode cropShape;
    /**
     * Crop of the single video; clips carry their own crop, read through currentCropRect.
     */
    public final CropQuad cropRect;
    public final boolean mirror;
    public final boolean flip;
    public final float straighten;
    public final boolean fit;
    public final int fitBackground;
    /**
     * Ratio used only when cropShape is FitMode.FREE.
     */
    public final Float freeRatio;
    public final int playheadEdits;
    public final List joins;
    public final int currentJoin;
    public final boolean joinsForAll;
    public final boolean joinRendering;
    public final boolean titleLoading;
    public final boolean photosForAll;
    public final boolean customOpen;
    public final boolean customEndSelected;
    /**
     * Paths of files that could not be found; usesMissingFile, audioSources, infosLoaded and
     * previews consult it.
     */
    public final Set missing;
    public final List layers;
    /**
     * Id of the selected layer; selectedLayerItem honours it only in the LAYERS tool.
     */
    public final Integer selectedLayer;
    public final LayerPanelKind layerPanel;
    public final AnimatePart animatePart;
    public final boolean textEditing;
    public final boolean textSelectAll;
    public final boolean stickerSheet;
    public final SlotPosition pickedTitle;
    public final ContentKind titlePanel;
    public final SlotPosition titleSheet;
    public final Map titleGroups;
    public final int titleFrame;
    public final boolean safeZones;

    // Values derived from the state, worked out on first use.
    public final LazyValue sortedClipsLazy;
    public final LazyValue pendingLazy;
    /**
     * Read by shouldOfferAd, which casts its value to ClipChanges when the edit is multi-clip.
     */
    public final LazyValue selectionLazy;
    /**
     * Read by sources(), which casts its value to a List of ClipSource.
     */
    public final LazyValue soundItemsLazy;
    /**
     * Read by capsFrameRate(), which unboxes its value as a Boolean.
     */
    public final LazyValue isAnnouncedLazy;

    // Each set bit of a mask replaces the matching argument by its default value.
    public EditState(int startMs, int endMs, int durationMs, int rotationDegrees, Integer height,
            QualityLevel quality, boolean qualityAtOriginal, Integer frameRate, int effect, List effectParams,
            List adjustments, Presence videoSound, float videoVolume, List videoSoundRanges, List detachedSounds,
            Integer deletePrompt, boolean detachPrompt, List soundtrackParts, long soundtrackDurationMs,
            float speed, boolean keepPitch, EditMode tool, boolean loopSelection, int positionMs, boolean convert,
            String videoPath, List voiceTakes, Cursor2 selectedAudio, Integer pickedClipSound,
            boolean audioTrimOpen, boolean audioSpeedOpen, boolean volumeOpen, List clips, Integer selectedClip,
            float pxPerSecond, boolean markRemovedByAd, boolean sizesUnlockedByAd, boolean speedForAll,
            boolean effectsForAll, boolean adjustForAll, AdjustGroup adjustGroup, int nextClipId,
            FitMode cropShape, CropQuad cropRect, boolean mirror, boolean flip, float straighten, boolean fit,
            int fitBackground, Float freeRatio, List joins, int currentJoin, boolean joinsForAll,
            boolean photosForAll, boolean customOpen, boolean customEndSelected, List layers,
            Integer selectedLayer, LayerPanelKind layerPanel, AnimatePart animatePart, boolean textEditing,
            boolean stickerSheet, SlotPosition pickedTitle, ContentKind titlePanel, SlotPosition titleSheet,
            Map titleGroups, int mask0, int mask1, int mask2) {
        // Fields that have no parameter here always start fixed: isPlaying and the sheet flags
        // false, videoWidth, videoHeight and fileBytes 0, frameSaved null, the maps and sets
        // empty, recordingFromMs null, showOriginal false, and titleFrame 0. Mask bits for those
        // fields are never read. Non-zero defaults include QualityLevel.MEDIUM, volume and speed
        // 1, keepPitch true, pxPerSecond 12, nextClipId 1 and customEndSelected true. For example,
        // mask0 = 0x21 gives startMs 0 and MEDIUM quality while every other argument is kept.
        this((mask0 & 1) != 0 ? 0 : startMs,
                (mask0 & 2) != 0 ? 0 : endMs,
                (mask0 & 4) != 0 ? 0 : durationMs,
                (mask0 & 8) != 0 ? 0 : rotationDegrees,
                (mask0 & 0x10) != 0 ? null : height,
                (mask0 & 0x20) != 0 ? QualityLevel.MEDIUM : quality,
                (mask0 & 0x40) != 0 ? false : qualityAtOriginal,
                (mask0 & 0x80) != 0 ? null : frameRate,
                (mask0 & 0x100) != 0 ? 0 : effect,
                (mask0 & 0x200) != 0 ? NoItems.INSTANCE : effectParams,
                (mask0 & 0x400) != 0 ? NoItems.INSTANCE : adjustments,
                (mask0 & 0x800) != 0 ? Presence.PRESENT : videoSound,
                (mask0 & 0x1000) != 0 ? 1.0F : videoVolume,
                (mask0 & 0x2000) != 0 ? null : videoSoundRanges,
                (mask0 & 0x4000) != 0 ? NoItems.INSTANCE : detachedSounds,
                (mask0 & 0x8000) != 0 ? null : deletePrompt,
                (mask0 & 0x10000) != 0 ? false : detachPrompt,
                (mask0 & 0x20000) != 0 ? NoItems.INSTANCE : soundtrackParts,
                (mask0 & 0x40000) != 0 ? 0L : soundtrackDurationMs,
                (mask0 & 0x80000) == 0 ? speed : 1.0F,
                (mask0 & 0x100000) != 0 ? true : keepPitch,
                (mask0 & 0x200000) != 0 ? null : tool,
                (mask0 & 0x400000) != 0 ? false : loopSelection,
                (mask0 & 0x800000) != 0 ? 0 : positionMs,
                false, false, false, false,
                (mask0 & 0x10000000) != 0 ? false : convert,
                0, 0, 0L, null, NoEntries.INSTANCE, NoEntries.INSTANCE,
                (mask1 & 8) != 0 ? null : videoPath,
                (mask1 & 0x10) != 0 ? NoItems.INSTANCE : voiceTakes,
                (mask1 & 0x20) != 0 ? null : selectedAudio,
                (mask1 & 0x40) != 0 ? null : pickedClipSound,
                (mask1 & 0x80) != 0 ? false : audioTrimOpen,
                (mask1 & 0x100) != 0 ? false : audioSpeedOpen,
                (mask1 & 0x200) != 0 ? false : volumeOpen,
                null,
                (mask1 & 0x800) != 0 ? NoItems.INSTANCE : clips,
                (mask1 & 0x1000) != 0 ? null : selectedClip,
                (mask1 & 0x2000) != 0 ? 12.0F : pxPerSecond,
                (mask1 & 0x4000) != 0 ? false : markRemovedByAd,
                (mask1 & 0x8000) != 0 ? false : sizesUnlockedByAd,
                (mask1 & 0x10000) != 0 ? false : speedForAll,
                (mask1 & 0x20000) != 0 ? false : effectsForAll,
                (mask1 & 0x40000) != 0 ? false : adjustForAll,
                (mask1 & 0x80000) != 0 ? AdjustGroup.LIGHT : adjustGroup,
                false, NoEntries.INSTANCE, NoEntries.INSTANCE, NoElements.INSTANCE, NoElements.INSTANCE,
                null, 0L, false, null, null, null, null,
                (mask2 & 1) != 0 ? 1 : nextClipId,
                (mask2 & 2) != 0 ? FitMode.ORIGINAL : cropShape,
                (mask2 & 4) != 0 ? null : cropRect,
                (mask2 & 8) != 0 ? false : mirror,
                (mask2 & 0x10) != 0 ? false : flip,
                (mask2 & 0x20) != 0 ? 0.0F : straighten,
                (mask2 & 0x40) != 0 ? false : fit,
                (mask2 & 0x80) != 0 ? 0 : fitBackground,
                (mask2 & 0x100) != 0 ? null : freeRatio,
                0,
                (mask2 & 0x400) != 0 ? NoItems.INSTANCE : joins,
                (mask2 & 0x800) != 0 ? 0 : currentJoin,
                (mask2 & 0x1000) != 0 ? false : joinsForAll,
                false, false,
                (mask2 & 0x8000) != 0 ? false : photosForAll,
                (mask2 & 0x10000) != 0 ? false : customOpen,
                (mask2 & 0x20000) != 0 ? true : customEndSelected,
                NoElements.INSTANCE,
                (mask2 & 0x80000) != 0 ? NoItems.INSTANCE : layers,
                (mask2 & 0x100000) != 0 ? null : selectedLayer,
                (mask2 & 0x200000) != 0 ? null : layerPanel,
                (mask2 & 0x400000) != 0 ? AnimatePart.IN : animatePart,
                (mask2 & 0x800000) != 0 ? false : textEditing,
                false,
                (0x2000000 & mask2) != 0 ? false : stickerSheet,
                (0x4000000 & mask2) != 0 ? null : pickedTitle,
                (0x8000000 & mask2) != 0 ? null : titlePanel,
                (mask2 & 0x10000000) != 0 ? null : titleSheet,
                (0x20000000 & mask2) != 0 ? NoEntries.INSTANCE : titleGroups,
                0, false);
    }

    // Each set bit of a mask keeps the value of the given state instead of the argument.
    public static EditState copyWith(EditState state, int startMs, int endMs, int durationMs,
            int rotationDegrees, Integer height, QualityLevel quality, boolean qualityAtOriginal,
            Integer frameRate, int effect, List effectParams, List adjustments, Presence videoSound,
            float videoVolume, List videoSoundRanges, List detachedSounds, Integer deletePrompt,
            boolean detachPrompt, List soundtrackParts, long soundtrackDurationMs, float speed, boolean keepPitch,
            EditMode tool, boolean loopSelection, int positionMs, boolean isPlaying, boolean saveSheetOpen,
            boolean sizePageOpen, boolean sizePageAlone, boolean convert, int videoWidth, int videoHeight,
            long fileBytes, ThumbnailResult frameSaved, Map effectPreviews, Map trackPeaks, String videoPath,
            List voiceTakes, Cursor2 selectedAudio, Integer pickedClipSound, boolean audioTrimOpen,
            boolean audioSpeedOpen, boolean volumeOpen, Long recordingFromMs, List clips, Integer selectedClip,
            float pxPerSecond, boolean markRemovedByAd, boolean sizesUnlockedByAd, boolean speedForAll,
            boolean effectsForAll, boolean adjustForAll, AdjustGroup adjustGroup, boolean showOriginal,
            Map clipInfos, Map soundLeftOut, LinkedHashSet sidecars, LinkedHashSet sidecarsNotMade,
            float[] songPeaks, long songPositionMs, boolean songPlaying, ClipItem undo, Announcement announced,
            Integer message, String messageName, int nextClipId, FitMode cropShape, CropQuad cropRect,
            boolean mirror, boolean flip, float straighten, boolean fit, int fitBackground, Float freeRatio,
            int playheadEdits, List joins, int currentJoin, boolean joinsForAll, boolean joinRendering,
            boolean titleLoading, boolean photosForAll, boolean customOpen, boolean customEndSelected,
            Set missing, List layers, Integer selectedLayer, LayerPanelKind layerPanel, AnimatePart animatePart,
            boolean textEditing, boolean textSelectAll, boolean stickerSheet, SlotPosition pickedTitle,
            ContentKind titlePanel, SlotPosition titleSheet, Map titleGroups, int titleFrame, boolean safeZones,
            int mask0, int mask1, int mask2) {
        // Bit n of mask0 covers the n-th argument, mask1 the next 32 and mask2 the rest, with
        // 0x80000000 standing for the last of each group. For example, lowQualityBytes passes
        // mask0 = -97, which clears only 0x20 and 0x40, so quality and qualityAtOriginal come from
        // the arguments and everything else is kept.
        return new EditState(
                (mask0 & 1) != 0 ? state.startMs : startMs,
                (mask0 & 2) != 0 ? state.endMs : endMs,
                (mask0 & 4) != 0 ? state.durationMs : durationMs,
                (mask0 & 8) != 0 ? state.rotationDegrees : rotationDegrees,
                (mask0 & 0x10) != 0 ? state.height : height,
                (mask0 & 0x20) != 0 ? state.quality : quality,
                (mask0 & 0x40) != 0 ? state.qualityAtOriginal : qualityAtOriginal,
                (mask0 & 0x80) != 0 ? state.frameRate : frameRate,
                (mask0 & 0x100) != 0 ? state.effect : effect,
                (mask0 & 0x200) != 0 ? state.effectParams : effectParams,
                (mask0 & 0x400) != 0 ? state.adjustments : adjustments,
                (mask0 & 0x800) != 0 ? state.videoSound : videoSound,
                (mask0 & 0x1000) != 0 ? state.videoVolume : videoVolume,
                (mask0 & 0x2000) != 0 ? state.videoSoundRanges : videoSoundRanges,
                (mask0 & 0x4000) != 0 ? state.detachedSounds : detachedSounds,
                (mask0 & 0x8000) != 0 ? state.deletePrompt : deletePrompt,
                (mask0 & 0x10000) != 0 ? state.detachPrompt : detachPrompt,
                (mask0 & 0x20000) != 0 ? state.soundtrackParts : soundtrackParts,
                (mask0 & 0x40000) != 0 ? state.soundtrackDurationMs : soundtrackDurationMs,
                (mask0 & 0x80000) != 0 ? state.speed : speed,
                (mask0 & 0x100000) != 0 ? state.keepPitch : keepPitch,
                (mask0 & 0x200000) != 0 ? state.tool : tool,
                (mask0 & 0x400000) != 0 ? state.loopSelection : loopSelection,
                (mask0 & 0x800000) != 0 ? state.positionMs : positionMs,
                (mask0 & 0x1000000) != 0 ? state.isPlaying : isPlaying,
                (mask0 & 0x2000000) != 0 ? state.saveSheetOpen : saveSheetOpen,
                (mask0 & 0x4000000) != 0 ? state.sizePageOpen : sizePageOpen,
                (mask0 & 0x8000000) != 0 ? state.sizePageAlone : sizePageAlone,
                (mask0 & 0x10000000) != 0 ? state.convert : convert,
                (mask0 & 0x20000000) != 0 ? state.videoWidth : videoWidth,
                (mask0 & 0x40000000) != 0 ? state.videoHeight : videoHeight,
                (mask0 & 0x80000000) != 0 ? state.fileBytes : fileBytes,
                (mask1 & 1) != 0 ? state.frameSaved : frameSaved,
                (mask1 & 2) != 0 ? state.effectPreviews : effectPreviews,
                (mask1 & 4) != 0 ? state.trackPeaks : trackPeaks,
                (mask1 & 8) != 0 ? state.videoPath : videoPath,
                (mask1 & 0x10) != 0 ? state.voiceTakes : voiceTakes,
                (mask1 & 0x20) != 0 ? state.selectedAudio : selectedAudio,
                (mask1 & 0x40) != 0 ? state.pickedClipSound : pickedClipSound,
                (mask1 & 0x80) != 0 ? state.audioTrimOpen : audioTrimOpen,
                (mask1 & 0x100) != 0 ? state.audioSpeedOpen : audioSpeedOpen,
                (mask1 & 0x200) != 0 ? state.volumeOpen : volumeOpen,
                (mask1 & 0x400) != 0 ? state.recordingFromMs : recordingFromMs,
                (mask1 & 0x800) != 0 ? state.clips : clips,
                (mask1 & 0x1000) != 0 ? state.selectedClip : selectedClip,
                (mask1 & 0x2000) != 0 ? state.pxPerSecond : pxPerSecond,
                (mask1 & 0x4000) != 0 ? state.markRemovedByAd : markRemovedByAd,
                (mask1 & 0x8000) != 0 ? state.sizesUnlockedByAd : sizesUnlockedByAd,
                (mask1 & 0x10000) != 0 ? state.speedForAll : speedForAll,
                (mask1 & 0x20000) != 0 ? state.effectsForAll : effectsForAll,
                (mask1 & 0x40000) != 0 ? state.adjustForAll : adjustForAll,
                (mask1 & 0x80000) != 0 ? state.adjustGroup : adjustGroup,
                (mask1 & 0x100000) != 0 ? state.showOriginal : showOriginal,
                (mask1 & 0x200000) != 0 ? state.clipInfos : clipInfos,
                (mask1 & 0x400000) != 0 ? state.soundLeftOut : soundLeftOut,
                (mask1 & 0x800000) != 0 ? state.sidecars : sidecars,
                (mask1 & 0x1000000) != 0 ? state.sidecarsNotMade : sidecarsNotMade,
                (mask1 & 0x2000000) != 0 ? state.songPeaks : songPeaks,
                (mask1 & 0x4000000) != 0 ? state.songPositionMs : songPositionMs,
                (mask1 & 0x8000000) != 0 ? state.songPlaying : songPlaying,
                (mask1 & 0x10000000) != 0 ? state.undo : undo,
                (mask1 & 0x20000000) != 0 ? state.announced : announced,
                (mask1 & 0x40000000) != 0 ? state.message : message,
                (mask1 & 0x80000000) != 0 ? state.messageName : messageName,
                (mask2 & 1) != 0 ? state.nextClipId : nextClipId,
                (mask2 & 2) != 0 ? state.cropShape : cropShape,
                (mask2 & 4) != 0 ? state.cropRect : cropRect,
                (mask2 & 8) != 0 ? state.mirror : mirror,
                (mask2 & 0x10) != 0 ? state.flip : flip,
                (mask2 & 0x20) != 0 ? state.straighten : straighten,
                (mask2 & 0x40) != 0 ? state.fit : fit,
                (mask2 & 0x80) != 0 ? state.fitBackground : fitBackground,
                (mask2 & 0x100) != 0 ? state.freeRatio : freeRatio,
                (mask2 & 0x200) != 0 ? state.playheadEdits : playheadEdits,
                (mask2 & 0x400) != 0 ? state.joins : joins,
                (mask2 & 0x800) != 0 ? state.currentJoin : currentJoin,
                (mask2 & 0x1000) != 0 ? state.joinsForAll : joinsForAll,
                (mask2 & 0x2000) != 0 ? state.joinRendering : joinRendering,
                (mask2 & 0x4000) != 0 ? state.titleLoading : titleLoading,
                (mask2 & 0x8000) != 0 ? state.photosForAll : photosForAll,
                (mask2 & 0x10000) != 0 ? state.customOpen : customOpen,
                (mask2 & 0x20000) != 0 ? state.customEndSelected : customEndSelected,
                (mask2 & 0x40000) != 0 ? state.missing : missing,
                (mask2 & 0x80000) != 0 ? state.layers : layers,
                (mask2 & 0x100000) != 0 ? state.selectedLayer : selectedLayer,
                (mask2 & 0x200000) != 0 ? state.layerPanel : layerPanel,
                (mask2 & 0x400000) != 0 ? state.animatePart : animatePart,
                (mask2 & 0x800000) != 0 ? state.textEditing : textEditing,
                (mask2 & 0x1000000) != 0 ? state.textSelectAll : textSelectAll,
                (mask2 & 0x2000000) != 0 ? state.stickerSheet : stickerSheet,
                (mask2 & 0x4000000) != 0 ? state.pickedTitle : pickedTitle,
                (mask2 & 0x8000000) != 0 ? state.titlePanel : titlePanel,
                (mask2 & 0x10000000) != 0 ? state.titleSheet : titleSheet,
                (mask2 & 0x20000000) != 0 ? state.titleGroups : titleGroups,
                (mask2 & 0x40000000) != 0 ? state.titleFrame : titleFrame,
                (mask2 & 0x80000000) != 0 ? state.safeZones : safeZones);
    }

    /** End of the part within its source; an unset or too large end falls back to the full length. */
    public static long effectiveEndMs(SoundPart part) {
        long duration = part.durationMs;
        long end = part.toMs;
        // A toMs of 0 or below counts as unset. For example, with durationMs 10000: toMs 0 gives
        // 10000, toMs 4000 gives 4000, and toMs 12000 gives 10000.
        if (1L <= end && end < duration) {
            return end;
        }
        return duration;
    }

    /** value * multiplier / divisor, going through double when the product would overflow. */
    public static long mulDiv(long value, long multiplier, long divisor) {
        // The double path keeps the magnitude but loses exactness past about 2^53. A zero divisor
        // throws ArithmeticException on the long path, so callers check the duration first, as
        // estimatedBytes does.
        if (multiplier != 0L && value > Long.MAX_VALUE / multiplier) {
            return (long) ((double) value * multiplier / divisor);
        }
        return value * multiplier / divisor;
    }

    public final Integer detachPromptIndex() {
        // The prompt index is shown only while detachPrompt is set and the sound clip can still be
        // detached; otherwise null. The index is taken in clipsOrVideo, so the single video
        // reports 0.
        Clip clip = soundClip();
        if (clip != null) {
            if (!detachPrompt || !canDetach()) {
                clip = null;
            }
            if (clip != null) {
                return ClipMath.indexOf(clipsOrVideo(), clip);
            }
        }
        return null;
    }

    public final int outputFrameRate() {
        int sourceRate = sourceFrameRate();
        List rates;
        // A source below 24 fps offers no rate choices at all, so the chosen frameRate is ignored
        // and the source rate is returned.
        if (sourceRate < 24) {
            rates = NoItems.INSTANCE;
        } else {
            // Distinct, sorted union of the standard rates with the source rate; the list always
            // contains the source rate, so it is non-empty on this branch. sizeOptions builds the
            // same list and must stay in step.
            rates = Iterables.sorted(Iterables.toList(Iterables.toSet(Iterables.plus(Bitrates.frameRates, sourceRate))));
        }
        if (rates.isEmpty()) {
            return sourceFrameRate();
        }
        Integer chosen = this.frameRate;
        // A chosen rate is clamped to maxFrameRate. For example, a choice of 60 with a 30 fps
        // source returns 30 in the single-video case.
        if (chosen != null) {
            int value = chosen;
            int max = maxFrameRate();
            if (value > max) {
                return max;
            }
            return value;
        }
        // Without a choice, a capped state gives at most 30. For example, a 60 fps source with
        // capsFrameRate true yields min(30, 60) = 30.
        if (capsFrameRate()) {
            return Math.min(30, maxFrameRate());
        }
        return sourceFrameRate();
    }

    /**
     * Free room for recording from fromMs ends at the earliest voice take starting strictly after
     * fromMs, capped at contentMs. For example, takes placed at 2000 and 5000 with fromMs 3000
     * give min(5000, contentMs); with no later take, contentMs.
     */
    public final long roomEndMs(long fromMs) {
        List takes = voiceTakes;
        ArrayList placed = EditMath.placeSounds(totalMs(), takes);
        ArrayList later = new ArrayList<>();
        int size = placed.size();
        int i = 0;
        while (i < size) {
            Object item = placed.get(i);
            i++;
            // Strictly greater, so a take starting exactly at fromMs does not limit the room.
            if (((PlacedSound) item).startMs > fromMs) {
                later.add(item);
            }
        }
        Iterator iterator = later.iterator();
        Long earliest;
        if (!iterator.hasNext()) {
            earliest = null;
        } else {
            earliest = ((PlacedSound) iterator.next()).startMs;
            while (iterator.hasNext()) {
                Long next = ((PlacedSound) iterator.next()).startMs;
                if (earliest.compareTo(next) > 0) {
                    earliest = next;
                }
            }
        }
        return Math.min(earliest != null ? earliest.longValue() : Long.MAX_VALUE, contentMs());
    }

    /**
     * One row per detached sound, in list order, telling where the sound lies and where its clip
     * starts on the timeline. A single video is treated as one clip starting at 0.
     */
    public final ArrayList detachedSoundRows() {
        List shown = clipsOrVideo();
        long[] starts;
        if (clips.isEmpty()) {
            starts = new long[]{0L};
        } else {
            starts = clipStarts();
        }
        Iterable sounds = this.detachedSounds;
        ArrayList rows = new ArrayList<>(CollectionSizes.sizeOrDefault(sounds, 10));
        int index = 0;
        for (Object item : sounds) {
            int nextIndex = index + 1;
            Clip clip = null;
            // Guards the running index against int wrap-around before it is used.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            DetachedSound detached = (DetachedSound) item;
            SoundPart part = detached.sound;
            long startMs = part.startMs;
            // A negative start is shown as 0.
            if (startMs < 0L) {
                startMs = 0L;
            }
            ValuePair span = soundSpan(new Cursor2(AudioTrack.DETACHED, index));
            // Without a placed span the row ends where it starts.
            long endMs = span != null ? ((Number) span.second).longValue() : startMs;
            Iterator iterator = shown.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                // Looks up the owning clip by id in clipsOrVideo; -1, later null, means the clip
                // is gone.
                if (((Clip) iterator.next()).id == detached.clipId) {
                    break;
                }
                position++;
            }
            Integer clipIndex = position;
            if (position < 0) {
                clipIndex = null;
            }
            Long soundStartMs;
            Long clipStartMs;
            if (clipIndex != null) {
                clip = (Clip) shown.get(clipIndex.intValue());
                long clipStart = starts[clipIndex.intValue()];
                long fromMs = part.fromMs;
                // Maps the sound's source offset into timeline time through the clip's speed. For
                // example, a clip at timeline 4000 with clip.startMs 1000, fromMs 3000 and speed 2
                // gives 4000 + (2000 / 2) = 5000.
                soundStartMs = clipStart + (long) ((fromMs - clip.startMs) / clip.speed);
                clipStartMs = starts[clipIndex.intValue()];
            } else {
                clipStartMs = null;
                soundStartMs = null;
            }
            // A sound with no owning clip is always reported at the same speed.
            boolean sameSpeed = clip == null || clip.speed == part.speed;
            rows.add(new DetachedSoundRow(index, detached, startMs, endMs, clipIndex, clipStartMs, soundStartMs,
                    sameSpeed));
            index = nextIndex;
        }
        return rows;
    }

    public final boolean isMirrored() {
        // In multi-clip mode the answer comes from the selected clip and is false when none is
        // selected.
        if (isMultiClip()) {
            Clip clip = selectedClipItem();
            return clip != null && clip.mirror;
        }
        return mirror;
    }

    /** The video's sound ranges, or null when they only cover the whole sound at full volume. */
    public final List effectiveSoundRanges() {
        List ranges = this.videoSoundRanges;
        if (ranges != null) {
            // The list is only a candidate for null when it starts at 0 and its last end is 0; any
            // other shape is returned as is.
            if (!ranges.isEmpty() && ((SoundRange) Iterables.first(ranges)).start == 0L
                    && ((SoundRange) Iterables.last(ranges)).end == 0L) {
                if (!ranges.isEmpty()) {
                    // A single range with a volume other than 1.0 or a fade keeps the whole list.
                    for (SoundRange range : (List<SoundRange>) ranges) {
                        if (range.volume == 1.0F && !range.faded) {
                            continue;
                        }
                        return ranges;
                    }
                }
                List neighbours = Iterables.zipWithNext(ranges);
                if (!neighbours.isEmpty()) {
                    Iterator iterator = neighbours.iterator();
                    SoundRange next;
                    long end;
                    // Walks neighbouring pairs and stops at the first pair whose first end is
                    // non-zero and before the next start, which is a gap that keeps the list. For
                    // example, full-volume ranges (0..3000) and (5000..0) have a gap and are
                    // returned; a lone range (0..0) gives null.
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }
                        ValuePair pair = (ValuePair) iterator.next();
                        SoundRange current = (SoundRange) pair.first;
                        next = (SoundRange) pair.second;
                        end = current.end;
                    } while (end == 0L || end >= next.start);
                    return ranges;
                }
                return null;
            }
            return ranges;
        }
        return null;
    }

    public final Float currentSpeed() {
        if (!isMultiClip()) {
            return speed;
        }
        // With speedForAll the value is whatever ClipMath.commonValue reports across the non-photo
        // clips, read through ClipField (byte) 14.
        if (speedForAll) {
            ArrayList videoClips = new ArrayList<>();
            Iterator iterator = clips.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (!((Clip) item).isPhoto) {
                    videoClips.add(item);
                }
            }
            return (Float) ClipMath.commonValue(videoClips, new ClipField((byte) 14));
        }
        Clip clip = selectedClipItem();
        if (clip != null) {
            return clip.speed;
        }
        return null;
    }

    public final ExportSpec finalExportSpec() {
        // Same spec as exportSpec, but with the bitrate for the chosen height and any changed
        // frame rate filled in; callers that only size the output use exportSpecForSize instead.
        return ExportSpec.copy(exportSpec(), null, null, null, false, null, null, videoBitrate(height),
                changedFrameRate(), -402653185, 1);
    }

    public final float currentStraighten() {
        if (isMultiClip()) {
            Clip clip = selectedClipItem();
            if (clip != null) {
                return clip.straighten;
            }
            return 0.0F;
        }
        return straighten;
    }

    public final FitMode fixedCropShape() {
        // Only a single video with fit on and a shape that has a fixed ratio yields a shape; FREE
        // and other ratio-less shapes give null.
        if (fit && !isMultiClip()) {
            FitMode shape = this.cropShape;
            if (shape.ratio() != null) {
                return shape;
            }
        }
        return null;
    }

    public final boolean isCroppingClip() {
        // True only while a non-photo video clip is selected in the CROP tool on the timeline, the
        // export crops to a ratio, and a crop rect can be worked out.
        if (isMultiClip() && isTimelineMode() && tool == EditMode.CROP && exportSpec().cropToRatio) {
            Clip clip = selectedClipItem();
            if (clip == null || !clip.isPhoto) {
                Clip selected = selectedClipItem();
                if (selected != null && selected.hasVideo() && currentCropRect() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasChanges() {
        // Multi-clip edits always count as changed; a single video counts as changed when
        // changes() reports any kind, a trim, a reframe or a sound change.
        if (!isMultiClip()) {
            ChangeSet set = changes();
            if (set.kinds.isEmpty() && !set.trimmed && !set.reframed && !set.soundChanged()) {
                return false;
            }
        }
        return true;
    }

    public final boolean showsPhotoTools() {
        return tool == EditMode.PHOTO && !isPlaying && selectedPhoto() != null;
    }

    public final boolean usesMissingFile() {
        Set missingPaths = missing;
        // An empty missing set rules out every check below.
        if (!((Collection) missingPaths).isEmpty()) {
            List clipList = clips;
            // With no clips, a missing videoPath settles it at once; otherwise the clip paths,
            // then all sound parts, then layer paths are checked in turn.
            if (!clipList.isEmpty() || !Iterables.contains((Iterable) missingPaths, videoPath)) {
                clipsCheck: {
                    if (!clipList.isEmpty()) {
                        Iterator iterator = clipList.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break clipsCheck;
                            }
                        } while (!missingPaths.contains(((Clip) iterator.next()).path));
                        return true;
                    }
                }
                // Soundtrack parts, voice takes and the parts inside detached sounds are checked
                // together by path.
                ArrayList parts = Iterables.plusAll(soundtrackParts, voiceTakes);
                Iterable detached = this.detachedSounds;
                ArrayList detachedParts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
                for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
                    detachedParts.add(sound.sound);
                }
                ArrayList allParts = Iterables.plusAll(parts, detachedParts);
                partsCheck: {
                    if (!allParts.isEmpty()) {
                        int size = allParts.size();
                        int i = 0;
                        Object item;
                        do {
                            if (i >= size) {
                                break partsCheck;
                            }
                            item = allParts.get(i);
                            i++;
                        } while (!missingPaths.contains(((SoundPart) item).path));
                        return true;
                    }
                }
                // Layers contribute their own file paths through EditFiles.layerPaths.
                ArrayList layerPaths = EditFiles.layerPaths(this);
                if (!layerPaths.isEmpty()) {
                    int size = layerPaths.size();
                    int i = 0;
                    Object item;
                    do {
                        if (i >= size) {
                            return false;
                        }
                        item = layerPaths.get(i);
                        i++;
                    } while (!missingPaths.contains((String) item));
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean showsTail() {
        // Only the single-video state shows the tail, and not while trimming the video or a sound.
        return clips.isEmpty() && tool != EditMode.TRIM && !isTrimmingAudio();
    }

    public final boolean videoHasNoSound() {
        return hasNoSound(videoPath);
    }

    public final boolean isTrimmingAudio() {
        return audioTrimOpen && selectedSound() != null;
    }

    public final boolean hasSingleSound() {
        return singleSound() != null;
    }

    public final boolean isTimelineMode() {
        // Multi-clip editing is on the timeline except while one clip is open for trimming.
        return isMultiClip() && !isTrimmingClip();
    }

    public final ArrayList clipSources() {
        Iterable items = sources();
        ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
        for (ClipSource source : (Iterable<ClipSource>) items) {
            // Sources with neither a still nor a motion are copied with a flag from
            // usesSidecar(path); the others pass through unchanged.
            if (source.still == null && source.motion == null) {
                source = ClipSource.copy(source, null, 0L, 0L, usesSidecar(source.path), 65535);
            }
            result.add(source);
        }
        return result;
    }

    public final ArrayList smallerHeights() {
        // The smallest side is taken from the cropped size when one exists, otherwise from the
        // output size; an output width of 0 leaves only the height.
        ValuePair size = croppedSize();
        int min;
        if (size != null) {
            min = Math.min(((Number) size.first).intValue(), ((Number) size.second).intValue());
        } else if (outputWidth() == 0) {
            min = outputHeight();
        } else {
            min = Math.min(outputWidth(), outputHeight());
        }
        Iterable heights = VideoSizes.heights;
        ArrayList result = new ArrayList<>();
        for (Object item : heights) {
            int value = ((Number) item).intValue();
            // Keeps heights strictly below the smallest side; when that side is 0, every height is
            // kept. For example, a 1920x1080 output keeps heights under 1080.
            if (min != 0 && value >= min) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Sums each clip's playMs and subtracts the overlap of the transitions between clips. For
     * example, three 5000 ms clips with two 500 ms joins give 15000 - 1000 = 14000.
     */
    public final long clipsDurationMs() {
        List transitionList = transitions();
        List clipList = clips;
        Iterator iterator = clipList.iterator();
        long overlap = 0L;
        long total = 0L;
        while (iterator.hasNext()) {
            total += ((Clip) iterator.next()).playMs();
        }
        // Only the first size - 1 transitions are counted, so any extra entries never shorten the
        // total.
        Iterator transitionIterator = Iterables.take(transitionList, Math.max(0, clipList.size() - 1)).iterator();
        while (transitionIterator.hasNext()) {
            overlap += ((Transition) transitionIterator.next()).overlapMs();
        }
        return total - overlap;
    }

    public final SizeOptions sizeOptions() {
        ArrayList heights = smallerHeights();
        int outWidth = outputWidth();
        int outHeight = outputHeight();
        boolean capped = capsFrameRate();
        boolean multi = isMultiClip();
        boolean atOriginal = this.qualityAtOriginal;
        // A plain export is a single video with no frame-rate cap, no original-quality or
        // conversion, no frame-rate change, no trim and no sound change; the size page uses it to
        // choose how estimates are made.
        boolean plain = !multi && !capsFrameRate() && !atOriginal && !needsConversion() && changedFrameRate() == null
                && !changes().trimmed && !changes().soundChanged();
        // A bound reference to estimatedBytes(Integer), letting the size page ask for a byte
        // estimate per height.
        MethodRef estimate = new MethodRef(1, this, EditState.class, "estimatedBytes",
                "estimatedBytes(Ljava/lang/Integer;)J", 0, (byte) 28);
        int sourceRate;
        // The same sorted frame-rate list that outputFrameRate builds, empty when the source is
        // below 24 fps.
        FrameRateOptions rates = new FrameRateOptions(outputFrameRate(), sourceFrameRate(), maxFrameRate(),
                (sourceRate = sourceFrameRate()) < 24 ? NoItems.INSTANCE
                        : Iterables.sorted(Iterables.toList(Iterables.toSet(
                                Iterables.plus(Bitrates.frameRates, Integer.valueOf(sourceRate))))));
        boolean rateChanged = changedFrameRate() != null;
        boolean smallest = isSmallest();
        boolean reencoded = true;
        // Re-encoding is reported when original quality is kept or conversion is needed.
        if (!atOriginal && !needsConversion()) {
            reencoded = false;
        }
        float slowest;
        // The slowest speed among ready clips with video, or 1.0 when there are none. minSpeed
        // never exceeds 1: clip speeds 0.5 and 2 give 0.5, and a single video at speed 2 gives 1.
        if (isMultiClip()) {
            ArrayList ready = readyClips();
            ArrayList videoClips = new ArrayList<>();
            int size = ready.size();
            int i = 0;
            while (i < size) {
                Object item = ready.get(i);
                i++;
                if (((Clip) item).hasVideo()) {
                    videoClips.add(item);
                }
            }
            Iterator iterator = videoClips.iterator();
            Float min;
            if (!iterator.hasNext()) {
                min = null;
            } else {
                float value = ((Clip) iterator.next()).speed;
                while (iterator.hasNext()) {
                    value = Math.min(value, ((Clip) iterator.next()).speed);
                }
                min = value;
            }
            slowest = min != null ? min.floatValue() : 1.0F;
        } else {
            slowest = speed;
        }
        float minSpeed = Math.min(1.0F, slowest);
        return new SizeOptions(height, this.quality, heights, outWidth, outHeight, capped, plain, estimate, rates,
                rateChanged, minSpeed, smallest, reencoded, convert);
    }

    /**
     * Returns null unless the timeline is shown outside the JOIN tool with at least one ready clip
     * and all media info loaded.
     */
    public final RenderJob renderJob() {
        boolean timeline = isTimelineMode();
        ValuePair ratioSize = null;
        if (timeline && tool != EditMode.JOIN && readyClips().size() >= 1 && infosLoaded()) {
            ExportSpec spec = exportSpec();
            Iterable parts = this.soundtrackParts;
            ArrayList soundtrack = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
            for (SoundPart part : (Iterable<SoundPart>) parts) {
                // Every sound part is copied through SoundPart.copy before going into the spec, so
                // the job gets its own part objects.
                soundtrack.add(SoundPart.copy(part, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
            }
            Iterable takes = voiceTakes;
            ArrayList voice = new ArrayList<>(CollectionSizes.sizeOrDefault(takes, 10));
            for (SoundPart part : (Iterable<SoundPart>) takes) {
                voice.add(SoundPart.copy(part, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
            }
            Iterable ranges = this.videoSoundRanges;
            ArrayList rangeCopies;
            if (ranges != null) {
                rangeCopies = new ArrayList<>(CollectionSizes.sizeOrDefault(ranges, 10));
                for (SoundRange range : (Iterable<SoundRange>) ranges) {
                    rangeCopies.add(SoundRange.copyOf(range));
                }
            } else {
                rangeCopies = null;
            }
            Iterable detached = this.detachedSounds;
            ArrayList detachedParts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
            for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
                detachedParts.add(SoundPart.copy(sound.sound, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
            }
            ExportSpec fullVolume = ExportSpec.copy(spec, rangeCopies, soundtrack, null, false, voice, detachedParts,
                    null, null, -583009817, 1);
            Clip clip = selectedClipItem();
            // A ratio size is used only while a clip is being cropped and its rotated size is
            // known.
            if (clip != null) {
                ValuePair size = rotatedSize(clip);
                if (size != null && isCroppingClip()) {
                    ratioSize = size;
                }
            }
            ArrayList sourceList;
            if (this.showOriginal) {
                ArrayList all = clipSources();
                sourceList = new ArrayList<>(CollectionSizes.sizeOrDefault(all, 10));
                int size = all.size();
                int i = 0;
                while (i < size) {
                    Object item = all.get(i);
                    i++;
                    sourceList.add(ClipSource.copy((ClipSource) item, null, 0L, 0L, false, 114591));
                }
            } else {
                sourceList = clipSources();
            }
            // The normal path sends the sources and the full spec as they are.
            if (ratioSize == null) {
                ArrayList infos = readyClipInfos();
                List layouts = clipLayouts();
                Set missingPaths = missing;
                boolean originalShown = this.showOriginal;
                long soundtrackMs = this.soundtrackDurationMs;
                return new RenderJob(sourceList, fullVolume, soundtrackMs, infos, layouts, missingPaths,
                        originalShown);
            }
            int width = ((Number) ratioSize.first).intValue();
            int height = ((Number) ratioSize.second).intValue();
            ArrayList uncropped = new ArrayList<>(CollectionSizes.sizeOrDefault(sourceList, 10));
            int size = sourceList.size();
            int i = 0;
            while (i < size) {
                Object item = sourceList.get(i);
                i++;
                // While cropping, each source is copied again with ClipSource.copy, and the spec's
                // ratio becomes the clip's own width divided by its height. For example, a rotated
                // size of 1080x1920 gives 0.5625.
                uncropped.add(ClipSource.copy((ClipSource) item, null, 0L, 0L, false, 126975));
            }
            ExportSpec ratioSpec = ExportSpec.copy(fullVolume, null, null, (float) width / height, false, null, null,
                    null, null, -3145729, 1);
            ArrayList infos = readyClipInfos();
            List layouts = clipLayouts();
            long soundtrackMs = this.soundtrackDurationMs;
            Set missingPaths = missing;
            boolean originalShown = this.showOriginal;
            return new RenderJob(uncropped, ratioSpec, soundtrackMs, infos, layouts, missingPaths, originalShown);
        }
        return null;
    }

    /** The clips, or the single video as one clip when there are none. */
    public final List clipsOrVideo() {
        // With no clips, the single video is wrapped as one clip with id 0, a path of "" when
        // null, and volume 0 when its sound is removed. This lets the same clip-based code serve
        // both modes.
        List clipList = clips;
        if (clipList.isEmpty()) {
            String path = videoPath;
            String safePath = path == null ? "" : path;
            float volume = videoSound == Presence.REMOVED ? 0.0F : videoVolume;
            return Lists.listOf(new Clip(0, safePath, durationMs, startMs, endMs, speed, 0, 0, null, volume, null,
                    false, false, 0.0F, null, false, null, null, null, 0.0F, null, null, 4193728));
        }
        return clipList;
    }

    /**
     * Builds a Composition from copies of the ready clips and asks OutputSize for its size; the
     * result may be null, which callers treat as unknown.
     */
    public final ValuePair compositionSize() {
        ArrayList ready = readyClips();
        ArrayList copies = new ArrayList<>(CollectionSizes.sizeOrDefault(ready, 10));
        int size = ready.size();
        int i = 0;
        while (i < size) {
            Object item = ready.get(i);
            i++;
            copies.add(Clip.copy((Clip) item, false, 15));
        }
        ExportSpec spec = ExportSpec.copy(exportSpec(), null, null, null, false, null, null, null, null, -9, 1);
        Composition composition = new Composition(copies, spec, false, null, 24);
        return OutputSize.compute(composition, OutputSize.sourceSizes(composition, readyClipInfos()));
    }

    public final ClipSettings currentSettings() {
        Clip clip = selectedClipItem();
        CropQuad noCrop = null;
        if (clip != null) {
            // A selected clip is used only while it is open for trimming; otherwise the
            // single-video values are returned.
            if (!isTrimmingClip()) {
                clip = null;
            }
            if (clip != null) {
                String path = clip.path;
                int duration = clip.durationMs;
                int start = clip.startMs;
                int end = clip.endMs;
                float clipSpeed = clip.speed;
                int rotation = clip.rotationDegrees;
                int clipEffect = clip.effect;
                List params = clip.effectParams;
                // The clip's sound counts as removed when muted, detached, or when its file has no
                // sound.
                Presence sound = !clip.isMuted() && detachedSoundOf(clip.id) == null && !hasNoSound(clip.path)
                        ? Presence.PRESENT : Presence.REMOVED;
                boolean mirrored = clip.mirror;
                boolean flipped = clip.flip;
                CropQuad rect = currentCropRect();
                // The clip's crop is shown only when the export crops to a ratio.
                CropQuad shownRect = exportSpec().cropToRatio ? rect : null;
                float tilt = clip.straighten;
                List clipAdjustments = clip.adjustments;
                float volume = clip.videoVolume;
                return new ClipSettings(path, duration, start, end, clipSpeed, rotation, clipEffect, params, sound,
                        mirrored, flipped, shownRect, tilt, null, 0, clipAdjustments, volume);
            }
        }
        Presence sound = effectiveVideoSound();
        // The single video's crop is hidden while the CROP tool is open or a fixed shape applies.
        CropQuad rect = tool != EditMode.CROP && fixedCropShape() == null ? cropRect : noCrop;
        FitMode shape = fixedCropShape();
        return new ClipSettings(videoPath, this.durationMs, startMs, this.endMs, speed, this.rotationDegrees,
                this.effect, this.effectParams, sound, mirror, flip, rect, straighten, shape, fitBackground,
                this.adjustments, videoVolume);
    }

    public final List timelineClips() {
        List clipList = clips;
        if (clipList.isEmpty()) {
            // The single video becomes one timeline clip with id 0 running from 0 for contentMs.
            return Lists.listOf(new TimelineClip(0, 0L, contentMs(), startMs, speed));
        }
        long[] starts = clipStarts();
        ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(clipList, 10));
        Iterator iterator = clipList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards the running index against int wrap-around.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Clip clip = (Clip) item;
            result.add(new TimelineClip(clip.id, starts[index], clip.playMs(), clip.startMs, clip.speed));
            index = nextIndex;
        }
        return result;
    }

    public final ExportSpec exportSpec() {
        boolean multi = isMultiClip();
        boolean atOriginal = this.qualityAtOriginal;
        HeightSpec heightSpec = OriginalHeight.INSTANCE;
        Number chosenHeight = this.height;
        // Multi-clip specs leave trim, rotation, effect and speed unset because each clip carries
        // its own.
        if (multi) {
            if (chosenHeight != null) {
                int value = chosenHeight.intValue();
                heightSpec = new FixedHeight(value);
            }
            boolean keepsQuality = atOriginal || convertsQuality();
            List ranges = effectiveSoundRanges();
            Float ratio = cropRatio();
            boolean toRatio = !fit && cropRatio() != null;
            ArrayList detachedParts = audibleDetachedParts();
            ArrayList layerList = placedLayers();
            long overhang = layersOverhangMs();
            return new ExportSpec(0L, 0L, 0, heightSpec, this.quality, 0, null, null, 0.0F, ranges, soundtrackParts,
                    0.0F, keepPitch, false, false, null, 0.0F, null, fitBackground, ratio, toRatio, voiceTakes,
                    detachedParts, null, layerList, overhang, keepsQuality, false, false, false, -653792793, 1);
        }
        long start = this.startMs;
        int duration = this.durationMs;
        int end = this.endMs;
        // A selection end at or past the duration is sent as 0. For example, with durationMs
        // 10000, endMs 10000 gives 0 and endMs 8000 gives 8000.
        long endValue = end >= duration ? 0L : end;
        if (chosenHeight != null) {
            int value = chosenHeight.intValue();
            heightSpec = new FixedHeight(value);
        }
        boolean keepsQuality = atOriginal || convertsQuality();
        boolean converting = needsConversion();
        Presence sound = effectiveVideoSound();
        List ranges = effectiveSoundRanges();
        CropQuad rect = fixedCropShape() != null ? null : cropRect;
        FitMode shape = fixedCropShape();
        ArrayList detachedParts = audibleDetachedParts();
        ArrayList layerList = placedLayers();
        long overhang = layersOverhangMs();
        boolean noClips = clips.isEmpty();
        String path = videoPath;
        // The sound is marked apart only for a single video whose path has a left-out entry, with
        // the sound present and unchanged: not detached, at volume 1.0 and with no effective
        // ranges.
        boolean soundApart = noClips && soundLeftOut.containsKey(path) && this.videoSound == Presence.PRESENT
                && detachedSoundOf(0) == null && videoVolume == 1.0F && effectiveSoundRanges() == null;
        boolean separate = isSoundSeparate(path);
        return new ExportSpec(start, endValue, rotationDegrees, heightSpec, this.quality, effect, effectParams, sound,
                videoVolume, ranges, soundtrackParts, this.speed, keepPitch, mirror, flip, rect, straighten, shape,
                fitBackground, null, false, voiceTakes, detachedParts, this.adjustments, layerList, overhang,
                keepsQuality, converting, soundApart, separate, 405807104, 0);
    }

    public final long lowQualityBytes() {
        // A copy with quality LOW and qualityAtOriginal true, everything else kept (mask0 -97
        // clears only the 0x20 and 0x40 bits), then estimated at the current height.
        return copyWith(this, 0, 0, 0, 0, null, QualityLevel.LOW, true, null, 0, null, null, null, 0.0F, null, null,
                null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null,
                null, null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null,
                null, false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                null, null, null, null, false, false, false, null, null, null, null, 0, false, -97, -1, -1)
                .estimatedBytes(null);
    }

    public final int selectionOutputMs() {
        // Output length of the selection. For example, startMs 1000, endMs 9000 and speed 2 give
        // 4000.
        return Rounding.roundFloat((endMs - startMs) / speed);
    }

    public final int maxFrameRate() {
        // In multi-clip mode with ready clips, the cap is 60 unless some ready non-photo clip has
        // video; in that case, and in single-video mode, the source rate is the cap.
        if (isMultiClip() && !readyClips().isEmpty()) {
            ArrayList ready = readyClips();
            if (ready.isEmpty()) {
                return 60;
            }
            int size = ready.size();
            int i = 0;
            Clip clip;
            do {
                if (i >= size) {
                    return 60;
                }
                Object item = ready.get(i);
                i++;
                clip = (Clip) item;
            } while (clip.isPhoto || !clip.hasVideo());
        }
        return sourceFrameRate();
    }

    /** How far the layers run past the end of the content. */
    public final long layersOverhangMs() {
        // Zero or negative content length means no overhang.
        if (contentMs() <= 0L) {
            return 0L;
        }
        Iterator iterator = placedLayers().iterator();
        Long latest;
        if (!iterator.hasNext()) {
            latest = null;
        } else {
            PlacedLayer placed = (PlacedLayer) iterator.next();
            // Each layer ends at its start plus its duration; the latest end is kept.
            latest = placed.startMs + placed.layer.durationMs;
            while (iterator.hasNext()) {
                PlacedLayer next = (PlacedLayer) iterator.next();
                Long end = next.startMs + next.layer.durationMs;
                if (latest.compareTo(end) < 0) {
                    latest = end;
                }
            }
        }
        // For example, 10000 ms of content with a layer at 8000 lasting 4000 gives an overhang of
        // 2000; layers ending earlier give 0.
        return Math.max(0L, (latest != null ? latest.longValue() : 0L) - contentMs());
    }

    public final Presence effectiveVideoSound() {
        // Only the single video can lose its sound here: through a detached sound on clip id 0, or
        // a left-out entry that is not separate.
        if (clips.isEmpty()) {
            if (detachedSoundOf(0) != null) {
                return Presence.REMOVED;
            }
            Map leftOut = this.soundLeftOut;
            String path = videoPath;
            if (leftOut.containsKey(path) && !isSoundSeparate(path)) {
                return Presence.REMOVED;
            }
        }
        return videoSound;
    }

    /**
     * Only ready clips with video whose media info is loaded are tested; clips without info never
     * count as HDR.
     */
    public final boolean hasHdrClip() {
        ArrayList ready = readyClips();
        if (!ready.isEmpty()) {
            int size = ready.size();
            int i = 0;
            while (i < size) {
                Object item = ready.get(i);
                i++;
                Clip clip = (Clip) item;
                boolean visual = clip.hasVideo();
                String path = clip.path;
                if (visual) {
                    Map infos = this.clipInfos;
                    if (infos.containsKey(path) && MediaChecks.isHdr((MediaInfo) infos.get(path))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final long totalMs() {
        // Full output length: content plus any layer overhang past it.
        long content = contentMs();
        return layersOverhangMs() + content;
    }

    public final Float cropRatio() {
        // Only multi-clip edits crop to a ratio; FREE without a fixed ratio falls back to
        // freeRatio.
        if (!isMultiClip()) {
            return null;
        }
        FitMode shape = this.cropShape;
        Float ratio = shape.ratio();
        if (ratio == null) {
            if (shape == FitMode.FREE) {
                return freeRatio;
            }
            return null;
        }
        return ratio;
    }

    public final int sourceFrameRate() {
        boolean multi = isMultiClip();
        double rate = 0.0;
        Map infos = this.clipInfos;
        // The single video's rate comes from its media info and is 0 when unknown; negative
        // rounding results are raised to 0.
        if (!multi) {
            String path = videoPath;
            if (path != null) {
                MediaInfo info = (MediaInfo) infos.get(path);
                if (info != null) {
                    rate = info.frameRate;
                }
            }
            int rounded = Rounding.roundDouble(rate);
            if (rounded < 0) {
                return 0;
            }
            return rounded;
        }
        ArrayList ready = readyClips();
        ArrayList videoClips = new ArrayList<>();
        int size = ready.size();
        int i = 0;
        while (i < size) {
            Object item = ready.get(i);
            i++;
            Clip clip = (Clip) item;
            if (!clip.isPhoto && clip.hasVideo()) {
                videoClips.add(item);
            }
        }
        // With no ready video clips the rate is 30.
        if (videoClips.isEmpty()) {
            return 30;
        }
        Iterator iterator = videoClips.iterator();
        if (iterator.hasNext()) {
            MediaInfo info = (MediaInfo) infos.get(((Clip) iterator.next()).path);
            double max;
            if (info != null) {
                max = info.frameRate;
            } else {
                max = 0.0;
            }
            // The fastest clip wins and clips without info count as 0. For example, clips at 29.97
            // and 59.94 give the rounded result for 59.94.
            while (iterator.hasNext()) {
                MediaInfo next = (MediaInfo) infos.get(((Clip) iterator.next()).path);
                max = Math.max(max, next != null ? next.frameRate : 0.0);
            }
            int rounded = Rounding.roundDouble(max);
            if (rounded < 0) {
                return 0;
            }
            return rounded;
        }
        // Reached only if iteration finds nothing, which the emptiness check above rules out.
        Errors.noSuchElement();
        return 0;
    }

    public final boolean hasNoSound(String path) {
        if (path != null) {
            MediaInfo info = (MediaInfo) clipInfos.get(path);
            // Only known media lacking audio counts, and a separate left-out sound still counts as
            // sound.
            if (info != null && !info.hasAudio && !isSoundSeparate(path)) {
                return true;
            }
        }
        return false;
    }

    public final ArrayList audioSources() {
        // Sources are listed only in the AUDIO tool; any other tool gives null.
        if (tool != EditMode.AUDIO) {
            return null;
        }
        ItemListBuilder builder = Lists.newBuilder();
        if (isMultiClip()) {
            ArrayList ready = readyClips();
            ArrayList videoClips = new ArrayList<>();
            int size = ready.size();
            int i = 0;
            while (i < size) {
                Object item = ready.get(i);
                i++;
                Clip clip = (Clip) item;
                if (!clip.isPhoto && clip.hasVideo()) {
                    videoClips.add(item);
                }
            }
            int videoCount = videoClips.size();
            int j = 0;
            while (j < videoCount) {
                Object item = videoClips.get(j);
                j++;
                Clip clip = (Clip) item;
                String path = clip.path;
                long start = clip.startMs;
                long end = clip.endMs;
                // Clip sources cover the clip's trimmed source range.
                builder.add(new AudioSource(start, end, path));
            }
        } else {
            String path = videoPath;
            if (path != null && this.durationMs > 0) {
                long start = this.startMs;
                long end = this.endMs;
                builder.add(new AudioSource(start, end, path));
            }
        }
        ArrayList parts = Iterables.plusAll(soundtrackParts, voiceTakes);
        Iterable detached = this.detachedSounds;
        ArrayList detachedParts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
        for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
            detachedParts.add(sound.sound);
        }
        ArrayList allParts = Iterables.plusAll(parts, detachedParts);
        ArrayList partSources = new ArrayList<>(CollectionSizes.sizeOrDefault(allParts, 10));
        int size = allParts.size();
        int i = 0;
        while (i < size) {
            Object item = allParts.get(i);
            i++;
            SoundPart part = (SoundPart) item;
            String path = part.path;
            long duration = part.durationMs;
            // Sound parts are listed over their whole file length, from 0 to durationMs.
            partSources.add(new AudioSource(0L, duration, path));
        }
        // Duplicate part sources collapse through a set before they are added; clip sources are
        // not deduplicated.
        builder.addAll(Iterables.toList(Iterables.toSet(partSources)));
        ItemListBuilder built = Lists.build(builder);
        ArrayList result = new ArrayList<>();
        ListIterator iterator = built.listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            Object item = iterator.next();
            AudioSource source = (AudioSource) item;
            // Sources whose path is missing are dropped from the result.
            if (!missing.contains(source.path)) {
                result.add(item);
            }
        }
    }

    public final boolean usesSidecar(String path) {
        // A recorded sidecar is used only when the sound is separate or a sidecar could be made
        // for the path.
        return sidecars.contains(path) && (isSoundSeparate(path) || canMakeSidecar(path));
    }

    public final Layer selectedLayerItem() {
        Layer found = null;
        Object match = null;
        Number layerId = selectedLayer;
        if (layerId != null) {
            // Selection only counts in the LAYERS tool; the first layer with the id wins.
            if (tool != EditMode.LAYERS) {
                layerId = null;
            }
            if (layerId != null) {
                int id = layerId.intValue();
                Iterator iterator = layers.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (((Layer) item).id == id) {
                        match = item;
                        break;
                    }
                }
                found = (Layer) match;
                return found;
            }
        }
        return found;
    }

    public final boolean isSmallest() {
        // Smallest means a known output size with no smaller height to offer.
        return outputWidth() > 0 && outputHeight() > 0 && smallerHeights().isEmpty();
    }

    public final Clip pickedSoundClip() {
        Clip found = null;
        Object match = null;
        Number clipId = pickedClipSound;
        if (clipId != null) {
            // Honoured only in the AUDIO tool, and only for a ready clip whose sound is still
            // attached.
            if (tool != EditMode.AUDIO) {
                clipId = null;
            }
            if (clipId != null) {
                int id = clipId.intValue();
                Iterator iterator = clipsOrVideo().iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Clip clip = (Clip) item;
                    if (clip.id == id && clip.isReady() && soundLink(clip) == SoundLink.ATTACHED) {
                        match = item;
                        break;
                    }
                }
                found = (Clip) match;
                return found;
            }
        }
        return found;
    }

    /**
     * Tells whether the given tool's work is present anywhere in the edit. The switch uses
     * EditMode ordinals, so reordering its constants changes the answers.
     */
    public final boolean toolIsUsed(EditMode mode) {
        boolean multi = isMultiClip();
        Collection detached = this.detachedSounds;
        Collection layerList = layers;
        if (multi) {
            ArrayList ready = readyClips();
            // Breaking out of the labelled switch means the tool is in use and reaches the final
            // return true.
            used: switch (mode.ordinal()) {
                case 0:
                    break;
                case 1:
                    if (!ready.isEmpty()) {
                        int size = ready.size();
                        int i = 0;
                        while (i < size) {
                            Object item = ready.get(i);
                            i++;
                            Clip clip = (Clip) item;
                            // Ordinal 1 is in use when any ready clip is trimmed at its start or
                            // its end.
                            if (clip.startMs > 0 || clip.endMs < clip.durationMs) {
                                break used;
                            }
                        }
                    }
                    return false;
                case 2:
                    if (!ready.isEmpty()) {
                        int size = ready.size();
                        int i = 0;
                        while (i < size) {
                            Object item = ready.get(i);
                            i++;
                            if (((Clip) item).speed != 1.0F) {
                                break used;
                            }
                        }
                    }
                    return false;
                case 3:
                    // Ordinal 3 is in use when a crop ratio is set or any ready clip reports
                    // isCropped(false).
                    if (cropRatio() == null) {
                        if (!ready.isEmpty()) {
                            int size = ready.size();
                            int i = 0;
                            Object item;
                            do {
                                if (i >= size) {
                                    return false;
                                }
                                item = ready.get(i);
                                i++;
                            } while (!((Clip) item).isCropped(false));
                            break;
                        }
                        return false;
                    }
                    break;
                case 4:
                    if (!ready.isEmpty()) {
                        int size = ready.size();
                        int i = 0;
                        Object item;
                        do {
                            if (i >= size) {
                                return false;
                            }
                            item = ready.get(i);
                            i++;
                        } while (((Clip) item).effect == 0);
                        break;
                    }
                    return false;
                case 5:
                    // Ordinal 5 is in use when any extra sound or effective range exists, or any
                    // ready clip's volume differs from 1.0.
                    if (soundtrackParts.isEmpty() && voiceTakes.isEmpty() && detached.isEmpty()
                            && effectiveSoundRanges() == null) {
                        if (!ready.isEmpty()) {
                            int size = ready.size();
                            int i = 0;
                            while (i < size) {
                                Object item = ready.get(i);
                                i++;
                                if (((Clip) item).videoVolume != 1.0F) {
                                    break used;
                                }
                            }
                        }
                        return false;
                    }
                    break;
                case 6:
                    return false;
                case 7:
                    if (!ready.isEmpty()) {
                        int size = ready.size();
                        int i = 0;
                        Clip clip;
                        do {
                            if (i >= size) {
                                return false;
                            }
                            Object item = ready.get(i);
                            i++;
                            clip = (Clip) item;
                        } while (!clip.isPhoto || clip.motion == PhotoMotion.NONE && clip.durationMs == 3000L);
                        break;
                    }
                    return false;
                case 8:
                    if (!ready.isEmpty()) {
                        int size = ready.size();
                        int i = 0;
                        Object item;
                        do {
                            if (i >= size) {
                                return false;
                            }
                            item = ready.get(i);
                            i++;
                        } while (!AdjustmentValues.differ(((Clip) item).adjustments, null));
                        break;
                    }
                    return false;
                case 9:
                    if (!layerList.isEmpty()) {
                        break;
                    }
                    return false;
                case 10: {
                    List clipList = clips;
                    // Ordinal 10 is in use when some clip has no video; an empty list gives false.
                    if (clipList != null && clipList.isEmpty()) {
                        return false;
                    }
                    Iterator iterator = clipList.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (((Clip) iterator.next()).hasVideo());
                    break;
                }
                default:
                    Errors.noWhenBranch();
                    return false;
            }
        } else {
            // A single video answers from its own fields and changes(); ordinals 0, 6, 7 and 10
            // never apply to it.
            switch (mode.ordinal()) {
                case 0:
                case 6:
                case 7:
                case 10:
                    return false;
                case 1:
                    return changes().trimmed;
                case 2:
                    if (speed != 1.0F) {
                        break;
                    }
                    return false;
                case 3:
                    if (!changes().reframed && !changes().kinds.contains(ChangeKind.CROP)) {
                        return false;
                    }
                    break;
                case 4:
                    if (this.effect != 0) {
                        break;
                    }
                    return false;
                case 5:
                    if (!changes().soundChanged() && detached.isEmpty()) {
                        return false;
                    }
                    break;
                case 8:
                    return AdjustmentValues.differ(adjustments, null);
                case 9:
                    if (!layerList.isEmpty()) {
                        break;
                    }
                    return false;
                default:
                    Errors.noWhenBranch();
                    return false;
            }
        }
        return true;
    }

    public final Clip titleClip() {
        SlotPosition title = pickedTitle;
        if (title != null) {
            // A title clip exists only in the TITLES tool.
            if (tool != EditMode.TITLES) {
                title = null;
            }
            if (title != null) {
                return ClipMath.clipForTitle(clips, title);
            }
        }
        return null;
    }

    /** Whether the edit works on a timeline of clips rather than on one plain video. */
    public final boolean isMultiClip() {
        List clipList = clips;
        // Two or more clips always mean multi-clip mode.
        if (clipList.size() < 2) {
            if (!clipList.isEmpty()) {
                for (Clip clip : (List<Clip>) clipList) {
                    // A single clip that is a photo or has no video also counts as multi-clip.
                    if (!clip.isPhoto && clip.hasVideo()) {
                        continue;
                    }
                    return true;
                }
            }
            // A single video clip counts as multi-clip only when no single video is loaded. For
            // example, one video clip with videoPath null and durationMs 0 gives true; with
            // videoPath set it gives false.
            if (clipList.isEmpty() || videoPath != null || durationMs > 0) {
                return false;
            }
        }
        return true;
    }

    public final int outputHeight() {
        Object value;
        // Multi-clip output height is the composition's, 0 when unknown; a single video uses the
        // crop, else videoHeight.
        if (isMultiClip()) {
            ValuePair size = compositionSize();
            if (size == null) {
                return 0;
            }
            value = size.second;
        } else {
            ValuePair size = croppedSize();
            if (size == null) {
                return videoHeight;
            }
            value = size.second;
        }
        return ((Number) value).intValue();
    }

    public final boolean isTrimmingClip() {
        // A clip is being trimmed when a ready video clip, not a photo, is selected in the TRIM
        // tool on a multi-clip edit.
        if (isMultiClip() && tool == EditMode.TRIM) {
            Clip clip = selectedClipItem();
            if (clip != null && clip.isReady()) {
                Clip selected = selectedClipItem();
                if (selected != null && selected.hasVideo() && selectedPhoto() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirrors outputHeight for the width: the composition's width in multi-clip mode, else the
     * cropped width or videoWidth.
     */
    public final int outputWidth() {
        Object value;
        if (isMultiClip()) {
            ValuePair size = compositionSize();
            if (size == null) {
                return 0;
            }
            value = size.first;
        } else {
            ValuePair size = croppedSize();
            if (size == null) {
                return videoWidth;
            }
            value = size.first;
        }
        return ((Number) value).intValue();
    }

    /** Longest join allowed after the clip at the index, in whole tenths of a second. */
    public final long maxJoinMs(int index) {
        List clipList = clips;
        Clip clip = (Clip) Iterables.getOrNull(index, clipList);
        long length = clip != null ? clip.playMs() : 0L;
        Clip next = (Clip) Iterables.getOrNull(index + 1, clipList);
        // Half the shorter of the two neighbouring clips, rounded down to 100 ms and capped at
        // 2000. For example, clips of 3000 and 1250 ms give 625, so 600; the last clip has no
        // neighbour and gets 0.
        return Math.min(2000L, Math.min(length, next != null ? next.playMs() : 0L) / 2L / 100L * 100L);
    }

    public final ChangeSet changes() {
        // Changes are measured on the size spec, which includes a frame rate only when the user
        // chose one.
        return EditMath.changes(exportSpecForSize(), durationMs);
    }

    /**
     * Maps AudioTrack ordinals to lists: 0 to the parts inside detachedSounds (a new list each
     * call), 1 to soundtrackParts, 2 to voiceTakes. Reordering AudioTrack constants would break
     * this.
     */
    public final List partsOf(AudioTrack track) {
        int ordinal = track.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return voiceTakes;
                }
                Errors.noWhenBranch();
                return null;
            }
            return soundtrackParts;
        }
        Iterable detached = this.detachedSounds;
        ArrayList parts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
        for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
            parts.add(sound.sound);
        }
        return parts;
    }

    public final int videoBitrate(Integer targetHeight) {
        ValuePair size;
        if (outputWidth() != 0 && outputHeight() != 0) {
            // Known output sizes are scaled to the target height, or used as they are when no
            // target is given.
            if (targetHeight == null) {
                Integer outWidth = outputWidth();
                Integer outHeight = outputHeight();
                size = new ValuePair(outWidth, outHeight);
            } else {
                int outWidth = outputWidth();
                int outHeight = outputHeight();
                if (outWidth != 0 && outHeight != 0) {
                    size = Frames.scaledTo(outWidth, outHeight, targetHeight);
                } else {
                    Integer zero = 0;
                    size = new ValuePair(zero, targetHeight);
                }
            }
        } else {
            int side;
            if (targetHeight != null) {
                side = targetHeight;
            } else {
                // With no known output, a square of the target height, or 1080, stands in for the
                // frame.
                side = 1080;
            }
            Integer first = side;
            Integer second = side;
            size = new ValuePair(first, second);
        }
        int shortSide = Math.min(((Number) size.first).intValue(), ((Number) size.second).intValue());
        int rate = outputFrameRate();
        Integer positiveRate = rate;
        Comparable highest = null;
        // A non-positive output rate is treated as 30 fps.
        if (rate <= 0) {
            positiveRate = null;
        }
        int fps;
        if (positiveRate != null) {
            fps = positiveRate;
        } else {
            fps = 30;
        }
        List paths;
        if (isMultiClip()) {
            ArrayList ready = readyClips();
            ArrayList videoClips = new ArrayList<>();
            int count = ready.size();
            int i = 0;
            while (i < count) {
                Object item = ready.get(i);
                i++;
                Clip clip = (Clip) item;
                if (!clip.isPhoto && clip.hasVideo()) {
                    videoClips.add(item);
                }
            }
            ArrayList videoPaths = new ArrayList<>(CollectionSizes.sizeOrDefault(videoClips, 10));
            paths = videoPaths;
            int videoCount = videoClips.size();
            int j = 0;
            while (j < videoCount) {
                Object item = videoClips.get(j);
                j++;
                videoPaths.add(((Clip) item).path);
            }
        } else {
            paths = Lists.listOfNotNull(videoPath);
        }
        ArrayList bitrates = new ArrayList<>();
        for (String path : (List<String>) paths) {
            MediaInfo info = (MediaInfo) clipInfos.get(path);
            String text;
            Integer bitrate;
            // Only source bitrates that parse as integers are collected; the highest becomes the
            // cap.
            if (info != null && (text = info.videoBitrate) != null) {
                bitrate = Strings.toIntOrNull(text);
            } else {
                bitrate = null;
            }
            if (bitrate != null) {
                bitrates.add(bitrate);
            }
        }
        Iterator iterator = bitrates.iterator();
        if (iterator.hasNext()) {
            highest = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable next = (Comparable) iterator.next();
                if (highest.compareTo(next) < 0) {
                    highest = next;
                }
            }
        }
        Integer sourceBitrate = (Integer) highest;
        QualityLevel level = this.quality;
        Iterator rateIterator = Bitrates.resolutionRates.iterator();
        if (rateIterator.hasNext()) {
            Object best = rateIterator.next();
            if (rateIterator.hasNext()) {
                // Picks the table row whose first value lies nearest the short side; on a tie the
                // earlier row stays.
                int distance = Math.abs(((Number) ((ValuePair) best).first).intValue() - shortSide);
                do {
                    Object item = rateIterator.next();
                    int itemDistance = Math.abs(((Number) ((ValuePair) item).first).intValue() - shortSide);
                    if (distance > itemDistance) {
                        best = item;
                        distance = itemDistance;
                    }
                } while (rateIterator.hasNext());
            }
            double[] rates = (double[]) ((ValuePair) best).second;
            // Below 26 fps the rate is scaled by 0.85, at 50 fps or more by 1.5. For example, a
            // row value of 8.0 at 60 fps gives 12,000,000 bits per second, and a source of
            // 10,000,000 caps it to 10,000,000.
            double factor = 1 <= fps && fps < 26 ? 0.85 : fps >= 50 ? 1.5 : 1.0;
            // The row holds one value per QualityLevel, read by ordinal and multiplied by 1E06.
            int bitrate = Rounding.roundDouble(rates[level.ordinal()] * factor * 1E06);
            return sourceBitrate != null && sourceBitrate.intValue() > 0
                    ? Math.min(bitrate, sourceBitrate.intValue()) : bitrate;
        }
        Errors.noSuchElement();
        return 0;
    }

    public final ExportSpec exportSpecForSize() {
        ExportSpec spec = exportSpec();
        Integer rate = changedFrameRate();
        // The changed frame rate is copied in only when frameRate was chosen, so an automatic cap
        // does not by itself show as a change.
        return ExportSpec.copy(spec, null, null, null, false, null, null, null, frameRate == null ? null : rate,
                -268435457, 1);
    }

    public final long layerStartMs(Layer layer) {
        // A layer whose start cannot be resolved is placed at 0.
        Long start = Layers.startOf(layer, timelineClips());
        if (start != null) {
            return start;
        }
        return 0L;
    }

    public final boolean canSplitAt(int position) {
        Cursor2 selection = selectedAudio;
        // Detached sounds are never split here.
        if ((selection != null ? selection.track : null) == AudioTrack.DETACHED) {
            return false;
        }
        if (selection != null) {
            ValuePair span = soundSpan(selection);
            if (span != null) {
                long start = ((Number) span.first).longValue();
                long end = ((Number) span.second).longValue();
                long time = toTimeMs(position);
                // At least 300 ms must remain on each side. For example, in a span of 1000 to
                // 2000, time 1200 leaves 200 and is refused.
                if (time - start >= 300L && end - time >= 300L) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int endWithTailMs() {
        int end = currentSettings().endMs;
        Tail tail = tail();
        // The tail's output duration is turned back into source time by multiplying by speed. For
        // example, a 2000 ms tail at speed 2 adds 4000.
        return end + (tail != null ? (int) (tail.durationMs * speed) : 0);
    }

    public final long toClampedTimeMs(int position) {
        // Result is kept within 0 to totalMs - 1, so an empty output always maps to 0.
        return Ranges.coerceLong(isTimelineMode() ? position : videoToOutputMs(position), 0L,
                Math.max(0L, totalMs() - 1L));
    }

    public final ValuePair rotatedSize(Clip clip) {
        MediaInfo info = (MediaInfo) clipInfos.get(clip.path);
        if (info != null) {
            // Display size from the file's info, rotated by the clip's rotation; null when either
            // is unknown.
            ValuePair size = VideoSizes.displaySize(info);
            if (size != null) {
                return Frames.rotated(((Number) size.first).intValue(), ((Number) size.second).intValue(),
                        clip.rotationDegrees);
            }
        }
        return null;
    }

    public final int pendingClipCount() {
        int count = 0;
        List clipList = clips;
        if (clipList != null && clipList.isEmpty()) {
            return 0;
        }
        Iterator iterator = clipList.iterator();
        while (iterator.hasNext()) {
            // Counts clips not ready yet, guarding against count overflow.
            if (!((Clip) iterator.next()).isReady() && ++count < 0) {
                Lists.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public final ArrayList layersAt(long time) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = layers.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Layer layer = (Layer) item;
            long start = layerStartMs(layer);
            // Half-open interval: a layer is present from its start up to, but not at, its end.
            if (time >= start && time < start + layer.durationMs) {
                result.add(item);
            }
        }
        return result;
    }

    public final int clipIndexAt(int position) {
        // Outside the timeline there is no clip index, so -1.
        if (isTimelineMode()) {
            List transitionList = transitions();
            return ClipMath.clipIndexAt(clips, position, transitionList);
        }
        return -1;
    }

    public final ArrayList detachedParts() {
        Iterable detached = this.detachedSounds;
        ArrayList parts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
        for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
            parts.add(sound.sound);
        }
        return parts;
    }

    public final boolean shouldOfferAd(boolean busy, AdState ad) {
        // Offered only with no ad state and no ad-removal mark, while not busy and with some
        // change. Multi-clip edits read their changes from selectionLazy.
        if (ad == null && !markRemovedByAd) {
            boolean unchanged = isMultiClip() ? ((ClipChanges) selectionLazy.getValue()).kinds.isEmpty()
                    : changes().kinds.isEmpty();
            if (!busy && !unchanged) {
                return true;
            }
        }
        return false;
    }

    public final Clip clipOf(DetachedSound detached) {
        // First clip in clipsOrVideo with the sound's clipId, so the single video matches id 0.
        Iterator iterator = clipsOrVideo().iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (((Clip) item).id != detached.clipId) {
                    continue;
                }
            } else {
                item = null;
            }
            return (Clip) item;
        }
    }

    public final PreviewSpec previewSpec() {
        ClipSettings settings = shownSettings();
        boolean multi = isMultiClip();
        Iterable detached = null;
        Iterable parts;
        // Multi-clip previews carry no soundtrack, voice, ranges or detached sound; only a single
        // video previews them.
        if (!multi) {
            parts = this.soundtrackParts;
        } else {
            parts = null;
        }
        Iterable empty = NoItems.INSTANCE;
        if (parts == null) {
            parts = empty;
        }
        ArrayList soundtrack = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
        for (SoundPart part : (Iterable<SoundPart>) parts) {
            soundtrack.add(SoundPart.copy(part, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
        }
        Iterable takes;
        if (!isMultiClip()) {
            takes = voiceTakes;
        } else {
            takes = null;
        }
        if (takes == null) {
            takes = empty;
        }
        ArrayList voice = new ArrayList<>(CollectionSizes.sizeOrDefault(takes, 10));
        for (SoundPart part : (Iterable<SoundPart>) takes) {
            voice.add(SoundPart.copy(part, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
        }
        Iterable ranges;
        if (!isMultiClip()) {
            ranges = this.videoSoundRanges;
        } else {
            ranges = null;
        }
        ArrayList rangeCopies;
        if (ranges != null) {
            rangeCopies = new ArrayList<>(CollectionSizes.sizeOrDefault(ranges, 10));
            for (SoundRange range : (Iterable<SoundRange>) ranges) {
                rangeCopies.add(SoundRange.copyOf(range));
            }
        } else {
            rangeCopies = null;
        }
        if (!isMultiClip()) {
            detached = this.detachedSounds;
        }
        if (detached == null) {
            detached = empty;
        }
        ArrayList detachedParts = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
        for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
            detachedParts.add(SoundPart.copy(sound.sound, null, 0L, 0L, 0L, 0L, 1.0F, false, 0.0F, false, 479));
        }
        boolean soundEdited = !(soundtrack.isEmpty() && voice.isEmpty() && rangeCopies == null
                && detachedParts.isEmpty());
        String path = settings.path;
        int shownEffect = settings.effect;
        List params = settings.effectParams;
        int rotation = settings.rotationDegrees;
        Presence sound = settings.videoSound;
        int from;
        int to;
        // Without edited sound the preview gets 0 for both bounds instead of the trimmed range.
        if (!soundEdited) {
            from = 0;
            to = 0;
        } else {
            from = settings.startMs;
            to = settings.endMs;
        }
        float shownSpeed = settings.speed;
        boolean mirrored = settings.mirror;
        boolean flipped = settings.flip;
        CropQuad rect = settings.cropRect;
        float tilt = settings.straighten;
        FitMode shape = settings.cropShape;
        int background = settings.fitBackground;
        List shownAdjustments = settings.adjustments;
        Tail tail = tail();
        String sourcePath = settings.path;
        boolean sidecar;
        // A sidecar is used only for a source with a path that usesSidecar accepts.
        if (sourcePath != null && usesSidecar(sourcePath)) {
            sidecar = true;
        } else {
            sidecar = false;
        }
        return new PreviewSpec(path, shownEffect, params, rotation, sound, from, to, soundtrack, rangeCopies, voice,
                shownSpeed, keepPitch, mirrored, flipped, rect, tilt, shape, background, missing, detachedParts,
                shownAdjustments, showOriginal, tail, sidecar);
    }

    public final int indexOfClip(Clip clip) {
        return ClipMath.indexOf(clips, clip);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares every field but the lazy ones. Floats go through Float.compare, so NaN equals
        // NaN while 0.0 and -0.0 differ.
        if (this != o) {
            if (o instanceof EditState) {
                EditState other = (EditState) o;
                if (startMs == other.startMs && endMs == other.endMs && durationMs == other.durationMs
                        && rotationDegrees == other.rotationDegrees && Equality.same(height, other.height)
                        && quality == other.quality && qualityAtOriginal == other.qualityAtOriginal
                        && Equality.same(frameRate, other.frameRate) && effect == other.effect
                        && Equality.same(effectParams, other.effectParams)
                        && Equality.same(adjustments, other.adjustments) && videoSound == other.videoSound
                        && Float.compare(videoVolume, other.videoVolume) == 0
                        && Equality.same(videoSoundRanges, other.videoSoundRanges)
                        && Equality.same(this.detachedSounds, other.detachedSounds)
                        && Equality.same(deletePrompt, other.deletePrompt) && detachPrompt == other.detachPrompt
                        && Equality.same(soundtrackParts, other.soundtrackParts)
                        && soundtrackDurationMs == other.soundtrackDurationMs
                        && Float.compare(speed, other.speed) == 0 && keepPitch == other.keepPitch
                        && tool == other.tool && loopSelection == other.loopSelection
                        && positionMs == other.positionMs && isPlaying == other.isPlaying
                        && saveSheetOpen == other.saveSheetOpen && sizePageOpen == other.sizePageOpen
                        && sizePageAlone == other.sizePageAlone && convert == other.convert
                        && videoWidth == other.videoWidth && videoHeight == other.videoHeight
                        && fileBytes == other.fileBytes && Equality.same(frameSaved, other.frameSaved)
                        && Equality.same(effectPreviews, other.effectPreviews)
                        && Equality.same(trackPeaks, other.trackPeaks) && Equality.same(videoPath, other.videoPath)
                        && Equality.same(voiceTakes, other.voiceTakes)
                        && Equality.same(selectedAudio, other.selectedAudio)
                        && Equality.same(pickedClipSound, other.pickedClipSound)
                        && audioTrimOpen == other.audioTrimOpen && audioSpeedOpen == other.audioSpeedOpen
                        && volumeOpen == other.volumeOpen && Equality.same(recordingFromMs, other.recordingFromMs)
                        && Equality.same(clips, other.clips) && Equality.same(selectedClip, other.selectedClip)
                        && Float.compare(pxPerSecond, other.pxPerSecond) == 0
                        && markRemovedByAd == other.markRemovedByAd && sizesUnlockedByAd == other.sizesUnlockedByAd
                        && speedForAll == other.speedForAll && effectsForAll == other.effectsForAll
                        && adjustForAll == other.adjustForAll && adjustGroup == other.adjustGroup
                        && showOriginal == other.showOriginal && Equality.same(clipInfos, other.clipInfos)
                        && Equality.same(soundLeftOut, other.soundLeftOut) && Equality.same(sidecars, other.sidecars)
                        && Equality.same(sidecarsNotMade, other.sidecarsNotMade)
                        && Equality.same(songPeaks, other.songPeaks) && songPositionMs == other.songPositionMs
                        && songPlaying == other.songPlaying && Equality.same(undo, other.undo)
                        && Equality.same(announced, other.announced) && Equality.same(message, other.message)
                        && Equality.same(messageName, other.messageName) && nextClipId == other.nextClipId
                        && cropShape == other.cropShape && Equality.same(cropRect, other.cropRect)
                        && mirror == other.mirror && flip == other.flip
                        && Float.compare(straighten, other.straighten) == 0 && fit == other.fit
                        && fitBackground == other.fitBackground && Equality.same(freeRatio, other.freeRatio)
                        && playheadEdits == other.playheadEdits && Equality.same(joins, other.joins)
                        && currentJoin == other.currentJoin && joinsForAll == other.joinsForAll
                        && joinRendering == other.joinRendering && titleLoading == other.titleLoading
                        && photosForAll == other.photosForAll && customOpen == other.customOpen
                        && customEndSelected == other.customEndSelected && Equality.same(missing, other.missing)
                        && Equality.same(layers, other.layers) && Equality.same(selectedLayer, other.selectedLayer)
                        && layerPanel == other.layerPanel && animatePart == other.animatePart
                        && textEditing == other.textEditing && textSelectAll == other.textSelectAll
                        && stickerSheet == other.stickerSheet && pickedTitle == other.pickedTitle
                        && titlePanel == other.titlePanel && titleSheet == other.titleSheet
                        && Equality.same(titleGroups, other.titleGroups) && titleFrame == other.titleFrame
                        && safeZones == other.safeZones) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final SoundLink soundLink(Clip clip) {
        // Photos, clips without video, and files with no sound have no link; otherwise a detached
        // sound for the clip id decides.
        if (!clip.isPhoto && clip.hasVideo() && !hasNoSound(clip.path)) {
            if (detachedSoundOf(clip.id) != null) {
                return SoundLink.DETACHED;
            }
            return SoundLink.ATTACHED;
        }
        return SoundLink.NONE;
    }

    public final ClipSettings shownSettings() {
        ClipSettings settings = currentSettings();
        // Showing the original drops the effect and adjustments but keeps geometry and sound.
        if (showOriginal) {
            String path = settings.path;
            int duration = settings.durationMs;
            int start = settings.startMs;
            int end = settings.endMs;
            float shownSpeed = settings.speed;
            int rotation = settings.rotationDegrees;
            Presence sound = settings.videoSound;
            boolean mirrored = settings.mirror;
            boolean flipped = settings.flip;
            CropQuad rect = settings.cropRect;
            float tilt = settings.straighten;
            FitMode shape = settings.cropShape;
            int background = settings.fitBackground;
            float volume = settings.videoVolume;
            NoItems empty = NoItems.INSTANCE;
            return new ClipSettings(path, duration, start, end, shownSpeed, rotation, 0, empty, sound, mirrored,
                    flipped, rect, tilt, shape, background, empty, volume);
        }
        return settings;
    }

    /** The only sound that can be picked, as a clip id or a cursor, or null when there is not exactly one. */
    public final Object singleSound() {
        Iterable shown = clipsOrVideo();
        ArrayList candidates = new ArrayList<>();
        for (Object item : shown) {
            Clip clip = (Clip) item;
            if (clip.isReady() && clip.durationMs > 0 && clip.speed <= 4.0F && soundLink(clip) == SoundLink.ATTACHED) {
                candidates.add(item);
            }
        }
        ArrayList cursors = new ArrayList<>();
        EnumEntryList entries = AudioTrack.ENTRIES;
        EnumEntryIterator trackIterator = new EnumEntryIterator(entries, (byte) 0);
        while (trackIterator.hasNext()) {
            AudioTrack track = (AudioTrack) trackIterator.next();
            IndexRange range = Lists.indices(partsOf(track));
            ArrayList trackCursors = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((Number) iterator.next()).intValue();
                trackCursors.add(new Cursor2(track, index));
            }
            MutableLists.addAll(cursors, trackCursors);
        }
        int size = candidates.size();
        if (cursors.size() + size != 1) {
            return null;
        }
        Clip clip = (Clip) Iterables.firstOrNull(candidates);
        if (clip != null) {
            return clip.id;
        }
        return cursors.get(0);
    }

    public final Tail tail() {
        // A tail exists only when showsTail allows it and layers run past the content.
        if (showsTail() && layersOverhangMs() > 0L) {
            return new Tail(endMs, layersOverhangMs());
        }
        return null;
    }

    public final Integer clipIdAt(int position) {
        // On the timeline the clip under the position is looked up; outside it the selected clip
        // id is returned unchanged.
        if (isTimelineMode()) {
            List transitionList = transitions();
            List clipList = clips;
            Clip clip = (Clip) Iterables.getOrNull(ClipMath.clipIndexAt(clipList, position, transitionList), clipList);
            if (clip != null) {
                return clip.id;
            }
            return null;
        }
        return selectedClip;
    }

    /**
     * Returns a new list on each call, keeping the clips' order; several methods rely on this
     * order matching sources() and readyClipInfos().
     */
    public final ArrayList readyClips() {
        ArrayList ready = new ArrayList<>();
        Iterator iterator = clips.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Clip) item).isReady()) {
                ready.add(item);
            }
        }
        return ready;
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals, so equal states hash alike; songPeaks is hashed by
        // content through Arrays.hashCode.
        int result = Integer.hashCode(startMs) * 31;
        result = DataClasses.hashInt(endMs, result, 31);
        result = DataClasses.hashInt(durationMs, result, 31);
        result = DataClasses.hashInt(rotationDegrees, result, 31);
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        result = DataClasses.hashBool((quality.hashCode() + result) * 31, 31, qualityAtOriginal);
        result = (result + (frameRate == null ? 0 : frameRate.hashCode())) * 31;
        result = DataClasses.hashInt(effect, result, 31);
        result = DataClassHashes.hashObject(result, 31, effectParams);
        result = DataClassHashes.hashObject(result, 31, adjustments);
        result = (videoSound.hashCode() + result) * 31;
        result = DataClasses.hashFloat(videoVolume, result, 31);
        result = DataClassHashes.hashObject(
                (result + (videoSoundRanges == null ? 0 : videoSoundRanges.hashCode())) * 31, 31, detachedSounds);
        result = DataClasses.hashBool((result + (deletePrompt == null ? 0 : deletePrompt.hashCode())) * 31, 31,
                detachPrompt);
        result = DataClassHashes.hashObject(result, 31, soundtrackParts);
        result = DataClassHashes.hashLong(soundtrackDurationMs, result, 31);
        result = DataClasses.hashBool(DataClasses.hashFloat(speed, result, 31), 31, keepPitch);
        result = DataClasses.hashBool((result + (tool == null ? 0 : tool.hashCode())) * 31, 31, loopSelection);
        result = DataClasses.hashInt(positionMs, result, 31);
        result = DataClasses.hashBool(result, 31, isPlaying);
        result = DataClasses.hashBool(result, 31, saveSheetOpen);
        result = DataClasses.hashBool(result, 31, sizePageOpen);
        result = DataClasses.hashBool(result, 31, sizePageAlone);
        result = DataClasses.hashBool(result, 31, convert);
        result = DataClasses.hashInt(videoWidth, result, 31);
        result = DataClasses.hashInt(videoHeight, result, 31);
        result = DataClassHashes.hashLong(fileBytes, result, 31);
        result = (result + (frameSaved == null ? 0 : frameSaved.hashCode())) * 31;
        result = (effectPreviews.hashCode() + result) * 31;
        result = (trackPeaks.hashCode() + result) * 31;
        result = DataClassHashes.hashObject((result + (videoPath == null ? 0 : videoPath.hashCode())) * 31, 31,
                voiceTakes);
        result = (result + (selectedAudio == null ? 0 : selectedAudio.hashCode())) * 31;
        result = DataClasses.hashBool((result + (pickedClipSound == null ? 0 : pickedClipSound.hashCode())) * 31, 31,
                audioTrimOpen);
        result = DataClasses.hashBool(result, 31, audioSpeedOpen);
        result = DataClasses.hashBool(result, 31, volumeOpen);
        result = DataClassHashes.hashObject((result + (recordingFromMs == null ? 0 : recordingFromMs.hashCode())) * 31,
                31, clips);
        result = (result + (selectedClip == null ? 0 : selectedClip.hashCode())) * 31;
        result = DataClasses.hashFloat(pxPerSecond, result, 31);
        result = DataClasses.hashBool(result, 31, markRemovedByAd);
        result = DataClasses.hashBool(result, 31, sizesUnlockedByAd);
        result = DataClasses.hashBool(result, 31, speedForAll);
        result = DataClasses.hashBool(result, 31, effectsForAll);
        result = DataClasses.hashBool(result, 31, adjustForAll);
        result = DataClasses.hashBool((adjustGroup.hashCode() + result) * 31, 31, showOriginal);
        result = (clipInfos.hashCode() + result) * 31;
        result = (soundLeftOut.hashCode() + result) * 31;
        result = (sidecars.hashCode() + result) * 31;
        result = (sidecarsNotMade.hashCode() + result) * 31;
        result = (result + (songPeaks == null ? 0 : Arrays.hashCode(songPeaks))) * 31;
        result = DataClasses.hashBool(DataClassHashes.hashLong(songPositionMs, result, 31), 31, songPlaying);
        result = (result + (undo == null ? 0 : undo.hashCode())) * 31;
        result = (result + (announced == null ? 0 : announced.hashCode())) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        result = (result + (messageName == null ? 0 : messageName.hashCode())) * 31;
        result = DataClasses.hashInt(nextClipId, result, 31);
        result = (cropShape.hashCode() + result) * 31;
        result = DataClasses.hashBool((result + (cropRect == null ? 0 : cropRect.hashCode())) * 31, 31, mirror);
        result = DataClasses.hashBool(result, 31, flip);
        result = DataClasses.hashBool(DataClasses.hashFloat(straighten, result, 31), 31, fit);
        result = DataClasses.hashInt(fitBackground, result, 31);
        result = (result + (freeRatio == null ? 0 : freeRatio.hashCode())) * 31;
        result = DataClassHashes.hashObject(DataClasses.hashInt(playheadEdits, result, 31), 31, joins);
        result = DataClasses.hashInt(currentJoin, result, 31);
        result = DataClasses.hashBool(result, 31, joinsForAll);
        result = DataClasses.hashBool(result, 31, joinRendering);
        result = DataClasses.hashBool(result, 31, titleLoading);
        result = DataClasses.hashBool(result, 31, photosForAll);
        result = DataClasses.hashBool(result, 31, customOpen);
        result = DataClasses.hashBool(result, 31, customEndSelected);
        result = DataClassHashes.hashObject((missing.hashCode() + result) * 31, 31, layers);
        result = (result + (selectedLayer == null ? 0 : selectedLayer.hashCode())) * 31;
        result = (result + (layerPanel == null ? 0 : layerPanel.hashCode())) * 31;
        result = DataClasses.hashBool((animatePart.hashCode() + result) * 31, 31, textEditing);
        result = DataClasses.hashBool(result, 31, textSelectAll);
        result = DataClasses.hashBool(result, 31, stickerSheet);
        result = (result + (pickedTitle == null ? 0 : pickedTitle.hashCode())) * 31;
        result = (result + (titlePanel == null ? 0 : titlePanel.hashCode())) * 31;
        result = (result + (titleSheet != null ? titleSheet.hashCode() : 0)) * 31;
        result = (titleGroups.hashCode() + result) * 31;
        result = DataClasses.hashInt(titleFrame, result, 31);
        return Boolean.hashCode(safeZones) + result;
    }

    public final boolean runsPastEnd(SoundPart part) {
        long end = effectiveEndMs(part);
        // Compares the part's output length with the room left after its start. For example, end
        // 10000, fromMs 0, speed 1, startMs 0 and totalMs 8000 give true.
        return end > 0L && (end - part.fromMs) / part.speed > totalMs() - part.startMs;
    }

    public final List clipLayouts() {
        List transitionList = transitions();
        ClipField field = new ClipField((byte) 16);
        return ClipMath.layouts(clips, transitionList, field);
    }

    public final TimeRange dragRange(AudioTrack track, int index) {
        List parts = partsOf(track);
        // An index outside the track gives null.
        if (index >= 0 && index < parts.size()) {
            if (track != AudioTrack.VOICE) {
                // Parts on tracks other than VOICE may move across the whole content.
                return new TimeRange(0L, Math.max(0L, contentMs() - 1L));
            }
            ValuePair span = soundSpan(new Cursor2(track, index));
            if (span == null) {
                return null;
            }
            long start = ((Number) span.first).longValue();
            long end = ((Number) span.second).longValue();
            // At index 0 there is no previous span, so the previous end is 0.
            ValuePair previous = soundSpan(new Cursor2(track, index - 1));
            long previousEnd = previous != null ? ((Number) previous.second).longValue() : 0L;
            SoundPart next = (SoundPart) Iterables.getOrNull(index + 1, parts);
            long nextStart = next != null ? next.startMs : totalMs();
            // The take may move back to the previous end and forward until it would reach the next
            // start or the total. For example, previous end 2000, take 3000 to 5000, next start
            // 9000 and total 10000 give 2000 to 7000.
            return new TimeRange(Math.min(previousEnd, start),
                    Math.max(start, Math.min(nextStart, totalMs()) - (end - start)));
        }
        return null;
    }

    public final DetachedSound detachedSoundOf(int clipId) {
        // Returns the first detached sound for the clip id, or null.
        Iterator iterator = this.detachedSounds.iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (((DetachedSound) item).clipId != clipId) {
                    continue;
                }
            } else {
                item = null;
            }
            return (DetachedSound) item;
        }
    }

    public final boolean capsFrameRate() {
        return (Boolean) isAnnouncedLazy.getValue();
    }

    public final Float frameRatio(Clip clip) {
        // A ratio that does not crop uses the clip's source ratio; otherwise the composition's
        // ratio, inverted for rotations of 90 or 270. For example, a 1920x1080 composition with a
        // clip rotated 90 gives 1080/1920.
        if (exportSpec().ratio != null && !exportSpec().cropToRatio) {
            return sourceRatio(clip);
        }
        ValuePair size = compositionSize();
        if (size == null) {
            return null;
        }
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        if (clip.rotationDegrees % 180 == 0) {
            return (float) width / height;
        }
        return (float) height / width;
    }

    public final long estimatedBytes(Integer targetHeight) {
        boolean reencodeAudio = false;
        // The plain case needs no height, no cap, no original quality, no conversion and no
        // frame-rate change; then the size scales from the file sizes.
        boolean plain = targetHeight == null && !capsFrameRate() && !qualityAtOriginal && !needsConversion()
                && changedFrameRate() == null;
        boolean multi = isMultiClip();
        Collection voice = voiceTakes;
        Collection soundtrack = this.soundtrackParts;
        if (multi) {
            if (plain) {
                ArrayList ready = readyClips();
                int size = ready.size();
                int i = 0;
                long total = 0L;
                while (i < size) {
                    Object item = ready.get(i);
                    i++;
                    Clip clip = (Clip) item;
                    String path = clip.path;
                    int duration = clip.durationMs;
                    MediaInfo info = (MediaInfo) clipInfos.get(path);
                    // Each ready clip adds its file size times the share it plays. For example,
                    // 100 MB over 60000 ms playing 15000 ms adds 25 MB; unknown info or zero
                    // duration adds 0.
                    total += info != null && duration != 0 ? mulDiv(info.fileBytes, clip.playMs(), duration) : 0L;
                }
                return total;
            }
            long length = totalMs();
            ArrayList ready = readyClips();
            editedCheck: {
                if (!ready.isEmpty()) {
                    int size = ready.size();
                    int i = 0;
                    Object item;
                    do {
                        if (i >= size) {
                            break editedCheck;
                        }
                        item = ready.get(i);
                        i++;
                    } while (!Clip.copy((Clip) item, false, 15).isEdited());
                    reencodeAudio = true;
                    return bytesFor(targetHeight, length, reencodeAudio);
                }
            }
            // Added sound of any kind also forces audio into the estimate.
            if (!soundtrack.isEmpty() || !voice.isEmpty() || !audibleDetachedParts().isEmpty()) {
                reencodeAudio = true;
            }
            return bytesFor(targetHeight, length, reencodeAudio);
        }
        long length = selectionOutputMs();
        if (plain) {
            int duration = this.durationMs;
            if (duration == 0) {
                return 0L;
            }
            // The single video scales fileBytes by output length over duration; a zero duration
            // gives 0.
            return mulDiv(fileBytes, length, duration);
        }
        return bytesFor(targetHeight, totalMs(), exportSpec().altersAudio() || !soundtrack.isEmpty()
                || !voice.isEmpty() || !audibleDetachedParts().isEmpty() || reencodeAudio);
    }

    public final boolean isLoading() {
        // Loading while any clip is pending, or while a multi-clip edit still lacks media info.
        return pendingClipCount() > 0 || isMultiClip() && !infosLoaded();
    }

    public final ValuePair cropMotionOf(Clip clip) {
        List sourceList = sources();
        // The clip's position in readyClips indexes sources(), so both lists must keep the same
        // order; an absent clip gives -1 and so null.
        ClipSource source = (ClipSource) Iterables.getOrNull(readyClips().indexOf(clip), sourceList);
        if (source != null) {
            CropMotion motion = source.motion;
            if (motion != null) {
                CropQuad from = motion.from;
                CropQuad to = motion.to;
                return new ValuePair(from, to);
            }
        }
        return null;
    }

    public final List transitions() {
        return (List) sortedClipsLazy.getValue();
    }

    public final ArrayList audibleDetachedParts() {
        ArrayList audible = new ArrayList<>();
        Iterator iterator = this.detachedSounds.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Only sounds at exactly 0 volume are left out.
            if (((DetachedSound) item).sound.volume != 0.0F) {
                audible.add(item);
            }
        }
        ArrayList parts = new ArrayList<>(CollectionSizes.sizeOrDefault(audible, 10));
        int size = audible.size();
        int i = 0;
        while (i < size) {
            Object item = audible.get(i);
            i++;
            parts.add(((DetachedSound) item).sound);
        }
        return parts;
    }

    public final Float sourceRatio(Clip clip) {
        MediaInfo info = (MediaInfo) clipInfos.get(clip.path);
        if (info != null) {
            ValuePair size = VideoSizes.displaySize(info);
            if (size != null) {
                // Width over height of the display size, unrotated.
                return (float) ((Number) size.first).intValue() / ((Number) size.second).intValue();
            }
        }
        return null;
    }

    public final boolean canDetach() {
        Clip clip = soundClip();
        // Detaching needs an attached sound at speed 4 or below whose sound is not already
        // separate.
        return clip != null && soundLink(clip) == SoundLink.ATTACHED && clip.speed <= 4.0F
                && !isSoundSeparate(clip.path);
    }

    public final ValuePair frameSize() {
        ValuePair size;
        if (isMultiClip()) {
            size = compositionSize();
        } else {
            // A single video without a crop falls back to its rotated source size.
            size = croppedSize();
            if (size == null) {
                size = Frames.rotated(videoWidth, videoHeight, rotationDegrees);
            }
        }
        if (size != null) {
            int width = ((Number) size.first).intValue();
            int height = ((Number) size.second).intValue();
            // Sizes with a zero or negative side give null.
            if (width > 0 && height > 0) {
                return size;
            }
        }
        return null;
    }

    public final PlacedSound placedSound(Cursor2 cursor) {
        AudioTrack track = cursor.track;
        List parts = partsOf(track);
        SoundPart part = (SoundPart) Iterables.getOrNull(cursor.index, parts);
        Object found = null;
        if (part == null) {
            return null;
        }
        int ordinal = track.ordinal();
        ArrayList placed;
        // Detached parts are placed against contentMs, the other tracks against totalMs.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Errors.noWhenBranch();
                    return null;
                }
                List takes = voiceTakes;
                placed = EditMath.placeSounds(totalMs(), takes);
            } else {
                List soundtrack = this.soundtrackParts;
                placed = EditMath.placeSounds(totalMs(), soundtrack);
            }
        } else {
            Iterable detached = this.detachedSounds;
            ArrayList detachedList = new ArrayList<>(CollectionSizes.sizeOrDefault(detached, 10));
            for (DetachedSound sound : (Iterable<DetachedSound>) detached) {
                detachedList.add(sound.sound);
            }
            placed = EditMath.placeDetached(contentMs(), detachedList);
        }
        int size = placed.size();
        int i = 0;
        while (i < size) {
            Object item = placed.get(i);
            i++;
            // Matches by identity, so the part must be the same object that partsOf returned.
            if (((PlacedSound) item).part == part) {
                found = item;
                break;
            }
        }
        return (PlacedSound) found;
    }

    public final int videoClipCount() {
        List clipList = clips;
        boolean empty = clipList.isEmpty();
        int count = 0;
        if (empty) {
            return 0;
        }
        Iterator iterator = clipList.iterator();
        while (iterator.hasNext()) {
            // Counts clips with video, guarding against count overflow.
            if (((Clip) iterator.next()).hasVideo() && ++count < 0) {
                Lists.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public final Integer changedFrameRate() {
        Integer rate = outputFrameRate();
        int value = rate.intValue();
        // Reported only when positive and different from the source rate.
        if (value > 0 && value != sourceFrameRate()) {
            return rate;
        }
        return null;
    }

    public final ValuePair soundSpan(Cursor2 cursor) {
        PlacedSound placed = placedSound(cursor);
        if (placed == null) {
            return null;
        }
        Long start = placed.startMs;
        Long end = placed.endMs();
        return new ValuePair(start, end);
    }

    public final List sources() {
        return (List) soundItemsLazy.getValue();
    }

    public final ArrayList placedLayers() {
        ArrayList result = new ArrayList<>();
        // Layers whose start cannot be resolved are left out; timelineClips is rebuilt for each
        // layer.
        for (Layer layer : (List<Layer>) layers) {
            Number start = Layers.startOf(layer, timelineClips());
            PlacedLayer placed;
            if (start != null) {
                long startMs = start.longValue();
                placed = new PlacedLayer(layer, startMs);
            } else {
                placed = null;
            }
            if (placed != null) {
                result.add(placed);
            }
        }
        return result;
    }

    public final boolean canMakeSidecar(String path) {
        // Only multi-clip edits, with no left-out entry for the path and an audio format listed in
        // VideoSizes.sidecarFormats.
        if (isMultiClip() && soundLeftOut.get(path) == null) {
            Iterable formats = (Iterable) VideoSizes.sidecarFormats;
            MediaInfo info = (MediaInfo) clipInfos.get(path);
            if (Iterables.contains(formats, info != null ? info.audioMime : null)) {
                return true;
            }
        }
        return false;
    }

    public final ArrayList readyClipInfos() {
        ArrayList ready = readyClips();
        ArrayList infos = new ArrayList<>(CollectionSizes.sizeOrDefault(ready, 10));
        int size = ready.size();
        int i = 0;
        while (i < size) {
            Object item = ready.get(i);
            i++;
            Clip clip = (Clip) item;
            // One entry per ready clip in the same order, null where the file's info is not loaded
            // yet.
            infos.add((MediaInfo) clipInfos.get(clip.path));
        }
        return infos;
    }

    public final long contentMs() {
        // Content length comes from the clip timeline or from the selection at its speed.
        if (isMultiClip()) {
            return clipsDurationMs();
        }
        return selectionOutputMs();
    }

    /** Size in bytes of lengthMs of output at the video bitrate, plus the audio bitrate when withAudio is set. */
    public final long bytesFor(Integer targetHeight, long lengthMs, boolean withAudio) {
        long videoRate = videoBitrate(targetHeight);
        long audioRate;
        if (withAudio) {
            boolean multi = isMultiClip();
            Integer sourceRate = null;
            int rate;
            if (multi) {
                // Multi-clip edits always use the standard audio rate from
                // Bitrates.audioBitrate(0, null).
                rate = Bitrates.audioBitrate(0, null);
            } else {
                String path = videoPath;
                MediaInfo info;
                if (path != null) {
                    info = (MediaInfo) clipInfos.get(path);
                } else {
                    info = null;
                }
                if (info != null) {
                    String text = info.audioBitrate;
                    if (text != null) {
                        sourceRate = Strings.toIntOrNull(text);
                    }
                }
                if (sourceRate != null) {
                    ExportSpec spec = exportSpec();
                    // The source audio rate is kept only when Bitrates.canCopyAudio allows it for
                    // an untrimmed export at unchanged speed; otherwise a rate is chosen from the
                    // channel count.
                    if (Bitrates.canCopyAudio(info, !spec.isTrimmed() && !spec.altersSpeed() && spec.speed == 1.0F)) {
                        rate = sourceRate;
                    } else {
                        rate = Bitrates.audioBitrate(info != null ? info.audioChannels : 0, sourceRate);
                    }
                } else {
                    rate = Bitrates.audioBitrate(info != null ? info.audioChannels : 0, sourceRate);
                }
            }
            audioRate = rate;
        } else {
            audioRate = 0L;
        }
        // Bits per second times milliseconds over 8000 gives bytes. For example, 8,128,000 bps for
        // 10000 ms gives 10,160,000 bytes.
        return (videoRate + audioRate) * lengthMs / 8000L;
    }

    public final boolean infosLoaded() {
        ArrayList ready = readyClips();
        if (!ready.isEmpty()) {
            int size = ready.size();
            int i = 0;
            while (i < size) {
                Object item = ready.get(i);
                i++;
                Clip clip = (Clip) item;
                boolean visual = clip.hasVideo();
                String path = clip.path;
                // Missing files count as loaded, so a missing clip never blocks loading.
                if (visual && !clipInfos.containsKey(path) && !missing.contains(path)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final Clip selectedClipItem() {
        List clipList = clips;
        // An unknown selection gives index -1, so null.
        return (Clip) Iterables.getOrNull(selectedIndex(), clipList);
    }

    public final long toTimeMs(int position) {
        // Timeline positions are already output times; a single video converts its source
        // position.
        if (isTimelineMode()) {
            return position;
        }
        return videoToOutputMs(position);
    }

    public final long[] clipStarts() {
        return ClipMath.startTimes(clips, transitions());
    }

    public final DetachedSound selectedDetached() {
        Cursor2 selection = selectedAudio;
        if (selection != null) {
            if (selection.track != AudioTrack.DETACHED) {
                selection = null;
            }
            if (selection != null) {
                List detached = this.detachedSounds;
                return (DetachedSound) Iterables.getOrNull(selection.index, detached);
            }
        }
        return null;
    }

    public final long videoToOutputMs(int position) {
        // The position is clamped to the selection, extended by the tail, then converted. For
        // example, start 1000, end 9000 and speed 2 map 5000 to 2000 and 500 to 0.
        int end = Math.max(endMs, endWithTailMs());
        int start = this.startMs;
        return (long) ((Ranges.coerceInt(position, start, end) - start) / speed);
    }

    public final boolean convertsQuality() {
        // Converting quality applies only to a single video, and only when the quality is not
        // MEDIUM.
        return convert && !isMultiClip() && quality != QualityLevel.MEDIUM;
    }

    public final boolean selectedSoundLooped() {
        SoundPart part = selectedSound();
        if (part != null) {
            return part.looped;
        }
        return false;
    }

    public final boolean isSoundSeparate(String path) {
        LeftOutSound leftOut = (LeftOutSound) soundLeftOut.get(path);
        return leftOut != null && leftOut.separate;
    }

    public final boolean needsConversion() {
        // A single video being converted needs re-encoding unless it is untrimmed, its sound
        // unchanged, no soundtrack added and no quality change. For example, startMs 500 alone
        // forces it.
        if (convert && !isMultiClip()) {
            if (startMs <= 0) {
                int end = this.endMs;
                if ((1 > end || end >= durationMs) && videoSound != Presence.REMOVED && videoVolume == 1.0F
                        && soundtrackParts.isEmpty() && !convertsQuality()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Position of the selected clip id in clips, or -1.
     */
    public final int selectedIndex() {
        int index = 0;
        for (Clip clip : (List<Clip>) clips) {
            int id = clip.id;
            Integer selected = selectedClip;
            if (selected != null && id == selected.intValue()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public final boolean isSilent(Clip clip) {
        DetachedSound detached = detachedSoundOf(clip.id);
        // A detached sound decides by its own volume; otherwise the clip's mute state does.
        if (detached != null) {
            return detached.sound.volume == 0.0F;
        }
        return clip.isMuted();
    }

    @Override
    public final String toString() {
        // songPeaks is printed by content through Arrays.toString.
        String songPeaksText = Arrays.toString(songPeaks);
        StringBuilder builder = DataClasses.startText("EditState(startMs=", startMs, ", endMs=", endMs,
                ", durationMs=");
        DataClassText.appendTwo(builder, durationMs, ", rotationDegrees=", rotationDegrees, ", height=");
        return builder.append(height).append(", quality=").append(quality).append(", qualityAtOriginal=")
                .append(qualityAtOriginal).append(", frameRate=").append(frameRate).append(", effect=").append(effect)
                .append(", effectParams=").append(effectParams).append(", adjustments=").append(adjustments)
                .append(", videoSound=").append(videoSound).append(", videoVolume=").append(videoVolume)
                .append(", videoSoundRanges=").append(videoSoundRanges).append(", detachedSounds=")
                .append(detachedSounds).append(", deletePrompt=").append(deletePrompt).append(", detachPrompt=")
                .append(detachPrompt).append(", soundtrackParts=").append(soundtrackParts)
                .append(", soundtrackDurationMs=").append(soundtrackDurationMs).append(", speed=").append(speed)
                .append(", keepPitch=").append(keepPitch).append(", tool=").append(tool).append(", loopSelection=")
                .append(loopSelection).append(", positionMs=").append(positionMs).append(", isPlaying=")
                .append(isPlaying).append(", saveSheetOpen=").append(saveSheetOpen).append(", sizePageOpen=")
                .append(sizePageOpen).append(", sizePageAlone=").append(sizePageAlone).append(", convert=")
                .append(convert).append(", videoWidth=").append(videoWidth).append(", videoHeight=")
                .append(videoHeight).append(", fileBytes=").append(fileBytes).append(", frameSaved=")
                .append(frameSaved).append(", effectPreviews=").append(effectPreviews).append(", trackPeaks=")
                .append(trackPeaks).append(", videoPath=").append(videoPath).append(", voiceTakes=")
                .append(voiceTakes).append(", selectedAudio=").append(selectedAudio).append(", pickedClipSound=")
                .append(pickedClipSound).append(", audioTrimOpen=").append(audioTrimOpen)
                .append(", audioSpeedOpen=").append(audioSpeedOpen).append(", volumeOpen=").append(volumeOpen)
                .append(", recordingFromMs=").append(recordingFromMs).append(", clips=").append(clips)
                .append(", selectedClip=").append(selectedClip).append(", pxPerSecond=").append(pxPerSecond)
                .append(", markRemovedByAd=").append(markRemovedByAd).append(", sizesUnlockedByAd=")
                .append(sizesUnlockedByAd).append(", speedForAll=").append(speedForAll).append(", effectsForAll=")
                .append(effectsForAll).append(", adjustForAll=").append(adjustForAll).append(", adjustGroup=")
                .append(adjustGroup).append(", showOriginal=").append(showOriginal).append(", clipInfos=")
                .append(clipInfos).append(", soundLeftOut=").append(soundLeftOut).append(", sidecars=")
                .append(sidecars).append(", sidecarsNotMade=").append(sidecarsNotMade).append(", songPeaks=")
                .append(songPeaksText).append(", songPositionMs=").append(songPositionMs).append(", songPlaying=")
                .append(songPlaying).append(", undo=").append(undo).append(", announced=").append(announced)
                .append(", message=").append(message).append(", messageName=").append(messageName)
                .append(", nextClipId=").append(nextClipId).append(", cropShape=").append(cropShape)
                .append(", cropRect=").append(cropRect).append(", mirror=").append(mirror).append(", flip=")
                .append(flip).append(", straighten=").append(straighten).append(", fit=").append(fit)
                .append(", fitBackground=").append(fitBackground).append(", freeRatio=").append(freeRatio)
                .append(", playheadEdits=").append(playheadEdits).append(", joins=").append(joins)
                .append(", currentJoin=").append(currentJoin).append(", joinsForAll=").append(joinsForAll)
                .append(", joinRendering=").append(joinRendering).append(", titleLoading=").append(titleLoading)
                .append(", photosForAll=").append(photosForAll).append(", customOpen=").append(customOpen)
                .append(", customEndSelected=").append(customEndSelected).append(", missing=").append(missing)
                .append(", layers=").append(layers).append(", selectedLayer=").append(selectedLayer)
                .append(", layerPanel=").append(layerPanel).append(", animatePart=").append(animatePart)
                .append(", textEditing=").append(textEditing).append(", textSelectAll=").append(textSelectAll)
                .append(", stickerSheet=").append(stickerSheet).append(", pickedTitle=").append(pickedTitle)
                .append(", titlePanel=").append(titlePanel).append(", titleSheet=").append(titleSheet)
                .append(", titleGroups=").append(titleGroups).append(", titleFrame=").append(titleFrame)
                .append(", safeZones=").append(safeZones).append(")").toString();
    }

    public final ValuePair croppedSize() {
        boolean multi = isMultiClip();
        ValuePair result = null;
        // Multi-clip edits have a cropped size only with a crop ratio, and it is the composition
        // size.
        if (multi) {
            ValuePair size = compositionSize();
            if (cropRatio() != null) {
                return size;
            }
        } else {
            CropQuad rect = this.cropRect;
            if (rect != null) {
                int sourceHeight = videoHeight;
                int sourceWidth = videoWidth;
                // A crop with unknown source dimensions is ignored.
                if (sourceWidth <= 0 || sourceHeight <= 0) {
                    rect = null;
                }
                if (rect != null) {
                    ValuePair rotated = Frames.rotated(sourceWidth, sourceHeight, rotationDegrees);
                    int width = ((Number) rotated.first).intValue();
                    int height = ((Number) rotated.second).intValue();
                    FitMode shape = fixedCropShape();
                    // A fixed shape crops the rotated frame to its ratio; otherwise the crop rect
                    // gives the box.
                    if (shape != null) {
                        Float ratio = shape.ratio();
                        return Frames.croppedToRatio(ratio, width, height);
                    }
                    CropBox box = Frames.cropBox(width, height, rect);
                    Integer boxWidth = box.width;
                    Integer boxHeight = box.height;
                    result = new ValuePair(boxWidth, boxHeight);
                }
            }
        }
        return result;
    }

    public final SoundPart selectedSound() {
        Cursor2 selection = selectedAudio;
        if (selection != null) {
            // Resolves the cursor on its track; an index out of range gives null.
            List parts = partsOf(selection.track);
            return (SoundPart) Iterables.getOrNull(selection.index, parts);
        }
        return null;
    }

    /** Whether the selected voice take still ends before the next one when played at the given speed. */
    public final boolean speedFits(float newSpeed) {
        Cursor2 selection = selectedAudio;
        if (selection != null) {
            if (selection.track != AudioTrack.VOICE) {
                selection = null;
            }
            if (selection != null) {
                SoundPart part = selectedSound();
                if (part != null) {
                    SoundPart next = (SoundPart) Iterables.getOrNull(selection.index + 1, voiceTakes);
                    if (next != null) {
                        long nextStart = next.startMs;
                        long start = part.startMs;
                        // Checks the new end of the take against the next take's start. For
                        // example, start 1000, fromMs 0, end 4000 at speed 0.5 ends at 9000, past
                        // a next start of 6000, so false; with no next take it fits.
                        if ((start < 0L ? 0L : start) + (long) ((effectiveEndMs(part) - part.fromMs) / newSpeed)
                                > nextStart) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final Clip missingClip() {
        boolean empty = clips.isEmpty();
        Set missingPaths = missing;
        if (empty) {
            String path = videoPath;
            // The single video is checked as a clip with id 0 built on the fly.
            Clip clip = new Clip(0, path == null ? "" : path, durationMs, startMs, endMs, 0.0F, 0, 0, null, 0.0F, null,
                    false, false, 0.0F, null, false, null, null, null, 0.0F, null, null, 4194272);
            if (Iterables.contains((Iterable) missingPaths, path)) {
                return clip;
            }
        } else {
            Clip clip = selectedClipItem();
            // On the timeline only the selected ready clip is checked.
            if (clip != null && clip.isReady() && missingPaths.contains(clip.path)) {
                return clip;
            }
        }
        return null;
    }

    public final long selectedSoundEndMs() {
        SoundPart part = selectedSound();
        if (part != null) {
            // The selected part's effective end, or 0 with no selection.
            return effectiveEndMs(part);
        }
        return 0L;
    }

    public final int outputToVideoMs(long time) {
        // Inverse of videoToOutputMs without the selection clamp, kept in int range. For example,
        // start 1000, time 2000 and speed 2 give 5000.
        return (int) Ranges.coerceLong((long) startMs + (long) (time * speed), -2147483648L, 2147483647L);
    }

    public final Clip selectedPhoto() {
        Clip clip = selectedClipItem();
        if (clip != null && clip.isReady() && clip.isPhoto) {
            return clip;
        }
        return null;
    }

    public final CropQuad currentCropRect() {
        Clip clip = selectedClipItem();
        if (clip != null) {
            Float ratio = cropRatio();
            if (ratio != null) {
                float ratioValue = ratio;
                // A clip's own rect wins; otherwise a centered crop fits the ratio to the clip's
                // rotated size.
                CropQuad rect = clip.cropRect;
                if (rect != null) {
                    return rect;
                }
                ValuePair size = rotatedSize(clip);
                if (size != null) {
                    return Frames.centeredCrop(
                            (float) ((Number) size.first).intValue() / ((Number) size.second).intValue(), ratioValue);
                }
            }
        }
        return null;
    }

    /** Moves the start or end edge by stepMs, keeping a second between the edges; null when it cannot move. */
    public final Integer nudgedEdge(int stepMs, boolean moveEnd, boolean forward) {
        ClipSettings settings = currentSettings();
        int current = settings.startMs;
        int end = settings.endMs;
        int duration = settings.durationMs;
        // Needs a known duration and a positive step.
        if (duration > 0 && stepMs > 0) {
            IntStepRange bounds;
            if (moveEnd) {
                // The end may not come within 1000 ms of the start, nor pass the duration; a start
                // near the end clamps the lower bound to duration.
                int lowest = current + 1000;
                bounds = new IntStepRange(lowest > duration ? duration : lowest, duration, 1);
                current = end;
            } else {
                int highest = end - 1000;
                bounds = new IntStepRange(0, highest < 0 ? 0 : highest, 1);
            }
            int moved = Ranges.coerceInRange((!forward ? -stepMs : stepMs) + current, bounds);
            Integer result = moved;
            // Returns the new value only when it actually moved in the asked direction. For
            // example, start 2000, end 5000, duration 10000 and step 500 moving the end forward
            // give 5500; the start at 0 moving back gives null.
            if (forward ? moved > current : moved < current) {
                return result;
            }
        }
        return null;
    }

    public final Clip soundClip() {
        // A picked clip wins; otherwise the single video when it has length, or the selected ready
        // clip.
        Clip picked = pickedSoundClip();
        if (picked == null) {
            boolean empty = clips.isEmpty();
            if (empty) {
                Object first = clipsOrVideo().get(0);
                return (Clip) (durationMs > 0 ? first : null);
            }
            Clip selected = selectedClipItem();
            if (selected != null && selected.isReady()) {
                return selected;
            }
            return null;
        }
        return picked;
    }

    public final List currentAdjustments() {
        if (!isMultiClip()) {
            return adjustments;
        }
        Clip clip = selectedClipItem();
        List clipAdjustments;
        if (clip != null) {
            clipAdjustments = clip.adjustments;
        } else {
            clipAdjustments = null;
        }
        // A clip with no adjustments reports an empty list rather than null.
        return clipAdjustments == null ? NoItems.INSTANCE : clipAdjustments;
    }

    public final long proportionalMs(int parts, int part) {
        ArrayList ready = readyClips();
        ArrayList visual = new ArrayList<>();
        int size = ready.size();
        int i = 0;
        while (i < size) {
            Object item = ready.get(i);
            i++;
            if (((Clip) item).hasVideo()) {
                visual.add(item);
            }
        }
        int visualCount = visual.size();
        int j = 0;
        long total = 0L;
        while (j < visualCount) {
            Object item = visual.get(j);
            j++;
            total += ((Clip) item).playMs();
        }
        // Evenly spaced points across the visual length. For example, a total of 9000 with parts 2
        // gives 3000 for part 0 and 6000 for part 1.
        return total * (part + 1) / (parts + 1);
    }

    public final Clip customPhoto() {
        Clip clip = selectedPhoto();
        // Only the selected photo with the custom panel open and both custom points set qualifies.
        if (clip != null && customOpen && clip.customFrom != null && clip.customTo != null) {
            return clip;
        }
        return null;
    }

    public final Integer currentEffect() {
        if (!isMultiClip()) {
            return effect;
        }
        // With effectsForAll the value is whatever ClipMath.commonValue reports over all clips for
        // ClipField (byte) 15.
        if (effectsForAll) {
            ClipField field = new ClipField((byte) 15);
            return (Integer) ClipMath.commonValue(clips, field);
        }
        Clip clip = selectedClipItem();
        if (clip != null) {
            return clip.effect;
        }
        return null;
    }

    /** Index of the next video clip in steps of the given size from the selected one, or null. */
    public final Integer nextVideoIndex(int step) {
        // Walks selectedIndex + step, then + 2·step and so on, while ClipIndexFilter accepts the
        // index, skipping clips that are not ready, are photos or have no video. For example,
        // selected index 2 with step -1 tries 1, then 0.
        IndexSequence sequence = SequenceSteps.generate(selectedIndex() + step, new StepBy(step, (byte) 3));
        ClipIndexFilter inRange = new ClipIndexFilter(this, (byte) 1);
        BoundedSequence bounded = new BoundedSequence(sequence, inRange, (byte) 3);
        SequenceIterator iterator = new SequenceIterator(bounded);
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                int index = ((Number) item).intValue();
                List clipList = clips;
                if (!((Clip) clipList.get(index)).isReady() || ((Clip) clipList.get(index)).isPhoto
                        || !((Clip) clipList.get(index)).hasVideo()) {
                    continue;
                }
            } else {
                item = null;
            }
            return (Integer) item;
        }
    }

    public final Integer deletePromptIndex() {
        // The clip is found by id; its index then comes from indexOfClip, or null when no clip has
        // that id.
        Number prompt = this.deletePrompt;
        if (prompt != null) {
            int id = prompt.intValue();
            Iterator iterator = clips.iterator();
            Object item;
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (((Clip) item).id != id);
            Clip clip = (Clip) item;
            if (clip != null) {
                return indexOfClip(clip);
            }
            return null;
        }
        return null;
    }

    public final boolean isFlipped() {
        // In multi-clip mode the answer comes from the selected clip and is false when none is
        // selected.
        if (isMultiClip()) {
            Clip clip = selectedClipItem();
            return clip != null && clip.flip;
        }
        return flip;
    }

    public final Integer voiceHint(long time) {
        List takes = voiceTakes;
        ArrayList placed = EditMath.placeSounds(totalMs(), takes);
        int size = placed.size();
        int i = 0;
        Object item;
        PlacedSound sound;
        // Finds a voice take covering the time, half-open at its end.
        do {
            if (i >= size) {
                item = null;
                break;
            }
            item = placed.get(i);
            i++;
            sound = (PlacedSound) item;
        } while (time < sound.startMs || time >= sound.endMs());
        if ((PlacedSound) item != null) {
            // Inside a take the hint is the take-here string resource.
            return com.torvino.VidTrim.R.string.edit_voice_take_here;
        }
        // Less than 300 ms of room gives the no-room string resource; otherwise null.
        if (roomEndMs(time) - time < 300L) {
            return com.torvino.VidTrim.R.string.edit_voice_no_room;
        }
        return null;
    }

    public EditState(int startMs, int endMs, int durationMs, int rotationDegrees, Integer height,
            QualityLevel quality, boolean qualityAtOriginal, Integer frameRate, int effect, List effectParams,
            List adjustments, Presence videoSound, float videoVolume, List videoSoundRanges, List detachedSounds,
            Integer deletePrompt, boolean detachPrompt, List soundtrackParts, long soundtrackDurationMs,
            float speed, boolean keepPitch, EditMode tool, boolean loopSelection, int positionMs,
            boolean isPlaying, boolean saveSheetOpen, boolean sizePageOpen, boolean sizePageAlone, boolean convert,
            int videoWidth, int videoHeight, long fileBytes, ThumbnailResult frameSaved, Map effectPreviews,
            Map trackPeaks, String videoPath, List voiceTakes, Cursor2 selectedAudio, Integer pickedClipSound,
            boolean audioTrimOpen, boolean audioSpeedOpen, boolean volumeOpen, Long recordingFromMs, List clips,
            Integer selectedClip, float pxPerSecond, boolean markRemovedByAd, boolean sizesUnlockedByAd,
            boolean speedForAll, boolean effectsForAll, boolean adjustForAll, AdjustGroup adjustGroup,
            boolean showOriginal, Map clipInfos, Map soundLeftOut, Set sidecars, Set sidecarsNotMade,
            float[] songPeaks, long songPositionMs, boolean songPlaying, ClipItem undo, Announcement announced,
            Integer message, String messageName, int nextClipId, FitMode cropShape, CropQuad cropRect,
            boolean mirror, boolean flip, float straighten, boolean fit, int fitBackground, Float freeRatio,
            int playheadEdits, List joins, int currentJoin, boolean joinsForAll, boolean joinRendering,
            boolean titleLoading, boolean photosForAll, boolean customOpen, boolean customEndSelected,
            Set missing, List layers, Integer selectedLayer, LayerPanelKind layerPanel, AnimatePart animatePart,
            boolean textEditing, boolean textSelectAll, boolean stickerSheet, SlotPosition pickedTitle,
            ContentKind titlePanel, SlotPosition titleSheet, Map titleGroups, int titleFrame, boolean safeZones) {
        // Takes every field as given without copying or checks; callers pass shared lists and
        // maps.
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;
        this.rotationDegrees = rotationDegrees;
        this.height = height;
        this.quality = quality;
        this.qualityAtOriginal = qualityAtOriginal;
        this.frameRate = frameRate;
        this.effect = effect;
        this.effectParams = effectParams;
        this.adjustments = adjustments;
        this.videoSound = videoSound;
        this.videoVolume = videoVolume;
        this.videoSoundRanges = videoSoundRanges;
        this.detachedSounds = detachedSounds;
        this.deletePrompt = deletePrompt;
        this.detachPrompt = detachPrompt;
        this.soundtrackParts = soundtrackParts;
        this.soundtrackDurationMs = soundtrackDurationMs;
        this.speed = speed;
        this.keepPitch = keepPitch;
        this.tool = tool;
        this.loopSelection = loopSelection;
        this.positionMs = positionMs;
        this.isPlaying = isPlaying;
        this.saveSheetOpen = saveSheetOpen;
        this.sizePageOpen = sizePageOpen;
        this.sizePageAlone = sizePageAlone;
        this.convert = convert;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fileBytes = fileBytes;
        this.frameSaved = frameSaved;
        this.effectPreviews = effectPreviews;
        this.trackPeaks = trackPeaks;
        this.videoPath = videoPath;
        this.voiceTakes = voiceTakes;
        this.selectedAudio = selectedAudio;
        this.pickedClipSound = pickedClipSound;
        this.audioTrimOpen = audioTrimOpen;
        this.audioSpeedOpen = audioSpeedOpen;
        this.volumeOpen = volumeOpen;
        this.recordingFromMs = recordingFromMs;
        this.clips = clips;
        this.selectedClip = selectedClip;
        this.pxPerSecond = pxPerSecond;
        this.markRemovedByAd = markRemovedByAd;
        this.sizesUnlockedByAd = sizesUnlockedByAd;
        this.speedForAll = speedForAll;
        this.effectsForAll = effectsForAll;
        this.adjustForAll = adjustForAll;
        this.adjustGroup = adjustGroup;
        this.showOriginal = showOriginal;
        this.clipInfos = clipInfos;
        this.soundLeftOut = soundLeftOut;
        this.sidecars = sidecars;
        this.sidecarsNotMade = sidecarsNotMade;
        this.songPeaks = songPeaks;
        this.songPositionMs = songPositionMs;
        this.songPlaying = songPlaying;
        this.undo = undo;
        this.announced = announced;
        this.message = message;
        this.messageName = messageName;
        this.nextClipId = nextClipId;
        this.cropShape = cropShape;
        this.cropRect = cropRect;
        this.mirror = mirror;
        this.flip = flip;
        this.straighten = straighten;
        this.fit = fit;
        this.fitBackground = fitBackground;
        this.freeRatio = freeRatio;
        this.playheadEdits = playheadEdits;
        this.joins = joins;
        this.currentJoin = currentJoin;
        this.joinsForAll = joinsForAll;
        this.joinRendering = joinRendering;
        this.titleLoading = titleLoading;
        this.photosForAll = photosForAll;
        this.customOpen = customOpen;
        this.customEndSelected = customEndSelected;
        this.missing = missing;
        this.layers = layers;
        this.selectedLayer = selectedLayer;
        this.layerPanel = layerPanel;
        this.animatePart = animatePart;
        this.textEditing = textEditing;
        this.textSelectAll = textSelectAll;
        this.stickerSheet = stickerSheet;
        this.pickedTitle = pickedTitle;
        this.titlePanel = titlePanel;
        this.titleSheet = titleSheet;
        this.titleGroups = titleGroups;
        this.titleFrame = titleFrame;
        this.safeZones = safeZones;
        // Each LazyValue wraps EditStateLazy with this instance and a selector byte. Because the
        // fields are final, a value worked out once is not recomputed for this instance.
        sortedClipsLazy = new LazyValue(new EditStateLazy(this, (byte) 0));
        pendingLazy = new LazyValue(new EditStateLazy(this, (byte) 1));
        selectionLazy = new LazyValue(new EditStateLazy(this, (byte) 2));
        soundItemsLazy = new LazyValue(new EditStateLazy(this, (byte) 3));
        isAnnouncedLazy = new LazyValue(new EditStateLazy(this, (byte) 4));
    }
}
