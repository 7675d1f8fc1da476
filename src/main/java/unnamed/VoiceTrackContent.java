/*
 * Composable lambda body that draws a voice track only when the mode is VOICE and a voice offset
 * is present. In that case it remembers one LayoutStateAction built from the layout animator. It
 * passes that action, the duration, the content slot, the theme and the progress to
 * TimelineComposables.VoiceTrack; otherwise it emits an empty group.
 */
package unnamed;

public final class VoiceTrackContent implements BinaryFunction {
    public final BindingState mode;
    public final Long voiceOffset;
    public final TimeSupplier contentSlot;
    public final TextLayer theme;
    public final float progress;
    public final FloatAnimator layoutState;

    public VoiceTrackContent(BindingState mode, Long voiceOffset, TimeSupplier contentSlot, TextLayer theme, float progress, FloatAnimator layoutState) {
        this.mode = mode;
        this.voiceOffset = voiceOffset;
        this.contentSlot = contentSlot;
        this.theme = theme;
        this.progress = progress;
        this.layoutState = layoutState;
    }

    @Override 
    public final Object combine(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int version = (Integer) flagsArg;
        // Same gate as the other composable bodies: bit 0 of the flags and whether the low two
        // bits differ from 2 decide whether the body runs or the group is skipped.
        if (composer.shouldExecute(version & 1, (version & 3) != 2)) {
            if (this.mode == BindingState.VOICE) {
                Long voiceDuration = this.voiceOffset;
                if (voiceDuration != null) {
                    composer.startReplaceableGroup(1534634998);
                    long duration = voiceDuration.longValue();
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = Defaults4.DEFAULT_OPTIONS;
                    // Created only once, when the slot still holds the sentinel. It is not keyed
                    // on layoutState, so a later, different animator keeps the first action.
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new LayoutStateAction(this.layoutState, (byte) 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TimelineComposables.VoiceTrack(duration, this.contentSlot, this.theme, (TimeSupplier) rememberedValue, this.progress, composer, 3584);
                    composer.endReplaceableGroup(false);
                } else {
                    // Both fallbacks use the same group key, so the composer sees one shape
                    // whether the mode is not VOICE or the offset is null.
                    composer.startReplaceableGroup(329107149);
                    composer.endReplaceableGroup(false);
                }
            } else {
                composer.startReplaceableGroup(329107149);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
