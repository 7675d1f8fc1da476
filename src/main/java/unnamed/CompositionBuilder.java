/*
 * Collects media sequences, a music track set, effects and flags, then hands them to
 * EditComposition in build. The list and varargs constructors require at least one sequence and
 * start music and effects empty. The no-argument constructor leaves every field at its Java
 * default.
 */
package unnamed;

import java.util.List;

public final class CompositionBuilder {
    public byte bits;
    public boolean forceAudioTrack;
    public boolean removeSilence;
    public Defaults sequences;
    public TrackSet musicTrackSet;
    public EffectList effects;

    public CompositionBuilder(List list) {
        // Empty lists are rejected through checkArgumentValue before anything is stored.
        MediaUiUtils.checkArgumentValue("The composition must contain at least one EditedMediaItemSequence.", !list.isEmpty());
        this.sequences = Defaults.copyOf(list);
        this.musicTrackSet = TrackSet.EMPTY;
        this.effects = EffectList.EMPTY;
    }

    public final void setSequences(List list) {
        MediaUiUtils.checkArgumentValue("The composition must contain at least one EditedMediaItemSequence.", !list.isEmpty());
        this.sequences = Defaults.copyOf(list);
    }

    public final EditComposition build() {
        // removeSilence only reaches the composition when bits is 0; for example, removeSilence
        // true with bits 1 passes false.
        return new EditComposition(this.sequences, this.musicTrackSet, this.effects, this.forceAudioTrack, this.bits, this.removeSilence && this.bits == 0);
    }

    public CompositionBuilder(MediaSequence first, MediaSequence... rest) {
        ListBuilder builder = new ListBuilder(4);
        // The first sequence always goes in ahead of rest, so the list built here holds at least
        // one entry when the check runs.
        builder.add(first);
        builder.addAll(rest);
        List sequenceList = builder.build();
        MediaUiUtils.checkArgumentValue("The composition must contain at least one EditedMediaItemSequence.", !sequenceList.isEmpty());
        this.sequences = Defaults.copyOf(sequenceList);
        this.musicTrackSet = TrackSet.EMPTY;
        this.effects = EffectList.EMPTY;
    }

    public CompositionBuilder() {
    }
}
