package unnamed;

public final class RuntimeFailure extends RuntimeException {
    public RuntimeFailure(String str) {
        super(str);
    }
}
