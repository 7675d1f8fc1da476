/*
 * Zero-argument function reference that runs one editor action when invoked, chosen by the kind7
 * code given at construction. The receiver is either a VideoTrimmerActions or an EditorViewModel,
 * and each case casts it to the type it needs, so pairing a code with the other receiver type
 * fails with ClassCastException. Several codes share an action; for example, 0, 4, 17 and 22 all
 * open the remove-mark dialog. The name and signature passed to the base reference are metadata
 * only, and invoke dispatches on kind7 alone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoTrimmer;

import java.util.Set;

public final class TrimmerActionRef extends FunctionReferenceImpl implements Function0 {
    public final byte kind7;

    /**
     * Reports onSongEndHere only for kind 29 and onSongStartHere for every other kind, whatever
     * action that kind actually runs.
     */
    public TrimmerActionRef(VideoTrimmerActions videoTrimmerActions, byte kind) {
        super(0, videoTrimmerActions, VideoTrimmerActions.class,
                kind != 29 ? "onSongStartHere" : "onSongEndHere",
                kind != 29 ? "onSongStartHere()V" : "onSongEndHere()V", 0);
        this.kind7 = kind;
    }

    @Override
    public final Object invoke() {
        // Zero fallback for the URI grant flags when the launching intent is null.
        int n = 0;
        Unit unit = Unit.INSTANCE;
        Object object = this.receiver;
        switch (this.kind7) {
            case 0:
                ((VideoTrimmerActions) object).showRemoveMarkDialog();
                return unit;
            case 1: {
                // Codes 1 and 5 launch the result launcher held in the trimmer's launcherResult
                // holder.
                VideoTrimmer trimmer = ((VideoTrimmerActions) object).trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                ((ResultLauncher) trimmer.launcherResult.getValue()).launch();
                return unit;
            }
            case 2:
                ((VideoTrimmerActions) object).exportVideo();
                return unit;
            case 3:
                ((VideoTrimmerActions) object).onProFeatureClick();
                return unit;
            case 4:
                ((VideoTrimmerActions) object).showRemoveMarkDialog();
                return unit;
            case 5: {
                VideoTrimmer trimmer = ((VideoTrimmerActions) object).trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                ((ResultLauncher) trimmer.launcherResult.getValue()).launch();
                return unit;
            }
            case 6:
                ((VideoTrimmerActions) object).exportVideo();
                return unit;
            // Codes 7, 14 and 15 refresh save state with transforms of kinds 19, 18 and 17, while
            // codes 8, 9 and 13 apply transforms, passing false.
            case 7:
                ((EditorViewModel) object).refreshSaveState(new EditTransform((byte) 19));
                return unit;
            case 8:
                ((EditorViewModel) object).applyTransform(new EditTransform((byte) 15), false);
                return unit;
            case 9:
                ((EditorViewModel) object).applyTransform(new EditTransform((byte) 15), false);
                return unit;
            // Codes 10 and 11 apply a timeline handler bound to this view model, with handler
            // kinds 6 and 7.
            case 10: {
                EditorViewModel viewModel = (EditorViewModel) object;
                viewModel.applyTransform(new TimelineActionHandler(viewModel, (byte) 6), false);
                return unit;
            }
            case 11: {
                EditorViewModel viewModel = (EditorViewModel) object;
                viewModel.applyTransform(new TimelineActionHandler(viewModel, (byte) 7), false);
                return unit;
            }
            case 12: {
                VideoTrimmer trimmer = ((VideoTrimmerActions) object).trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                // Records the hint as shown before applying the detach transform; apply() writes
                // the preference asynchronously, so the transform does not wait on storage.
                trimmer.getSharedPreferences("edit_hints", 0).edit().putBoolean("detach_explained", true).apply();
                EditorViewModel viewModel = trimmer.getViewModel();
                EditTransform transform = new EditTransform(viewModel, (byte) 16);
                Set itemSet = EditorViewModel.ITEM_SET;
                viewModel.applyTransform(transform, false);
                return unit;
            }
            case 13: {
                EditorViewModel viewModel = (EditorViewModel) object;
                viewModel.applyTransform(new EditTransform((byte) 13), false);
                return unit;
            }
            case 14:
                ((EditorViewModel) object).refreshSaveState(new EditTransform((byte) 18));
                return unit;
            case 15:
                ((EditorViewModel) object).refreshSaveState(new EditTransform((byte) 17));
                return unit;
            case 16:
                ((VideoTrimmerActions) object).togglePlayback();
                return unit;
            case 17:
                ((VideoTrimmerActions) object).showRemoveMarkDialog();
                return unit;
            case 18: {
                VideoTrimmerActions actions = (VideoTrimmerActions) object;
                VideoTrimmer videoTrimmer = actions.trimmer;
                // Codes 18 and 23 export only when the trim selection passes its check, and they
                // clear the reversed flag first.
                if (actions.checkTrimSelection()) {
                    int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                    videoTrimmer.getViewModel().setReversed(false);
                    videoTrimmer.startExport(null);
                }
                return unit;
            }
            case 19: {
                VideoTrimmer trimmer = ((VideoTrimmerActions) object).trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                trimmer.pausePlayback();
                trimmer.stopVoiceRecording();
                return unit;
            }
            case 20:
                ((VideoTrimmerActions) object).onProFeatureClick();
                return unit;
            case 21:
                ((VideoTrimmerActions) object).togglePlayback();
                return unit;
            case 22:
                ((VideoTrimmerActions) object).showRemoveMarkDialog();
                return unit;
            case 23: {
                VideoTrimmerActions actions = (VideoTrimmerActions) object;
                VideoTrimmer videoTrimmer = actions.trimmer;
                if (actions.checkTrimSelection()) {
                    int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                    videoTrimmer.getViewModel().setReversed(false);
                    videoTrimmer.startExport(null);
                }
                return unit;
            }
            case 24: {
                VideoTrimmerActions actions = (VideoTrimmerActions) object;
                VideoTrimmer videoTrimmer = actions.trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                // Proceeds only when the fade state is idle and the trim selection is valid,
                // checked in that order, so checkTrimSelection is skipped while a fade is active.
                if (Objects2.areEqual(videoTrimmer.getViewModel().fadeState.flow.getValue(), IdleState.INSTANCE)
                        && actions.checkTrimSelection()) {
                    videoTrimmer.getViewModel().setReversed(false);
                    String sourceUri = videoTrimmer.sourceUri;
                    // With no source URI, the reversed flag is still cleared but no job starts.
                    if (sourceUri != null) {
                        Context context = videoTrimmer.getApplicationContext();
                        // Example: launching flags 0x43 keep 3, both read and write grants; 0x41
                        // keeps 1, read only; a null intent gives 0.
                        Intent intent = videoTrimmer.getIntent();
                        // keep only the URI read/write grant flags of the launching intent
                        int grantFlags = intent != null ? intent.getFlags() & 3 : n;
                        ClampMath.launch(UriMetadataUtil.scopeOf(videoTrimmer), null, null,
                                new SourceUriJob(actions.trimmer, context, sourceUri, grantFlags, null), 3);
                    }
                }
                return unit;
            }
            case 25: {
                VideoTrimmer trimmer = ((VideoTrimmerActions) object).trimmer;
                int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;
                // Clears the reversed flag before the media check, so it is cleared on both
                // branches; when media is missing, the edit_missing_save string resource goes to
                // setZIndex and the trimmer job does not start.
                trimmer.getViewModel().setReversed(false);
                if (((EditState) trimmer.getViewModel().editorStateKey.flow.getValue()).isMissingAnyMedia()) {
                    trimmer.getViewModel().setZIndex(R.string.edit_missing_save);
                } else {
                    ClampMath.launch(UriMetadataUtil.scopeOf(trimmer), null, null, new TrimmerJob(trimmer, null, (byte) 0), 3);
                }
                return unit;
            }
            case 26:
                ((EditorViewModel) object).handleBack();
                return unit;
            case 27:
                ((EditorViewModel) object).requestReplacement(new ComposableSetter((byte) 22));
                return unit;
            case 28:
                ((VideoTrimmerActions) object).onSongStartHere();
                return unit;
            // Code 29 and any code not listed fall through to onSongEndHere.
            default:
                ((VideoTrimmerActions) object).onSongEndHere();
                return unit;
        }
    }

    /**
     * Fixes code 27, which requests a replacement on the view model, while naming the reference
     * wholeFile.
     */
    public TrimmerActionRef(EditorViewModel viewModel) {
        super(0, viewModel, EditorViewModel.class, "wholeFile", "wholeFile()V", 0);
        this.kind7 = 27;
    }

    /**
     * General form for callers that supply their own reference metadata; the code still decides
     * the action.
     */
    public TrimmerActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind7 = kind;
    }
}
