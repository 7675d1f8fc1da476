/*
 * A z2a subclass whose u casts the function to oy9 and applies it to the failure, and whose t
 * passes the value to d.
 */
package unnamed;

public final class ApplyFunctionTransformer extends z2a {
   public ApplyFunctionTransformer(zh3 input, Class exceptionType, Object fallback) {
      super(input, exceptionType, fallback);
   }

   @Override
   public final void t(Object value) {
      this.d(value);
   }

   @Override
   public final Object u(Object function, Throwable failure) {
      return ((oy9) function).apply(failure);
   }
}
