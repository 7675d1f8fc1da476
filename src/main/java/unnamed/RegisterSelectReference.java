/*
 * Callable reference whose registerSelect hooks a select clause onto a PlaybackJob finishing. It
 * loops over the job's state. A job that is no longer incomplete completes the select at once with
 * Unit. An incomplete job that tryStart accepts gets a completion handler, and the handler's
 * disposable is stored in the select instance.
 */
package unnamed;

public final class RegisterSelectReference extends CallableReference implements SuspendFunction3 {
    public static final RegisterSelectReference REGISTER_SELECT_FUNCTION = new RegisterSelectReference(3, PlaybackJob.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override 
    public final Object registerSelect(Object receiver, Object select, Object ignored) {
        PlaybackJob job = (PlaybackJob) receiver;
        SelectInstance selectInstance = (SelectInstance) select;

        // A negative tryStart result sends the loop round to read the state again; only a result
        // of zero or more attaches the handler. The third argument is never read.
        while (true) {
            Object takeState = job.takeState();
            if (!(takeState instanceof IncompleteState)) {
                selectInstance.result = Unit.INSTANCE;
                break;
            } else if (job.tryStart(takeState) >= 0) {
                selectInstance.disposable = ContextUtils.attachHandler(job, true, new SelectHandler(job, selectInstance));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
