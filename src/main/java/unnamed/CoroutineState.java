package unnamed;

public final class CoroutineState extends zv0 {
    public Object result;

    public int label;

    public CoroutineState(xv0 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object arg) {
        this.result = arg;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return AdPlayer.run(null, this);
    }
}
