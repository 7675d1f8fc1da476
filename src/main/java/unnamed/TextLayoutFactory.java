/*
 * Lays out a string in a style under packed size constraints and reuses earlier results through an
 * optional cache. layout turns option bits into overflow mode, wrapping, line limit and
 * constraints, then builds a LayoutRequest. It looks that request up in an LRU cache, or, when
 * there is none, compares it against one remembered key. On a miss it measures the text, picks a
 * width within the constraints, builds a LineLayout and stores the result back in the same place.
 * The constructor creates the cache only for a positive size.
 */
package unnamed;

public final class TextLayoutFactory {
   public final FontSource fontSource;
   public final LayoutEngine layoutEngine;
   public final LayoutResolver resolver;
   public final BodyFormat bodyFormat;
   public final AppSetIdStore cache;

   // options: bit 4 selects overflow mode 1 (else 2), bit 8 soft wrap, bit 16 unlimited lines, bit 32 default constraints
   public static LayoutResult layout(TextLayoutFactory factory, String source, TextSource style, long constraints, int options) {
      int overflow;
      if ((options & 4) != 0) {
         overflow = 1;
      } else {
         overflow = 2;
      }

      boolean softWrap = (options & 8) != 0;
      int unbounded = Integer.MAX_VALUE;
      // Without bit 16, layout is limited to a single line.
      int maxLines = (options & 16) != 0 ? Integer.MAX_VALUE : 1;
      if ((options & 32) != 0) {
         // Bit 32 replaces whatever constraints the caller passed.
         constraints = SpanMathKmp.pack(0, 0, 0, 0, 15);
      }

      BodyFormat bodyFormat = factory.bodyFormat;
      LayoutResolver resolver = factory.resolver;
      FontSource fontSource = factory.fontSource;
      LayoutEngine layoutEngine = factory.layoutEngine;
      Frame frame = new Frame(source);
      AppSetIdStore cache = factory.cache;
      NoSpans spans = NoSpans.INSTANCE;
      LayoutRequest request = new LayoutRequest(frame, style, spans, maxLines, softWrap, overflow, resolver, bodyFormat, fontSource, layoutEngine, constraints);
      LayoutResult cached = null;
      if (cache != null) {
         // The key wraps the whole request, so constraints, style and options all take part in
         // matching.
         RequestKey key = new RequestKey(request);
         LruCacheBase lru = (LruCacheBase)cache.lru;
         if (lru != null) {
            cached = (LayoutResult)lru.get(key);
         } else if (Equality.areEqual((RequestKey)cache.lastKey, key)) {
            cached = (LayoutResult)cache.lastValue;
         }

         // A hit whose layout has an empty measure is discarded, and the text is laid out again.
         if (cached != null && cached.layout.measure.isEmpty()) {
            cached = null;
         }
      }

      if (cached != null) {
         LineLayout layout = cached.layout;
         // ceil(width) in the high 32 bits, ceil(height) in the low 32 bits
         long size = SpanMathKmp.fitSize(constraints, (long)(int)(float)Math.ceil(layout.width) << 32 | (int)(float)Math.ceil(layout.height) & 0xffffffffL);
         // A hit reuses the cached layout but pairs it with the current request and a size
         // refitted to the current constraints.
         return new LayoutResult(request, layout, size);
      } else {
         TextSource resolved = TextStyleUtils.toPlainText(style, bodyFormat);
         TextMeasure measure = new TextMeasure(frame, resolved, spans, resolver, fontSource, softWrap, layoutEngine);
         int minWidth = ConstraintBits.minWidth(constraints);
         // The max width applies only when wrapping or in overflow mode 2, and only if the
         // constraints have one; otherwise the width is unbounded.
         int maxWidth = (softWrap || overflow == 2) && ConstraintBits.hasMaxWidth(constraints) ? ConstraintBits.maxWidth(constraints) : unbounded;
         // Without soft wrap, overflow mode 2 forces one line even when bit 16 is set.
         int lines = !softWrap && overflow == 2 ? 1 : maxLines;
         int measuredWidth;
         // Equal min and max fix the width. Otherwise the measured width is rounded up and
         // clamped: 37.2 with min 0 and max 30 gives 30.
         if (minWidth != maxWidth) {
            measuredWidth = RangeMath.coerceIn((int)(float)Math.ceil(measure.measuredWidth()), minWidth, maxWidth);
         } else {
            measuredWidth = maxWidth;
         }

         // Height may range from zero up to the constraints' max height.
         LineLayout layout = new LineLayout(measure, ConstraintsFactory.create(0, measuredWidth, 0, ConstraintBits.maxHeight(constraints)), lines, overflow);
         LayoutResult result = new LayoutResult(request, layout,
               SpanMathKmp.fitSize(constraints, (long)(int)(float)Math.ceil(layout.width) << 32 | (int)(float)Math.ceil(layout.height) & 0xffffffffL));
         if (cache != null) {
            LruCacheBase lru = (LruCacheBase)cache.lru;
            if (lru != null) {
               // An LRU store returns at once and leaves the single-entry fields untouched.
               lru.put(new RequestKey(request), result);
               return result;
            }

            // The fallback overwrites the previous single entry, so only the latest request can
            // hit.
            cache.lastKey = new RequestKey(request);
            cache.lastValue = result;
         }

         return result;
      }
   }

   public TextLayoutFactory(FontSource fontSource, LayoutEngine layoutEngine, LayoutResolver resolver, BodyFormat bodyFormat, int cacheSize) {
      this.fontSource = fontSource;
      this.layoutEngine = layoutEngine;
      this.resolver = resolver;
      this.bodyFormat = bodyFormat;
      // A size of zero or less disables caching, and layout then measures on every call.
      this.cache = cacheSize > 0 ? new AppSetIdStore(cacheSize) : null;
   }
}
