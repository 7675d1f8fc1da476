/*
 * Static helpers that size a LinkedHashMap for an expected entry count and wrap an executor unless
 * it is already InlineExecutor.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public abstract class ConcurrencyUtils {

	public static LinkedHashMap newLinkedHashMap(final int size) {
		// Example: size 10 gives (int)(10 / 0.75 + 1) = 14, and size 2 gives 3.
		final int capacity =
				size < 3
						? size + 1
						: size < 1073741824
						? (int) ((float) size / 0.75f + 1.0f)
						: Integer.MAX_VALUE;

		return new LinkedHashMap(capacity);
	}

	public static Executor directExecutor(Executor delegate, ExecutorOwner owner) {
		delegate.getClass();

		if (delegate == InlineExecutor.INSTANCE) {
			return delegate;
		}

		return new GuardedExecutor(delegate, owner, (byte) 2);
	}
}
