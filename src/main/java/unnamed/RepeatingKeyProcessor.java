/*
 * Writes a run of elements for a FieldKey through an ElementWriter. Mode 0 writes nothing; in any
 * other mode the key must be repeating, or ErrorUtils.fail is called.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatingKeyProcessor {
    public final byte mode;

    public RepeatingKeyProcessor(byte mode) {
        this.mode = mode;
    }

    private final void ignore(FieldKey key, Iterator elements, ElementWriter writer) {}

    public final void writeRepeated(FieldKey key, Iterator elements, ElementWriter writer) {
        switch (mode) {
            case 0:
                break;
            default:
                if (key.repeating) {
                    // Only a packed key under an environment version above 20 takes the
                    // per-element path; every other repeating key hands the whole iterator to its
                    // own writeAll.
                    if (key.packed && ((EnvironmentInfo) EnvironmentInfo.CURRENT.get()).version > 20) {
                        // write every element on its own under the key's id
                        while (elements.hasNext()) {
                            writer.write(key.id, elements.next());
                        }
                        break;
                    }
                    key.writeAll(elements, writer);
                    break;
                }
                ErrorUtils.fail("non repeating key");
                break;
        }
    }
}
