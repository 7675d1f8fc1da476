/*
 * Registers a select clause that waits for a CancelToken to finish. If the token's state is no
 * longer an IncompleteState, the clause gets Unit as its result at once. Otherwise the function
 * installs a completion handler wrapping JoinHandler once startInternal succeeds, and keeps its
 * disposable in the SelectState.
 */
package unnamed;

public final class RegisterSelectForOnJoinFunction extends ActionCallback implements ComposeLambda {
    public static final RegisterSelectForOnJoinFunction INSTANCE = new RegisterSelectForOnJoinFunction(3, CancelToken.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CancelToken receiver = (CancelToken) obj;
        SelectState p1 = (SelectState) obj2;
        int marker = CancelToken.MARKER;
        // A negative startInternal result rereads the state and tries again.
        while (true) {
            Object state = receiver.getState();
            if (state instanceof IncompleteState) {
                if (receiver.startInternal(state) >= 0) {
                    break;
                }
            } else {
                p1.result = Unit.INSTANCE;
                return Unit.INSTANCE;
            }
        }
        p1.disposable = BitmapUtils.onCompletion(receiver, true, new JoinHandler(receiver, p1));
        return Unit.INSTANCE;
    }

    public RegisterSelectForOnJoinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
