/*
 * Shows a non-cancelable dialog saying a video cannot be played, with a support-email row and a
 * close button. The first time the dialog is created, it sets a shared flag and logs an analytics
 * event. The event carries the failure reason, the container and the codecs, all read from the
 * dialog arguments. Content builds both rows with action callbacks kept in the composer, so
 * recomposition reuses them until the dialog instance changes.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import java.util.Iterator;

public class CantPlayVideoDialog extends ComposeDialog {

    public CantPlayVideoDialog() {
        // Marks the dialog non-cancelable, so it has to be closed through one of its own rows.
        setCancelable(false);
    }

    @Override
    public final Dialog createDialog(Bundle bundle) {
        // A null bundle means a fresh creation rather than a restore, so the flag and the event
        // are written once per showing and not again after a configuration change.
        if (bundle == null) {
            ProState.cantPlayVideoShown = true;
            var context = requireContext();
            var failure = findFailureByReason();
            ComposeUtils.logEvent(context, "vidtrim_cant_play_video",
                new Pair2("reason", failure != null ? failure.reason : null),
                new Pair2("container", arguments != null ? arguments.getString("container") : null),
                new Pair2("video_codec", arguments != null ? arguments.getString("videoCodec") : null),
                new Pair2("audio_codec", arguments != null ? arguments.getString("audioCodec") : null)
            );
        }
        return super.createDialog(bundle);
    }

    /**
     * Looks up the entry whose reason string equals the "reason" argument. It returns null when
     * there are no arguments, no such key, or no matching entry.
     */
    public final PlaybackFailure findFailureByReason() {
        String reason = arguments != null ? arguments.getString("reason") : null;
        Iterator iterator = PlaybackFailure.entries.iterator();
        while (iterator.hasNext()) {
            PlaybackFailure candidate = (PlaybackFailure) iterator.next();
            if (candidate.reason.equals(reason)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startReplaceGroup(-1365832970);
        var title = StringResources.stringResource(com.torvino.VidTrim.R.string.cant_play_video, composer);
        var supportEmail = StringResources.stringResource(com.torvino.VidTrim.R.string.pro_transfer_email_support, composer);
        boolean changed = composer.changed(this);
        Object action = composer.rememberedValue();
        EmptyMarker empty = ComposerSentinels.empty;
        // Builds a new action only when this dialog instance changed or nothing is stored yet;
        // otherwise it reuses the remembered one.
        if (changed || action == empty) {
            // Kind byte 0 is the support-email action; the close button below uses kind 1 on the
            // same class.
            action = new CantPlayVideoAction(this, (byte) 0);
            composer.updateRememberedValue(action);
        }
        ListRow row1 = new ListRow(
            supportEmail,
            false,
            (ActionCallback) action,
            6
        );
        var close = StringResources.stringResource(com.torvino.VidTrim.R.string.close, composer);
        boolean changed0 = composer.changed(this);
        Object it = composer.rememberedValue();
        if (changed0 || it == empty) {
            Object obj0 = new CantPlayVideoAction(this, (byte) 1);
            composer.updateRememberedValue(obj0);
            it = obj0;
        }
        var folder = button(close, (ActionCallback) it);

        ComposeModifiers.alertDialog(title,
            UiHelpers.listOf(new ListRow[]{
                row1,
                folder
            }),
            null,
            ClipUiHelpers.composableLambda(-332027289, new CantPlayVideoContent(this, (byte) 1), composer),
            composer, 3072, 4);

        composer.end(false);
    }
}
