/*
 * Builds editor UI pieces and the audio status texts, all read from one EditState. EditTabs,
 * SpeedInfoRow and DetachDialog share one pattern: they build a dirty bitmask from their
 * parameters, then either emit their content or call composer.a0() to skip it, and finally store a
 * restart object holding their arguments on the scope returned by composer.v(). soundtrackSummary,
 * trackLevelLabel and statusText return Strings but still take the composer, because they look up
 * string resources through it. Each of them opens groups with composer.g0 and must close every one
 * with composer.r on every return path. soundtrackSummary calls trackLevelLabel once for each
 * track family, and toPanelState maps EditState into an EditorLayout without touching the
 * composer.
 */
package unnamed;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class EditScreenKt
{
    public static final List ClipMenuItems;
    public static final List effects;
    public static final float ButtonSpacing;
    public static final float CORNER_RADIUS;
    public static final float IconSize;
    public static final float PADDING_LARGE;
    public static final float cornerRadius;

    /**
     * Joins the volume levels of the video's own sound, the soundtracks and the voice tracks
     * into one summary line.
     */
    public static final String soundtrackSummary(final EditState editState, final kk2 composer) {
        final List clipSounds = editState.clipSounds;
        final ArrayList audibleClips = new ArrayList();
        for (final Object item : editState.clips()) {
            final Clip clip = (Clip) item;
            // A clip adds to the video sound only if it has audio, is not muted, runs at 4x speed
            // or slower, and its sound is still ATTACHED. For example, a clip at speed 4.0 counts
            // and one at 4.5 does not.
            if (clip.hasAudio() && !clip.isMuted() && clip.speed <= 4.0F && editState.soundAttachment(clip) == SoundAttachment.ATTACHED) {
                audibleClips.add(item);
            }
        }
        final ArrayList clipVolumes = new ArrayList(mk0.j0(audibleClips, 10));
        for (final Object item : audibleClips) {
            clipVolumes.add(Float.valueOf(((Clip) item).volume));
        }
        Iterable videoVolumes = clipVolumes;
        final ArrayList detachedTracks = editState.detachedTracks();
        final ArrayList detachedVolumes = new ArrayList(mk0.j0(detachedTracks, 10));
        for (final Object item : detachedTracks) {
            detachedVolumes.add(Float.valueOf(((AudioTrack) item).volume));
        }
        boolean anyAudible = false;
        // Applies the same four-part test as the filter above, so anyAudible is true exactly when
        // audibleClips is non-empty.
        for (final Object item : editState.clips()) {
            final Clip clip = (Clip) item;
            if (clip.hasAudio() && !clip.isMuted() && clip.speed <= 4.0F && editState.soundAttachment(clip) == SoundAttachment.ATTACHED) {
                anyAudible = true;
                break;
            }
        }
        // A null clipSounds keeps the clips' own volumes, while an empty non-null list is treated
        // like having no audible clip. Both cases replace videoVolumes with xy1.D.
        if (!anyAudible || clipSounds != null && clipSounds.isEmpty()) {
            videoVolumes = xy1.D;
        } else if (clipSounds != null) {
            // Per-clip sound settings take the place of the clips' own volumes
            final ArrayList soundVolumes = new ArrayList(mk0.j0(clipSounds, 10));
            for (final Object item : clipSounds) {
                soundVolumes.add(Float.valueOf(((ClipSound) item).volume));
            }
            videoVolumes = soundVolumes;
        }
        final ArrayList videoLevels = lk0.G0(detachedVolumes, videoVolumes);
        String videoSound;
        // Three outcomes for the video part: a level label when there are levels, the "removed"
        // text when the video sound was removed or clipSounds is an empty list, and otherwise
        // null. The empty g0/r pair in the last branch keeps the group structure the same on every
        // path.
        if (!videoLevels.isEmpty()) {
            composer.g0(992631863);
            videoSound = trackLevelLabel(R.string.edit_video_sound, composer, videoLevels);
            composer.r(false);
        } else if (!editState.hasVideoSound() && editState.videoSound == Presence.REMOVED || clipSounds != null && clipSounds.isEmpty()) {
            videoSound = yx0.m(composer, 992636898, R.string.edit_video_sound_removed, composer, false);
        } else {
            composer.g0(707040812);
            composer.r(false);
            videoSound = null;
        }
        final Iterable soundtracks = editState.soundtracks;
        final ArrayList soundtrackVolumes = new ArrayList(mk0.j0(soundtracks, 10));
        for (final AudioTrack track : (Iterable<AudioTrack>) soundtracks) {
            soundtrackVolumes.add(Float.valueOf(track.volume));
        }
        final String soundtrack = trackLevelLabel(R.string.soundtrack, composer, soundtrackVolumes);
        final Iterable voiceTracks = editState.voiceTracks;
        final ArrayList voiceVolumes = new ArrayList(mk0.j0(voiceTracks, 10));
        for (final AudioTrack track : (Iterable<AudioTrack>) voiceTracks) {
            voiceVolumes.add(Float.valueOf(track.volume));
        }
        // The video, soundtrack and voice parts are joined in that order with a middle-dot
        // separator. Any of them can be null, because trackLevelLabel returns null for an empty
        // volume list.
        return lk0.A0(kp.e0(new String[] { videoSound, soundtrack, trackLevelLabel(R.string.edit_voice, composer, voiceVolumes) }), " \u00b7 ", null, null, null, 62);
    }

    public static final void EditTabs(final EditState editState, final ClipState clipState, final sw3 modifier, final kk2 composer, final int changed) {
        composer.h0(-889787346);
        // Each parameter gets a two-bit slot: 4 or 2 for editState, 32 or 16 for clipState, 256 or
        // 128 for modifier. The second argument to composer.X is false only when bit 0 is clear
        // and all three checks gave their lower value (2, 16, 128), which equals 146 under mask
        // 0x93. In that case the else branch skips the body.
        int dirty = (composer.i(editState) ? 4 : 2) | changed | (composer.i(clipState) ? 32 : 16);
        // When the caller has already filled the modifier's slot bits (0x180) in changed, the
        // modifier is not checked again.
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            final Set basicTools = ClipState.basicTools;
            final int clipStateBits = dirty & 0x70;
            final EditTabKind sizeMode = resolveSizeMode(editState, clipState, composer);
            composer.g0(-387133195);
            // The tabs are always shown in the order SIZE, AUDIO, TRIM, each with its label and
            // icon resource.
            final xq6[] specs = new xq6[3];
            specs[0] = new xq6(EditTabKind.SIZE, R.string.edit_tab_size, R.drawable.ic_zoom_out_map);
            specs[1] = new xq6(EditTabKind.AUDIO, R.string.edit_tab_audio, R.drawable.ic_volume_up);
            specs[2] = new xq6(EditTabKind.TRIM, R.string.edit_tab_trim, R.drawable.ic_content_cut);
            final Iterable specList = io9.P(specs);
            final ArrayList list = new ArrayList(mk0.j0(specList, 10));
            for (final xq6 spec : (Iterable<xq6>) specList) {
                final EditTabKind editTabKind = (EditTabKind) spec.D;
                final int label = ((Number) spec.E).intValue();
                final int icon = ((Number) spec.F).intValue();
                final String title = av8.E(label, composer);
                final int ordinal = editTabKind.ordinal();
                boolean value;
                // Ordinal 0 gets the size checks, ordinal 1 the audio check and ordinal 2 the trim
                // check. Reordering EditTabKind would change which "changed" flag each tab shows.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            h82.t();
                            return;
                        }
                        value = editState.computeLayout().trimChanged;
                    }
                    else {
                        value = editState.computeLayout().audioChanged();
                    }
                }
                else if (editState.height == null && editState.frameRate == null && editState.quality == QualityLevel.MEDIUM && !editState.qualityAtOriginal) {
                    value = false;
                }
                else {
                    value = true;
                }
                final boolean selected = sizeMode == editTabKind;
                String s;
                // A changed tab gets the edit_tab_changed text, built around its title and passed
                // as the later text argument of ListEntry. The plain title is still passed first.
                if (value) {
                    composer.g0(991476350);
                    s = av8.F(R.string.edit_tab_changed, new Object[] { title }, composer);
                    composer.r(false);
                }
                else {
                    composer.g0(991478035);
                    composer.r(false);
                    s = title;
                }
                // The stored StatusActions is rebuilt when clipState or the tab kind differs from
                // the last run, or when nothing has been stored yet (composer.S() returns iq0.a).
                // Otherwise the cached action is reused.
                final boolean invalid = (clipStateBits == 32 || composer.i(clipState)) | composer.e(editTabKind.ordinal());
                Object action = composer.S();
                if (invalid || action == iq0.a) {
                    action = new StatusActions(clipState, editTabKind, (byte) 7);
                    composer.p0(action);
                }
                list.add(new ListEntry(title, (ji2) action, Integer.valueOf(icon), null, null, null, Boolean.valueOf(selected), false, s, null, value, 22392));
            }
            composer.r(false);
            final sw3 withSafeArea = r77.b0(modifier);
            final y75 measurePolicy = x75.a(g55.a, x5a.N, composer, 0);
            final int keyHash = Long.hashCode(composer.U);
            final og4 locals = composer.m();
            final sw3 materialized = t61.E(composer, withSafeArea);
            // After composer.j0(), exactly one of composer.l(k93.v0) or composer.s0() runs,
            // depending on composer.T. The same setters then follow in a fixed order: policy,
            // locals, key hash, r5b.O, modifier.
            composer.j0();
            if (composer.T) {
                composer.l(k93.v0);
            }
            else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, measurePolicy);
            r5b.R(hq2.J, composer, locals);
            r5b.R(hq2.L, composer, Integer.valueOf(keyHash));
            r5b.O(composer);
            r5b.R(hq2.I, composer, materialized);
            composer.g0(2088369732);
            // Every entry is given its own aa3(1.0F, true), so all three tabs are laid out with
            // the same value.
            for (final Object entry : list) {
                ListEntryItem((ListEntry) entry, new aa3(1.0F, true), composer, 0);
            }
            composer.r(false);
            composer.r(true);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            // The restart object captures the original changed value rather than dirty, so a
            // re-run recomputes the bitmask from scratch.
            scope.d = new EditTabsRestart(editState, clipState, modifier, changed);
        }
    }

    /** Track name, followed by its level in percent when all given volumes agree. */
    public static final String trackLevelLabel(final int labelRes, final kk2 composer, final ArrayList list) {
        composer.g0(-1564047181);
        // The group opened above is closed before the early return, so the function ends it
        // exactly once on both paths.
        if (list.isEmpty()) {
            composer.r(false);
            return null;
        }
        final ArrayList percents = new ArrayList(mk0.j0(list, 10));
        for (final Object volume : list) {
            // Each volume is scaled by 100 before oo3.P turns it into an Integer. For example, a
            // volume of 0.5 becomes 50.
            percents.add(Integer.valueOf(oo3.P(((Number) volume).floatValue() * 100.0F)));
        }
        final Integer level = (Integer) lk0.J0(lk0.T0(lk0.X0(percents)));
        String s;
        // When level is null, only the track name is returned. Otherwise edit_track_level is
        // formatted with the name and that percentage.
        if (level == null) {
            s = yx0.m(composer, 189220071, labelRes, composer, false);
        }
        else {
            composer.g0(189220955);
            s = av8.F(R.string.edit_track_level, new Object[] { av8.E(labelRes, composer), level }, composer);
            composer.r(false);
        }
        composer.r(false);
        return s;
    }

    /** Row with an icon, a title and a secondary line of text. */
    public static final void SpeedInfoRow(final int icon, final int title, final int text, final kk2 composer, final int changed) {
        composer.h0(2050602783);
        // The bitmask works as in EditTabs, with 4/2, 32/16 and 256/128 slots for icon, title and
        // text. Here every bit of changed is always kept.
        final int dirty = changed | (composer.e(icon) ? 4 : 2) | (composer.e(title) ? 32 : 16) | (composer.e(text) ? 256 : 128);
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            final im1 themeLocal = AppLocals.LocalAppTheme;
            final Appearance colors = ((AppTheme) composer.k(themeLocal)).colors;
            final pw3 companion = pw3.D;
            final sw3 padded = az4.z(tp5.e(companion, 1.0F), 0.0F, 4.0F, 1);
            // The SemanticsBlock is created once and stored through composer.p0. With no
            // invalidation check, later runs reuse it.
            Object semantics = composer.S();
            if (semantics == iq0.a) {
                semantics = new SemanticsBlock((byte) 12);
                composer.p0(semantics);
            }
            final sw3 rowModifier = mh5.b(padded, true, (li2) semantics);
            final y75 rowPolicy = x75.a(new wo(12.0F, true, new w61((byte) 10)), x5a.N, composer, 6);
            final int keyHash = Long.hashCode(composer.U);
            final og4 locals = composer.m();
            final sw3 materialized = t61.E(composer, rowModifier);
            composer.j0();
            final boolean inserting = composer.T;
            final j23 factory = k93.v0;
            if (inserting) {
                composer.l(factory);
            }
            else {
                composer.s0();
            }
            final kp0 setPolicy = hq2.K;
            r5b.R(setPolicy, composer, rowPolicy);
            final kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            final kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, Integer.valueOf(keyHash));
            r5b.O(composer);
            final kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            // The icon is tinted with colors.muted. Its resource is resolved using the icon slot
            // bits (dirty & 0xe).
            eu2.a(i13.B(icon, dirty & 0xe, composer), null, tp5.l(az4.B(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), 20.0F), colors.muted, composer, 440, 0);
            final aa3 weight = new aa3(1.0F, true);
            // The inner column goes through the same j0, l-or-s0 and setter sequence as the row,
            // reusing the same factory and setter objects.
            final qm0 columnPolicy = om0.a(g55.c, x5a.Q, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.U);
            final og4 columnLocals = composer.m();
            final sw3 columnModifier = t61.E(composer, weight);
            composer.j0();
            if (composer.T) {
                composer.l(factory);
            }
            else {
                composer.s0();
            }
            r5b.R(setPolicy, composer, columnPolicy);
            r5b.R(setLocals, composer, columnLocals);
            tv0.v(columnKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, columnModifier);
            // The title uses typography.body with default color. The secondary text below uses
            // typography.caption in colors.muted.
            ib6.b(av8.E(title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.k(themeLocal)).typography.body, composer, 0, 0, 131070);
            final String detail = av8.E(text, composer);
            final hc6 captionStyle = ((AppTheme) composer.k(themeLocal)).typography.caption;
            ib6.b(detail, null, colors.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            // Two group closes follow: the first ends the column, the second ends the row.
            composer.r(true);
            composer.r(true);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new SpeedInfoRowRestart(icon, title, text, changed);
        }
    }

    public static final EditorLayout toPanelState(final EditState editState) {
        final AudioLane selectedAudio = editState.selectedAudio;
        // The audio panel flag needs both audioPanelOpen and a selected lane. The speed flag needs
        // audioSpeedOpen and a selected voice sound. The overlay and animate flags depend on
        // findSelectedSound() being non-null. pickedTitle is passed only while the TITLES tool is
        // active, and null otherwise.
        return new EditorLayout(editState.tool, (selectedAudio != null) ? selectedAudio.kind : null, editState.audioPanelOpen && selectedAudio != null, editState.selectedSound() != null, editState.pickedClipSound != null, editState.audioSpeedOpen && editState.selectedVoiceSound() != null, (editState.findSelectedSound() != null) ? editState.findSelectedSound().overlay : null, editState.findSelectedSound() != null && editState.layerPanel == LayerPanelKind.ANIMATE, editState.tool == EditTab.TITLES ? editState.pickedTitle : null);
    }

    public static final void DetachDialog(final int clipNumber, final ji2 onDetach, final ji2 onDismiss, final kk2 composer, final int changed) {
        composer.h0(1599030884);
        final int dirty = changed | (composer.e(clipNumber) ? 4 : 2) | (composer.i(onDetach) ? 32 : 16) | (composer.i(onDismiss) ? 256 : 128);
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            // The clip number is inserted into the dialog title as given.
            final String title = av8.F(R.string.edit_detach_title, new Object[] { clipNumber }, composer);
            AppDialogKt.AppDialog(title, onDismiss, null, false, null, h00.j0(-1880853424, new DialogContent(title, onDismiss, onDetach, (byte) 1), composer), composer,
                    dirty >> 3 & 0x70 | 0xc00000, 124);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new DialogRestart(clipNumber, onDetach, onDismiss, changed, (byte) 1);
        }
    }

    /**
     * Status line for the selected audio: its speed change, or how far a detached clip sound
     * was moved from its original position.
     */
    public static final String statusText(final EditState editState, final kk2 composer) {
        // Two groups are opened here. Every speed-branch path closes the inner one, and the outer
        // one is closed at one of the two returns below.
        composer.g0(737778849);
        composer.g0(-1273844005);
        AudioLane lane = editState.selectedAudio;
        String s;
        if (lane != null) {
            // A speed status is produced only when the speed panel is open, a voice sound is
            // selected, and that sound's speed is not exactly 1.0.
            if (!editState.audioSpeedOpen || editState.selectedVoiceSound() == null) {
                lane = null;
            }
            if (lane != null) {
                AudioTrack track = editState.selectedVoiceSound();
                if (track != null) {
                    if (track.speed == 1.0F) {
                        track = null;
                    }
                    if (track != null) {
                        final float speed = track.speed;
                        // The lane kind picks the source text. Ordinal 0 names the clip, ordinal 1
                        // uses the soundtrack label, ordinal 2 uses a one-based voice take number
                        // (index 0 shows 1), and any other kind throws.
                        final int ordinal = lane.kind.ordinal();
                        String source;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw yx0.j(composer, -98401179, false);
                                }
                                composer.g0(-98397384);
                                source = av8.F(R.string.edit_voice_take, new Object[] { lane.index + 1 }, composer);
                                composer.r(false);
                            }
                            else {
                                source = yx0.m(composer, -98399740, R.string.soundtrack, composer, false);
                            }
                        }
                        else {
                            composer.g0(1244765884);
                            final ClipRef clipRef = editState.selectedClipRef();
                            Clip clip = null;
                            if (clipRef != null) {
                                // The clip is found by matching id against clipRef. If there is no
                                // clipRef, or the clip no longer exists, the
                                // timeline_detached_deleted text is used instead.
                                for (final Object item : editState.clips()) {
                                    if (((Clip) item).id == clipRef.id) {
                                        clip = (Clip) item;
                                        break;
                                    }
                                }
                            }
                            if (clip == null) {
                                composer.g0(1244877607);
                                composer.r(false);
                                source = null;
                            }
                            else {
                                composer.g0(1244877608);
                                source = av8.F(R.string.edit_status_clip_sound, new Object[] { ClipLabels.label(editState.clips(), clip) }, composer);
                                composer.r(false);
                            }
                            if (source == null) {
                                source = yx0.m(composer, -98386867, R.string.timeline_detached_deleted, composer, false);
                            }
                            else {
                                composer.g0(-98393594);
                                composer.r(false);
                            }
                            composer.r(false);
                        }
                        final Object[] args = new Object[4];
                        args[0] = source;
                        // The time values are the track's length and its length divided by speed.
                        // For example, a length of 10000 at speed 2.0 gives 5000 for the last
                        // argument.
                        final int duration = (int) (EditState.endOf(track) - track.start);
                        args[1] = formatSpeed(speed);
                        args[2] = x5a.w(duration);
                        args[3] = x5a.w((int) (duration / speed));
                        s = av8.F(R.string.edit_status_sound_speed, args, composer);
                        composer.r(false);
                    }
                    else {
                        composer.r(false);
                        s = null;
                    }
                }
                else {
                    composer.r(false);
                    s = null;
                }
            }
            else {
                composer.r(false);
                s = null;
            }
        }
        else {
            composer.r(false);
            s = null;
        }
        if (s != null) {
            composer.r(false);
            return s;
        }
        // The detached-move status is reached only when no speed text was produced. It uses index
        // -1 unless the selected lane is DETACHED.
        final ArrayList detachedSounds = editState.detachedSounds();
        AudioLane detachedLane = editState.selectedAudio;
        int index;
        if (detachedLane != null) {
            if (detachedLane.kind != AudioLaneKind.DETACHED) {
                detachedLane = null;
            }
            if (detachedLane != null) {
                index = detachedLane.index;
            }
            else {
                index = -1;
            }
        }
        else {
            index = -1;
        }
        final DetachedSound sound = (DetachedSound) lk0.x0(index, detachedSounds);
        // A sound with no originalStart has no offset, and the method falls through to return
        // null.
        if (sound != null) {
            final Number originalStart = sound.originalStart;
            Number offset;
            if (originalStart != null) {
                offset = sound.start - originalStart.longValue();
            }
            else {
                offset = null;
            }
            if (offset != null) {
                // Offsets under 100 ms count as not moved
                final long steps = offset.longValue() / 100L;
                if (steps != 0L) {
                    final int textRes = steps < 0L ? R.string.edit_status_detached_before : R.string.edit_status_detached_after;
                    final Object[] args = new Object[2];
                    // clipIndex is stored zero-based and shown one-based. It is unboxed here, so a
                    // null value would throw.
                    args[0] = sound.clipIndex.intValue() + 1;
                    args[1] = DurationText.format(Math.abs(steps) * 100L, composer);
                    final String text = av8.F(textRes, args, composer);
                    composer.r(false);
                    return text;
                }
            }
        }
        // This close matches the outer group opened at the start, for the path that ends with no
        // text.
        composer.r(false);
        return null;
    }
}
