/*
 * Holds a request spec, signal set, result listener and request id in final fields, and returns
 * the spec, id and listener through the base-class getters.
 */
package unnamed;

public final class ConfigHolder extends ConfigBase {

    public final RequestSpecBase requestSpec;
    /**
     * No getter here returns the signals, so callers read this public field directly.
     */
    public final SignalSet signals;
    public final ResultListener listener;
    /**
     * The id is a boxed Integer and may be null; getRequestId returns it as is.
     */
    public final Integer requestId;

    public ConfigHolder(RequestSpecBase requestSpec, SignalSet signals, ResultListener listener, Integer requestId) {
        this.requestSpec = requestSpec;
        this.signals = signals;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public final RequestSpec getRequestSpec() {
        return this.requestSpec;
    }

    @Override
    public final Integer getRequestId() {
        return this.requestId;
    }

    @Override
    public final ResultListener getListener() {
        return this.listener;
    }
}
