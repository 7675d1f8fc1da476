/*
 * Holds the state of a suspended animateOffsetSuspend call. On resume it stores the result, sets
 * the top bit of labelBits and re-enters that function with itself.
 */
package unnamed;

public final class SuspendContinuation
	extends Continuation2 {

	public PeekHost owner;
	public CancelCheck flow;
	public int index;
	public int count;
	public long timestamp;
	public Object result;
	public int labelBits;

	public SuspendContinuation(xv0 completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelBits |= 0x80000000;
		return UiHelpers.animateOffsetSuspend(null, 0, null, this);
	}
}
