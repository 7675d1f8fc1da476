/*
 * Writes a rollout assignment as two named fields, rolloutId and then variantId, through a
 * ValueWriter. The single INSTANCE and the field descriptors are created once.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements TaskCallback {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final EncoderField ROLLOUT_ID_DESCRIPTOR = EncoderField.of("rolloutId");
    public static final EncoderField VARIANT_ID_DESCRIPTOR = EncoderField.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The assignment must be an AssignmentData, and the writer must be a ValueWriter, or the
        // casts throw.
        Assignment assignment = (Assignment) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        String rolloutId = ((AssignmentData) assignment).rolloutId;
        valueWriter.writeObject(ROLLOUT_ID_DESCRIPTOR, rolloutId);
        String variantId = ((AssignmentData) assignment).variantId;
        valueWriter.writeObject(VARIANT_ID_DESCRIPTOR, variantId);
    }
}
