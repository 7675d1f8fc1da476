/*
 * Implements a ValueHandler whose accept behaviour is chosen by the byte t, with index and payload
 * supplying each branch's arguments. Some branches apply a side effect and return
 * UnitResult.INSTANCE: setting color alpha, clip transparency, a join center, layer alpha or an
 * item store entry. Others return a copy of an EditState with one list replaced: clip track moves,
 * layer reordering or join centers. Two more insert into a list or build an FFmpeg argument list
 * for one audio segment. Branch 2 builds a branch-5 instance and hands it to
 * ClipState.applyEditAction, so those two branches together edit a single join.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionProcessor implements ValueHandler
{
    /**
     * Selects the branch of accept; any value outside 0 to 8 falls to the audio-extraction branch.
     */
    public final byte t;
    /**
     * Integer argument whose meaning depends on t, for example an RGB color in branch 0, a track
     * in branch 3, a layer move offset in branch 4, a list position in branch 8 or a segment
     * number in the last branch.
     */
    public final int index;
    /**
     * Branch-specific object, cast to the type each branch expects, so a mismatched payload fails
     * with ClassCastException.
     */
    public final Object payload;

    /**
     * Sets the same fields as the other constructor, which differs only in parameter order.
     */
    public ActionProcessor(int index, Object payload, byte t) {
        this.t = t;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object accept(Object it) {
        switch (t) {
            case 0: {
                ValueHandler onColor = (ValueHandler) payload;
                // Converts a 0 to 100 percentage into a 0 to 255 alpha; for example 40 becomes 40
                // * 255 / 100 = 102.
                int transparency = Rounding.roundToInt((Float) it * 255f / 100);
                int coerced = RangeUtils.clamp(transparency, 0, 255);
                // Keeps the low 24 color bits of index and puts alpha in the top byte: alpha 102
                // (0x66) with index 0xFF0000 gives 0x66FF0000.
                int withTransparency = (coerced << 24) | (index & 0xFFFFFF);
                onColor.accept(withTransparency);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ClipState oldClipState = (ClipState) payload;
                float newTransparency = (Float) it;
                // Wraps the index and the new value in a FloatAction and lets ClipState apply it
                // to the old state.
                ClipState.applyEditAction(oldClipState, new FloatAction(index, newTransparency, (byte) 0), 3);
                return UnitResult.INSTANCE;
            }
            case 2: {
                TrackPairForm trackPairForm = (TrackPairForm) payload;
                JoinPosition newCenter = (JoinPosition) it;
                // Calling getClass throws NullPointerException for a null center before any edit
                // is applied.
                newCenter.getClass();
                // Delegates to branch 5, which replaces the center of the join at this index
                // inside the editor's state.
                ClipState.applyEditAction(trackPairForm.editor, new ActionProcessor(index, newCenter, (byte) 5), 3);
                return UnitResult.INSTANCE;
            }
            case 3: {
                Integer trackIndex = (Integer) payload;
                EditState edit = (EditState) it;
                Iterable newClips = edit.clips;
                List resultClips = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(newClips, 10));
                for (Clip clip : (Iterable<Clip>) newClips) {
                    // Only unlocked clips on track index move; every other clip is copied through
                    // unchanged and in its original order.
                    if (clip.trackIndex == index && !clip.isLocked()) {
                        int newTrackIndex;
                        if (trackIndex != null) {
                            newTrackIndex = trackIndex.intValue();
                        } else {
                            // A null payload moves the matching clips to track -1.
                            newTrackIndex = -1;
                        }
                        clip = Clip.copyWith(clip, 0, null, 0, 0, 0, 0f, 0, 0, null, 0f, newTrackIndex, false, false, 0f, null, null, null, null, 0f, null, null, 4193279);
                    }

                    resultClips.add(clip);
                }
                // Returns a new EditState in which only the clip list is replaced by the rebuilt
                // list.
                return EditState.copyWith(edit, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0f, null, null, null, false, null, 0, 0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, resultClips, null, 0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -2049, -1);
            }
            case 4: {
                Boolean direction = (Boolean) payload;
                EditState edit = (EditState) it;
                // With no selected layer, the state is returned unchanged.
                Layer newSelectedClip = edit.findSelectedClip();
                if (newSelectedClip != null) {
                    Integer foundIndex = null;
                    List clips = edit.layers;
                    int i = 0;
                    // Locates the selected layer by comparing ids, not object identity.
                    for (Layer item : (List<Layer>) clips) {
                        if (item.id == newSelectedClip.id) {
                            foundIndex = i;
                            break;
                        }

                        i++;
                    }

                    if (foundIndex != null) {
                        // Move the selected layer to the end, to the start or by the given offset.
                        int currentSelectedIndex = foundIndex.intValue();
                        int newSelectedIndex = 0;
                        // For the offset case: with five layers, the selected layer at position 1
                        // and index 2, the target is 3, while index -4 clamps to 0.
                        if (EqualityUtils.safeEquals(direction, true)) {
                            newSelectedIndex = clips.size() - 1;
                        } else if (!EqualityUtils.safeEquals(direction, false)) {
                            if (direction == null) {
                                newSelectedIndex = RangeUtils.clamp(index + currentSelectedIndex, 0, clips.size() - 1);
                            } else {
                                Errors.unreachable();
                                return null;
                            }
                        }
                        // Works on a copy so the original list is not modified; remove takes an
                        // int here, so it removes by position before reinserting at the target.
                        ArrayList reordered = new ArrayList(clips);
                        reordered.add(newSelectedIndex, reordered.remove(currentSelectedIndex));
                        clips = reordered;
                    }

                    // If the selected layer is not found in layers, the same list is written back
                    // unchanged.
                    List appliedClips = clips;
                    edit = EditState.copyWith(edit, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0f, null, null, null, false, null, 0, 0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, appliedClips, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -524289);
                }
                return edit;
            }
            case 5: {
                JoinPosition center = (JoinPosition) payload;
                EditState joins = (EditState) it;
                Iterable newJoins = joins.joins;
                List resultJoins = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(newJoins, 10));
                int position = 0;
                for (Object item : newJoins) {
                    int i = position + 1;
                    // A negative counter means the int position wrapped past its maximum, which is
                    // reported through throwIndexOverflow.
                    if (position < 0) {
                        ListHelpers.throwIndexOverflow();
                        throw null;
                    } else {
                        Join join = (Join) item;
                        // Only the join at position index gets the new center; all others keep
                        // theirs.
                        if (position == index) {
                            join = Join.copyWith(join, center, 0L, 2);
                        }

                        resultJoins.add(join);
                        position = i;
                    }
                }
                return EditState.copyWith(joins, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0f, null, null, null, false, null, 0, 0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, 0f, false, false, false, false, false, null, false, null, null, null, null, null, 0, false, null, null, null, null, 0, null, null, false, false, 0f, false, 0, null, 0, resultJoins, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -1025);
            }
            case 6: {
                Progress currentProgress = (Progress) payload;
                LayerProperties properties = (LayerProperties) it;
                int currentFrame = ((Number) currentProgress.getValue()).intValue();
                // The frame that matches the current progress value is drawn fully opaque, and
                // every other frame at 0.55 alpha.
                properties.setAlpha(index == currentFrame ? 1.0f : 0.55f);

                return UnitResult.INSTANCE;
            }
            case 7: {
                ItemValue value = (ItemValue) payload;
                ItemStore store = (ItemStore) it;
                // Writes when a value is given, or when clearing a key that is not in seen;
                // clearing a key that is already in seen does nothing.
                if (value != null || !store.seen.contains(store.keys.get(index))) {
                    store.values.set(index, value);
                    // Removes the boxed index as an element, not the element at that position.
                    ((Collection) store.order).remove(index);
                    store.seen.remove(store.keys.get(index));
                }

                return UnitResult.INSTANCE;
            }
            case 8: {
                Collection collection = (Collection) payload;
                // Inserts the whole payload collection at position index and returns the Boolean
                // from addAll.
                return ((List) it).addAll(index, collection);
            }
            default: {
                AudioExtractRequest request = (AudioExtractRequest) payload;
                String outputPath = (String) it;
                String sourcePath = request.sourcePath;
                // Content URIs are resolved to a path through FFmpegUtils; plain paths are used as
                // given.
                if (sourcePath.startsWith("content://")) {
                    Context context = request.context;
                    Uri uri = sourcePath.startsWith("content://") ? Uri.parse(sourcePath) : Uri.fromFile(new File(sourcePath));
                    uri.getClass();
                    sourcePath = FFmpegUtils.resolveContentPath(context, uri);
                }

                // Each segment spans up to four seconds of the source.
                double duration = request.duration;
                // Gives the segment start in seconds: index 3 starts at 12, and for a 14-second
                // source remaining is min(4, 14 - 12) = 2.
                double startOffset = index << 2;
                double remaining = Math.min(4.0, duration - (index << 2));

                MutableArgList argList = ListHelpers.createDefaultPool();
                String[] strings = new String[]{"-hide_banner", "-nostdin", "-loglevel", "error"};
                argList.addAll(ListHelpers.asListOrEmpty(strings));

                // The input seek starts one second early so the filters can trim a lead-in; index
                // 0 starts at 0, so no seek is added.
                if (startOffset > 1.0) {
                    strings = new String[]{"-ss", MediaEditUtils.formatDecimal(startOffset - 1.0)};
                    argList.addAll(ListHelpers.asListOrEmpty(strings));
                }

                // Timestamps are copied from the input rather than reset at the seek point.
                strings = new String[]{"-i", sourcePath, "-copyts", "-start_at_zero", "-avoid_negative_ts", "disabled"};
                argList.addAll(ListHelpers.asListOrEmpty(strings));

                // Keeps only the first audio stream and drops video, subtitle and data streams.
                strings = new String[]{"-map", "0:a:0", "-vn", "-sn", "-dn"};
                argList.addAll(ListHelpers.asListOrEmpty(strings));

                // Map the extracted segment to a known output timeline.
                String[] timestampArgs = new String[]{
                        "-output_ts_offset",
                        MediaEditUtils.formatDecimal(startOffset),
                        "-c:a",
                        "pcm_s16le"
                };

                // For index 3 these come out as leadingSilence 1, trimStart 11 and
                // expectedDuration 2.
                String leadingSilence = MediaEditUtils.formatDecimal(Math.min(startOffset, 1.0));
                String trimStart = MediaEditUtils.formatDecimal(startOffset - Math.min(startOffset, 1.0));
                String expectedDuration = MediaEditUtils.formatDecimal(remaining);

                // The chain trims to trimStart, resets timestamps, resamples with gap filling,
                // limits peaks in float, converts to 16-bit, trims the lead-in, then pads with
                // silence and cuts at expectedDuration so each segment has the expected length.
                strings = new String[]{
                        "-af",
                        "atrim=start=" + trimStart
                                + ",asetpts=PTS-" + trimStart + "/TB"
                                + ",aresample=async=1:min_comp=0.00001:first_pts=0"
                                + ",aformat=sample_fmts=flt:channel_layouts=mono|stereo"
                                + ",alimiter=limit=0.97:level=disabled:latency=1"
                                + ",aformat=sample_fmts=s16"
                                + ",atrim=start=" + leadingSilence
                                + ",asetpts=PTS-" + leadingSilence + "/TB"
                                + ",apad,atrim=end=" + expectedDuration
                };
                argList.addAll(ListHelpers.asListOrEmpty(strings));

                // Added after the filter, so every output option comes before the output path at
                // the end.
                argList.addAll(ListHelpers.asListOrEmpty(timestampArgs));

                // Writes fragmented MP4 without edit lists and overwrites any existing file at
                // outputPath.
                strings = new String[]{
                        "-f", "mp4", "-use_editlist", "0", "-frag_duration", "1000000", "-movflags",
                        "+empty_moov+default_base_moof+frag_discont+skip_trailer", "-y", outputPath
                };
                argList.addAll(ListHelpers.asListOrEmpty(strings));

                return ListHelpers.markCommitted(argList);
            }
        }
    }

    public ActionProcessor(Object payload, int index, byte t) {
        this.t = t;
        this.payload = payload;
        this.index = index;
    }
}
