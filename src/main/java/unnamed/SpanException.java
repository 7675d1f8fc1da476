/*
 * Runtime exception that carries a mode byte; instances with mode 10 skip capturing a stack trace.
 * Static helpers build messages that show a span of source text with surrounding context.
 */
package unnamed;

public class SpanException extends RuntimeException {
   public final byte mode;

   public SpanException(String s, byte mode) {
      // Mode is assigned before super because the Throwable constructor calls fillInStackTrace,
      // which reads mode.
      this.mode = mode;
      super(s);
   }

   public static SpanException ofRange(int start, int end, String message, String source) {
      return new SpanException(formatContext(start, end, message, source), (byte)10);
   }

   public static SpanException ofIndex(int pos, String message, String source) {
      // A single index becomes the one-character span [pos, pos + 1).
      String text = formatContext(pos, pos + 1, message, source);
      return new SpanException(text, (byte)10);
   }

   // Shows the [start, end) span of source in brackets with up to five characters of context on each side.
   public static String formatContext(int start, int end, String message, String source) {
      // A negative end makes the span run to the end of source.
      if (end < 0) {
         end = source.length();
      }

      StringBuilder sb = new StringBuilder(message);
      sb.append(": ");
      // More than eight leading characters collapse to ... followed by the last five; for example,
      // start 12 shows ... then source[7, 12).
      if (start > 8) {
         sb.append("...").append(source, start - 5, start);
      } else {
         sb.append(source, 0, start);
      }

      sb.append('[').append(source.substring(start, end)).append(']');
      // Trailing context is cut the same way: more than eight characters after end show five and
      // then ....
      if (source.length() - end > 8) {
         sb.append(source, end, end + 5).append("...");
      } else {
         sb.append(source, end, source.length());
      }

      return sb.toString();
   }

   // mode 10 skips capturing the stack trace
   @Override
   public final synchronized Throwable fillInStackTrace() {
      return this.mode == 10 ? this : (Throwable)super.fillInStackTrace();
   }

   public SpanException(int pos) {
      this.mode = 12;
      // Presizes the builder to the digit count of pos plus three; mode 12 keeps stack trace
      // capture on.
      int length = String.valueOf(pos).length();
      super(TextJoin.build(pos, "", new StringBuilder(length + 3)));
   }

   public SpanException(String message, Throwable cause, byte mode) {
      this.mode = mode;
      super(message, cause);
   }

   public SpanException(Throwable cause, byte mode) {
      this.mode = mode;
      super(cause);
   }

   public SpanException(byte mode) {
      this.mode = mode;
      super();
   }
}
