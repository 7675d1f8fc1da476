/*
 * Callback contract for anything that takes a single Payload and handles it.
 */
package unnamed;

public interface Acceptor {
    public void accept(Payload payload);
}
