/*
 * Builds overlay controls for the player: a full-width toggle row, a panel made from a string and
 * two suppliers, and a frame editor panel, with playerScaffold hosting each panel through
 * OverlayHost.render. Each function packs per-argument check results into an int of bit flags and
 * runs its body only when composer.S accepts those flags; otherwise it calls V(). At the end, each
 * function gives the scope from t() an updateBlock carrying its own arguments. frameEditorPanel
 * also reuses stored objects across calls, runs an OpenFrameLoader through runEffect with the
 * frame request id, and shows position and duration through formatTimestamp.
 */
package unnamed;

import com.torvino.VidTrim.R;

public abstract class PlayerOverlay {

    public static final long OVERLAY_COLOR = PackedRectangle.withAlpha(0.6f, -72057594037927936L);

    /**
     * Renders a full-width clickable row that runs valueOf on click. Its semantics label comes
     * from player_hide_controls when calendarConstraints is true, or player_show_controls
     * otherwise.
     */
    public static final void toggleControlsButton(boolean calendarConstraints, TimeSupplier valueOf, r62 composer, int value) {
        valueOf.getClass();
        composer.c0(484078319);
        int i = (composer.g(calendarConstraints) ? 4 : 2) | value | (composer.h(valueOf) ? 32 : 16);
        // 0x13 masks bit 1 and the flags 2 and 16. When both checks fail and value has bit 1
        // clear, i is 18 and the second argument is false; for example, g false, h false and value
        // 0 give i = 18.
        if (composer.S(i & 1, (i & 0x13) != 18)) {
            String label = LayoutUtils2.stringResource(calendarConstraints ? R.string.player_hide_controls : R.string.player_show_controls, composer);
            ModifierChain hiddenValue = CanvasGroup.clickable(Modifier4.fillWidth(ColorTokens.EMPTY, 1.0f), null, null, false, null, valueOf, 28);
            boolean stateValue = composer.f(label);
            Object changedValue = composer.P();
            // A new td2 for the label is built and stored with k0 only when f reports a change or
            // P() returns the DEFAULT_OPTIONS placeholder; otherwise the object already stored is
            // reused.
            if (stateValue || changedValue == Defaults4.DEFAULT_OPTIONS) {
                changedValue = new td2(label, (byte) 5);
                composer.k0(changedValue);
            }
            RowUnbounded.place(SemanticsUtil.withSemantics(hiddenValue, false, (ValueMapper) changedValue), composer, 0);
        } else {
            composer.V();
        }
        // Whether or not the body ran, a scope returned by t() gets an f04 holding the same three
        // arguments.
        RestartScope s = composer.t();
        if (s != null) {
            s.updateBlock = new f04(calendarConstraints, valueOf, value, (byte) 0);
        }
    }

    /**
     * Wraps matrix in composableLambda with a fixed key and hands it, with true, to
     * OverlayHost.render. (content & 3) != 2 is the same kind of flag test the other methods use.
     */
    public static final void playerScaffold(ik0 matrix, r62 composer, int content) {
        composer.c0(-1199511667);
        if (composer.S(content & 1, (content & 3) != 2)) {
            OverlayHost.render(true, ClampMath.composableLambda(413454137, new n7(matrix, (byte) 8), composer), composer, 54, 0);
        } else {
            composer.V();
        }
        RestartScope s = composer.t();
        if (s != null) {
            s.updateBlock = new n7(matrix, content, (byte) 9);
        }
    }

    /**
     * Shows content, valueOf2 and zoom inside playerScaffold, but only when left is true.
     */
    public static final void timestampLabel(String valueOf2, boolean left, TimeSupplier content, TimeSupplier zoom, r62 composer, int top) {
        valueOf2.getClass();
        content.getClass();
        composer.c0(1733973127);
        int i = top | (composer.f(valueOf2) ? 4 : 2) | (composer.g(left) ? 32 : 16) | (composer.h(content) ? 256 : 128) | (composer.h(zoom) ? 2048 : 1024);
        // 0x493 covers bit 1 and the four "unchanged" flags 2, 16, 128 and 1024, whose sum is
        // 1170, so the body runs unless all four checks fail and top's low bit is clear.
        if (composer.S(i & 1, (i & 0x493) != 1170)) {
            // This early return installs its own g04, tagged 0, because it skips the one at the
            // end, which is tagged 1.
            if (!left) {
                RestartScope s = composer.t();
                if (s != null) {
                    s.updateBlock = new g04(valueOf2, left, content, zoom, top, (byte) 0);
                }
                return;
            }
            playerScaffold(ClampMath.composableLambda(1821181866, new ComposeScreenLambda(content, valueOf2, zoom, (byte) 20), composer), composer, 6);
        } else {
            composer.V();
        }
        RestartScope s2 = composer.t();
        if (s2 != null) {
            s2.updateBlock = new g04(valueOf2, left, content, zoom, top, (byte) 1);
        }
    }

    /**
     * Loads the chosen frame through an OpenFrameLoader effect, then, when left is true, shows the
     * playback position and duration in playerScaffold. An override value held in a remembered
     * holder can replace the view model's position.
     */
    public static final void frameEditorPanel(PlaybackPosition loadViewModel, boolean left, TimeSupplier content, ValueMapper zoom, TimeSupplier padding, FrameRequest time, ValueMapper previousWeek, ValueMapper location, r62 composer, int top) {
        loadViewModel.getClass();
        content.getClass();
        zoom.getClass();
        padding.getClass();
        previousWeek.getClass();
        location.getClass();
        composer.c0(1365716777);
        int i = top | (composer.f(loadViewModel) ? 4 : 2) | (composer.g(left) ? 32 : 16) | (composer.h(content) ? 256 : 128) | (composer.h(zoom) ? 2048 : 1024) | (composer.h(padding) ? 16384 : 8192) | (composer.h(time) ? 131072 : 65536) | (composer.h(previousWeek) ? 1048576 : 524288) | (composer.h(location) ? 8388608 : 4194304);
        // Stays 0 unless the view model's duration is non-negative, so a negative duration is
        // shown as 0.
        int duration = 0;
        if (composer.S(i & 1, (i & 0x492493) != 4793490)) {
            // The ResourceSource is created only when P() returns the DEFAULT_OPTIONS placeholder;
            // after that, the stored one is used.
            Object rememberedValue4 = composer.P();
            Placeholder empty = Defaults4.DEFAULT_OPTIONS;
            if (rememberedValue4 == empty) {
                rememberedValue4 = new ResourceSource();
                composer.k0(rememberedValue4);
            }
            ResourceSource rememberedValue3 = (ResourceSource) rememberedValue4;
            String stringResource = LayoutUtils2.stringResource(R.string.edit_frame_saved, composer);
            String stringResource2 = LayoutUtils2.stringResource(R.string.frame_save_failed, composer);
            String stringResource3 = LayoutUtils2.stringResource(R.string.edit_frame_open, composer);
            // The frame request's id, or null when time is null, is passed to runEffect with the
            // loader.
            Long str = time != null ? Long.valueOf(time.id) : null;
            // Each masked test checks whether an argument's flag equals its "changed" value, for
            // example 131072 for time. Non-short-circuit | makes every f call run on each pass, so
            // a change in any input or string rebuilds the loader.
            boolean x = ((i & 0x70000) == 131072 || composer.h(time)) | composer.f(stringResource) | composer.f(stringResource2) | composer.f(stringResource3)
                    | (i & 0x1c00000) == 8388608 | (i & 0x380000) == 1048576;
            Object rememberedValue = composer.P();
            Object obj;
            if (!x && rememberedValue != empty) {
                obj = rememberedValue;
            } else {
                obj = new OpenFrameLoader(time, rememberedValue3, stringResource, stringResource2, stringResource3, location, previousWeek, null, (byte) 1);
                composer.k0(obj);
            }
            ModifierKt.runEffect((BinaryFunction) obj, composer, str);
            // When left is false, the loader effect has already run, but nothing is drawn; the
            // restart block is tagged 0 here instead of 1.
            if (!left) {
                RestartScope scope = composer.t();
                if (scope != null) {
                    scope.updateBlock = new e04(loadViewModel, left, content, zoom, padding, time, previousWeek, location, top, (byte) 0);
                }
                return;
            }
            int total = loadViewModel.duration;
            if (total >= 0) {
                duration = total;
            }
            Object rememberedValue5 = composer.P();
            if (rememberedValue5 == empty) {
                rememberedValue5 = androidx.compose.runtime.e.h(null);
                composer.k0(rememberedValue5);
            }
            AutoBackupWorker autoBackupWorker = (AutoBackupWorker) rememberedValue5;
            Float f = (Float) autoBackupWorker.getValue();
            // A non-null Float in the holder, which starts from e.h(null), overrides the view
            // model position and is truncated to int; for example, 12.7f gives 12.
            int position = f != null ? (int) f.floatValue() : loadViewModel.position;
            Object[] objArr = new Object[2];
            // Position and duration are formatted once and used both as player_position_value
            // arguments, position first, and as separate values passed to h04.
            String formatTimestamp = PlayerOverlay.formatTimestamp(position);
            objArr[0] = formatTimestamp;
            String formatTimestamp2 = PlayerOverlay.formatTimestamp(duration);
            objArr[1] = formatTimestamp2;
            String stringResource4 = LayoutUtils2.stringResource(R.string.player_position, composer);
            String content4 = LayoutUtils2.stringResourceWithArgs(R.string.player_position_value, objArr, composer);
            PlayerOverlay.playerScaffold(ClampMath.composableLambda(1743532940, new h04(rememberedValue3, content, formatTimestamp, position, duration, stringResource4, content4, zoom, formatTimestamp2, padding, loadViewModel, autoBackupWorker, (byte) 1), composer), composer, 6);
        } else {
            composer.V();
        }
        RestartScope s = composer.t();
        if (s != null) {
            s.updateBlock = new e04(loadViewModel, left, content, zoom, padding, time, previousWeek, location, top, (byte) 1);
        }
    }

    /**
     * Formats value with PolicyKind.formatElapsedTime and keeps the text before the '.' delimiter.
     */
    public static final String formatTimestamp(int value) {
        return StringUtils.substringBefore(PolicyKind.formatElapsedTime(value), '.');
    }

}
