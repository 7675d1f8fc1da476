package unnamed;

public final class ProtoBuilder extends BaseWrapper {
    public ProtoBuilder(ContextSource message) {
        super(message);
    }
}
