/*
 * Projects each upstream value into the one view picked by the constructor's state byte and emits
 * that view to delegate. Case 0 filters, case 1 unwraps a step result, case 2 drops null item
 * lists, and the remaining cases, including any unlisted byte, cast the value to EditState and
 * derive a smaller view from it. Those views cover selection, clip timing, transforms, previews,
 * join preview, audio, text editing and clip paths that still need info. A value of the wrong type
 * for the chosen case throws a ClassCastException rather than being skipped. No state is kept
 * between emissions.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to the projection selected by [state] and forwards it to [delegate].
class StateDispatcher(val delegate: FlowCollector<Any?>, val state: Byte)
    : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        when (state.toInt()) {
            // Values that are not MatchedEvent are dropped without emitting anything, so
            // downstream sees only matching events.
            0 -> if (it is MatchedEvent) delegate.emit(it)

            // A failure rethrows its exception into the collecting coroutine, which ends
            // collection; the three known-error kinds raise IllegalStateException through error().
            1 ->
                when (val it = it as StepResult) {
                    is StepFailure -> throw it.exception
                    is StepSuccess -> delegate.emit(it.value)
                    is KnownErrorA,
                    is KnownErrorB,
                    is KnownErrorC,
                    ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }

            // A null item list emits nothing, so downstream never receives null from this case.
            2 -> (it as MdSnapshot).items?.let { delegate.emit(it) }

            3 -> (it as EditState).run {
                // While playback is enabled the selected path is null; otherwise it is the current
                // clip's path.
                val clipAware =
                    if (isPlaybackEnabled) null else toClipState().path
                // trimClipIndex is set only while trimming, and isSelectedClipMissing is always
                // false during playback because of the short-circuit on isPlaybackEnabled.
                val pe =
                    SelectionState(
                        selectedPath = clipAware,
                        isPlaybackEnabled = isPlaybackEnabled,
                        trimClipIndex = if (isTrimActive) selectedClip else null,
                        isSelectedClipMissing =
                            !isPlaybackEnabled && toClipState().path in missing,
                    )
                delegate.emit(pe)
            }

            4 ->
                (it as EditState)
                    .run { toClipState().run { Triple(startMs, endMs, durationMs) } }
                    .let { delegate.emit(it) }

            5 ->
                (it as EditState)
                    .run { toClipState().run { Triple(rotationDegrees, mirror, flip) } }
                    .let { delegate.emit(it) }

            6 ->
                (it as EditState).buildSnapshot().let { delegate.emit(it) }

            // Each emission rebuilds the preview state and pairs it with the playhead edits.
            7 ->
                (it as EditState).run {
                    val rt = buildPreviewState()
                    delegate.emit(Pair(rt, playheadEdits))
                }

            8 ->
                (it as EditState).run {
                    val rt = buildPreviewState()
                    delegate.emit(Pair(rt, isTitleLoading))
                }

            9 ->
                (it as EditState).run {
                    val clipList = clips
                    val sel = currentJoin
                    // The window starts at currentJoin and spans at most two clips, with both
                    // bounds clamped to the list size. With 5 clips and currentJoin 4 the range is
                    // [4,5), a single clip, so no preview is built; with currentJoin 2 it is
                    // [2,4).
                    val first = sel.coerceAtMost(clipList.size)
                    val last = (sel + 2).coerceAtMost(clipList.size)
                    val pair = clipList.subList(first, last)

                    // A preview is built only in the JOIN tool, with two clips in the window,
                    // neither preparing nor missing, and all sounds loaded.
                    val data =
                        if (tool == EditorTool.JOIN && pair.size >= 2 &&
                            pair.all { it.isNotPreparing() && it.path !in missing } &&
                            isAllSoundsLoaded
                        ) {
                            val rt = getPreviewRows()
                            // Sound, music and voice entries are cleared and reverse playback is
                            // off, so the frames play without audio; detached sounds are passed
                            // alongside.
                            FrameList(
                                rows = rt,
                                params = toPlaybackParams().copyWith(
                                    soundEntries = emptyList(),
                                    isSoundEnabled = false,
                                    musicEntries = emptyList(),
                                    voiceEntries = emptyList(),
                                ),
                                isReversePlayback = false,
                                clipLayout = getClipLayout(),
                            ) to pair
                        } else null

                    // Null is emitted when the conditions fail. currentIndex is the first window
                    // clip's position in visibleClips, or -1 if it is not there.
                    delegate.emit(
                        data?.let { (playbackData, realClips) ->
                            JoinPreview(
                                playbackData = playbackData,
                                detachedSoundInfos = getDetachedSoundInfos(),
                                currentIndex = visibleClips.indexOf(realClips[0]),
                            )
                        },
                    )
                }

            10 ->
                (it as EditState).run {
                    // The five audio-related values are emitted as one list in this fixed order.
                    delegate.emit(
                        listOf(audioTracks, voiceTakes, musicTracks, soundEffects, toClipState().volume),
                    )
                }

            11 ->
                (it as EditState).run {
                    delegate.emit(
                        isPlaying && tool == EditorTool.AUDIO,
                    )
                }

            12 -> delegate.emit((it as EditState).textEditing)

            13 ->
                (it as EditState).run {
                    val i = positionMs
                    val r =
                        if (tool == EditorTool.EFFECTS) {
                            // Null unless the project has custom clips or a nonzero duration and
                            // createPlaceholderClip returns null.
                            val hasContent = hasCustomClips || durationMs != 0
                            if (!hasContent) null
                            else {
                                val rt = createPlaceholderClip()
                                if (rt != null) null
                                else {
                                    // A time of -1 marks playback in progress instead of a fixed
                                    // position.
                                    val time = if (isPlaying) -1 else i

                                    // Without playback the key comes from the current clip state,
                                    // with fitBackground passed as incomingFade.
                                    if (!isPlaybackEnabled) {
                                        val rf = toClipState()
                                        EffectPreviewKey(
                                            path = rf.path,
                                            time = time,
                                            rotationDegrees = rf.rotationDegrees,
                                            mirror = rf.mirror,
                                            flip = rf.flip,
                                            cropRect = rf.cropRect,
                                            straighten = rf.straighten,
                                            transition = rf.transition,

                                            incomingFade = rf.fitBackground,
                                            adjustments = rf.adjustments,
                                        )
                                    } else {
                                        // A negative selectedIndex gives null. For a selected
                                        // clip, positionMs is converted through TransitionUtils
                                        // against clipStarts, and transition and fade are cleared.
                                        selectedIndex.takeIf { it >= 0 }?.let {
                                            val cpd = clips[it]
                                            // A clip whose isUntitled is false yields null.
                                            if (!cpd.isUntitled) null
                                            else {
                                                EffectPreviewKey(
                                                    path = cpd.path,
                                                    time = if (isPlaying) -1 else
                                                        TransitionUtils.positionAtTime(
                                                            clips = clips,
                                                            currentIndex = it,
                                                            positionMs = i,
                                                            clipStarts = clipStarts,
                                                        ),
                                                    rotationDegrees = cpd.rotationDegrees,
                                                    mirror = cpd.mirror,
                                                    flip = cpd.flip,
                                                    cropRect = cpd.cropRect,
                                                    straighten = cpd.straighten,

                                                    transition = null,
                                                    incomingFade = 0,
                                                    adjustments = cpd.adjustments,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else null
                    delegate.emit(r)
                }

            14 -> delegate.emit((it as EditState).audioRanges)

            15 ->
                (it as EditState).run {
                    // If hasActiveItem is true but activeItem is null, this emits Pair(null, 0L).
                    delegate.emit(
                        if (hasActiveItem) Pair(activeItem?.source, activeItem?.offsetMs ?: 0L) else null,
                    )
                }

            else ->
                (it as EditState).run {
                    // Emits the visible clip paths that have no entry in clipInfos and are not in
                    // missing, keeping their order and any duplicates.
                    val clipp = visibleClips.map { it.path }
                    val r = clipp.filter { it !in clipInfos && it !in missing }
                    delegate.emit(r)
                }
        }
    }
}
