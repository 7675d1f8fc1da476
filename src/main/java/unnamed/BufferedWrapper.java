/*
 * Final subclass of ClientBase that adds nothing beyond handing its config to the parent
 * constructor.
 */
package unnamed;

public final class BufferedWrapper extends ClientBase {
    public BufferedWrapper(ClientConfig config) {
        super(config);
    }
}
