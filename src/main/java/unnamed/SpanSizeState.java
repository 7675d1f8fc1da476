/*
 * Holds a span state whose span is not stored but computed on every read. getSpan calls the
 * callback held in a Compose state holder, so putting in a new callback changes later results.
 * SAVER pairs a save mapping with a restore mapping for this state.
 */
package unnamed;

public final class SpanSizeState extends SpanStateBase {
    public final StateHolder2 spanProvider;

    public SpanSizeState(int initialSpan, float initialSpanSize, ActionCallback spanProvider) {
        super(initialSpan, initialSpanSize);
        this.spanProvider = androidx.compose.runtime.e.h(spanProvider);
    }

    @Override
    public int getSpan() {
        return ((Number)((ActionCallback)((MutableStateImpl) spanProvider).getValue()).invoke()).intValue();
    }

    public static final PairedCodec SAVER = CoroutineUtil.pairedCodec(new SaveMapping((byte) 5), new MappingFunction((byte) 9));
}
