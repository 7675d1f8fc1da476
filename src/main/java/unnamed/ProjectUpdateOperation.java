/*
 * A single Transform whose action depends on opcode and which carries a timestamp and a label.
 * Opcodes 0 and 1 return edited EditorState2 copies, and 2 rebuilds KeepOptions with a
 * GestureState. Opcodes 3 to 5 and every other value run one SQL UPDATE through a prepared
 * statement. Any throwable is rethrown unchecked.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ProjectUpdateOperation implements Transform {
    public final byte opcode;
    public final long timestamp;
    public final String label;

    public ProjectUpdateOperation(long timestamp, String label, byte opcode) {
        this.opcode = opcode;
        this.timestamp = timestamp;
        this.label = label;
    }

    /**
     * Same fields as the other constructor; only the parameter order differs, which lets both
     * overloads exist side by side.
     */
    public ProjectUpdateOperation(String label, long timestamp, byte opcode) {
        this.opcode = opcode;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object transform(Object obj) {
        try {
            // Any opcode outside 0 to 5 falls to default, the schedule_requested_at update.
            switch (opcode) {
                case 0: {
                    EditorState2 state = (EditorState2) obj;
                    Set limitedTools = Constants.limitedTools;
                    // getClass() on the cast value throws NullPointerException early when the
                    // input is null.
                    state.getClass();
                    // A copy carrying the timestamp is made only when state.videoPath equals
                    // label; otherwise the same state object is returned untouched.
                    return ObjectEquality.equal(state.videoPath, this.label) ? EditorState2.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, this.timestamp, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -268435457, -1, 8388607) : state;
                }
                case 1: {
                    EditorState2 state = (EditorState2) obj;
                    Set limitedTools = Constants.limitedTools;
                    state.getClass();
                    // The first soundtrack part's start is kept, or 0 if there is none. The parts
                    // become one new entry built from label and timestamp.
                    CacheOptions part = (CacheOptions) CollectionQueries.firstOrNull(state.soundtrackParts);
                    List newParts = CollectionBuilders.listOf(new CacheOptions(this.label, part != null ? part.start : 0L, this.timestamp, 0L, 0L, 0.0f, true, 0.0f, false, 440));
                    AudioRef selectedAudio = state.selectedAudio;
                    AudioLane lane = selectedAudio != null ? selectedAudio.lane : null;
                    AudioLane soundtrack = AudioLane.SOUNDTRACK;
                    // If the selection was on the soundtrack lane, it is reset to index 0 of that
                    // lane, since the old parts are replaced.
                    AudioRef newAudio = lane == soundtrack ? new AudioRef(soundtrack, 0) : selectedAudio;
                    EditAction redoAction = state.undo;
                    // The undo action is dropped when it is a ChangeTrackAction on the soundtrack
                    // lane; any other undo is kept.
                    return EditorState2.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, newParts, this.timestamp, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, newAudio, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, redoAction instanceof ChangeTrackAction && ((ChangeTrackAction) redoAction).lane == soundtrack ? null : redoAction, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -196609, -2359349, 8388607);
                }
                case 2: {
                    KeepOptions preserved = (KeepOptions) obj;
                    // The copy carries a GestureState made of label and timestamp, with four false
                    // flags, a null argument and mask 47.
                    return KeepOptions.copy(preserved, false, false, false, false, new GestureState(this.label, this.timestamp), null, 47);
                }
                case 3: {
                    ViewOwner owner = (ViewOwner) obj;
                    owner.getClass();
                    // Here timestamp is the row id and label the new value. A null label binds SQL
                    // NULL rather than text.
                    Reader2 stmt = owner.prepare("UPDATE Project SET givenName = ? WHERE id = ?");
                    try {
                        if (this.label == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, this.label);
                        }
                        stmt.bindLong(2, this.timestamp);
                        stmt.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        // Closing in finally releases the statement even when a bind or step
                        // throws.
                        stmt.close();
                    }
                }
                case 4: {
                    ViewOwner owner = (ViewOwner) obj;
                    owner.getClass();
                    Reader2 stmt = owner.prepare("UPDATE Project SET thumbnail = ? WHERE id = ?");
                    try {
                        if (this.label == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, this.label);
                        }
                        stmt.bindLong(2, this.timestamp);
                        stmt.step();
                        // Unlike opcode 3, this returns the Integer from
                        // ObjectEquality.changes(owner), read after the step.
                        return Integer.valueOf(ObjectEquality.changes(owner));
                    } finally {
                        stmt.close();
                    }
                }
                case 5: {
                    ViewOwner owner = (ViewOwner) obj;
                    owner.getClass();
                    // For the workspec updates the roles swap: timestamp is the value and label is
                    // the id, bound as text with no null check.
                    Reader2 stmt = owner.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        stmt.bindLong(1, this.timestamp);
                        stmt.bindText(2, this.label);
                        stmt.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                default: {
                    ViewOwner owner = (ViewOwner) obj;
                    owner.getClass();
                    Reader2 stmt = owner.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        stmt.bindLong(1, this.timestamp);
                        stmt.bindText(2, this.label);
                        stmt.step();
                        return Integer.valueOf(ObjectEquality.changes(owner));
                    } finally {
                        stmt.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // This also covers ClassCastException when obj does not match the type the opcode
            // expects.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked. The RuntimeException return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
