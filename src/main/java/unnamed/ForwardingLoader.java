/*
 * Delegates to another x41: getData passes straight through, while a wraps the block in a new un4
 * before forwarding it with the same continuation.
 */
package unnamed;

public final class ForwardingLoader implements x41 {
    public final x41 source;

    public ForwardingLoader(x41 delegate) {
        this.source = delegate;
    }

    @Override
    public final Object a(zi2 block, Continuation2 continuation) {
        un4 tapClassifier = new un4(block, null, (byte) 0);
        return this.source.a(tapClassifier, continuation);
    }

    @Override
    public final pa2 getData() {
        return this.source.getData();
    }
}
