/*
 * Calls the callback with the opposite of the stored flag. Mode 0 then returns Boolean.TRUE, and
 * any other mode returns Unit.
 */
package unnamed;

public final class NegatingTask implements Function0 {

	public NegatingTask(Function1 callback, boolean value, byte mode) {
		this.mode = mode;
		this.callback = callback;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				callback.invoke(!value);
				return Boolean.TRUE;
			default:
				callback.invoke(!value);
				return Unit.INSTANCE;
		}
	}

	public final byte mode;
	public final Function1 callback;
	public final boolean value;
}
