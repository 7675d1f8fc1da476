/*
 * Builds one shared static logger named "Phlogger" when the class loads. If the AtomicReference
 * holds no configuration yet, it creates a cl6 backend, gives it a placeholder chosen by static
 * flags, and queues it in zk6.a. If a configuration appears in the meantime, the queue is drained
 * and each queued backend gets an hl6 built from it. Otherwise an hl6 is built directly from the
 * stored configuration.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder {
	public static final sk3 logger;

	static {
		Object unusedDefault = sk3.C;
		((wk6) ok6.a).getClass();
		AtomicReference configReference = cl6.F;
		Object config = configReference.get();
		String name = "Phlogger";
		wn6 backend;
		if (config == null) {
			// Nested class names use '.' instead of '$'
			for (int i = 7; i >= 0; i--) {
				char ch = "Phlogger".charAt(i);
				if (ch == '$') {
					name = "Phlogger".replace('$', '.');
					break;
				}
				if (ch == '.') {
					break;
				}
			}
			cl6 delayedBackend = new cl6(name);
			backend = delayedBackend;
			// The placeholder is a gl6 if C or D is set, an hl6 at Level.OFF with the default tags
			// if only E is set, and null otherwise.
			if (!cl6.C && !cl6.D) {
				if (cl6.E) {
					fl6 defaults = hl6.H;
					Set tags = defaults.b;
					ox5 extra = defaults.c;
					Level level = Level.OFF;
					delayedBackend.B = new hl6(name, level, tags, extra);
				} else {
					delayedBackend.B = null;
				}
			} else {
				delayedBackend.B = new gl6(name);
			}
			ConcurrentLinkedQueue pending = zk6.a;
			pending.offer(backend);
			// Checking again after the offer covers a configuration that was set between the first
			// read and the enqueue.
			if (configReference.get() != null) {
				while (true) {
					cl6 queued = (cl6) pending.poll();
					if (queued == null) {
						break;
					}
					fl6 current = (fl6) configReference.get();
					String queuedName = (String) queued.A;
					Level currentLevel = current.a;
					Set tags = current.b;
					ox5 extra = current.c;
					queued.B = new hl6(queuedName, currentLevel, tags, extra);
				}
				cl6.L0();
			}
		} else {
			fl6 current = (fl6) configReference.get();
			Level currentLevel = current.a;
			Set tags = current.b;
			ox5 extra = current.c;
			backend = new hl6("Phlogger", currentLevel, tags, extra);
		}
		logger = new sk3(backend, (byte) 2);
	}
}
