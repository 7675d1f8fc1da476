/*
 * Builder that passes its DelegateHost message unchanged to ClientBase's constructor.
 */
package unnamed;

public final class ProtoBuilder2 extends ClientBase {
    public ProtoBuilder2(DelegateHost protoMessage) {
        super(protoMessage);
    }
}
