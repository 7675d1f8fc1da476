/*
 * Wraps two ConnectionSource values into one PlayerTask held in pair.
 */
package unnamed;

public final class ConnectionPair {
    public final PlayerTask pair;

    public ConnectionPair(ConnectionSource connectionSource, ConnectionSource connectionSource2) {
        this.pair = new PlayerTask(connectionSource, connectionSource2);
    }
}
