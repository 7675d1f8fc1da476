/*
 * Resumption hook for EditPresenter.A: t stores the incoming result, sets the high bit of label
 * while keeping its low bits, and calls A again with this same continuation object.
 */
package unnamed;

/**
 * Continuation used to resume the suspend call {@code A} of {@link EditPresenter}.
 */
public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EditPresenter presenter;

    public ResumeContinuation(EditPresenter editPresenter, Continuation2 continuation) {
        super(continuation);
        this.presenter = editPresenter;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.A(this);
    }
}
