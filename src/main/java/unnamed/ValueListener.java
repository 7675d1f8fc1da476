/*
 * Receives notifications of changed count, index and volume values.
 */
package unnamed;

public interface ValueListener {
    void onCountChanged(int count);

    void onIndexChanged(int index);

    void onVolumeChanged(int i, float f);
}
