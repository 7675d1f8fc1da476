/*
 * Declares one callback that takes two longs and a key and value string.
 */
package unnamed;

public interface TransferListener {
    void onTransferEvent(long first, long second, String key, String value);
}
