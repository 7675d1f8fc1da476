/*
 * Computes one of five editing results from an EditState, chosen by kind. The results are merged
 * join timing from clip durations, an optional rendered bitmap, a frame measurement, a list of
 * playback clips, or whether any non-size issue exists. Each invoke queries the state again, so
 * results follow its current clips and settings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class ResultSupplier implements Action2 {
    public final byte kind;
    public final EditState source;

    public ResultSupplier(EditState source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int total = 0;
        boolean result = false;
        List emptyList = EmptyList.A;
        EditState src = source;
        switch (kind) {
            case 0: {
                List joins = src.joins;
                Iterable clips = src.clips;
                // Durations are speed-adjusted per clip and kept in clip order, so merge sees one
                // duration per clip alongside the joins.
                ArrayList durations = new ArrayList<>(CollectionUtils.sizeOrDefault(clips, 10));
                for (EditClip clip : (Iterable<EditClip>) clips) {
                    long dur = clip.getSpeedAdjustedDuration();
                    durations.add(dur);
                }
                boolean readyTitle = src.hasReadyTitleClip();
                return FlowMerger.merge(joins, durations, readyTitle);
            }
            case 1: {
                boolean needsBitmap = src.hasCustomClips();
                if (needsBitmap) {
                    List clips = src.clips;
                    // An empty clip list returns null without rendering.
                    if (clips == null || !clips.isEmpty()) {
                        boolean hasTitledClip = false;
                        Iterator iterator = clips.iterator();
                        while (iterator.hasNext()) {
                            EditClip clip = (EditClip) iterator.next();
                            // Rendering happens only if at least one clip is titled, and the scan
                            // stops at the first such clip.
                            boolean untitled = clip.isUntitled();
                            if (!untitled) {
                                hasTitledClip = true;
                                break;
                            }
                        }
                        if (hasTitledClip) {
                            FrameList frame = new FrameList(src.project(), src.textEditing(), false, src.getClipLayout(), 16);
                            return BitmapUtils.render(frame, src.extras());
                        }
                    }
                }
                return null;
            }
            case 2: {
                // Extras are passed only when hasExtras reports true. Otherwise the shared empty
                // list is used.
                return FrameMath.measure(src.project(), src.getRenderParams(), src.hasExtras() ? src.extras() : emptyList, src.getClipLayout());
            }
            case 3: {
                ClipEdge helper = TransitionUtils.DEFAULT;
                List visible = src.getVisibleClips();
                ArrayList mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(visible, 10));
                int index = 0;
                int vSize = visible.size();
                while (index < vSize) {
                    Object raw = visible.get(index);
                    index++;
                    EditClip clip = (EditClip) raw;
                    String audioPath = clip.id;
                    // A clip whose id has a detached sound is replaced by a copy built with a
                    // fixed mask of defaults. Other clips pass through unchanged.
                    boolean isAudioBacked = src.findDetachedSound(audioPath) != null;
                    EditClip adjusted = isAudioBacked ? EditClip.copy(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F, null, null, null, null, 0.0F, null, null, 4193791) : clip;
                    mapped.add(adjusted);
                }
                Set missing = src.missing;
                ArrayList playback = new ArrayList<>(CollectionUtils.sizeOrDefault(mapped, 10));
                int idx = 0;
                int pSize = mapped.size();
                while (idx < pSize) {
                    Object raw = mapped.get(idx);
                    idx++;
                    EditClip edit = (EditClip) raw;
                    // Photos get a running index that starts at 0 and counts photos only, so
                    // photo, video, photo receive 0 and 1. Other clips go through toPlaybackClip.
                    // Both kinds get whether their path is in the missing set.
                    boolean isStill = edit.photo;
                    String path = edit.path;
                    PlaybackClip converted = isStill
                        ? edit.buildPlaybackClip(total++, src.getInfoAspectRatio(edit), src.getClipAspectRatio(edit), missing.contains(path))
                        : EditClip.toPlaybackClip(edit, missing.contains(path), 7);
                    playback.add(converted);
                }
                return playback;
            }
            default: {
                boolean hasCustom = src.hasCustomClips();
                if (hasCustom) {
                    // With custom clips, issues come from a frame measurement. Otherwise they come
                    // from a timeline check against the config.
                    List frameIssues = FrameMath.measure(src.project(), src.textEditing(), src.hasExtras() ? src.extras() : emptyList, src.getClipLayout()).issues;
                    boolean nonEmpty = !frameIssues.isEmpty();
                    if (nonEmpty) {
                        Iterator iterator = frameIssues.iterator();
                        while (true) {
                            boolean more = iterator.hasNext();
                            if (!more) {
                                break;
                            }
                            FrameIssue item = (FrameIssue) iterator.next();
                            FrameIssueKind issueKind = item.kind;
                            // The result becomes true at the first issue whose kind isn't SIZE.
                            // For example, [SIZE, SIZE] gives false, [SIZE, other] gives true, and
                            // no issues gives false.
                            boolean isSize = issueKind == FrameIssueKind.SIZE;
                            if (!isSize) {
                                result = true;
                                break;
                            }
                        }
                    }
                } else {
                    MutableEntryList snap = TimelineUtils.check(src.textEditing(), src.config).issues;
                    boolean nonEmpty = !snap.isEmpty();
                    if (nonEmpty) {
                        ListIterator entries = snap.listIterator(0);
                        while (true) {
                            // The list iterator is cast to EntryIterator, so the issue list must
                            // hand out that iterator type.
                            EntryIterator itr = (EntryIterator) entries;
                            boolean more = itr.hasNext();
                            if (!more) {
                                break;
                            }
                            TimelineIssue item = (TimelineIssue) itr.next();
                            TimelineIssue sizeKind = TimelineIssue.SIZE;
                            boolean isSize = item == sizeKind;
                            if (!isSize) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
                return result;
            }
        }
    }
}
