/*
 * Immutable pair that links a render target to its callback frame.
 */
package unnamed;

public final class ResultPair {
   public final RenderTarget request;
   public final Frame2 callback;

   public ResultPair(RenderTarget request, Frame2 callback) {
      this.request = request;
      this.callback = callback;
   }
}
