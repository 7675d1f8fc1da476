/*
 * Exposes a HolderState and a timestamp; isPaused is false unless overridden.
 */
package unnamed;

public interface StateHolder2 {
    HolderState getState();

    long getTimestamp();

    default boolean isPaused() {
        return false;
    }

    void setState(HolderState holderState);
}
