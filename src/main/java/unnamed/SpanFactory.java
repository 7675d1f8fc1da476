/*
 * Creates trace spans stamped with a fresh random id and the current time.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SpanFactory {
   public final TimeSource clock;
   public final IdProvider idProvider;

   public SpanFactory(TimeSource clock, IdProvider idProvider) {
      super();
      this.clock = clock;
      this.idProvider = idProvider;
   }

   public final TraceSpan createSpan(TraceSpan parentSpan) {
      this.idProvider.getClass();
      UUID uuid = UUID.randomUUID();
      // The span id is the UUID's 32 hex digits with dashes removed, lowercased.
      String spanId = Strings2.replace(uuid.toString(), "-", "").toLowerCase(Locale.ROOT);
      String traceId;
      // A root span, or a parent without a trace id, starts a new trace whose id equals the span
      // id. A child sits one level below its parent.
      if (parentSpan == null || (traceId = parentSpan.traceId) == null) {
         traceId = spanId;
      }

      int level = parentSpan != null ? parentSpan.level + 1 : 0;
      this.clock.getClass();
      long now = TimeSource.now().instant;
      return new TraceSpan(level, now, spanId, traceId);
   }
}
