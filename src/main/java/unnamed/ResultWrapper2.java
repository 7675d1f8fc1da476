/*
 * Thin BaseWrapper subclass that only forwards its ContextSource upward.
 */
package unnamed;

public final class ResultWrapper2 extends BaseWrapper {

	public ResultWrapper2(ContextSource source) {
		super(source);
	}
}
